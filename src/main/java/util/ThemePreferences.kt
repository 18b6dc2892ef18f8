package util

import android.content.Context

/** The call-screen module's settings: themed calls on, the home hint seen, night mode. */
object ThemePreferences {
    private const val PREFS = "mn_cst_prefs"

    private fun prefs(context: Context) = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /** Whether incoming calls get the themed notification. */
    fun isEnabled(context: Context): Boolean = prefs(context).getBoolean("themes_enabled", true)

    /** True until the home hint banner has been seen once. */
    fun isHintUnseen(context: Context): Boolean = !prefs(context).getBoolean("hint_seen", false)

    fun markSeen(context: Context) = prefs(context).edit().putBoolean("hint_seen", true).apply()

    fun isNightMode(context: Context): Boolean = prefs(context).getBoolean("night_mode", false)

    fun setNightMode(context: Context, on: Boolean) = prefs(context).edit().putBoolean("night_mode", on).apply()
}
