/*
 * Tests the end of onboarding, how often onboarding is shown, and the subscription paywall.
 * finishOnboarding clicks through the pager and returns the intent of the screen opened last. The
 * paywall tests open SubscriptionActivity with intents built by PaywallIntents, then click texts
 * in the paywall view once the billing service has answered. When the paywall carries a next
 * activity, closing it opens that activity; with only a tag, closing just finishes.
 */
package com.pj.remotecontrol.mouseapp

import android.app.Application
import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.viewpager2.widget.ViewPager2
import app.subs.PaywallIntents
import com.adapty.ui.AdaptyPaywallView
import com.pj.remotecontrol.mouseapp.onboarding.OnboardingActivity
import com.pj.remotecontrol.mouseapp.subscription.SubscriptionActivity
import onboarding.OnboardingScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import subscription.SubscriptionModule

@RunWith(AndroidJUnit4::class)
class OnboardingPaywallTest : AppTest() {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** Walks the three pages with the next button; returns the screen the last one opens. */
    private fun finishOnboarding(): Intent {
        ActivityScenario.launch(OnboardingActivity::class.java).use { scenario ->
            idle()
            scenario.onActivity { activity ->
                val pager = activity.findViewById<ViewPager2>(R.id.onboarding_view_pager)!!
                // the activity's own next button, under the pager: each page holds a hidden one of the same id
                val root = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
                val next = (root.getChildAt(1) as ViewGroup).getChildAt(0)
                // There are three pages. The two clicks move from page 0 to 1 and from 1 to 2,
                // each followed by a second of fake time so the page change can finish.
                assertEquals(3, pager.adapter!!.itemCount)
                repeat(2) { page ->
                    assertEquals(page, pager.currentItem)
                    next.performClick()
                    idle(1_000)
                }
                assertEquals(2, pager.currentItem)
                // On the last page the button must be enabled; its click ends onboarding and
                // starts the next screen.
                assertTrue(next.isEnabled)
                next.performClick()
                idle(1_000)
            }
        }
        // Read after the scenario has closed; the shadow application's started-activity queue
        // still holds the intent.
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun onboardingEndsAtThePaywallThenMain() {
        val next = finishOnboarding()
        assertEquals(SubscriptionActivity::class.java.name, next.component!!.className)
        // The paywall carries the main screen's class name as its next activity, so closing it
        // continues to MainActivity.
        assertEquals(MainActivity::class.java.canonicalName, next.getStringExtra("next_activity"))
    }

    @Test
    fun onboardingEndsAtMainForSubscribers() {
        // With a paid profile and refreshed entitlements, the end of onboarding skips the paywall.
        Billing.setPaid(true)
        SubscriptionModule.refreshEntitlements()
        assertEquals(MainActivity::class.java.name, finishOnboarding().component!!.className)
    }

    @Test
    fun storiesBarTurnsThePages() {
        ActivityScenario.launch(OnboardingActivity::class.java).use { scenario ->
            idle(5_500)
            scenario.onActivity { assertEquals(1, it.findViewById<ViewPager2>(R.id.onboarding_view_pager)!!.currentItem) }
        }
    }

    @Test
    fun schedulerShowsOnboardingAsOftenAsRemoteConfigSays() {
        ensureRemoteConfig()
        // Trace: with "once", onboarding shows until it is marked shown. "daily" hides it again
        // because it was marked today. "none" never shows it. "always" shows it even after
        // marking.
        Rc.set("onboarding_show_frequency" to "once")
        assertTrue(OnboardingScheduler.shouldShow(app))
        OnboardingScheduler.markShownToday(app)
        assertFalse(OnboardingScheduler.shouldShow(app))
        Rc.set("onboarding_show_frequency" to "daily")
        assertFalse(OnboardingScheduler.shouldShow(app))
        Rc.set("onboarding_show_frequency" to "none")
        assertFalse(OnboardingScheduler.shouldShow(app))
        Rc.set("onboarding_show_frequency" to "always")
        assertTrue(OnboardingScheduler.shouldShow(app))
    }

    /** The paywall view on top of the activity's content, once the billing service has answered. */
    private fun paywallView(activity: SubscriptionActivity): ViewGroup =
        activity.findViewById<ViewGroup>(android.R.id.content)!!.let { it.getChildAt(it.childCount - 1) as AdaptyPaywallView }

    /**
     * Treats every child of the paywall as a TextView and clicks the first whose text starts with
     * [text]. For example, "premium.yearly" matches a product line that also shows a price. The
     * looper then runs so the click's result is posted.
     */
    private fun ViewGroup.clickText(text: String) =
        (0 until childCount).map { getChildAt(it) as TextView }.first { it.text.startsWith(text) }.performClick().also { idle() }

    @Test
    fun preMainPaywallShowsTheProductsAndCloseGoesOnToMain() {
        val intent = PaywallIntents.createNextActivityIntent(app, SubscriptionActivity::class.java, MainActivity::class.java)
        ActivityScenario.launch<SubscriptionActivity>(intent).use { scenario ->
            idle()
            scenario.onActivity { activity ->
                val paywall = paywallView(activity)
                // The first child shows the product id followed by its price.
                assertEquals("premium.weekly  2.99 USD", (paywall.getChildAt(0) as TextView).text)
                paywall.clickText("Close")
                // Closing the pre-main paywall starts the activity named in its intent and
                // finishes itself.
                assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
                assertTrue(activity.isFinishing)
            }
        }
    }

    @Test
    fun taggedPaywallFailsThePurchaseFindsNothingToRestoreAndCloses() {
        val intent = PaywallIntents.createTagIntent(app, SubscriptionActivity::class.java, "settings")
        ActivityScenario.launch<SubscriptionActivity>(intent).use { scenario ->
            idle()
            scenario.onActivity { activity ->
                val paywall = paywallView(activity)
                // The purchase fails: an error toast appears and the activity stays open. The same
                // happens after a restore that finds no subscription.
                paywall.clickText("premium.yearly")
                assertEquals(app.getString(R.string.mn_subs_purchase_error), ShadowToast.getTextOfLatestToast())
                assertFalse(activity.isFinishing)
                paywall.clickText("Restore")
                assertEquals(app.getString(R.string.mn_subs_restore_subscription_missing), ShadowToast.getTextOfLatestToast())
                assertFalse(activity.isFinishing)
                paywall.clickText("Close")
                // A paywall opened with only a tag has no next activity, so closing it starts
                // nothing and just finishes.
                assertNull(shadowOf(app).nextStartedActivity)
                assertTrue(activity.isFinishing)
            }
        }
    }
}
