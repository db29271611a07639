package unnamed

import android.os.SystemClock

/**
 * Lets an action through at most once per [intervalMs]: each check that passes starts a new
 * interval, and the first check always passes.
 */
open class DelayOption(private val intervalMs: Long = 1000L) {

    private var lastPass = 0L

    @Synchronized
    fun isAllowed(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastPass != 0L && now - lastPass < intervalMs) return false
        lastPass = now
        return true
    }

    val isEnabled: Boolean get() = isAllowed()
    fun allow(): Boolean = isAllowed()
    fun isTimeUp(): Boolean = isAllowed()

    /** Forgets the last pass, so the next check passes. */
    @Synchronized
    fun reset() {
        lastPass = 0L
    }
}

/** The same gate, under the name the ad-loading and refresh callers use. */
class AdLoadConfig(intervalMs: Long = 1000L) : DelayOption(intervalMs)
