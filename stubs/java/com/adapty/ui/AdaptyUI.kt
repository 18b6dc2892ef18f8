/* Stand-in for the Adapty UI SDK (see com.adapty.Adapty): a paywall with a view configuration is
 * shown as a plain view, a row per product (id and price), a restore and a close button, reporting
 * to the app's listener. A purchase fails, as nothing can be bought here; a restore gives the
 * unpaid profile. */
package com.adapty.ui

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.adapty.Adapty
import com.adapty.errors.AdaptyError
import com.adapty.errors.AdaptyErrorCode
import com.adapty.models.AdaptyPaywall
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.ui.listeners.AdaptyUiEventListener
import com.adapty.utils.AdaptyResult
import com.adapty.utils.ResultCallback
import com.adapty.utils.TimeInterval

/**
 * Everything runs synchronously and the load timeout is ignored; onPurchaseFinished is never
 * called, since a product tap reports selection, start and failure in that order with no billing
 * flow.
 */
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
    ): AdaptyPaywallView = AdaptyPaywallView(activity).apply {
        for (product in products) {
            addView(TextView(activity).apply {
                text = "${product.vendorProductId}  ${product.price.amount} ${product.price.currencyCode}"
                setTextColor(Color.BLACK)
                setPadding(48, 48, 48, 48)
                setOnClickListener {
                    eventListener.onProductSelected(product, activity)
                    eventListener.onPurchaseStarted(product, activity)
                    eventListener.onPurchaseFailure(
                        AdaptyError(AdaptyErrorCode.BILLING_UNAVAILABLE, "Billing is not available"), product, activity
                    )
                }
            })
        }
        addView(Button(activity).apply {
            text = "Restore"
            setOnClickListener {
                eventListener.onRestoreStarted(activity)
                // Restore only reads the in-memory profile, so an inactive SDK surfaces as
                // onRestoreFailure and no purchases are restored.
                Adapty.getProfile { result ->
                    when (result) {
                        is AdaptyResult.Success -> eventListener.onRestoreSuccess(result.value, activity)
                        is AdaptyResult.Error -> eventListener.onRestoreFailure(result.error, activity)
                    }
                }
            }
        })
        addView(Button(activity).apply {
            text = "Close"
            setOnClickListener { eventListener.onActionPerformed(Action.Close, activity) }
        })
    }
}

class AdaptyPaywallView(context: Context) : LinearLayout(context) {
    init {
        orientation = VERTICAL
        setBackgroundColor(Color.WHITE)
        isClickable = true // covers the loading view beneath
    }
}
