/* Stand-in for AdMost's full-screen ad (see admost.sdk.base.AdMost): it never fills. */
package admost.sdk;

import android.app.Activity;

import admost.sdk.listener.AdMostAdListener;

/**
 * onFail arrives synchronously, before refreshAd or show returns; autoShow is ignored.
 */
public class AdMostInterstitial {
    /** AdMost's no-fill error code. */
    public static final int AD_ERROR_NO_FILL = 400;

    private final String zoneId;
    private final AdMostAdListener listener;

    public AdMostInterstitial(Activity activity, String zoneId, AdMostAdListener listener) {
        this.zoneId = zoneId;
        this.listener = listener;
    }

    public void refreshAd(boolean autoShow) { listener.onFail(AD_ERROR_NO_FILL); }

    public boolean isLoaded() { return false; }

    public void show(String tag) { listener.onFail(AD_ERROR_NO_FILL); }

    public void destroy() {}
}
