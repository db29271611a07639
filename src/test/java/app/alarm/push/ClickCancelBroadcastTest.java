package app.alarm.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import unnamed.Analytics;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ClickCancelBroadcastTest {

    @Test
    public void cancelTapRemovesTheAlarmNotification() {
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel("alarm_channel", "Alarm_notification", NotificationManager.IMPORTANCE_HIGH));
        manager.notify(20023, new Notification.Builder(app, "alarm_channel").setSmallIcon(android.R.drawable.ic_lock_idle_alarm).build());
        assertEquals(1, shadowOf(manager).getAllNotifications().size());

        // The notification's cancel button sends this broadcast (AlarmNotificationBuilder), to the
        // receiver that the manifest declares.
        app.sendBroadcast(new Intent(app, ClickCancelBroadcast.class).putExtra("KEY_ALARM_ID", 2));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, shadowOf(manager).getAllNotifications().size());
        List<Analytics.Event> events = Analytics.INSTANCE.getEvents();
        Analytics.Event last = events.get(events.size() - 1);
        assertEquals("close_alarm_push", last.getName());
        assertEquals("notification_2", last.getParams().get(0));
    }
}
