/*
 * Connects Adapty to the app and tracks whether the registered entitlement tags are active.
 * configure must run before AdjustModule is configured. It activates Adapty, creates the singleton
 * and forwards Adjust, Facebook and Firebase identifiers to Adapty. Each entitlement tag is
 * registered with a callback. A refresh fetches the Adapty profile, writes each tag's flag to
 * SubscriptionPrefs, notifies the callbacks and makes sure the profile has a customer user id.
 * isSubscribed answers from the stored flags. The companion object also wraps the paywall, product
 * and profile fetches, turning errors into null or empty results after logging them.
 */
package subscription

import admost.sdk.base.AdMost
import app.ads.AdMostInitializer
import analytics.Analytics
import android.app.Application
import android.content.Context
import android.util.Log
import attribution.AdjustModule
import callback.ResultConsumer
import com.adapty.Adapty
import com.adapty.errors.AdaptyError
import com.adapty.models.AdaptyConfig
import com.adapty.models.AdaptyPaywall
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.models.AdaptyProfile
import com.adapty.models.AdaptyPurchaseResult
import com.adapty.utils.AdaptyLogLevel
import com.adapty.utils.AdaptyResult
import com.adapty.utils.ErrorCallback
import com.adapty.utils.seconds
import com.adjust.sdk.AdjustAttribution
import com.facebook.appevents.AppEventsLogger
import app.ads2.AdUtils
import app.ads2.RemoteConfigHelper
import core.AppContext
import java.math.BigDecimal
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

/**
 * The constructor is private, so only configure creates the instance.
 */
internal class SubscriptionModule private constructor(private val application: Application) {
    private val store = SubscriptionPrefs.getStore(application)
    /**
     * LinkedHashMap keeps registration order, so callbacks fire in that order. Registering the
     * same tag again replaces its callback.
     */
    private val entitlementStates: MutableMap<String, EntitlementCallback> = LinkedHashMap()

    private fun putEntitlement(tag: String, callback: EntitlementCallback) {
        entitlementStates[tag] = callback
    }

    /**
     * Reads the stored flags, not Adapty, and returns false when no tag is registered.
     */
    private fun checkEntitlementsActive(): Boolean {
        for (tag in entitlementStates.keys) {
            if (store.isEntitlementActive(tag)) {
                return true
            }
        }
        return false
    }

    /**
     * In debuggable builds only pending tags are reported, and only as active. Other callbacks are
     * not called and the store is not written.
     */
    private fun refreshEntitlements() {
        // Debug builds report pending tags as active without querying Adapty
        if (AdUtils.isDebuggable(application)) {
            for ((key,value) in entitlementStates) {
                if (pendingTags.contains(key)) {
                    value.onStatusChanged(true)
                }
            }
            return
        }
        // The profile arrives asynchronously, so code that reads the store right after this call
        // sees the values from the previous refresh.
        fetchCustomerInfo(ResultConsumer { customerInfo: AdaptyProfile? -> applyProfile(customerInfo) })
    }

    private fun applyProfile(profile: AdaptyProfile?) {
        // A null profile means the fetch failed, which leaves the store and the callbacks as they
        // were.
        if (profile == null) return
        for ((key,value) in entitlementStates) {
            val level = profile.accessLevels[key]
            // A tag missing from accessLevels counts as inactive.
            val active = level != null && level.isActive
            Log.d(TAG, "refreshEntitlementStatus: $key status: $active")
            store.setEntitlementActive(key, active)
            value.onStatusChanged(active)
        }
        syncCustomerId(profile)
    }

    private fun syncCustomerId(profile: AdaptyProfile) {
        val customerId = profile.customerUserId
        // identify runs only when the profile has no customer user id, or only a blank one, and
        // uses the id from DeviceIdProvider.
        if (customerId == null || customerId.isBlank()) {
            val deviceId = DeviceIdProvider.getDeviceId(application)
            Adapty.identify(deviceId, ErrorCallback { error: AdaptyError? -> onCustomerIdUpdated(deviceId, error) })
        }
    }

    private fun onCustomerIdUpdated(deviceId: String, error: AdaptyError?) {
        // logError does nothing for a null error, so on success only the debug line is written.
        logError("updateAdaptyCustomerUserId", error)
        Log.d(TAG, "updateAdaptyCustomerUserId:deviceId: $deviceId")
    }

    companion object {
        private var instance: SubscriptionModule? = null
        private var paywallLoader: PaywallLoader? = null
        /**
         * Filled only in debuggable builds by addPendingTag. Any entry makes isSubscribed return
         * true.
         */
        private val pendingTags: MutableList<String> = ArrayList()

        /**
         * Throws unless AdMost is set up, configure has run and at least one tag is registered.
         * The refresh it starts is asynchronous, so the answer comes from flags stored by an
         * earlier refresh.
         */
        fun isSubscribed(): Boolean {
            if (AdMostInitializer.isAppIdMissing()) {
                throw IllegalStateException("AdMostUtils is not configured")
            }
            val instance = getInstance() ?: throw IllegalStateException("SubscriptionModule is not configured")
            if (instance.entitlementStates.isEmpty()) {
                throw IllegalStateException("No entitlement is registered to SubscriptionModule")
            }
            instance.refreshEntitlements()
            return if (pendingTags.isNotEmpty()) true else instance.checkEntitlementsActive()
        }

        /**
         * Uses the placement id from remote config and the first device locale. The cached paywall
         * is reused while younger than six hours (21,600,000 ms), and the request times out after
         * 20 seconds. The callback receives null on error.
         */
        fun fetchPaywall(context: Context, onLoaded: ResultConsumer<AdaptyPaywall?>) {
            Adapty.getPaywall(
                RemoteConfigHelper.getString(context, "adapty_placement_id"),
                getLocaleTag(context),
                AdaptyPaywall.FetchPolicy.ReturnCacheDataIfNotExpiredElseLoad(TimeUnit.HOURS.toMillis(6)),
                20.seconds
            ) { result: AdaptyResult<AdaptyPaywall> -> onPaywallResult(onLoaded, result) }
        }

        /**
         * Creates one shared loader on the first call, and later contexts are ignored. The loader
         * itself keeps only the application context.
         */
        fun getPaywallLoader(context: Context): PaywallLoader {
            var loader = paywallLoader
            if (loader == null) {
                loader = PaywallLoader(context)
                paywallLoader = loader
            }
            return loader
        }

        fun fetchPaywallProducts(paywall: AdaptyPaywall, onLoaded: ResultConsumer<List<AdaptyPaywallProduct>>) {
            Adapty.getPaywallProducts(paywall) { result: AdaptyResult<List<AdaptyPaywallProduct>> ->
                onProductsResult(
                    onLoaded,
                    result
                )
            }
        }

        /**
         * Does nothing for a null error. Otherwise it logs the method name, the Adapty error code
         * and message, and the underlying throwable.
         */
        fun logError(method: String, error: AdaptyError?) {
            if (error == null) return
            Log.e(
                TAG,
                method + ": " + error.adaptyErrorCode + ": " + error.message,
                error.originalError
            )
        }

        fun getInstance(): SubscriptionModule? {
            return instance
        }

        fun refreshEntitlements() {
            getInstance()?.refreshEntitlements()
        }

        /**
         * Requires configure to have run first. The tag comes from a string resource, and the
         * immediate refresh gives the new callback its current status.
         */
        fun registerEntitlementTag(context: Application, nameRes: Int, callback: EntitlementCallback) {
            val module = getInstance() ?: throw IllegalStateException("SubscriptionModule is not configured")
            val tag = context.getString(nameRes)
            module.putEntitlement(tag, callback)
            module.refreshEntitlements()
        }

        fun addPendingTag(context: Context, nameRes: Int) {
            if (AdUtils.isDebuggable(context)) {
                val tag = context.getString(nameRes)
                pendingTags.add(tag)
            }
        }

        /**
         * For example, a price of 4.99 becomes 4,990,000.0 micros. When the purchase is null, null
         * receipt JSON and signature are passed on.
         */
        fun trackPurchase(product: AdaptyPaywallProduct, purchaseResult: AdaptyPurchaseResult.Success, tag: String) {
            val purchase = purchaseResult.purchase
            // AdMost expects the price in micros
            AdMost.getInstance().trackIAP(purchase?.originalJson,
                purchase?.signature,
                product.price.amount.multiply(BigDecimal.valueOf(1000000L)).toDouble(),
                product.price.currencyCode,
                arrayOf(tag),
                false
            )
        }

        /**
         * ORs the access levels of all registered tags in the given profile. It returns false when
         * configure hasn't run or no tag is registered, and it does not write the store.
         */
        fun hasActiveAccess(customerInfo: AdaptyProfile): Boolean {
            val instance = getInstance()
            val entitlements: Map<String, EntitlementCallback>? = if (instance != null) instance.entitlementStates else null
            var status = false
            if (entitlements != null) {
                for (tag in entitlements.keys) {
                    val level = customerInfo.accessLevels[tag]
                    status = status or (level != null && level.isActive)
                }
            }
            return status
        }

        private const val TAG = "QW_Subscription"

        /**
         * Throws if AdjustModule was configured first. The Adjust listeners are set before Adapty
         * is activated, and Adapty logging is verbose only in debuggable builds.
         */
        fun configure(context: Application, apiKeyRes: Int) {
            if (AdjustModule.isConfigured) {
                throw IllegalStateException("Module configuration failure. Configure SubscriptionModule before AdjustModule")
            }
            RemoteConfigHelper.addDefaults(PaywallTimeouts.defaultTimeouts)
            AdjustModule.onDeviceIdUpdated { deviceId: String ->
                setAdjustDeviceId(
                    deviceId
                )
            }
            AdjustModule.onAttributionUpdated { attribution: AdjustAttribution ->
                updateAdjustAttribution(
                    attribution
                )
            }
            Adapty.setLogLevel(if (AdUtils.isDebuggable(context)) AdaptyLogLevel.VERBOSE else AdaptyLogLevel.WARN)
            Adapty.activate(context.applicationContext, AdaptyConfig.Builder(context.getString(apiKeyRes)).build())
            // The instance exists only after activation, so getInstance returns null until
            // configure reaches this line.
            instance = SubscriptionModule(context)
            setFacebookAnonymousId(context)
            integrateFirebaseAnalytics()
        }

        private fun updateAdjustAttribution(attribution: AdjustAttribution) {
            Adapty.updateAttribution(attribution, "adjust", ErrorCallback { error: AdaptyError? -> onAdjustAttributionError(error) })
        }

        private fun onAdjustAttributionError(error: AdaptyError?) {
            logError("updateAdjustAttribution", error)
        }

        private fun setAdjustDeviceId(deviceId: String) {
            Adapty.setIntegrationIdentifier("adjust_device_id", deviceId, ErrorCallback { error: AdaptyError? -> onAdjustInfoError(error) })
        }

        private fun onAdjustInfoError(error: AdaptyError?) {
            logError("updateAdjustInfo", error)
        }

        private fun setFacebookAnonymousId(context: Application) {
            Adapty.setIntegrationIdentifier("facebook_anonymous_id", AppEventsLogger.getAnonymousAppDeviceGUID(context), ErrorCallback { error: AdaptyError? -> onFacebookIdError(error) })
        }

        private fun onFacebookIdError(error: AdaptyError?) {
            logError("Adapty.setIntegrationIdentifier", error)
        }

        private fun integrateFirebaseAnalytics() {
            // appInstanceId is an asynchronous task. A null id is logged and not sent to Adapty.
            Analytics.getInstance(AppContext.context)
                .appInstanceId
                .addOnSuccessListener {
                    if (it == null) {
                        Log.e(TAG, "firebaseAnalyticsIntegration: appInstanceId is null")
                        return@addOnSuccessListener
                    }
                    Adapty.setIntegrationIdentifier("firebase_app_instance_id", it, ErrorCallback { error: AdaptyError? -> onFirebaseError(error) })
                }
                .addOnFailureListener { e: Exception ->
                    Log.e(
                        TAG,
                        "firebaseAnalyticsIntegration failure",
                        e
                    )
                }
        }

        private fun onFirebaseError(error: AdaptyError?) {
            logError("firebaseAnalyticsIntegration", error)
        }

        /**
         * Turns an Adapty error into a null profile after logging it. applyProfile ignores a null
         * profile.
         */
        private fun onCustomerInfoResult(onLoaded: ResultConsumer<AdaptyProfile?>, result: AdaptyResult<AdaptyProfile>) {
            when (result) {
                is AdaptyResult.Success -> {
                    onLoaded.accept(result.value)
                }

                is AdaptyResult.Error -> {
                    logError("getCustomerInfo", result.error)
                    onLoaded.accept(null)
                }
            }
        }

        fun fetchCustomerInfo(onLoaded: ResultConsumer<AdaptyProfile?>) {
            Adapty.getProfile { result: AdaptyResult<AdaptyProfile> -> onCustomerInfoResult(onLoaded, result) }
        }

        /**
         * Turns an Adapty error into an empty list after logging it, which PaywallLoader treats
         * the same as having no products.
         */
        private fun onProductsResult(onLoaded: ResultConsumer<List<AdaptyPaywallProduct>>, productsResult: AdaptyResult<List<AdaptyPaywallProduct>>) {
            when (productsResult) {
                is AdaptyResult.Success -> {
                    onLoaded.accept(productsResult.value)
                }

                is AdaptyResult.Error -> {
                    logError("getPackages", productsResult.error)
                    onLoaded.accept(emptyList())
                }
            }
        }

        private fun onPaywallResult(onLoaded: ResultConsumer<AdaptyPaywall?>, result: AdaptyResult<AdaptyPaywall>) {
            when (result) {
                is AdaptyResult.Success -> {
                    onLoaded.accept(result.value)
                }

                is AdaptyResult.Error -> {
                    logError("getPaywall", result.error)
                    onLoaded.accept(null)
                }
            }
        }

        private fun getLocaleTag(context: Context): String {
            // Only the first locale in the configuration's list is used.
            return context.resources.configuration.locales[0].toLanguageTag()
        }
    }
}
