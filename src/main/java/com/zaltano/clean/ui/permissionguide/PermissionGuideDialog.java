package com.zaltano.clean.ui.permissionguide;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zaltano.clean.StringDecoder;
import com.zaltano.clean.data.permissionguide.PermissionGuideInfo;
import com.phone.optimizer.tool.cleaner.R;

public class PermissionGuideDialog extends DialogFragment {
    public static final String TAG = PermissionGuideDialog.class.getSimpleName();
    @BindView(R.id.ni)
    ImageView iv_top;
    @BindView(R.id.a1n)
    TextView tv_msg1;
    @BindView(R.id.a1o)
    TextView tv_msg2;

    private Unbinder unbinder;
    private PermissionGuideInfo mGuideInfo;
    private PermissionGuideListener mListener;

    private void initDialogView() {
        if (mGuideInfo != null) {
            switch (mGuideInfo.b) {
                case 5:
                    iv_top.setImageResource(R.mipmap.b_);
                    tv_msg1.setText(R.string.n6);
                    tv_msg2.setText(R.string.n7);
                    break;
                case 1:
                    iv_top.setImageResource(R.mipmap.ba);
                    tv_msg1.setText(R.string.n6);
                    tv_msg2.setText(R.string.n7);
                    break;
                case 2:
                    iv_top.setImageResource(R.mipmap.bd);
                    tv_msg1.setText(R.string.nb);
                    tv_msg2.setText(R.string.nc);
                    break;
                case 3:
                    iv_top.setImageResource(R.mipmap.bb);
                    tv_msg1.setText(R.string.n8);
                    tv_msg2.setText(R.string.n9);
                    break;
                case 4:
                    iv_top.setImageResource(R.mipmap.bc);
                    tv_msg1.setText(R.string.n_);
                    tv_msg2.setText(R.string.na);
                    break;
                case 0:
                    iv_top.setImageResource(R.mipmap.be);
                    tv_msg1.setText(R.string.nd);
                    tv_msg2.setText(R.string.ne);
                    break;
            }
        }
    }

    public static PermissionGuideDialog newInstance(PermissionGuideInfo guideInfo) {
        PermissionGuideDialog dialog = new PermissionGuideDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable(StringDecoder.decode(""), guideInfo);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }

    @OnClick(com.tradplus.crosspro.R.id.btn_cancel)
    public void onCancelClick(View view) {
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            mGuideInfo = (PermissionGuideInfo)getArguments().getParcelable(StringDecoder.decode(""));
        }
        AlertDialog.Builder builder = null;
        if (getActivity() != null && !getActivity().isFinishing() &&
                getFragmentManager() != null && !getFragmentManager().isDestroyed()) {
            builder = new AlertDialog.Builder(getActivity());
            View view = getActivity().getLayoutInflater().inflate(R.layout.dk, null);
            unbinder = ButterKnife.bind(PermissionGuideDialog.this, view);
            initDialogView();
            builder.setView(view);
        }
        return builder != null? builder.create() : super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss();
                return true;
            } else {
                return false;
            }
        });
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mListener != null) {
            mListener.onDismiss();
        }
    }

    @OnClick(R.id.eu)
    public void onEnableClick(View view) {
        if (mListener != null) {
            mListener.onDialogEnableClick(view);
        }
    }

    public void setListener(PermissionGuideListener listener) {
        mListener = listener;
    }

    public interface PermissionGuideListener {
        void onDialogEnableClick(View view);

        void onDismiss();
    }
}
