/* Stand-in for the Adapty billing SDK, which is not served here. It answers as the service does for
 * a user who has not paid: the profile has no access level; every placement has a paywall with a
 * view configuration (see com.adapty.ui.AdaptyUI) offering the stand-in's own catalogue of products;
 * nothing can be bought. */
package com.adapty

import android.content.Context
import com.adapty.errors.AdaptyError
import com.adapty.errors.AdaptyErrorCode
import com.adapty.models.AdaptyConfig
import com.adapty.models.AdaptyPaywall
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.models.AdaptyProfile
import com.adapty.utils.AdaptyLogLevel
import com.adapty.utils.AdaptyResult
import com.adapty.utils.ErrorCallback
import com.adapty.utils.ResultCallback
import com.adapty.utils.TimeInterval
import java.math.BigDecimal

/**
 * State lives in memory and every callback runs before the call returns; only getProfile and
 * getPaywall check activation, and the log level and integration ids are stored but never read.
 */
object Adapty {
    private var config: AdaptyConfig? = null
    private var logLevel = AdaptyLogLevel.WARN
    private var profile = AdaptyProfile(null, emptyMap())
    private val integrationIds = mutableMapOf<String, String>()
    private val catalogue = listOf(
        AdaptyPaywallProduct("premium.weekly", AdaptyPaywallProduct.Price(BigDecimal("2.99"), "USD")),
        AdaptyPaywallProduct("premium.yearly", AdaptyPaywallProduct.Price(BigDecimal("29.99"), "USD")),
    )

    @JvmStatic
    fun activate(context: Context, config: AdaptyConfig) {
        this.config = config
    }

    @JvmStatic
    fun setLogLevel(level: AdaptyLogLevel) {
        logLevel = level
    }

    @JvmStatic
    fun identify(customerUserId: String, callback: ErrorCallback) {
        profile = AdaptyProfile(customerUserId, profile.accessLevels)
        callback.onResult(null)
    }

    @JvmStatic
    fun getProfile(callback: ResultCallback<AdaptyProfile>) {
        callback.onResult(if (config == null) notActivated() else AdaptyResult.Success(profile))
    }

    @JvmStatic
    fun getPaywall(
        placementId: String,
        locale: String?,
        fetchPolicy: AdaptyPaywall.FetchPolicy,
        loadTimeout: TimeInterval,
        callback: ResultCallback<AdaptyPaywall>,
    ) {
        // Locale, fetch policy and timeout are ignored, and any non-blank placement gets a
        // paywall.
        callback.onResult(
            when {
                config == null -> notActivated()
                placementId.isBlank() ->
                    AdaptyResult.Error(AdaptyError(AdaptyErrorCode.NO_PAYWALL_FOUND, "No paywall for placement $placementId"))
                else -> AdaptyResult.Success(AdaptyPaywall(placementId, true))
            }
        )
    }

    @JvmStatic
    fun getPaywallProducts(paywall: AdaptyPaywall, callback: ResultCallback<List<AdaptyPaywallProduct>>) {
        callback.onResult(AdaptyResult.Success(catalogue))
    }

    @JvmStatic
    fun updateAttribution(attribution: Any, source: String, callback: ErrorCallback) {
        callback.onResult(null)
    }

    @JvmStatic
    fun setIntegrationIdentifier(key: String, value: String, callback: ErrorCallback) {
        integrationIds[key] = value
        callback.onResult(null)
    }

    private fun <T> notActivated(): AdaptyResult<T> =
        AdaptyResult.Error(AdaptyError(AdaptyErrorCode.NOT_ACTIVATED, "Adapty is not activated"))
}
