/*
 * Part of the stub server (StubServer): the IPTV panel's player_api.php and its stream files,
 * answered from stubs/data/panel.json. An account logs in with its username and password; an
 * activation-code account ("code": true) has the code as username and the panel's shared
 * activation password (action getactivecodepass) as password. An account whose exp_date has
 * passed is "Expired" whatever its status; only an "Active" account gets data and streams.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class Panel {
    private final StubServer server;
    private final JsonObject data;

    Panel(StubServer server, JsonObject data) {
        this.server = server;
        this.data = data;
    }

    void api(HttpExchange exchange, Map<String, String> query) throws IOException {
        String action = query.get("action");
        if ("getactivecodepass".equals(action)) {
            JsonObject answer = new JsonObject();
            answer.add("unique_password", data.get("activation_password"));
            server.sendJson(exchange, 200, answer);
            return;
        }
        JsonObject account = account(query.get("username"), query.get("password"));
        if (action == null || action.isEmpty()) {
            server.sendJson(exchange, 200, login(exchange, account));
            return;
        }
        if (account == null || !"Active".equals(status(account))) {
            server.sendJson(exchange, 401, refusal());
            return;
        }
        String categoryId = query.get("category_id");
        switch (action) {
            case "get_live_categories":
                server.sendJson(exchange, 200, data.get("live_categories"));
                break;
            case "get_vod_categories":
                server.sendJson(exchange, 200, data.get("vod_categories"));
                break;
            case "get_series_categories":
                server.sendJson(exchange, 200, data.get("series_categories"));
                break;
            case "get_live_streams":
                server.sendJson(exchange, 200, list("live_streams", categoryId));
                break;
            case "get_vod_streams":
                server.sendJson(exchange, 200, list("movies", categoryId));
                break;
            case "get_series":
                server.sendJson(exchange, 200, list("series", categoryId));
                break;
            case "get_vod_latest":
                server.sendJson(exchange, 200, latest("movies", "added"));
                break;
            case "get_series_latest":
                server.sendJson(exchange, 200, latest("series", "last_modified"));
                break;
            case "get_vod_info":
                server.sendJson(exchange, 200, vodInfo(byId("movies", "stream_id", query.get("vod_id"))));
                break;
            case "get_series_info":
                server.sendJson(exchange, 200, seriesInfo(byId("series", "series_id", query.get("series_id"))));
                break;
            default:
                server.sendJson(exchange, 200, new JsonArray());
        }
    }

    /** /{live|movie|series}/{username}/{password}/{id}.{ext}: the media file of that channel, movie or episode. */
    void stream(HttpExchange exchange, String path) throws IOException {
        String[] parts = path.split("/");
        JsonObject account = account(parts[2], parts[3]);
        if (account == null || !"Active".equals(status(account))) {
            StubServer.sendText(exchange, 403, "Forbidden");
            return;
        }
        String id = parts[4].replaceFirst("\\.[^.]*$", "");
        JsonObject item = null;
        if (parts[1].equals("live")) {
            item = byId("live_streams", "stream_id", id);
        } else if (parts[1].equals("movie")) {
            item = byId("movies", "stream_id", id);
        } else {
            for (JsonElement series : data.getAsJsonArray("series")) {
                for (Map.Entry<String, JsonElement> season : series.getAsJsonObject().getAsJsonObject("episodes").entrySet()) {
                    for (JsonElement episode : season.getValue().getAsJsonArray()) {
                        if (episode.getAsJsonObject().get("id").getAsString().equals(id)) {
                            item = episode.getAsJsonObject();
                        }
                    }
                }
            }
        }
        if (item == null) {
            StubServer.sendText(exchange, 404, "Not found");
            return;
        }
        // Every stream, live ones included, is answered with a whole media file, not a continuous
        // live stream as a panel sends.
        StubServer.sendFile(exchange, server.media(item.get("file").getAsString()));
    }

    private JsonObject account(String username, String password) {
        if (username == null || password == null) {
            return null;
        }
        for (JsonElement element : data.getAsJsonArray("accounts")) {
            JsonObject account = element.getAsJsonObject();
            JsonElement expected = account.has("code") && account.get("code").getAsBoolean()
                    ? data.get("activation_password") : account.get("password");
            if (account.get("username").getAsString().equals(username) && expected.getAsString().equals(password)) {
                return account;
            }
        }
        return null;
    }

    /** The account's status, "Expired" once its exp_date (epoch seconds; null = never) has passed. */
    static String status(JsonObject account) {
        JsonElement expiry = account.get("exp_date");
        if (expiry != null && !expiry.isJsonNull() && Long.parseLong(expiry.getAsString()) * 1000 < System.currentTimeMillis()) {
            return "Expired";
        }
        return account.get("status").getAsString();
    }

    private JsonObject login(HttpExchange exchange, JsonObject account) {
        if (account == null) {
            return refusal();
        }
        JsonObject user = new JsonObject();
        user.add("username", account.get("username"));
        user.add("password", account.has("code") ? data.get("activation_password") : account.get("password"));
        user.addProperty("message", "");
        user.addProperty("auth", 1);
        user.addProperty("status", status(account));
        user.add("exp_date", account.has("exp_date") ? account.get("exp_date") : JsonNull.INSTANCE);
        user.add("is_trial", account.get("is_trial"));
        // Fixed at "0"; a panel reports the account's current connection count.
        user.addProperty("active_cons", "0");
        user.add("created_at", account.get("created_at"));
        user.add("max_connections", account.get("max_connections"));
        JsonArray formats = new JsonArray();
        formats.add("ts");
        user.add("allowed_output_formats", formats);
        String[] host = exchange.getRequestHeaders().getFirst("Host").split(":");
        JsonObject serverInfo = new JsonObject();
        serverInfo.addProperty("url", host[0]);
        serverInfo.addProperty("port", host.length > 1 ? host[1] : "80");
        serverInfo.addProperty("https_port", "");
        serverInfo.addProperty("server_protocol", "http");
        serverInfo.addProperty("rtmp_port", "");
        // Fixed at UTC; a panel reports its own time zone.
        serverInfo.addProperty("timezone", "UTC");
        serverInfo.addProperty("timestamp_now", System.currentTimeMillis() / 1000);
        serverInfo.addProperty("time_now", LocalDateTime.now(ZoneOffset.UTC).withNano(0).toString().replace('T', ' '));
        JsonObject answer = new JsonObject();
        answer.add("user_info", user);
        answer.add("server_info", serverInfo);
        return answer;
    }

    private static JsonObject refusal() {
        JsonObject user = new JsonObject();
        user.addProperty("auth", 0);
        JsonObject answer = new JsonObject();
        answer.add("user_info", user);
        return answer;
    }

    /** The items of a list, of one category when categoryId is given, without their detail fields. */
    private JsonArray list(String name, String categoryId) {
        JsonArray out = new JsonArray();
        for (JsonElement element : data.getAsJsonArray(name)) {
            JsonObject item = element.getAsJsonObject();
            if (categoryId == null || categoryId.isEmpty() || categoryId.equals(item.get("category_id").getAsString())) {
                JsonObject entry = item.deepCopy();
                for (String detail : new String[] {"info", "seasons", "episodes", "file"}) {
                    entry.remove(detail);
                }
                out.add(entry);
            }
        }
        return out;
    }

    /** Newest first by the given epoch-seconds field. */
    private JsonArray latest(String name, String field) {
        List<JsonElement> items = new ArrayList<>();
        list(name, null).forEach(items::add);
        items.sort(Comparator.comparingLong((JsonElement item) -> item.getAsJsonObject().get(field).getAsLong()).reversed());
        JsonArray out = new JsonArray();
        items.forEach(out::add);
        return out;
    }

    private JsonObject byId(String name, String key, String id) {
        for (JsonElement element : data.getAsJsonArray(name)) {
            if (element.getAsJsonObject().get(key).getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** Like a panel, an unknown id gives empty arrays in place of the objects. */
    private static JsonObject vodInfo(JsonObject movie) {
        JsonObject answer = new JsonObject();
        if (movie == null) {
            answer.add("info", new JsonArray());
            answer.add("movie_data", new JsonArray());
            return answer;
        }
        JsonObject info = movie.getAsJsonObject("info").deepCopy();
        info.add("name", movie.get("name"));
        info.add("movie_image", movie.get("stream_icon"));
        info.add("rating", movie.get("rating"));
        JsonObject movieData = new JsonObject();
        for (String field : new String[] {"stream_id", "name", "added", "category_id", "container_extension", "stream_icon"}) {
            movieData.add(field, movie.get(field));
        }
        answer.add("info", info);
        answer.add("movie_data", movieData);
        return answer;
    }

    /** Seasons count their episodes from the episode lists. */
    private static JsonObject seriesInfo(JsonObject series) {
        JsonObject answer = new JsonObject();
        if (series == null) {
            answer.add("seasons", new JsonArray());
            answer.add("info", new JsonArray());
            answer.add("episodes", new JsonArray());
            return answer;
        }
        JsonObject episodes = series.getAsJsonObject("episodes");
        JsonArray seasons = series.getAsJsonArray("seasons").deepCopy();
        for (JsonElement season : seasons) {
            JsonElement list = episodes.get(season.getAsJsonObject().get("season_number").getAsString());
            season.getAsJsonObject().addProperty("episode_count", list == null ? 0 : list.getAsJsonArray().size());
        }
        JsonObject info = series.deepCopy();
        info.remove("seasons");
        info.remove("episodes");
        JsonObject episodeLists = episodes.deepCopy();
        for (Map.Entry<String, JsonElement> season : episodeLists.entrySet()) {
            season.getValue().getAsJsonArray().forEach(episode -> episode.getAsJsonObject().remove("file"));
        }
        answer.add("seasons", seasons);
        answer.add("info", info);
        answer.add("episodes", episodeLists);
        return answer;
    }
}
