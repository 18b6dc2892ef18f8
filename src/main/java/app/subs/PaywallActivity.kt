/*
 * Base screen for a subscription paywall: it shows a loading view and asks SubscriptionModule's
 * loader for content. It then embeds an Adapty paywall view or, when there is no configuration,
 * hands the products to the subclass through showProducts. A main-thread timeout closes the screen
 * with an error unless content arrives first. Adapty UI events become analytics names prefixed
 * with subs_tag, and they drive the purchase and restore handling. finishPaywall and
 * finishWithResult both start the activity named in the next_activity extra first when the layout
 * type is 1.
 */
package app.subs

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import com.adapty.errors.AdaptyError
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.models.AdaptyProfile
import com.adapty.models.AdaptyPurchaseResult
import com.adapty.ui.AdaptyPaywallView
import com.adapty.ui.AdaptyUI
import com.adapty.ui.listeners.AdaptyUiDefaultEventListener
import app.ads2.AdUtils
import analytics.Analytics
import core.AppContext
import insets.applyInsetsListener
import insets.applyTopPadding
import insets.initialPaddingTop
import insets.safeContentInsetTop
import ui.bind
import subscription.PaywallState
import subscription.PaywallTimeouts
import subscription.SubscriptionModule
import subscription.SubsAttr
import subscription.SubsId
import subscription.SubsLayout
import subscription.SubsStrings
import subscription.SubsStyle
import subscription.SubsStyleable

abstract class PaywallActivity : AppCompatActivity() {
    private var defaultStartAsTrial = false
    /**
     * A value of 1 makes both finish paths launch the next activity; any other value, including
     * the default 2, only finishes. It is read from the "layout_type" extra in onCreate.
     */
    private var layoutType = 2

    /**
     * Prefix for every trackEvent name; when the extra is missing it stays empty, so names come
     * out like "_display".
     */
    protected var subsTag = ""
        private set

    /**
     * Holds only the load-timeout callback, which removeCallbacksAndMessages(null) clears.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Lazy, so it is built the first time showPaywall creates an Adapty view; its callbacks call
     * this activity's members.
     */
    private val eventListener by lazy {
        object : AdaptyUiDefaultEventListener() {
            override fun onActionPerformed(action: AdaptyUI.Action, context: Context) {
                if (action == AdaptyUI.Action.Close) {
                    trackEvent("paywall_closed")
                }

                super.onActionPerformed(action, context)
            }

            override fun onPurchaseStarted(product: AdaptyPaywallProduct, context: Context) {
                // A single purchase start logs two events, "<tag>_cta" and
                // "<tag>_paywall_continue".
                trackEvent("cta")
                trackEvent("paywall_continue")
            }

            override fun onPurchaseFinished(
                purchaseResult: AdaptyPurchaseResult,
                product: AdaptyPaywallProduct,
                context: Context
            ) {
                // Only a Success whose profile grants access closes the screen. A Success without
                // access leaves the paywall open, and other results do nothing here.
                if (purchaseResult is AdaptyPurchaseResult.Success) {
                    // Entitlements are refreshed before the access check and before the purchase
                    // is tracked.
                    SubscriptionModule.refreshEntitlements()

                    if (SubscriptionModule.hasActiveAccess(purchaseResult.profile)) {
                        SubscriptionModule.trackPurchase(product, purchaseResult, subsTag)
                        finishWithResult()
                    }
                }
            }

            override fun onRestoreStarted(context: Context) {
                trackEvent("paywall_restore")
            }

            override fun onRestoreSuccess(profile: AdaptyProfile, context: Context) {
                SubscriptionModule.refreshEntitlements()

                if (SubscriptionModule.hasActiveAccess(profile)) {
                    showToast(SubsStrings.mn_subs_restore_success)
                    finishWithResult()
                } else {
                    showToast(SubsStrings.mn_subs_restore_subscription_missing)
                }
            }

            override fun onRestoreFailure(error: AdaptyError, context: Context) {
                SubscriptionModule.logError("onRestoreFailure", error)
                showToast(SubsStrings.mn_subs_restore_error)
            }

            /**
             * A product id such as "weekly.pro" logs "<tag>_paywall_weekly_clicked"; when no name
             * can be built, nothing is logged.
             */
            override fun onProductSelected(product: AdaptyPaywallProduct, context: Context) {
                buildClickEventName(product)?.let {
                    trackEvent(it)
                }
            }

            override fun onPurchaseFailure(
                error: AdaptyError,
                product: AdaptyPaywallProduct,
                context: Context
            ) {
                SubscriptionModule.logError("onPurchaseFailure", error)
                showToast(SubsStrings.mn_subs_purchase_error)
            }

            override fun onLoadingProductsFailure(error: AdaptyError, context: Context): Boolean {
                SubscriptionModule.logError("onLoadingProductsFailure", error)
                // The screen is closed with an error toast, yet the listener still returns its
                // parent's result.
                finishPaywall(isError = true)
                return super.onLoadingProductsFailure(error, context)
            }
        }
    }

    /**
     * Subclasses override this to change the trial flag passed to loader.load.
     */
    protected open val startAsTrial: Boolean
        get() = defaultStartAsTrial

    /**
     * Returning null makes onCreate use the themed loading view from createLoadingView.
     */
    abstract fun createContentView(): View?

    abstract fun showProducts(products: List<AdaptyPaywallProduct>)

    private fun showPaywall(paywallState: PaywallState) {
        // With no configuration, the subclass renders the products itself; "paywall_seen" is
        // logged on either path.
        paywallState.configuration?.let { config ->
            AdaptyUI.getPaywallView(this, config, paywallState.products, eventListener).also {
                addPaywallView(it)
            }
        } ?: showProducts(paywallState.products)

        trackEvent("paywall_seen")
    }

    private fun addPaywallView(paywallView: AdaptyPaywallView) {
        // The Adapty view is added over the content root at full size, so the loading view stays
        // underneath it.
        findViewById<ViewGroup>(android.R.id.content)!!.addView(
            paywallView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    private fun createLoadingView(): View {
        // resourceId is 0 when the theme does not set the attribute, and then the built-in
        // PaywallLoadingLayoutStyle is used.
        val styleResId = theme.run {
            TypedValue().apply {
                resolveAttribute(
                    SubsAttr.mn_subs_paywall_loading_layout_style,
                    this,
                    true
                )
            }.resourceId
        }

        val typedArray = obtainStyledAttributes(
            styleResId.takeIf { it > 0 } ?: SubsStyle.PaywallLoadingLayoutStyle,
            SubsStyleable.PaywallLoadingLayoutStyle
        )

        val defaultLayout = SubsLayout.mn_subs_paywall_loading_layout

        val layoutId = typedArray.getResourceId(
            SubsStyleable.PaywallLoadingLayoutStyle_mn_subs_paywall_layout,
            defaultLayout
        )

        // Inflated with no parent; btn_close is asserted with !!, so a custom layout must contain
        // it too.
        val root = layoutInflater.inflate(layoutId, null)
        val btnClose = root.findViewById<ImageView>(SubsId.btn_close)!!

        // Only the built-in loading layout is styled from the theme attributes
        if (layoutId == defaultLayout) {
            val progressBar = root.findViewById<ProgressBar>(SubsId.progress_bar)!!
            val textView = root.findViewById<TextView>(SubsId.loading_text)!!

            val backgroundColor = typedArray.getColor(
                SubsStyleable.PaywallLoadingLayoutStyle_mn_subs_paywall_background,
                Color.BLACK
            )
            val progressColor = typedArray.getColor(
                SubsStyleable.PaywallLoadingLayoutStyle_mn_subs_paywall_progress_color,
                Color.WHITE
            )
            val textColor = typedArray.getColor(
                SubsStyleable.PaywallLoadingLayoutStyle_mn_subs_paywall_loading_text_color,
                Color.WHITE
            )
            val closeDrawable = typedArray.getDrawable(
                SubsStyleable.PaywallLoadingLayoutStyle_mn_subs_paywall_close_btn_drawable
            )
            val closeForeground = typedArray.getDrawable(
                SubsStyleable.PaywallLoadingLayoutStyle_mn_subs_paywall_close_btn_foreground
            )
            // Margins and padding each default to 8 dp converted to pixels when the style does not
            // set them.
            val closeMarginHorizontal = typedArray.getDimensionPixelSize(
                SubsStyleable.PaywallLoadingLayoutStyle_mn_subs_paywall_close_btn_horizontal_margin,
                AdUtils.dpToPx(this, 8)
            )
            val closeMarginVertical = typedArray.getDimensionPixelSize(
                SubsStyleable.PaywallLoadingLayoutStyle_mn_subs_paywall_close_btn_vertical_margin,
                AdUtils.dpToPx(this, 8)
            )
            val closePadding = typedArray.getDimensionPixelSize(
                SubsStyleable.PaywallLoadingLayoutStyle_mn_subs_paywall_close_btn_padding,
                AdUtils.dpToPx(this, 8)
            )

            root.setBackgroundColor(backgroundColor)
            progressBar.indeterminateTintList = ColorStateList.valueOf(progressColor)
            textView.setTextColor(textColor)
            btnClose.setImageDrawable(closeDrawable)
            btnClose.setForeground(closeForeground)
            val layoutParams = btnClose.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.leftMargin = closeMarginHorizontal
            layoutParams.rightMargin = closeMarginHorizontal
            layoutParams.topMargin = closeMarginVertical
            layoutParams.bottomMargin = closeMarginVertical
            btnClose.layoutParams = layoutParams
            btnClose.setPadding(closePadding, closePadding, closePadding, closePadding)
        }

        // The padding is captured once so each insets pass sets it absolutely: with 24 px initial
        // padding and a 63 px inset it is 87 px every time, rather than growing.
        val initialPaddingTop = btnClose.initialPaddingTop

        // Keep the close button clear of the system bars
        btnClose.applyInsetsListener { v, insets ->
            v.applyTopPadding(initialPaddingTop + insets.safeContentInsetTop)
        }

        btnClose.bind {
            finishPaywall(isError = false)
        }

        // Recycled after all reads; the click lambda bound above does not touch the array.
        typedArray.recycle()

        return root
    }

    private fun showToast(@StringRes textResId: Int) {
        Toast.makeText(this, textResId, Toast.LENGTH_SHORT).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        // The content view is set before the extras are read, so the loading view cannot depend on
        // subsTag or layoutType.
        setContentView(createContentView() ?: createLoadingView())

        subsTag = intent?.getStringExtra("subs_tag").orEmpty()
        layoutType = intent?.getIntExtra(
            "layout_type",
            2
        ) ?: 2

        // Display analytics are logged only on first creation, while the timeout and the load
        // below run on every creation, recreation included.
        if (savedInstanceState == null) {
            Analytics.getInstance(AppContext.context).logEvent("subscription_screen_seen", null)
            trackEvent("display")
        }

        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(enabled = true) {
                override fun handleOnBackPressed() {
                    finishPaywall(isError = false)
                }
            }
        )

        val paywallTimeoutMillis = PaywallTimeouts.getPaywallLoadTimeoutMillis(this)

        // Close with an error if the paywall is not loaded in time
        mainHandler.postDelayed({ finishPaywall(isError = true) }, paywallTimeoutMillis)

        val loader = SubscriptionModule.getPaywallLoader(this)

        loader.load(this, startAsTrial)

        // Only an explicit true closes the screen; false or null is ignored.
        loader.errorData.observe(this) { error ->
            if (error == true) {
                finishPaywall(isError = true)
            }
        }

        loader.content.observe(this) {
            // Null content is skipped; the first non-null content cancels the timeout before the
            // paywall is shown.
            if (it == null) return@observe

            mainHandler.removeCallbacksAndMessages(null)

            showPaywall(it)
        }
    }

    override fun onDestroy() {
        // Drops a pending timeout so it cannot call finishPaywall after destruction.
        mainHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    protected fun trackEvent(event: String) {
        Analytics.getInstance(AppContext.context).logEvent("${subsTag}_$event", null)
    }

    protected fun finishPaywall(isError: Boolean) {
        // In layout type 1 the next screen opens even on error or cancel, so a pre-main flow
        // always moves on.
        if (layoutType == 1) {
            launchNextActivity()
        }

        // An error shows a toast but logs no cancel events; a user close logs both
        // "subscription_screen_cancel" and "<tag>_close".
        if (isError) {
            showToast(SubsStrings.mn_subs_product_load_error)
        } else {
            Analytics.getInstance(AppContext.context).logEvent("subscription_screen_cancel", null)
            trackEvent("close")
        }

        finish()
    }

    protected fun finishWithResult() {
        if (layoutType == 1) {
            launchNextActivity()
        }

        // Only this path sets RESULT_OK; the other exits leave the activity's default result.
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun launchNextActivity() {
        // Without the extra, nothing is launched; otherwise the name is resolved with
        // Class.forName, which throws if no class matches.
        intent?.getStringExtra("next_activity")?.let { className ->
            val nextActivityClass = Class.forName(className)
            val nextIntent = Intent(this, nextActivityClass)
            startActivity(nextIntent)
        }
    }

    companion object {
        /**
         * The segment before the first dot is used: "monthly.premium" gives
         * "paywall_monthly_clicked", an id with no dot uses the whole id, and ".x" yields a blank
         * segment and so null.
         */
        fun buildClickEventName(product: AdaptyPaywallProduct): String? =
            product.vendorProductId.split(".")
                .firstOrNull()
                ?.takeIf(String::isNotBlank)
                ?.run { "paywall_${this}_clicked" }
    }
}
