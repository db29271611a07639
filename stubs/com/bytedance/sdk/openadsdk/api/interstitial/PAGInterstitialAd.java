// Part of the Pangle stand-in (com.bytedance.sdk.openadsdk), which no registry here serves: an interstitial ad. The
// network never has one, so none is ever made; each load reports Pangle's no fill (see NoFill).
package com.bytedance.sdk.openadsdk.api.interstitial;

import android.app.Activity;
import com.bytedance.sdk.openadsdk.api.NoFill;
import com.bytedance.sdk.openadsdk.api.PangleAd;

public abstract class PAGInterstitialAd implements PangleAd {
    public static void loadAd(String placementId, PAGInterstitialRequest request, PAGInterstitialAdLoadListener listener) {
        NoFill.post(listener);
    }

    public abstract void setAdInteractionListener(PAGInterstitialAdInteractionListener listener);

    public abstract void show(Activity activity);
}
