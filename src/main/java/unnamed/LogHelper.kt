package unnamed

import android.util.Log

/** The ad layer's log lines, built only when logging is on ([DebugLog3]). */
object LogHelper {
    private const val TAG = "AdManager"

    fun info(title: String, block: StringBuilder.(StringBuilder) -> Unit) {
        if (!DebugLog3.isLoggingEnabled()) return
        val sb = StringBuilder("[").append(title).append("]")
        sb.block(sb)
        Log.i(TAG, sb.toString())
    }
}
