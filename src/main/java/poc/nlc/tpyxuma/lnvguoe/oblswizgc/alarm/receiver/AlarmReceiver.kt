package poc.nlc.tpyxuma.lnvguoe.oblswizgc.alarm.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import unnamed.AlarmScheduler
import unnamed.AlarmType
import unnamed.NotificationHelper2

/**
 * Receives the alarms that AlarmScheduler sets: posts the alarm notification (with its
 * full-screen page) and sets the repeating alarms again, since each one is set only for its next
 * weekday.
 */
class AlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val alarmType = intent.getIntExtra("KEY_ALARM_TYPE", AlarmType.MORNING.code)
        val alarmTime = intent.getLongExtra("KEY_ALARM_TIME", System.currentTimeMillis())
        val isNight = intent.getBooleanExtra("KEY_ALARM_NIGHT", false)
        val alarmCode = intent.getIntExtra("KEY_ALARM_CODE", 0)
        NotificationHelper2.buildNotification(context, alarmType, alarmTime, isNight, alarmCode)
        AlarmScheduler.rescheduleAll(context)
    }
}
