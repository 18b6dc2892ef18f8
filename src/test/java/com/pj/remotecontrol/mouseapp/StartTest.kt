/*
 * Tests where the launcher activity leads on start, depending on onboarding, the pre-main paywall
 * and the subscription. It also covers start-up work: loading remote config, turning ads and
 * notifications off for subscribers, and reporting revenue to attribution. startApp launches the
 * package's launch intent and returns the first activity the splash starts.
 */
package com.pj.remotecontrol.mouseapp

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.ads2.AdUtils
import app.ads2.RemoteConfigHelper
import com.adjust.sdk.Adjust
import com.pj.remotecontrol.mouseapp.onboarding.OnboardingActivity
import com.pj.remotecontrol.mouseapp.subscription.SubscriptionActivity
import org.greenrobot.periodicnotification.PeriodicNotification
import org.greenrobot.staticnotification.StaticNotificationService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import subscription.SubscriptionModule

@RunWith(AndroidJUnit4::class)
class StartTest : AppTest() {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** Launches the launcher activity and returns the screen the splash opens. */
    private fun startApp(): Intent {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        ActivityScenario.launch<FirstActivity>(launch).use {
            // Three seconds of fake time let the splash finish before the next started activity is
            // read. The return inside use still closes the scenario.
            idle(3_000)
            val next = shadowOf(app).nextStartedActivity
            println("StartTest: the launcher ${launch.component!!.shortClassName} opened ${next.component!!.shortClassName}")
            return next
        }
    }

    @Test
    fun launcherOpensOnboardingOnFirstStart() {
        assertEquals(OnboardingActivity::class.java.name, startApp().component!!.className)
    }

    @Test
    fun subscriberGoesStraightToMain() {
        Billing.setPaid(true)
        SubscriptionModule.refreshEntitlements()
        assertEquals(MainActivity::class.java.name, startApp().component!!.className)
    }

    @Test
    fun withoutOnboardingThePreMainPaywallOpensThenMain() {
        Rc.set("onboarding_show_frequency" to "none")
        val next = startApp()
        assertEquals(SubscriptionActivity::class.java.name, next.component!!.className)
        assertEquals(MainActivity::class.java.canonicalName, next.getStringExtra("next_activity"))
        // The paywall opened at start carries the "pre_main" tag and the main screen as the
        // activity to open after it.
        assertEquals("pre_main", next.getStringExtra("subs_tag"))
    }

    @Test
    fun withoutOnboardingAndPaywallMainOpens() {
        Rc.set("onboarding_show_frequency" to "none", "paywall_pre_main_enabled" to false)
        assertEquals(MainActivity::class.java.name, startApp().component!!.className)
    }

    @Test
    fun remoteConfigLoadsEvenWhenTheFirstScreenClosesAtOnce() {
        // Clears the helper's singleton and its fetch-done flag, so the activity below has to set
        // remote config up again, as in a new process.
        RemoteConfigHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        RemoteConfigHelper::class.java.getDeclaredField("fetchDone").apply { isAccessible = true }.setBoolean(null, false)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The activity is stopped right after start, before the looper runs, yet the fetch still
        // completes.
        Robolectric.buildActivity(FirstActivity::class.java, launch).create().start().stop()
        idle()
        var loaded: Boolean? = null
        // The callback is added after loading has ended; the assertion requires it to be called at
        // once with true.
        RemoteConfigHelper.addLoadCallback { loaded = it }
        assertEquals(true, loaded)
    }

    @Test
    fun gainingPremiumTurnsAdsAndBothNotificationsOff() {
        // The static notification is on for a free user. A paid profile turns it off, along with
        // ads and the periodic reminder.
        assertTrue(StaticNotificationService.isOn(app))
        Billing.setPaid(true)
        SubscriptionModule.refreshEntitlements()
        assertTrue(AdUtils.areAdsDisabled())
        assertTrue(PeriodicNotification.isDisabled())
        assertFalse(StaticNotificationService.isOn(app))
        assertTrue(SubscriptionModule.isSubscribed())
    }

    @Test
    fun adRevenueReachesAttributionAndTheRevenueEventsItPasses() {
        Adjust.trackedRevenues.clear()
        Adjust.trackedEvents.clear()
        // A revenue of 6.0 is tracked once as revenue, matched exactly, and produces the events
        // cpm_1 and cpm_5 in that order.
        MyApplication.reportRevenue(6.0)
        assertEquals(6.0, Adjust.trackedRevenues.single().revenue!!, 0.0)
        assertEquals(listOf("cpm_1", "cpm_5"), Adjust.trackedEvents.map { it.eventToken })
    }
}
