/* Stand-in for the Adapty SDK's models (see com.adapty.Adapty). */
package com.adapty.models

import com.android.billingclient.api.Purchase
import java.math.BigDecimal

/**
 * Plain holders: AdaptyConfig keeps just the API key, and a paywall's view configuration is one
 * flag set by whoever builds it.
 */
class AdaptyConfig private constructor(val apiKey: String) {
    class Builder(private val apiKey: String) {
        fun build() = AdaptyConfig(apiKey)
    }
}

class AdaptyProfile(val customerUserId: String?, val accessLevels: Map<String, AccessLevel>) {
    class AccessLevel(val id: String, val isActive: Boolean)
}

class AdaptyPaywall(val placementId: String, private val viewConfigured: Boolean) {
    fun hasViewConfiguration(): Boolean = viewConfigured

    sealed class FetchPolicy {
        class ReturnCacheDataIfNotExpiredElseLoad internal constructor(val maxAgeMillis: Long) : FetchPolicy()

        companion object {
            fun ReturnCacheDataIfNotExpiredElseLoad(maxAgeMillis: Long): FetchPolicy =
                FetchPolicy.ReturnCacheDataIfNotExpiredElseLoad(maxAgeMillis)
        }
    }
}

class AdaptyPaywallProduct(val vendorProductId: String, val price: Price) {
    class Price(val amount: BigDecimal, val currencyCode: String)
}

sealed class AdaptyPurchaseResult {
    class Success(val profile: AdaptyProfile, val purchase: Purchase?) : AdaptyPurchaseResult()
    object UserCanceled : AdaptyPurchaseResult()
    object Pending : AdaptyPurchaseResult()
}
