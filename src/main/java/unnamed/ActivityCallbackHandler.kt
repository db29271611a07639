package unnamed

import android.app.Activity
import android.os.Build

/**
 * Reports an activity's resume (code 22) to the tracking SDK's listener on Android before 10, where
 * [ResumeCallbacks]' post-resume callback is not called.
 */
class ActivityCallbackHandler(private val listener: ResumeListener?) : ActivityLifecycleAdapter() {
    override fun onActivityResumed(activity: Activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) listener?.onEvent(22)
    }
}

/** The tracking SDK's on-screen debug overlay; it shows nothing here. */
class OverlayDisplayWindow : ActivityLifecycleAdapter()
