/*
 * Process-wide switch for Android debug, error and warning logging; every call is dropped until
 * setDebugEnabled(true) is called.
 */
package unnamed

import android.util.Log

object DebugLogger2 {
    private var debugEnabled = false

    fun logDebug(tag: String?, message: String?) {
        if (debugEnabled) {
            // A null message throws here, but only while logging is enabled.
            Log.d(tag, message!!)
        }
    }

    fun setDebugEnabled(enabled: Boolean) {
        debugEnabled = enabled
    }

    fun logError(tag: String?, message: String?) {
        if (debugEnabled) {
            Log.e(tag, message!!)
        }
    }

    fun logWarning(tag: String?, message: String?) {
        if (debugEnabled) {
            Log.w(tag, message!!)
        }
    }
}
