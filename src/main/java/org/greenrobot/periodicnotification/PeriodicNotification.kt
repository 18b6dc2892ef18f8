/*
 * Holds the process-wide setup of the periodic reminder, wired up through initialize. initialize
 * stores the resource ids and the builder provider, and adds remote config defaults. It waits for
 * NotificationPermissionHelper's pending callback before listening for remote config loads, and
 * registers ActivityCallbacks to count notification taps. Each load then reschedules the work, and
 * the worker checks the disabled flag before posting.
 */
package org.greenrobot.periodicnotification

import app.ads2.RemoteConfigHelper
import analytics.Analytics
import android.app.Application
import android.content.Intent
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import core.AppContext
import notification.NotificationBuilderProvider
import app.notification.PeriodicNotificationBuilder
import notification.PeriodicNotificationDefaults
import app.notifypermission.NotificationPermissionHelper

class PeriodicNotification
private constructor(
  val titleRes: Int,
  val textRes: Int,
  val iconRes: Int,
  val provider: NotificationBuilderProvider,
) {

  companion object {
    private var instance: PeriodicNotification? = null
    private var disabled = false

    fun getInstance() = instance

    fun initialize(
      app: Application,
      @StringRes titleRes: Int,
      @StringRes textRes: Int,
      @DrawableRes iconRes: Int,
      notificationProvider: NotificationBuilderProvider = PeriodicNotificationBuilder(),
    ) {
      instance = PeriodicNotification(titleRes, textRes, iconRes, notificationProvider)
      RemoteConfigHelper.addDefaults(PeriodicNotificationDefaults.defaults())
      NotificationPermissionHelper.addPendingCallback { registerSettingsListener(app) }
      app.registerActivityLifecycleCallbacks(ActivityCallbacks())
    }

    private fun registerSettingsListener(app: Application) {
      RemoteConfigHelper.addLoadCallback { loadSuccessful ->
        onSettingsChanged(app, loadSuccessful)
      }
    }

    /**
     * Reschedules after every load, whether or not it succeeded, so the scheduler reads whatever
     * values RemoteConfigHelper holds at that point.
     */
    private fun onSettingsChanged(app: Application, loadSuccessful: Boolean) {
      PeriodicNotificationScheduler.schedule(app)
    }

    fun disable() {
      disabled = true
    }

    fun isDisabled() = disabled

    fun trackNotificationClick(intent: Intent?) {
      // PeriodicNotificationNotifier sets this extra on its launch intent; a null intent or a
      // missing extra logs nothing.
      if (intent?.getBooleanExtra("periodic_notification_extra", false) == true) {
        Analytics.getInstance(AppContext.context).logEvent("periodic_notification_click", null)
      }
    }
  }
}
