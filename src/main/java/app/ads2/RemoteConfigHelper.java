package app.ads2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Wrapper around Firebase Remote Config.
 * Reads values from the local defaults and overrides map in debug builds or when Remote Config
 * only has a static value for the key.
 */
public class RemoteConfigHelper {
  private final FirebaseRemoteConfig remoteConfig;

  /**
   * Static state shared by all callers. The instance is created once by the first activity, and
   * every getter throws until then.
   */
  private static final List<Map> defaultMaps = new ArrayList<Map>();
  private static final List<BoolCallback> pendingCallbacks = new ArrayList<BoolCallback>();
  private static RemoteConfigHelper instance;
  private static boolean fetchDone = false;
  private static boolean fetchSucceeded = false;
  private static Map activeValues;
  private static Map overrides;

  /**
   * Stays registered for the life of the app. Every created activity calls ensureInitialized, but
   * only the first one builds the helper.
   */
  private static class ConfigInitCallbacks implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
      ensureInitialized(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityStarted(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {}
  }

  private static void ensureInitialized(Activity activity) {
    if (instance == null) {
      // Layers are applied lowest priority first, so later putAll calls win: built-in defaults,
      // then added maps in the order added, then overrides. Maps added after this point are never
      // used.
      final Map defaults = DefaultRemoteConfig.getDefaults();
      activeValues = new HashMap<>(defaults.size() + overrides.size());
      activeValues.putAll(defaults);
      for (Map map : defaultMaps) {
        activeValues.putAll(map);
      }
      activeValues.putAll(overrides);
      instance = new RemoteConfigHelper(activity);
    }
  }

  private static void onFetchComplete(Context context, long startTime, Task task) {
    AdUtils.logLoadTime(context, "remote_config_loaded", startTime);
    // fetchDone is set before the queue drains, so addLoadCallback from here on calls back at once
    // instead of queuing.
    fetchDone = true;
    fetchSucceeded = task.isSuccessful();
    if (fetchSucceeded) {
      Log.d("QW_RemoteConfig", "Config params updated successfully");
      if (AdUtils.isDebuggable(context)) {
        new RemoteConfigTable(FirebaseRemoteConfig.getInstance().getAll(), activeValues).logTable();
      }
    } else {
      Log.e("QW_RemoteConfig", "Config params fetch failed");
    }
    // Each queued callback runs exactly once, and the list is emptied afterwards.
    for (BoolCallback cb : pendingCallbacks) {
      cb.onResult(fetchSucceeded);
    }
    pendingCallbacks.clear();
  }

  private RemoteConfigHelper(Activity activity) {
    long startTime = System.currentTimeMillis();
    remoteConfig = FirebaseRemoteConfig.getInstance();
    remoteConfig.setConfigSettingsAsync(
        (new FirebaseRemoteConfigSettings.Builder()).setMinimumFetchIntervalInSeconds(3_600L).setFetchTimeoutInSeconds(10L).build());
    remoteConfig.setDefaultsAsync(activeValues);
    Context appCtx = activity.getApplicationContext();
    // The listener outlives the activity that created the helper. The application context is what
    // the callback receives for logging.
    remoteConfig.fetchAndActivate().addOnCompleteListener(task -> onFetchComplete(appCtx, startTime, task));
  }

  /**
   * Register a callback to receive the result when RemoteConfig fetch is complete.
   * If the fetch is already finished, the callback will be executed immediately.
   */
  public static void addLoadCallback(BoolCallback cb) {
    if (fetchDone) {
      cb.onResult(fetchSucceeded);
    } else {
      pendingCallbacks.add(cb);
    }
  }

  /**
   * Adds a defaults map for this config.
   * Should be called before the first activity is created.
   * Has a higher priority than the DefaultRemoteConfig defaults map and a lower one than the overrides map.
   */
  public static void addDefaults(Map defaultValues) {
    defaultMaps.add(defaultValues);
  }

  /**
   * Sets the overrides map and registers the callbacks that set up the config when the first activity is created.
   * Should be called before the first activity is created.
   * The overrides have a higher priority than all defaults maps.
   */
  public static void init(Application application, Map configOverrides) {
    overrides = configOverrides;
    application.registerActivityLifecycleCallbacks(new ConfigInitCallbacks());
  }

  /**
   * Returns Boolean RemoteConfig value for this key.
   * @throws IllegalStateException if not initialized.
   */
  public static boolean getBoolean(Context ctx, String key) {
    if (instance == null)
      throw new IllegalStateException("FirebaseRCHelper is not configured");
    final int source = instance.remoteConfig.getValue(key).getSource();
    // The local value is used only when the key is in activeValues and either the build is
    // debuggable or the reported source is 0. Otherwise the remote value is read, passed through
    // the shared registry's adapter when one exists.
    if ((!AdUtils.isDebuggable(ctx) && source != 0) || !activeValues.containsKey(key))
      return AdLibraryRegistry.getInstance() != null ? AdLibraryRegistry.getInstance().getRcAdapter().getBoolean(key, instance.remoteConfig.getBoolean(key)) : instance.remoteConfig.getBoolean(key);
    // The local value must be a Boolean. Any other type throws ClassCastException, and null throws
    // NullPointerException on unboxing.
    return ((Boolean)activeValues.get(key)).booleanValue();
  }

  /**
   * Returns the underlying Firebase Remote Config instance.
   * @throws IllegalStateException if not initialized.
   */
  public static FirebaseRemoteConfig getRemoteConfig() {
    if (instance == null) {
      throw new IllegalStateException("FirebaseRCHelper is not configured");
    }
    return instance.remoteConfig;
  }

  /**
   * Returns the string set RemoteConfig gives for this key.
   * @throws IllegalStateException if not initialized.
   */
  public static Set<String> getKeys(Context context, String key) {
    if (instance == null)
      throw new IllegalStateException("FirebaseRCHelper is not configured");
    return instance.remoteConfig.getKeysByPrefix(key);
  }

  /**
   * Returns Long RemoteConfig value for this key.
   * @throws IllegalStateException if not initialized.
   */
  public static long getLong(Context ctx, String key) {
    if (instance == null)
      throw new IllegalStateException("FirebaseRCHelper is not configured");
    final int source = instance.remoteConfig.getValue(key).getSource();
    if ((!AdUtils.isDebuggable(ctx) && source != 0) || !activeValues.containsKey(key))
      return AdLibraryRegistry.getInstance() != null ? AdLibraryRegistry.getInstance().getRcAdapter().getLong(key, instance.remoteConfig.getLong(key)) : instance.remoteConfig.getLong(key);
    // Any Number works here, so an Integer default such as 3 comes back as 3L.
    return ((Number)activeValues.get(key)).longValue();
  }

  /**
   * Returns String RemoteConfig value for this key.
   * @throws IllegalStateException if not initialized.
   */
  public static String getString(Context ctx, String key) {
    return getStringOrDefault(ctx, key, false);
  }

  /**
   * Returns String RemoteConfig value for this key; with forceDebug set, debug builds do not prefer the local value.
   * @throws IllegalStateException if not initialized.
   */
  public static String getStringOrDefault(Context ctx, String key, boolean forceDebug) {
    String value;
    if (instance == null)
      throw new IllegalStateException("FirebaseRCHelper is not configured");
    final int source = instance.remoteConfig.getValue(key).getSource();
    // With forceDebug set, debug builds follow the same rule as release builds.
    if (((forceDebug || !AdUtils.isDebuggable(ctx)) && source != 0) || !activeValues.containsKey(key)) {
      String rcValue = instance.remoteConfig.getString(key);
      return AdLibraryRegistry.getInstance() != null ? AdLibraryRegistry.getInstance().getRcAdapter().getString(key, rcValue) : rcValue;
    }

    // A key held locally with a null value returns an empty string instead of null.
    if ((value = (String)activeValues.get(key)) == null)
      value = "";
    return value;
  }
}
