package com.zaltano.clean.ui.main;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ads2.AdHelper;
import app.analytics.AnalyticsHelper;
import app.config.AppConfig;
import app.ui.guide.ScanGuideManager;
import app.log.Logger;
import app.model.EmptyModelThree;
import app.notify.NotifyHelper;

import butterknife.ButterKnife;

import com.zaltano.clean.StringDecoder;
import com.zaltano.clean.app.CleanApp;
import com.zaltano.clean.service.StayService;
import com.zaltano.clean.ui.applock.gui.LockDeleteSelfPasswordAct;
import com.zaltano.clean.ui.applock.gui.LockMasterAct;
import com.zaltano.clean.ui.base._BackBaseActivity;
import com.zaltano.clean.ui.boost.DoBoostActivity;
import com.zaltano.clean.ui.cool.CoolActivity;
import com.zaltano.clean.ui.junkclean.CleanJunkActivity;
import com.zaltano.clean.ui.main.view.BottomNavigationBar;
import com.zaltano.clean.ui.main.view.HomeSettingsFragment;
import com.zaltano.clean.ui.main.view.HomeToolsFragment;
import com.zaltano.clean.ui.notificationcleaner.notificationclean.NotificationCleanerActivity;
import com.zaltano.clean.ui.permissionguide.CleanGuideActivity;
import com.zaltano.clean.ui.permissionguide.NotifCleanGuideActivity;
import com.zaltano.clean.ui.privatePhoto.ui.SafePhotoHomeActivity;
import com.zaltano.clean.ui.saver.BatteryActivity;
import com.zaltano.clean.ui.settings.PSettingsActivity;
import com.zaltano.clean.utils.DeviceVendorUtils;
import com.zaltano.clean.utils.NotificationAccessUtils;
import com.zaltano.clean.utils.PrefsHelper;
import com.zaltano.clean.view.HomeFragment;
import com.phone.optimizer.tool.cleaner.R;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends _BackBaseActivity {

  ViewPager viewPager;
  BottomNavigationBar bottomNavigationBar;


  private static final String TAG = MainActivity.class.getSimpleName();

  private Handler mHandler = new Handler();

  private void checkGoTo(Intent intent) {
    String go = null;

    if (intent.hasExtra(StringDecoder.decode(""))) {
      go = intent.getStringExtra(StringDecoder.decode(""));
      Logger.log(TAG, StringDecoder.decode("") + go);
    }

    if (TextUtils.isEmpty(go)) {
      return;
    }

    if (go.equals(StringDecoder.decode(""))) {
      intent.setClass(this, CoolActivity.class);

    } else if (go.equals(StringDecoder.decode(""))) {

      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !NotificationAccessUtils.isUsageAccessGranted(this)) {
        intent.setClass(this, CleanGuideActivity.class);
        startActivityForResult(intent, 2);
        return;
      }

      intent.setClass(this, CleanJunkActivity.class);
    } else if (go.equals(StringDecoder.decode(""))) {
      intent.setClass(this, BatteryActivity.class);

    } else if (go.equals(StringDecoder.decode(""))) {
      intent.setClass(this, DoBoostActivity.class);

    } else if (go.equals(StringDecoder.decode(""))) {
      intent.setClass(this, PSettingsActivity.class);

    } else if (go.equals(StringDecoder.decode(""))) {
      intent.setClass(this, SafePhotoHomeActivity.class);

    } else if (go.equals(StringDecoder.decode(""))) {

      if (PrefsHelper.getInstance().getBooleanOrDefault(StringDecoder.decode(""), true)) {
        intent =
            new Intent(this, LockMasterAct.class);
      } else {
        intent =
            new Intent(this, LockDeleteSelfPasswordAct.class);
        intent.putExtra(StringDecoder.decode(""),
            StringDecoder.decode(""));
        intent.putExtra(StringDecoder.decode(""),
            StringDecoder.decode(""));
      }

    } else if (go.equals(StringDecoder.decode(""))) {

      if (getIntent().hasExtra(StringDecoder.decode(""))
          && getIntent().getStringExtra(StringDecoder.decode("")).equalsIgnoreCase(
          StringDecoder.decode(""))) {
        AnalyticsHelper.trackEventByName(this, StringDecoder.decode(""));
      }

      if (!NotificationAccessUtils.isNotificationListenerEnabled(this)) {
        Intent notifI = new Intent(this, NotifCleanGuideActivity.class);
        startActivityForResult(notifI, 0);
        return;
      } else {
        intent.setClass(this, NotificationCleanerActivity.class);
      }

    } else {
      return;
    }

    startActivity(intent);
    overridePendingTransition(R.anim.a7, android.R.anim.fade_out);
  }

  private void initAdOnFirstTime() {
    try {
      boolean trigger = PrefsHelper.getInstance()
          .getBooleanOrDefault(
              StringDecoder.decode(""),
              true);

      if (trigger) {
        PrefsHelper.getInstance().putBoolean(
            StringDecoder.decode(""),
            false);
        AdHelper.loadAd(this, null,
            StringDecoder.decode(""),
            4, null);
      }
    } catch (Exception e) {

    }
  }

  private void initData() {
    if (!getIntent().hasExtra(StringDecoder.decode(""))) {
      if (NotifyHelper.shouldShow(AppConfig.getVariantName())) {
        NotifyHelper.show(this);
      }

      if (DeviceVendorUtils.isKnownVendor()) {
        checkNotificationPermission();
      }
    }

    loadHomeAds();

    initAdOnFirstTime();
  }

  public void ensurePermission() {
    //Called when the permission is held or has been granted
  }

  private void initViews(Bundle savedInstanceState) {
    setContentView(R.layout.b5);
    ButterKnife.bind(this);
    initTabs();
    switchStatusBar(getResources().getColor(R.color.dw));
    checkGoTo(getIntent());
  }

  private void initTabs() {
    final Fragment[] tabs = {HomeFragment.newInstance(), HomeToolsFragment.newInstance(), HomeSettingsFragment.newInstance()};
    viewPager.setOffscreenPageLimit(tabs.length);
    viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
      @Override public Fragment getItem(int position) {
        return tabs[position];
      }

      @Override public int getCount() {
        return tabs.length;
      }
    });
    viewPager.addOnPageChangeListener(bottomNavigationBar);
    bottomNavigationBar.setOnItemSelectedListener(index -> viewPager.setCurrentItem(index, false));
    bottomNavigationBar.setupItems(new int[]{R.string.h1_tab_home, R.string.h1_tab_tools, R.string.h1_tab_me},
        null, null, new boolean[]{false, false, false});
  }

  private void loadHomeAds() {
    AdHelper.loadAd(this, null,
        StringDecoder.decode(""),
        4, null);
  }

  private void statNotification() {
    try {
      String NState = NotificationManagerCompat.from(this).areNotificationsEnabled()
          ? StringDecoder.decode("")
          : StringDecoder.decode("");
      AnalyticsHelper.trackEventDeprecated(this, StringDecoder.decode(""),
          NState);
    } catch (Exception ex) {
    }
  }

  private void switchStatusBar(int color) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      Window window = getWindow();
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      window.setStatusBarColor(color);
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AnalyticsHelper.trackEventByName(this, StringDecoder.decode(""));
    statNotification();
    initViews(savedInstanceState);
    initData();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
  }

  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    setIntent(intent);
    checkGoTo(intent);
  }

  public void checkNotificationPermission() {
    boolean isEnabled = NotificationManagerCompat.from(CleanApp.getContext()).areNotificationsEnabled();

    boolean isShowDialogNofiticationPermission = !isEnabled;

    if (isShowDialogNofiticationPermission) {
      AlertDialog.Builder builder =
          new AlertDialog.Builder(this);
      AlertDialog dialog = builder.setIcon(R.mipmap.a4)
          .setTitle(R.string.t2)
          .setMessage(R.string.st)
          .setPositiveButton(R.string.su,
              new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                  Intent localIntent = new Intent();
                  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    localIntent.setAction(
                        StringDecoder.decode(""));
                    localIntent.putExtra(
                        StringDecoder.decode(""),
                        getPackageName());
                    localIntent.putExtra(
                        StringDecoder.decode(""),
                        getApplicationInfo().uid);
                  } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    localIntent.setAction(
                        StringDecoder.decode(""));
                    localIntent.putExtra(StringDecoder.decode(""),
                        getPackageName());
                    localIntent.putExtra(StringDecoder.decode(""),
                        getApplicationInfo().uid);
                  } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                    localIntent.setAction(StringDecoder.decode(
                        ""));
                    localIntent.addCategory(
                        StringDecoder.decode(""));
                    localIntent.setData(Uri.parse(
                        StringDecoder.decode("")
                            + getPackageName()));
                  } else {
                    localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (Build.VERSION.SDK_INT >= 19) {
                      localIntent.setAction(StringDecoder.decode(
                          ""));
                      localIntent.setData(
                          Uri.fromParts(StringDecoder.decode(""),
                              getPackageName(), null));
                    } else if (Build.VERSION.SDK_INT <= 18) {
                      localIntent.setAction(
                          StringDecoder.decode(""));
                      ComponentName comp = new ComponentName(
                          StringDecoder.decode(""),
                          StringDecoder.decode(""));
                      localIntent.setComponent(comp);
                      localIntent.putExtra(
                          StringDecoder.decode(""),
                          getPackageName());
                    }
                  }
                  startActivity(localIntent);
                }
              })
          .setNegativeButton(R.string.ss,
              new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, final int which) {
                  dialog.dismiss();
                }
              })
          .create();
      dialog.show();
    } else {
      StayService.startService(this);
    }
  }

  @Override public void finish() {
    if (ScanGuideManager.getInstance().canShowDialog()) {
      {
        AnalyticsHelper.trackEventByName(this, StringDecoder.decode(""));
        ScanGuideManager.getInstance().showGuide(this);
      }
    } else {
      ScanGuideManager.getInstance().dialogShown = false;
      AnalyticsHelper.trackEventByName(this, StringDecoder.decode(""));
      super.finish();
    }
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 2 && NotificationAccessUtils.isUsageAccessGranted(this)) {
      AnalyticsHelper.trackBannerClick(this);
      AnalyticsHelper.logEvent(StringDecoder.decode(""), StringDecoder.decode(""));
      startActivity(new Intent(this, CleanJunkActivity.class));
    }
  }

  @Override @SuppressLint("NeedOnRequestPermissionsResult")
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    try {
      //It will check case and call your method
      MainActivityPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
      if (permissions != null && permissions.length > 0) {

        String s = permissions[0];
        if (s.equals(StringDecoder.decode(
            ""))) {

          if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            EventBus.getDefault().post(new EmptyModelThree());
          }

        }
      }
    } catch (final Exception ignored) {
    }
  }

  @Override protected void onStart() {
    super.onStart();
    MainActivityPermissions.requestPermissionsIfNeeded(this);
  }
}
