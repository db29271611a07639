/*
 * Sends a named analytics event with no parameters, creating the FirebaseAnalytics instance lazily
 * on first use and logging any failure rather than throwing it.
 */
package unnamed

import com.google.firebase.analytics.FirebaseAnalytics

object AnalyticsLogger {
    private var analytics: FirebaseAnalytics? = null

    fun logEvent(event: String) {
        try {
            // If getInstance throws, the field stays null, so the next call tries again.
            if (analytics == null) {
                analytics = FirebaseAnalytics.getInstance(AppContextHolder2.instance.context)
            }

            analytics?.logEvent(event,null)
        } catch (e: Throwable) {
            AppLogger.instance.error(
                StringDecoder.instance.decode(byteArrayOf(),byteArrayOf()),
                StringDecoder.instance.decode(byteArrayOf(),byteArrayOf()) + ExceptionMessages.getThrowableMessage(e))
        }
    }
}
