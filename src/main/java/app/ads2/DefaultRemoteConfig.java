/*
 * Supplies the built-in config defaults map and a helper that builds an insertion-ordered map from
 * key-value entries.
 */
package app.ads2;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class DefaultRemoteConfig {
  // Built-in Remote Config defaults.
  public static Map<String, Object> getDefaults() {
    // A new HashMap is built on each call, so callers may change it freely; key order is not kept.
    Map<String, Object> map = new HashMap<String, Object>();

    map.put("common_inters_frequency", 3);

    map.put("max_inters_display", 999);

    map.put("reset_counter_after_onresume", true);

    map.put("appopen_splash_timeout", 30);

    map.put("inters_tut_timeout", 15);

    map.put("notify_permission_check_place", "tutorial_start");

    map.put("notify_permission_skip_count", 0);

    map.put("native_all_enabled", true);

    map.put("paywall_display_inters_count", 0);

    return map;
  }

  /** A defaults map from key-value entries (see remote.RemoteValues.of), in their order. */
  @SafeVarargs
  public static Map<String, Object> mapOf(Map.Entry<String, Object>... entries) {
    // LinkedHashMap keeps entries in argument order. A repeated key overwrites the earlier value
    // but keeps its first position, and no entries give an empty map.
    Map<String, Object> map = new LinkedHashMap<String, Object>();
    for (Map.Entry<String, Object> entry : entries) {
      map.put(entry.getKey(), entry.getValue());
    }
    return map;
  }
}
