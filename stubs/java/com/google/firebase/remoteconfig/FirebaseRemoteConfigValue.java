/* Stand-in for Firebase Remote Config's value (see FirebaseRemoteConfig). */
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigValue {
    private final String value;
    private final int source;

    FirebaseRemoteConfigValue(String value, int source) { this.value = value; this.source = source; }

    public String asString() { return value; }

    /**
     * Firebase also accepts "yes" or "on", and throws on unknown text.
     */
    public boolean asBoolean() { return "true".equalsIgnoreCase(value) || "1".equals(value); }

    public long asLong() {
        try { return Long.parseLong(value.trim()); } catch (NumberFormatException e) { return 0L; }
    }

    public int getSource() { return source; }
}
