// Part of the Pangle stand-in (com.bytedance.sdk.openadsdk), which no registry here serves: a banner ad. The
// network never has one, so none is ever made; each load reports Pangle's no fill (see NoFill).
package com.bytedance.sdk.openadsdk.api.banner;

import android.view.View;
import com.bytedance.sdk.openadsdk.api.NoFill;
import com.bytedance.sdk.openadsdk.api.PangleAd;

public abstract class PAGBannerAd implements PangleAd {
    public static void loadAd(String placementId, PAGBannerRequest request, PAGBannerAdLoadListener listener) {
        NoFill.post(listener);
    }

    public abstract View getBannerView();

    public abstract void setAdInteractionListener(PAGBannerAdInteractionListener listener);

    public abstract void destroy();
}
