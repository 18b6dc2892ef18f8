/* Stand-in for the Adjust attribution SDK, which is not served here: it keeps what the app reports
 * in memory and sends nothing; the device id is made once per process, the attribution is organic. */
package com.adjust.sdk

import android.content.Context
import java.util.UUID

/**
 * Events and revenues pile up in public lists that are never cleared, and initSdk calls the
 * attribution listener synchronously, just once.
 */
object Adjust {
    private var config: AdjustConfig? = null
    private val adid = UUID.randomUUID().toString()
    val trackedEvents = mutableListOf<AdjustEvent>()
    val trackedRevenues = mutableListOf<AdjustAdRevenue>()

    @JvmStatic
    fun initSdk(config: AdjustConfig) {
        this.config = config
        config.attributionListener?.onAttributionChanged(AdjustAttribution("organic"))
    }

    @JvmStatic
    fun getAdid(callback: OnAdidReadListener) = callback.onAdidRead(adid)

    @JvmStatic
    fun trackEvent(event: AdjustEvent) {
        trackedEvents += event
    }

    @JvmStatic
    fun trackAdRevenue(revenue: AdjustAdRevenue) {
        trackedRevenues += revenue
    }
}

class AdjustConfig(val context: Context, val appToken: String, val environment: String) {
    var attributionListener: OnAttributionChangedListener? = null

    fun setOnAttributionChangedListener(listener: OnAttributionChangedListener) {
        attributionListener = listener
    }

    companion object {
        const val ENVIRONMENT_SANDBOX = "sandbox"
        const val ENVIRONMENT_PRODUCTION = "production"
    }
}

class AdjustAttribution(val network: String)

class AdjustEvent(val eventToken: String)

class AdjustAdRevenue(val source: String) {
    var revenue: Double? = null
    var currency: String? = null

    fun setRevenue(revenue: Double, currency: String) {
        this.revenue = revenue
        this.currency = currency
    }
}

fun interface OnAttributionChangedListener {
    fun onAttributionChanged(attribution: AdjustAttribution)
}

fun interface OnAdidReadListener {
    fun onAdidRead(adid: String)
}
