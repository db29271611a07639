// Part of the AppLovin MAX stand-in (not a MAX class): the no-fill error (code 204) that every load reports.
package com.applovin.mediation;

public final class NoFillError implements MaxError {
    @Override
    public int getCode() {
        return MaxErrorCode.NO_FILL;
    }

    @Override
    public String getMessage() {
        return "No Fill";
    }

    @Override
    public int getMediatedNetworkErrorCode() {
        return MaxErrorCode.NO_FILL;
    }

    @Override
    public String getMediatedNetworkErrorMessage() {
        return "No Fill";
    }
}
