package unnamed

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** Whether the user lets this app post notifications. */
class NotificationChecker {
    fun isNotificationEnabled(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    companion object {
        @JvmStatic
        val instance = NotificationChecker()
    }
}
