// Stand-in for the TradPlus SDK, not served: called members only; a load answers no fill, nothing is shown.
package com.tradplus.ads.mgr.nativead;

import android.view.ViewGroup;

import com.tradplus.ads.open.nativead.TPNativeAdRender;

public class TPCustomNativeAd {
    public void showAd(ViewGroup container, TPNativeAdRender render, String sceneId) {}
    public String getCustomNetworkName() { return null; }
    public Object getCustomNetworkObj() { return null; }
}
