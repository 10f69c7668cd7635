/*
 * Part of the stub server (StubServer): a MAC portal (Stalker middleware) at
 * /stalker_portal/server/load.php, as StalkerApiService calls it. The devices are the MAC accounts
 * of stubs/data/portal.json; the channels, movies and series are the panel's (panel.json).
 * handshake gives a token for the MAC of the cookie; get_profile binds it, or refuses an unknown,
 * disabled or expired (end_date passed) MAC with status 1; every other call needs a bound token
 * of the same MAC. create_link turns a cmd into a /portal-play/ link with a play_token.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves the portal protocol from three in-memory maps shared by all requests: tokens (handshake),
 * bound (accepted get_profile) and links (create_link), all concurrent maps, with nothing here
 * removing an entry. A client must call handshake, then get_profile with that token as Bearer,
 * before any listing or create_link is accepted. Listings are built from the panel JSON on each
 * request and cut into pages whose size comes from the accounts JSON. create_link records a
 * play_token for one media file, and play serves that file to any request that presents the token.
 */
final class Portal {
    /**
     * Parses the accounts' end_date values; a value in another shape makes LocalDateTime.parse
     * throw in profile.
     */
    private static final DateTimeFormatter END_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final StubServer server;
    private final JsonObject accounts;
    private final JsonObject panel;
    /** token -> MAC, for handshakes; bound -> MAC, once get_profile accepted the MAC. */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    /**
     * A token reaches this map only through profile and keeps the MAC it was handshaken for, so a
     * token sent with another MAC's cookie is refused.
     */
    private final Map<String, String> bound = new ConcurrentHashMap<>();
    /** play_token -> media file of create_link. */
    private final Map<String, File> links = new ConcurrentHashMap<>();

    Portal(StubServer server, JsonObject accounts, JsonObject panel) {
        this.server = server;
        this.accounts = accounts;
        this.panel = panel;
    }

    void load(HttpExchange exchange, Map<String, String> query) throws IOException {
        String mac = cookieMac(exchange);
        String type = query.getOrDefault("type", "");
        String action = query.getOrDefault("action", "");
        // The cookie check comes first, so without a mac cookie even handshake gets 401.
        if (mac == null) {
            StubServer.sendText(exchange, 401, "Authorization failed.");
            return;
        }
        if (type.equals("stb") && action.equals("handshake")) {
            // A fresh 32-character uppercase hex token per handshake; older tokens of the same MAC
            // stay valid.
            String token = UUID.randomUUID().toString().replace("-", "").toUpperCase();
            tokens.put(token, mac);
            JsonObject js = new JsonObject();
            js.addProperty("token", token);
            reply(exchange, js);
            return;
        }
        String token = bearer(exchange);
        // get_profile is accepted for any handshaken token of this MAC, also after binding, so it
        // re-checks status and expiry each time; a token handshaken for another MAC falls through
        // to the 401 below.
        if (type.equals("stb") && action.equals("get_profile") && token != null && mac.equals(tokens.get(token))) {
            reply(exchange, profile(token, mac));
            return;
        }
        // Only bound tokens pass, so a handshake alone reaches nothing beyond get_profile.
        if (token == null || !mac.equals(bound.get(token))) {
            StubServer.sendText(exchange, 401, "Authorization failed.");
            return;
        }
        String category = query.getOrDefault("category", "");
        // Math.max keeps the page at least 1, so p=0 or p=-3 serves the first page.
        int page = Math.max(1, StubServer.parseInt(query.get("p"), 1));
        switch (type + "/" + action) {
            case "account_info/get_main_info": {
                JsonObject js = new JsonObject();
                js.addProperty("mac", mac);
                js.addProperty("phone", "");
                // The account was found when the token was bound; end_date is copied as stored,
                // not re-checked.
                js.add("end_date", account(mac).get("end_date"));
                reply(exchange, js);
                break;
            }
            case "itv/get_genres":
                reply(exchange, genres(panel.getAsJsonArray("live_categories")));
                break;
            case "itv/get_ordered_list":
                reply(exchange, page(channels(query.getOrDefault("genre", "*")), page));
                break;
            case "vod/get_categories":
                // Any category other than "series" lists the movie categories.
                reply(exchange, genres(panel.getAsJsonArray(category.equals("series") ? "series_categories" : "vod_categories")));
                break;
            case "vod/get_ordered_list":
                // For movies the category parameter itself filters by category_id; for series
                // genre filters, and a non-empty movie_id lists that series' seasons instead.
                reply(exchange, page(category.equals("series") ? series(query.get("genre"), query.get("movie_id")) : movies(category), page));
                break;
            case "itv/create_link":
            case "vod/create_link":
                // The series parameter carries the episode number, used only for series links.
                reply(exchange, createLink(query.getOrDefault("cmd", ""), query.get("series")));
                break;
            default:
                StubServer.sendText(exchange, 404, "Unknown call " + type + "/" + action);
        }
    }

    /** /portal-play/...?play_token=T: the media of a link that create_link made. */
    void play(HttpExchange exchange, Map<String, String> query) throws IOException {
        File file = links.get(query.getOrDefault("play_token", ""));
        if (file == null) {
            StubServer.sendText(exchange, 403, "Forbidden");
        } else {
            StubServer.sendFile(exchange, file);
        }
    }

    /**
     * Every reply is wrapped as {"js": ...} with status 200, including profile refusals and
     * nothing_to_play.
     */
    private void reply(HttpExchange exchange, JsonElement js) throws IOException {
        JsonObject answer = new JsonObject();
        answer.add("js", js);
        server.sendJson(exchange, 200, answer);
    }

    private static String cookieMac(HttpExchange exchange) {
        String cookie = exchange.getRequestHeaders().getFirst("Cookie");
        // Matches mac= only at the start or after a semicolon, so a cookie named xmac is ignored;
        // "lang=en; mac=00%3A1a%3A79" gives "00:1A:79" after URL decoding and uppercasing.
        Matcher matcher = Pattern.compile("(?:^|;\\s*)mac=([^;]+)").matcher(cookie == null ? "" : cookie);
        return matcher.find() ? URLDecoder.decode(matcher.group(1), StandardCharsets.UTF_8).trim().toUpperCase() : null;
    }

    private static String bearer(HttpExchange exchange) {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        // The prefix is case-sensitive, so "bearer X" gives null; substring(7) drops "Bearer ".
        return authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7).trim() : null;
    }

    /**
     * Linear search ignoring case; the first account with this MAC wins, and null means
     * unregistered.
     */
    private JsonObject account(String mac) {
        for (JsonElement account : accounts.getAsJsonArray("accounts")) {
            if (account.getAsJsonObject().get("mac").getAsString().equalsIgnoreCase(mac)) {
                return account.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject profile(String token, String mac) {
        JsonObject account = account(mac);
        JsonObject js = new JsonObject();
        js.addProperty("mac", mac);
        // Checks run in order and the first failing one is reported: an account both disabled and
        // expired answers "Account disabled".
        String refusal = account == null ? "Device not registered"
                : !account.get("status").getAsString().equals("active") ? "Account disabled"
                : LocalDateTime.parse(account.get("end_date").getAsString(), END_DATE).isBefore(LocalDateTime.now()) ? "Account expired" : null;
        js.addProperty("status", refusal == null ? 0 : 1);
        if (refusal != null) {
            js.addProperty("msg", refusal);
            return js;
        }
        // The token is bound only on success; a refused token stays in tokens and can retry
        // get_profile.
        bound.put(token, mac);
        js.add("id", account.get("id"));
        js.add("end_date", account.get("end_date"));
        return js;
    }

    /** The panel's categories as genres, after the "All" genre. */
    private static JsonArray genres(JsonArray categories) {
        JsonArray genres = new JsonArray();
        // The "*" id matches inCategory's wildcard, so choosing All lists every item.
        genres.add(genre("*", "All"));
        for (JsonElement category : categories) {
            genres.add(genre(category.getAsJsonObject().get("category_id").getAsString(), category.getAsJsonObject().get("category_name").getAsString()));
        }
        return genres;
    }

    private static JsonObject genre(String id, String title) {
        JsonObject genre = new JsonObject();
        genre.addProperty("id", id);
        genre.addProperty("title", title);
        return genre;
    }

    /** One page of the portal's page size, with total_items. */
    private JsonObject page(JsonArray items, int page) {
        // Page 2 of 25 items with size 10 copies indexes 10 to 19, page 3 copies 20 to 24, and
        // page 4 starts at 30, giving empty data while total_items stays 25.
        int size = accounts.get("page_size").getAsInt();
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) {
            data.add(items.get(i));
        }
        JsonObject js = new JsonObject();
        js.addProperty("total_items", items.size());
        js.addProperty("max_page_items", size);
        js.addProperty("cur_page", page);
        js.add("data", data);
        return js;
    }

    private static boolean inCategory(JsonObject item, String category) {
        // A null, empty or "*" category matches everything; otherwise category_id is compared as a
        // string.
        return category == null || category.isEmpty() || category.equals("*") || category.equals(item.get("category_id").getAsString());
    }

    private JsonArray channels(String genre) {
        JsonArray out = new JsonArray();
        for (JsonElement element : panel.getAsJsonArray("live_streams")) {
            JsonObject stream = element.getAsJsonObject();
            if (inCategory(stream, genre)) {
                // The trailing "_" is the form createLink's pattern accepts for channels; the host
                // is replaced by create_link's own link.
                String cmd = "ffmpeg http://localhost/ch/" + stream.get("stream_id").getAsString() + "_";
                JsonObject channel = new JsonObject();
                channel.addProperty("id", stream.get("stream_id").getAsString());
                channel.add("name", stream.get("name"));
                channel.add("number", stream.get("num"));
                channel.add("logo", stream.get("stream_icon"));
                channel.addProperty("cmd", cmd);
                JsonArray cmds = new JsonArray();
                JsonObject url = new JsonObject();
                url.addProperty("url", cmd);
                cmds.add(url);
                channel.add("cmds", cmds);
                out.add(channel);
            }
        }
        return out;
    }

    private JsonArray movies(String category) {
        JsonArray out = new JsonArray();
        for (JsonElement element : panel.getAsJsonArray("movies")) {
            JsonObject movie = element.getAsJsonObject();
            if (inCategory(movie, category)) {
                // These fields are read with getAsString, so a movie missing stream_icon makes the
                // listing throw.
                JsonObject item = vodItem(movie.get("stream_id").getAsString(), movie.get("name").getAsString(), movie.get("stream_icon").getAsString());
                item.addProperty("cmd", "ffmpeg http://localhost/movie/" + movie.get("stream_id").getAsString());
                out.add(item);
            }
        }
        return out;
    }

    /** The series of a genre, or with seriesId the seasons of that series, each listing its episode numbers. */
    private JsonArray series(String genre, String seriesId) {
        JsonArray out = new JsonArray();
        for (JsonElement element : panel.getAsJsonArray("series")) {
            JsonObject series = element.getAsJsonObject();
            String id = series.get("series_id").getAsString();
            String cover = series.get("cover").getAsString();
            // Without seriesId the genre filter applies; with one, the genre is ignored and only
            // the matching series contributes.
            if (seriesId == null || seriesId.isEmpty()) {
                if (inCategory(series, genre)) {
                    JsonObject item = vodItem(id, series.get("name").getAsString(), cover);
                    item.addProperty("cmd", "ffmpeg http://localhost/series/" + id);
                    out.add(item);
                }
            } else if (id.equals(seriesId)) {
                for (Map.Entry<String, JsonElement> season : series.getAsJsonObject("episodes").entrySet()) {
                    // Seasons come in the order of the episodes object; the id "7:2" and cmd
                    // ".../series/7/2" name series 7, season 2, and a non-numeric season key makes
                    // parseInt throw.
                    JsonObject item = vodItem(id + ":" + season.getKey(), "Season " + season.getKey(), cover);
                    item.addProperty("cmd", "ffmpeg http://localhost/series/" + id + "/" + season.getKey());
                    item.addProperty("season_number", Integer.parseInt(season.getKey()));
                    JsonArray numbers = new JsonArray();
                    // Lists the season's episode_num values, which the client later sends back as
                    // create_link's series parameter.
                    season.getValue().getAsJsonArray().forEach(episode -> numbers.add(episode.getAsJsonObject().get("episode_num")));
                    item.add("series", numbers);
                    out.add(item);
                }
            }
        }
        return out;
    }

    private static JsonObject vodItem(String id, String name, String cover) {
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("name", name);
        item.addProperty("o_name", name);
        item.addProperty("screenshot_uri", cover);
        item.addProperty("cover_big", cover);
        return item;
    }

    /** cmd ".../ch/{id}_", ".../movie/{id}" or ".../series/{id}/{season}" with series={episode}. */
    private JsonObject createLink(String cmd, String episode) {
        Matcher matcher = Pattern.compile("/(ch|movie|series)/(\\d+)_?(?:/(\\d+))?$").matcher(cmd.trim());
        JsonObject item = null;
        if (matcher.find()) {
            String id = matcher.group(2);
            for (JsonElement element : panel.getAsJsonArray(matcher.group(1).equals("ch") ? "live_streams" : matcher.group(1).equals("movie") ? "movies" : "series")) {
                JsonObject candidate = element.getAsJsonObject();
                // Live streams and movies are matched by stream_id, series by series_id.
                String candidateId = candidate.has("stream_id") ? candidate.get("stream_id").getAsString() : candidate.get("series_id").getAsString();
                // The loop does not stop on a match, so with duplicate ids the last one wins.
                if (!candidateId.equals(id)) {
                    continue;
                }
                if (matcher.group(1).equals("series")) {
                    // A series cmd without a season, an unknown season or an episode that matches
                    // none leaves item null and answers nothing_to_play.
                    JsonElement season = matcher.group(3) == null ? null : candidate.getAsJsonObject("episodes").get(matcher.group(3));
                    for (JsonElement e : season == null ? new JsonArray() : season.getAsJsonArray()) {
                        // episode_num is compared as a string with the series parameter, e.g. "3";
                        // a null parameter never matches.
                        if (e.getAsJsonObject().get("episode_num").getAsString().equals(episode)) {
                            item = e.getAsJsonObject();
                        }
                    }
                } else {
                    item = candidate;
                }
            }
        }
        JsonObject js = new JsonObject();
        // cmd is present, empty, even in the error reply.
        js.addProperty("cmd", "");
        if (item == null) {
            js.addProperty("error", "nothing_to_play");
            return js;
        }
        // The chosen stream, movie or episode must have a file field.
        String file = item.get("file").getAsString();
        String playToken = UUID.randomUUID().toString().replace("-", "");
        // Stores the File that server.media gives for this path; the token is reusable, since play
        // looks it up without removing it.
        links.put(playToken, server.media(file));
        String kind = matcher.group(1).equals("ch") ? "live" : matcher.group(1);
        // The extension comes from the file's last dot, so file must contain one: movie 12 with
        // "film.mkv" gives "ffmpeg ${server}/portal-play/movie/12.mkv?play_token=…", the ${server}
        // text left as written; for series the id is the series id, not the episode's.
        js.addProperty("cmd", "ffmpeg ${server}/portal-play/" + kind + "/"
                + matcher.group(2) + file.substring(file.lastIndexOf('.')) + "?play_token=" + playToken);
        return js;
    }
}
