/*
 * Stores and reads the periodic notification's title and text in one private SharedPreferences
 * file, which the builder reads each time a notification is created.
 */
package app.notification

import android.content.Context

object PeriodicNotificationPrefs {

    fun getNotificationTitle(context: Context): String {
        // A key that was never saved reads back as an empty string.
        return context.getSharedPreferences("mn_periodicnotification", Context.MODE_PRIVATE)
            .getString("title", "")!!
    }

    fun getNotificationText(context: Context): String {
        return context.getSharedPreferences("mn_periodicnotification", Context.MODE_PRIVATE)
            .getString("text", "")!!
    }

    fun saveNotificationContent(context: Context, title: String, text: String) {
        context.getSharedPreferences("mn_periodicnotification", Context.MODE_PRIVATE)
            .edit()
            .putString("title", title)
            .putString("text", text)
            .apply()
    }
}
