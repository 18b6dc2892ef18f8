/*
 * Tests the Bluetooth remote: connecting to a host, the HID reports each control sends, the
 * gyroscope air mouse, reconnecting to a saved bonded host, and a host that refuses. HidHostShadow
 * records the connected host and every report sent, in order, and can be told to refuse
 * connections. withRemote opens the home screen in MainActivity, lets the permission screens run,
 * starts the HID service the screen asked for, and hands the activity and HomeFragment to the test
 * body. Expectations compare whole report lists, so each test clears the record before the action
 * it checks.
 */
package com.pj.remotecontrol.mouseapp

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.pj.remotecontrol.mouseapp.bluetooth.BluetoothHidService
import com.pj.remotecontrol.mouseapp.fragment.HomeFragment
import dialog.TextInputDialog
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowSensor
import prefs.DevicePreferences
import stubs.hid.HidHostShadow
import stubs.hid.HidHostShadow.Report

@RunWith(AndroidJUnit4::class)
class RemoteControlTest : AppTest() {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A shadow device with a fixed address and the name "TV". Tests pass it as the navigation
     * argument or register it as bonded.
     */
    private val tv: BluetoothDevice = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55").also { shadowOf(it).setName("TV") }

    @Before
    fun setUp() {
        // The shadow's record and the service's static flags last for the whole process, so they
        // are cleared before each test. Granting the Bluetooth permissions and enabling the
        // adapter lets a connection go ahead.
        HidHostShadow.reset()
        BluetoothHidService.isConnected = false
        BluetoothHidService.isActive = false
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(app.getSystemService(BluetoothManager::class.java)!!.adapter).setEnabled(true)
    }

    /** Opens the remote (with [device] as its argument), runs the HID service it starts, then [block]. */
    private fun withRemote(device: BluetoothDevice?, block: (MainActivity, HomeFragment) -> Unit) = withMain { activity, nav ->
        nav.navigate(R.id.nav_home, device?.let { bundleOf("bluetooth_device" to it) })
        idle()
        runPermissionRequests()
        // Robolectric only records service starts, so the service the home screen asked for is
        // created and given one start command here. If none was asked for, the test body runs
        // without it.
        shadowOf(app).nextStartedService?.let {
            Robolectric.buildService(BluetoothHidService::class.java, it).create().startCommand(0, 1)
            idle()
        }
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment
        // After navigate(), the home screen is the navigation host's primary fragment.
        block(activity, host.childFragmentManager.primaryNavigationFragment as HomeFragment)
    }

    /**
     * Sends a down event and, 50 ms later, [end]. The remote must send a release for ACTION_CANCEL
     * as well as for ACTION_UP.
     */
    private fun press(view: View, end: Int = MotionEvent.ACTION_UP) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, end, 1f, 1f, 0))
    }

    /**
     * Takes ints so values above 127 or below zero can be written as they appear in a report;
     * toByte() wraps them. For example, 0xE9 becomes -23 and -15 stays -15.
     */
    private fun report(id: Int, vararg bytes: Int) = Report(id, bytes.map { it.toByte() })

    @Test
    fun remoteConnectsAndSendsKeysMouseAndText() = withRemote(tv) { activity, home ->
        assertEquals(tv, HidHostShadow.host)
        assertTrue(BluetoothHidService.isConnected)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.disableButtonsOverlay)!!.visibility)
        // A successful connection saves the host's address, which
        // comingBackReconnectsTheSavedBondedHost relies on.
        assertEquals(tv.address, DevicePreferences.getPreviousAddress(app))

        press(activity.findViewById(R.id.btnVolInc)!!)
        // One press gives a press report and then a release report whose data bytes are all zero.
        assertEquals(listOf(report(3, 0xE9, 0x00), report(3, 0, 0)), HidHostShadow.reports)
        // A press that a parent takes over is released too.
        HidHostShadow.reports.clear()
        press(activity.findViewById(R.id.btnVolInc)!!, MotionEvent.ACTION_CANCEL)
        assertEquals(listOf(report(3, 0xE9, 0x00), report(3, 0, 0)), HidHostShadow.reports)

        HidHostShadow.reports.clear()
        val sensors = app.getSystemService(SensorManager::class.java)!!
        val gyro = ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE)
        shadowOf(sensors).addSensor(gyro)
        // Switching the air mouse on registers for the gyroscope added just above. One sensor
        // event then yields exactly one report with id 2.
        activity.findViewById<CompoundButton>(R.id.swtConnectMouse)!!.isChecked = true
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(gyro).setValues(floatArrayOf(0.5f, 0f, -1f)).build())
        assertEquals(listOf(report(2, 0, 30, -15, 0)), HidHostShadow.reports)

        HidHostShadow.reports.clear()
        activity.click(R.id.btnKeyboard)
        val input = (home.childFragmentManager.findFragmentByTag("text_input_dialog") as TextInputDialog)
            .requireView().findViewById<EditText>(R.id.txtInput)!!
        input.setText("Hi!")
        // Enter sends the typed text one character at a time.
        home.onKey(input, KeyEvent.KEYCODE_ENTER, KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        val release = report(1, 0, 0, 0, 0, 0, 0, 0, 0)
        // Each of the three characters of "Hi!" gives a key report followed by the all-zero
        // release, six reports in all.
        assertEquals(listOf(report(1, 2, 0, 11, 0, 0, 0, 0, 0), release, report(1, 0, 0, 12, 0, 0, 0, 0, 0), release,
            report(1, 2, 0, 30, 0, 0, 0, 0, 0), release), HidHostShadow.reports)
    }

    @Test
    fun reportsAreTheHidReportsOfEachButton() = withRemote(tv) { activity, home ->
        HidHostShadow.reports.clear()
        home.onKey(View(activity), KeyEvent.KEYCODE_DEL, KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL))
        assertEquals(report(1, 0, 0, 42, 0, 0, 0, 0, 0), HidHostShadow.reports.first())
        // Report id 3 carries a 16-bit usage as two bytes, low byte first. For example, 0x224 is
        // sent as 0x24, 0x02 and 0xCD as 0xCD, 0x00.
        val buttons = mapOf(R.id.btnPower to 0x30, R.id.btnMiddle to 0x41, R.id.btnBack to 0x224, R.id.btnHome to 0x223,
            R.id.btnPlayPause to 0xCD, R.id.btnMute to 0xE2)
        for ((id, usage) in buttons) {
            HidHostShadow.reports.clear()
            press(activity.findViewById(id)!!)
            assertEquals(report(3, usage and 0xFF, usage shr 8), HidHostShadow.reports.first())
        }
        HidHostShadow.reports.clear()
        activity.findViewById<CompoundButton>(R.id.swtConnectMouse)!!.isChecked = true
        // With the mouse on, the left cursor button sends report id 2 with 1 in its first data
        // byte and no movement.
        press(activity.findViewById(R.id.curLeft)!!)
        assertEquals(report(2, 1, 0, 0, 0), HidHostShadow.reports.first())
    }

    @Test
    fun fastTurnsMoveTheMouseAsFarAsAReportCarries() = withRemote(tv) { activity, _ ->
        HidHostShadow.reports.clear()
        val sensors = app.getSystemService(SensorManager::class.java)!!
        val gyro = ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE)
        shadowOf(sensors).addSensor(gyro)
        activity.findViewById<CompoundButton>(R.id.swtConnectMouse)!!.isChecked = true
        // Turns of 9 are far beyond a byte's range, so the two movement bytes come out at -127 and
        // 127, the limits the report carries.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(gyro).setValues(floatArrayOf(-9f, 0f, 9f)).build())
        assertArrayEquals(byteArrayOf(0, -127, 127, 0), HidHostShadow.reports.single().data.toByteArray())
    }

    @Test
    fun withoutGyroscopeTheAirMouseTurnsOff() = withRemote(tv) { activity, _ ->
        val switch = activity.findViewById<CompoundButton>(R.id.swtConnectMouse)!!
        // No gyroscope was added, so once the looper runs the switch is turned back off and the
        // mouse buttons are hidden.
        switch.isChecked = true
        idle()
        assertFalse(switch.isChecked)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.curLeft)!!.visibility)
    }

    @Test
    fun comingBackReconnectsTheSavedBondedHost() {
        // No device argument is given; the saved address, matched against the bonded set, is what
        // leads to the connection.
        DevicePreferences.savePreviousAddress(app, tv.address)
        shadowOf(app.getSystemService(BluetoothManager::class.java)!!.adapter).setBondedDevices(setOf(tv))
        withRemote(null) { _, _ -> assertEquals(tv, HidHostShadow.host) }
    }

    @Test
    fun withoutAKnownHostTheConnectionScreenOpens() = withMain { activity, nav ->
        activity.ensureBluetoothEnabled()
        runPermissionRequests()
        nav.navigate(R.id.nav_home)
        idle()
        assertEquals(R.id.connectionFragment, nav.currentDestination!!.id)
    }

    @Test
    fun aHostThatRefusesLeavesTheRemoteDisconnected() {
        // Set before withRemote, because the connection attempt happens while the screen opens.
        // The overlay that disables the buttons stays visible.
        HidHostShadow.acceptConnections = false
        withRemote(tv) { activity, _ ->
            assertFalse(BluetoothHidService.isConnected)
            assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.disableButtonsOverlay)!!.visibility)
        }
    }
}
