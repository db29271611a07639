/*
 * Builds and posts a notification with custom remote views on a high-importance channel, leaving
 * its content, its views and optionally its small icon to subclasses. show gets the
 * NotificationManager, and build2 asks createBuilder for a configured builder, adds the ongoing
 * flag when needed and runs onBuilt. show then stores the result in notification and posts it
 * under notificationId. createBuilder registers the channel on every call, letting the subclass
 * adjust it first, then applies fixed settings before configureBuilder and the three view
 * factories.
 */
package unnamed

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

abstract class BaseNotification(
    val notificationId: Int,
    val channelId: String,
    val channelName: String,
    var ongoing: Boolean
) {
    /**
     * Holds the note last posted by show; null until show has run once.
     */
    var notification: Notification? = null

    fun isOngoing() = ongoing

    /**
     * Runs after the default channel settings are applied but before registration, so changes made
     * here reach the manager.
     */
    open fun onChannelCreated(context: Context, channel: NotificationChannel) {
        // Empty implementation, subclasses can override to customize the channel.
    }

    // Key function: build Notification
    fun build2(context: Context, manager: NotificationManager): Notification {
        val builder = createBuilder(context, manager)
        val note = builder.build()

        if (ongoing) {
            // Sets the flag on the built object as well, after the builder's own setOngoing.
            note.flags = note.flags or NotificationCompat.FLAG_ONGOING_EVENT
        }

        // Runs after the flags are final and before the note is returned for posting.
        onBuilt(context, note)
        return note
    }

    open fun onBuilt(context: Context, notification: Notification) {
        // Empty implementation, subclasses can override
    }

    fun createBuilder(context: Context, manager: NotificationManager): NotificationCompat.Builder {
        // A new channel object is created and registered with the manager on every build.
        val channel = createNotificationChannel(channelId, channelName)
        onChannelCreated(context, channel)
        manager.createNotificationChannel(channel)

        val builder = NotificationCompat.Builder(context, channel.id)

        // Priority
        try {
            // Any exception from setting the priority is swallowed, so the build continues.
            builder.setPriority(NotificationCompat.PRIORITY_MAX)
        } catch (e: Exception) {
            // ignore
        }

        // Small icon
        try {
            // A null id falls back to the application icon; any throwable is swallowed, which
            // leaves the builder without a small icon.
            val iconId = getSmallIconResId()
            if (null == iconId) {
                builder.setSmallIcon(context.applicationInfo.icon)
            } else {
                builder.setSmallIcon(iconId)
            }
        } catch (t: Throwable) {
            // ignore
        }

        // Ongoing notification
        if (ongoing) {
            // These three settings apply only to ongoing notifications; setOnlyAlertOnce keeps
            // later updates under the same id from alerting again.
            builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            builder.setOnlyAlertOnce(true)
            builder.setOngoing(true)
        }

        // Custom configuration
        configureBuilder(context, builder)

        // Set remote views
        builder.setCustomContentView(createContentView(context))

        // The big and heads-up views are optional, and a null leaves that slot unset.
        createBigContentView(context)?.let {
            builder.setCustomBigContentView(it)
        }
        createHeadsUpView(context)?.let {
            builder.setCustomHeadsUpContentView(it)
        }
        return builder
    }

    fun createNotificationChannel(
        channelId: String,
        channelName: String,
        importance: Int = NotificationManager.IMPORTANCE_HIGH
    ): NotificationChannel {
        val channel = NotificationChannel(channelId, channelName, importance)
        // The channel bypasses Do Not Disturb, shows a blue light, stays private on the lock
        // screen, and shows no badge and no vibration.
        channel.setBypassDnd(true)
        channel.lightColor = Color.BLUE
        channel.enableLights(true)
        channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        channel.setShowBadge(false)
        channel.enableVibration(false)
        return channel
    }

    /**
     * Subclasses may return a drawable id here; null selects the application icon.
     */
    open fun getSmallIconResId(): Int? = null

    abstract fun configureBuilder(context: Context, builder: NotificationCompat.Builder)

    abstract fun createContentView(context: Context): RemoteViews?

    abstract fun createBigContentView(context: Context): RemoteViews?

    abstract fun createHeadsUpView(context: Context): RemoteViews?

    fun createRemoteViews(context: Context, layoutId: Int): RemoteViews {
        return RemoteViews(context.packageName, layoutId)
    }

    open fun getPendingIntentFlags(): Int {
        // From Android 12 (S) on, a PendingIntent must state its mutability, so FLAG_IMMUTABLE is
        // added there.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
    }

    fun createPendingIntent(context: Context, requestCode: Int, intent: Intent): PendingIntent {
        // Both helpers see the intent before it is wrapped, so anything they put on it goes into
        // the PendingIntent.
        NotificationHelper.restoreNotificationExtras(intent, notificationId, isFromNotification = true)
        NotificationHelper.setResident(intent, ongoing)
        return PendingIntent.getActivity(context, requestCode, intent, getPendingIntentFlags())
    }

    open fun show(context: Context) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val built = build2(context, manager)
        notification = built
        manager.notify(notificationId, built)
    }
}
