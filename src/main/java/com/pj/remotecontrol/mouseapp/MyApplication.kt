/*
 * Sets up the app's services in onCreate: subscriptions, attribution, remote config, two ad SDKs,
 * notifications and several feature modules. Each module receives MainAds or ExitAds placements
 * keyed by its own enabled flag. The companion keeps the instance so that reportRevenue, called
 * from the ad managers' revenue callbacks, can pass it to AdjustModule along with the CPM options
 * and log the impression. A premium entitlement callback turns ads and both notification services
 * off.
 */
package com.pj.remotecontrol.mouseapp

import android.app.Application
import core.AppContext
import android.content.Intent
import config.RemoteDefaults
import app.ads.AdMostInitializer
import app.ads2.AdRevenueLogger
import app.ads2.AdUtils
import app.ads2.BannerStyle
import app.ads2.RemoteConfigHelper
import app.exit.ExitModule
import subscription.SubscriptionModule
import org.greenrobot.periodicnotification.PeriodicNotification
import org.greenrobot.staticnotification.StaticNotificationService
import org.greenrobot.barcodereader.BarcodeReaderModule
import attribution.AdjustModule
import platform.Platform
import tracking.collector
import app.callscreen.CallScreenThemesModule
import notes.NotesModule
import adnetwork.AdMostInitializerHolder

/** App entry point: initializes subscriptions, analytics, ads and notifications. */
class MyApplication : Application() {

    companion object {
        /**
         * Assigned at the top of onCreate; requireInstance throws
         * UninitializedPropertyAccessException if called before that.
         */
        private lateinit var appContext: MyApplication
        /**
         * Pairs of a threshold (1, 5, 100) and a string resource, passed with every revenue
         * report.
         */
        private val cpmOptions = listOf(
            1 to R.string.adjust_cpm_1,
            5 to R.string.adjust_cpm_5,
            100 to R.string.adjust_cpm_100
        )

        fun requireInstance(): MyApplication {
            return appContext
        }

        fun reportRevenue(revenue: Double) {
            AdjustModule.trackAdRevenue(requireInstance(), revenue, cpmOptions)
            AdRevenueLogger.logImpressionRevenue(revenue)
        }
    }

    override fun onCreate() {
        // Stored before super.onCreate and AppContext.init, so requireInstance already works
        // during them.
        appContext = this
        AppContext.init(this)
        super.onCreate()

        SubscriptionModule.configure(this, R.string.adapty_public_sdk_key)
        // The callback can receive false, but only true changes anything (see
        // onAccessLevelChanged).
        SubscriptionModule.registerEntitlementTag(
            this,
            R.string.adapty_access_level_premium
        ) { hasPremiumAccess ->
            onAccessLevelChanged(this, hasPremiumAccess)
        }

        AdjustModule.init(this, R.string.adjust_app_token, MainActivity::class.java, null)

        // Initialized before the ad SDKs and module setup that follow.
        RemoteConfigHelper.init(this, RemoteDefaults.INSTANCE.getDefaults())

        AdMostInitializer.initialize(this, "admost_app_id")
        AdMostInitializerHolder.init(this, "applovin_sdk_key")

        initStaticNotification()
        initPeriodicNotification()
        initExitModule()
        initBarcodeReaderModule()
        initCallScreenModule()
        initNotesModule()

        // Turns collection off in debuggable builds.
        if (AdUtils.isDebuggable(this)) {
            Platform.collector.setCollectionEnabled(false)
        }
    }

    /**
     * Same pattern as the other modules: an interstitial and a native binder from MainAds, each
     * gated by its own flag key.
     */
    private fun initNotesModule() {
        NotesModule.init(
            interstitialPlacement = MainAds.interstitialFor("notes_inters_enabled"),
            nativePlacement = MainAds.createNativeBinder("notes_native_enabled")
        )
    }

    private fun initCallScreenModule() {
        CallScreenThemesModule.initialize(
            app = this,
            moduleInters = MainAds.interstitialFor("call_screen_themes_inters_enabled"),
            moduleNative = MainAds.createNativeBinder("call_screen_themes_native_enabled"),
            intent = Intent(this, MainActivity::class.java)
        )
    }

    private fun initBarcodeReaderModule() {
        BarcodeReaderModule.configure(
            moduleInters = MainAds.interstitialFor("barcode_reader_inters_enabled"),
            moduleNative = MainAds.createNativeBinder("barcode_reader_native_enabled")
        )
    }

    private fun initExitModule() {
        ExitModule.configure(
            ExitAds,
            BannerStyle.Builder(this)
                .fullWidth()
                .buttonBackground(R.drawable.exit_stay_btn)
                .buttonColor(R.color.btn_icon_tint_blue)
                .showMedia()
                .borderWidth(3)
                .borderColor(R.color.native_border)
                .build()
        )
    }

    private fun initPeriodicNotification() {
        PeriodicNotification.initialize(
            app = this,
            titleRes = R.string.periodic_notif_title,
            textRes = R.string.periodic_notif_text,
            iconRes = R.drawable.remote_control_notif_icon
        )
    }

    private fun initStaticNotification() {
        StaticNotificationService.init(
            context = this,
            title = R.string.static_notif_title,
            content = R.string.static_notif_text,
            icon = R.drawable.remote_control_notif_icon
        )
    }

    private fun onAccessLevelChanged(
        application: MyApplication,
        hasPremiumAccess: Boolean
    ) {
        // Only a grant acts here; losing premium does not turn ads or notifications back on.
        if (hasPremiumAccess) {
            AdUtils.disableAds()
            PeriodicNotification.disable()
            StaticNotificationService.disable(application)
        }
    }
}
