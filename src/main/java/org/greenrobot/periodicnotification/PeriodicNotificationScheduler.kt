/*
 * Turns remote config values into a WorkManager job. When periodic_notif_enabled is true, it saves
 * the notification text and enqueues one unique periodic PeriodicNotificationWorker; otherwise it
 * cancels that work and ignores any exception from the cancel.
 */
package org.greenrobot.periodicnotification

import app.ads2.RemoteConfigHelper
import android.content.Context
import android.util.Log
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import encoding.decodeBase64
import java.util.concurrent.TimeUnit
import app.notification.PeriodicNotificationPrefs

object PeriodicNotificationScheduler {

  /** Schedule or cancel the periodic notification based on remote config values. */
  fun schedule(context: Context) {
    if (RemoteConfigHelper.getBoolean(context, "periodic_notif_enabled")) {
      // A zero or negative value falls back to 1, so the period is never under a day; a value of 3
      // runs the work every 3 days.
      val days =
        RemoteConfigHelper.getLong(context, "periodic_notif_days").let { if (it > 0) it else 1L }
      // The remote strings go through decodeBase64; a null or blank result falls back to the
      // resource string passed to initialize.
      val title =
        decodeBase64(RemoteConfigHelper.getString(context, "periodic_notif_title")).takeIf {
          !it.isNullOrBlank()
        }
          ?: context.getString(PeriodicNotification.getInstance()?.titleRes ?: 0)
      val text =
        decodeBase64(RemoteConfigHelper.getString(context, "periodic_notif_text")).takeIf {
          !it.isNullOrBlank()
        }
          ?: context.getString(PeriodicNotification.getInstance()?.textRes ?: 0)
      PeriodicNotificationPrefs.saveNotificationContent(context, title, text)
      // The 15-minute flex lets WorkManager run the worker anywhere in the last 15 minutes of each
      // period.
      val myWorkRequest =
        PeriodicWorkRequest.Builder(
            PeriodicNotificationWorker::class.java,
            days,
            TimeUnit.DAYS,
            15,
            TimeUnit.MINUTES,
          )
          .build()
      // CANCEL_AND_REENQUEUE replaces the existing work on every call, so each config load
      // restarts the period.
      WorkManager.getInstance(context)
        .enqueueUniquePeriodicWork(
          "PeriodicNotificationUniqueWork",
          ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE,
          myWorkRequest,
        )
      Log.d("QW_PeriodicNotification", "PeriodicNotification is enabled with days: $days")
    } else {
      Log.d("QW_PeriodicNotification", "PeriodicNotification is disabled")
      try {
        WorkManager.getInstance(context).cancelUniqueWork("PeriodicNotificationUniqueWork")
      } catch (e: Exception) {}
    }
  }
}
