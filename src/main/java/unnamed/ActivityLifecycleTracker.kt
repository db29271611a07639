/*
 * Sends an analytics event when tracking starts, then schedules an account-state event that is
 * dropped if an activity is created first. The coroutine and a one-shot lifecycle callback share
 * scheduledJob, and whichever finishes first sets it back to null.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ActivityLifecycleTracker {
    /**
     * Pending account report; null once it has run or been cancelled.
     */
    private var scheduledJob: Job? = null

    fun startTracking(app: Application) {
        Analytics.track("i_activity")
        // Reports the account state unless an activity is created within two seconds
        scheduledJob = MainDispatcher.scope.launch(AppDispatchers.dispatcher()) {
            delay(2000)
            // Sends 2 when signed in and 1 otherwise.
            Analytics.track("i_account", if (AccountManager.isSignedIn()) 2 else 1)
            scheduledJob = null
        }
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(p0: Activity, p1: Bundle?) {
                scheduledJob?.let { job ->
                    job.cancel()
                    scheduledJob = null
                }

                // Removes the callback after the first creation, so later activities never reach
                // the cancel logic.
                app.unregisterActivityLifecycleCallbacks(this)
            }

            override fun onActivityResumed(p0: Activity) {
            }

            override fun onActivityDestroyed(p0: Activity) {
            }

            override fun onActivitySaveInstanceState(p0: Activity, p1: Bundle) {
            }

            override fun onActivityStarted(p0: Activity) {
            }

            override fun onActivityStopped(p0: Activity) {
            }

            override fun onActivityPaused(p0: Activity) {
            }
        })
    }
}
