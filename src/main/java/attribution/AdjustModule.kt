package attribution

import android.app.Activity
import android.app.Application
import android.net.Uri
import app.ads2.AdUtils
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent

/**
 * Adjust attribution. Listeners for the device id and the attribution are registered before
 * [init] (by SubscriptionModule) and receive them once Adjust has started.
 */
object AdjustModule {
    var isConfigured = false
        private set
    private val deviceIdListeners = mutableListOf<(String) -> Unit>()
    private val attributionListeners = mutableListOf<(AdjustAttribution) -> Unit>()
    var launcherActivity: Class<out Activity>? = null
        private set
    var deeplinkHandler: ((Uri) -> Boolean)? = null
        private set

    fun onDeviceIdUpdated(listener: (String) -> Unit) {
        deviceIdListeners += listener
    }

    fun onAttributionUpdated(listener: (AdjustAttribution) -> Unit) {
        attributionListeners += listener
    }

    /**
     * Starts Adjust with the app token [tokenRes]; deferred deep links open [launcherActivity]
     * unless [deeplinkHandler] takes them.
     */
    fun init(app: Application, tokenRes: Int, launcherActivity: Class<out Activity>, deeplinkHandler: ((Uri) -> Boolean)?) {
        this.launcherActivity = launcherActivity
        this.deeplinkHandler = deeplinkHandler
        val environment = if (AdUtils.isDebuggable(app)) AdjustConfig.ENVIRONMENT_SANDBOX else AdjustConfig.ENVIRONMENT_PRODUCTION
        val config = AdjustConfig(app, app.getString(tokenRes), environment)
        config.setOnAttributionChangedListener { attribution -> attributionListeners.forEach { it(attribution) } }
        Adjust.initSdk(config)
        isConfigured = true
        Adjust.getAdid { adid -> deviceIdListeners.forEach { it(adid) } }
    }

    /**
     * Reports an ad impression's [revenue] (USD) and, for each (threshold, event token) pair of
     * [cpmOptions] that it reaches, that event.
     */
    fun trackAdRevenue(app: Application, revenue: Double, cpmOptions: List<Pair<Int, Int>>) {
        Adjust.trackAdRevenue(AdjustAdRevenue("applovin_max_sdk").apply { setRevenue(revenue, "USD") })
        for ((threshold, tokenRes) in cpmOptions) {
            if (revenue >= threshold) Adjust.trackEvent(AdjustEvent(app.getString(tokenRes)))
        }
    }
}
