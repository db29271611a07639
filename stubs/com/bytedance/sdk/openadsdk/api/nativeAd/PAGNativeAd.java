// Part of the Pangle stand-in (com.bytedance.sdk.openadsdk), which no registry here serves: a native ad. The
// network never has one, so none is ever made; each load reports Pangle's no fill (see NoFill).
package com.bytedance.sdk.openadsdk.api.nativeAd;

import android.view.View;
import android.view.ViewGroup;
import com.bytedance.sdk.openadsdk.api.NoFill;
import com.bytedance.sdk.openadsdk.api.PangleAd;
import java.util.List;

public abstract class PAGNativeAd implements PangleAd {
    public static void loadAd(String placementId, PAGNativeRequest request, PAGNativeAdLoadListener listener) {
        NoFill.post(listener);
    }

    public abstract PAGNativeAdData getNativeAdData();

    public abstract void registerViewForInteraction(ViewGroup container, List<View> clickViews,
            List<View> creativeViews, View dislikeView, PAGNativeAdInteractionListener listener);
}
