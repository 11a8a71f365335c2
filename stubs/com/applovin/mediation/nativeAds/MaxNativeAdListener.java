// Stand-in for AppLovin MAX, not served: called members only; a load answers no fill, nothing is shown.
package com.applovin.mediation.nativeAds;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

public abstract class MaxNativeAdListener {
    public void onNativeAdLoaded(MaxNativeAdView view, MaxAd ad) {}
    public void onNativeAdLoadFailed(String adUnitId, MaxError error) {}
    public void onNativeAdClicked(MaxAd ad) {}
}
