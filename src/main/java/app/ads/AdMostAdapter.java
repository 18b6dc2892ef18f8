package app.ads;

import app.ads2.ConfigSource;

/**
 * The registry's remote-config adapter for AdMost: AdMost keeps no remote values of its own, so
 * the Firebase value passes through.
 */
public class AdMostAdapter implements ConfigSource {
    @Override
    public boolean getBoolean(String key, boolean value) { return value; }

    @Override
    public long getLong(String key, long value) { return value; }

    @Override
    public String getString(String key, String value) { return value; }
}
