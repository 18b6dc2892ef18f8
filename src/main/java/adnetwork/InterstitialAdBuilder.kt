package adnetwork

import android.app.Activity
import app.ads2.InterstitialLoader

/**
 * Builds the interstitial of one placement: [enabledFlag] is the remote-config flag that gates it,
 * [highEcpmPlacement] the remote-config key of its zone id on the ad network.
 */
open class InterstitialAdBuilder(
    protected val enabledFlag: String,
    protected val highEcpmPlacement: String,
) {
    protected var revenueListener: (Double) -> Unit = {}

    fun onRevenue(listener: (Double) -> Unit): InterstitialAdBuilder {
        revenueListener = listener
        return this
    }

    open fun load(activity: Activity): InterstitialLoader.InterstitialHandle =
        NetworkInterstitialLoader(enabledFlag, highEcpmPlacement, "inters", revenueListener).initialize(activity)
}
