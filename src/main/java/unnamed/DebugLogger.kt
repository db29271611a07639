/*
 * Adapts Logger2 onto AdaptiveRenderingLog: debug and verbose both go to the debug output, and
 * warnings go to the error output. Nothing is written while logging is disabled.
 */
package unnamed

internal class DebugLogger : Logger2 {
    override fun logDebug(tag: Any?, message: () -> String) = info(tag, message)
    override fun logWarning(tag: Any?, message: () -> String) = warn(tag, message)
    override fun logVerbose(tag: Any?, message: () -> String) = info(tag, message)

    fun warn(tag: Any?, message: () -> String) {
        if (!AdaptiveRenderingLog.enabled) return
        if (tag != null) {
            // The message lambda runs only after the enabled check passes, so no string is built
            // while logging is off.
            AdaptiveRenderingLog.logError(tag, message())
        } else {
            AdaptiveRenderingLog.logErrorNoTag(message())
        }
    }

    fun info(tag: Any?, message: () -> String) {
        if (!AdaptiveRenderingLog.enabled) return
        if (tag != null) {
            AdaptiveRenderingLog.logDebug(tag, message())
        } else {
            AdaptiveRenderingLog.logDebugNoTag(message())
        }
    }
}
