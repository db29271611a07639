package unnamed

/** Logs a caught exception of the ad SDK layer with its message, through the SDK's logger. */
object ErrorLogger {
    fun log(e: Throwable?, message: CharSequence?, logger: Any?, tag: String?) {
        AppLogger.errorWithThrowable(tag, message?.toString(), e)
    }

    fun logError(e: Throwable?, message: CharSequence?, logger: Any?, tag: String?) = log(e, message, logger, tag)
}
