package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.Settings
import com.blankj.utilcode.util.ActivityUtils

/**
 * What the ad layer and the launcher-guide module reach the app through: its clock, the
 * default-home state, and in [Keys] the event sources and trackers and the pages they open.
 */
object AdConfig3 {

    @JvmStatic
    val keys: Keys get() = Keys

    @JvmStatic
    fun currentTimeMillis(): Long = System.currentTimeMillis()

    /** 1 when the app is the default home, 2 when not. */
    @JvmStatic
    fun defaultHomeState(): Int = if (LaunchChecker.isDefaultHome()) 1 else 2

    /** Opens a page with a scene code; the answer is 0 when it opened, 1 when it could not. */
    fun interface PageOpener {
        fun open(activity: Activity, code: Int, extras: Intent): Int

        fun startForResult(activity: Activity, code: Int, extras: Intent): Int = open(activity, code, extras)
    }

    /** Events with counts and times, recorded by [Analytics]. */
    object Tracker {
        fun logEvent(name: String, vararg params: Any?) = Analytics.logEvent(name, *params)

        fun trackAction(name: String, value: Int) = Analytics.logEvent(name, value)

        fun trackTimes(name: String, time: Long, times: Int, extList: List<Pair<String?, Any?>> = emptyList()) =
            Analytics.logEvent(name, time, times, *extList.map { "${it.first}=${it.second}" }.toTypedArray())
    }

    object Keys {
        @JvmStatic fun analytics(): Analytics = Analytics
        @JvmStatic fun eventKey(): Analytics = Analytics
        @JvmStatic fun pageKey(): Analytics = Analytics
        @JvmStatic fun key(): Analytics = Analytics
        @JvmStatic fun tracker(): Tracker = Tracker

        /** The app's own entry (the launch intent with the scene code). */
        @JvmStatic fun navigator(): PageOpener = PageOpener { activity, code, extras -> openApp(activity, code, extras) }
        @JvmStatic fun resultHelper(): PageOpener = navigator()
        @JvmStatic fun coreLauncher(): PageOpener = navigator()

        /** The system's page for choosing the home app. */
        @JvmStatic fun homeSettingsLauncher(): PageOpener = PageOpener { activity, _, extras ->
            start(activity, Intent(Settings.ACTION_HOME_SETTINGS).putExtras(extras))
        }

        /** Leaves to the home screen. */
        @JvmStatic fun router(): Router = Router

        /** Whether the guide's host page is still alive to show it. */
        @JvmStatic fun guideChecker(): GuideChecker = GuideChecker

        @JvmStatic fun activityProvider(): ActivityProvider = ActivityProvider

        private fun openApp(activity: Activity, code: Int, extras: Intent): Int =
            try {
                IntentFactory.open(activity, code, extras)
                0
            } catch (e: Exception) {
                1
            }

        private fun start(activity: Activity, intent: Intent): Int =
            try {
                activity.startActivity(intent)
                0
            } catch (e: Exception) {
                1
            }
    }

    object Router {
        fun exit() {
            ActivityUtils.startHomeActivity()
        }
    }

    object GuideChecker {
        fun check(context: Context): Boolean =
            context !is Activity || ActivityUtils.isActivityAlive(context)
    }

    object ActivityProvider {
        fun currentActivity(): Activity = ActivityUtils.getTopActivity()
    }
}
