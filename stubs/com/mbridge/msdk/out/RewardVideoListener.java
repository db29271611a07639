// Stand-in for Mintegral's RewardVideoListener (com.mbridge.msdk.out), which no registry here serves: the
// rewarded-video listener over its minified base (video.bt.module.orglistener.g).
package com.mbridge.msdk.out;

import com.mbridge.msdk.video.bt.module.orglistener.g;

public interface RewardVideoListener extends g {
    default void onLoadSuccess(MBridgeIds ids) {
    }

    default void onVideoLoadSuccess(MBridgeIds ids) {
    }

    default void onAdShow(MBridgeIds ids) {
    }

    default void onAdClose(MBridgeIds ids, RewardInfo info) {
    }

    default void onShowFail(MBridgeIds ids, String message) {
    }

    default void onVideoAdClicked(MBridgeIds ids) {
    }

    default void onVideoComplete(MBridgeIds ids) {
    }

    default void onEndcardShow(MBridgeIds ids) {
    }
}
