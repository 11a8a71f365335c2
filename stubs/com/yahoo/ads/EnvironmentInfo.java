// Stand-in for the core of the Yahoo Mobile SDK (com.yahoo.ads), not served: called members only; no ad is fetched.
package com.yahoo.ads;

import android.content.Context;

public class EnvironmentInfo {
    public interface AdvertisingIdInfo {
        String getId();

        boolean isLimitAdTrackingEnabled();
    }

    public EnvironmentInfo(Context context) {}

    /** Whether custom tabs can be opened: no browser support library is here. */
    public boolean h() { return false; }
}
