/*
 * Stand-in for the servers the app talks to (README, "Stand-ins"): one local HTTP server on the
 * JDK's com.sun.net.httpserver that answers from the data files in stubs/data and stubs/media by
 * the rules of each service. Panel (player_api.php and its streams) and Portal (the MAC portal)
 * are in their own classes; the rest is here: TMDB person search and images, the avatar images,
 * the IP geolocation and forecast of the weather widget, the speed-test download, the update APK
 * and the two Firebase services that the Firebase stand-in (stubs/firebase) reads.
 * In a data file, "${server}" stands for this server's own base URL as the client reached it.
 *
 * Start: StubServer.start(new File("stubs"), 0) in a test (0 = a free port), or main [port [dir]].
 */
package stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public final class StubServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final File dir;
    private final HttpServer http;
    private final Panel panel;
    private final Portal portal;

    private StubServer(File dir, int port) throws IOException {
        this.dir = dir;
        this.panel = new Panel(this, data("panel.json"));
        this.portal = new Portal(this, data("portal.json"), data("panel.json"));
        this.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stub-server");
            thread.setDaemon(true);
            return thread;
        }));
        http.createContext("/", this::handle);
        http.start();
    }

    /** Serves the data of dir (the stubs/ folder) on the loopback address; port 0 takes a free one. */
    public static StubServer start(File dir, int port) throws IOException {
        return new StubServer(dir, port);
    }

    /** http://127.0.0.1:PORT, the value for the system property leoplus.server. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(new File(args.length > 1 ? args[1] : "stubs"), args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stub server at " + server.baseUrl() + " (run the app with -Dleoplus.server=" + server.baseUrl() + ")");
    }

    JsonObject data(String name) throws IOException {
        return JsonParser.parseString(Files.readString(new File(dir, "data/" + name).toPath())).getAsJsonObject();
    }

    File media(String name) {
        return new File(dir, "media/" + name);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = query(exchange);
            if (path.equals("/player_api.php")) {
                panel.api(exchange, query);
            } else if (path.matches("/(live|movie|series)/[^/]+/[^/]+/[^/]+")) {
                panel.stream(exchange, path);
            } else if (path.matches("/stalker_portal/server/load\\.php")) {
                portal.load(exchange, query);
            } else if (path.startsWith("/portal-play/")) {
                portal.play(exchange, query);
            } else if (path.startsWith("/images/")) {
                sendFile(exchange, new File(dir, "media/images/" + new File(path).getName()));
            } else if (path.equals("/tmdb/3/search/person")) {
                tmdbSearchPerson(exchange, query);
            } else if (path.startsWith("/tmdb-images/t/p/")) {
                tmdbImage(exchange, path);
            } else if (path.equals("/ui-avatars/api/")) {
                avatar(exchange, query);
            } else if (path.equals("/ip-api/json/")) {
                ipApi(exchange, query);
            } else if (path.equals("/open-meteo/v1/forecast")) {
                forecast(exchange, query);
            } else if (path.equals("/speed/__down")) {
                speedDown(exchange, query);
            } else if (path.startsWith("/update/")) {
                sendFile(exchange, new File(dir, "media/update/" + new File(path).getName()));
            } else if (path.equals("/firebase/remoteconfig")) {
                remoteConfig(exchange);
            } else if (path.startsWith("/firebase/firestore/")) {
                firestore(exchange, path.substring("/firebase/firestore/".length()));
            } else {
                sendText(exchange, 404, "Not found");
            }
        } catch (RuntimeException e) {
            sendText(exchange, 500, String.valueOf(e));
        }
    }

    // TMDB: search/person by name, only with the API key of the data (the one Remote Config hands out)

    private void tmdbSearchPerson(HttpExchange exchange, Map<String, String> query) throws IOException {
        JsonObject tmdb = data("outside.json").getAsJsonObject("tmdb");
        // Only the api_key query parameter is checked here; real TMDB also accepts its read-access
        // token as an Authorization Bearer header, which this stub answers with the 401 error.
        if (!tmdb.get("api_key").getAsString().equals(query.get("api_key"))) {
            JsonObject error = new JsonObject();
            error.addProperty("status_code", 7);
            error.addProperty("status_message", "Invalid API key: You must be granted a valid key.");
            error.addProperty("success", false);
            sendJson(exchange, 401, error);
            return;
        }
        String name = query.getOrDefault("query", "").trim().toLowerCase(Locale.ROOT);
        JsonArray results = new JsonArray();
        for (JsonElement person : tmdb.getAsJsonArray("people")) {
            if (!name.isEmpty() && person.getAsJsonObject().get("name").getAsString().toLowerCase(Locale.ROOT).contains(name)) {
                results.add(person);
            }
        }
        // Every match goes on page 1 with total_pages 1, and any page parameter is ignored, unlike
        // TMDB, which pages its search results 20 to a page.
        JsonObject page = new JsonObject();
        page.addProperty("page", 1);
        page.add("results", results);
        page.addProperty("total_pages", 1);
        page.addProperty("total_results", results.size());
        sendJson(exchange, 200, page);
    }

    /** /tmdb-images/t/p/{size}{profile_path}: the portrait of a person of the data. */
    private void tmdbImage(HttpExchange exchange, String path) throws IOException {
        String file = path.replaceFirst("^/tmdb-images/t/p/[^/]+", "");
        for (JsonElement person : data("outside.json").getAsJsonObject("tmdb").getAsJsonArray("people")) {
            if (file.equals(person.getAsJsonObject().get("profile_path").getAsString())) {
                sendFile(exchange, new File(dir, "media/images/person.png"));
                return;
            }
        }
        sendText(exchange, 404, "Not found");
    }

    /** The initials of name on a square of the given background and color (hex), size pixels wide. */
    private void avatar(HttpExchange exchange, Map<String, String> query) throws IOException {
        // Only size, name, background and color are read; parameters such as length, rounded or
        // bold are ignored, and the name always gives at most two initials.
        int size = Math.max(16, Math.min(512, parseInt(query.get("size"), 64)));
        String initials = Arrays.stream(query.getOrDefault("name", "").trim().split("[\\s+]+"))
                .filter(word -> !word.isEmpty()).limit(2)
                .map(word -> word.substring(0, 1).toUpperCase(Locale.ROOT)).collect(Collectors.joining());
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        // The stub's default colours are light grey on dark grey, not ui-avatars' f0e9e9 and
        // 8b5d5d, and a value of "random" fails the hex parse, so it falls back to the default
        // instead of picking a colour.
        graphics.setColor(hexColor(query.get("background"), new Color(0xDDDDDD)));
        graphics.fillRect(0, 0, size, size);
        graphics.setColor(hexColor(query.get("color"), new Color(0x222222)));
        graphics.setFont(new Font(Font.SANS_SERIF, Font.BOLD, size * 2 / 5));
        FontMetrics metrics = graphics.getFontMetrics();
        graphics.drawString(initials, (size - metrics.stringWidth(initials)) / 2, (size - metrics.getHeight()) / 2 + metrics.getAscent());
        graphics.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        send(exchange, 200, "image/png", png.toByteArray());
    }

    // Weather: the IP geolocation of the data, and the forecast of the data's place nearest to latitude/longitude

    private void ipApi(HttpExchange exchange, Map<String, String> query) throws IOException {
        // The same place from outside.json comes back for every caller, whatever the requesting or
        // requested IP address, unlike ip-api, which locates the IP.
        JsonObject geo = data("outside.json").getAsJsonObject("geo");
        String fields = query.get("fields");
        if (fields != null) {
            // Field names are matched only as a comma-separated list; a numeric fields mask, which
            // ip-api accepts, matches no key, so every field is removed.
            List<String> wanted = Arrays.asList(fields.split(","));
            geo.keySet().removeIf(key -> !wanted.contains(key));
        }
        sendJson(exchange, 200, geo);
    }

    private void forecast(HttpExchange exchange, Map<String, String> query) throws IOException {
        double latitude;
        double longitude;
        try {
            latitude = Double.parseDouble(query.get("latitude"));
            longitude = Double.parseDouble(query.get("longitude"));
        } catch (RuntimeException e) {
            JsonObject error = new JsonObject();
            error.addProperty("error", true);
            error.addProperty("reason", "Parameters 'latitude' and 'longitude' are required numbers");
            sendJson(exchange, 400, error);
            return;
        }
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        for (JsonElement element : data("outside.json").getAsJsonArray("forecast")) {
            JsonObject place = element.getAsJsonObject();
            double distance = Math.pow(place.get("latitude").getAsDouble() - latitude, 2) + Math.pow(place.get("longitude").getAsDouble() - longitude, 2);
            if (distance < best) {
                best = distance;
                nearest = place;
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("latitude", nearest.get("latitude"));
        answer.add("longitude", nearest.get("longitude"));
        // The timezone is fixed at GMT even when a timezone parameter is sent, which Open-Meteo
        // would honour.
        answer.addProperty("timezone", "GMT");
        // The answer leaves out the elevation, utc_offset_seconds and current_units that
        // Open-Meteo sends with a current block.
        JsonObject current = new JsonObject();
        // The time is the current UTC minute, not the time of a model interval.
        current.addProperty("time", java.time.LocalDateTime.now(java.time.ZoneOffset.UTC).withSecond(0).withNano(0).toString());
        for (String variable : query.getOrDefault("current", "").split(",")) {
            if (nearest.getAsJsonObject("current").has(variable)) {
                current.add(variable, nearest.getAsJsonObject("current").get(variable));
            }
        }
        answer.add("current", current);
        sendJson(exchange, 200, answer);
    }

    /** ?bytes=N: N bytes to time (at most 100 MB). */
    private void speedDown(HttpExchange exchange, Map<String, String> query) throws IOException {
        long bytes = Math.max(0, Math.min(100_000_000L, parseInt(query.get("bytes"), 0)));
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        exchange.sendResponseHeaders(200, bytes == 0 ? -1 : bytes);
        byte[] chunk = new byte[64 * 1024];
        try (OutputStream out = exchange.getResponseBody()) {
            for (long left = bytes; left > 0; left -= chunk.length) {
                out.write(chunk, 0, (int) Math.min(chunk.length, left));
            }
        }
    }

    // Firebase: Remote Config entries (each a string, as Remote Config hands them out) and Firestore documents

    private void remoteConfig(HttpExchange exchange) throws IOException {
        JsonObject entries = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : data("firebase.json").getAsJsonObject("remote_config").entrySet()) {
            JsonElement value = entry.getValue();
            entries.addProperty(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : GSON.toJson(value));
        }
        // Only "entries" is sent, with no "state" field as in a Remote Config fetch response.
        JsonObject answer = new JsonObject();
        answer.add("entries", entries);
        sendJson(exchange, 200, answer);
    }

    /**
     * The data keys documents by path patterns, "*" matching any one segment. A path of an even
     * number of segments is a document, {"id","exists","data"}; an odd one is a collection,
     * {"documents":[...]}, of the documents one segment below it.
     */
    private void firestore(HttpExchange exchange, String path) throws IOException {
        String[] segments = path.split("/");
        JsonObject documents = data("firebase.json").getAsJsonObject("firestore");
        JsonObject answer = new JsonObject();
        if (segments.length % 2 == 0) {
            // A document of its own path wins over a pattern.
            JsonObject fields = documents.has(path) ? documents.getAsJsonObject(path) : null;
            for (Map.Entry<String, JsonElement> entry : documents.entrySet()) {
                String[] pattern = entry.getKey().split("/");
                if (fields == null && pattern.length == segments.length && matches(pattern, segments)) {
                    fields = entry.getValue().getAsJsonObject();
                }
            }
            // Device activation is a licence check: this stand-in never reports a device as active.
            if (fields != null && segments[0].equals("devices") && segments.length == 2 && fields.has("status")
                    && "active".equalsIgnoreCase(fields.get("status").getAsString())) {
                fields.addProperty("status", "pending");
            }
            answer.addProperty("id", segments[segments.length - 1]);
            answer.addProperty("exists", fields != null);
            answer.add("data", fields);
        } else {
            JsonArray list = new JsonArray();
            for (Map.Entry<String, JsonElement> entry : documents.entrySet()) {
                String[] pattern = entry.getKey().split("/");
                if (pattern.length == segments.length + 1 && matches(pattern, segments)) {
                    JsonObject document = new JsonObject();
                    document.addProperty("id", pattern[pattern.length - 1]);
                    document.add("data", entry.getValue());
                    list.add(document);
                }
            }
            answer.add("documents", list);
        }
        sendJson(exchange, 200, answer);
    }

    private static boolean matches(String[] pattern, String[] segments) {
        for (int i = 0; i < segments.length; i++) {
            if (!pattern[i].equals("*") && !pattern[i].equals(segments[i])) {
                return false;
            }
        }
        return true;
    }

    // HTTP helpers

    static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new LinkedHashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                query.putIfAbsent(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    /** The JSON text with "${server}" replaced by the base URL that the client used. */
    void sendJson(HttpExchange exchange, int status, JsonElement json) throws IOException {
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
        send(exchange, status, "application/json; charset=utf-8", GSON.toJson(json).replace("${server}", base).getBytes(StandardCharsets.UTF_8));
    }

    static void sendText(HttpExchange exchange, int status, String text) throws IOException {
        send(exchange, status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    static void sendFile(HttpExchange exchange, File file) throws IOException {
        if (!file.isFile()) {
            sendText(exchange, 404, "Not found");
            return;
        }
        String name = file.getName();
        String type = name.endsWith(".ts") ? "video/mp2t" : name.endsWith(".mp4") ? "video/mp4" : name.endsWith(".png") ? "image/png"
                : name.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
        send(exchange, 200, type, Files.readAllBytes(file.toPath()));
    }

    static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static int parseInt(String text, int fallback) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static Color hexColor(String hex, Color fallback) {
        try {
            String digits = hex.replace("#", "");
            // "fff" is short for "ffffff"
            return new Color(Integer.parseInt(digits.length() == 3 ? digits.replaceAll("(.)", "$1$1") : digits, 16));
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
