/*
 * Tests the main menu of MainActivity inside withMain. It covers each button's target activity or
 * destination, the remote-control shortcut once a host address is saved, the native container's
 * visibility and the subscription button for paying users. It also covers the exit dialog on back,
 * the module tutorial popup and the settings rows. Started activities are read from the shadow
 * application's queue through nextActivity, one intent per read, so every click that starts an
 * activity needs its own read before the next one is checked. Billing state, remote config values
 * and device preferences are set before withMain where a test depends on them.
 */
package com.pj.remotecontrol.mouseapp

import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.tutorial.TutorialPopupFragment
import com.pj.remotecontrol.mouseapp.subscription.SubscriptionActivity
import com.pj.remotecontrol.mouseapp.subscription.SubscriptionControlActivity
import org.greenrobot.barcodereader.BarcodeReaderMainActivity
import org.greenrobot.callscreenthemes.activity.CallScreenThemesActivity
import org.greenrobot.staticnotification.StaticNotificationService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import prefs.DevicePreferences
import subscription.SubscriptionModule

@RunWith(AndroidJUnit4::class)
class MainScreenTest : AppTest() {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Takes the oldest started intent from the shadow application's queue; because the declared
     * return type is non-null, this throws when nothing was started.
     */
    private fun nextActivity(): Intent = shadowOf(app).nextStartedActivity

    @Test
    fun menuOpensEachFeature() = withMain { activity, nav ->
        assertEquals(R.id.mainFragment, nav.currentDestination!!.id)
        activity.click(R.id.btnBarcodeReader)
        assertEquals(BarcodeReaderMainActivity::class.java.name, nextActivity().component!!.className)
        activity.click(R.id.btnCallScreenThemes)
        assertEquals(CallScreenThemesActivity::class.java.name, nextActivity().component!!.className)
        activity.click(R.id.btnNotes)
        assertEquals(org.greenrobot.notes.ui.MainActivity::class.java.name, nextActivity().component!!.className)
        activity.click(R.id.btn_subscription)
        val paywall = nextActivity()
        assertEquals(SubscriptionActivity::class.java.name, paywall.component!!.className)
        // The paywall intent carries subs_tag home_top_button here, while the settings row sends
        // settings.
        assertEquals("home_top_button", paywall.getStringExtra("subs_tag"))
        activity.click(R.id.btnAppSettings)
        assertEquals(R.id.appSettingsFragment, nav.currentDestination!!.id)
    }

    @Test
    fun remoteControlOpensTheConnectionScreenUntilAHostWasConnected() {
        withMain { activity, nav ->
            activity.click(R.id.btnRemoteControl)
            assertEquals(R.id.connectionFragment, nav.currentDestination!!.id)
        }
        // Saving a previous address between the two launches makes the same button go straight to
        // nav_home instead of the connection screen.
        DevicePreferences.savePreviousAddress(app, "00:11:22:33:44:55")
        withMain { activity, nav ->
            activity.click(R.id.btnRemoteControl)
            assertEquals(R.id.nav_home, nav.currentDestination!!.id)
        }
    }

    @Test
    fun nativeContainerShowsOffTheMenuOnly() = withMain { activity, nav ->
        val container = activity.findViewById<View>(R.id.nativeContainer)!!
        // The container must be GONE on the menu, VISIBLE on the settings destination and GONE
        // again after navigating up.
        assertEquals(View.GONE, container.visibility)
        nav.navigate(R.id.action_mainFragment_to_appSettingsFragment)
        idle()
        assertEquals(View.VISIBLE, container.visibility)
        nav.navigateUp()
        idle()
        assertEquals(View.GONE, container.visibility)
    }

    @Test
    fun subscriptionButtonHidesForSubscribers() {
        withMain { activity, _ -> assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.btn_subscription)!!.visibility) }
        // Paid billing is set and entitlements are refreshed between the two launches, so only the
        // second launch must hide the button.
        Billing.setPaid(true)
        SubscriptionModule.refreshEntitlements()
        withMain { activity, _ -> assertEquals(View.GONE, activity.findViewById<View>(R.id.btn_subscription)!!.visibility) }
    }

    @Test
    fun backOnTheMenuOpensTheExitDialog() = withMain { activity, _ ->
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("exit_dialog") as DialogFragment
        // btn_stay must dismiss the dialog and keep the activity open; a second back press shows
        // the dialog again, and btn_leave then finishes the activity.
        dialog.requireView().findViewById<View>(R.id.btn_stay)!!.performClick()
        idle()
        assertFalse(activity.isFinishing)
        assertNull(activity.supportFragmentManager.findFragmentByTag("exit_dialog"))
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        (activity.supportFragmentManager.findFragmentByTag("exit_dialog") as DialogFragment)
            .requireView().findViewById<View>(R.id.btn_leave)!!.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun exitDialogTurnedOffFinishesAtOnce() {
        // With the remote value exit_dialog_enabled set to false, back must finish the activity
        // with no dialog.
        Rc.set("exit_dialog_enabled" to false)
        withMain { activity, _ ->
            activity.onBackPressedDispatcher.onBackPressed()
            idle()
            assertNull(activity.supportFragmentManager.findFragmentByTag("exit_dialog"))
            assertTrue(activity.isFinishing)
        }
    }

    private fun goOnline() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        // Gives the active network the internet capability; both popup tests call this before
        // launching the activity.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().apply { shadowOf(this).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
    }

    /** Goes through the module popup to its Start button and presses it; returns the menu fragment. */
    private fun pressPopupStart(activity: MainActivity): Fragment {
        val main = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!
            .childFragmentManager.primaryNavigationFragment!!
        val popup = main.childFragmentManager.findFragmentByTag("home_popup_dialog") as TutorialPopupFragment
        val view = popup.requireView()
        view.findViewById<View>(R.id.tvBtnPopupNext)!!.performClick()
        // idle is given 16_000 between Next and Start; clearing the started activities afterwards
        // means any intent read after this method came from Start.
        idle(16_000)
        shadowOf(app).clearNextStartedActivities()
        view.findViewById<View>(R.id.tvBtnPopupStart)!!.performClick()
        idle()
        return main
    }

    @Test
    fun modulePopupItemOpensItsFeature() {
        goOnline()
        withMain { activity, _ ->
            idle(1_000)
            val main = pressPopupStart(activity)
            // In this launch, Start must navigate the menu's nav host to the connection screen.
            assertEquals(R.id.connectionFragment, (main.parentFragment as NavHostFragment).navController.currentDestination!!.id)
        }
    }

    /** The popup shows the next module each time it is set up: after the screen is rebuilt, the call-screen one. */
    @Test
    fun modulePopupRestoredWithTheScreenStillOpensItsFeature() {
        goOnline()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            idle(1_000)
            // After recreate and another idle, Start must launch CallScreenThemesActivity rather
            // than navigate.
            scenario.recreate()
            idle(1_000)
            scenario.onActivity { pressPopupStart(it) }
            assertEquals(CallScreenThemesActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun settingsRowsDoWhatTheySay() = withMain { activity, nav ->
        activity.click(R.id.btnAppSettings)
        val switch = activity.findViewById<CompoundButton>(R.id.sc_settings_notification)!!
        // The notification switch starts checked, and one click must turn the static notification
        // service off.
        assertTrue(switch.isChecked)
        switch.performClick()
        assertFalse(StaticNotificationService.isOn(app))
        activity.click(R.id.btn_settings_share)
        // Share must open a chooser, license info an ACTION_VIEW intent, subscription the paywall
        // tagged settings, and rate must show a dialog.
        assertEquals(Intent.ACTION_CHOOSER, nextActivity().action)
        activity.click(R.id.btn_license_info)
        assertEquals(Intent.ACTION_VIEW, nextActivity().action)
        activity.click(R.id.btn_settings_subscription)
        assertEquals("settings", nextActivity().getStringExtra("subs_tag"))
        activity.click(R.id.btn_settings_rate)
        assertNotNull(ShadowDialog.getLatestDialog())
        activity.click(R.id.iv_back)
        assertEquals(R.id.mainFragment, nav.currentDestination!!.id)
    }

    @Test
    fun subscribersReachTheSubscriptionControlScreen() {
        Billing.setPaid(true)
        SubscriptionModule.refreshEntitlements()
        withMain { activity, _ ->
            activity.click(R.id.btnAppSettings)
            activity.click(R.id.btn_settings_subscription)
            // For subscribers, the same settings row must open SubscriptionControlActivity instead
            // of the paywall.
            assertEquals(SubscriptionControlActivity::class.java.name, nextActivity().component!!.className)
        }
    }
}
