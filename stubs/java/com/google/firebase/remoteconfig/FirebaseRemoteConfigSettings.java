/* Stand-in for Firebase Remote Config's settings (see FirebaseRemoteConfig). */
package com.google.firebase.remoteconfig;

/**
 * Builder defaults are a 43,200-second fetch interval and a 60-second timeout;
 * FirebaseRemoteConfig stores these but never applies them.
 */
public class FirebaseRemoteConfigSettings {
    private final long minimumFetchInterval;
    private final long fetchTimeout;

    FirebaseRemoteConfigSettings(long minimumFetchInterval, long fetchTimeout) {
        this.minimumFetchInterval = minimumFetchInterval;
        this.fetchTimeout = fetchTimeout;
    }

    public long getMinimumFetchIntervalInSeconds() { return minimumFetchInterval; }

    public long getFetchTimeoutInSeconds() { return fetchTimeout; }

    public static class Builder {
        private long minimumFetchInterval = 43_200L;
        private long fetchTimeout = 60L;

        public Builder setMinimumFetchIntervalInSeconds(long seconds) { minimumFetchInterval = seconds; return this; }

        public Builder setFetchTimeoutInSeconds(long seconds) { fetchTimeout = seconds; return this; }

        public FirebaseRemoteConfigSettings build() { return new FirebaseRemoteConfigSettings(minimumFetchInterval, fetchTimeout); }
    }
}
