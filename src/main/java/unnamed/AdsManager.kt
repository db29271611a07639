package unnamed

import com.google.android.gms.ads.MobileAds

object AdsManager {
    val delegate: AdEventForwarder = AdEventForwarder()
    val initialized = try {
        // Succeeds only when the AdMob SDK is available
        MobileAds.getVersion().toString()
        true
    } catch (e: Throwable) {
        false
    }

    fun forwardEvent(dir: Direction) {
        delegate.forward(dir)
    }
}
