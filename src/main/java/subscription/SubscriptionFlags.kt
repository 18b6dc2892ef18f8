/*
 * Context and Fragment extension functions that read boolean remote-config flags for the pre-main
 * paywall and for subscriptions. The Fragment form throws if the fragment has no context, because
 * requireContext does.
 */
package subscription

import android.content.Context
import androidx.fragment.app.Fragment
import app.ads2.RemoteConfigHelper

fun Context.isPaywallPreMainEnabled(): Boolean {
    return RemoteConfigHelper.getBoolean(this, "paywall_pre_main_enabled")
}

fun Context.isSubscriptionEnabled(): Boolean {
    return RemoteConfigHelper.getBoolean(this, "subscription_enabled")
}

fun Fragment.isFragmentSubscriptionEnabled(): Boolean {
    val context = requireContext()
    return context.isSubscriptionEnabled()
}
