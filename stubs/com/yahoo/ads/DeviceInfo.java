// Stand-in for the core of the Yahoo Mobile SDK (com.yahoo.ads), not served: called members only; no ad is fetched.
package com.yahoo.ads;

public class DeviceInfo {
    public static boolean isAdvertisingIdRestricted() { return false; }
}
