/* Stand-in for Facebook's app-events SDK, which is not served here: only the anonymous device id,
 * made once per install and kept in preferences. */
package com.facebook.appevents

import android.content.Context
import java.util.UUID

object AppEventsLogger {
    @JvmStatic
    fun getAnonymousAppDeviceGUID(context: Context): String {
        val prefs = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
        return prefs.getString("anonymousAppDeviceGUID", null)
            ?: ("XZ" + UUID.randomUUID()).also { prefs.edit().putString("anonymousAppDeviceGUID", it).apply() }
    }
}
