// Part of the Mintegral stand-in, which no registry here serves: the common base under which the SDK's
// bidding handlers (interstitial, rewarded video) are called. Each load from a bid reports no fill.
package com.mbridge.msdk.out.strategy.base;

import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.NoFill;
import com.mbridge.msdk.video.bt.module.orglistener.g;

public abstract class BidAdHandler {
    protected final MBridgeIds ids;
    private NewInterstitialListener interstitialListener;
    private g rewardVideoListener;

    protected BidAdHandler(String placementId, String unitId) {
        ids = new MBridgeIds(placementId, unitId);
    }

    public void setInterstitialVideoListener(NewInterstitialListener listener) {
        interstitialListener = listener;
    }

    public void setRewardVideoListener(g listener) {
        rewardVideoListener = listener;
    }

    public void load() {
        loadFromBid("");
    }

    public boolean isReady() {
        return false;
    }

    public void show() {
    }

    public void clearVideoCache() {
    }

    public void loadFromBid(String bidToken) {
        final NewInterstitialListener interstitial = interstitialListener;
        final g rewardVideo = rewardVideoListener;
        if (interstitial != null) NoFill.post(() -> interstitial.onResourceLoadFail(ids, NoFill.MESSAGE));
        if (rewardVideo != null) NoFill.post(() -> rewardVideo.onVideoLoadFail(ids, NoFill.MESSAGE));
    }
}
