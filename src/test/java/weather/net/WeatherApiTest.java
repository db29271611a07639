package weather.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import com.blankj.utilcode.util.Utils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import standin.WeatherServer;
import unnamed.LocationHelper;
import unnamed.LocationRequester;
import unnamed.WeatherApi;
import unnamed.WeatherCache;
import weather.net.bean.CurrentWeatherData;
import weather.net.response.SingleCurrentWeatherResponse;
import weather.net.response.SingleForecastResponse;
import weather.net.response.SingleForecastResponseResponse;

/**
 * WeatherApi against the stand-in weather server, at the host that the app's JSON config names,
 * for the place where the device is (Android's LocationManager, as Robolectric provides it).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WeatherApiTest {

    @Before
    public void startServer() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        String host = WeatherApi.INSTANCE.getHost();
        WeatherServer.start(Integer.parseInt(host.substring(host.lastIndexOf(':') + 1)));
    }

    @Test
    public void thePlaceGetsItsCurrentConditions24HoursAnd15Days() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location paris = new Location(LocationManager.GPS_PROVIDER);
        paris.setLatitude(48.8566);
        paris.setLongitude(2.3522);
        paris.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, paris);

        // As the weather tab does: the device's fix is saved as the place to load.
        LocationRequester.INSTANCE.request(5000L, location -> {
            LocationHelper.INSTANCE.saveLocation(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
            return null;
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("48.86,2.35", WeatherCache.INSTANCE.getTempLocationCoordinates());

        CurrentWeatherData current = WeatherApi.INSTANCE.fetchCurrentWeather(new SingleCurrentWeatherResponse()).getDataResult();
        SingleForecastResponseResponse hourly = WeatherApi.INSTANCE.fetchHourlyForecast(new SingleForecastResponseResponse());
        SingleForecastResponse daily = WeatherApi.INSTANCE.fetchDailyForecast(new SingleForecastResponse());

        assertEquals(48.86, current.getCoord().getLat(), 1e-9);
        assertEquals(2.35, current.getCoord().getLon(), 1e-9);
        assertEquals(WeatherServer.temperature(48.86, 2.35, current.getDt()), current.getMain().getTemp(), 1e-9);
        assertEquals(24, hourly.getDataResult().getList().size());
        assertEquals(current.getDt(), hourly.getDataResult().getList().get(0).getDt());
        assertEquals(15, daily.getDataResult().getList().size());
    }

    @Test
    public void anUnchangedAnswerIsNotSentAgain() {
        WeatherCache.INSTANCE.setTempLocationCoordinates("-33.87,151.21");
        SingleCurrentWeatherResponse first = WeatherApi.INSTANCE.fetchCurrentWeather(new SingleCurrentWeatherResponse());
        SingleCurrentWeatherResponse second = WeatherApi.INSTANCE.fetchCurrentWeather(new SingleCurrentWeatherResponse());

        assertTrue(first.isSuccess());
        assertFalse(first.isIgnoreContent());
        assertTrue(second.isSuccess());
        assertTrue(second.isIgnoreContent());
        assertNull(second.getDataResult());
    }
}
