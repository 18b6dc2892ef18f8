/*
 * Counts taps on the periodic notification. Only onActivityCreated acts: it passes a
 * BaseSplashActivity's launch intent to trackNotificationClick when there is no saved state, and
 * the other lifecycle callbacks do nothing.
 */
package org.greenrobot.periodicnotification

import android.app.Activity
import android.app.Application
import android.os.Bundle
import splash.BaseSplashActivity

class ActivityCallbacks : Application.ActivityLifecycleCallbacks {
  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    if (activity is BaseSplashActivity && savedInstanceState == null) {
      // Only track a fresh launch, not a recreation.
      PeriodicNotification.trackNotificationClick(activity.intent)
    }
  }

  override fun onActivityStarted(activity: Activity) {}

  override fun onActivityResumed(activity: Activity) {}

  override fun onActivityPaused(activity: Activity) {}

  override fun onActivityStopped(activity: Activity) {}

  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

  override fun onActivityDestroyed(activity: Activity) {}
}
