// Stand-in for Google Mobile Ads' FullScreenContentCallback (com.google.android.gms.ads), which no registry
// here serves: the callback of a full-screen ad's show; no ad of the SDK is ever shown, so nothing calls it.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
