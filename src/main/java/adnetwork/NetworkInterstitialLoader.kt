package adnetwork

import admost.sdk.AdMostInterstitial
import admost.sdk.listener.AdMostAdListener
import android.app.Activity
import app.ads2.InterstitialLoader
import app.ads2.RemoteConfigHelper

/**
 * A full-screen ad of the ad network, run by [InterstitialLoader]'s state machine: [enabledFlag]
 * gates it, [zoneKey] names the remote-config key of its zone id, and each shown ad reports its
 * revenue (the network's eCPM) to [onRevenue].
 */
internal class NetworkInterstitialLoader(
    enabledFlag: String,
    private val zoneKey: String,
    private val format: String,
    private val onRevenue: (Double) -> Unit,
) : InterstitialLoader(enabledFlag) {
    private var ad: AdMostInterstitial? = null
    private var ecpm = 0

    override fun getEventSuffix(): String = format

    override fun onInitialize(activity: Activity) {
        ad = AdMostInterstitial(activity, RemoteConfigHelper.getString(activity, zoneKey), object : AdMostAdListener {
            override fun onReady(network: String, ecpm: Int) {
                this@NetworkInterstitialLoader.ecpm = ecpm
                onAdLoaded()
            }

            override fun onFail(errorCode: Int) = onAdFailed()

            override fun onDismiss(message: String) = onAdShown()

            override fun onShown(network: String) {
                logAdDisplayed()
                onRevenue(ecpm.toDouble())
            }
        })
    }

    override fun performLoad(activity: Activity) {
        ad?.refreshAd(false)
    }

    override fun showAdNow(placement: String, activity: Activity) {
        ad?.show(placement)
    }

    override fun releaseAd() {
        ad?.destroy()
        ad = null
    }
}
