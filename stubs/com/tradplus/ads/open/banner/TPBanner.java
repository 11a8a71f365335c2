// Stand-in for the TradPlus SDK, not served: called members only; a load answers no fill, nothing is shown.
package com.tradplus.ads.open.banner;

import android.content.Context;
import android.widget.FrameLayout;

import com.tradplus.ads.base.bean.TPAdError;

public class TPBanner extends FrameLayout {
    private BannerAdListener listener;

    public TPBanner(Context context) { super(context); }

    public void closeAutoShow() {}
    public void setAdListener(BannerAdListener listener) { this.listener = listener; }
    public void showAd() {}

    public void loadAd(String unitId, String sceneId) {
        if (listener != null) TPAdError.post(() -> listener.onAdLoadFailed(TPAdError.NO_FILL));
    }
}
