/*
 * Part of the Firebase stand-in (not a Firebase class): the HTTP link of the Firestore and Remote
 * Config stand-ins to the stub server of stubs/, whose base URL is the system property
 * leoplus.server.
 */
package com.google.firebase;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class StubBackend {
    private static final Gson GSON = new Gson();

    private StubBackend() {
    }

    /** GETs path from the server and reads the JSON object it answers. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> get(String path) throws IOException {
        String server = System.getProperty("leoplus.server");
        if (server == null || server.isBlank()) {
            throw new IOException("leoplus.server is not set");
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(server.replaceAll("/+$", "") + path).openConnection();
        connection.setConnectTimeout(10_000);
        connection.setReadTimeout(10_000);
        try {
            if (connection.getResponseCode() != 200) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + path);
            }
            try (InputStream in = connection.getInputStream()) {
                return GSON.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), Map.class);
            }
        } finally {
            connection.disconnect();
        }
    }
}
