package app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.role.RoleManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import app.main.R;
import app.push.ui.activity.LockScreenPushActivity;
import app.util.push_weight.bean.PushWeightConfig;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import app.beans.push_infos.PushInfo;
import app.beans.push_infos.PushInfo2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowRoleManager;
import unnamed.OverlayClockManager;
import unnamed.PushExtrasWriter;
import unnamed.PushIntentParser;
import unnamed.PushPrefs;
import unnamed.PushService;
import unnamed.StringIds;
import unnamed.PushWeightManager;
import unnamed.WeatherCache;
import xya.hfakgbOmyzr.databinding.ModulePushActivityPushFullBinding;
import xya.hfakgbOmyzr.databinding.ModulePushItemNotificationDateBinding;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PushOverlayTest {

    private Activity pageWith(boolean screenOn) {
        PushInfo common = new PushInfo("weather_default", "weather", "activity");
        common.setScreenOn(screenOn);
        Intent intent = new Intent();
        PushExtrasWriter.INSTANCE.writeExtras(intent, new PushInfo2(common, null, null, null, null, null));
        return Robolectric.buildActivity(Activity.class, intent).setup().get();
    }

    @Test
    public void aPushShownOverTheLockScreenCarriesItsSceneAndGetsTheClock() {
        Activity page = pageWith(true);
        assertEquals("weather_default",
                PushExtrasWriter.INSTANCE.read(page.getIntent()).getPushCommonInfo().getPushScene());
        OverlayClockManager.INSTANCE.showOverlay(page, null);
        View overlay = OverlayClockManager.INSTANCE.findOverlay(page);
        assertNotNull(overlay);
        assertEquals(5, ModulePushItemNotificationDateBinding.bind(overlay).tvTime.getText().length());

        Activity unlocked = pageWith(false);
        OverlayClockManager.INSTANCE.showOverlay(unlocked, null);
        assertNull(OverlayClockManager.INSTANCE.findOverlay(unlocked));
    }

    /** One weighted scene (by its scene value) for the unlock and the timed picks. */
    private static void weigh(String unlockScene, String timingScene) {
        List<PushWeightConfig.WeightInfo> unlock = new ArrayList<>();
        unlock.add(new PushWeightConfig.WeightInfo(unlockScene, 1f));
        List<PushWeightConfig.WeightInfo> timing = new ArrayList<>();
        timing.add(new PushWeightConfig.WeightInfo(timingScene, 1f));
        PushWeightManager.pushWeightConfig = new PushWeightConfig(
                new PushWeightConfig.PushUnlockCfg(0.1f, 1f, 1.2f, 0.8f, unlock, 0),
                new PushWeightConfig.PushTimingCfg(0.1f, 1f, 1.2f, 0.8f, timing, 0));
    }

    private static Application started() {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        PushService.INSTANCE.init(app);
        return app;
    }

    @Test
    public void withCachedWeatherTheScreenTurningOnShowsTheLockScreenPageWithThatWeather() {
        WeatherCache.INSTANCE.setCurWeather("{\"weather\":[{\"id\":500,\"main\":\"Rain\","
                + "\"description\":\"light rain\",\"icon\":\"10d\"}],"
                + "\"main\":{\"temp\":21.0,\"humidity\":80},\"wind\":{\"speed\":3.5},\"name\":\"Lyon\"}");
        Application app = started();
        ShadowRoleManager roles = Shadow.extract(app.getSystemService(RoleManager.class));
        roles.addAvailableRole(RoleManager.ROLE_HOME);
        roles.addHeldRole(RoleManager.ROLE_HOME);
        weigh("12", "16");

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LockScreenPushActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("weather_lock", PushExtrasWriter.INSTANCE.read(started).getPushCommonInfo().getPushScene());
        ActivityController<LockScreenPushActivity> page =
                Robolectric.buildActivity(LockScreenPushActivity.class, started).setup();
        ModulePushActivityPushFullBinding binding = page.get().requireBinding();
        assertEquals("light rain", binding.tvWeather.getText().toString());
        assertTrue(binding.tvTemperature.getText().toString().startsWith("21"));
        assertEquals("3.5 m/s", binding.tvWind.getText().toString());
        page.pause().stop().destroy();
    }

    @Test
    public void aTimedPushPostsItsNotificationAndItsTapOpensTheAppWithItsScene() throws Exception {
        Application app = started();
        weigh("12", "16");
        // The user has left the app, so a timed push finds it in the background (blankj keeps that
        // state from the activities it saw start and stop, in every test of the run).
        Class<?> lifecycle = Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl");
        Field background = lifecycle.getDeclaredField("mIsBackground");
        background.setAccessible(true);
        Field instance = lifecycle.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        background.setBoolean(instance.get(null), true);
        assertFalse(AppUtils.isAppForeground());

        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        Intent tap = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent(),
                tap.getComponent());
        assertEquals("weather_default", PushIntentParser.INSTANCE.extractPushInfo(tap).getPushCommonInfo().getPushScene());

        // With the shipped weights, four ticks an hour apart post the four timed weather pushes,
        // each notification showing its builder's message or its button word.
        PushWeightManager.pushWeightConfig = null;
        String[] scenes = {"p_weather_forecast_15", "p_air_quality", "p_weather_cur", "p_weather_cooling"};
        for (String scene : scenes) {
            PushPrefs.INSTANCE.setNotificationTimestamp(System.currentTimeMillis() - 3_600_000L);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));
            app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
            shadowOf(Looper.getMainLooper()).idle();
            Notification shown = shadowOf(manager).getAllNotifications().get(0);
            assertEquals(scene, PushIntentParser.INSTANCE.extractPushInfo(
                    shadowOf(shown.contentIntent).getSavedIntent()).getPushCommonInfo().getPushScene());
            View small = shown.contentView.apply(app, null);
            assertFalse(((TextView) small.findViewById(R.id.tv_btn_noty_small)).getText().toString().isEmpty());
            shown.bigContentView.apply(app, null);
            if (scene.equals("p_weather_forecast_15")) {
                assertEquals(app.getString(StringIds.titleResId),
                        ((TextView) small.findViewById(R.id.tv_content_noty_small)).getText().toString());
            }
        }
    }
}
