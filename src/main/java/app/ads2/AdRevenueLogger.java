/*
 * Converts an impression's CPM into per-impression revenue and logs it as an ad_impression
 * analytics event in USD, with a debug log line alongside.
 */
package app.ads2;

import android.os.Bundle;
import android.util.Log;

import analytics.Analytics;
import core.AppContext;

public final class AdRevenueLogger {
  public static final AdRevenueLogger instance = new AdRevenueLogger();

  private AdRevenueLogger() {}

  public static final void logImpressionRevenue(double cpm) {
    // A zero or negative CPM logs nothing at all.
    if (cpm > 0) {
      // CPM is priced per thousand impressions, so one impression earns cpm / 1000; for example,
      // cpm 2.5 gives 0.0025.
      double revenue = cpm / 1000;
      Bundle params = androidx.core.os.BundleKt.bundleOf(kotlin.TuplesKt.to("currency", "USD"), kotlin.TuplesKt.to("value", revenue), kotlin.TuplesKt.to("cpm", cpm));
      Analytics.getInstance(AppContext.getContext()).logEvent("ad_impression", params);
      Log.d("QW_FirebaseCpm", "Firebase event logged with revenue: " + revenue + ", cpm: " + cpm);
    }
  }
}
