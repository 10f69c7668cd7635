/*
 * Stand-in for Firebase Remote Config (the SDK is not served by the package registry): fetch reads
 * the entries from the stub server (com.google.firebase.StubBackend) unless the last fetch is
 * younger than the minimum fetch interval, activate makes the fetched entries the ones that the
 * getters answer.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.StubBackend;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private final Executor executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "remote-config-stand-in");
        thread.setDaemon(true);
        return thread;
    });
    private volatile FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
    /**
     * Fetched and active entries live only in memory, so unlike Remote Config they do not survive
     * a restart.
     */
    private Map<String, String> fetched;
    private long fetchedAtMillis;
    private volatile Map<String, String> active = Collections.emptyMap();

    private FirebaseRemoteConfig() {
    }

    /**
     * No initialized FirebaseApp is needed here; Remote Config's getInstance throws without one.
     */
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.call(executor, () -> {
            this.settings = settings;
            return null;
        });
    }

    public Task<Void> fetch() {
        return Tasks.call(executor, () -> {
            fetchEntries();
            return null;
        });
    }

    /** True when the activated entries differ from the ones active before. */
    public Task<Boolean> activate() {
        return Tasks.call(executor, this::activateFetched);
    }

    public Task<Boolean> fetchAndActivate() {
        return Tasks.call(executor, () -> {
            fetchEntries();
            return activateFetched();
        });
    }

    /** The active value, "" when there is none. */
    public String getString(String key) {
        String value = active.get(key);
        return value == null ? "" : value;
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public boolean getBoolean(String key) {
        return getString(key).trim().matches("(?i)1|true|t|yes|y|on");
    }

    private void fetchEntries() throws IOException {
        long now = System.currentTimeMillis();
        if (fetched != null && now - fetchedAtMillis < settings.getMinimumFetchIntervalInSeconds() * 1000) {
            return;
        }
        Map<String, String> entries = new HashMap<>();
        Object json = StubBackend.get("/firebase/remoteconfig").get("entries");
        if (json instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) json).entrySet()) {
                entries.put(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
            }
        }
        fetched = entries;
        fetchedAtMillis = now;
    }

    private boolean activateFetched() {
        // Activation compares content, so a new fetch with identical entries gives false; Remote
        // Config compares fetch times and would give true.
        if (fetched == null || fetched.equals(active)) {
            return false;
        }
        active = Collections.unmodifiableMap(fetched);
        return true;
    }
}
