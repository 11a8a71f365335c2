// Stand-in for the TradPlus SDK, not served: called members only; a load answers no fill, nothing is shown.
package com.tradplus.ads.open;

import android.content.Context;

public class TradPlusSdk {
    public static void initSdk(Context context, String appId) {}
}
