/*
 * Gates Android logcat output behind one flag that init sets. Each level method writes only while
 * that flag is on, and logLongMessage splits long text into chunks that it sends through debug.
 * Until init runs, nothing is written.
 */
package unnamed

import android.content.Context
import android.util.Log

object AppLogger {

    val instance: AppLogger get() = this

    private var MAX_LOG_CHUNK_LENGTH = 4000

    private var logcatEnabled = false

    val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    fun isLogcatEnabled(): Boolean = logcatEnabled

    /** Whether the SDK's log is on (the same switch as [isLogcatEnabled]). */
    fun isEnabled(): Boolean = logcatEnabled

    fun info(tag: String?, message: String?) {
        // The message is force-unwrapped only when logging is on, so a null message throws then
        // and is ignored otherwise.
        if (logcatEnabled) Log.i(tag, message!!)
    }

    fun debug(tag: String?, message: String?) {
        if (logcatEnabled) Log.d(tag, message!!)
    }

    fun warn(tag: String?, message: String?) {
        if (logcatEnabled) Log.w(tag, message!!)
    }

    fun error(tag: String?, message: String?) {
        if (logcatEnabled) Log.e(tag, message!!)
    }

    fun errorWithThrowable(tag: String?, message: String?, throwable: Throwable?) {
        if (logcatEnabled) Log.e(tag, message, throwable)
    }

    // Logs the message in chunks so that logcat does not truncate it
    fun logLongMessage(tag: String?, message: StringBuilder) {
        debug(tag, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        try {
            var start = 0
            val length = MAX_LOG_CHUNK_LENGTH
            // With the 4000-character chunk size, a 9000-character message goes out as 0–4000,
            // 4000–8000 and 8000–9000, because endPos is clamped to the length.
            while (start <= message.length) {
                val endPos = if (start + length > message.length) message.length else start + length
                debug(tag, message.substring(start, endPos))
                start += length
            }
            debug(tag, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        } catch (ex: Exception) {
            error(tag, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ExceptionMessages.getExceptionMessage(ex))
        }
    }

    fun init(context: Context, invokFromShell: Boolean) {
        // Logging turns on if the caller was started from a shell or the preferences hold the key
        // given here.
        logcatEnabled = invokFromShell || SearchProviderPrefs(context).contains(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }
}
