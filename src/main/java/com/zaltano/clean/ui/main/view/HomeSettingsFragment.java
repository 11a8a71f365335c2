package com.zaltano.clean.ui.main.view;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.ads2.AdHelper;
import app.clean.HomePresenter;
import app.clean.HomeView;
import app.prefs.AppPrefs;
import app.presenter.HomePresenterImpl;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zaltano.clean.StringDecoder;
import com.zaltano.clean.ui.settings.PSettingsActivity;
import com.zaltano.clean.utils.PrefsHelper;
import com.phone.optimizer.tool.cleaner.R;

public class HomeSettingsFragment extends Fragment implements View.OnClickListener, HomeView {

	private static final String TAG = StringDecoder.decode("");

	@BindView(R.id.bt)
	RelativeLayout mAdContainer;
	@BindView(R.id.sb)
	TextView mRateUs;
	@BindView(R.id.p5)
	TextView meDaysTitle;
	private Unbinder unbinder;
	private HomePresenter mPresenter;
	private TextView totalDays;

	private void initView(View rootView) {
		unbinder = ButterKnife.bind(this, rootView);
		rootView.findViewById(R.id.jm).setOnClickListener(this);
		rootView.findViewById(R.id.sb).setOnClickListener(this);                //rateUsButton
		rootView.findViewById(R.id.b7).setOnClickListener(this);
		rootView.findViewById(R.id.ra).setOnClickListener(this);

		totalDays = (TextView) rootView.findViewById(R.id.p4);                    // totalNumberOfDaysInUsingThisApp

		if(meDaysTitle != null)
			meDaysTitle.setText(getString(R.string.kz,getString(org.litepal.R.string.app_name)));

	}

	public static HomeSettingsFragment newInstance() {
		HomeSettingsFragment fragment = new HomeSettingsFragment();
		return fragment;
	}

	private void refreshView() {
		if(mPresenter != null)
			mPresenter.attachContext(getContext());
		showUsageInfo();
		showAds();
		if(valueAnimator != null) valueAnimator.start();
		if(spaceValueAnimator != null) spaceValueAnimator.start();
		boolean userRated = PrefsHelper.getInstance().getBooleanOrDefault(StringDecoder.decode(""),false);
		if(userRated && mRateUs != null)
			mRateUs.setVisibility(View.GONE);
	}
	private void showAds() {
		if(getActivity() != null)
			AdHelper.loadAd(getActivity(), mAdContainer, StringDecoder.decode(""), 4, null);

	}

	private ValueAnimator valueAnimator;
	private ValueAnimator spaceValueAnimator;

	private void showUsageInfo() {
		long iDiff = System.currentTimeMillis() - AppPrefs.getInstance().getFirstLaunchTime();
		long days = (iDiff/(1000*60*60*24)) +1;
		valueAnimator = ValueAnimator.ofFloat(0, days);
		valueAnimator.setDuration(500);
		valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				if(totalDays != null && getActivity() != null)
					totalDays.setText(String.valueOf(Math.round((Float) animation.getAnimatedValue())));
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.jm:
				mPresenter.detachContext(getActivity());
				break;
			case R.id.sb:
				if (getActivity() != null && !getActivity().isFinishing())
					mPresenter.attachActivity(getActivity());
				break;
			case R.id.b_:
				if (getActivity() != null && !getActivity().isFinishing()) {
					Intent intbat = new Intent(getActivity(), PSettingsActivity.class);
					startActivity(intbat);
				}
				break;
			case R.id.b7:
				try {
					Intent intent =  new Intent(StringDecoder.decode(""),
							Uri.parse(StringDecoder.decode("")));
					startActivity(intent);

				}
				catch (Exception e){}
				break;
			case R.id.ra:
				Intent intent = new Intent(v.getContext(), PSettingsActivity.class);
				v.getContext().startActivity(intent);
				break;
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mPresenter = new HomePresenterImpl();
		mPresenter.attachView(this);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.e8, container, false);
		initView(view);

		return view;
	}

	@Override
	public void onDestroy() {
		mPresenter.detachView();
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (unbinder != null) {
			unbinder.unbind();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		refreshView();
	}

	@Override
	public void refreshHomeStatus(boolean optimized) {
		int resId = optimized ? R.color.bp : R.color.bq;
		int color = getResources().getColor(resId);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			refreshView();
		}
	}
}
