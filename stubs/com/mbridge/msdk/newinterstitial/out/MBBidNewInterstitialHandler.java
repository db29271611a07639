// Stand-in for Mintegral's MBBidNewInterstitialHandler (com.mbridge.msdk.newinterstitial.out), which no registry
// here serves: a load from a bid reports no fill to its listener.
package com.mbridge.msdk.newinterstitial.out;

import android.content.Context;

import com.mbridge.msdk.out.strategy.base.BidAdHandler;

public class MBBidNewInterstitialHandler extends BidAdHandler {
    public MBBidNewInterstitialHandler(Context context, String placementId, String unitId) {
        super(placementId, unitId);
    }
}
