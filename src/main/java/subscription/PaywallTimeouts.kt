/*
 * Registers a five-second remote-config default for the paywall load timeout and reads that
 * timeout in milliseconds. It falls back to five seconds when the value is zero or negative.
 */
package subscription

import android.content.Context
import app.ads2.RemoteConfigHelper

internal object PaywallTimeouts {
    /**
     * Registered by SubscriptionModule.configure through RemoteConfigHelper.addDefaults.
     */
    private val DEFAULT_TIMEOUTS: Map<String, Long> = mapOf(
        "adapty_paywall_load_timeout" to 5L
    )

    fun getPaywallLoadTimeoutMillis(applicationContext: Context): Long {
        var timeoutSeconds = RemoteConfigHelper.getLong(applicationContext, "adapty_paywall_load_timeout")
        if (timeoutSeconds <= 0) timeoutSeconds = 5
        return timeoutSeconds * 1000L
    }

    val defaultTimeouts: Map<String, Long>
        get() = DEFAULT_TIMEOUTS
}
