/*
 * Keeps a persisted app-open counter in a private SharedPreferences file. Callers get it through
 * getPrefs, which reuses the most recently constructed instance.
 */
package splash

import android.content.Context
import android.content.SharedPreferences

class SplashPrefs private constructor(context: Context) {

    companion object {

        private var instance: SplashPrefs? = null

        fun getPrefs(context: Context): SplashPrefs = instance ?: SplashPrefs(context)

    }

    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences("mn_splash_prefs", Context.MODE_PRIVATE)

    private var appOpenCount
        get() = prefs.getInt("app_open_count", 0)
        set(value) = prefs.edit().putInt("app_open_count", value).apply()

    init {
        instance = this
    }

    /**
     * Reads the count, adds one, writes it back with apply and returns the new value, so a stored
     * 4 becomes 5.
     */
    fun incrementOpenCount(): Int = (appOpenCount + 1).also { appOpenCount = it }

}
