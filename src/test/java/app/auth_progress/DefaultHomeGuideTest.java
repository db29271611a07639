package app.auth_progress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.role.RoleManager;
import android.content.Intent;
import app.auth_progress.activity.DefaultHomeSettingsGuideActivity;
import com.blankj.utilcode.util.Utils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowRoleManager;

@RunWith(RobolectricTestRunner.class)
// Without MainApp's start (ads, pushes, attribution), a plain Application hosts the flow.
@Config(application = Application.class)
public class DefaultHomeGuideTest {

    @Test
    public void guideShowsOverTheHomeSettingsAndGoesOnOnceTheAppIsTheDefaultHome() {
        Application app = RuntimeEnvironment.getApplication();
        // blankj's Utils (LaunchChecker's context) keeps the Application of the first test that asked.
        Utils.init(app);
        ShadowRoleManager roles = Shadow.extract(app.getSystemService(RoleManager.class));
        roles.addAvailableRole(RoleManager.ROLE_HOME);

        DefaultHomeSettingsGuideActivity.Companion.startIfNeeded(app, false);
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        Intent guide = shadowOf(app).getNextStartedActivity();
        assertEquals(DefaultHomeSettingsGuideActivity.class.getName(), guide.getComponent().getClassName());

        ActivityController<DefaultHomeSettingsGuideActivity> controller =
                Robolectric.buildActivity(DefaultHomeSettingsGuideActivity.class, guide).setup();
        assertFalse(controller.get().isFinishing());

        // The user picks this app in the home settings and comes back.
        roles.addHeldRole(RoleManager.ROLE_HOME);
        controller.pause().resume();
        assertTrue(controller.get().isFinishing());

        // Once it is the default home, no guide is started again.
        DefaultHomeSettingsGuideActivity.Companion.startIfNeeded(app, false);
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }
}
