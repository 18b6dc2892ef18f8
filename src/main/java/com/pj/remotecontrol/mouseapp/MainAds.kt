/*
 * Supplies the main-screen ads through BaseAdManager: an interstitial gated by
 * "inters_all_enabled" and a banner-size native. Both report revenue to
 * MyApplication.reportRevenue. MainActivity and the feature modules set up in MyApplication take
 * their interstitials and natives from this object.
 */
package com.pj.remotecontrol.mouseapp

import android.app.Activity
import adnetwork.InterstitialAdBuilder
import adnetwork.NativeAdBuilder
import app.ads2.BaseAdManager
import app.ads2.InterstitialLoader
import app.ads2.NativeAdSize
import app.ads2.BorderedAd

/** Ads for the main screen. */
object MainAds : BaseAdManager() {

    override fun createInterstitialManager(activity: Activity): InterstitialLoader.InterstitialHandle? =
        InterstitialAdBuilder(
            enabledFlag = "inters_all_enabled",
            highEcpmPlacement = "applovin_inters_id",
        )
            .onRevenue { revenue -> reportRevenue(revenue) }
            .load(activity)

    override fun createNativeManager(activity: Activity): BorderedAd.BorderedAdHandle =
        NativeAdBuilder(
            basePlacement = "main_native",
            highEcpmPlacement = "applovin_native_id",
            adSize = NativeAdSize.NATIVE_BANNER,
        )
            .onRevenue { revenue -> reportRevenue(revenue) }
            .load(activity)

    private fun reportRevenue(revenue: Double) {
        MyApplication.reportRevenue(revenue)
    }
}
