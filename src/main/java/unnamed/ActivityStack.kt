/*
 * Keeps one process-wide list of live Activity instances, which callers register with add and
 * unregister with remove, and answers which activity types are currently present. getActivities
 * hands back that same list, so containsDmeActivity reads the same entries the other queries use.
 * finishAll walks a snapshot, so any removal that finishing triggers cannot disturb its loop.
 */
package unnamed

import android.app.Activity
import com.blankj.utilcode.util.Utils
import app.push.ui.activity.LockScreenPushActivity
import app.push.ui.activity.PushCardActivity

object ActivityStack {

    @JvmField
    val activities = mutableListOf<Activity>()

    @JvmStatic
    fun add(activity: Activity) {
        // Duplicates are ignored, so each instance appears at most once.
        if (activities.contains(activity)) return
        activities.add(activity)
    }

    @JvmStatic
    fun remove(activity: Activity) {
        if (activities.contains(activity)) {
            activities.remove(activity)
        }
    }

    @JvmStatic
    fun finishAll() {
        if (activities.isNotEmpty()) {
            // The copy keeps iteration stable if finish causes remove to change activities
            // mid-loop.
            val copy = mutableListOf<Activity>()
            copy.addAll(activities)
            copy.forEach {
                it.finish()
            }
        }
    }

    @JvmStatic
    fun trackExit() {
        NotificationHelper.cancelNotification(
            Utils.getApp(),
            1258
        )
    }

    @JvmStatic
    fun containsDmcActivity(): Boolean {
        activities.forEach {
            if (it is PushCardActivity) return true
        }
        return false
    }

    fun containsDmeActivity(): Boolean {
        getActivities().forEach {
            if (it is LockScreenPushActivity) return true
        }
        return false
    }

    fun getActivities(): List<Activity> {
        return activities
    }

    @JvmStatic
    fun hasActivityOf(activityClazz: Class<*>): Boolean {
        if (activities.isNotEmpty()) {
            activities.forEach {
                // Exact class match only: a subclass of activityClazz does not count.
                if (it::class.java == activityClazz) return true
            }
        }
        return false
    }
}
