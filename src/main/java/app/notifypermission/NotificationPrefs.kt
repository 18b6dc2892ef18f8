package app.notifypermission

import android.content.Context

object NotificationPrefs {
    // Increments and returns how often the permission check place has been opened
    fun incrementOpenCount(context: Context): Int {
        val preferences = context.getSharedPreferences("mn_notify_permission_prefs", Context.MODE_PRIVATE)

        // increment open count by one
        val count = preferences.getInt("check_place_open_count", 0) + 1
        // apply writes in the background, so the count is returned before it reaches disk.
        preferences.edit().putInt("check_place_open_count", count).apply()
        return count
    }
}
