package app.location.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import com.blankj.utilcode.util.Utils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import app.ui.activity.MainShellTest;
import org.junit.Before;
import unnamed.AppPreferences2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import standin.WeatherServer;
import unnamed.DailyForecastItem;
import unnamed.HourlyForecastItem;
import unnamed.LoadingCoordinator;
import unnamed.LocationHelper;
import unnamed.LocationRequester;
import unnamed.TimeChangeReceiver;
import unnamed.WeatherApi;
import unnamed.WeatherCache;
import unnamed.WeatherInfo;

/**
 * The app's own load (LoadingCoordinator, through WeatherApi, against the stand-in weather server
 * at the host that the app's JSON config names) fills the cache, and WeatherDataManager turns it
 * into the weather screen's cards for the place where the device is.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WeatherDataManagerTest {

    @Before
    public void startServer() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        // The unit lives in a store kept across tests (another test may have left °F): the cards here are in °C.
        AppPreferences2.INSTANCE.setTemperatureUnit(1);
        String host = WeatherApi.INSTANCE.getHost();
        WeatherServer.start(Integer.parseInt(host.substring(host.lastIndexOf(':') + 1)));
    }

    /** LoadingCoordinator.loadAll off the main thread, with the main looper let run meanwhile. */
    public static void load() throws Throwable {
        AtomicReference<Throwable> failure = new AtomicReference<>();
        Thread thread = new Thread(() -> {
            try {
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                        (scope, continuation) -> LoadingCoordinator.INSTANCE.loadAll(false, continuation));
            } catch (Throwable e) {
                failure.set(e);
            }
        });
        thread.start();
        while (thread.isAlive()) {
            shadowOf(Looper.getMainLooper()).idle();
            thread.join(5);
        }
        if (failure.get() != null) throw failure.get();
    }

    private static String shown(double celsius) {
        return String.valueOf(Math.round(celsius));
    }

    @Test
    public void thePlaceGetsItsCurrentConditions24HoursAnd15Days() throws Throwable {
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
        load();

        long hour = WeatherDataManager.INSTANCE.getCurrentWeatherData().getDt();
        JsonObject current = WeatherServer.current(48.86, 2.35, hour);
        JsonArray hours = WeatherServer.hourly(48.86, 2.35, hour, 24).getAsJsonArray("list");
        JsonArray days = WeatherServer.daily(48.86, 2.35, hour, 15).getAsJsonArray("list");

        List<Object> cards = WeatherDataManager.INSTANCE.buildHomeCards(false);
        WeatherInfo now = (WeatherInfo) cards.get(0);
        assertEquals("48.86N 2.35E", now.getCityName());
        assertEquals(shown(current.getAsJsonObject("main").get("temp").getAsDouble()), now.getTemp());
        assertEquals(current.getAsJsonArray("weather").get(0).getAsJsonObject().get("id").getAsInt(), now.getWeatherId());

        HourlyForecastItem hourly = (HourlyForecastItem) cards.stream().filter(c -> c instanceof HourlyForecastItem).findFirst().get();
        assertEquals(24, hourly.getWeatherList().size());
        for (int i = 0; i < 24; i++) {
            double temp = hours.get(i).getAsJsonObject().getAsJsonObject("main").get("temp").getAsDouble();
            assertEquals(Math.round(temp), hourly.getWeatherList().get(i).getTemperature(), 0);
            // The chance of rain comes as a fraction and shows in percent.
            assertEquals((int) (hours.get(i).getAsJsonObject().get("pop").getAsDouble() * 100) + "%", hourly.getWeatherList().get(i).getRain());
        }

        DailyForecastItem daily = (DailyForecastItem) cards.stream().filter(c -> c instanceof DailyForecastItem).findFirst().get();
        assertEquals(15, daily.getTemperatureList().size());
        for (int i = 0; i < 15; i++) {
            JsonObject temp = days.get(i).getAsJsonObject().getAsJsonObject("temp");
            assertEquals(Math.round(temp.get("max").getAsDouble()), daily.getTemperatureList().get(i).getMaxTemp(), 0);
            assertEquals(Math.round(temp.get("min").getAsDouble()), daily.getTemperatureList().get(i).getMinTemp(), 0);
            assertEquals((int) (days.get(i).getAsJsonObject().get("pop").getAsDouble() * 100) + "%", daily.getTemperatureList().get(i).getRain());
        }
    }

    @Test
    public void anUnchangedAnswerKeepsTheCachedData() throws Throwable {
        WeatherCache.INSTANCE.setTempLocationCoordinates("-33.87,151.21");
        load();
        assertEquals(-33.87, WeatherDataManager.INSTANCE.getCurrentWeatherData().getCoord().getLat(), 1e-9);

        // The cache now holds what this app last stored; the server's answer has not changed
        // (same ETag), so a second load must leave the stored data as it is.
        JsonObject stored = JsonParser.parseString(WeatherCache.INSTANCE.getCurWeather()).getAsJsonObject();
        stored.getAsJsonObject("main").addProperty("temp", 99.5);
        WeatherCache.INSTANCE.setCurWeather(stored.toString());
        long before = WeatherCache.INSTANCE.getLastRequestCacheTime();
        load();

        assertTrue(WeatherCache.INSTANCE.getLastRequestCacheTime() >= before);
        assertEquals(99.5, WeatherDataManager.INSTANCE.getCurrentWeatherData().getMain().getTemp(), 1e-9);
        assertEquals("100", ((WeatherInfo) WeatherDataManager.INSTANCE.buildHomeCards(false).get(0)).getTemp());
    }

    @Test
    public void aClockChangeReloadsAnAgedCache() throws Throwable {
        WeatherCache.INSTANCE.setTempLocationCoordinates("-33.87,151.21");
        WeatherCache.INSTANCE.setLastRequestCacheTime(0L);
        TimeChangeReceiver.INSTANCE.register(RuntimeEnvironment.getApplication());
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
        MainShellTest.waitFor(() -> WeatherCache.INSTANCE.getLastRequestCacheTime() > 0L);
        assertTrue(WeatherCache.INSTANCE.getLastRequestCacheTime() > 0L);
        assertEquals(-33.87, WeatherDataManager.INSTANCE.getCurrentWeatherData().getCoord().getLat(), 1e-9);
    }
}
