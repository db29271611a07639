package unnamed

import android.util.Log

/**
 * A logger whose messages are built lazily ([DebugLogger] is one); its companion holds the app's
 * plain logging calls by topic.
 */
interface Logger2 {
    fun logDebug(tag: Any?, message: () -> String)
    fun logWarning(tag: Any?, message: () -> String)
    fun logVerbose(tag: Any?, message: () -> String)

    companion object {
        fun logTest(message: String) {
            Log.d("test", message)
        }

        fun logDebug(tag: String, message: String) {
            Log.d(tag, message)
        }

        fun logError(message: String) {
            Log.e("error", message)
        }

        fun logAlarm(message: String) {
            Log.d("alarm", message)
        }

        fun logAndroid(message: String) {
            Log.d("android", message)
        }
    }
}

object Logger3 {
    fun log(message: String) {
        Log.d("Logger3", message)
    }

    fun logDebug(tag: String, message: String) {
        Log.d(tag, message)
    }
}

/** Logs whose text is built into a StringBuilder by the caller. */
object LogUtil2 {
    fun log(tag: String, build: (StringBuilder) -> Unit) = LoggingConfig.log(tag, build)

    fun logLazy(tag: String, build: (StringBuilder) -> Unit) = log(tag, build)

    fun logPush(build: (StringBuilder) -> Unit) = log("push", build)
}

/** Whether the app's debug logs are written; they are, in this build. */
object LoggingConfig {
    var isEnabled = true

    fun log(tag: String, build: (StringBuilder) -> Unit) {
        if (isEnabled) Log.d(tag, StringBuilder().also(build).toString())
    }
}
