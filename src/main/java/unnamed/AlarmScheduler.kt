/*
 * Turns stored alarms into system alarms, one per weekday, each identified by a request code built
 * from the alarm's type, AM flag, hour, minute and weekday. Setting and cancelling rebuild that
 * code the same way, so the PendingIntent made in cancelRequest matches the one made in
 * setExactAlarm. rescheduleAll reads all alarms from the database off the main thread and passes
 * them to scheduleAlarms, which sets enabled alarms and cancels disabled ones. The AlarmManager is
 * fetched on first use and cached in a shared field.
 */
package unnamed

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import com.blankj.utilcode.util.Utils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.alarm.db.AlarmDatabase
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.alarm.db.entity.AlarmEntity
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.alarm.receiver.AlarmReceiver

/**
 * 闹钟调度封装
 */
object AlarmScheduler {
	var alarmManager: AlarmManager? = null

	/**
	 * This label is only used in log text; unknown types give an empty label.
	 */
	private fun labelForType(type: Int) = when (type) {
		AlarmType.MORNING.value -> getStringRes(StringIds.instance.morningAlarmTitle())
		AlarmType.AIR.value -> getStringRes(StringIds.instance.airAlarmTitle())
		AlarmType.EVENING.value -> getStringRes(StringIds.instance.eveningAlarmTitle())
		else -> ""
	}

	/**
	 * Gives the full weekday name of the calendar's date, and is also only used for logging.
	 */
	private fun formatWeekday(calendar: Calendar, locale: Locale = Locale.getDefault()): String {
		val formatter = SimpleDateFormat("EEEE", locale)
		return formatter.format(calendar.time)
	}

	/**
	 * 重新设置所有闹钟
	 * 请求码=（type+(是上午？1:0)+h+min+星期X(1-7)）转换成int
	 */
	fun rescheduleAll(context: Context?) {
		// The database query runs on the IO dispatcher, and nothing is scheduled until
		// AlarmSettings reports the guide finished.
		CoroutineScope(Dispatchers.IO).launch {
			if (AlarmSettings.isClockGuideFinished()) {
				try {
					val database = AlarmDatabase.getDatabase(Utils.getApp())
					val alarmEntities = database.alarmDao().getAllAlarms()
					if (alarmEntities.isNotEmpty()) {
						scheduleAlarms(alarmEntities)
					}
				} catch (e: Exception) {
				}
			}
		}
	}

	fun scheduleAlarm(context: Context?, storedAlarm: AlarmEntity) {
		val matchingDay = storedAlarm.days
		if (matchingDay.isEmpty()) return
		for (daysItem in matchingDay) {
			val daysInt = daysItem.toInt()
			// Request code is the decimal digits of type, AM flag, two-digit hour, two-digit minute
			// and weekday joined and parsed. For example, type 1, AM, 7:30 on day 2 gives
			// "1"+"1"+"07"+"30"+"2" = 1107302. Cancelling must build the same code.
			val code = requestCode(storedAlarm, daysInt)
			// Any pending alarm under the same code is cancelled before it is set again.
			cancelAlarmForDay(Utils.getApp(), storedAlarm, daysInt)
			setExactAlarm(Utils.getApp(), storedAlarm, code, daysInt)
		}
	}

	fun updateAlarm(storedAlarm: AlarmEntity, oldAlarm: AlarmEntity?) {
		val context = Utils.getApp()
		if (oldAlarm != null) {
			Logger2.logAlarm("--取消闹钟旧的闹钟---")
			// The old alarm's own fields rebuild its codes; if its time or type changed, the new
			// codes differ, and the old alarms would otherwise stay pending.
			cancelAlarm(context, oldAlarm)
		}

		val matchingDay = storedAlarm.days
		if (matchingDay.isEmpty()) return
		for (daysItem in matchingDay) {
			val daysInt = daysItem.toInt()
			val code = requestCode(storedAlarm, daysInt)
			setExactAlarm(context!!, storedAlarm, code, daysInt)
		}
	}

	private fun setExactAlarm(
		context: Context, storedAlarm: AlarmEntity, code: Int, day: Int
	) {
		try {
			if (alarmManager == null) {
				alarmManager = (context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager)
			}
			//Android 12及以上才需要检查权限,否则无需检查
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
				// On Android 12 and later without exact-alarm permission, the settings screen for
				// that permission is opened and this call schedules nothing.
				if (alarmManager == null || !alarmManager!!.canScheduleExactAlarms()) {
					val intent = Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM)
					intent.setData(Uri.parse("package:" + context.packageName))
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
					context.startActivity(intent)

					Logger2.logAlarm("没有闹钟权限")
					return
				}
			}

			val hour = storedAlarm.hour
			val isAm = storedAlarm.isAm
			val alarmHour = TimeUtils.convertHour(isAm, hour)

			// 设置闹钟时间
			val calendar = Calendar.getInstance()
			calendar.set(Calendar.HOUR_OF_DAY, alarmHour)
			calendar.set(Calendar.MINUTE, storedAlarm.minute)
			calendar.set(Calendar.SECOND, 0)
			calendar.set(Calendar.MILLISECOND, 0)
			// DAY_OF_WEEK uses Calendar numbering (Sunday is 1, Saturday is 7) and moves the date
			// within the current week, so the result may lie in the past.
			calendar.set(Calendar.DAY_OF_WEEK, day)

			val now = System.currentTimeMillis()
			// A moment that has already passed moves one week ahead; for example, on a Wednesday
			// an alarm for Monday (day 2) at 07:30 lands on the next Monday.
			if (calendar.timeInMillis <= now) {
				calendar.add(Calendar.WEEK_OF_YEAR, 1)
			}

			val doTimeInMills = calendar.getTimeInMillis()
			val clockTime =
				DateFormatter.format(
					calendar.getTime(), "HH:mm"
				)

			Logger2.logAlarm("开启/更新闹钟：闹钟类型：${labelForType(storedAlarm.type.value)}；时间：$clockTime；对应星期：${formatWeekday(calendar)}")

			val intent = Intent(context, AlarmReceiver::class.java)
			// These extras give AlarmReceiver the type, trigger time, night flag and request code.
			intent.putExtra("KEY_ALARM_TYPE", storedAlarm.type.value)
			intent.putExtra("KEY_ALARM_TIME", doTimeInMills)
			intent.putExtra("KEY_ALARM_NIGHT", storedAlarm.isNight)
			intent.putExtra("KEY_ALARM_CODE", code)

			// FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent that has the
			// same code and receiver.
			val pendingIntent = PendingIntent.getBroadcast(
				context, code, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
			)

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
				if (alarmManager == null || !alarmManager!!.canScheduleExactAlarms()) {
					alarmManager?.setExactAndAllowWhileIdle(
						AlarmManager.RTC_WAKEUP, doTimeInMills, pendingIntent
					)
					return
				}
			}

			val dummyIntent = Intent()
			// AlarmClockInfo needs a show intent; here it wraps an empty Intent under the same
			// request code.
			val clockPendIntent = PendingIntent.getActivity(
				context, code, dummyIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
			)
			val clockInfo = AlarmManager.AlarmClockInfo(
				doTimeInMills, clockPendIntent
			)
			alarmManager?.setAlarmClock(clockInfo, pendingIntent)
		} catch (e: Exception) {
		}
	}


	/**
	 * An enabled alarm replaces prepared's alarms with its own; a disabled one has all of its
	 * weekday alarms cancelled.
	 */
	fun refreshAlarm(context: Context?, alarm: AlarmEntity, prepared: AlarmEntity?) {
		if (alarm.enabled) {
			updateAlarm(alarm, prepared)
		} else {
			cancelAlarm(Utils.getApp(), alarm)
		}
	}

	fun scheduleAlarms(alarms: List<AlarmEntity>) {
		if (alarms.isEmpty()) return

		for (storedAlarm in alarms) {
			if (storedAlarm.enabled) {
				scheduleAlarm(null, storedAlarm)
			} else {
				cancelAlarm(Utils.getApp(), storedAlarm)
			}
		}
	}

	/** The alarm's request code for one weekday; setting and cancelling build it the same way. */
	private fun requestCode(storedAlarm: AlarmEntity, day: Int): Int =
		("" + storedAlarm.type.value + (if (storedAlarm.isAm) 1 else 0) + storedAlarm.hour.toString().padStart(2, '0') + storedAlarm.minute.toString().padStart(2, '0') + day).toInt()

	private fun cancelAlarmForDay(context: Context, storedAlarm: AlarmEntity, day: Int) {
		val matchingDay = storedAlarm.days
		if (matchingDay.isEmpty()) return
		val code = requestCode(storedAlarm, day)
		cancelRequest(context, code)
	}


	fun cancelAlarm(context: Context?, storedAlarm: AlarmEntity) {
		val matchingDay = storedAlarm.days
		if (matchingDay.isEmpty()) return
		for (daysItem in matchingDay) {
			val daysInt = daysItem.toInt()
			val code = requestCode(storedAlarm, daysInt)
			cancelRequest(Utils.getApp(), code)
		}
	}

	/**
	 * 取消一个闹钟
	 */
	private fun cancelRequest(context: Context, code: Int) {
		try {
			if (alarmManager == null) {
				alarmManager = (context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager)
			}
			// Extras are left out because PendingIntent matching ignores them; the same receiver
			// class and request code find the alarm set by setExactAlarm.
			val intent = Intent(context, AlarmReceiver::class.java)
			val pendingIntent = PendingIntent.getBroadcast(
				context, code, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
			)
			alarmManager?.cancel(pendingIntent)
			Logger2.logAlarm("取消闹钟：requestCode= $code")
		} catch (e: Exception) {
		}
	}
}
