/*
 * Holds an advertising ID and a limit-ad-tracking flag, and withholds the ID whenever DeviceInfo
 * reports advertising IDs as restricted.
 */
package com.yahoo.ads;

final class AmazonAdvertisingIdInfo implements EnvironmentInfo.AdvertisingIdInfo {
    private final String id;
    private final boolean limitAdTracking;

    AmazonAdvertisingIdInfo(String str, int i) {
        this.id = str;
        // Any nonzero value turns limit ad tracking on, so 2 counts the same as 1; only 0 leaves
        // it off.
        this.limitAdTracking = i != 0;
    }

    @Override // EnvironmentInfo.AdvertisingIdInfo
    public boolean isLimitAdTrackingEnabled() {
        return this.limitAdTracking;
    }

    @Override // EnvironmentInfo.AdvertisingIdInfo
    public String getId() {
        if (DeviceInfo.isAdvertisingIdRestricted()) {
            return null;
        }
        return this.id;
    }

    @Override
    public String toString() {
        return "AmazonAdvertisingIdInfo{id='" + getId() + "', limitAdTracking=" + isLimitAdTrackingEnabled() + '}';
    }
}
