/*
 * Supplies the exit dialog's ads through the BaseAdManager hooks: there is no interstitial, and a
 * large native ad forwards its revenue to MyApplication.reportRevenue.
 */
package com.pj.remotecontrol.mouseapp

import android.app.Activity
import adnetwork.NativeAdBuilder
import app.ads2.BaseAdManager
import app.ads2.InterstitialLoader
import app.ads2.NativeAdSize
import app.ads2.BorderedAd

/** Ads for the exit dialog; it has no interstitial. */
object ExitAds : BaseAdManager() {

    /**
     * Returns null, so no interstitial handle is ever created for this manager.
     */
    override fun createInterstitialManager(activity: Activity): InterstitialLoader.InterstitialHandle? = null

    override fun createNativeManager(activity: Activity): BorderedAd.BorderedAdHandle =
        NativeAdBuilder(
            basePlacement = "exit_native",
            highEcpmPlacement = "applovin_native_large_id",
            adSize = NativeAdSize.NATIVE_LARGE,
        )
            .onRevenue { revenue -> reportRevenue(revenue) }
            .load(activity)

    private fun reportRevenue(revenue: Double) {
        MyApplication.reportRevenue(revenue)
    }
}
