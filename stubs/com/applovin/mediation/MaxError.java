// Stand-in for AppLovin MAX's MaxError (com.applovin.mediation), which no registry here serves: an error code and message.
package com.applovin.mediation;

public interface MaxError {
    int getCode();

    String getMessage();

    int getMediatedNetworkErrorCode();

    String getMediatedNetworkErrorMessage();
}
