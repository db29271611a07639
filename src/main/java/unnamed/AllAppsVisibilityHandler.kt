/*
 * Turns all-apps transition progress into delayed show or hide callbacks on the main thread. Each
 * progress update cancels any pending message and then, only when progress is exactly 0 or at
 * least 1, posts a hide or show message 200 ms later. Steady end states therefore fire once, while
 * a bounce back within the delay cancels the earlier decision. Subclasses override
 * onShowHideChange to react, and destroy drops whatever is still queued.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log

abstract class AllAppsVisibilityHandler {
    private val WHAT_HIDE: Int = 1
    private val WHAT_SHOW: Int = 2
    private val DELAY_TIME = 200L
    private val mHandler: Handler

    open fun onShowHideChange(shouldShow: Boolean) {
        if (shouldShow) {
            Log.e("dev_test898983339", "show")
        } else {
            Log.e("dev_test898983339", "hide")
        }
    }

    init {
        mHandler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                when (msg.what) {
                    WHAT_SHOW -> {
                        onShowHideChange(true)
                    }
                    WHAT_HIDE -> {
                        onShowHideChange(false)
                    }
                }
            }
        }
    }

    fun destroy() {
        mHandler.removeMessages(WHAT_HIDE)
        mHandler.removeMessages(WHAT_SHOW)
    }

    fun onAllAppsTransition(progress: Float) {
        mHandler.removeMessages(WHAT_HIDE)
        mHandler.removeMessages(WHAT_SHOW)
        // Values strictly between 0 and 1 only cancel, so a transition that stops midway reports
        // nothing; for example 0.5 after a posted show leaves neither message pending.
        if (progress == 0.0f) {
            val message = mHandler.obtainMessage(WHAT_HIDE)
            mHandler.sendMessageDelayed(message, DELAY_TIME)
        } else if (progress >= 1.0f) {
            val message = mHandler.obtainMessage(WHAT_SHOW)
            mHandler.sendMessageDelayed(message, DELAY_TIME)
        }
    }

}
