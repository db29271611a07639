package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Stand-in for the weather backend that WeatherApi calls (no registry serves it). A small HTTP
 * server on loopback (the JDK's com.sun.net.httpserver) with one handler per request type: it reads
 * the posted body {param:{lat,lon,cnt,...}, apiPlatform, apiType} and computes each answer from the
 * place, the count and the current time, in the shapes of weather/net's beans (OpenWeather for
 * current, forecasts and air; AccuWeather for location, storms and alerts). Each answer carries an
 * ETag; a request whose If-None-Match equals it gets 304 Not Modified with no body.
 */
public final class WeatherServer {

    public static final String BASE = "/tool_api/weather/v1.0/";

    private static HttpServer server;

    private WeatherServer() {
    }

    /** Starts the server on 127.0.0.1:port once per process; later calls return at once. */
    public static synchronized void start(int port) throws IOException {
        if (server != null) return;
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        String[] paths = {"currentWeather", "dailyForecast", "hourlyForecast", "geopositionSearch",
                "airPollution", "airPollutionForecast", "alerts", "tropicalStorms",
                "tropicalStormsForecast", "tropicalStormsPositions"};
        for (String path : paths) {
            s.createContext(BASE + path, new Handler(path));
        }
        s.start();
        server = s;
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** Runs the server alone: java standin.WeatherServer [port]. */
    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("weather stand-in on 127.0.0.1:" + server.getAddress().getPort());
    }

    private static final class Handler implements HttpHandler {
        private final String path;

        Handler(String path) {
            this.path = path;
        }

        @Override
        public void handle(HttpExchange exchange) throws IOException {
            JsonObject param;
            try (InputStream in = exchange.getRequestBody()) {
                JsonObject body = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                param = body.has("param") ? body.getAsJsonObject("param") : new JsonObject();
            } catch (RuntimeException e) {
                param = new JsonObject();
            }
            byte[] answer = new Gson().toJson(answer(path, param, System.currentTimeMillis())).getBytes(StandardCharsets.UTF_8);
            String etag = "\"" + sha1(answer) + "\"";
            exchange.getResponseHeaders().set("ETag", etag);
            if (etag.equals(exchange.getRequestHeaders().getFirst("If-None-Match"))) {
                exchange.sendResponseHeaders(304, -1);
                exchange.close();
                return;
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        }
    }

    /** The answer to one request type for the place in param, at the time now (ms). */
    public static JsonElement answer(String path, JsonObject param, long now) {
        double lat = number(param, "lat", 40.71);
        double lon = number(param, "lon", -74.0);
        int cnt = (int) number(param, "cnt", 0);
        long hour = now / 3600000L * 3600L;
        switch (path) {
            case "currentWeather": return current(lat, lon, hour);
            case "dailyForecast": return daily(lat, lon, hour, cnt > 0 ? cnt : 15);
            case "hourlyForecast": return hourly(lat, lon, hour, cnt > 0 ? cnt : 24);
            case "geopositionSearch": return location(lat, lon);
            case "airPollution": return air(lat, lon, hour, 1);
            case "airPollutionForecast": return air(lat, lon, hour, 96);
            case "alerts": return alerts(lat, lon, hour);
            case "tropicalStorms": return storms(hour);
            case "tropicalStormsForecast": return stormTrack(hour, 1, "Forecast");
            default: return stormTrack(hour, -1, "Position");
        }
    }

    private static double number(JsonObject o, String key, double fallback) {
        try {
            return o.has(key) ? o.get(key).getAsDouble() : fallback;
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** Temperature (°C) of the place at a time (s): cooler away from the equator, warmest at 15h local sun time. */
    public static double temperature(double lat, double lon, long time) {
        double solarHour = ((time / 3600.0 + lon / 15.0) % 24 + 24) % 24;
        double t = 28 - 0.45 * Math.abs(lat) + 5 * Math.cos((solarHour - 15) * Math.PI / 12);
        return Math.round(t * 10) / 10.0;
    }

    private static int weatherId(double lat, double lon, long time) {
        int[] ids = {800, 801, 802, 803, 500, 501, 211, 600, 701};
        long seed = Math.round(lat * 7 + lon * 13) + time / 86400;
        return ids[(int) Math.floorMod(seed, ids.length)];
    }

    private static JsonArray weather(int id, boolean day) {
        String main;
        String icon;
        if (id == 800) { main = "Clear"; icon = "01"; }
        else if (id == 801) { main = "Clouds"; icon = "02"; }
        else if (id == 802) { main = "Clouds"; icon = "03"; }
        else if (id == 803) { main = "Clouds"; icon = "04"; }
        else if (id < 300) { main = "Thunderstorm"; icon = "11"; }
        else if (id < 600) { main = "Rain"; icon = id == 500 ? "10" : "09"; }
        else if (id < 700) { main = "Snow"; icon = "13"; }
        else { main = "Mist"; icon = "50"; }
        JsonObject w = new JsonObject();
        w.addProperty("id", id);
        w.addProperty("main", main);
        w.addProperty("description", main.toLowerCase(Locale.ROOT));
        w.addProperty("icon", icon + (day ? "d" : "n"));
        JsonArray a = new JsonArray();
        a.add(w);
        return a;
    }

    private static double rain(int id) {
        return id >= 200 && id < 600 ? (id == 501 ? 4.2 : 1.3) : 0.0;
    }

    private static boolean isDay(double lon, long time) {
        double solarHour = ((time / 3600.0 + lon / 15.0) % 24 + 24) % 24;
        return solarHour >= 6 && solarHour < 18;
    }

    private static long sunrise(double lon, long time) {
        long midnight = time / 86400 * 86400;
        return midnight + Math.round((6 - lon / 15.0) * 3600);
    }

    private static String label(double lat, double lon) {
        return String.format(Locale.US, "%.2f%s %.2f%s", Math.abs(lat), lat >= 0 ? "N" : "S", Math.abs(lon), lon >= 0 ? "E" : "W");
    }

    private static JsonObject coord(double lat, double lon) {
        JsonObject c = new JsonObject();
        c.addProperty("lat", lat);
        c.addProperty("lon", lon);
        return c;
    }

    private static JsonObject main(double temp, int humidity) {
        JsonObject m = new JsonObject();
        m.addProperty("temp", temp);
        m.addProperty("feels_like", Math.round((temp - 1.5) * 10) / 10.0);
        m.addProperty("temp_min", Math.round((temp - 3) * 10) / 10.0);
        m.addProperty("temp_max", Math.round((temp + 3) * 10) / 10.0);
        m.addProperty("pressure", 1013);
        m.addProperty("humidity", humidity);
        return m;
    }

    private static JsonObject wind(double lat, long time) {
        JsonObject w = new JsonObject();
        w.addProperty("speed", Math.round((2 + Math.abs(lat) / 20 + (time / 3600) % 5) * 10) / 10.0);
        w.addProperty("deg", (int) ((time / 3600 * 37) % 360));
        return w;
    }

    public static JsonObject current(double lat, double lon, long time) {
        int id = weatherId(lat, lon, time);
        JsonObject o = new JsonObject();
        o.add("coord", coord(lat, lon));
        o.add("weather", weather(id, isDay(lon, time)));
        o.add("main", main(temperature(lat, lon, time), 60 + (int) Math.abs(lat) % 30));
        o.addProperty("visibility", 10000);
        o.add("wind", wind(lat, time));
        JsonObject clouds = new JsonObject();
        clouds.addProperty("all", id >= 801 ? 20 * (id - 799) : 10);
        o.add("clouds", clouds);
        JsonObject rain = new JsonObject();
        rain.addProperty("1h", rain(id));
        o.add("rain", rain);
        o.addProperty("dt", time);
        JsonObject sys = new JsonObject();
        sys.addProperty("sunrise", sunrise(lon, time));
        sys.addProperty("sunset", sunrise(lon, time) + 12 * 3600);
        o.add("sys", sys);
        o.addProperty("timezone", 0);
        o.addProperty("name", label(lat, lon));
        return o;
    }

    public static JsonObject hourly(double lat, double lon, long hour, int cnt) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < cnt; i++) {
            long t = hour + i * 3600L;
            int id = weatherId(lat, lon, t);
            JsonObject item = new JsonObject();
            item.addProperty("dt", t);
            item.add("main", main(temperature(lat, lon, t), 60 + i % 20));
            item.add("weather", weather(id, isDay(lon, t)));
            JsonObject clouds = new JsonObject();
            clouds.addProperty("all", id >= 801 ? 20 * (id - 799) : 10);
            item.add("clouds", clouds);
            item.add("wind", wind(lat, t));
            item.addProperty("visibility", 10000);
            item.addProperty("pop", rain(id) > 0 ? 0.8 : 0.1);
            JsonObject rain = new JsonObject();
            rain.addProperty("1h", rain(id));
            item.add("rain", rain);
            list.add(item);
        }
        return forecast(lat, lon, cnt, list);
    }

    public static JsonObject daily(double lat, double lon, long hour, int cnt) {
        JsonArray list = new JsonArray();
        long noon = hour / 86400 * 86400 + 12 * 3600;
        for (int i = 0; i < cnt; i++) {
            long t = noon + i * 86400L;
            int id = weatherId(lat, lon, t);
            double max = temperature(lat, lon, t + 3 * 3600 - Math.round(lon / 15.0 * 3600));
            double min = temperature(lat, lon, t - 9 * 3600 - Math.round(lon / 15.0 * 3600));
            JsonObject temp = new JsonObject();
            temp.addProperty("day", Math.round((max - 1) * 10) / 10.0);
            temp.addProperty("min", min);
            temp.addProperty("max", max);
            temp.addProperty("night", Math.round((min + 1) * 10) / 10.0);
            temp.addProperty("eve", Math.round((max - 2) * 10) / 10.0);
            temp.addProperty("morn", Math.round((min + 2) * 10) / 10.0);
            JsonObject feels = new JsonObject();
            feels.addProperty("day", Math.round((max - 2) * 10) / 10.0);
            feels.addProperty("night", min);
            feels.addProperty("eve", Math.round((max - 3) * 10) / 10.0);
            feels.addProperty("morn", Math.round((min + 1) * 10) / 10.0);
            JsonObject item = new JsonObject();
            item.addProperty("dt", t);
            item.addProperty("sunrise", sunrise(lon, t));
            item.addProperty("sunset", sunrise(lon, t) + 12 * 3600);
            item.add("temp", temp);
            item.add("feels_like", feels);
            item.addProperty("pressure", 1013);
            item.addProperty("humidity", 55 + i % 30);
            item.add("weather", weather(id, true));
            JsonObject wind = wind(lat, t);
            item.addProperty("speed", wind.get("speed").getAsDouble());
            item.addProperty("deg", wind.get("deg").getAsInt());
            item.addProperty("clouds", id >= 801 ? 20 * (id - 799) : 10);
            item.addProperty("pop", rain(id) > 0 ? 0.8 : 0.1);
            item.addProperty("rain", rain(id) * 6);
            list.add(item);
        }
        return forecast(lat, lon, cnt, list);
    }

    /** The hourly and daily answers' envelope: the place, the count and the list. */
    private static JsonObject forecast(double lat, double lon, int cnt, JsonArray list) {
        JsonObject o = new JsonObject();
        o.add("city", city(lat, lon));
        o.addProperty("cnt", cnt);
        o.add("list", list);
        return o;
    }

    private static JsonObject city(double lat, double lon) {
        JsonObject c = new JsonObject();
        c.addProperty("name", label(lat, lon));
        c.add("coord", coord(lat, lon));
        return c;
    }

    /** The place's AccuWeather-style location; its key is computed from the coordinates. */
    public static JsonObject location(double lat, double lon) {
        JsonObject o = new JsonObject();
        o.addProperty("Version", 1);
        o.addProperty("Key", String.valueOf(Math.floorMod(Math.round(lat * 100) * 36000 + Math.round(lon * 100), 9000000L) + 100000));
        o.addProperty("Type", "City");
        o.addProperty("Rank", 10);
        o.addProperty("LocalizedName", label(lat, lon));
        o.addProperty("EnglishName", label(lat, lon));
        JsonObject geo = new JsonObject();
        geo.addProperty("Latitude", lat);
        geo.addProperty("Longitude", lon);
        o.add("GeoPosition", geo);
        return o;
    }

    public static JsonObject air(double lat, double lon, long hour, int count) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < count; i++) {
            long t = hour + i * 3600L;
            double base = 10 + Math.abs(lat + lon) % 40 + (t / 3600) % 12;
            JsonObject components = new JsonObject();
            components.addProperty("co", Math.round(base * 20 * 10) / 10.0);
            components.addProperty("no", Math.round(base / 10 * 100) / 100.0);
            components.addProperty("no2", Math.round(base / 2 * 10) / 10.0);
            components.addProperty("o3", Math.round(base * 2 * 10) / 10.0);
            components.addProperty("so2", Math.round(base / 5 * 10) / 10.0);
            components.addProperty("pm2_5", Math.round(base * 10) / 10.0);
            components.addProperty("pm10", Math.round(base * 1.6 * 10) / 10.0);
            components.addProperty("nh3", Math.round(base / 8 * 10) / 10.0);
            JsonObject main = new JsonObject();
            main.addProperty("aqi", base < 10 ? 1 : base < 25 ? 2 : base < 50 ? 3 : base < 75 ? 4 : 5);
            JsonObject item = new JsonObject();
            item.addProperty("dt", t);
            item.add("main", main);
            item.add("components", components);
            list.add(item);
        }
        JsonObject o = new JsonObject();
        o.add("coord", coord(lat, lon));
        o.add("list", list);
        return o;
    }

    /** One alert while the place has a thunderstorm or heavy rain now, else none. */
    public static JsonArray alerts(double lat, double lon, long hour) {
        JsonArray list = new JsonArray();
        int id = weatherId(lat, lon, hour);
        if (id == 211 || id == 501) {
            String what = id == 211 ? "Thunderstorm Warning" : "Heavy Rain Warning";
            JsonObject description = new JsonObject();
            description.addProperty("localized", what);
            description.addProperty("english", what);
            JsonObject area = new JsonObject();
            area.addProperty("name", label(lat, lon));
            area.addProperty("summary", what + " for " + label(lat, lon));
            area.addProperty("text", what + " until " + (hour + 6 * 3600) + ".");
            area.addProperty("epochStartTime", hour);
            area.addProperty("epochEndTime", hour + 6 * 3600);
            JsonArray areas = new JsonArray();
            areas.add(area);
            JsonObject alert = new JsonObject();
            alert.addProperty("alertId", (int) (hour / 3600 % 100000));
            alert.add("description", description);
            alert.addProperty("category", id == 211 ? "THUNDERSTORM" : "RAIN");
            alert.addProperty("level", "Moderate");
            alert.add("area", areas);
            list.add(alert);
        }
        return list;
    }

    private static JsonObject unitValue(String key, String unit, int unitType, double value) {
        JsonObject v = new JsonObject();
        v.addProperty(key.equals("lower") ? "unit" : "Unit", unit);
        v.addProperty(key.equals("lower") ? "unitType" : "UnitType", unitType);
        v.addProperty(key.equals("lower") ? "value" : "Value", value);
        return v;
    }

    private static JsonObject wind(String keys, double kmh) {
        JsonObject w = new JsonObject();
        w.add("metric", unitValue(keys, "km/h", 7, kmh));
        w.add("imperial", unitValue(keys, "mi/h", 9, Math.round(kmh / 1.609)));
        return w;
    }

    private static JsonObject position(double lat, double lon) {
        JsonObject p = new JsonObject();
        p.addProperty("latitude", Math.round(lat * 100) / 100.0);
        p.addProperty("longitude", Math.round(lon * 100) / 100.0);
        return p;
    }

    /** One active Atlantic storm in the current year, its place moving with the hour. */
    public static JsonArray storms(long hour) {
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        c.setTimeInMillis(hour * 1000);
        double step = (hour / 3600) % 48;
        JsonObject peak = new JsonObject();
        peak.addProperty("status", "Hurricane");
        peak.addProperty("localizedStatus", "Hurricane");
        peak.add("position", position(18 + step * 0.2, -55 - step * 0.4));
        peak.add("sustainedWind", wind("lower", 150));
        peak.addProperty("validEpochDateTime", hour);
        JsonObject storm = new JsonObject();
        storm.addProperty("year", c.get(Calendar.YEAR));
        storm.addProperty("basinId", "AL");
        storm.addProperty("govId", 1);
        storm.addProperty("accuId", 1);
        storm.addProperty("depressionNumber", 1);
        storm.addProperty("name", "Alpha");
        storm.addProperty("isActive", true);
        storm.addProperty("isRetired", false);
        storm.addProperty("isSubtropical", false);
        storm.add("peakIntensity", peak);
        JsonArray list = new JsonArray();
        list.add(storm);
        return list;
    }

    /** Six points of the storm's track, 6 hours apart: ahead of now (forecast) or behind (positions). */
    public static JsonArray stormTrack(long hour, int direction, String kind) {
        JsonArray list = new JsonArray();
        double step = (hour / 3600) % 48;
        for (int i = 0; i < 6; i++) {
            double s = step + direction * i * 6;
            JsonObject p = new JsonObject();
            p.addProperty("validEpochDateTime", hour + direction * i * 6 * 3600L);
            p.addProperty("status", "Hurricane");
            p.addProperty("localizedStatus", "Hurricane " + kind);
            p.add("position", position(18 + s * 0.2, -55 - s * 0.4));
            p.add("sustainedWind", wind("upper", 150 - i * 5));
            p.add("maxWindGust", wind("upper", 180 - i * 5));
            JsonObject direction2 = new JsonObject();
            direction2.addProperty("degrees", 300);
            direction2.addProperty("english", "WNW");
            direction2.addProperty("localized", "WNW");
            JsonObject movement = new JsonObject();
            movement.add("direction", direction2);
            movement.add("speed", wind("upper", 20));
            p.add("movement", movement);
            list.add(p);
        }
        return list;
    }

    private static String sha1(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(data)) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            return Integer.toHexString(java.util.Arrays.hashCode(data));
        }
    }
}
