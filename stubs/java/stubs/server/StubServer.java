// Stand-in for the weather, reverse-geocoding and IP-location servers (not available): the local HTTP server.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the app's weather server, the reverse-geocoding service and the IP-location service
 * (not available): one local HTTP server on the loopback address that computes every answer from
 * the request.
 * <pre>
 * GET /darksky/current?lat=&amp;lng=        forecast, 24 hours and 8 days (the screens show 7)
 * GET /darksky/3days?lat=&amp;lng=          forecast, 48 hours and 15 days (the screens show 14)
 * GET /darksky/timemachine?lat=&amp;lng=&amp;time=  the hours of the local day of time (epoch s)
 *     Forecast bodies are AES/ECB/PKCS5 + Base64 with the shared key, as Utils.decrypt reads them.
 * GET /geocode/json?...&amp;latlng=lat,lng   {"results":[{"formatted_address":"City, Country"}]}, nearest tzdata city
 * GET /ipfind/json                       {"city","country","latitude","longitude"} of the machine's time zone
 *     (TZ, else /etc/timezone, else the JVM's zone); 404 when zone.tab has no such zone.
 * </pre>
 * Settings (environment variable, else system property): WEATHER_STUB_PORT / weather.stub.port
 * (main only; 0 or unset = a free port), WEATHER_STUB_KEY / weather.stub.key (16 characters; unset:
 * a random key). publish() sets the system properties that the api-jni stand-in reads:
 * weather.stub.base_url, weather.stub.ip_url, weather.stub.geocode_url, weather.stub.key.
 */
public final class StubServer {
    private static HttpServer sServer;
    private static String sKey;

    private StubServer() {
    }

    /** Starts the server (port 0 = a free port) and returns its base URL, ending with '/'. */
    public static synchronized String start(int port) throws IOException {
        if (sServer == null) {
            String key = setting("WEATHER_STUB_KEY", "weather.stub.key");
            sKey = key != null && !key.isEmpty() ? key : randomKey();
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.createContext("/", StubServer::handle);
            server.start();
            sServer = server;
        }
        return baseUrl();
    }

    public static synchronized void stop() {
        if (sServer != null) {
            sServer.stop(0);
            sServer = null;
        }
    }

    public static synchronized String baseUrl() {
        InetSocketAddress address = sServer.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort() + "/";
    }

    public static synchronized String key() {
        return sKey;
    }

    /** Sets the system properties that the api-jni stand-in reads, for the running server. */
    public static synchronized void publish() {
        String base = baseUrl();
        System.setProperty("weather.stub.base_url", base);
        System.setProperty("weather.stub.ip_url", base + "ipfind/json");
        System.setProperty("weather.stub.geocode_url", base + "geocode/json?language=en");
        System.setProperty("weather.stub.key", sKey);
    }

    public static void main(String[] args) throws IOException {
        String port = setting("WEATHER_STUB_PORT", "weather.stub.port");
        String base = start(port == null ? 0 : Integer.parseInt(port));
        System.out.println("WEATHER_STUB_BASE_URL=" + base);
        System.out.println("WEATHER_STUB_IP_URL=" + base + "ipfind/json");
        System.out.println("WEATHER_STUB_GEOCODE_URL=" + base + "geocode/json?language=en");
        System.out.println("WEATHER_STUB_KEY=" + sKey);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String body;
        try {
            URI uri = exchange.getRequestURI();
            Map<String, String> query = query(uri.getRawQuery());
            String path = uri.getPath();
            if (path.startsWith("/darksky/")) {
                double lat = Double.parseDouble(query.get("lat"));
                double lng = Double.parseDouble(query.get("lng"));
                long now = System.currentTimeMillis() / 1000;
                String json;
                if (path.equals("/darksky/current")) {
                    json = WeatherModel.forecast(lat, lng, now, 24, 8, false);
                } else if (path.equals("/darksky/3days")) {
                    json = WeatherModel.forecast(lat, lng, now, 48, 15, false);
                } else if (path.equals("/darksky/timemachine")) {
                    json = WeatherModel.forecast(lat, lng, Long.parseLong(query.get("time")), 0, 1, true);
                } else {
                    throw new IllegalArgumentException("unknown route");
                }
                body = encrypt(json, key());
            } else if (path.equals("/geocode/json")) {
                String[] latLng = query.get("latlng").split(",");
                ZoneTable.City city = ZoneTable.nearest(Double.parseDouble(latLng[0].trim()),
                        Double.parseDouble(latLng[1].trim()));
                body = city == null ? "{\"results\":[],\"status\":\"ZERO_RESULTS\"}"
                        : "{\"results\":[{\"formatted_address\":" + quote(city.address()) + "}],\"status\":\"OK\"}";
            } else if (path.equals("/ipfind/json")) {
                String zone = machineZone();
                ZoneTable.City city = ZoneTable.byZone(zone);
                if (city == null) {
                    status = 404;
                    body = "{\"error\":" + quote("no city for time zone " + zone) + "}";
                } else {
                    body = "{\"city\":" + quote(city.name) + ",\"country\":" + quote(city.country)
                            + ",\"latitude\":" + city.latitude + ",\"longitude\":" + city.longitude + "}";
                }
            } else {
                status = 404;
                body = "{\"error\":\"not found\"}";
            }
        } catch (RuntimeException e) {
            status = 400;
            body = "{\"error\":" + quote(String.valueOf(e)) + "}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.getResponseHeaders().set("Cache-Control", "no-cache");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** AES/ECB/PKCS5Padding with the key's bytes, then Base64: the scheme of Utils.encrypt/decrypt. */
    static String encrypt(String text, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String machineZone() {
        String zone = System.getenv("TZ");
        if (zone != null && zone.startsWith(":")) zone = zone.substring(1);
        if (zone == null || zone.isEmpty()) {
            try {
                zone = new String(Files.readAllBytes(Paths.get("/etc/timezone")), StandardCharsets.UTF_8).trim();
            } catch (IOException e) {
                zone = null;
            }
        }
        return zone == null || zone.isEmpty() ? TimeZone.getDefault().getID() : zone;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                try {
                    map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return map;
    }

    private static String setting(String env, String property) {
        String value = System.getenv(env);
        return value == null || value.isEmpty() ? System.getProperty(property) : value;
    }

    private static String randomKey() {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        SecureRandom random = new SecureRandom();
        StringBuilder key = new StringBuilder();
        for (int i = 0; i < 16; i++) key.append(chars.charAt(random.nextInt(chars.length())));
        return key.toString();
    }

    private static String quote(String s) {
        return WeatherModel.Json.quote(s);
    }
}
