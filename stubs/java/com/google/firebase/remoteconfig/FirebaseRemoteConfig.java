// Stand-in for Firebase Remote Config (pre-20 API shape; the served 21.x lacks these methods): there is no
// config server, so every fetch completes unsuccessfully and the getters give the defaults.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private final Map<String, Object> defaults = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
    }

    public void setDefaults(Map<String, Object> values) {
        defaults.clear();
        if (values != null) {
            defaults.putAll(values);
        }
    }

    public Info getInfo() {
        return new Info(settings);
    }

    public Task<Void> fetch(long cacheExpirationSeconds) {
        return Tasks.forException(new IOException("No remote config server"));
    }

    // No fetch ever succeeds, so there are no fetched values to activate.
    public boolean activateFetched() {
        return false;
    }

    public long getLong(String key) {
        String value = valueOf(key);
        try {
            return value == null ? 0L : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public boolean getBoolean(String key) {
        String value = valueOf(key);
        // Only "true" in any case and "1" count as true here, whereas the library also accepts
        // values such as "yes" and "on".
        return value != null && ("true".equalsIgnoreCase(value) || "1".equals(value));
    }

    private String valueOf(String key) {
        Object def = defaults.get(key);
        return def == null ? null : String.valueOf(def);
    }

    public static class Info {
        private final FirebaseRemoteConfigSettings configSettings;

        Info(FirebaseRemoteConfigSettings configSettings) {
            this.configSettings = configSettings;
        }

        public FirebaseRemoteConfigSettings getConfigSettings() {
            return configSettings;
        }
    }
}
