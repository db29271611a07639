// Stand-in for Mintegral's MBBidNativeHandler (com.mbridge.msdk.out), which no registry here serves:
// a load from a bid reports no fill to its listener.
package com.mbridge.msdk.out;

import android.content.Context;

import java.util.Map;

public class MBBidNativeHandler extends MBNativeHandler {
    public MBBidNativeHandler(Map<String, Object> properties, Context context) {
    }

    public void bidLoad(String bidToken) {
        reportNoFill();
    }
}
