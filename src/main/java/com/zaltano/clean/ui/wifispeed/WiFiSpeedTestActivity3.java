/*
 * Shows the connected Wi-Fi network's name, security type and measured download speed, then a
 * signal-strength verdict. onCreate starts a looping Lottie animation and posts initViews, which
 * loads a feed ad, fills the name and type, and sends MSG_DOWNLOAD_TEST to mHandler. The handler
 * starts NetSpeedTester with this activity as listener. The listener callbacks only post messages,
 * so each view update happens in handleMessage. Both the final result and an error end in
 * initWifiStatus, which swaps the animation for a static icon picked from the current RSSI.
 */
package com.zaltano.clean.ui.wifispeed;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiConfiguration.KeyMgmt;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.analytics.AnalyticsHelper;
import app.ads2.AdHelper;
import bs.speedtest.NetSpeedTester;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.zaltano.clean.StringDecoder;
import com.zaltano.clean.ui.base._BackBaseActivity;
import com.zaltano.clean.utils.StatusBarHelper;
import com.phone.optimizer.tool.cleaner.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class WiFiSpeedTestActivity3 extends _BackBaseActivity implements NetSpeedTester.DownloadListener {

    /**
     * Message codes for mHandler: 1 starts the test and 2 reports failure. 3 carries an interim
     * speed and 4 the final speed, each as a boxed long in msg.obj.
     */
    private static final int MSG_DOWNLOAD_TEST = 1;
    private static final int MSG_DOWNLOAD_ERROR = 2;
    private static final int MSG_DOWNLOAD_SPEED_UPDATE = 3;
    private static final int MSG_ALL_RES = 4;

    @BindView(R.id.bj)
    LinearLayout adContainer;
    @BindView(R.id.na)
    ImageView ivWifiStatus;
    @BindView(R.id.nv)
    LottieAnimationView laWifiStatus;
    @BindView(R.id.a0z)
    TextView tvNetName;
    @BindView(R.id.a10)
    TextView tvNetSpeed;
    @BindView(R.id.a11)
    TextView tvNetType;
    @BindView(R.id.a1e)
    TextView tvWifiStatus;

    /**
     * The handler is built with the no-argument constructor while the activity is constructed, so
     * it is tied to that thread's looper, the main one, and handleMessage may touch views.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Messages can still arrive after finish(), and dropping them keeps late test results
            // off a closing screen.
            if (isFinishing()) {
                return;
            }

            switch (msg.what) {
                case MSG_DOWNLOAD_TEST:
                    NetSpeedTester.startDownloadTest(WiFiSpeedTestActivity3.this);
                    break;
                case MSG_DOWNLOAD_ERROR:
                    // Shows the failure text, then still resolves the signal status so the
                    // animation stops.
                    setNetSpeed(R.string.t0);

                    runOnUiThread(() -> {
                        initWifiStatus();
                    });
                    break;
                case MSG_DOWNLOAD_SPEED_UPDATE:
                    onSpeedUpdate((long) msg.obj);
                    break;
                case MSG_ALL_RES:
                    onShowAllResult((long) msg.obj);
                    break;
            }
        }
    };
    /**
     * Shows the in-progress text and starts the test through the handler, so the start runs after
     * work already queued on the main looper.
     */
    private void beginTest() {
        setNetSpeed(R.string.t7);

        mHandler.sendEmptyMessage(MSG_DOWNLOAD_TEST);
    }
    /**
     * Set by initWifiData. getWifiSecurity and getWifiState dereference it, so initWifiData must
     * run first.
     */
    private WifiManager wifiManager;

    static final int SECURITY_NONE = 0;

    static final int SECURITY_WEP = 1;

    static final int SECURITY_PSK = 2;

    static final int SECURITY_EAP = 3;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window w = getWindow();
        WindowManager.LayoutParams layoutParams = w.getAttributes();
        // This is a plain assignment, so keep-screen-on becomes the only window flag and any flags
        // set earlier are cleared.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        layoutParams.alpha = 1.0f;
        w.setAttributes(layoutParams);

        setContentView(R.layout.hz);

        StatusBarHelper.setStatusBar(this);

        ButterKnife.bind(this);

        showTestingAnimation();

        AnalyticsHelper.trackEventByName(this, StringDecoder.decode(""));

        // A zero delay still defers initViews to a later pass of the main queue, after onCreate
        // has returned.
        tvWifiStatus.postDelayed(this::initViews, 0);
    }

    private void initViews() {
        showAdsUseFeedList();

        initWifiData();

        beginTest();
    }

    /**
     * Fills the name and security labels. initWifiStatus calls it again, so both are refreshed
     * after the test.
     */
    private void initWifiData() {
        //wifi管理类
        wifiManager = (WifiManager) getApplicationContext().getSystemService(StringDecoder.decode(""));
        if (wifiManager == null) {
            finish();
            return;
        }

        //当前连接wifi
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        String wifiName;
        if (wifiInfo != null) {
            // Removes every occurrence of a decoded substring from the SSID before display.
            // getWifiSecurity applies the same decode call before comparing names.
            wifiName = wifiInfo.getSSID().replace(StringDecoder.decode(""), "");
        } else {
            wifiName = getString(R.string.t3);
        }
        tvNetName.setText(wifiName);
        tvNetType.setText(getWifiSecurity());
    }

    /**
     * Requests a feed ad into adContainer and logs an event once it loads. It runs from initViews
     * and again on every onNewIntent, so a reused instance shows a fresh ad.
     */
    private void showAdsUseFeedList() {
        AdHelper.loadFeedAd(this, adContainer, StringDecoder.decode(""), 4, new AdHelper.AdCallback() {
            @Override
            public void onAdLoaded() {
                AnalyticsHelper.trackEventByName(getBaseContext(), StringDecoder.decode(""));
            }

        });
    }

    /**
     * Hides the static icon and plays the Lottie composition, loaded synchronously from assets, in
     * an endless loop until initWifiStatus hides it.
     */
    private void showTestingAnimation() {
        ivWifiStatus.setVisibility(View.GONE);
        laWifiStatus.setVisibility(View.VISIBLE);
        LottieComposition composition = LottieComposition.Factory.fromFileSync(this, StringDecoder.decode(""));
        laWifiStatus.setComposition(composition);
        laWifiStatus.setImageAssetsFolder(StringDecoder.decode(""));
        laWifiStatus.setRepeatCount(ValueAnimator.INFINITE);
        laWifiStatus.playAnimation();
        tvWifiStatus.setText(R.string.tk);
        tvWifiStatus.setTextColor(getResources().getColor(R.color.c3));
    }

    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);

        showAdsUseFeedList();
    }

    private void setNetSpeed(String val) {
        tvNetSpeed.setText(val);
    }

    private void setNetSpeed(int resId) {
        tvNetSpeed.setText(resId);
    }

    /**
     * Turns a raw speed into text. The long becomes an exact BigDecimal, is divided by a decoded
     * divisor to two places rounding half up, and gets a decoded suffix. A quotient of 1.005 shows
     * as 1.01. One of 1.50 shows as 1.5, because doubleValue drops the trailing zero.
     */
    private void setReport(long downloadSpeed) {
        BigDecimal downloadSpeedFormatted =
                new BigDecimal(downloadSpeed + "")
                        .divide(new BigDecimal(StringDecoder.decode("")), 2, RoundingMode.HALF_UP);
        setNetSpeed(downloadSpeedFormatted.doubleValue() + StringDecoder.decode(""));
    }

    private void onSpeedUpdate(long downloadSpeed) {
        setReport(downloadSpeed);
    }

    private void onShowAllResult(long downloadSpeed) {
        setReport(downloadSpeed);

        // handleMessage already runs on the main thread, so runOnUiThread runs this block at once.
        runOnUiThread(() -> {
            initWifiStatus();
        });
    }

    /**
     * Refreshes the labels and replaces the animation with a static icon. It picks icon, text and
     * colour from getWifiState: 2, 1 and 0 for successively weaker RSSI ranges, and any other
     * value for no usable reading.
     */
    private void initWifiStatus() {
        initWifiData();
        ivWifiStatus.setVisibility(View.VISIBLE);
        laWifiStatus.setVisibility(View.GONE);
        int wifiLevel = getWifiState();
        switch (wifiLevel) {
            case 0:
                ivWifiStatus.setImageDrawable(getResources().getDrawable(R.drawable.o6));
                tvWifiStatus.setText(R.string.t8);
                tvWifiStatus.setTextColor(getResources().getColor(R.color.c2));
                break;
            case 1:
                ivWifiStatus.setImageDrawable(getResources().getDrawable(R.drawable.o4));
                tvWifiStatus.setText(R.string.ta);
                tvWifiStatus.setTextColor(getResources().getColor(R.color.c4));
                break;
            case 2:
                ivWifiStatus.setImageDrawable(getResources().getDrawable(R.drawable.o5));
                tvWifiStatus.setText(R.string.t_);
                tvWifiStatus.setTextColor(getResources().getColor(R.color.c3));
                break;
            default:
                ivWifiStatus.setImageDrawable(getResources().getDrawable(R.drawable.ms));
                tvWifiStatus.setText(R.string.td);
                tvWifiStatus.setTextColor(getResources().getColor(R.color.c5));
                break;
        }

        AnalyticsHelper.trackEventByName(getBaseContext(), StringDecoder.decode(""));
    }

    /**
     * Callbacks only enqueue messages, so whatever thread NetSpeedTester calls from, view work
     * runs in handleMessage. The speed is autoboxed into msg.obj.
     */
    @Override public void onDownloadResult(long downloadSpeed) {
        mHandler.sendMessage(mHandler.obtainMessage(MSG_ALL_RES, downloadSpeed));
    }

    @Override public void onDownloadError() {
        mHandler.sendEmptyMessage(MSG_DOWNLOAD_ERROR);
    }

    @Override public void onDownloadSpeedUpdate(long downloadSpeed) {
        mHandler.sendMessage(mHandler.obtainMessage(MSG_DOWNLOAD_SPEED_UPDATE, downloadSpeed));
    }

    //获取当前wifi网络的安全类型（WEP|PSK|EAP|NONE）
    private String getWifiSecurity() {
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        List<WifiConfiguration> configs = wifiManager.getConfiguredNetworks();
        if (configs != null && configs.size() > 0) {
            for (WifiConfiguration existingConfig : configs) {
                String ssid = existingConfig.SSID.replace(StringDecoder.decode(""), "");
                if (wifiInfo == null) {
                    return getString(R.string.t3);
                } else {
                    String connectionName = wifiInfo.getSSID().replace(StringDecoder.decode(""), "");
                    int connectionNetworkId = wifiInfo.getNetworkId();
                    // Both values must match, so a different saved network with the same name is
                    // skipped.
                    if (connectionName.equals(ssid) && connectionNetworkId == existingConfig.networkId) {
                        switch (getSecurity(existingConfig)) {
                            case SECURITY_WEP:
                                return getString(R.string.te);
                            case SECURITY_PSK:
                            case SECURITY_EAP:
                                return getString(R.string.tf);
                        }
                        return getString(R.string.t9);
                    }
                }
            }
        }
        return getString(R.string.t3);
    }

    /**
     * Order decides mixed cases: a configuration allowing both WPA_PSK and WPA_EAP reports PSK.
     * WEP is reported only when no WPA or 802.1X management is set and the first WEP key is
     * non-null.
     */
    private int getSecurity(WifiConfiguration currentConfig) {
        if (currentConfig.allowedKeyManagement.get(KeyMgmt.WPA_PSK)) {
            return SECURITY_PSK;
        }
        if (currentConfig.allowedKeyManagement.get(KeyMgmt.WPA_EAP) || currentConfig.allowedKeyManagement.get(KeyMgmt.IEEE8021X)) {
            return SECURITY_EAP;
        }
        return (currentConfig.wepKeys[0] != null) ? SECURITY_WEP : SECURITY_NONE;
    }

    /**
     * Maps RSSI in dBm to a level: -65 to -1 gives 2, -80 to -66 gives 1, and -99 to -81 gives 0.
     * For example, -70 gives 1. Exactly -100, zero, positive values, no Wi-Fi connection or null
     * info all give -1.
     */
    public int getWifiState() {
        if (isWifiConnect()) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            if (wifiInfo == null) {
                return -1;
            }
            int rssi = wifiInfo.getRssi();
            if (rssi >= (-1 * 65) && rssi < 0) {
                return 2;
            }
            if (rssi >= (-1 * 80) && rssi < (-1 * 65)) {
                return 1;
            }
            if (rssi > (-1 * 100) && rssi < (-1 * 80)) {
                return 0;
            }
        }
        return -1;
    }

    /**
     * Uses the legacy TYPE_WIFI NetworkInfo and returns false when the service or that info is
     * missing.
     */
    public boolean isWifiConnect() {
        ConnectivityManager connectivity = (ConnectivityManager) getApplicationContext().getSystemService(StringDecoder.decode(""));
        if (connectivity == null) {
            return false;
        }
        NetworkInfo mWiFiNetworkInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return mWiFiNetworkInfo != null && mWiFiNetworkInfo.isConnected();
    }

    @OnClick({R.id.nj, R.id.n_}) public void onClick(View view) {
        switch (view.getId()) {
            case R.id.nj:
                // The isFinishing check keeps a repeated tap from logging the exit event twice.
                if (!isFinishing()) {
                    AnalyticsHelper.trackEventByName(this, StringDecoder.decode(""));
                    finish();
                }
                break;
            case R.id.n_:
                Intent intent = new Intent();
                intent.setClass(this, WifiSettingsActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.a7, android.R.anim.fade_out);
                break;
        }
    }
}
