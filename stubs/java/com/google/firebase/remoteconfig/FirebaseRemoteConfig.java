/* Stand-in for Firebase Remote Config, which is not served here: it serves the defaults it is given;
 * fetch and activate complete at once, successfully, with no remote values. */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Values are only the given defaults, converted to strings; the settings are stored but never
 * change behaviour.
 */
public class FirebaseRemoteConfig {
    public static final int VALUE_SOURCE_STATIC = 0;
    public static final int VALUE_SOURCE_DEFAULT = 1;
    public static final int VALUE_SOURCE_REMOTE = 2;

    private static FirebaseRemoteConfig instance;
    private final Map<String, String> defaults = new HashMap<>();
    private FirebaseRemoteConfigSettings settings;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> values) {
        defaults.clear();
        for (Map.Entry<String, Object> e : values.entrySet()) defaults.put(e.getKey(), String.valueOf(e.getValue()));
        return Tasks.forResult(null);
    }

    /**
     * Resolves true on every call with nothing fetched, whereas Firebase gives false when no newly
     * fetched values were activated.
     */
    public Task<Boolean> fetchAndActivate() { return Tasks.forResult(true); }

    public FirebaseRemoteConfigValue getValue(String key) {
        String v = defaults.get(key);
        return v == null ? new FirebaseRemoteConfigValue("", VALUE_SOURCE_STATIC) : new FirebaseRemoteConfigValue(v, VALUE_SOURCE_DEFAULT);
    }

    public boolean getBoolean(String key) { return getValue(key).asBoolean(); }

    public long getLong(String key) { return getValue(key).asLong(); }

    public String getString(String key) { return getValue(key).asString(); }

    public Set<String> getKeysByPrefix(String prefix) {
        Set<String> keys = new TreeSet<>();
        for (String k : defaults.keySet()) if (k.startsWith(prefix == null ? "" : prefix)) keys.add(k);
        return keys;
    }

    public Map<String, FirebaseRemoteConfigValue> getAll() {
        Map<String, FirebaseRemoteConfigValue> all = new HashMap<>();
        for (String k : defaults.keySet()) all.put(k, getValue(k));
        return all;
    }
}
