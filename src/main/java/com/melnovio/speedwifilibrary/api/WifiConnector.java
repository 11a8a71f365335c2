package com.melnovio.speedwifilibrary.api;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import app.analytics.AppContextHolder;

/** Joins an access point with a password through WifiManager. */
public class WifiConnector {
    public static boolean isWep(String capabilities) {
        return capabilities != null && capabilities.contains("WEP");
    }

    static boolean isPsk(String capabilities) {
        return capabilities != null && (capabilities.contains("PSK") || capabilities.contains("SAE"));
    }

    static WifiConfiguration buildConfig(String ssid, String bssid, String password, String capabilities) {
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + ssid + "\"";
        config.BSSID = bssid;
        if (isWep(capabilities)) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            config.wepKeys[0] = "\"" + password + "\"";
            config.wepTxKeyIndex = 0;
        } else if (isPsk(capabilities)) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            config.preSharedKey = "\"" + password + "\"";
        } else {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        }
        return config;
    }

    /** Adds the network and, when connectNow, switches to it. Returns whether it was added. */
    public static boolean connect(String ssid, String bssid, String password, String capabilities, boolean connectNow) {
        Context context = AppContextHolder.getContext();
        WifiManager wm = context == null ? null
                : (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wm == null) {
            return false;
        }
        int networkId = wm.addNetwork(buildConfig(ssid, bssid, password, capabilities));
        if (networkId == -1) {
            return false;
        }
        if (connectNow) {
            wm.enableNetwork(networkId, true);
            wm.reconnect();
        }
        return true;
    }
}
