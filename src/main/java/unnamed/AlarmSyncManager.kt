/*
 * Restores the reminder notification for one enabled alarm, but only when the app is not alive and
 * notification permission is granted. scheduleAlarm applies a one-minute cooldown stored in the
 * "sync_sp" store. It then launches a coroutine that loads alarms through the database-backed
 * repository and passes the enabled ones to chooseAlarm. chooseAlarm picks one alarm and drops it
 * if it matches the last shown alarm code. Each early exit reports a distinct numbered
 * "alarm_bu_no" event.
 */
package unnamed

import android.util.Log
import com.blankj.utilcode.util.Utils
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.alarm.db.AlarmDatabase
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.alarm.db.entity.AlarmEntity
import java.util.Calendar
import kotlin.math.abs

/**
 * Alarm sync manager: picks the most recent enabled alarm and restores its reminder notification.
 */
object AlarmSyncManager {

    private val repository by lazy { createRepository() }
    private val syncPrefs: KeyValueStore by lazy { createSyncPrefs() }

    private var lastSyncMillis: Long
        get() = syncPrefs.getLong("last_sync_millis", 0)
        set(value) {
            syncPrefs.putLong("last_sync_millis", value, true)
        }

    fun scheduleAlarm(appAlive: Boolean) {
        Logger3.logDebug("[sync_push]", "------sync add alarm")

        // Cooldown check
        val now = System.currentTimeMillis()
        val lastSpan = abs(TimeUtils.diffSeconds(lastSyncMillis, 1000))
        // A call within 61 seconds of the stored time returns before the timestamp is rewritten,
        // so repeated calls do not push the cooldown further out.
        if (abs(lastSpan) < 60 + 1) {
            Logger3.logDebug("[sync_push]", "lastSpan= $lastSpan, last time the interval is small and 1m")
            ErrorReporter.report("alarm_bu_no", 4)
            return
        }
        // The time is saved before the appAlive and permission checks, so a call rejected by those
        // checks still starts a new cooldown.
        lastSyncMillis = now

        if (appAlive) {
            ErrorReporter.report("alarm_bu_no", 1)
            return
        }
        if (!NotificationPermission.isNotificationPermissionGranted) {
            ErrorReporter.report("alarm_bu_no", 2)
            return
        }
        CoroutineLauncher.launch(MainDispatcher.scope) {
            // Only enabled alarms reach chooseAlarm, and the notification is built only when it
            // returns a non-null alarm.
            val alarms = repository.fetchAlarms().filter { it.enabled }
            chooseAlarm(alarms)?.also { alarm ->
                AlarmNotificationBuilder().buildNotification(
                    Utils.getApp(), alarm.type.code,
                    System.currentTimeMillis(), alarm.isNight,
                    reschedule = true, shouldNotify = true
                )
                ErrorReporter.report("alarm_bu")
                Log.d("DGG", "The alarm reminder is missing. Restarting the alarm reminder now.")
            }
        }

    }

    private fun createRepository(): AlarmRepository {
        return AlarmRepository(AlarmDatabase.getDatabase(Utils.getApp()).alarmDao())
    }

    private fun createSyncPrefs(): KeyValueStore {
        return KeyValueStore.create("sync_sp")
    }

    /**
     * Converts the stored 12-hour time to minutes of the day, e.g. a PM alarm at hour 7, minute 30
     * gives (7+12)*60+30 = 1170.
     */
    private val AlarmEntity.alarmMinutesOfDay get() = (if (isAm) hour else (hour + 12)) * 60 + minute
    /**
     * The digits are joined as text and then parsed, e.g. type code 2, AM, hour 7, minute 5 and
     * day-of-week 3 give "21753". Because the day is included, the same alarm gets a new code on
     * another day.
     */
    private val AlarmEntity.alarmCode: Int
        get() =
            ("" + type.code +
                    (if (isAm) 1 else 0) +
                    hour + minute + Calendar.getInstance()[Calendar.DAY_OF_WEEK]).toInt()

    var lastShownAlarmCode: Int
        get() = syncPrefs.getInt("last_show_alarm_code", -1)
        set(value) {
            syncPrefs.putInt("last_show_alarm_code", value, true)
        }

    private fun chooseAlarm(alarms: List<AlarmEntity>): AlarmEntity? {
        if (alarms.isEmpty()) {
            ErrorReporter.report("alarm_bu_no", 3)
            return null
        }
        // A single alarm is returned whatever its time.
        return if (alarms.size == 1) {
            alarms[0]
        } else {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = System.currentTimeMillis()
            val minutesOfDay = calendar[Calendar.HOUR_OF_DAY] * 60 + calendar[Calendar.MINUTE]
            // At 08:00 (480), alarms at 420 and 1170 give 420. At 06:00 (360) neither has passed,
            // so the latest one, 1170, is chosen.
            val nearPastAlarms = alarms.filter { it.alarmMinutesOfDay <= minutesOfDay }
            if (nearPastAlarms.isNotEmpty()) {
                nearPastAlarms.minBy { minutesOfDay - it.alarmMinutesOfDay }
            } else {
                alarms.maxBy { it.alarmMinutesOfDay }
            }
        }.also { ret ->
            Logger3.logDebug("[sync_push]", "recent alarm clock：AM:${ret?.isAm},hour=${ret?.hour},minute=${ret?.minute}")
            ret?.also {
                val alarmCode = it.alarmCode
                // An alarm whose code was already shown is rejected; otherwise its code is saved
                // as the last shown one.
                if (lastShownAlarmCode == alarmCode) {
                    ErrorReporter.report("alarm_bu_no", 5)
                    return null
                }
                lastShownAlarmCode = alarmCode
            } ?: run {
                ErrorReporter.report("alarm_bu_no", 6)
                return null
            }
        }
    }

}
