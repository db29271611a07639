package app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import com.blankj.utilcode.util.Utils;
import java.time.Duration;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.alarm.db.AlarmDatabase;
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.alarm.db.entity.AlarmEntity;
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.alarm.receiver.AlarmReceiver;
import unnamed.AlarmScheduler;
import unnamed.AlarmType;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AlarmSettingActivityTest {

    @Test
    public void savedAlarmIsStoredAndSetInAlarmManagerAndSwitchingItOffCancelsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        AlarmManager alarmManager = app.getSystemService(AlarmManager.class);

        // A new air-quality alarm (8:00 AM, every day), saved from its setting page.
        Intent start = new Intent(app, AlarmSettingActivity.class).putExtra("alarm_type", AlarmType.AIR.getCode());
        AlarmSettingActivity page = Robolectric.buildActivity(AlarmSettingActivity.class, start).setup().get();
        page.getBinding().tvContinue.performClick();
        // The save waits 210 ms, then Room stores the alarm on its own thread.
        List<AlarmEntity> saved = allAlarms(app);
        for (int i = 0; i < 100 && saved.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
            saved = allAlarms(app);
        }
        assertEquals(1, saved.size());
        AlarmEntity alarm = saved.get(0);
        assertEquals(AlarmType.AIR, alarm.getType());
        assertTrue(alarm.getEnabled());

        // One exact alarm per weekday, the next one ahead of now, sent to AlarmReceiver.
        List<ShadowAlarmManager.ScheduledAlarm> alarms = shadowOf(alarmManager).getScheduledAlarms();
        assertEquals(7, alarms.size());
        ShadowAlarmManager.ScheduledAlarm next = shadowOf(alarmManager).peekNextScheduledAlarm();
        assertTrue(next.getTriggerAtMs() > System.currentTimeMillis());
        Intent fired = shadowOf(next.operation).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), fired.getComponent().getClassName());
        assertEquals(AlarmType.AIR.getCode(), fired.getIntExtra("KEY_ALARM_TYPE", -1));

        // Switched off (the alarm tab's switch), its alarms are cancelled.
        alarm.setEnabled(false);
        AlarmScheduler.INSTANCE.refreshAlarm(app, alarm, null);
        assertEquals(0, shadowOf(alarmManager).getScheduledAlarms().size());
    }

    private static List<AlarmEntity> allAlarms(Application app) {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> AlarmDatabase.Companion.getDatabase(app).alarmDao().getAllAlarms(continuation));
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
