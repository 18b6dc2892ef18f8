package startup

import android.content.Context
import app.ads2.RemoteConfigHelper

/**
 * Decides whether the splash shows an interstitial instead of the app-open ad: while the
 * `splash_inters_enabled` flag is on, until the first splash interstitial has loaded; from then
 * on the splash shows app-open ads.
 */
object SplashInterstitialGate {
    private const val PREFS = "mn_splash_inters_gate"
    private const val KEY_LOADED = "splash_inters_loaded"

    fun isEnabled(context: Context): Boolean =
        RemoteConfigHelper.getBoolean(context, "splash_inters_enabled") &&
            !prefs(context).getBoolean(KEY_LOADED, false)

    fun onLoaded(context: Context) {
        prefs(context).edit().putBoolean(KEY_LOADED, true).apply()
    }

    private fun prefs(context: Context) = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
}
