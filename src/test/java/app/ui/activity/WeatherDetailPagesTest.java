package app.ui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import app.location.manager.WeatherDataManager;
import app.location.manager.WeatherDataManagerTest;
import com.blankj.utilcode.util.Utils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import standin.WeatherServer;
import unnamed.AlertListAdapter;
import unnamed.WeatherApi;
import unnamed.WeatherCache;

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

    private <T extends android.app.Activity> T open(Class<T> page) {
        return Robolectric.buildActivity(page, new Intent(app, page)).setup().get();
    }

    @Test
    public void eachDetailPageShowsTheCachedValues() {
        AirQualityActivity air = open(AirQualityActivity.class);
        double pm25 = WeatherDataManager.INSTANCE.getPollutionData().getList().get(0).getComponents().getPm25();
        assertEquals(String.valueOf(pm25), air.getBinding().tvPm25.getText().toString());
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
}
