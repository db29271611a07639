// Stand-in for AppLovin MAX's MaxInterstitialAd (com.applovin.mediation.ads), which no registry here serves.
// The network never has an ad: each load reports MAX's own no-fill (code 204) to the listener, on the main thread.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.NoFillError;

public class MaxInterstitialAd {
    private final String adUnitId;
    private final java.util.Map<String, String> extraParameters = new java.util.HashMap<>();
    private MaxAdListener listener;

    public MaxInterstitialAd(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final MaxAdListener target = listener;
        if (target == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> target.onAdLoadFailed(adUnitId, new NoFillError()));
    }

    public boolean isReady() {
        return false;
    }

    public void showAd() {
    }

    public void destroy() {
        listener = null;
    }

    public void setExtraParameter(String key, String value) {
        extraParameters.put(key, value);
    }
}
