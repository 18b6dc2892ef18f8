package adnetwork

import android.app.Activity
import app.ads2.InterstitialLoader

/** Builds the splash's app-open ad: an [InterstitialAdBuilder] of its own format. */
class AppOpenAdBuilder(enabledFlag: String, highEcpmPlacement: String) :
    InterstitialAdBuilder(enabledFlag, highEcpmPlacement) {

    override fun load(activity: Activity): InterstitialLoader.InterstitialHandle =
        NetworkInterstitialLoader(enabledFlag, highEcpmPlacement, "appopen", revenueListener).initialize(activity)
}
