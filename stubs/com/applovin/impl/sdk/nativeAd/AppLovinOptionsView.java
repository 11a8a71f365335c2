// Stand-in for AppLovin MAX, not served: called members only; a load answers no fill, nothing is shown.
package com.applovin.impl.sdk.nativeAd;

import android.content.Context;
import android.widget.FrameLayout;

public class AppLovinOptionsView extends FrameLayout {
    public AppLovinOptionsView(Context context) { super(context); }
}
