package org.greenrobot.tutorial.onboarding

import android.app.Activity
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics

/** Reports a screen to Analytics under its activity's class name. */
object ScreenTracker {
    fun track(activity: Activity) {
        FirebaseAnalytics.getInstance(activity).logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            bundleOf(FirebaseAnalytics.Param.SCREEN_NAME to activity.javaClass.simpleName)
        )
    }
}
