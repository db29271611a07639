// Stand-in for Mintegral's BannerAdListener (com.mbridge.msdk.out), which no registry here serves.
package com.mbridge.msdk.out;

public interface BannerAdListener {
    void onLoadFailed(MBridgeIds ids, String message);

    default void onLoadSuccessed(MBridgeIds ids) {
    }

    default void onLogImpression(MBridgeIds ids) {
    }

    default void onClick(MBridgeIds ids) {
    }

    default void onLeaveApp(MBridgeIds ids) {
    }

    default void showFullScreen(MBridgeIds ids) {
    }

    default void closeFullScreen(MBridgeIds ids) {
    }

    default void onCloseBanner(MBridgeIds ids) {
    }
}
