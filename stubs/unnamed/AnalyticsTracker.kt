// Stand-in for the in-house ad SDK's session analytics (no file of it is in the project): the
// session events that ActivityLifecycleObserver reports (first activity, session resume, resume,
// foreground, background, elapsed time) are recorded on the device, in order. Nothing is sent.
package unnamed

import android.app.Activity

object AnalyticsTracker {
    val events = mutableListOf<String>()

    @Synchronized private fun record(event: String) { events.add(event) }

    fun trackFirstActivity() = record("first_activity")
    fun trackSessionResume() = record("session_resume")
    fun trackResume(activity: Activity) = record("resume " + activity.javaClass.name)
    fun trackForeground(activity: Activity) = record("foreground " + activity.javaClass.name)
    fun trackBackground(activity: Activity) = record("background " + activity.javaClass.name)
    fun trackElapsed(elapsedMillis: Long) = record("elapsed $elapsedMillis")
}
