// Stand-in for Google Mobile Ads (com.google.android.gms.ads), not served: called members only; nothing loads.
package com.google.android.gms.ads;

public class AdValue {
    public long getValueMicros() { return 0; }

    public String getCurrencyCode() { return "USD"; }

    public int getPrecisionType() { return 0; }
}
