/*
 * Builds broadcast receivers that listen for ACTION_CLOSE_SYSTEM_DIALOGS and turn its reason extra
 * into home-key events. The three builders differ only in whether the receiver is tied to an
 * Application, a Fragment or an Activity. Each one configures its filter through setupFilter and
 * routes every intent to dispatchHomeKeyIntent. The dispatcher logs each reason, maps "homekey" to
 * action 1 and "recentapps" to action 2, and calls the optional callback. Any other reason is only
 * logged.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import lifecycle.receivers.util.LifecycleBroadcastReceiver
import unnamed.DebugLog3.logChunked

object HomeKeyReceiver {

    /**
     * Receives ACTION_HOME_KEY (1) or ACTION_RECENT_APPS (2), and no other value is passed by this
     * object.
     */
    interface HomeKeyCallback {
        fun onHomeKeyEvent(action: Int)
    }

    fun buildApplicationReceiver(
        application: Application,
        callback: HomeKeyCallback?,
        reportTracker: DelayOption?
    ): LifecycleBroadcastReceiver {
        // The context argument of the callback is unused, and only the intent is dispatched.
        return LifecycleBroadcastReceiver()
            .configureFilter { filter ->
                setupFilter(filter)
            }
            .setCallback { context: Context, intent: Intent ->
                dispatchHomeKeyIntent(intent, callback, reportTracker)
            }
            .attachToApplication(application)
    }

    fun buildFragmentReceiver(
        fragment: Fragment,
        callback: HomeKeyCallback?,
        reportTracker: DelayOption?
    ): LifecycleBroadcastReceiver {
        return LifecycleBroadcastReceiver()
            .configureFilter { filter ->
                setupFilter(filter)
            }
            .setCallback { context: Context, intent: Intent ->
                dispatchHomeKeyIntent(intent, callback, reportTracker)
            }
            .attachToFragment(fragment)
    }

    fun buildActivityReceiver(
        activity: FragmentActivity,
        callback: HomeKeyCallback?,
        reportTracker: DelayOption?
    ): LifecycleBroadcastReceiver {
        return LifecycleBroadcastReceiver()
            .configureFilter { filter ->
                setupFilter(filter)
            }
            .setCallback { context: Context, intent: Intent ->
                dispatchHomeKeyIntent(intent, callback, reportTracker)
            }
            .attachToActivity(activity)
    }

    fun setupFilter(filter: IntentFilter) {
        // The priority of 999 only affects ordering among receivers of an ordered broadcast.
        filter.priority = 999
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
    }

    fun dispatchHomeKeyIntent(intent: Intent, callback: HomeKeyCallback?, reportTracker: DelayOption?) {
        val action = intent.action
        if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS == action) {
            // A missing extra gives null, which matches neither constant, so the intent is only
            // logged.
            val reason = intent.getStringExtra("reason")
            logChunked("HomeReceiver") {
                append("reason: $reason")
            }

            if (SYSTEM_HOME_KEY == reason) {
                logChunked("HomeReceiver") {
                    append(SYSTEM_HOME_KEY)
                }
                // Without a tracker the home key is always reported; otherwise only when it allows it
                callback?.let {
                    if (reportTracker == null) {
                        it.onHomeKeyEvent(ACTION_HOME_KEY)
                    } else {
                        if (reportTracker.isEnabled) {
                            it.onHomeKeyEvent(ACTION_HOME_KEY)
                        }
                    }
                }
            } else if (SYSTEM_RECENT_APPS == reason) {
                logChunked("HomeReceiver") {
                    append("long press home key or activity switch")
                }

                callback?.let {
                    it.onHomeKeyEvent(ACTION_RECENT_APPS)
                }
            }
        }
    }

    private const val ACTION_HOME_KEY = 1
    private const val ACTION_RECENT_APPS = 2
    private const val SYSTEM_HOME_KEY = "homekey"
    private const val SYSTEM_RECENT_APPS = "recentapps"
}
