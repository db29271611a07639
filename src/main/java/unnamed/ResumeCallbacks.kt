package unnamed

import android.app.Activity

class ResumeCallbacks(private val listener: ResumeListener?) : ActivityLifecycleAdapter() {

    override fun onActivityPostResumed(activity: Activity) {
        // Reports event code 22 once the activity has resumed.
        listener?.onEvent(22)
    }
}
