// Stand-in for the TradPlus SDK, not served: called members only; a load answers no fill, nothing is shown.
package com.tradplus.ads.open.nativead;

import android.content.Context;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.mgr.nativead.TPCustomNativeAd;

public class TPNative {
    private NativeAdListener listener;

    public TPNative(Context context, String unitId) {}

    public void setAdListener(NativeAdListener listener) { this.listener = listener; }
    public TPCustomNativeAd getNativeAd() { return null; }

    public void loadAd() {
        if (listener != null) TPAdError.post(() -> listener.onAdLoadFailed(TPAdError.NO_FILL));
    }
}
