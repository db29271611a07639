package unnamed

import android.view.View

/**
 * Passes on one click out of a burst. With [canEmitImmediately] the first click of a burst goes
 * through at once and the rest within [timeoutInMillis] are dropped; without it, the last click goes
 * through once [timeoutInMillis] has passed with no other click.
 */
abstract class DebouncedClickListener(
    private val canEmitImmediately: Boolean,
    private val timeoutInMillis: Long
) : View.OnClickListener {

    private var lastClickAt = 0L
    private var pending: Runnable? = null

    abstract fun onDebouncedClick(v: View)

    override fun onClick(v: View) {
        if (canEmitImmediately) {
            val now = android.os.SystemClock.elapsedRealtime()
            if (lastClickAt == 0L || now - lastClickAt >= timeoutInMillis) {
                lastClickAt = now
                onDebouncedClick(v)
            }
            return
        }
        pending?.let { v.removeCallbacks(it) }
        pending = Runnable { onDebouncedClick(v) }.also { v.postDelayed(it, timeoutInMillis) }
    }
}
