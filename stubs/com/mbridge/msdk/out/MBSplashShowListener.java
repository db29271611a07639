// Stand-in for Mintegral's MBSplashShowListener (com.mbridge.msdk.out), which no registry here serves.
package com.mbridge.msdk.out;

public interface MBSplashShowListener {
    default void onShowSuccessed(MBridgeIds ids) {
    }

    default void onShowFailed(MBridgeIds ids, String message) {
    }

    default void onAdClicked(MBridgeIds ids) {
    }

    default void onDismiss(MBridgeIds ids, int type) {
    }

    default void onAdTick(MBridgeIds ids, long millisUntilFinished) {
    }

    default void onZoomOutPlayStart(MBridgeIds ids) {
    }

    default void onZoomOutPlayFinish(MBridgeIds ids) {
    }
}
