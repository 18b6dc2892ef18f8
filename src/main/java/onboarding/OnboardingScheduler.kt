/*
 * Decides whether onboarding should appear, from a remote-config frequency string and the last
 * shown date kept in shared preferences. Callers record a showing with markShownToday.
 */
package onboarding

import android.content.Context
import app.ads2.RemoteConfigHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object OnboardingScheduler {
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    fun shouldShow(context: Context): Boolean {
        val frequency = RemoteConfigHelper.getString(context, "onboarding_show_frequency")
        // Values other than the three listed show every time; "once" shows until any date is
        // stored, and "daily" shows whenever the stored yyyy-MM-dd differs from today's.
        when (frequency) {
            "none" -> return false
            "once" -> return this.getLastShownDate(context) == null
            "daily" -> {
                val today = this.dateFormat.format(Date())
                return this.getLastShownDate(context) != today
            }

            else -> return true
        }
    }

    fun markShownToday(context: Context) {
        val today = this.dateFormat.format(Date())
        this.setLastShownDate(context, today)
    }

    private fun getLastShownDate(context: Context): String? {
        return context.getSharedPreferences("mn_onboarding", 0)
            .getString("last_show_date", null)
    }

    private fun setLastShownDate(context: Context, date: String) {
        context.getSharedPreferences("mn_onboarding", 0)
            .edit()
            .putString("last_show_date", date)
            .apply()
    }
}
