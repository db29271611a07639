// Stand-in for AppLovin MAX's MaxErrorCode (com.applovin.mediation), which no registry here serves.
package com.applovin.mediation;

public final class MaxErrorCode {
    /** No ad is available: what every load of this stand-in reports. */
    public static final int NO_FILL = 204;

    private MaxErrorCode() {
    }
}
