package app.alarm.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import unnamed.AlarmScheduler2
import unnamed.AlarmType
import unnamed.NotificationHelper

/**
 * The cancel button of the alarm notification (AlarmNotificationBuilder): removes the
 * notification.
 */
class ClickCancelBroadcast : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val alarmId = intent.getIntExtra("KEY_ALARM_ID", AlarmType.MORNING.id)
        NotificationHelper.cancelNotification(context, 20023)
        AlarmScheduler2.onAlarmClosed(false, alarmId)
    }
}
