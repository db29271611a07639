package app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.Fragment;
import app.address.ui.fragments.AlarmClockFragment;
import app.address.ui.fragments.HeartFragment;
import app.address.ui.fragments.HomeFragment;
import app.address.ui.fragments.HurricaneMapFragment;
import app.address.ui.fragments.NetworkFragment;
import app.address.ui.fragments.RadarFragment;
import app.address.ui.fragments.WeatherFragment;
import android.view.View;
import com.zalriren.SplashActivity;
import com.zalriren.fragment.LauncherFragment;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.CoreFragmentAuth2LocationPerBinding;
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.CoreFragmentHomeMainBinding;
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.CoreFragmentNetworkBinding;
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.FragmentAlarmClockBinding;
import unnamed.StringIds;
import standin.WeatherServer;
import unnamed.AdStateManager;
import unnamed.IntentFactory;
import unnamed.NetworkMonitor2;
import unnamed.WeatherAdapter;
import unnamed.WeatherApi;
import unnamed.WeatherInfo;
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.R;

/** Issues 19 and 26: the start path (a second start, the alarm guide and the location step), the tab bar, the router's feedback pages and the offline page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MainShellTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        String host = WeatherApi.INSTANCE.getHost();
        WeatherServer.start(Integer.parseInt(host.substring(host.lastIndexOf(':') + 1)));
        // What MainApp does at start (its ad SDK holder aside).
        AdStateManager.INSTANCE.attach(app);
        // The user has allowed notifications and exact alarms, so the main screen asks nothing.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        setOnline(true);
    }

    @Test
    public void theLauncherIntentGoesFromSplashToMainAndHomeOnTheWeatherTab() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        Robolectric.buildActivity(SplashActivity.class, launch).setup().windowFocusChanged(true);
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        HomeFragment home = (HomeFragment) shown(main(next));
        assertEquals(0, pager(home).getCurrentItem());
        assertTrue(page(home, 0) instanceof WeatherFragment);
    }

    @Test
    public void aSecondStartShowsTheLauncherPageThenTheAlarmGuide() throws Exception {
        main(new Intent(app, MainActivity.class));
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup()
                .windowFocusChanged(true).get();
        assertTrue(splash.getSupportFragmentManager().findFragmentById(
                splash.getBinding().flFragmentContainer.getId()) instanceof LauncherFragment);
        assertEquals(AlarmGuideActivity.class.getName(), nextStarted().getComponent().getClassName());

        // A later start from the minus-one page's alert card: the guide gets the card's extras.
        launch.putExtra(IntentFactory.KEY_PUSH_CODE, 15).putExtra("feed_back_action", 3);
        Robolectric.buildActivity(SplashActivity.class, launch).setup().windowFocusChanged(true);
        assertEquals(3, nextStarted().getIntExtra("feed_back_action", 0));
    }

    @Test
    public void theAlarmGuideEndsOnTheLocationPageWhichGoesOnToMain() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        gpsFix(app);
        Intent entry = new Intent(app, AlarmGuideActivity.class).putExtra(IntentFactory.KEY_PUSH_CODE, 15);
        AlarmGuideActivity guide = Robolectric.buildActivity(AlarmGuideActivity.class, entry).setup().get();
        guide.getBinding().tvContinue.performClick();
        waitFor(() -> guide.getBinding().viewPage.getCurrentItem() == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        guide.getBinding().tvContinue.performClick();
        Intent location = nextStarted();
        assertEquals(LocationAuthActivity.class.getName(), location.getComponent().getClassName());
        assertEquals(15, location.getIntExtra(IntentFactory.KEY_PUSH_CODE, 0));
        // The guide shown again in this process starts at its morning page.
        AlarmGuideActivity again = Robolectric.buildActivity(AlarmGuideActivity.class, entry).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, again.getBinding().viewPage.getCurrentItem());

        // The user picks the current location and goes on: the page closes into the main screen.
        LocationAuthActivity page = Robolectric.buildActivity(LocationAuthActivity.class, location).setup().get();
        waitFor(() -> page.getSupportFragmentManager().findFragmentById(page.getBinding().flContainer.getId()) != null);
        View view = page.getSupportFragmentManager().findFragmentById(page.getBinding().flContainer.getId()).requireView();
        CoreFragmentAuth2LocationPerBinding options = CoreFragmentAuth2LocationPerBinding.bind(view);
        options.stvBg1.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        options.btnContinue.performClick();
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(15, main.getIntExtra(IntentFactory.KEY_PUSH_CODE, 0));
    }

    @Test
    public void theWeatherTabShowsTheTemperatureOfTheDevicesPlace() throws Exception {
        // The user allows the location, and the device's GPS has a fix.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        gpsFix(app);

        HomeFragment home = (HomeFragment) shown(main(new Intent(app, MainActivity.class)));
        RecyclerView list = page(home, 0).requireView().findViewById(R.id.rv_main);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        WeatherInfo current = (WeatherInfo) ((WeatherAdapter) list.getAdapter()).getItem(0);
        WeatherAdapter.HeadHolder header = (WeatherAdapter.HeadHolder) list.findViewHolderForAdapterPosition(0);
        assertTrue(!current.getTemp().isEmpty());
        assertEquals(current.getTemp(), header.getBinding().tvTemperature.getText().toString());

        // The unit chip opens its popup; °F there redraws the tab in Fahrenheit, °C back in Celsius.
        String[] units = {"°F", "°C"};
        for (String unit : units) {
            header.getBinding().ivUnitChange.performClick();
            View popup = home.requireActivity().getWindow().getDecorView();
            popup.findViewById(unit.equals("°F") ? R.id.H8 : R.id.F8).performClick();
            waitFor(() -> ((WeatherAdapter.HeadHolder) list.findViewHolderForAdapterPosition(0)) != null
                    && unit.equals(((WeatherAdapter.HeadHolder) list.findViewHolderForAdapterPosition(0))
                    .getBinding().tvUnit.getText().toString()));
        }
        WeatherInfo celsius = (WeatherInfo) ((WeatherAdapter) list.getAdapter()).getItem(0);
        assertEquals(current.getTemp(), celsius.getTemp());
    }

    @Test
    public void eachTabOpensFromTheTabBar() throws Exception {
        // Notifications not allowed: the alarm tab shows its tip, with the link in it.
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        HomeFragment home = (HomeFragment) shown(main(new Intent(app, MainActivity.class)));
        Class<?>[] tabs = {WeatherFragment.class, RadarFragment.class, HurricaneMapFragment.class,
                HeartFragment.class, AlarmClockFragment.class};
        for (int i = tabs.length - 1; i >= 0; i--) {
            final int tab = i;
            CoreFragmentHomeMainBinding.bind(home.requireView()).rvNavigate.getChildAt(tab).performClick();
            waitFor(() -> pager(home).getCurrentItem() == tab && page(home, tab) != null);
            assertTrue(tabs[tab].isInstance(page(home, tab)));
        }
        FragmentAlarmClockBinding alarms = ((AlarmClockFragment) page(home, 4)).getBinding();
        assertEquals(View.VISIBLE, alarms.tvNotificationTip.getVisibility());
        assertTrue(alarms.tvNotificationTip.getText().toString().contains(app.getString(StringIds.notificationTipLinkId)));
    }

    @Test
    public void aFeedbackActionOpensItsPage() throws Exception {
        // The minus-one page's entry (scene code 15) with feedback action 3: the weather alerts.
        Intent intent = new Intent(app, MainActivity.class)
                .putExtra(IntentFactory.KEY_PUSH_CODE, 15).putExtra("feed_back_action", 3);
        main(intent);
        assertEquals(AlertActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void offlineShowsTheNetworkPageAndReloadGoesHome() throws Exception {
        setOnline(false);
        MainActivity main = main(new Intent(app, MainActivity.class));
        assertTrue(shown(main) instanceof NetworkFragment);

        setOnline(true);
        CoreFragmentNetworkBinding.bind(shown(main).requireView()).stvReload.performClick();
        waitFor(() -> shown(main) instanceof HomeFragment);
    }

    /** The device's GPS has a fix (the stand-in server answers for any place). */
    public static void gpsFix(Application app) {
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(40.71);
        here.setLongitude(-74.01);
        here.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(here);
    }

    /** The device's network comes or goes, and the system tells the app's network callback. */
    private void setOnline(boolean online) throws RuntimeException {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED) : null);
        if (online) {
            NetworkMonitor2.Companion.getInstance().getCallback().onAvailable(ShadowNetwork.newInstance(1));
        } else {
            NetworkMonitor2.Companion.getInstance().getCallback().onLost(ShadowNetwork.newInstance(1));
        }
        try {
            waitFor(() -> NetworkMonitor2.Companion.getInstance().isConnected() == online);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    private MainActivity main(Intent intent) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        waitFor(() -> shown(main) != null && shown(main).isResumed());
        if (shown(main) instanceof HomeFragment) {
            waitFor(() -> page((HomeFragment) shown(main), pager((HomeFragment) shown(main)).getCurrentItem()) != null);
        }
        return main;
    }

    public static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(main.getFragmentContainerId());
    }

    private static androidx.viewpager2.widget.ViewPager2 pager(HomeFragment home) {
        return CoreFragmentHomeMainBinding.bind(home.requireView()).vpContainer;
    }

    /** FragmentStateAdapter tags each page "f" and its position. */
    private static Fragment page(HomeFragment home, int position) {
        return home.getChildFragmentManager().findFragmentByTag("f" + position);
    }

    private Intent nextStarted() throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Runs the main looper and its timers until the condition holds (work also runs on IO threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }
}
