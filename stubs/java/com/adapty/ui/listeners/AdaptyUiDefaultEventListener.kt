/* Stand-in for the Adapty UI SDK's event listeners (see com.adapty.Adapty). */
package com.adapty.ui.listeners

import android.app.Activity
import android.content.Context
import com.adapty.errors.AdaptyError
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.models.AdaptyProfile
import com.adapty.models.AdaptyPurchaseResult
import com.adapty.ui.AdaptyUI

/**
 * Nine callbacks exist here, fewer than Adapty's listener, which also reports rendering errors;
 * the defaults do nothing except Close, which calls onBackPressed when the context is an Activity.
 */
interface AdaptyUiEventListener {
    fun onActionPerformed(action: AdaptyUI.Action, context: Context)
    fun onPurchaseStarted(product: AdaptyPaywallProduct, context: Context)
    fun onPurchaseFinished(purchaseResult: AdaptyPurchaseResult, product: AdaptyPaywallProduct, context: Context)
    fun onPurchaseFailure(error: AdaptyError, product: AdaptyPaywallProduct, context: Context)
    fun onRestoreStarted(context: Context)
    fun onRestoreSuccess(profile: AdaptyProfile, context: Context)
    fun onRestoreFailure(error: AdaptyError, context: Context)
    fun onProductSelected(product: AdaptyPaywallProduct, context: Context)
    fun onLoadingProductsFailure(error: AdaptyError, context: Context): Boolean
}

open class AdaptyUiDefaultEventListener : AdaptyUiEventListener {
    override fun onActionPerformed(action: AdaptyUI.Action, context: Context) {
        if (action == AdaptyUI.Action.Close) (context as? Activity)?.onBackPressed()
    }

    override fun onPurchaseStarted(product: AdaptyPaywallProduct, context: Context) {}
    override fun onPurchaseFinished(purchaseResult: AdaptyPurchaseResult, product: AdaptyPaywallProduct, context: Context) {}
    override fun onPurchaseFailure(error: AdaptyError, product: AdaptyPaywallProduct, context: Context) {}
    override fun onRestoreStarted(context: Context) {}
    override fun onRestoreSuccess(profile: AdaptyProfile, context: Context) {}
    override fun onRestoreFailure(error: AdaptyError, context: Context) {}
    override fun onProductSelected(product: AdaptyPaywallProduct, context: Context) {}
    override fun onLoadingProductsFailure(error: AdaptyError, context: Context): Boolean = false
}
