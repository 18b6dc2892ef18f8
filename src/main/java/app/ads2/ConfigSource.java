/*
 * Typed lookups of boolean, long and string values by key, each with a caller-supplied default.
 */
package app.ads2;

public interface ConfigSource {
    boolean getBoolean(String key, boolean defaultValue);

    long getLong(String key, long defaultValue);

    String getString(String key, String defaultValue);
}
