// Stand-in for AppLovin MAX, not served: called members only; a load answers no fill, nothing is shown.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class MaxNativeAdView extends FrameLayout {
    private final MaxNativeAdViewBinder binder;

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        this.binder = binder;
        if (binder.mainView != null) {
            if (binder.mainView.getParent() instanceof ViewGroup) ((ViewGroup) binder.mainView.getParent()).removeView(binder.mainView);
            addView(binder.mainView);
        }
    }

    public View getMainView() { return binder.mainView; }
    public TextView getTitleTextView() { return findViewById(binder.titleId); }
    public TextView getBodyTextView() { return findViewById(binder.bodyId); }
    public ImageView getIconImageView() { return findViewById(binder.iconId); }
    public Button getCallToActionButton() { return findViewById(binder.callToActionId); }
    public ViewGroup getOptionsContentViewGroup() { return findViewById(binder.optionsId); }
}
