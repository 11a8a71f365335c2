package com.zaltano.clean.ui.main.ui.home;

import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import app.ads2.AdHelper;

import butterknife.ButterKnife;

import com.zaltano.clean.StringDecoder;
import com.zaltano.clean.ui.base._BackBaseActivity;
import com.phone.optimizer.tool.cleaner.R;

public class HomeSettingActivity extends _BackBaseActivity {

  private static final String TAG = HomeSettingActivity.class.getSimpleName();

  private void initData() {
    loadHomeAds();
  }

  private void initViews(Bundle savedInstanceState) {
    setContentView(R.layout.b6);
    ButterKnife.bind(this);
    switchStatusBar(getResources().getColor(R.color.dw));
  }

  private void loadHomeAds() {
    AdHelper.loadAd(this, null,
        StringDecoder.decode(""),
        4, null);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initViews(savedInstanceState);
    initData();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
  }

  private void switchStatusBar(int color) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      Window window = getWindow();
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      window.setStatusBarColor(color);
    }
  }

}
