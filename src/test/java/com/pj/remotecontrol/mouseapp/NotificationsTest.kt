/*
 * Tests the two notifications the app posts: a periodic reminder scheduled as unique WorkManager
 * work, and a persistent notification from StaticNotificationService. Each test drives the app's
 * own code (onboarding, scheduler, worker, settings switch). It checks the result through
 * Robolectric shadows of the application and the NotificationManager, and through the test
 * WorkManager that AppTest installs. Remote-config values are changed through Rc, and AppTest puts
 * them back after each test.
 */
package com.pj.remotecontrol.mouseapp

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.widget.CompoundButton
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.TestWorkerBuilder
import app.notification.PeriodicNotificationPrefs
import com.gun0912.tedpermission.TedPermissionActivity
import com.pj.remotecontrol.mouseapp.onboarding.OnboardingActivity
import org.greenrobot.periodicnotification.PeriodicNotification
import org.greenrobot.periodicnotification.PeriodicNotificationScheduler
import org.greenrobot.periodicnotification.PeriodicNotificationWorker
import org.greenrobot.staticnotification.StaticNotificationService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executors

@RunWith(AndroidJUnit4::class)
class NotificationsTest : AppTest() {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A getter, so each use asks the application for the service again.
     */
    private val notifications get() = app.getSystemService(NotificationManager::class.java)!!

    /**
     * Every scheduling path uses this one unique work name, so the tests expect exactly one
     * WorkInfo. get() waits on the returned future.
     */
    private fun reminderWork(): List<WorkInfo> =
        WorkManager.getInstance(app).getWorkInfosForUniqueWork("PeriodicNotificationUniqueWork").get()

    /**
     * Launches onboarding, runs the main looper once so its start-up code runs, then closes the
     * scenario. Anything it started stays in the shadow application's queue for the test to read.
     */
    private fun openOnboarding() = ActivityScenario.launch(OnboardingActivity::class.java).use { idle() }

    @Test
    fun grantedAtItsPlaceThePermissionSchedulesTheReminder() {
        // With the notification permission already held, opening onboarding has nothing to ask and
        // goes on to schedule the reminder.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        openOnboarding()
        assertEquals(WorkInfo.State.ENQUEUED, reminderWork().single().state)
    }

    @Test
    fun missingPermissionIsAskedAtItsPlaceUnlessSkipped() {
        // A skip count of 1 means the first opening asks nothing and starts no activity. The
        // second opening starts TedPermission's activity.
        Rc.set("notify_permission_skip_count" to 1)
        openOnboarding()
        assertNull(shadowOf(app).nextStartedActivity)
        openOnboarding()
        assertEquals(TedPermissionActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun schedulerFollowsRemoteConfig() {
        ensureRemoteConfig()
        // The stored title is not the raw config string but the value the assertion expects. The
        // text, which is not set here, comes from the app's string resource.
        Rc.set("periodic_notif_title" to "SGVsbG8=", "periodic_notif_days" to 3)
        PeriodicNotificationScheduler.schedule(app)
        assertEquals("Hello", PeriodicNotificationPrefs.getNotificationTitle(app))
        assertEquals(app.getString(R.string.periodic_notif_text), PeriodicNotificationPrefs.getNotificationText(app))
        assertEquals(WorkInfo.State.ENQUEUED, reminderWork().single().state)
        // Turning the reminder off and scheduling again cancels the same unique work rather than
        // removing it. So single() still finds one entry, now CANCELLED.
        Rc.set("periodic_notif_enabled" to false)
        PeriodicNotificationScheduler.schedule(app)
        assertEquals(WorkInfo.State.CANCELLED, reminderWork().single().state)
    }

    @Test
    fun workerPostsTheReminderUnlessPremiumTurnedItOff() {
        ensureRemoteConfig()
        PeriodicNotificationScheduler.schedule(app)
        // The worker is built and run directly, outside the WorkManager queue, so doWork() runs on
        // the test thread.
        val worker = TestWorkerBuilder.from(app, PeriodicNotificationWorker::class.java, Executors.newSingleThreadExecutor()).build()
        worker.doWork()
        val posted = shadowOf(notifications).getNotification(19)
        assertEquals(app.getString(R.string.periodic_notif_title), posted.extras.getString("android.title"))
        // Clearing the first notification makes the null check below depend only on the second
        // run.
        notifications.cancelAll()
        PeriodicNotification.disable()
        worker.doWork()
        assertNull(shadowOf(notifications).getNotification(19))
    }

    @Test
    fun staticNotificationShowsAndTheSettingsSwitchTurnsItOffAndOn() {
        // The app asked to start the static service before any activity opened. Robolectric only
        // records that request, so the service is built and started by hand.
        val start = shadowOf(app).nextStartedService
        assertEquals(StaticNotificationService::class.java.name, start.component!!.className)
        Robolectric.buildService(StaticNotificationService::class.java, start).create().startCommand(0, 1)
        // FLAG_ONGOING_EVENT marks the posted notification as persistent.
        assertTrue(shadowOf(notifications).getNotification(StaticNotificationService.NOTIFICATION_ID).flags and
            android.app.Notification.FLAG_ONGOING_EVENT != 0)
        withMain { activity, _ ->
            activity.click(R.id.btnAppSettings)
            val switch = activity.findViewById<CompoundButton>(R.id.sc_settings_notification)!!
            // The first click turns the setting off and stops the service. The second click turns
            // it on again, which starts the service and makes isOn report true.
            switch.performClick()
            assertEquals(StaticNotificationService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
            switch.performClick()
            assertNotNull(shadowOf(app).nextStartedService)
            assertTrue(StaticNotificationService.isOn(app))
        }
    }
}
