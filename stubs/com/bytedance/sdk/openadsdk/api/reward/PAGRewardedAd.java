// Part of the Pangle stand-in (com.bytedance.sdk.openadsdk), which no registry here serves: a rewarded ad. The
// network never has one, so none is ever made; each load reports Pangle's no fill (see NoFill).
package com.bytedance.sdk.openadsdk.api.reward;

import android.app.Activity;
import com.bytedance.sdk.openadsdk.api.NoFill;
import com.bytedance.sdk.openadsdk.api.PangleAd;

public abstract class PAGRewardedAd implements PangleAd {
    public static void loadAd(String placementId, PAGRewardedRequest request, PAGRewardedAdLoadListener listener) {
        NoFill.post(listener);
    }

    public abstract void setAdInteractionListener(PAGRewardedAdInteractionListener listener);

    public abstract void show(Activity activity);
}
