/* Stand-in for AdMost's configuration (see AdMost). */
package admost.sdk.base;

import android.app.Activity;

/**
 * The Builder ignores the Activity and keeps only the app id.
 */
public class AdMostConfiguration {
    private final String appId;

    AdMostConfiguration(String appId) { this.appId = appId; }

    public String getAppId() { return appId; }

    public static class Builder {
        private final String appId;

        public Builder(Activity activity, String appId) { this.appId = appId; }

        public AdMostConfiguration build() { return new AdMostConfiguration(appId); }
    }
}
