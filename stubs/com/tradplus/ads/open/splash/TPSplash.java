// Stand-in for the TradPlus SDK, not served: called members only; a load answers no fill, nothing is shown.
package com.tradplus.ads.open.splash;

import android.content.Context;
import android.view.ViewGroup;

import com.tradplus.ads.base.bean.TPAdError;

import java.util.Map;

public class TPSplash {
    private SplashAdListener listener;

    public TPSplash(Context context, String unitId) {}

    public void setAdListener(SplashAdListener listener) { this.listener = listener; }
    public void setCustomParams(Map<String, Object> params) {}
    public boolean isReady() { return false; }
    public void showAd(ViewGroup container) {}

    public void loadAd(ViewGroup container) {
        if (listener != null) TPAdError.post(() -> listener.onAdLoadFailed(TPAdError.NO_FILL));
    }
}
