package unnamed

import android.content.Intent

/**
 * Reports what happens to a fired alarm: its notification or full-screen page shown, tapped or
 * closed, and an alarm that could not be shown. The app is opened from an alarm with
 * key_from_alarm_notification = 1 (the notification) or 2 (the full-screen page) and the alarm
 * type in key_from_alarm_notification_type_id.
 */
object AlarmScheduler2 {

    fun isAlarmIntent(intent: Intent): Boolean = intent.getIntExtra("key_from_alarm_notification", 0) != 0

    /**
     * True when the app was opened from the full-screen alarm page.
     */
    fun isAlarmFlagged(intent: Intent): Boolean = intent.getIntExtra("key_from_alarm_notification", 0) == 2

    fun getAlarmType(intent: Intent): Int =
        intent.getIntExtra("key_from_alarm_notification_type_id", AlarmType.MORNING.code)

    fun applyAlarm(isFullScreen: Boolean, alarmType: Int) {
        onAlarmClicked(isFullScreen, alarmType)
    }

    fun onAlarmShown(isFullScreen: Boolean, alarmType: Int) {
        Analytics.logEvent("view_alarm_push", source(isFullScreen, alarmType))
    }

    fun onAlarmClicked(isFullScreen: Boolean, alarmType: Int) {
        Analytics.logEvent("click_alarm_push", source(isFullScreen, alarmType))
    }

    fun onAlarmClosed(isFullScreen: Boolean, alarmType: Int) {
        Analytics.logEvent("close_alarm_push", source(isFullScreen, alarmType))
    }

    /**
     * An alarm that fired but was not shown; reason 1 is a missing notification permission.
     */
    fun recordAlarmResult(reason: Int, alarmType: Int) {
        Analytics.logEvent("alarm_push_no", "$reason,$alarmType")
    }

    private fun source(isFullScreen: Boolean, alarmType: Int): String =
        (if (isFullScreen) "full_" else "notification_") + alarmType
}
