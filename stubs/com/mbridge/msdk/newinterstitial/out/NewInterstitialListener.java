// Stand-in for Mintegral's NewInterstitialListener (com.mbridge.msdk.newinterstitial.out), which no registry here serves.
package com.mbridge.msdk.newinterstitial.out;

import com.mbridge.msdk.out.MBridgeIds;

public interface NewInterstitialListener {
    void onResourceLoadFail(MBridgeIds ids, String message);
}
