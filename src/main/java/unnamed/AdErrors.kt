package unnamed

import com.google.android.gms.ads.AdError

/** Turns a network's (AdMob's) error into the SDK's error of the given kind, with its code and message. */
object AdErrors {
    @JvmStatic
    fun create(kind: AdPlacement, error: AdError): AdPlacement = AdPlacement(kind, error.code, error.message)
}
