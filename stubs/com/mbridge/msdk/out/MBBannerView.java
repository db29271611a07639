// Stand-in for Mintegral's MBBannerView (com.mbridge.msdk.out), which no registry here serves.
// An empty FrameLayout: a load from a bid reports Mintegral's no fill to the banner listener.
package com.mbridge.msdk.out;

import android.content.Context;
import android.widget.FrameLayout;

public class MBBannerView extends FrameLayout {
    private BannerAdListener listener;
    private MBridgeIds ids = new MBridgeIds("", "");

    public MBBannerView(Context context) {
        super(context);
    }

    public void init(BannerSize size, String placementId, String unitId) {
        ids = new MBridgeIds(placementId, unitId);
    }

    public void setAllowShowCloseBtn(boolean allow) {
    }

    public void setRefreshTime(int seconds) {
    }

    public void onPause() {
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void loadFromBid(String bidToken) {
        final BannerAdListener target = listener;
        if (target != null) NoFill.post(() -> target.onLoadFailed(ids, NoFill.MESSAGE));
    }

    public void load() {
        loadFromBid("");
    }

    public void release() {
        listener = null;
    }
}
