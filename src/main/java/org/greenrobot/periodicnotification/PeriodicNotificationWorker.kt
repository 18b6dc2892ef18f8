package org.greenrobot.periodicnotification

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

class PeriodicNotificationWorker(
  private val appContext: Context,
  workerParams: WorkerParameters,
) : Worker(appContext, workerParams) {
  override fun doWork(): Result {
    // Posts only when isDisabled() is false; success is returned either way, so the periodic work
    // keeps its schedule.
    if (!PeriodicNotification.isDisabled()) PeriodicNotificationNotifier.show(appContext)
    return Result.success()
  }
}
