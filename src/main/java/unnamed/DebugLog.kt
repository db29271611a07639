/*
 * Writes error-level logcat messages only while LoggingConfig.isEnabled is true, and the builder
 * overload runs its lambda only then. The test and push variants hand off to LoggingConfig.log
 * with fixed tags.
 */
package unnamed

import android.util.Log

object DebugLog {
    @JvmStatic
    fun logError(msg: String) {
        if (LoggingConfig.isEnabled) {
            Log.e("", msg)
        }
    }

    fun logError(tag: String, build: (StringBuilder) -> Unit) {
        if (LoggingConfig.isEnabled) {
            Log.e(tag, StringBuilder().also(build).toString())
        }
    }

    fun logTest(build: (StringBuilder) -> Unit) = LoggingConfig.log("test", build)

    fun logPush(build: (StringBuilder) -> Unit) = LoggingConfig.log("push", build)
}
