/*
 * Loads a paywall through SubscriptionModule, then its products and, when needed, its view
 * configuration through AdaptyUI, and publishes the combined PaywallState on content. The paywall
 * is fetched once and kept in currentPaywall. onPaywallReady then starts the view-configuration
 * and product requests together, and publishContent merges whatever has arrived. Any failure posts
 * true to errorData. loadState stops a second load while one is running or has finished, and ERROR
 * lets a later load retry while reusing the paywall, products and configuration already cached.
 * forceDisplay lets content publish with no view configuration.
 */
package subscription

import analytics.Analytics
import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import callback.ResultConsumer
import com.adapty.models.AdaptyPaywall
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.ui.AdaptyUI
import com.adapty.utils.AdaptyResult
import com.adapty.utils.seconds
import app.ads2.AdUtils
import core.AppContext

internal class PaywallLoader(context: Context) {
    /**
     * load returns early only for LOADING and LOADED, so ERROR and INITIALIZED both allow a fresh
     * attempt.
     */
    enum class LoadState {
        INITIALIZED, LOADING, LOADED, ERROR
    }

    private val appContext = context.applicationContext
    private var loadState = LoadState.INITIALIZED
    /**
     * Starts false. load resets it to false before each attempt, and setErrorState posts true.
     */
    private val errorLiveData: MutableLiveData<Boolean?> = MutableLiveData(false)
    val errorData: LiveData<Boolean?> = errorLiveData
    private val contentLiveData = MutableLiveData<PaywallState?>()
    val content: LiveData<PaywallState?> = contentLiveData
    /**
     * Kept after an error, so a retry skips the paywall fetch and goes straight to onPaywallReady.
     */
    private var currentPaywall: AdaptyPaywall? = null
    private var viewConfiguration: AdaptyUI.LocalizedViewConfiguration? = null
    /**
     * Once set, loadProducts publishes from this list instead of fetching again. It stays null
     * after an empty or failed fetch.
     */
    private var products: List<AdaptyPaywallProduct>? = null
    /**
     * Overwritten by every load call, even one that then returns early because a load is running
     * or done.
     */
    private var forceDisplay = false

    /**
     * Publishes only once products exist and either display is forced or a view configuration is
     * loaded. It runs after each load finishes, so the second one to finish publishes. A paywall
     * with no view configuration to load and no forced display is an error.
     */
    private fun publishContent(paywall: AdaptyPaywall) {
        val products = this.products ?: return
        if (forceDisplay || viewConfiguration != null) {
            loadState = LoadState.LOADED
            contentLiveData.postValue(PaywallState(paywall, viewConfiguration, products))
        } else if (!paywall.hasViewConfiguration()) {
            setErrorState()
        }
    }

    /**
     * Requests the view configuration only if the paywall has one, display isn't forced and none
     * is cached. Otherwise it tries to publish at once, and publishContent returns early if the
     * products haven't arrived yet.
     */
    private fun routePaywall(paywall: AdaptyPaywall) {
        if (paywall.hasViewConfiguration() && !forceDisplay && viewConfiguration == null) {
            loadViewConfiguration(paywall)
        } else {
            publishContent(paywall)
        }
    }

    private fun loadProducts(paywall: AdaptyPaywall) {
        if (products != null) {
            publishContent(paywall)
            return
        }
        val start = System.currentTimeMillis()
        Analytics.getInstance(AppContext.context).logEvent("paywall_products_load_started", null)
        // An empty list covers both a real empty result and a fetch error, because
        // onProductsResult hands over an empty list on error.
        SubscriptionModule.fetchPaywallProducts(paywall, ResultConsumer { products: List<AdaptyPaywallProduct> ->
            if (products.isEmpty()) {
                AdUtils.logLoadTime(appContext, "paywall_products_load_failure", start)
                Log.e(TAG, "Products list is empty")
                setErrorState()
                return@ResultConsumer
            }
            AdUtils.logLoadTime(appContext, "paywall_products_load_success", start)
            this.products = products
            publishContent(paywall)
        })
    }

    private fun loadViewConfiguration(paywall: AdaptyPaywall) {
        val start = System.currentTimeMillis()
        Analytics.getInstance(AppContext.context).logEvent("paywall_get_configuration_started", null)
        // The callback either stores the configuration and tries to publish, or sets the error
        // state. The request times out after 20 seconds.
        AdaptyUI.getViewConfiguration(
            paywall,
            20.seconds
        ) { configResult: AdaptyResult<AdaptyUI.LocalizedViewConfiguration> ->
            when (configResult) {
                is AdaptyResult.Success -> {
                    AdUtils.logLoadTime(appContext, "paywall_get_configuration_success", start)
                    viewConfiguration = configResult.value
                    publishContent(paywall)
                }

                is AdaptyResult.Error -> {
                    AdUtils.logLoadTime(appContext, "paywall_get_configuration_failure", start)
                    SubscriptionModule.logError("displayBuilderPaywall", configResult.error)
                    setErrorState()
                }
            }
        }
    }

    private fun onPaywallReady(paywall: AdaptyPaywall) {
        // routePaywall runs first so that the configuration request starts before the products
        // request.
        routePaywall(paywall)
        loadProducts(paywall)
    }

    /**
     * Uses postValue so it can be called from SDK callbacks that may run off the main thread.
     */
    private fun setErrorState() {
        loadState = LoadState.ERROR
        errorLiveData.postValue(true)
    }

    fun load(context: Context, forceDisplay: Boolean) {
        this.forceDisplay = forceDisplay
        // setValue must run on the main thread, so load has to be called there.
        errorLiveData.value = false
        // A loader that has already loaded does not republish, and content keeps its last value.
        if (loadState == LoadState.LOADING || loadState == LoadState.LOADED) return
        loadState = LoadState.LOADING
        val paywall = currentPaywall
        if (paywall != null) {
            onPaywallReady(paywall)
            return
        }
        val start = System.currentTimeMillis()
        Analytics.getInstance(AppContext.context).logEvent("paywall_load_started", null)
        SubscriptionModule.fetchPaywall(
            context,
            ResultConsumer { paywall: AdaptyPaywall? ->
                if (paywall == null) {
                    AdUtils.logLoadTime(appContext, "paywall_load_failure", start)
                    setErrorState()
                    return@ResultConsumer
                }
                AdUtils.logLoadTime(appContext, "paywall_load_success", start)
                currentPaywall = paywall
                onPaywallReady(paywall)
            })
    }

    companion object {
        private const val TAG = "QW_PaywallLoader"
    }
}
