/* Stand-in for UMP's ConsentDebugSettings (see UserMessagingPlatform). */
package com.google.android.ump;

import android.content.Context;

/**
 * The debug geography is kept but changes no consent result.
 */
public class ConsentDebugSettings {
    public interface DebugGeography { int DEBUG_GEOGRAPHY_DISABLED = 0; int DEBUG_GEOGRAPHY_EEA = 1; }

    final int geography;

    ConsentDebugSettings(int geography) { this.geography = geography; }

    public static class Builder {
        private int geography;

        public Builder(Context context) {}

        public Builder setDebugGeography(int geography) { this.geography = geography; return this; }

        public ConsentDebugSettings build() { return new ConsentDebugSettings(geography); }
    }
}
