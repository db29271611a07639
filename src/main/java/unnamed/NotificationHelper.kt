/*
 * Reads and writes notification flags as Intent extras under fixed string keys, and cancels
 * notifications through the system NotificationManager. The id getter and cancelFromIntent share
 * -1 as the "no id" value. Every boolean getter returns false when its extra is absent.
 */
package unnamed

import android.app.NotificationManager
import android.content.Context
import android.content.Intent

object NotificationHelper {
    fun getNotificationId(data: Intent): Int = data.getIntExtra("notification_id", -1)

    fun setNotificationId(data: Intent, notificationId: Int) {
        data.putExtra("notification_id", notificationId)
    }

    @JvmStatic
    fun isResident(data: Intent): Boolean = data.getBooleanExtra("is_resident", false)

    fun setResident(data: Intent, isResident: Boolean) {
        data.putExtra("is_resident", isResident)
    }

    /**
     * No setter for this key exists here; the flag is only read.
     */
    fun isClickCancel(data: Intent): Boolean = data.getBooleanExtra("click_cancel", false)


    fun isFromNotification(data: Intent): Boolean = data.getBooleanExtra("is_from_notification", false)

    fun setFromNotification(data: Intent, isFromNotification: Boolean) {
        data.putExtra("is_from_notification", isFromNotification)
    }

    fun restoreNotificationExtras(data: Intent, notificationId: Int, isFromNotification: Boolean) {
        setNotificationId(data, notificationId)
        setFromNotification(data, isFromNotification)
    }

    fun getNotificationManager(context: Context): NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    fun cancelNotification(context: Context, notificationId: Int) {
        getNotificationManager(context).cancel(notificationId)
    }

    fun cancelFromIntent(context: Context, data: Intent) {
        val id = getNotificationId(data)
        // -1 is the getter's default, meaning no id was stored, so nothing is cancelled.
        if (id == -1) {
            return
        }
        getNotificationManager(context).cancel(id)
    }


}
