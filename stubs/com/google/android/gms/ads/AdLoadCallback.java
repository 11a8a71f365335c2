// Stand-in for Google Mobile Ads (com.google.android.gms.ads), not served: called members only; nothing loads.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {}

    public void onAdFailedToLoad(LoadAdError loadAdError) {}

    /** Lets the format classes of other packages answer no fill. */
    public static void noFill(final AdLoadCallback<?> callback) {
        AdRequest.answerNoFill(() -> callback.onAdFailedToLoad(AdRequest.noFill()));
    }
}
