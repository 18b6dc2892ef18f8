package com.pj.remotecontrol.mouseapp.subscription

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.subs.PaywallActivity
import com.adapty.models.AdaptyPaywallProduct

/**
 * The app's paywall. It shows the built-in loading screen until the billing service answers; a
 * paywall without a remote view configuration lists its products here.
 */
class SubscriptionActivity : PaywallActivity() {

    override fun createContentView(): View? = null

    override fun showProducts(products: List<AdaptyPaywallProduct>) {
        val list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        for (product in products) {
            list.addView(TextView(this).apply {
                text = "${product.vendorProductId}  ${product.price.amount} ${product.price.currencyCode}"
                setPadding(48, 48, 48, 48)
                setOnClickListener { buildClickEventName(product)?.let { trackEvent(it) } }
            })
        }
        setContentView(list)
    }
}
