package com.zaltano.clean.ui.junkclean.junkscanresult;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.zaltano.clean.StringDecoder;
import com.phone.optimizer.tool.cleaner.R;

public class JunkScanResultFragment_ViewBinding implements Unbinder {
    private JunkScanResultFragment target;

    private View cleanBtnView;

    @UiThread
    public JunkScanResultFragment_ViewBinding(JunkScanResultFragment fragment, View view) {
        this.target = fragment;
        fragment.mJunkSizeTextView = Utils.findRequiredViewAsType(view, R.id.kt, StringDecoder.decode(""), TextView.class);
        fragment.mJunkSizeUnitTextView = Utils.findRequiredViewAsType(view, R.id.ku, StringDecoder.decode(""), TextView.class);
        fragment.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.sj, StringDecoder.decode(""), RecyclerView.class);

        View cleanButton = Utils.findRequiredView(view, R.id.hu, StringDecoder.decode(""));
        fragment.mJunkCleanBtn = Utils.castView(cleanButton, R.id.hu, StringDecoder.decode(""), TextView.class);
        this.cleanBtnView = cleanButton;

        cleanButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onCleanClick(view);
            }
        });

        fragment.mHeaderContainer = Utils.findRequiredViewAsType(view, R.id.ks, StringDecoder.decode(""), RelativeLayout.class);
        fragment.mCleanAnim = Utils.findRequiredViewAsType(view, R.id.fr, StringDecoder.decode(""), LottieAnimationView.class);
        fragment.mListLayout = Utils.findRequiredViewAsType(view, R.id.oh, StringDecoder.decode(""), ViewGroup.class);
        fragment.mTvAccelerate = Utils.findRequiredViewAsType(view, R.id.a0j, StringDecoder.decode(""), TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JunkScanResultFragment fragment = this.target;

        if (fragment == null)
            throw new IllegalStateException(StringDecoder.decode(""));

        this.target = null;
        fragment.mJunkSizeTextView = null;
        fragment.mJunkSizeUnitTextView = null;
        fragment.mRecyclerView = null;
        fragment.mJunkCleanBtn = null;
        fragment.mHeaderContainer = null;
        fragment.mCleanAnim = null;
        fragment.mListLayout = null;
        fragment.mTvAccelerate = null;

        this.cleanBtnView.setOnClickListener((View.OnClickListener)null);
        this.cleanBtnView = null;
    }
}
