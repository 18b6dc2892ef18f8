package adnetwork

import admost.sdk.AdMostView
import admost.sdk.listener.AdMostViewListener
import android.app.Activity
import android.content.Context
import android.view.View
import app.ads2.AdUtils
import app.ads2.BannerStyle
import app.ads2.BorderedAd
import app.ads2.NativeAdSize
import app.ads2.RemoteConfigHelper

/**
 * Builds a native ad of the ad network in [adSize]: [basePlacement] names it in the logs,
 * [highEcpmPlacement] is the remote-config key of its zone id.
 */
class NativeAdBuilder(
    private val basePlacement: String,
    private val highEcpmPlacement: String,
    private val adSize: NativeAdSize,
) {
    private var revenueListener: (Double) -> Unit = {}

    fun onRevenue(listener: (Double) -> Unit): NativeAdBuilder {
        revenueListener = listener
        return this
    }

    fun load(activity: Activity): BorderedAd.BorderedAdHandle = NetworkNativeAd().attach(activity)

    private inner class NetworkNativeAd : BorderedAd() {
        override fun createAd(activity: Activity) {
            AdMostView(activity, RemoteConfigHelper.getString(activity, highEcpmPlacement), object : AdMostViewListener {
                override fun onReady(network: String, ecpm: Int, adView: View) {
                    onAdLoaded(adView)
                    revenueListener(ecpm.toDouble())
                }

                override fun onFail(errorCode: Int) = onAdFailed()
            }).load()
        }

        override fun getAdHeight(context: Context): Int = AdUtils.getNativeAdHeight(context, adSize)

        override fun getDefaultMargin(): BannerStyle.Margin = AdUtils.getNativeAdMargin(adSize)

        override fun getAdName(): String = basePlacement
    }
}
