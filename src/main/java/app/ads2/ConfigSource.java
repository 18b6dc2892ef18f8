package app.ads2;

/**
 * Reads a boolean, long or string setting by key. Each getter also takes a value of its own type.
 */
public interface ConfigSource {
    boolean getBoolean(String str, boolean z);

    long getLong(String str, long j);

    String getString(String str, String str2);
}
