// Stand-in for Mintegral's NewInterstitialListener (com.mbridge.msdk.newinterstitial.out), which no registry here serves.
package com.mbridge.msdk.newinterstitial.out;

import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;

public interface NewInterstitialListener {
    void onResourceLoadFail(MBridgeIds ids, String message);

    default void onLoadCampaignSuccess(MBridgeIds ids) {
    }

    default void onResourceLoadSuccess(MBridgeIds ids) {
    }

    default void onAdShow(MBridgeIds ids) {
    }

    default void onAdClose(MBridgeIds ids, RewardInfo info) {
    }

    default void onShowFail(MBridgeIds ids, String message) {
    }

    default void onAdClicked(MBridgeIds ids) {
    }

    default void onVideoComplete(MBridgeIds ids) {
    }

    default void onAdCloseWithNIReward(MBridgeIds ids, RewardInfo info) {
    }

    default void onEndcardShow(MBridgeIds ids) {
    }
}
