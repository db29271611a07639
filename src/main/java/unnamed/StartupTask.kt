package unnamed

import android.util.Log

/** The tracking SDK's first start: it records when the SDK was first set up in this process. */
object StartupTask {
    var startedAt = 0L
        private set

    fun run() {
        startedAt = System.currentTimeMillis()
    }
}

/** The tracking SDK's start-up strings: hidden, through [StringDecoder]. */
object InitStringTable {
    @JvmField
    val decoder: StringDecoder = StringDecoder
}

/** The tracking SDK's diagnostics: a warning in the log. */
object Diagnostics {
    fun report(tag: String, message: String) {
        Log.w(tag, message)
    }
}
