/*
 * Stores and reads one address string in the mn_device_prefs file; saving uses apply, so the write
 * finishes in the background.
 */
package prefs

import android.content.Context

/** The address of the last host the remote connected to. */
object DevicePreferences {
    private const val PREFS = "mn_device_prefs"
    private const val KEY_ADDRESS = "previous_address"

    fun savePreviousAddress(context: Context, address: String) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_ADDRESS, address).apply()
    }

    /**
     * Null until the first address is saved.
     */
    fun getPreviousAddress(context: Context): String? =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_ADDRESS, null)
}
