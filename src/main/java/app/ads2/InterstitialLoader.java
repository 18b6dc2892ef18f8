/*
 * Drives the loading and showing of one interstitial ad through a state machine on the main
 * looper. initialize checks remote flags, and loadAd then arms a timeout and calls the subclass's
 * performLoad. The subclass reports back through onAdLoaded, onAdFailed and onAdShown. The
 * InterstitialHandle returned by initialize is the caller's entry point: its show methods check
 * flags and a frequency count, then either show a loaded ad or run the caller's dismiss callback
 * right away. That callback lives in shared state and is cleared after running, so the caller is
 * let go only once, and with autoReload each shown ad starts the next load.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public abstract class InterstitialLoader implements LifecycleTracker.ActivityStateListener {
    enum LoaderState { IDLE, LOADING, LOADED, FAILED, TIMEOUT }
    private final String adName;
    /**
     * Listeners waiting for the current load to end. The set is emptied by a load, a failure or a
     * timeout.
     */
    private final Set pendingCallbacks = new HashSet();
    /**
     * When true, every shown ad triggers a new load, and a show request made during loading is
     * refused instead of queued.
     */
    protected boolean autoReload = true;
    /**
     * Set by tryShow when the ad is still loading and autoReload is off, so that onAdLoaded shows
     * the ad immediately.
     */
    private boolean showWhenLoaded = false;
    private Activity currentActivity;
    private String pendingPlacement;
    private Runnable dismissCallback, fallbackCallback;
    private LoaderState state = LoaderState.IDLE;
    /**
     * The default is 15 seconds. A positive remote value read by loadTimeoutConfig replaces it.
     */
    protected int timeoutMs = 15000;
    protected String timeoutConfigKey = "inters_tut_timeout";
    protected boolean trackAfterShow = true;
    private long loadStartTime, loadedTime;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Null until initialize and again after onDestroy unregisters it. isAppInResume then treats
     * the app as in the foreground.
     */
    private LifecycleTracker activityTracker;
    private boolean isTrial = false;

    private boolean isAppInResume() {
        return activityTracker != null ? activityTracker.isForeground : true;
    }

    private boolean canShowAd() {
        return !requiresResume() || isAppInResume();
    }

    /**
     * Each waiting listener is called once, and the set is then emptied so the next load starts
     * with no listeners.
     */
    private void notifyPendingCallbacks() {
        Iterator it = pendingCallbacks.iterator();
        while (it.hasNext()) {
            ((AdCompletionCallback) it.next()).onComplete();
        }
        pendingCallbacks.clear();
    }

    private void reloadIfEnabled() {
        if (autoReload) {
            loadAd();
        }
    }

    /**
     * Cancelling first keeps at most one timeout pending, so a reload restarts the clock instead
     * of adding a second timer.
     */
    private void startTimeout() {
        cancelTimeout();
        mainHandler.postDelayed(timeoutRunnable, timeoutMs);
    }

    private final Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            // The timeout stops the waiting but not the request, so a later onAdLoaded still moves
            // the state to LOADED. A caller waiting to show is released through its dismiss
            // callback, and the late ad is not shown for it.
            Log.d("QW_BaseIntersLoader", "Inters loading timed out. Timeout: " + timeoutMs);
            state = LoaderState.TIMEOUT;
            notifyPendingCallbacks();
            if (showWhenLoaded && !AdUtils.isContextInvalid(currentActivity)) {
                runDismissCallback();
            }
            // Cleared in every case, so a load that finishes after the timeout never shows the ad
            // for the request that timed out.
            showWhenLoaded = false;
        }
    };

    /**
     * For example, a value of 10 for the key sets 10000 ms. Zero or a negative value keeps the
     * current timeout.
     */
    private void loadTimeoutConfig(Context context) {
        long seconds = RemoteConfigHelper.getLong(context, timeoutConfigKey);
        if (seconds > 0) {
            timeoutMs = (int) seconds * 1000;
        }
    }

    /**
     * The state is set to LOADING before performLoad, so a result that arrives synchronously still
     * moves it on to LOADED or FAILED. It also clears any queued show from an earlier request.
     */
    private void loadAd() {
        showWhenLoaded = false;
        state = LoaderState.LOADING;
        startTimeout();
        Log.d("QW_BaseIntersLoader", "Loading new ad: " + adName);
        loadStartTime = System.currentTimeMillis();
        performLoad(currentActivity);
    }

    /**
     * Returns true only when the ad was handed to showAdNow. When showing is not allowed, the
     * dismiss callback runs so the caller can go on.
     */
    private boolean showAd(String placement, Activity activity) {
        if (isShowAllowed()) {
            showAdNow(placement, activity);
            if (trackAfterShow) {
                AdState.incrementDisplayCount();
            }
            return true;
        }
        Log.d("QW_BaseIntersLoader", "Not showing Interstitial:" + adName + ", launcher with extra or not enabled");
        runDismissCallback();
        return false;
    }

    private void cancelTimeout() {
        mainHandler.removeCallbacks(timeoutRunnable);
    }

    private void runDismissCallback() {
        Runnable runnable = dismissCallback;
        if (runnable != null) {
            runnable.run();
            dismissCallback = null;
        }
    }

    protected abstract void onInitialize(Activity activity);
    protected abstract void performLoad(Activity activity);
    protected abstract void showAdNow(String placement, Activity activity);
    protected abstract void releaseAd();
    protected boolean requiresResume() { return true; }
    protected boolean isEnabled() { return true; }

    /**
     * A queued show happens now if the app is in the foreground. Otherwise the caller is released
     * through the dismiss callback.
     */
    protected final void onAdLoaded() {
        AdUtils.logLoadTime(currentActivity, "Ad_Loaded_" + getEventSuffix(), loadStartTime);
        loadedTime = System.currentTimeMillis();
        cancelTimeout();
        state = LoaderState.LOADED;
        if (showWhenLoaded && !AdUtils.isContextInvalid(currentActivity)) {
            if (canShowAd()) {
                showAd(pendingPlacement, currentActivity);
            } else {
                runDismissCallback();
            }
        }
        notifyPendingCallbacks();
    }

    protected final void onAdFailed() {
        // A failure reported while an ad is LOADED is handled like the end of a shown ad: the
        // caller is released and, with autoReload, a new load starts.
        if (state == LoaderState.LOADED) {
            onAdShown();
        } else {
            AdUtils.logLoadTime(currentActivity, "Ad_Error_" + getEventSuffix(), loadStartTime);
            cancelTimeout();
            state = LoaderState.FAILED;
            if (showWhenLoaded && !AdUtils.isContextInvalid(currentActivity)) {
                runDismissCallback();
            }
            notifyPendingCallbacks();
        }
    }

    /**
     * Runs after every displayed ad: marks the time, releases the caller, then reloads if enabled.
     */
    protected final void onAdShown() {
        AdUtils.markTimestamp();
        runDismissCallback();
        reloadIfEnabled();
    }

    protected final void logAdDisplayed() {
        AdUtils.logLoadTime(currentActivity, "Ad_Displayed_" + getEventSuffix(), loadedTime);
    }

    protected final void runFallback() {
        Runnable runnable = fallbackCallback;
        if (runnable != null) {
            runnable.run();
        }
    }

    /**
     * Returns an empty name while no activity is set.
     */
    protected final String getActivityName() {
        Activity activity = currentActivity;
        return activity == null ? "" : activity.getClass().getSimpleName();
    }

    /**
     * Debuggable builds read the adName flag through getBoolean. Otherwise the ad is on unless
     * the remote value source of adName is 2 (remote), in which case that value decides.
     */
    public boolean shouldLoadAd(Activity activity) {
        boolean booleanValue;
        if (AdUtils.isDebuggable(activity)) {
            if (isSuppressed(activity)) {
                return false;
            }
            return RemoteConfigHelper.getBoolean(activity, adName);
        }
        if (isSuppressed(activity)) {
            return false;
        }
        if (RemoteConfigHelper.getRemoteConfig().getValue(adName).getSource() != 2) {
            booleanValue = true;
        } else {
            booleanValue = RemoteConfigHelper.getRemoteConfig().getBoolean(adName);
        }
        return booleanValue;
    }

    public boolean isSuppressed(Activity activity) {
        // True when AdUtils.areAdsDisabled() and isEnabled() are both true, or when the activity is
        // excluded. isShowAllowed checks the opposite of the first part.
        return AdUtils.areAdsDisabled() && isEnabled() || AdUtils.isActivityExcluded(activity);
    }

    protected abstract String getEventSuffix();

    /**
     * Both conditions are needed: the ads-disabled check from isSuppressed must not hold, and the
     * adName flag must be true for the current activity.
     */
    public boolean isShowAllowed() {
        return (!AdUtils.areAdsDisabled() || !isEnabled()) && RemoteConfigHelper.getBoolean(currentActivity, adName);
    }

    /**
     * onInitialize runs before loadTimeoutConfig and loadAd, so the first timeout already uses the
     * remote value. When loading is skipped the state stays IDLE, and every show attempt just runs
     * the caller's dismiss callback.
     */
    public final InterstitialHandle initialize(Activity activity) {
        activityTracker = new LifecycleTracker(activity, this);
        currentActivity = activity;
        if (shouldLoadAd(activity)) {
            Log.d("QW_BaseIntersLoader", "Initializing: " + adName + " in " + activity.getClass().getSimpleName());
            onInitialize(activity);
            loadTimeoutConfig(activity);
            loadAd();
        } else {
            Log.d("QW_BaseIntersLoader", "Not loading: " + adName + ": launcher with extra or not enabled");
        }
        return new InterstitialHandle();
    }

    protected InterstitialLoader(String adName) {
        this.adName = adName;
    }

    /**
     * Releases the ad only when autoReload is off and the activity being destroyed is the one the
     * loader now uses.
     */
    @Override
    public final void onDestroy(Activity activity) {
        if (activity == currentActivity && !autoReload) {
            Log.d("QW_BaseIntersLoader", "In " + activity.getClass().getSimpleName() + ": Ad Activity is destroyed");
            releaseAd();
            LifecycleTracker lifecycleTracker = activityTracker;
            if (lifecycleTracker != null) {
                lifecycleTracker.unregister(activity);
                activityTracker = null;
            }
        }
    }

    @Override
    public final void onPause(Activity activity) {}

    @Override
    public final void onResume(Activity activity) {}

    public class InterstitialHandle {

        /**
         * Only a FAILED state with autoReload on starts a new load. IDLE and TIMEOUT do not.
         */
        private void reloadIfFailed() {
            if (state == LoaderState.FAILED && autoReload) {
                Log.d("QW_BaseIntersLoader", "Reloading failed ad: " + adName);
                loadAd();
            }
        }

        /**
         * Stores the activity and callback in shared state. A loaded ad in the foreground is
         * shown. While loading, the show is queued if autoReload is off and refused if it is on.
         * Every other case, including a loaded ad while in the background, runs the callback and
         * retries a failed load. Returns true only when the ad was shown.
         */
        private boolean tryShow(String placement, Activity activity, Runnable runnable) {
            currentActivity = activity;
            dismissCallback = runnable;
            if (state == LoaderState.LOADED && canShowAd()) {
                return showAd(placement, activity);
            }
            if (state == LoaderState.LOADING) {
                if (!autoReload) {
                    showWhenLoaded = true;
                    pendingPlacement = placement;
                } else {
                    Log.d("QW_BaseIntersLoader", "Cannot show ad. It is still loading");
                    runDismissCallback();
                }
            } else {
                Log.d("QW_BaseIntersLoader", "Cannot show ad. Loader state: " + state.name() + ", App state: " + (isAppInResume() ? "Resume" : "Pause"));
                runDismissCallback();
                reloadIfFailed();
            }
            return false;
        }

        /**
         * The activity is finished even when the new one is not started because the app is in the
         * background. Nothing happens at all if the activity is no longer valid.
         */
        private void launchActivity(WeakReference<Activity> weakReference, Intent intent) {
            Activity activity = weakReference.get();
            if (!AdUtils.isContextInvalid(activity)) {
                if (isAppInResume()) {
                    activity.startActivity(intent);
                } else {
                    Log.d("QW_BaseIntersLoader", "Not opening activity because app not in resume state: " + intent.getComponent().getShortClassName());
                }
                activity.finish();
            }
        }

        /**
         * The frequency defaults to 3 when the remote value is 0 or less. With 3, counts 1 and 2
         * are skipped and 3 goes on to the display cap. In trial mode the count is read before it
         * is incremented. A show attempt that fails undoes its increment, so a failed attempt does
         * not use up a slot.
         */
        private void showWithFrequency(String placement, Activity activity, Runnable runnable) {
            long longValue = RemoteConfigHelper.getLong(currentActivity, "common_inters_frequency");
            long freq = longValue <= 0 ? 3 : longValue;
            long count = isTrial ? AdState.getPendingCount() : AdState.incrementPendingCount();
            if (isTrial) AdState.incrementPendingCount();
            String msg = null;
            if (count % freq != 0)
                msg = "inters display skipped for trial/frequency: " + (count % freq) + "/" + freq;
            else {
                long maxDisplay = RemoteConfigHelper.getLong(currentActivity, "max_inters_display");
                if (AdState.getDisplayCount() >= maxDisplay)
                    msg = "inters display skipped as " + maxDisplay + " inters displayed already";
            }
            if (msg == null) {
                if (!tryShow(placement, activity, runnable)) AdState.decrementPendingCount();
            } else {
                Log.d("QW_BaseIntersLoader", msg);
                if (runnable != null) runnable.run();
            }
        }

        /**
         * While loading, the callback waits for the load to end. Otherwise it is posted to the
         * main thread, so it never runs inside this call.
         */
        public InterstitialHandle addCompletionListener(AdCompletionCallback callback) {
            if (LoaderState.LOADING.equals(state)) {
                pendingCallbacks.add(callback);
            } else {
                mainHandler.post(() -> callback.onComplete());
            }
            return InterstitialHandle.this;
        }

        /**
         * Reports whether an ad is ready, and as a side effect retries a failed load.
         */
        public boolean wasLoaded() {
            boolean loaded = state == LoaderState.LOADED;
            reloadIfFailed();
            return loaded;
        }

        public void setActivity(Activity activity) {
            currentActivity = activity;
        }

        /**
         * The launcher holds the activity weakly, so a queued dismiss callback does not keep a
         * destroyed activity alive. It runs either after the ad, as the dismiss callback, or at
         * once when the flag is off.
         */
        public void showOrStartActivity(String placement, Activity activity, String configKey, Intent intent) {
            WeakReference<Activity> weakRef = new WeakReference<>(activity);
            Runnable launcher = () -> launchActivity(weakRef, intent);

            if (RemoteConfigHelper.getBoolean(activity, configKey)) {
                tryShow(placement, activity, launcher);
            } else {
                launcher.run();
            }
        }

        /**
         * The analytics event is logged on every call, whether or not an ad is then attempted.
         */
        public void showForMenuClick(String placement, Activity activity, String configKey, Runnable runnable) {
            FirebaseAnalytics.getInstance(activity).logEvent("menu_click_with_inters_support", null);
            if (RemoteConfigHelper.getBoolean(activity, configKey)) {
                showWithFrequency(placement, activity, runnable);
            } else {
                if (runnable != null) {
                    runnable.run();
                }
            }
        }

        /**
         * The pending count is reset after every attempt, shown or not, so frequency counting in
         * showWithFrequency starts over.
         */
        public void showNow(String placement, Activity activity, Runnable runnable) {
            tryShow(placement, activity, runnable);
            AdUtils.resetPendingCount();
        }

        public void showIfEnabled(String placement, Activity activity, String configKey, Runnable runnable) {
            if (RemoteConfigHelper.getBoolean(activity, configKey)) {
                showNow(placement, activity, runnable);
            } else {
                if (runnable != null) {
                    runnable.run();
                }
            }
        }
    }
}
