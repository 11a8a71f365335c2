// Stand-in for the TradPlus SDK, not served: called members only; a load answers no fill, nothing is shown.
package com.tradplus.ads.open.nativead;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tradplus.ads.base.adapter.nativead.TPNativeAdView;

public abstract class TPNativeAdRender {
    public abstract ViewGroup createAdLayoutView();

    public abstract ViewGroup renderAdView(TPNativeAdView nativeAdView);

    public void setImageView(ImageView view, boolean clickable) {}
    public void setIconView(ImageView view, boolean clickable) {}
    public void setTitleView(TextView view, boolean clickable) {}
    public void setSubTitleView(TextView view, boolean clickable) {}
    public void setCallToActionView(TextView view, boolean clickable) {}
    public void setAdChoicesContainer(ViewGroup view, boolean clickable) {}
}
