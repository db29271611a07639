// Stand-in for Mintegral's MBNewInterstitialHandler (com.mbridge.msdk.newinterstitial.out), which no registry
// here serves: it never has an interstitial; a load reports no fill to its listener.
package com.mbridge.msdk.newinterstitial.out;

import android.content.Context;

import com.mbridge.msdk.out.strategy.base.BidAdHandler;

public class MBNewInterstitialHandler extends BidAdHandler {
    public MBNewInterstitialHandler(Context context, String placementId, String unitId) {
        super(placementId, unitId);
    }
}
