// Stand-in for AppLovin MAX's MaxNativeAdLoader (com.applovin.mediation.nativeAds), which no registry here serves.
// The network never has an ad: each load reports MAX's own no-fill (code 204) to the listener, on the main thread.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.NoFillError;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private final java.util.Map<String, String> extraParameters = new java.util.HashMap<>();
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final MaxNativeAdListener target = listener;
        if (target == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> target.onNativeAdLoadFailed(adUnitId, new NoFillError()));
    }

    public void destroy() {
        listener = null;
    }

    public void setExtraParameter(String key, String value) {
        extraParameters.put(key, value);
    }
}
