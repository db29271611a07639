package unnamed

import android.util.Log

object DebugLog {
    @JvmStatic
    fun logError(msg: String) {
        if (LoggingConfig.isEnabled) {
            Log.e("", msg)
        }
    }
}
