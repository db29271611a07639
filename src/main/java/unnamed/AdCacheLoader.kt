package unnamed

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/**
 * The splash's wait for its ad: the page's next step ([onReady]'s action) runs when the ad is not
 * on screen within [timeoutMillis] (by default the config's splash seconds), or when the page
 * resumes after the ad was shown; it runs at most once per [onReady], and not after the page is
 * destroyed. [name] is its name in the logs.
 */
class AdCacheLoader(val name: String, lifecycle: Lifecycle, timeoutMillis: Long?) {
    private val handler = Handler(Looper.getMainLooper())
    private val timeout = timeoutMillis ?: ConfigHolder.get().getSplashSeconds() * 1000L
    private var action: Runnable? = null
    private var visible = false
    private val expire = Runnable { if (!visible) fire() }

    init {
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) onDismissed()
        })
    }

    fun onReady(action: Runnable) {
        this.action = action
        visible = false
        handler.removeCallbacks(expire)
        handler.postDelayed(expire, timeout)
    }

    fun setVisible(visible: Boolean) {
        this.visible = visible
        if (visible) handler.removeCallbacks(expire)
    }

    /** The ad closed: its own callback goes on, so the wait ends. */
    fun onDismissed() {
        visible = false
        action = null
        handler.removeCallbacks(expire)
    }

    /** The page is back on top; an ad that was shown is gone without its callback, so go on. */
    fun resume() {
        if (visible) {
            visible = false
            fire()
        }
    }

    private fun fire() {
        val next = action ?: return
        action = null
        handler.removeCallbacks(expire)
        android.util.Log.i("AdCacheLoader", "[$name] go on")
        next.run()
    }
}
