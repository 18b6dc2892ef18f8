/*
 * InterstitialLoader whose shouldLoadAd always refuses and whose load and show steps report
 * success at once without doing any work.
 */
package app.ads2;

import android.app.Activity;

// Interstitial loader that never shows a real ad.
public class DummyInterstitialLoader extends InterstitialLoader {

  public DummyInterstitialLoader() {
    super("_dummy_inters_loader_always_disabled");
  }

  @Override
  protected String getEventSuffix() {
    return "dummy_inters";
  }

  @Override
  protected void onInitialize(Activity activity) {}

  @Override
  protected void releaseAd() {}

  @Override
  public boolean shouldLoadAd(Activity activity) {
    return false;
  }

  @Override
  protected void showAdNow(String screenName, Activity activity) {
    // Reports the ad as shown straight away without displaying anything.
    onAdShown();
  }

  @Override
  protected void performLoad(Activity contextActivity) {
    // Reports the load as finished immediately, with no network request.
    onAdLoaded();
  }
}
