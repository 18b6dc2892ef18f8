package subscription

import com.adapty.models.AdaptyPaywall
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.ui.AdaptyUI

/** A loaded paywall: its view configuration (null when shown with the app's own view) and products. */
data class PaywallState(
    val paywall: AdaptyPaywall,
    val configuration: AdaptyUI.LocalizedViewConfiguration?,
    val products: List<AdaptyPaywallProduct>,
)
