// Stand-in for the TradPlus SDK, not served: called members only; a load answers no fill, nothing is shown.
package com.tradplus.ads.open.interstitial;

import android.app.Activity;
import android.content.Context;

import com.tradplus.ads.base.bean.TPAdError;

public class TPInterstitial {
    private InterstitialAdListener listener;

    public TPInterstitial(Context context, String unitId, String extra) {}

    public void setAdListener(InterstitialAdListener listener) { this.listener = listener; }
    public boolean isReady() { return false; }
    public void showAd(Activity activity, String sceneId) {}

    public void loadAd() {
        if (listener != null) TPAdError.post(() -> listener.onAdFailed(TPAdError.NO_FILL));
    }
}
