package com.zaltano.clean.ui.wifispeed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.ads2.AdHelper;
import app.prefs.AppPrefs;

/**
 * On a new WiFi connection, with the WiFi check switched on in WifiSettingsFragment and the last
 * speed test at least {@link #MIN_INTERVAL_MS} ago, loads an ad whose close opens the speed test.
 */
public class NetBroadcastReceiver extends BroadcastReceiver {
    static final long MIN_INTERVAL_MS = 60 * 60 * 1000L;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!AppPrefs.getInstance().isEnabledW()) {
            return;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected() || info.getType() != ConnectivityManager.TYPE_WIFI) {
            return;
        }
        long now = System.currentTimeMillis();
        if (now - AppPrefs.getInstance().getLongK() < MIN_INTERVAL_MS) {
            return;
        }
        Context app = context.getApplicationContext();
        AdHelper.loadAd(app, null, "wifi_speed", 4, new SpeedTestAdCallback(this, app, now));
    }
}
