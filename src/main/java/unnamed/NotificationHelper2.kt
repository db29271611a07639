/*
 * Shows alarm notifications. When notification permission is missing it skips the notification,
 * logs the reason and records result 1 for the alarm. Otherwise it removes notification 20023,
 * builds the alarm notification and remembers the alarm code.
 */
package unnamed

import android.app.Application
import android.content.Context
import com.blankj.utilcode.util.Utils

/**
 * 通知栏展示工具类
 */
object NotificationHelper2 {

    fun showNotification(context: Context, alarmId: Int, time: Long, isDragonEgg: Boolean, alarmCode: Int) {
        try {
            val app: Application = Utils.getApp()
            // Notification 20023 is removed before the new one is built.
            NotificationHelper.cancelNotification(app, 20023)
            AlarmNotificationBuilder().buildNotification(context, alarmId, time, isDragonEgg, true, true)
            // This is reached only if building did not throw, so lastShownAlarmCode changes only
            // after a successful build.
            AlarmSyncManager.lastShownAlarmCode = alarmCode
        } catch (e: Exception) {
            // Errors are reported as "start_noty_err_alarm" with the exception message and are not
            // rethrown.
            Analytics.logEvent("start_noty_err_alarm", e.message.toString())
            e.printStackTrace()

        }
    }

    /**
     * 有通知权限时展示闹钟通知，否则不展示
     */
    fun buildNotification(context: Context, alarmId: Int, time: Long, isDragonEgg: Boolean, alarmCode: Int){
        if(!NotificationPermissionHelper.isNotificationPermissionGranted){
            DebugLog3.logPush {
                it.append("")
                it.append("")
                it.append("没有通知权限，不展示闹钟通知")
            }
            AlarmScheduler2.recordAlarmResult(1, alarmId)
            return
        }
        showNotification(context, alarmId, time, isDragonEgg, alarmCode)
    }

    /**
     * Only cancels notification 20023, and any exception is swallowed.
     */
    fun ensureAlarmSetup(){
        try {
            val app: Application = Utils.getApp()
            NotificationHelper.cancelNotification(app, 20023)
        }catch (e: Exception){
        }
    }
}
