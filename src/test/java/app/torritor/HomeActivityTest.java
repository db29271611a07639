package app.torritor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import androidx.fragment.app.Fragment;
import com.android.launcher3.model.data.WorkspaceItemInfo;
import java.lang.reflect.Proxy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import unnamed.HomeBottomViewCallback;

@RunWith(RobolectricTestRunner.class)
// MainApp is not in the build yet (see README): a plain Application hosts the launcher.
@Config(application = Application.class)
public class HomeActivityTest {

    @Test
    public void homeActivityShowsTheRegisteredHomeBottomPageAndHandsTapsToTheCallback() {
        Application app = RuntimeEnvironment.getApplication();
        Fragment page = new Fragment(poc.nlc.tpyxuma.lnvguoe.oblswizgc.R.layout.module_launcher_activity_default_home_desc);
        // The callback that the app registers: it makes the home-bottom page and leaves taps alone.
        TorritorApp.f((HomeBottomViewCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {HomeBottomViewCallback.class},
                (proxy, method, args) -> method.getName().equals("createHomeBottomFragment") ? page
                        : method.getReturnType() == boolean.class ? Boolean.FALSE : null));

        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        ResolveInfo info = app.getPackageManager().resolveActivity(home, PackageManager.MATCH_DEFAULT_ONLY);
        assertEquals(TorritorLauncher.class.getName(), info.activityInfo.name);

        TorritorLauncher launcher = Robolectric.buildActivity(TorritorLauncher.class, home).setup().get();
        assertSame(page, launcher.getSupportFragmentManager()
                .findFragmentById(launcher.getHomeBottomContainer().getId()));
        assertSame(launcher.getHomeBottomContainer(), page.requireView().getParent());

        WorkspaceItemInfo shortcut = new WorkspaceItemInfo();
        shortcut.intent = new Intent().setComponent(new ComponentName("com.example", "com.example.Main"));
        launcher.onWorkspaceItemClick(shortcut);
        assertEquals(shortcut.intent, shadowOf(launcher).getNextStartedActivity());
    }
}
