/*
 * Process-wide static state for ads: a display counter, a pending counter, a disabled flag and the
 * time of the last mark used for a two-second cooldown. All of it lives in static fields, so every
 * caller in the process shares the same values.
 */
package app.ads2;

abstract class AdState {
  private static int displayCount = 0;
  private static boolean adsDisabled = false;
  private static int pendingCount = 0;
  private static long lastTimestamp = 0;
  private static boolean suppressed = false;

  static int decrementPendingCount() {
    return --pendingCount;
  }

  /**
   * The flag is set before all bordered ads are destroyed, and nothing in this class clears it
   * again.
   */
  static void disableAds() {
    adsDisabled = true;
    BorderedAd.destroyAll();
  }

  public static void suppress() {
    suppressed = true;
  }

  static int getDisplayCount() {
    return displayCount;
  }

  static int getPendingCount() {
    return pendingCount;
  }

  /**
   * True once more than 2,000 ms have passed since markTimestamp. Because lastTimestamp starts at
   * 0, this is true until the first mark.
   */
  static boolean isCooldownOver() {
    return System.currentTimeMillis() - lastTimestamp > 2_000L;
  }

  static void incrementDisplayCount() {
    ++displayCount;
  }

  static int incrementPendingCount() {
    return ++pendingCount;
  }

  static boolean areAdsDisabled() {
    return adsDisabled;
  }

  static void resetPendingCount() {
    pendingCount = 0;
  }

  static void markTimestamp() {
    lastTimestamp = System.currentTimeMillis();
  }
}
