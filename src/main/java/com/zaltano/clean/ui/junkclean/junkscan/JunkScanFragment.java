package com.zaltano.clean.ui.junkclean.junkscan;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.log.Logger;
import com.zaltano.clean.StringDecoder;
import com.zaltano.clean.data.junk.base.JunkType;
import com.zaltano.clean.ui.base.BaseFragment;
import com.zaltano.clean.ui.junkclean.CleanJunkActivity;
import com.zaltano.clean.utils.DeviceUtils;
import com.zaltano.clean.utils.MemoryFormatter;
import com.zaltano.clean.utils.PackageUtils;
import com.phone.optimizer.tool.cleaner.R;

public class JunkScanFragment extends BaseFragment implements JunkScanView{
    public static final String TAG = JunkScanFragment.class.getSimpleName();

    @BindView(R.id.nr)
    TextView mJunkSizeTextView;
    @BindView(R.id.ns)
    TextView mJunkSizeUnitTextView;
    @BindView(androidx.legacy.preference.R.id.recycler_view)
    RecyclerView mRecyclerView;

    private JunkScanPresenter mPresenter;
    private JunkScanAdapter mJunkScanAdapter;

    private void initView(View view){
        setUnbinder(ButterKnife.bind(this, view));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView
                    parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                int pos = parent.getChildAdapterPosition(view);
                int lastIdx = parent.getAdapter().getItemCount() - 1;
                outRect.top = (pos == 0 ? 4 : 2);
                // the last item leaves extra room at the bottom
                outRect.bottom = (pos == lastIdx ? 4 + DeviceUtils.dpToPx(getContext(), 60.0F) : 2);
                outRect.right = 4;
                outRect.left = 4;
            }
        });

        mJunkScanAdapter = new JunkScanAdapter();
        mRecyclerView.setAdapter(mJunkScanAdapter);
    }

    public static JunkScanFragment newInstance() {
        return new JunkScanFragment();
    }

    @Override
    public void onAllScanComplete(long totalSize) {
        CleanJunkActivity activity = (CleanJunkActivity) this.getActivity();
        if (!PackageUtils.isActivityGone(activity)) {
            activity.onJunkScanAllComplete(totalSize);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.mPresenter = new JunkScanPresenterImpl(getActivity());
        this.mPresenter.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dz, container, false);
        initView(v);
        return v;
    }

    @Override
    public void onDestroy() {
        if (this.mPresenter != null) {
            this.mPresenter.stop();
            this.mPresenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void onScanComplete(JunkType type) {
        this.mJunkScanAdapter.onScanCompleted(type);
    }

    @Override
    public void onStart() {
        super.onStart();

        if (this.mPresenter != null) {
            this.mPresenter.onStart();
        }
    }

    @Override
    public void updateJunkSize(long totalSize) {
        Logger.d(TAG, StringDecoder.decode("") + totalSize);

        String[] formatted = MemoryFormatter.formatSizeParts(totalSize);
        this.mJunkSizeTextView.setText(formatted[0]);
        this.mJunkSizeUnitTextView.setText(formatted[1]);
    }
}
