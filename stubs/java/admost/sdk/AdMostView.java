/* Stand-in for AdMost's banner/native view (see admost.sdk.base.AdMost): it never fills. */
package admost.sdk;

import android.app.Activity;

import admost.sdk.listener.AdMostViewListener;

public class AdMostView {
    private final AdMostViewListener listener;

    public AdMostView(Activity activity, String zoneId, AdMostViewListener listener) {
        this.listener = listener;
    }

    public void load() { listener.onFail(AdMostInterstitial.AD_ERROR_NO_FILL); }

    public void destroy() {}
}
