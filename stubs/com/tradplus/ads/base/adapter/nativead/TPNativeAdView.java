// Stand-in for the TradPlus SDK, not served: called members only; a load answers no fill, nothing is shown.
package com.tradplus.ads.base.adapter.nativead;

import android.graphics.drawable.Drawable;
import android.view.View;

public class TPNativeAdView {
    public String getTitle() { return null; }
    public String getSubTitle() { return null; }
    public String getCallToAction() { return null; }
    public View getMediaView() { return null; }
    public Drawable getMainImage() { return null; }
    public String getMainImageUrl() { return null; }
    public Drawable getIconImage() { return null; }
    public String getIconImageUrl() { return null; }
    public Drawable getAdChoiceImage() { return null; }
    public String getAdChoiceUrl() { return null; }
}
