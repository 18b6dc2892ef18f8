/*
 * Starts the AdMost ad SDK on the first created activity and passes the single init result to
 * every waiting caller. initialize stores the app id, registers the wait hook, adapter and consent
 * hook with AdLibraryRegistry, and installs a one-shot lifecycle callback. That callback calls
 * initAdMost, which starts the SDK at most once and, on completion or failure, records the outcome
 * and flushes pendingCallbacks. whenInitialized answers at once after completion and otherwise
 * queues the caller. The flags and the list are static fields with no locking.
 */
package app.ads;

import admost.sdk.base.AdMost;
import admost.sdk.base.AdMostConfiguration;
import admost.sdk.listener.AdMostInitListener;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import app.ads2.AdLibraryRegistry;
import app.ads2.AdUtils;
import app.ads2.BoolCallback;
import app.ads2.RemoteConfigHelper;

public abstract class AdMostInitializer {
    private static String appId;
    /**
     * Set before the SDK call, so repeated initAdMost calls return early, even while an init is
     * still pending.
     */
    private static boolean initStarted;
    private static boolean initCompleted;
    private static boolean initSucceeded;
    /**
     * Holds callers that arrive before the SDK reports a result; the list is emptied once they
     * have been notified.
     */
    private static final List<BoolCallback> pendingCallbacks = new ArrayList<>();

    /**
     * A caller queued before completion later gets the same outcome as one that calls after
     * completion, which is answered on the spot.
     */
    public static void whenInitialized(BoolCallback callback) {
        if (initCompleted) {
            callback.onResult(initSucceeded);
        } else {
            pendingCallbacks.add(callback);
        }
    }

    /**
     * Must run before the first activity is created, because the lifecycle callback only sees
     * activities created after it is registered.
     */
    public static void initialize(Application app, String appId) {
        AdMostInitializer.appId = appId;
        // The casts adapt the registry's untyped lambdas to this class's typed hooks.
        AdLibraryRegistry.register(null, callback -> whenInitialized((BoolCallback) callback), new AdMostAdapter(), consent -> applyConsent((ConsentInformation) consent));
        app.registerActivityLifecycleCallbacks(new AdMostLifecycleCallbacks());
    }

    private static void initAdMost(Activity activity) {
        if (initStarted) {
            return;
        }
        initStarted = true;
        boolean isDebug = AdUtils.isDebugEnabled(activity);
        // Debug builds use a fixed test id. Otherwise the stored appId is passed to
        // RemoteConfigHelper.getString, and the result is trimmed before it reaches the SDK.
        AdMostConfiguration.Builder builder = new AdMostConfiguration.Builder(activity, (isDebug ? "YOUR_ADMOST_TEST_APP_ID" : RemoteConfigHelper.getString(activity, appId)).trim());
        AdMost.getInstance().init(builder.build(), new AdMostInitListener() {
            private void notifyCallbacks() {
                // A callback that calls whenInitialized during this loop sees initCompleted
                // already true and runs directly, so the list is not changed while it is being
                // iterated.
                for (BoolCallback cb : pendingCallbacks) {
                    cb.onResult(initSucceeded);
                }
                pendingCallbacks.clear();
            }

            @Override
            public void onInitCompleted() {
                Log.d("QW_AdMost", "AdMost init completed");
                FirebaseAnalytics.getInstance(activity).logEvent("admost_remote_config_initted", null);
                // The flags are set before notifyCallbacks so that callbacks, and later callers,
                // read the final outcome.
                initCompleted = true;
                initSucceeded = true;
                notifyCallbacks();
            }

            @Override
            public void onInitFailed(int errorCode) {
                Log.e("QW_AdMost", "AdMost init failed. " + AdErrorMessages.describeErrorCode(errorCode));
                FirebaseAnalytics.getInstance(activity).logEvent("admost_remote_config_failed", null);
                initCompleted = true;
                initSucceeded = false;
                notifyCallbacks();
            }
        });
    }

    /**
     * Stays true until initialize has run.
     */
    public static boolean isAppIdMissing() {
        return appId == null;
    }

    public static void applyConsent(ConsentInformation consentInformation) {
        // Passes the UMP consent decision to the SDK so that ad requests follow whether ads may be
        // requested.
        AdMost.getInstance().setCanRequestAds(consentInformation.canRequestAds());
    }

    private static class AdMostLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            initAdMost(activity);
            // Unregisters after the first created activity, so init is attempted from that
            // activity only.
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }
    }
}
