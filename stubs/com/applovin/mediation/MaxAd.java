// Stand-in for AppLovin MAX's MaxAd (com.applovin.mediation), which no registry here serves. No ad is ever loaded.
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();

    String getNetworkName();

    double getRevenue();

    default String getNetworkPlacement() {
        return "";
    }

    default String getCreativeId() {
        return "";
    }
}
