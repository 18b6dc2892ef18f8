/*
 * Static helpers for the ad code. Some only forward to AdState's shared flags and counters. Others
 * convert dp to pixels and give native-ad margins and heights, or check whether a context,
 * fragment or build can be used or is debuggable. The rest copy intent extras and log a clamped
 * load time to Firebase Analytics.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.ref.WeakReference;

public abstract class AdUtils {

  private static boolean debugForced = false;

  /**
   * A null intent is ignored; otherwise a boolean extra is added that other code can test for.
   */
  public static void markLauncherIntent(Intent intent) {
    if (intent != null)
      intent.putExtra("launcher_intent_extra", true);
  }

  public static void disableAds() {
    AdState.disableAds();
  }

  public static void suppressAds() {
    AdState.suppress();
  }

  public static int dpToPx(Context context, int dp) {
    // For example, 16 dp at density 2.0 gives 32 px after rounding.
    float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    return Math.round(px);
  }

  @NonNull
  public static String getActivityName(WeakReference<Activity> ctx) {
    // The reference may already have been cleared, in which case an empty name is returned instead
    // of null.
    final Activity activity = ctx.get();
    return activity != null ? activity.getClass().getSimpleName() : "";
  }

  public static BannerStyle.Margin getNativeAdMargin(NativeAdSize nativeSize) {
    // Only NATIVE_LARGE gets the small margin; every other size, null included, gets zero.
    return nativeSize == NativeAdSize.NATIVE_LARGE ? BannerStyle.Margin.getSMALL() : BannerStyle.Margin.getZERO();
  }

  public static int getNativeAdHeight(Context context, NativeAdSize size) {
    // Calling equals on the constant lets a null size fall through to -1 without throwing; the
    // dimension's fraction is dropped by the int cast.
    if (NativeAdSize.NATIVE_BANNER.equals(size))
      return (int)context.getResources().getDimension(R.dimen.qw_cmn_native_banner_height);
    if (NativeAdSize.NATIVE_LARGE.equals(size))
      return (int)context.getResources().getDimension(R.dimen.qw_cmn_native_large_height);
    // Any size other than the two checked above, and null, yields -1.
    return -1;
  }

  public static boolean isCooldownOver() {
    return AdState.isCooldownOver();
  }

  public static boolean areAdsDisabled() {
    return AdState.areAdsDisabled();
  }

  public static boolean isDebuggable(Context context) {
    // Tests the single debuggable bit of the application flags.
    return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
  }

  /**
   * A null context counts as invalid, a non-activity context is always valid, and an activity is
   * invalid while finishing or once destroyed.
   */
  public static boolean isContextInvalid(Context context) {
    if (context != null) {
      if (context instanceof Activity) {
        Activity activity = (Activity) context;
        if (activity.isDestroyed() || activity.isFinishing())
          return true;
      }
    } else {
      return true;
    }
    return false;
  }

  /**
   * Any one of the five conditions marks the fragment unusable, so all five must pass before its
   * view can be touched.
   */
  public static boolean isFragmentUnusable(@NonNull Fragment fragment) {
    return fragment.isRemoving()
        || fragment.getActivity() == null
        || fragment.isDetached()
        || !fragment.isAdded()
        || fragment.getView() == null;
  }

  public static boolean isActivityExcluded(Activity activity) {
    return false;
  }

  public static void resetPendingCount() {
    AdState.resetPendingCount();
  }

  public static void logLoadTime(Context context, String eventName, long startTime) {
    // Elapsed time is clamped to 0..120,000 ms. A clock that moved backwards logs 0, and 150,000
    // ms elapsed logs 120,000.
    final long elapsed = Math.min(Math.max(System.currentTimeMillis() - startTime, 0), 120_000L);
    final Bundle params = new Bundle();
    params.putLong("time2", elapsed);
    FirebaseAnalytics.getInstance(context)
        .logEvent(eventName, params);
  }

  /**
   * Copies all extras of the activity's current intent onto newIntent and returns that same
   * object. If either intent is null, or the current one has no extras, newIntent comes back
   * unchanged and may be null.
   */
  public static Intent copyExtras(Activity activity, Intent newIntent) {
    Intent currentIntent = activity.getIntent();
    if (currentIntent != null && newIntent != null) {
      Bundle bundle = currentIntent.getExtras();
      if (bundle == null) {
        return newIntent;
      }
      newIntent.putExtras(bundle);
    }
    return newIntent;
  }

  public static void markTimestamp() {
    AdState.markTimestamp();
  }

  /**
   * Debug is on either when it is forced or when the app is built debuggable.
   */
  public static boolean isDebugEnabled(Context context) {
    return debugForced || isDebuggable(context);
  }
}
