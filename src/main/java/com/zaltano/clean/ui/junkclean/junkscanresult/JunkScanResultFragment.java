package com.zaltano.clean.ui.junkclean.junkscanresult;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.guide.ScanGuideManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.model.EmptyModelOne;
import app.model.EmptyModelTwo;
import io.reactivex.disposables.Disposable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.zaltano.clean.StringDecoder;
import com.zaltano.clean.ui.base.BaseFragment;
import com.zaltano.clean.ui.junkclean.CleanJunkActivity;
import com.phone.optimizer.tool.cleaner.R;

import java.util.concurrent.TimeUnit;

public class JunkScanResultFragment extends BaseFragment implements JunkScanView,
        JunkScanResultAdapter.SelectItemChangedCallback {

    public static final String TAG = JunkScanResultFragment.class.getSimpleName();
    private boolean isAutoClean = false;
    private JunkScanResultAdapter mAdapter;
    private Disposable mDisposable;
    private JunkScanPresenter mPresenter;

    @BindView(R.id.kt)
    TextView mJunkSizeTextView;

    @BindView(R.id.ku)
    TextView mJunkSizeUnitTextView;

    @BindView(R.id.sj)
    RecyclerView mRecyclerView;

    @BindView(R.id.hu)
    TextView mJunkCleanBtn;

    @BindView(R.id.ks) RelativeLayout mHeaderContainer;
    @BindView(R.id.fr)
    LottieAnimationView mCleanAnim;
    @BindView(R.id.oh)
    ViewGroup mListLayout;
    @BindView(R.id.a0j)
    TextView mTvAccelerate;

    @SuppressLint("HandlerLeak")
    private Handler cleanHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    private void initCleanAnimation() {
        LottieComposition composition = LottieCompositionFactory.fromAssetSync(getActivity(), StringDecoder.decode("")).getValue();
        mCleanAnim.setComposition(composition);
        mCleanAnim.setRepeatCount(-1);
        mCleanAnim.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                super.onAnimationRepeat(animation);
            }
        });
    }

    private void initView(View view) {
        setUnbinder(ButterKnife.bind(this, view));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new JunkScanResultAdapter(mPresenter.getJunkItems());
        mAdapter.setCallback(this);
        mRecyclerView.setAdapter(mAdapter);

        initCleanAnimation();
        onSelectItemChanged();
    }

    public static JunkScanResultFragment newInstance(boolean isAutoClean) {
        JunkScanResultFragment fragment = new JunkScanResultFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(StringDecoder.decode(""), isAutoClean);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void performClean() {
        this.mPresenter.startClean();
        org.greenrobot.eventbus.EventBus.getDefault().post(new EmptyModelOne());
    }

    @Override
    public void setCleanBtnEnabled(boolean enabled, String[] sizeResult) {
        if (sizeResult != null) {
            mJunkCleanBtn.setText(getString(R.string.e5) + " " + sizeResult[0] + sizeResult[1]);
        }

        if (getContext() != null && isAutoClean) {
            performClean();
        } else {
            mJunkCleanBtn.setEnabled(enabled);
        }
    }

    @Override
    public void updateSizeInfo(String[] sizeResult) {
        if (sizeResult != null) {
            mJunkSizeTextView.setText(sizeResult[0]);
            mJunkSizeUnitTextView.setText(sizeResult[1]);
        }
    }

    @Override
    public void showCleanAnim(long sizeInBytes) {
        mJunkCleanBtn.setVisibility(View.GONE);
        mHeaderContainer.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
        mListLayout.setVisibility(View.GONE);

        mCleanAnim.setVisibility(View.VISIBLE);
        mTvAccelerate.setVisibility(View.VISIBLE);
        mCleanAnim.playAnimation();

        mDisposable = io.reactivex.Observable.timer(3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    mPresenter.finishCleanWait();
                });
    }

    @Override
    public void disableCleanBtn() {
        mJunkCleanBtn.setVisibility(View.GONE);
    }

    @Override
    public void gotoCleanResult(String[] sizeCleaned) {
        ScanGuideManager.getInstance().guideShown = true;
        // at least 2 elements
        if (getActivity() != null && sizeCleaned != null && sizeCleaned.length >= 2) {
            ((CleanJunkActivity)getActivity()).showCleanResultActivity(sizeCleaned[0] + sizeCleaned[1]);
        }
    }

    @OnClick(R.id.hu)
    public void onCleanClick(View view) {
        performClean();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isAutoClean = getArguments().getBoolean(StringDecoder.decode(""));
        mPresenter = new JunkScanPresenterImpl(getActivity());
        mPresenter.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.e0, container, false);
        org.greenrobot.eventbus.EventBus.getDefault().post(new EmptyModelTwo());
        initView(root);
        return root;
    }

    @Override
    public void onDestroy() {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onSelectItemChanged() {
        mPresenter.onSelectItemChanged();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mPresenter != null) {
            mPresenter.onStart();
        }
    }
}
