package app.torritor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.Fragment;
import app.location.manager.WeatherDataManager;
import app.location.manager.WeatherDataManagerTest;
import app.ui.activity.MainShellTest;
import com.android.launcher3.allapps.BaseAllAppsAdapter;
import com.android.launcher3.model.data.AppInfo;
import com.android.launcher3.model.data.WorkspaceItemInfo;
import com.blankj.utilcode.util.Utils;
import com.ralrodex.fragment.WeatherFragment;
import com.zalriren.SplashActivity;
import java.lang.reflect.Proxy;
import org.robolectric.shadows.ShadowLooper;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.ModuleCoreAppFragmentWeatherBinding;
import standin.WeatherServer;
import unnamed.AppPreferences2;
import unnamed.FeedbackIntents;
import unnamed.HomeBottomViewCallback;
import unnamed.HomeBottomViewRegistrar;
import unnamed.IntentFactory;
import unnamed.WeatherAdapter;
import unnamed.WeatherApi;
import unnamed.WeatherCache;
import unnamed.WeatherInfo;

@RunWith(RobolectricTestRunner.class)
// Without MainApp's start (ads, pushes, attribution), a plain Application hosts the launcher.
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

        // The launcher hands its start to AuthorizationProcess: not yet authorized, the
        // set-as-default-home flow starts and the launcher closes.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(app.auth_progress.activity.SplashActivity.class.getName(),
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void theMinusOnePageShowsTheCachedWeatherAndACardTapOpensTheAppOnItsPage() throws Throwable {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        AppPreferences2.INSTANCE.setTemperatureUnit(1);
        String host = WeatherApi.INSTANCE.getHost();
        WeatherServer.start(Integer.parseInt(host.substring(host.lastIndexOf(':') + 1)));
        WeatherCache.INSTANCE.setTempLocationCoordinates("-33.87,151.21");
        WeatherDataManagerTest.load();
        WeatherInfo cached = (WeatherInfo) WeatherDataManager.INSTANCE.buildHomeCards(false).get(0);

        // The app registers its home-bottom callback; the launcher shows the minus-one weather page.
        new HomeBottomViewRegistrar().start();
        TorritorLauncher launcher = Robolectric.buildActivity(TorritorLauncher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        Fragment page = launcher.getSupportFragmentManager()
                .findFragmentById(launcher.getHomeBottomContainer().getId());
        assertTrue(page instanceof WeatherFragment);
        ModuleCoreAppFragmentWeatherBinding binding = ModuleCoreAppFragmentWeatherBinding.bind(page.requireView());
        RecyclerView list = binding.rvMain;
        MainShellTest.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        WeatherAdapter.HeadHolder header = (WeatherAdapter.HeadHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals(cached.getCityName(), binding.tvLocation.getText().toString());
        assertEquals(cached.getTemp(), header.getBinding().tvTemperature.getText().toString());

        // The alerts card: the app opens (its launch entry, scene 15) on the alerts page (action 3).
        header.getBinding().tvBgAlerts.performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(15, IntentFactory.INSTANCE.getPushCode(opened));
        assertEquals(3, FeedbackIntents.getFeedbackAction(opened));

        // The app's own icon in the app drawer opens the app through its start (scene 14).
        AppInfo own = new AppInfo();
        own.intent = IntentFactory.INSTANCE.createLaunchIntent(app);
        launcher.onAllAppsItemClick(new BaseAllAppsAdapter.AdapterItem(own));
        assertEquals(14, IntentFactory.INSTANCE.getPushCode(shadowOf(app).getNextStartedActivity()));
    }
}
