// Stand-in for AppLovin MAX, not served: called members only; a load answers no fill, nothing is shown.
package com.applovin.mediation;

public interface MaxAd {
    double getRevenue();
    String getNetworkName();
    String getAdUnitId();
    MaxAdFormat getFormat();
    String getPlacement();
    String getNetworkPlacement();
    String getRevenuePrecision();
}
