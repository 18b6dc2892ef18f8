package org.greenrobot.rate

import android.content.Context
import core.AppContext

/**
 * Counts the triggers of each rate prompt tag and whether the user has already rated. The counts
 * start over at each app start (the splash calls [resetCounters]); the rated flag stays.
 */
object RateCounterHelper {
    private const val PREFS = "mn_rate_prefs"
    private const val KEY_RATED = "rated"

    private fun prefs(context: Context) = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /** Adds one trigger to [tag] and returns the new count. */
    fun increment(context: Context, tag: String): Int {
        val count = prefs(context).getInt("count_$tag", 0) + 1
        prefs(context).edit().putInt("count_$tag", count).apply()
        return count
    }

    fun isRated(context: Context): Boolean = prefs(context).getBoolean(KEY_RATED, false)

    fun setRated(context: Context) = prefs(context).edit().putBoolean(KEY_RATED, true).apply()

    @JvmStatic
    fun resetCounters() {
        val prefs = prefs(AppContext.context)
        prefs.edit().apply { prefs.all.keys.filter { it.startsWith("count_") }.forEach { remove(it) } }.apply()
    }
}
