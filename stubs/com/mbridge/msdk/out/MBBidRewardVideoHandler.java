// Stand-in for Mintegral's MBBidRewardVideoHandler (com.mbridge.msdk.out), which no registry here serves:
// a load from a bid reports no fill to its listener.
package com.mbridge.msdk.out;

import android.content.Context;

import com.mbridge.msdk.out.strategy.base.BidAdHandler;

public class MBBidRewardVideoHandler extends BidAdHandler {
    public MBBidRewardVideoHandler(Context context, String placementId, String unitId) {
        super(placementId, unitId);
    }
}
