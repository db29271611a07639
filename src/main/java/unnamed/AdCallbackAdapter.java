/*
 * Forwards Mobile Ads full-screen callbacks to an AdEventListener. A failure to show becomes a
 * FULL_SCREEN error built by AdErrors.create. A dismissal becomes two listener calls.
 */
package unnamed;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AdCallbackAdapter extends FullScreenContentCallback {

    public final AdEventListener listener;

    public AdCallbackAdapter(AdEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdClicked() {
        this.listener.onAdClicked();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // On every dismissal, onDismissed runs before onAdClosed, so a listener can rely on that
        // order.
        this.listener.onDismissed();
        this.listener.onAdClosed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        this.listener.onAdFailed(AdErrors.create(AdPlacement.FULL_SCREEN, adError));
    }

    @Override
    public void onAdImpression() {
        this.listener.onImpression();
    }

}
