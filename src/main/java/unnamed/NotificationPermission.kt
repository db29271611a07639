/*
 * Notification and lock-screen helpers. They cover API-level checks for the notification
 * permission, an intent that opens the app's notification settings screen, a test of whether the
 * current time falls inside an "HH:mm,HH:mm" window, and a keyguard query. The members work
 * independently. Only isInTimeRange calls back into appendPushParseError, which it uses to log a
 * malformed window through AppHolder.
 */
package unnamed

import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import com.hjq.permissions.XXPermissions
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import com.blankj.utilcode.util.Utils

object NotificationPermission {

    @JvmStatic
    val isFeatureDisabled: Boolean
        get() = false

    @JvmStatic
    val needsLegacyPermission: Boolean
        get() = isFeatureDisabled || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q

    @JvmStatic
    val isNotificationPermissionGranted: Boolean
        get() =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                XXPermissions.isGranted(
                    Utils.getApp(),
                    "android.permission.POST_NOTIFICATIONS"
                )
            } else true

    @JvmStatic
    fun appendPushParseError(sb: StringBuilder) {
        sb.append("推送下发时间解析异常")
    }

    fun isSupported(context: Context): Boolean {
        return true
    }

    fun openNotificationSettings(context: Context, addTask: Boolean = false) {
        val intent = Intent()
        intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        // NEW_TASK is required when the context is not an Activity, such as an application or
        // service context.
        if (addTask) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        context.startActivity(intent)
    }

    @Throws(ParseException::class)
    fun isInTimeRange(timeRange: String): Boolean {
        val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
        val current = Calendar.getInstance()
        val parts = timeRange.split(",")
        if (parts.size != 2) {
            AppHolder.logWithAppender("推送时间段") {
                appendPushParseError(it)
            }
            return false
        }
        // Parsing with "HH:mm" yields a date on the epoch day, so the year and day of year are
        // overwritten below before comparing; unparsable text throws ParseException.
        val startTime = Calendar.getInstance().apply { time = sdf.parse(parts[0]) as Date }
        val endTime = Calendar.getInstance().apply { time = sdf.parse(parts[1]) as Date }

        //确保 时/分/秒/毫秒 精度一致
        startTime.set(Calendar.SECOND,0)
        startTime.set(Calendar.MILLISECOND,0)
        endTime.set(Calendar.SECOND,0)
        endTime.set(Calendar.MILLISECOND,0)
        // 强制日期对齐当前（确保比较的是时分）
        startTime.set(Calendar.YEAR, current.get(Calendar.YEAR))
        startTime.set(Calendar.DAY_OF_YEAR, current.get(Calendar.DAY_OF_YEAR))
        endTime.set(Calendar.YEAR, current.get(Calendar.YEAR))
        endTime.set(Calendar.DAY_OF_YEAR, current.get(Calendar.DAY_OF_YEAR))
        // Both bounds are exclusive: for "08:00,22:00" at 12:30 this returns true, but at exactly
        // 08:00:00.000 it returns false.
        return current.after(startTime) && current.before(endTime)
    }

    fun isKeyguardLocked(context: Context): Boolean {
        val keyguardManager =
            context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager?
                ?: return false
        return keyguardManager.inKeyguardRestrictedInputMode()
    }


}
