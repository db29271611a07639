// Stand-in for Mintegral's MBRewardVideoHandler (com.mbridge.msdk.out), which no registry here serves:
// it never has a rewarded video; a load reports no fill to its listener.
package com.mbridge.msdk.out;

import android.content.Context;

import com.mbridge.msdk.out.strategy.base.BidAdHandler;

public class MBRewardVideoHandler extends BidAdHandler {
    public MBRewardVideoHandler(Context context, String placementId, String unitId) {
        super(placementId, unitId);
    }
}
