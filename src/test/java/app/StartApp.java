package app;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import app.ui.activity.MainShellTest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import org.robolectric.RuntimeEnvironment;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.annotation.GraphicsMode;
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.R;
import standin.GeocodeServer;
import standin.WeatherServer;
import unnamed.WeatherApi;

/**
 * The start command (README): runs the app in Robolectric as a device would. The manifest's
 * application starts, then its LAUNCHER activity with the extras given as
 * -Dextras=key=value,key=value (-Dstarts=2 starts it a second time); the stand-in weather and geocoding servers start, the main looper and its timers run, each activity that opens is
 * printed and saved as a PNG under target/screens/. Not a test: surefire's default pattern skips it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StartApp {
    private final File screens = new File("target/screens");
    private int shown;

    @Test
    public void start() throws Exception {
        screens.mkdirs();
        Application app = RuntimeEnvironment.getApplication();
        // The stand-in weather server, on the port of the JSON config's host setting.
        String host = WeatherApi.INSTANCE.getHost();
        WeatherServer.start(Integer.parseInt(host.substring(host.lastIndexOf(':') + 1)));
        // The stand-in geocoder, on the port of the geocoder_base_url setting (the city search).
        String url = app.getString(R.string.geocoder_base_url);
        GeocodeServer.start(Integer.parseInt(url.replaceAll(".*:(\\d+)/.*", "$1")));
        // The user allows what a first start asks for (notifications, location, exact alarms).
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        MainShellTest.gpsFix(app);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        String extras = System.getProperty("extras", "");
        for (String pair : extras.split(",")) {
            if (pair.contains("=")) {
                // A whole number goes in as an int (feed_back_action is read with getIntExtra), true or
                // false as a boolean (key_from_health).
                String key = pair.substring(0, pair.indexOf('='));
                String value = pair.substring(pair.indexOf('=') + 1);
                if (value.matches("-?\\d+")) {
                    intent.putExtra(key, Integer.parseInt(value));
                } else if (value.equals("true") || value.equals("false")) {
                    intent.putExtra(key, Boolean.parseBoolean(value));
                } else {
                    intent.putExtra(key, value);
                }
            }
        }
        // -Dstarts=2: the user leaves and starts the app again from the launcher.
        for (int start = Integer.getInteger("starts", 1); start > 0; start--) {
            Activity current = open(intent);
            for (int step = 0; step < 120; step++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
                Thread.sleep(20);
                Intent next = shadowOf(app).getNextStartedActivity();
                if (next != null && next.getComponent() != null) {
                    save(current);
                    current = open(next);
                }
            }
            save(current);
        }
    }

    private Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("activity: " + type.getName());
        // As on a device, the shown window takes the focus (the splash goes on from there).
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(type, intent).setup().windowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return controller.get();
    }

    private void save(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(screens, String.format("%02d-%s.png", ++shown, activity.getClass().getSimpleName()));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }
}
