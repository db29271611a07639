// Stand-in for Mintegral's BannerAdListener (com.mbridge.msdk.out), which no registry here serves.
package com.mbridge.msdk.out;

public interface BannerAdListener {
    void onLoadFailed(MBridgeIds ids, String message);
}
