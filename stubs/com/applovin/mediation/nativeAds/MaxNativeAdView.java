// Stand-in for AppLovin MAX's MaxNativeAdView (com.applovin.mediation.nativeAds), which no registry here serves.
// A plain FrameLayout: the stand-in network never has a native ad to render into it.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.widget.FrameLayout;

public class MaxNativeAdView extends FrameLayout {
    public MaxNativeAdView(Context context) {
        super(context);
    }

    /** A view of the binder's layout, inflated into this one. */
    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        android.view.LayoutInflater.from(context).inflate(binder.layoutResourceId, this, true);
    }
}
