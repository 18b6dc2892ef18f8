/*
 * Base type with a single hook that draws an ad into a given LinearLayout, using an activity and a
 * style.
 */
package app.ads2;

import android.app.Activity;
import android.widget.LinearLayout;

public abstract class NativeAdRenderer {
    public abstract void renderAd(Activity activity, LinearLayout linearLayout, BannerStyle bannerStyle);
}
