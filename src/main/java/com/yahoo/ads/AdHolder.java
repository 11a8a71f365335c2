package com.yahoo.ads;

/**
 * Holds an ad request.
 */
public class AdHolder {
    /**
     * Final, so the held request never changes after construction.
     */
    public final AdRequest2 ad;

    public AdHolder(AdRequest2 ad) {
        this.ad = ad;
    }
}
