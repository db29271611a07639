package app.address.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import app.location.manager.WeatherDataManager;
import com.blankj.utilcode.util.Utils;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.R;
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.bean.StormContent;
import standin.WeatherServer;
import unnamed.LoadingCoordinator;
import unnamed.LocationHelper;
import unnamed.WeatherApi;
import unnamed.WeatherCache;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HurricaneMapFragmentTest {

    @Test
    public void theServersStormIsShownWithItsTrackAndSelectingItMovesThere() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        String host = WeatherApi.INSTANCE.getHost();
        WeatherServer.start(Integer.parseInt(host.substring(host.lastIndexOf(':') + 1)));
        // As the weather tab does: the active storms are fetched and cached with its storm card.
        LoadingCoordinator.INSTANCE.refreshHistory();
        WeatherDataManager.INSTANCE.buildStormCard(new ArrayList<>());
        List<StormContent> storms = WeatherDataManager.INSTANCE.getCachedStormContents();
        assertFalse(storms.isEmpty());

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HurricaneMapFragment page = new HurricaneMapFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        GoogleMap[] map = new GoogleMap[1];
        ((MapView) page.requireView().findViewById(R.id.map_view)).getMapAsync(m -> map[0] = m);
        TextView name = page.requireView().findViewById(R.id.tv_storm_name);
        waitFor(() -> map[0] != null && !map[0].getPolylines().isEmpty());
        assertEquals(storms.get(0).getName(), name.getText().toString());
        List<LatLng> track = map[0].getPolylines().get(0).getPoints();
        assertTrue(track.size() > 1);

        map[0].moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLng(new LatLng(0, 0)));
        StormContent storm = storms.get(storms.size() - 1);
        page.selectStorm(storm.getBashId(), storm.getGovId());
        waitFor(() -> !map[0].getCameraPosition().target.equals(new LatLng(0, 0)));
        assertEquals(storm.getName(), name.getText().toString());
        assertTrue(map[0].getPolylines().get(0).getPoints().contains(map[0].getCameraPosition().target));

        // Locate moves the camera to the user's place; show/hide slides the collapsed info panel up.
        View panel = page.requireView().findViewById(R.id.cl_info);
        assertTrue(panel.getTranslationY() > 0);
        page.requireView().findViewById(R.id.iv_location).performClick();
        page.requireView().findViewById(R.id.iv_show_hide).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(LocationHelper.INSTANCE.getLastLatLng(), map[0].getCameraPosition().target);
        assertEquals(0f, panel.getTranslationY(), 0f);
    }

    @Test
    public void aTrackPointWithFractionalMetricPressureAndWindIsKept() {
        Utils.init(RuntimeEnvironment.getApplication());
        // The caches outlive a test in this sandbox: the other test's cached storm track is put back.
        String forecast = WeatherCache.INSTANCE.getCacheStormForecast();
        String history = WeatherCache.INSTANCE.getCacheStormHisForecast();
        try {
            WeatherCache.INSTANCE.setCacheStormHisForecast("");
            WeatherCache.INSTANCE.setCacheStormForecast("[{\"position\":{\"latitude\":18.5,\"longitude\":-55.2},"
                    + "\"minimumPressure\":{\"metric\":{\"Unit\":\"mb\",\"Value\":1002.5}},"
                    + "\"sustainedWind\":{\"metric\":{\"Unit\":\"km/h\",\"Value\":120.4}}}]");
            assertEquals(1, WeatherDataManager.INSTANCE.getStormForecasts().size());
        } finally {
            WeatherCache.INSTANCE.setCacheStormForecast(forecast);
            WeatherCache.INSTANCE.setCacheStormHisForecast(history);
        }
    }

    /** Runs the main looper until the condition holds; the storm loads on a background thread. */
    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }
}
