/*
 * Tests the in-call screen, where CallStateManager turns GsmCall states into a started
 * CallActivity, a notification and visible panels. The screen's buttons call back into an
 * InCallController. A fake controller records each call as a string in reached, so one test can
 * check the order in which button presses arrive. The manager singleton is reset by reflection
 * before each test. Other tests cover a destroyed screen, the crop of TopCropImageView, a call
 * with no status and themes turned off.
 */
package com.pj.remotecontrol.mouseapp

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.app.NotificationManager
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import controller.InCallController
import org.greenrobot.callscreenthemes.activity.CallActivity
import org.greenrobot.callscreenthemes.view.TopCropImageView
import org.greenrobot.callscreenthemes.service.CallStateManager
import org.greenrobot.callscreenthemes.service.CallStateManager.CallStatus
import org.greenrobot.callscreenthemes.service.CallStateManager.GsmCall
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import util.CallNotifier

@RunWith(AndroidJUnit4::class)
class InCallTest : AppTest() {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /** What reached the call: the in-call service's side of each button. */
    private val reached = mutableListOf<String>()
    /**
     * Each override appends one entry; for example, muteMicrophone(true) adds "mute true".
     */
    private val call = object : InCallController {
        override fun muteMicrophone(muted: Boolean) { reached += "mute $muted" }
        override fun enableSpeaker(on: Boolean) { reached += "speaker $on" }
        override fun answerCall() { reached += "answer" }
        override fun sendDtmf(c: Char) { reached += "dtmf $c" }
        override fun hangUp() { reached += "hang up" }
    }

    /** The manager keeps the context of its first caller: each test starts as a new process. */
    @Before
    fun newManager() {
        // Sets the static field named instance to null by reflection, so the next getInstance
        // builds a manager with this test's application.
        CallStateManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Reads the notification posted under CallNotifier.NOTIFICATION_ID, which is null when none is
     * showing.
     */
    private fun notification() = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(CallNotifier.NOTIFICATION_ID)

    private fun View.panel(id: Int) = findViewById<View>(id)!!

    @Test
    fun callScreenFollowsTheCallAndItsButtonsReachIt() {
        val manager = CallStateManager.getInstance(app)
        manager.callListener = call
        // A RINGING call must start CallActivity and post the notification.
        manager.showCall(GsmCall(CallStatus.RINGING, "+15551234"))
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(CallActivity::class.java.name, intent.component!!.className)
        assertNotNull(notification())

        val activity = Robolectric.buildActivity(CallActivity::class.java, intent).setup().get()
        idle()
        val root = activity.window.decorView
        val ringing = root.panel(R.id.ringingPanel)
        assertEquals(View.VISIBLE, ringing.visibility)
        assertEquals("+15551234", ringing.findViewById<TextView>(R.id.nameText)!!.text.toString())
        // Clicking stopServiceButton is the only action before the ACTIVE update, and it accounts
        // for the first recorded entry, "answer".
        ringing.panel(R.id.stopServiceButton).performClick()

        manager.showCall(GsmCall(CallStatus.ACTIVE, "+15551234"))
        idle()
        // Once the call is ACTIVE, the notification must be gone and the connected panel shown.
        assertNull(notification())
        val connected = root.panel(R.id.connectedPanel)
        assertEquals(View.VISIBLE, connected.visibility)
        connected.panel(R.id.muteButton).performClick()
        connected.panel(R.id.speakerButton).performClick()
        connected.panel(R.id.showKeypadButton).performClick()
        root.panel(R.id.keypadPanel).panel(R.id.iv_keypad_5).performClick()
        connected.panel(R.id.endCallButton).performClick()
        // reached follows the click order: answer from the ringing panel, then mute, speaker,
        // keypad digit 5 and end call.
        assertEquals(listOf("answer", "mute true", "speaker true", "dtmf 5", "hang up"), reached)

        manager.showCall(GsmCall(CallStatus.DISCONNECTED, "+15551234"))
        idle()
        // After DISCONNECTED, the theme panel is expected to be visible.
        assertEquals(View.VISIBLE, root.panel(R.id.themePanel).visibility)
    }

    @Test
    fun aClosedCallScreenNoLongerFollowsTheCall() {
        val manager = CallStateManager.getInstance(app)
        manager.showCall(GsmCall(CallStatus.RINGING, "+15551234"))
        val controller = Robolectric.buildActivity(CallActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        idle()
        // The screen is destroyed before the ACTIVE update, so the update must leave
        // connectedPanel GONE.
        controller.pause().stop().destroy()
        manager.showCall(GsmCall(CallStatus.ACTIVE, "+15551234"))
        idle()
        assertEquals(View.GONE, controller.get().window.decorView.panel(R.id.connectedPanel).visibility)
    }

    @Test
    fun callerPictureLaidOutBeforeItsImageIsCroppedOnceItArrives() {
        val picture = TopCropImageView(app)
        // The first layout happens before any drawable is set; the second, after the image
        // arrives, must compute the crop.
        picture.layout(0, 0, 300, 300)
        picture.setImageDrawable(BitmapDrawable(app.resources, Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888)))
        picture.layout(0, 0, 300, 300)
        val values = FloatArray(9).also { picture.imageMatrix.getValues(it) }
        // The expected scale covers the view: a 100x200 bitmap in a 300x300 view scales by
        // max(300/100, 300/200) = max(3, 1.5) = 3.
        assertEquals(3f, values[Matrix.MSCALE_X])
    }

    @Test
    fun callsWithoutAStateAreDroppedAndTurnedOffThemesPostNoNotification() {
        val manager = CallStateManager.getInstance(app)
        // A call with a null status must start no activity.
        manager.showCall(GsmCall(null, "+15551234"))
        assertNull(shadowOf(app).nextStartedActivity)
        // With themes_enabled set to false in mn_cst_prefs, a ringing call with a null number
        // still opens CallActivity but posts no notification.
        app.getSharedPreferences("mn_cst_prefs", 0).edit().putBoolean("themes_enabled", false).commit()
        manager.showCall(GsmCall(CallStatus.RINGING, null))
        assertEquals(CallActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertNull(notification())
    }
}
