package com.zaltano.clean.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.ads.AdManager;
import app.ads2.AdHelper;
import app.analytics.AnalyticsHelper;
import app.clean.CleanPresenter;
import app.clean.CleanView;
import app.config.AppConfig;
import app.listener.AdListener3;
import app.model.EmptyModelOne;
import app.model.EmptyModelThree;
import app.prefs.AppPrefs;
import app.presenter.HomePresenter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.android.newscene.applicationclear.activity.AppsCleanListActivity;
import com.android.newscene.similarphoto.SimilarActivity;
import com.zaltano.clean.StringDecoder;
import com.zaltano.clean.ui.applock.gui.LockDeleteSelfPasswordAct;
import com.zaltano.clean.ui.applock.gui.LockMasterAct;
import com.zaltano.clean.ui.applock.gui.UsageGuideHelper;
import com.zaltano.clean.ui.appmanager.ManageAppsActivity;
import com.zaltano.clean.ui.boost.DoBoostActivity;
import com.zaltano.clean.ui.clipboardmanager.MgrClipboardActivity;
import com.zaltano.clean.ui.cool.CoolActivity;
import com.zaltano.clean.ui.junkclean.CleanJunkActivity;
import com.zaltano.clean.ui.largefile.LargeFileActivity;
import com.zaltano.clean.ui.largefile.LargeImageFileActivity;
import com.zaltano.clean.ui.largefile.LargeVideoFileActivity;
import com.zaltano.clean.ui.notificationcleaner.notificationclean.NotificationCleanerActivity;
import com.zaltano.clean.ui.permission.PermissionUI;
import com.zaltano.clean.ui.permissionguide.Android11StoragePerDialog;
import com.zaltano.clean.ui.permissionguide.CleanGuideActivity;
import com.zaltano.clean.ui.permissionguide.NotifCleanGuideActivity;
import com.zaltano.clean.ui.privatePhoto.ui.SafePhotoHomeActivity;
import com.zaltano.clean.ui.saver.BatteryActivity;
import com.zaltano.clean.ui.security.SecurityActivity;
import com.zaltano.clean.ui.wifispeed.WiFiSpeedTestActivity3;
import com.zaltano.clean.utils.DeviceUtils;
import com.zaltano.clean.utils.NotificationAccessUtils;
import com.zaltano.clean.utils.PackageUtils;
import com.zaltano.clean.utils.PrefsHelper;
import com.phone.optimizer.tool.cleaner.R;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment
        extends Fragment
        implements View.OnClickListener,
        CleanView
{
    private static final String TAG = StringDecoder.decode("");
    private static final int   REQUEST_FILL_PERMISSION_SETTING = 39030;

    @BindView(R.id.ow)
    LottieAnimationView mainAnim;
    @BindView(R.id.a1p)
    TextView tvRamPercent;
    @BindView(R.id.a1q)
    TextView tvRamTip;
    @BindView(R.id.a1t)
    TextView tvStoragePercent;
    @BindView(R.id.a1u)
    TextView tvStorageTip;
    @BindView(R.id.l2)
    TextView homeClean;
    @BindView(R.id.wu)
    TextView security;
    @BindView(R.id.l3)
    TextView homeDaysRemind;

    @BindView(R.id.aw)
    TextView homeCooler;
    @BindView(R.id.az)
    TextView homeJunkClean;
    @BindView(R.id.b8)
    TextView safePhoto;
    @BindView(R.id.b9)
    TextView homeSaver;
    @BindView(R.id.at)
    TextView homeClipboard;
    @BindView(R.id.ak)
    TextView homeAppManager;
    @BindView(R.id.b0)
    TextView homeLargeFile;
    @BindView(R.id.aj)
    TextView homeAppLock;
    @BindView(R.id.bu)
    ViewGroup mAdContainer;

    private CleanPresenter mHomePresenter;
    private AppPrefs    settingHelper;
    private String      enterPoint;
    private Unbinder    unbinder;
    private Runnable    checkPermission;
    @SuppressLint("HandlerLeak")
    private Handler     handler = new Handler() {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            initBackgroundCheck();
        }
    };

    public HomeFragment() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_FILL_PERMISSION_SETTING) {
            if (handler != null && checkPermission != null) {
                handler.removeCallbacks(checkPermission);
            }
        }
    }

    @Override
    public void onClick(View v)
    {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        switch (v.getId()) {
            case R.id.l2:
            case R.id.ow:
                showOpenInterstitialFirst(new AdListener3() {
                    @Override
                    public void onAdAction(String placement0, String location) {
                        if(getActivity() == null || getActivity().isFinishing()){
                            return;
                        }
                        if (mHomePresenter != null) {
                            if (!TextUtils.isEmpty(enterPoint)) {
                                AnalyticsHelper
                                        .trackEventLogged(getActivity().getApplicationContext(), enterPoint);
                            }

                            if (Build.VERSION.SDK_INT > 22) {
                                mHomePresenter.playEndAnim();
                            }

                            mHomePresenter.startClean();
                            AnalyticsHelper.logEvent(getContext(), StringDecoder.decode(""));
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        settingHelper = AppPrefs.getInstance();
        mHomePresenter = new HomePresenter(getContext());
        mHomePresenter.initialize();
        mHomePresenter.attachView(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View gridview = inflater.inflate(R.layout.e9, container, false);
        EventBus.getDefault().register(this);
        initViews(gridview);
        return gridview;
    }

    @Override
    public void onDestroy()
    {
        if (mHomePresenter != null) {
            mHomePresenter.release();
            mHomePresenter.detachView();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EmptyModelOne event)
    {
        initBackgroundCheck();
    }

    @OnClick({R.id.as, R.id.aw, R.id.b9, R.id.b8, R.id.aj, R.id.at, R.id.az,
            R.id.b0, R.id.b6, R.id.ak, R.id.be, R.id.wu, R.id.ai, R.id.bb})
    public void onItemClick(View view)
    {
        String defPoint = StringDecoder.decode("");
        switch (view.getId()) {
            case R.id.ai:
                checkFilePermission(StringDecoder.decode(""));
                return;
            case R.id.aj:
                defPoint = StringDecoder.decode("");
                break;
            case R.id.ak:
                defPoint = StringDecoder.decode("");
                break;
            case R.id.wu:
                defPoint = StringDecoder.decode("");
                break;
            case R.id.bb:
                checkFilePermission(StringDecoder.decode(""));
                return;
            case R.id.b8:
                checkFilePermission(StringDecoder.decode(""));
                return;
            case R.id.b9:
                defPoint = StringDecoder.decode("");
                break;
            case R.id.az:
                checkFilePermission(StringDecoder.decode(""));
                return;
            case R.id.at:
                defPoint = StringDecoder.decode("");
                break;
            case R.id.as:
                defPoint = StringDecoder.decode("");
                break;
            case R.id.b0:
                checkFilePermission(StringDecoder.decode(""));
                return;
            case R.id.b6:
                defPoint = StringDecoder.decode("");
                break;
            case R.id.aw:
                defPoint = StringDecoder.decode("");
                break;
            case R.id.be:
                //网络测速权限
                PermissionUI.requestPermissions(getActivity(),
                        Arrays.asList(StringDecoder.decode("")),
                        new PermissionUI.PermissionListener() {
                            @Override
                            public void onPermissionResult(List<String> permissionsGranted,
                                                           List<String> permissionsDenied,
                                                           boolean isAllGranted)
                            {
                                if (getActivity() == null || getActivity().isFinishing()) {
                                    return;
                                }
                                startActivity(new Intent(getActivity(), WiFiSpeedTestActivity3.class));
                            }
                        });
                return;
            default:
                break;
        }

        jumpToFunction(getActivity(), defPoint);
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        mHomePresenter.showCleanPage();
        resetMainAnim();

        if (!settingHelper.isEnabledE() && settingHelper.isEnabledG()) {
            // 更新引导动画的flagG状态
            settingHelper.setFlagG(false);
            playDrawerGuideAnim();
        }
        // 每次onResume检查是否显示广告
        if (DeviceUtils.shouldShowAds(getContext())) {
            loadAndShowAds();
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        initNotiToolbar();

        if (Build.VERSION.SDK_INT >= 23)
            if (ContextCompat.checkSelfPermission(getContext(),
                    StringDecoder.decode(""))
                    != PackageManager.PERMISSION_GRANTED)
                return;

        // delay 500ms, then run the background check
        handler.sendEmptyMessageDelayed(0, 500);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Fragment变为可见时更新广告
            if (getActivity() != null && DeviceUtils.shouldShowAds(getActivity())) {
                loadAndShowAds();
            }
        }
    }

    public void startBoost()
    {
        Intent intent = new Intent(getActivity(), DoBoostActivity.class);
        if (getActivity() != null) {
            getActivity().startActivity(intent);
            getActivity().overridePendingTransition(0, 0);
        }
    }

    public void startScan()
    {
    }

    @Override
    public void startClean()
    {
        checkFilePermission(StringDecoder.decode(""));
    }

    @Override
    public void playEndAnim()
    {
    }

    @Override
    public void updateCheckInfo(long size)
    {

    }

    @Override
    public void updateCheckJunkInfo(long size)
    {

    }

    @Override
    public void updateStatusInfo(String ramPercentNumber, String ramTipText,
                                 String storagePercentNumber, String storageTipText)
    {
        if (!TextUtils.isEmpty(ramTipText)) {
            tvRamPercent.setText(ramTipText);
            tvRamPercent.setVisibility(View.VISIBLE);
            tvRamTip.setVisibility(View.VISIBLE);
        }
        else {
            tvRamPercent.setVisibility(View.INVISIBLE);
            tvRamTip.setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.isEmpty(storageTipText)) {
            tvStoragePercent.setText(storageTipText);
            tvStoragePercent.setVisibility(View.VISIBLE);
            tvStorageTip.setVisibility(View.VISIBLE);
        } else {
            tvStoragePercent.setVisibility(View.INVISIBLE);
            tvStorageTip.setVisibility(View.INVISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EmptyModelThree event)
    {
        if (handler != null)
            handler.sendEmptyMessageDelayed(0, 500);
    }

    private void playDrawerGuideAnim()
    {

    }

    @MainThread
    private void resetMainAnim()
    {

    }

    private void checkFilePermission(final String flag)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                Android11StoragePerDialog dialog = new Android11StoragePerDialog(new Android11StoragePerDialog.DialogListener() {
                    @Override
                    public void onConfirm() {
                        Intent intent = new Intent(StringDecoder.decode(""));
                        intent.setData(Uri.parse(StringDecoder.decode("") + getActivity().getPackageName()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

                        if (PackageUtils.isActivityGone(getActivity())) {
                            return;
                        }
                        if (NotificationAccessUtils.hasExportedActivity(getActivity(), intent)) {
                            startActivityForResult(intent, REQUEST_FILL_PERMISSION_SETTING);
                            // 回来后轮询存储权限状态，授权后跳转功能
                            checkPermission = new Runnable() {
                                @Override
                                public void run() {
                                    if (PackageUtils.isActivityGone(getActivity())) {
                                        return;
                                    }

                                    if (Environment.isExternalStorageManager() || handler == null) {
                                        jumpToFunction(getActivity(), flag);
                                    } else {
                                        handler.postDelayed(this, 100);
                                    }
                                }
                            };

                            handler.postDelayed(checkPermission, 100);
                        }
                    }

                    @Override
                    public void cancel() {
                        jumpToFunction(getActivity(), flag);
                    }

                });
                dialog.show(getChildFragmentManager(), StringDecoder.decode(""));
            }
            else
                jumpToFunction(getActivity(), flag);
        }
        else {
            if (PackageUtils.isActivityGone(getActivity())) {
                return;
            }

            PermissionUI.requestPermissions(getActivity(),
                    Arrays.asList(StringDecoder.decode("")),
                    (permissionsGranted, permissionsDenied, isAllGranted) -> {
                if (PackageUtils.isActivityGone(getActivity())) {
                    return;
                }

                showOpenInterstitialFirst(new AdListener3() {
                    @Override
                    public void onAdAction(String placement, String location) {
                        jumpToFunction(getActivity(), flag);
                    }
                });
            });
        }
    }

    private void initBackgroundCheck()
    {
    }

    private void initMainContainer()
    {
        mainAnim.setOnClickListener(this);
        homeClean.setOnClickListener(this);
    }

    private void initNotiToolbar()
    {
        if (!settingHelper.isEnabledE() && settingHelper.isEnabledF()) {
            settingHelper.setFlagC(true);
            settingHelper.setFlagF(false);
        }
    }
    //安全是否开启
    private void initSecurityLayout(){
        if(AppConfig.isFlagTwoEnabled()){
            //开启
            security.setVisibility(View.VISIBLE);
        }else {
            security.setVisibility(View.GONE);
        }
    }

    private void initViews(View v) {
        unbinder = ButterKnife.bind(this, v);
        initMainContainer();

        if (getActivity() != null && !getActivity().isFinishing()) {
            Intent intent = getActivity().getIntent();
            if (intent.hasExtra(StringDecoder.decode(""))) {
                enterPoint = intent.getStringExtra(StringDecoder.decode(""));
            }
        }
        initSecurityLayout();

        try{
            String securityName = getString(R.string.sy).trim().replace(" ","\n");
            String fileName = getString(R.string.s5).trim().replace(" ","\n");
            String fileManagerName = getString(R.string.si).trim().replace(" ","\n");
            String appName = getString(R.string.s4).trim().replace(" ","\n");
            String batteryName = getString(R.string.r_).trim().replace(" ","\n");
            String executeName = getString(R.string.r6).trim().replace(" ","\n");
            String applockName = getString(R.string.sk).trim().replace(" ","\n");

            safePhoto.setText(securityName);
            homeCooler.setText(fileName);
            homeJunkClean.setText(fileManagerName);
            homeClipboard.setText(appName);
            homeSaver.setText(batteryName);
            homeAppManager.setText(executeName);
            homeLargeFile.setText(applockName);

            if(homeDaysRemind!=null){
                long first = AppPrefs.getInstance().getFirstLaunchTime();
                int days = Math.round((System.currentTimeMillis()-first)/(1000*60*60*24f)+1);
                homeDaysRemind.setText(Html.fromHtml(getString(R.string.iu, days)));
            }
        }catch (Exception e){}
    }

    final void jumpToFunction(Activity ctx, String flag)
    {
        if (ctx == null || ctx.isFinishing()) {
            return;
        }
        final Intent intent;
        if (flag.equals(StringDecoder.decode(""))) {
            AnalyticsHelper.trackEventWithExtra(StringDecoder.decode(""), StringDecoder.decode(""));
            intent = new Intent(ctx, MgrClipboardActivity.class);
        } else if (flag.equals(StringDecoder.decode(""))) {
            AnalyticsHelper.logEvent(ctx, StringDecoder.decode(""));
            AnalyticsHelper.trackEventWithExtra(StringDecoder.decode(""), StringDecoder.decode(""));
            intent = new Intent(ctx, SafePhotoHomeActivity.class);
        } else if (flag.equals(StringDecoder.decode(""))) {
            AnalyticsHelper.trackEventWithExtra(StringDecoder.decode(""), StringDecoder.decode(""));
            intent = new Intent(ctx, BatteryActivity.class);
        } else if (flag.equals(StringDecoder.decode(""))) {
            intent = new Intent(ctx, LargeFileActivity.class);
            AnalyticsHelper.logEvent(ctx, StringDecoder.decode(""));
            AnalyticsHelper.trackEventWithExtra(StringDecoder.decode(""), StringDecoder.decode(""));
            PrefsHelper.getInstance().putBoolean(StringDecoder.decode(""), false);
        } else if (flag.equals(StringDecoder.decode(""))) {
            intent = new Intent(ctx, LargeVideoFileActivity.class);
            AnalyticsHelper.logEvent(ctx, StringDecoder.decode(""));
            AnalyticsHelper.trackEventWithExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        } else if (flag.equals(StringDecoder.decode(""))) {
            intent = new Intent(ctx, LargeImageFileActivity.class);
            AnalyticsHelper.logEvent(ctx, StringDecoder.decode(""));
            AnalyticsHelper.trackEventWithExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        } else if (flag.equals(StringDecoder.decode(""))) {
            AnalyticsHelper.trackEventWithExtra(StringDecoder.decode(""), StringDecoder.decode(""));
            intent = new Intent(ctx, ManageAppsActivity.class);
        } else if (flag.equals(StringDecoder.decode(""))) {
            AnalyticsHelper.trackEventWithExtra(StringDecoder.decode(""), StringDecoder.decode(""));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (!NotificationAccessUtils.isUsageAccessGranted(ctx)) {
                    final Intent cleanGuideIntent = new Intent(ctx, CleanGuideActivity.class);
                    AdListener3 listener = new AdListener3() {
                        @Override
                        public void onAdAction(String placement, String location) {
                            try {
                                if (ctx != null && cleanGuideIntent != null)
                                    ctx.startActivityForResult(cleanGuideIntent, 2);
                            } catch (Exception e) {
                            }

                        }

                    };
                    showOpenInterstitialFirst(listener);

                    return;
                }
            }
            intent = new Intent(ctx, CleanJunkActivity.class);
        } else if (flag.equals(StringDecoder.decode(""))) {
            intent = new Intent(ctx, CoolActivity.class);
            AnalyticsHelper.trackEventWithExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        } else if (flag.equals(StringDecoder.decode(""))) {
            intent = new Intent(ctx, DoBoostActivity.class);
            AnalyticsHelper.trackEventWithExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        } else if (flag.equals(StringDecoder.decode(""))) {
            AnalyticsHelper.trackEventWithExtra(StringDecoder.decode(""), StringDecoder.decode(""));
            //跳转APPLOCK
            if(PrefsHelper.getInstance().getBooleanOrDefault(StringDecoder.decode(""),true)) {
                intent = new Intent(ctx, LockMasterAct.class);
            }else {
                intent = new Intent(ctx, LockDeleteSelfPasswordAct.class);
                intent.putExtra(StringDecoder.decode(""),StringDecoder.decode(""));
                intent.putExtra(StringDecoder.decode(""),StringDecoder.decode(""));
            }
        } else if (flag.equals(StringDecoder.decode(""))) {
            AnalyticsHelper.trackEventWithExtra(StringDecoder.decode(""), StringDecoder.decode(""));
            if (!NotificationAccessUtils.isNotificationListenerEnabled(ctx)) {
                Intent guideIntent = new Intent(ctx, NotifCleanGuideActivity.class);
                ctx.startActivityForResult(guideIntent, 0);
                return;
            }

            intent = new Intent(ctx, NotificationCleanerActivity.class);
        } else if (flag.equals(StringDecoder.decode(""))) {  //SecurityActivity
            AnalyticsHelper.logEvent(ctx, StringDecoder.decode(""));
            intent = new Intent(ctx, SecurityActivity.class);
        } else if (flag.equals(StringDecoder.decode(""))) {
            intent = new Intent(ctx, AppsCleanListActivity.class);
            AnalyticsHelper.logEvent(ctx, StringDecoder.decode(""));
        } else if (flag.equals(StringDecoder.decode(""))) {
            intent = new Intent(ctx, SimilarActivity.class);
            AnalyticsHelper.logEvent(ctx, StringDecoder.decode(""));
        } else {
            intent = null;
        }

        showOpenInterstitialFirst(new AdListener3() {
            @Override
            public void onAdAction(String placement, String location) {
                if (intent != null && ctx != null) {
                    ctx.startActivity(intent);
                    ctx.overridePendingTransition(0, 0);
                }
            }
        });
        UsageGuideHelper.reportGuideOnce(ctx, StringDecoder.decode(""));
    }

    private void loadAndShowAds() {
        if (getActivity() != null && !getActivity().isFinishing() && mAdContainer != null) {
            AdHelper.showAd(getActivity(), mAdContainer);
        }
    }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    private void showOpenInterstitialFirst(AdListener3 listener) {
        if (getActivity() == null || getActivity().isFinishing() || listener == null) {
            return;
        }
        listener.onAdAction(StringDecoder.decode(""), AdManager.PREF_LAST_PLACEMENT);
    }

    public void enterAppLock(Context ctx) {
        if(ctx==null) return;
        Intent intent;
        if(PrefsHelper.getInstance().getBooleanOrDefault(StringDecoder.decode(""),true)) {
            intent = new Intent(ctx, LockMasterAct.class);
        }else {
            intent = new Intent(ctx, LockDeleteSelfPasswordAct.class);
            intent.putExtra(StringDecoder.decode(""),StringDecoder.decode(""));
            intent.putExtra(StringDecoder.decode(""),StringDecoder.decode(""));
        }
        ctx.startActivity(intent);
    }
}
