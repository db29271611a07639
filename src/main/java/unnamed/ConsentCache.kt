/*
 * Holds a lazily created preference store and builder, plus a cached consent string and a
 * timestamp set at construction.
 */
package unnamed

import android.content.Context
import java.util.concurrent.TimeUnit

internal class ConsentCache(context: Context) : ConsentLoader {

    private val store by lazy { PrefsConsentStore(context) }
    private val configBuilder by lazy { DoubleValueHolder.LinkedHolderNode() }

    private var cachedConsent: String = ""
    private var lastUpdateMillis: Long = System.currentTimeMillis()

    companion object {
        // Five minutes, which is 300000 milliseconds.
        private val CACHE_TTL_MILLIS = TimeUnit.MINUTES.toMillis(5)
    }
}
