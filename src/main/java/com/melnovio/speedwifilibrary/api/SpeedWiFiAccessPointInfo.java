package com.melnovio.speedwifilibrary.api;

/** An access point as the library shows it: SSID, BSSID and the scan's capabilities text. */
public class SpeedWiFiAccessPointInfo {
    private final String ssid;
    private final String bssid;
    private final String capabilities;

    public SpeedWiFiAccessPointInfo(String ssid, String bssid, String capabilities) {
        this.ssid = ssid;
        this.bssid = bssid;
        this.capabilities = capabilities;
    }

    public SpeedWiFiAccessPointInfo(SpeedWiFiAccessPointInfo other) {
        this(other.ssid, other.bssid, other.capabilities);
    }

    public String getSSID() {
        return ssid;
    }

    public String getBSSID() {
        return bssid;
    }

    public String getCapabilities() {
        return capabilities;
    }
}
