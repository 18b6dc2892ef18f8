/* Stand-in for the AdMost ads SDK, which is not served here: init completes at once, no ad is ever
 * served, and purchases reported to it are kept only in memory. */
package admost.sdk.base;

import admost.sdk.listener.AdMostInitListener;

public final class AdMost {
    private static final AdMost INSTANCE = new AdMost();
    private boolean canRequestAds;
    private boolean initialized;
    private int trackedPurchases;

    private AdMost() {}

    public static AdMost getInstance() { return INSTANCE; }

    public void init(AdMostConfiguration configuration, AdMostInitListener listener) {
        initialized = true;
        listener.onInitCompleted();
    }

    public boolean isInitCompleted() { return initialized; }

    public void setCanRequestAds(boolean canRequestAds) { this.canRequestAds = canRequestAds; }

    public void trackIAP(String originalJson, String signature, double price, String currency, String[] tags, boolean isTest) {
        trackedPurchases++;
    }
}
