/*
 * Stores the device id and one active flag per entitlement in private shared preferences, behind a
 * lazily created instance shared across the process. Flags are kept under entitlement_ followed by
 * the tag and default to false. Writes use apply, which saves to disk asynchronously.
 */
package subscription

import android.content.Context

internal class SubscriptionPrefs private constructor(context: Context) {
    private val preferences = context.applicationContext
        .getSharedPreferences("mn_subscription_prefs", Context.MODE_PRIVATE)

    fun getDeviceId(): String? {
        return preferences.getString(KEY_DEVICE_ID, null)
    }

    fun isEntitlementActive(entitlement: String): Boolean {
        return preferences.getBoolean("entitlement_$entitlement", false)
    }

    fun setEntitlementActive(entitlement: String, status: Boolean) {
        preferences.edit().putBoolean("entitlement_" + entitlement, status).apply()
    }

    fun setDeviceId(value: String) {
        preferences.edit().putString(KEY_DEVICE_ID, value).apply()
    }

    companion object {
        private const val KEY_DEVICE_ID = "device_id"

        private var instance: SubscriptionPrefs? = null

        /**
         * The context from the first call is used, and later contexts are ignored.
         */
        fun getStore(context: Context): SubscriptionPrefs {
            var store: SubscriptionPrefs? = SubscriptionPrefs.instance
            if (store == null) {
                store = SubscriptionPrefs(context)
                SubscriptionPrefs.instance = store
            }
            return store
        }
    }
}
