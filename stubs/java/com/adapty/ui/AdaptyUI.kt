/* Stand-in for the Adapty UI SDK (see com.adapty.Adapty): no paywall has a view configuration. */
package com.adapty.ui

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import com.adapty.errors.AdaptyError
import com.adapty.errors.AdaptyErrorCode
import com.adapty.models.AdaptyPaywall
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.ui.listeners.AdaptyUiEventListener
import com.adapty.utils.AdaptyResult
import com.adapty.utils.ResultCallback
import com.adapty.utils.TimeInterval

object AdaptyUI {
    class LocalizedViewConfiguration(val paywall: AdaptyPaywall)

    sealed class Action {
        object Close : Action()
    }

    @JvmStatic
    fun getViewConfiguration(
        paywall: AdaptyPaywall,
        loadTimeout: TimeInterval,
        callback: ResultCallback<LocalizedViewConfiguration>,
    ) {
        callback.onResult(
            if (paywall.hasViewConfiguration()) AdaptyResult.Success(LocalizedViewConfiguration(paywall))
            else AdaptyResult.Error(AdaptyError(AdaptyErrorCode.NO_PAYWALL_FOUND, "No view configuration"))
        )
    }

    @JvmStatic
    fun getPaywallView(
        activity: Activity,
        viewConfiguration: LocalizedViewConfiguration,
        products: List<AdaptyPaywallProduct>,
        eventListener: AdaptyUiEventListener,
    ): AdaptyPaywallView = AdaptyPaywallView(activity)
}

class AdaptyPaywallView(context: Context) : FrameLayout(context)
