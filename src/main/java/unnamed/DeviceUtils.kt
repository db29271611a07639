/*
 * Small device helpers: a notification-permission check, a date formatter using the default
 * locale, and a flag fixed to false.
 */
package unnamed

import android.os.Build
import com.blankj.utilcode.util.Utils
import com.hjq.permissions.XXPermissions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DeviceUtils {

    @JvmStatic
    fun canPostNotifications(): Boolean {
        // Before Android 13 (TIRAMISU) no runtime grant is needed, so the check passes without
        // asking XXPermissions.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                || XXPermissions.isGranted(Utils.getApp(), "android.permission.POST_NOTIFICATIONS")
    }

    @JvmStatic
    fun formatDate(time: Long): String {
        return SimpleDateFormat("", Locale.getDefault()).format(Date(time))
    }

    @JvmStatic
    fun isEnabled(): Boolean {
        return false
    }
}
