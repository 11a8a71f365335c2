package com.zaltano.clean.ui.main.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads2.AdHelper;
import app.analytics.AnalyticsHelper;
import app.clean.OptimizePresenter;
import app.clean.OptimizeView;
import app.function.AppFunctionItem;
import app.presenter.FunctionsPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zaltano.clean.StringDecoder;
import com.zaltano.clean.ui.main.adapter.ConfiguredAppsAdapter;
import com.phone.optimizer.tool.cleaner.R;

import java.util.List;

public class HomeToolsFragment extends Fragment implements OptimizeView {

	private static final String TAG = StringDecoder.decode("");

	private Toolbar toolbar;
	private LinearLayout mPromotionAppsView;
	private RecyclerView mPromotionAppsRclView;
	private ConfiguredAppsAdapter mPromotionAppsAdapter;

	private LinearLayout mOptimizeAppsView;
	private RecyclerView mOptimizeAppsRclView;
	private ConfiguredAppsAdapter mOptimizeAppsAdapter;

	private RecyclerView mSecurityFunctionRclView;
	private LinearLayout mSecurityFunctionView;
	private ConfiguredAppsAdapter mSecurityFunctionAdapter;

	@BindView(R.id.bt)
	LinearLayout mAdContainer;

	private OptimizePresenter mPresenter;
	private Unbinder unbinder;

	private void initView(View rootView) {
		unbinder = ButterKnife.bind(this, rootView);

		toolbar = (Toolbar) rootView.findViewById(R.id.a00);

		mPromotionAppsView = (LinearLayout) rootView.findViewById(R.id.l9);
		mPromotionAppsRclView = (RecyclerView) rootView.findViewById(R.id.l_);
		mSecurityFunctionRclView = (RecyclerView) rootView.findViewById(R.id.lb);
		mSecurityFunctionView = (LinearLayout) rootView.findViewById(R.id.lc);

		mOptimizeAppsView = (LinearLayout) rootView.findViewById(R.id.l8);
		mOptimizeAppsRclView = (RecyclerView) rootView.findViewById(R.id.la);
	}

	public static HomeToolsFragment newInstance() {
		HomeToolsFragment fragment = new HomeToolsFragment();
		return fragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mPresenter = new FunctionsPresenter();
		mPresenter.attachView(this);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.ea, container, false);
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
		mPresenter.resetState();
		mPresenter.stopOptimize();
		mPresenter.startOptimize();
		mPresenter.attachContext(getContext());
	}

	@Override
	public void refreshHomeStatus(boolean optimized) {
		int resId = optimized ? R.color.a1 : R.color.at;
		int color = getResources().getColor(resId);
	}

	@Override
	public void refreshOptimizationFunctions(List<AppFunctionItem> itemList) {
		if (itemList != null && !itemList.isEmpty()) {
			mOptimizeAppsView.setVisibility(View.VISIBLE);
			mOptimizeAppsAdapter = new ConfiguredAppsAdapter(getActivity(), itemList);
			mOptimizeAppsRclView.setAdapter(mOptimizeAppsAdapter);
			mOptimizeAppsRclView.setLayoutManager(new GridLayoutManager(getContext(), 3));
		} else {
			mOptimizeAppsView.setVisibility(View.GONE);
		}
	}

	@Override
	public void refreshPomotionFunctions(List<AppFunctionItem> itemList) {
		if (itemList != null && !itemList.isEmpty()) {
			mPromotionAppsView.setVisibility(View.VISIBLE);
			mPromotionAppsAdapter = new ConfiguredAppsAdapter(getActivity(), itemList);
			mPromotionAppsRclView.setAdapter(mPromotionAppsAdapter);
			mPromotionAppsRclView.setLayoutManager(new GridLayoutManager(getContext(), 3));
		} else {
			mPromotionAppsView.setVisibility(View.GONE);
		}
	}

	@Override
	public void refreshSecurityFunctions(List<AppFunctionItem> itemList) {
		if (itemList != null && !itemList.isEmpty()) {
			mSecurityFunctionView.setVisibility(View.VISIBLE);
			mSecurityFunctionAdapter = new ConfiguredAppsAdapter(getActivity(), itemList);
			mSecurityFunctionRclView.setAdapter(mSecurityFunctionAdapter);
			mSecurityFunctionRclView.setLayoutManager(new GridLayoutManager(getContext(), 3));
		} else {
			mSecurityFunctionView.setVisibility(View.GONE);
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			showAds();
			AnalyticsHelper.trackEventByName(getContext(), StringDecoder.decode(""));
		}
	}

	private void showAds() {
		if(getActivity() != null)
			AdHelper.loadAd(getActivity(), mAdContainer, StringDecoder.decode(""), 2, null);
	}
}
