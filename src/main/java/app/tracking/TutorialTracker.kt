package app.tracking

import android.content.Context
import analytics.Analytics
import app.prefs.TutorialPrefs

/** Records that the home popup was shown; the next one presents another module. */
object TutorialTracker {
    fun trackPopupShown(context: Context?) {
        context ?: return
        Analytics.getInstance(context).logEvent("home_popup_shown", null)
        TutorialPrefs.instance.moveToNext(context)
    }
}
