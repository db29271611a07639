package app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import app.location.manager.WeatherDataManager;
import app.location.manager.WeatherDataManagerTest;
import com.blankj.utilcode.util.Utils;
import android.os.Looper;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.widget.TemperatureUnitPopup;
import kotlin.Unit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.R;
import standin.WeatherServer;
import unnamed.AppPreferences2;
import unnamed.AlertListAdapter;
import unnamed.WeatherApi;
import unnamed.WeatherCache;
import unnamed.WeatherAdapter;
import unnamed.WeatherInfo;

/**
 * Each weather detail page, opened with the plain intent that the weather tab builds, shows the
 * cached data of the chosen place (loaded by the app's own LoadingCoordinator from the stand-in
 * weather server).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WeatherDetailPagesTest {

    private Application app;

    @Before
    public void loadThePlace() throws Throwable {
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        String host = WeatherApi.INSTANCE.getHost();
        WeatherServer.start(Integer.parseInt(host.substring(host.lastIndexOf(':') + 1)));
        WeatherCache.INSTANCE.setTempLocationCoordinates("51.51,-0.13");
        WeatherDataManagerTest.load();
    }

    /** The unit is kept in a process-wide store: back to Celsius for the tests that follow. */
    @After
    public void celsiusAgain() {
        AppPreferences2.INSTANCE.setTemperatureUnit(1);
    }

    private <T extends android.app.Activity> T open(Class<T> page) {
        return Robolectric.buildActivity(page, new Intent(app, page)).setup().get();
    }

    @Test
    public void eachDetailPageShowsTheCachedValues() throws Exception {
        AirQualityActivity air = open(AirQualityActivity.class);
        double pm25 = WeatherDataManager.INSTANCE.getPollutionData().getList().get(0).getComponents().getPm25();
        assertEquals(String.valueOf(pm25), air.getBinding().tvPm25.getText().toString());
        // The page requests the air forecast off the main thread, then lists its coming days.
        for (int i = 0; i < 400 && air.getBinding().rvChar.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(WeatherDataManager.INSTANCE.getDailyPollution().size() > 0);
        assertEquals(WeatherDataManager.INSTANCE.getDailyPollution().size(), air.getBinding().rvChar.getAdapter().getItemCount());

        HourDetailActivity hour = open(HourDetailActivity.class);
        assertEquals(WeatherDataManager.INSTANCE.buildDailyForecast(null).getTemperatures().get(0).getTemperatureText(),
                hour.getBinding().tvCurTem.getText().toString());

        DayDetailActivity day = open(DayDetailActivity.class);
        assertEquals(WeatherDataManager.INSTANCE.buildHourlyForecast(null).getTemperatures().get(0).getTemperature(),
                day.getBinding().tvCurTem.getText().toString());

        RainfallActivity rain = open(RainfallActivity.class);
        // Each hour of the cached forecast and one blank trailing entry.
        int hours = WeatherDataManager.INSTANCE.getRainTimeline().size();
        assertEquals(hours + 2, rain.getBinding().barChart.getData().getDataSets().get(0).getEntryCount());

        AlertActivity alerts = open(AlertActivity.class);
        AlertListAdapter adapter = (AlertListAdapter) alerts.getBinding().rvAlert.getAdapter();
        assertEquals(WeatherDataManager.INSTANCE.getAlertData(), adapter.getItems());
    }

    /** The weather list's cards as the weather view model hands them on. */
    @SuppressWarnings("unchecked")
    private static java.util.List<unnamed.ListItem> cards() {
        return (java.util.List<unnamed.ListItem>) (java.util.List<?>) WeatherDataManager.INSTANCE.buildHomeCards(false);
    }

    /** The weather list's header as WeatherAdapter shows the cached cards. */
    private static WeatherAdapter.HeadHolder header(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        return (WeatherAdapter.HeadHolder) list.findViewHolderForAdapterPosition(0);
    }

    @Test
    public void theUnitChoiceChangesTheShownTemperatures() {
        AppPreferences2.INSTANCE.setTemperatureUnit(1);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        WeatherAdapter adapter = new WeatherAdapter();
        list.setAdapter(adapter);
        activity.setContentView(list);
        adapter.submitList(cards());
        WeatherAdapter.HeadHolder celsius = header(list);
        String celsiusTemp = ((WeatherInfo) adapter.getItem(0)).getTemp();
        assertEquals(celsiusTemp, celsius.getBinding().tvTemperature.getText().toString());
        assertEquals("°C", celsius.getBinding().tvUnit.getText().toString());

        // As the unit button does: the popup's °F stores the unit, and its callback reloads the cards.
        TemperatureUnitPopup.Companion.show(activity, list, unit -> {
            adapter.submitList(cards());
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) activity.getWindow().getDecorView().findViewById(R.id.H8)).performClick();
        // The popup's buttons act once a second has passed without another tap.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        WeatherAdapter.HeadHolder fahrenheit = header(list);
        // The shown °C is rounded, so the °F from the exact value is within a degree of its conversion.
        long converted = Math.round(Double.parseDouble(celsiusTemp) * 9 / 5 + 32);
        long shown = Long.parseLong(fahrenheit.getBinding().tvTemperature.getText().toString());
        assertTrue(Math.abs(shown - converted) <= 1);
        assertEquals("°F", fahrenheit.getBinding().tvUnit.getText().toString());
    }
}
