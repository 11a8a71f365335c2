// Stand-in for Google Mobile Ads (com.google.android.gms.ads), not served: called members only; nothing loads.
package com.google.android.gms.ads;

public class ResponseInfo {
    public String getMediationAdapterClassName() { return null; }
}
