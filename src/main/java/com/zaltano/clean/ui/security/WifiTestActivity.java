package com.zaltano.clean.ui.security;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import app.analytics.AnalyticsHelper;
import app.prefs.AppPrefs;
import bs.speedtest.NetSpeedTester;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.zaltano.clean.StringDecoder;
import com.zaltano.clean.ui.base.ToolBarActivity;
import com.phone.optimizer.tool.cleaner.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class WifiTestActivity extends ToolBarActivity implements NetSpeedTester.DownloadListener {

    private static final int MSG_DOWNLOAD_TEST = 1;

    private static final int MSG_DOWNLOAD_ERROR = 2;

    private static final int MSG_DOWNLOAD_SPEED_UPDATE = 3;

    private static final int MSG_ALL_RES = 4;

    static final int SECURITY_NONE = 0;

    static final int SECURITY_WEP = 1;

    static final int SECURITY_PSK = 2;

    static final int SECURITY_EAP = 3;

    public static final String EXTRA_CLICK_SECURITY_POSITION = StringDecoder.decode("");

    private WifiManager wifiManager;

    @BindView(R.id.a00)
    Toolbar mToolbar;

    @BindView(R.id.na)
    ImageView ivWifiStatus;

    @BindView(R.id.nv)
    LottieAnimationView laWifiStatus;

    @BindView(R.id.a1e)
    TextView tvWifiStatus;

    @BindView(R.id.a0z)
    TextView tvNetName;

    @BindView(R.id.a11)
    TextView tvNetType;

    @BindView(R.id.a10)
    TextView tvNetSpeed;

    private int mClickPos = 0;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (isFinishing()) {
                return;
            }
            switch (msg.what) {
                case MSG_DOWNLOAD_TEST:
                    NetSpeedTester.startDownloadTest(WifiTestActivity.this);
                    break;
                case MSG_DOWNLOAD_ERROR:
                    setNetSpeed(R.string.t0);
                    runOnUiThread(WifiTestActivity.this::initWifiStatus);
                    break;

                case MSG_DOWNLOAD_SPEED_UPDATE:
                    onSpeedUpdate((Long) msg.obj);
                    break;
                case MSG_ALL_RES:
                    onShowAllResult((Long) msg.obj);
                    break;
            }
        }
    };

    private void beginTest() {
        setNetSpeed(R.string.t7);
        mHandler.sendEmptyMessage(MSG_DOWNLOAD_TEST);
    }

    private int getSecurity(WifiConfiguration config) {
        if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK)) {
            return SECURITY_PSK;
        }
        if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_EAP)
                || config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.IEEE8021X)) {
            return SECURITY_EAP;
        }
        return (config.wepKeys[0] != null) ? SECURITY_WEP : SECURITY_NONE;
    }

    private String getWifiSecurity() {
        WifiInfo curWifiInfo = wifiManager.getConnectionInfo();
        List<WifiConfiguration> wifiConfigurationList = wifiManager.getConfiguredNetworks();
        if (wifiConfigurationList != null && wifiConfigurationList.size() > 0) {
            for (WifiConfiguration item : wifiConfigurationList) {
                String SSID = item.SSID.replace(StringDecoder.decode(""), "");
                if (curWifiInfo == null) {
                    return getString(R.string.t3);
                }
                if (curWifiInfo.getSSID()
                        .replace(StringDecoder.decode(""), "")
                        .equals(SSID)
                        && curWifiInfo.getNetworkId() == item.networkId) {
                    return getString(R.string.tf);
                }
            }
        }
        return getString(R.string.t3);
    }

    private void initData() {
        if (getIntent() != null) {
            mClickPos = getIntent().getIntExtra(EXTRA_CLICK_SECURITY_POSITION, 0);
        }
    }

    private void initViews() {
        initWifiData();
        beginTest();
    }

    private void initWifiData() {
        String key = StringDecoder.decode("");
        wifiManager = (WifiManager) getApplicationContext().getSystemService(key);
        if (wifiManager == null) {
            finish();
            return;
        }
        WifiInfo curWifiInfo = wifiManager.getConnectionInfo();
        String SSID = getString(R.string.t3);
        if (curWifiInfo != null) {
            SSID = curWifiInfo.getSSID().replace(StringDecoder.decode(""), "");
        }
        tvNetName.setText(SSID);
        tvNetType.setText(getWifiSecurity());
    }

    private void initWifiStatus() {
        initWifiData();
        ivWifiStatus.setVisibility(View.VISIBLE);
        laWifiStatus.setVisibility(View.GONE);
        Drawable drawable = getResources().getDrawable(R.drawable.o5);
        ivWifiStatus.setImageDrawable(drawable);
        tvWifiStatus.setText(R.string.t_);
        tvWifiStatus.setTextColor(getResources().getColor(R.color.c3));

        updateWifiSafe();

        AnalyticsHelper.trackEventByName(getBaseContext(), StringDecoder.decode(""));
    }

    private void onShowAllResult(long speed) {
        setReport(speed);
        runOnUiThread(WifiTestActivity.this::initWifiStatus);
    }

    private void onSpeedUpdate(long speed) {
        setReport(speed);
    }

    private void setNetSpeed(String content) {
        tvNetSpeed.setText(content);
    }

    private void setNetSpeed(int id) {
        tvNetSpeed.setText(id);
    }

    private void setReport(long speed) {
        setNetSpeed(new BigDecimal("" + speed).divide(
                new BigDecimal(StringDecoder.decode("")), 2, RoundingMode.HALF_UP
                ).doubleValue() + StringDecoder.decode("")
        );
    }

    private void showTestingAnimation() {
        ivWifiStatus.setVisibility(View.GONE);
        laWifiStatus.setVisibility(View.VISIBLE);
        LottieComposition lottieComposition
                = LottieComposition.Factory.fromFileSync(this,
                StringDecoder.decode("")
                );
        laWifiStatus.setComposition(lottieComposition);
        laWifiStatus.setRepeatCount(ValueAnimator.INFINITE);
        laWifiStatus.playAnimation();
        tvWifiStatus.setText(R.string.tk);
        tvWifiStatus.setTextColor(getResources().getColor(R.color.c3));
    }

    private void updateWifiSafe() {
        // Drop the risk entry that opened this screen from the shared list
        List<RiskGroup>
                appInfoList = VirusAppViewModel.getVirusAppInfoListData().getValue();
        if (appInfoList != null) {
            appInfoList.remove(mClickPos);
            VirusAppViewModel.getVirusAppInfoListData().setValue(appInfoList);
        }

        AppPrefs.getInstance().setBooleanValue(
                StringDecoder.decode(""),
                true
        );

        setResult(RESULT_OK);
    }

    /**
     * Signal level of the connected Wi-Fi network.
     *
     * @return 2 for strong, 1 for medium, 0 for weak, -1 when not connected or unknown
     */
    public int getWifiState() {
        if (isWifiConnect()) {
            WifiInfo info = wifiManager.getConnectionInfo();
            if (info == null) {
                return -1;
            }
            int strength = info.getRssi();
            if (strength >= -65 && strength < 0) {
                return 2;
            }
            if (strength >= -80 && strength < -65) {
                return 1;
            }
            if (strength > -100 && strength < -80) {
                return 0;
            }
        }
        return -1;
    }

    /**
     * Whether a Wi-Fi network is currently connected.
     *
     * @return true when connected over Wi-Fi
     */
    public boolean isWifiConnect() {
        ConnectivityManager
                connectivityManager
                = (ConnectivityManager) getApplicationContext()
                .getSystemService(StringDecoder.decode(""));
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo wifiInfo = connectivityManager
                .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return (wifiInfo != null) && wifiInfo.isConnected();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setImmersiveStatusBar(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hy);
        ButterKnife.bind(this);
        initData();
        initActionBar(mToolbar, getString(R.string.ax));
        showTestingAnimation();
        AnalyticsHelper.trackEventByName(this, StringDecoder.decode(""));
        tvWifiStatus.postDelayed(this::initViews, 0L);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        if (laWifiStatus != null) {
            laWifiStatus.cancelAnimation();
        }
    }

    @Override
    public void onDownloadError() {
        mHandler.sendEmptyMessage(MSG_DOWNLOAD_ERROR);
    }

    @Override
    public void onDownloadResult(long downResult) {
        mHandler.sendMessage(mHandler.obtainMessage(MSG_ALL_RES, downResult));
    }

    @Override
    public void onDownloadSpeedUpdate(long speed) {
        mHandler.sendMessage(mHandler.obtainMessage(MSG_DOWNLOAD_SPEED_UPDATE, speed));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }
}
