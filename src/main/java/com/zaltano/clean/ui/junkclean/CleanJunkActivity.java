package com.zaltano.clean.ui.junkclean;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import app.ads2.AdHelper;
import app.ads2.AdSceneManager;
import app.ads2.StartupReporter;
import app.prefs.AppPrefs;
import app.report.ReportState;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaltano.clean.StringDecoder;
import com.zaltano.clean.app.CleanApp;
import com.zaltano.clean.ui.base.ToolBarActivity;
import com.zaltano.clean.ui.cleanresult.DoneResultActivity;
import com.zaltano.clean.ui.junkclean.junkscan.JunkScanFragment;
import com.zaltano.clean.ui.junkclean.junkscanresult.JunkScanResultFragment;
import com.zaltano.clean.utils.PackageUtils;
import com.zaltano.clean.utils.StatusBarHelper;
import com.phone.optimizer.tool.cleaner.R;

import java.util.Date;

public class CleanJunkActivity extends ToolBarActivity {

  private static final String TAG = CleanJunkActivity.class.getSimpleName();

  private boolean isAutoClean = false;

  public static final int JUNK_CLEAN_THRESHOLD_TIME = 3 * 60 * 1000;

  @BindView(R.id.a00)
  Toolbar mToolbar;

  @BindView(R.id.t9)
  RelativeLayout rlWrapper;

  @SuppressLint("HandlerLeak")
  private Handler handler = new Handler();

  private void initData() {
    isAutoClean = (getIntent() != null) && getIntent().hasExtra(StringDecoder.decode(""))
        && getIntent().getStringExtra(StringDecoder.decode("")).equalsIgnoreCase(StringDecoder.decode(""));

    AdSceneManager.INSTANCE.loadAd(CleanApp.getContext(), StartupReporter.resolveChannel(), null);
    AdHelper.start(this, null);
  }

  private void initView() {
    setContentView(R.layout.b7);
    ButterKnife.bind(this);
    initActionBar(mToolbar, getString(R.string.jc));

    long nowTime = new Date().getTime();
    long junkCleanTime = AppPrefs.getInstance().getLongD();
    // Skip scanning if a clean ran within the threshold, unless this is an auto clean
    if (!isAutoClean && (nowTime - junkCleanTime <= JUNK_CLEAN_THRESHOLD_TIME)) {
      showCleanResultActivity("");
      return;
    }

    showJunkScanFragment();
  }

  private void showJunkScanFragment() {
    JunkScanFragment junkFragment = JunkScanFragment.newInstance();
    getSupportFragmentManager().beginTransaction().replace(R.id.gb, junkFragment, JunkScanFragment.TAG).commit();
  }

  private void showJunkScanResultFragment() {
    JunkScanResultFragment junkResultFragment = JunkScanResultFragment.newInstance(isAutoClean);
    getSupportFragmentManager().beginTransaction().replace(R.id.gb, junkResultFragment, JunkScanResultFragment.TAG).commitAllowingStateLoss();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    setImmersiveStatusBar(true);
    super.onCreate(savedInstanceState);
    initData();
    initView();

    ReportState.updateSceneAndReport(ReportState.fromScene, StringDecoder.decode(""), StringDecoder.decode(""));
  }


  public void onJunkScanAllComplete(long junkSize) {
    if (0 == junkSize) {
      showCleanResultActivity("");
    } else {
      showJunkScanResultFragment();
    }
  }


  public void showCleanResultActivity(String str) {
    Intent intent = new Intent(this, DoneResultActivity.class);
    intent.putExtra(StringDecoder.decode(""), 0);
    intent.putExtra(StringDecoder.decode(""), str);

    startActivity(intent);
    overridePendingTransition(0,0);
    if (null != handler) {
      handler.postDelayed(new Runnable() {
        @Override
        public void run() {
          if (PackageUtils.isActivityGone(CleanJunkActivity.this)) {
            return;
          }
          finish();
        }
      }, 500);
    } else {
      finish();
    }
  }


  public void switchCleanStatusColor(int colorRes) {

    rlWrapper.setBackgroundColor(colorRes);
    StatusBarHelper.setStatusBarColor(this, colorRes);
  }
}
