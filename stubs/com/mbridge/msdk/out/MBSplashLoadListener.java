// Stand-in for Mintegral's MBSplashLoadListener (com.mbridge.msdk.out), which no registry here serves.
package com.mbridge.msdk.out;

public interface MBSplashLoadListener {
    void onLoadFailed(MBridgeIds ids, String message, int requestType);

    default void onLoadSuccessed(MBridgeIds ids, int requestType) {
    }

    default void isSupportZoomOut(MBridgeIds ids, boolean supported) {
    }
}
