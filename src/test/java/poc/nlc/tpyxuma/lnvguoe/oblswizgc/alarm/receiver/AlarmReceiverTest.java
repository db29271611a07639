package poc.nlc.tpyxuma.lnvguoe.oblswizgc.alarm.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import app.alarm.push.AlarmFullScreenActivity;
import com.zalriren.SplashActivity;
import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import com.blankj.utilcode.util.Utils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import unnamed.AlarmType;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AlarmReceiverTest {

    @Test
    public void firedAlarmPostsItsNotificationWhoseFullScreenPageOpens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        NotificationManager manager = app.getSystemService(NotificationManager.class);

        // The broadcast that AlarmScheduler's alarm sends for an evening reminder.
        app.sendBroadcast(new Intent(app, AlarmReceiver.class)
                .putExtra("KEY_ALARM_TYPE", AlarmType.EVENING.getCode())
                .putExtra("KEY_ALARM_TIME", System.currentTimeMillis())
                .putExtra("KEY_ALARM_NIGHT", true)
                .putExtra("KEY_ALARM_CODE", 2051002));
        shadowOf(Looper.getMainLooper()).idle();

        Notification notification = shadowOf(manager).getNotification(20023);
        assertNotNull(notification);
        assertNotNull(notification.fullScreenIntent);
        Intent page = shadowOf(notification.fullScreenIntent).getSavedIntent();
        assertEquals(AlarmFullScreenActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(AlarmType.EVENING.getCode(), page.getIntExtra("KEY_ALARM_ID", -1));

        // The full-screen intent opens the alarm page, and its button opens the app.
        notification.fullScreenIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(AlarmFullScreenActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(AlarmType.EVENING.getCode(), started.getIntExtra("KEY_ALARM_ID", -1));
        ActivityController<AlarmFullScreenActivity> page2 = Robolectric.buildActivity(AlarmFullScreenActivity.class, started).setup();
        // A second alarm reaches the open page; its button then reports that alarm.
        page2.newIntent(new Intent(started).putExtra("KEY_ALARM_ID", AlarmType.AIR.getCode()));
        AlarmFullScreenActivity alarm = page2.get();
        alarm.requireBinding().ivBtnLockAlarm.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent launch = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        assertEquals(2, launch.getIntExtra("key_from_alarm_notification", 0));
        assertEquals(AlarmType.AIR.getCode(), launch.getIntExtra("key_from_alarm_notification_type_id", -1));
    }
}
