// Stand-in for AppLovin MAX, not served: called members only; a load answers no fill, nothing is shown.
package com.applovin.mediation.nativeAds;

import android.view.View;

public class MaxNativeAdViewBinder {
    final View mainView;
    final int titleId, bodyId, iconId, callToActionId, optionsId;

    MaxNativeAdViewBinder(Builder b) {
        mainView = b.mainView;
        titleId = b.titleId;
        bodyId = b.bodyId;
        iconId = b.iconId;
        callToActionId = b.callToActionId;
        optionsId = b.optionsId;
    }

    public static class Builder {
        private final View mainView;
        private int titleId, bodyId, iconId, callToActionId, optionsId;

        public Builder(View mainView) { this.mainView = mainView; }
        public Builder setTitleTextViewId(int id) { titleId = id; return this; }
        public Builder setBodyTextViewId(int id) { bodyId = id; return this; }
        public Builder setAdvertiserTextViewId(int id) { return this; }
        public Builder setIconImageViewId(int id) { iconId = id; return this; }
        public Builder setMediaContentViewGroupId(int id) { return this; }
        public Builder setOptionsContentViewGroupId(int id) { optionsId = id; return this; }
        public Builder setCallToActionButtonId(int id) { callToActionId = id; return this; }
        public MaxNativeAdViewBinder build() { return new MaxNativeAdViewBinder(this); }
    }
}
