package app.business;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import app.business.utils.OtherHomeAppTrackUtil;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import unnamed.Analytics;

@RunWith(RobolectricTestRunner.class)
// Without MainApp's start (ads, pushes, attribution), a plain Application hosts the receiver.
@Config(application = Application.class)
public class OtherHomeAppTrackTest {

    @Test
    public void countsTheOtherHomeAppsAndReportsAnInstalledOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName otherHome = new ComponentName("com.other.home", "com.other.home.Home");
        IntentFilter home = new IntentFilter(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(otherHome);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(otherHome, home);

        int before = Analytics.INSTANCE.getEvents().size();
        OtherHomeAppTrackUtil.trackInitialHomeApps(app);
        OtherHomeAppTrackUtil.registerInstallReceiver(app);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.other.home")));
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.not.a.home")));
        ShadowLooper.idleMainLooper();

        List<String> events = Analytics.INSTANCE.getEvents().stream().skip(before)
                .map(e -> e.getName() + e.getParams()).collect(Collectors.toList());
        assertEquals(List.of("already_install[1]", "new_install[]"), events);
    }
}
