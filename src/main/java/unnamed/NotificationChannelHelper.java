/*
 * Registers a notification channel from string resources on API 26 (O) and above. On older
 * versions, where channels don't exist, it does nothing.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;

public abstract class NotificationChannelHelper {
    public static void createChannel(
            Context context,
            String channelId,
            int channelNameResourceId,
            int channelDescriptionResourceId,
            int channelImportance) {
        if (Util.SDK_INT >= Build.VERSION_CODES.O) {
            // checkNotNull fails fast if the notification service is unavailable, rather than
            // failing later with a bare null dereference.
            NotificationManager notificationManager =
                    Assertions.checkNotNull(
                            (NotificationManager)
                                    context.getSystemService(Context.NOTIFICATION_SERVICE));
            NotificationChannel channel =
                    new NotificationChannel(
                            channelId, context.getString(channelNameResourceId), channelImportance);
            // A zero resource ID means "no description", since 0 is never a valid resource ID. The
            // channel is then created without one.
            if (channelDescriptionResourceId != 0) {
                channel.setDescription(context.getString(channelDescriptionResourceId));
            }
            // If a channel with this ID already exists, the system updates its name and
            // description but keeps the importance it already has.
            notificationManager.createNotificationChannel(channel);
        }
    }
}
