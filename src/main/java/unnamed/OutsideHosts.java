/*
 * The bases of the outside services that the app names: the IP geolocation and the forecast of the
 * weather widget, the speed test, TMDB and its images, and the avatar images. The system property
 * leoplus.server (the base URL of the stub server in stubs/) points them all at that one server,
 * each under a path of its own; unset, the real addresses are used.
 */
package unnamed;

public final class OutsideHosts {
    private OutsideHosts() {
    }

    private static String base(String real, String path) {
        String server = System.getProperty("leoplus.server");
        return server == null || server.isBlank() ? real : server.replaceAll("/+$", "") + path;
    }

    public static String ipApi() {
        return base("http://ip-api.com", "/ip-api");
    }

    public static String openMeteo() {
        return base("https://api.open-meteo.com", "/open-meteo");
    }

    public static String speedTest() {
        return base("https://speed.cloudflare.com", "/speed");
    }

    /** Retrofit base of TmdbApiService. */
    public static String tmdbApi() {
        return base("https://api.themoviedb.org/3/", "/tmdb/3/");
    }

    public static String tmdbImages() {
        return base("https://image.tmdb.org", "/tmdb-images");
    }

    public static String uiAvatars() {
        return base("https://ui-avatars.com", "/ui-avatars");
    }
}
