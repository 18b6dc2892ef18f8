/*
 * Holds one process-wide table of remote-config keys and their fallback values. The table is built
 * once, when the class loads, by passing RemoteValues pairs to DefaultRemoteConfig.mapOf. The
 * values mix booleans for feature switches, strings for identifiers and text, and ints for counts
 * and thresholds. Code that reads a key should ask for the type that key was given here.
 */
package config;

import java.util.Map;

import remote.RemoteValues;

import app.ads2.DefaultRemoteConfig;

/**
 * Remote config keys with their default values.
 */
public final class RemoteDefaults {
    /**
     * Eager singleton; the private constructor prevents other instances, and all access goes
     * through this one.
     */
    public static final RemoteDefaults INSTANCE = new RemoteDefaults();
    /**
     * Each key appears once in this list, and the type of each default is fixed by the value
     * passed to RemoteValues.of.
     */
    private static final Map DEFAULTS = DefaultRemoteConfig.mapOf(
            RemoteValues.of("inters_all_enabled", true),
            RemoteValues.of("admost_start_appopen_enabled", true),
            RemoteValues.of("admost_tut_inters_enabled", true),
            RemoteValues.of("admost_main_inters_enabled", true),
            RemoteValues.of("admost_main_native_enabled", true),
            RemoteValues.of("splash_inters_enabled", true),
            RemoteValues.of("admost_app_id", "YOUR_ADMOST_APP_ID"),
            RemoteValues.of("applovin_sdk_key", "YOUR_APPLOVIN_SDK_KEY"),
            RemoteValues.of("applovin_appopen_id", "YOUR_APPLOVIN_APPOPEN_ID"),
            RemoteValues.of("applovin_inters_id", "YOUR_APPLOVIN_INTERS_ID"),
            RemoteValues.of("applovin_native_id", "YOUR_APPLOVIN_NATIVE_ID"),
            RemoteValues.of("applovin_native_large_id", "YOUR_APPLOVIN_NATIVE_LARGE_ID"),
            RemoteValues.of("common_inters_frequency", 3),
            RemoteValues.of("reset_counter_after_onresume", true),
            RemoteValues.of("exit_dialog_enabled", true),
            RemoteValues.of("rate_min_for_store_redirect", 4),
            RemoteValues.of("periodic_notif_enabled", true),
            RemoteValues.of("periodic_notif_days", 1),
            RemoteValues.of("periodic_notif_title", ""),
            RemoteValues.of("periodic_notif_text", ""),
            RemoteValues.of("static_notif_on", true),
            RemoteValues.of("onboarding_skipped_pages", ""),
            RemoteValues.of("onboarding_show_frequency", "always"),
            RemoteValues.of("subscription_enabled", true),
            RemoteValues.of("paywall_pre_main_enabled", true),
            RemoteValues.of("adapty_placement_id", "Placement"),
            RemoteValues.of("notes_inters_enabled", true),
            RemoteValues.of("notes_native_enabled", true),
            RemoteValues.of("call_screen_themes_inters_enabled", true),
            RemoteValues.of("call_screen_themes_native_enabled", true),
            RemoteValues.of("barcode_reader_native_enabled", true),
            RemoteValues.of("barcode_reader_inters_enabled", true),
            RemoteValues.of("home_module_popup_enabled", true)
    );

    private RemoteDefaults() {
    }

    /**
     * Returns the same map object on every call; whether it can be changed depends on what mapOf
     * built.
     */
    public final Map getDefaults() {
        return DEFAULTS;
    }
}
