package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Locale;

/**
 * Stand-in for the Nominatim search service that NominatimGeocoder calls (the app's setting
 * R.string.geocoder_base_url points here). A small HTTP server on loopback (the JDK's
 * com.sun.net.httpserver) whose /search looks the query `q` up in the place list shipped beside
 * it (stubs/standin/places.json, in Nominatim's JSON shape as AddressBean reads it): every place
 * whose name contains the query, ignoring case, in list order; an empty list when none does.
 */
public final class GeocodeServer {

    private static HttpServer server;

    private GeocodeServer() {
    }

    /** Starts the server on 127.0.0.1:port once per process; later calls return at once. */
    public static synchronized void start(int port) throws IOException {
        if (server != null) return;
        JsonArray places = JsonParser.parseString(
                new String(Files.readAllBytes(placesFile()), StandardCharsets.UTF_8)).getAsJsonArray();
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.createContext("/search", exchange -> answer(exchange, places));
        s.start();
        server = s;
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** Runs the server alone from the project root: java standin.GeocodeServer [port]. */
    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 18932);
    }

    private static Path placesFile() {
        return Paths.get("stubs", "standin", "places.json");
    }

    private static void answer(HttpExchange exchange, JsonArray places) throws IOException {
        String query = param(exchange.getRequestURI().getRawQuery(), "q").trim().toLowerCase(Locale.ROOT);
        JsonArray found = new JsonArray();
        if (!query.isEmpty()) {
            for (JsonElement place : places) {
                String name = place.getAsJsonObject().get("name").getAsString().toLowerCase(Locale.ROOT);
                if (name.contains(query)) found.add(place);
            }
        }
        byte[] body = new Gson().toJson(found).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String param(String rawQuery, String key) {
        if (rawQuery == null) return "";
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(key)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return "";
    }
}
