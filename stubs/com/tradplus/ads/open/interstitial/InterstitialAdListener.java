// Stand-in for the TradPlus SDK, not served: called members only; a load answers no fill, nothing is shown.
package com.tradplus.ads.open.interstitial;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;

public abstract class InterstitialAdListener {
    public void onAdLoaded(TPAdInfo info) {}
    public void onAdLoaded(TPAdInfo info, TPBaseAd ad) {}
    public void onAdLoadFailed(TPAdError error) {}
    public void onAdFailed(TPAdError error) {}
    public void onAdImpression(TPAdInfo info) {}
    public void onAdClicked(TPAdInfo info) {}
    public void onAdClosed(TPAdInfo info) {}
    public void onAdShowFailed(TPAdError error, TPAdInfo info) {}
    public void onAdShowFailed(TPAdInfo info, TPAdError error) {}
    public void onAdVideoError(TPAdInfo info, TPAdError error) {}
    public void onBannerRefreshed() {}
}
