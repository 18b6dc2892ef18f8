/*
 * Tests the Bluetooth connection flow of MainActivity with Robolectric's Bluetooth shadows. Before
 * each test the scan and connect permissions are granted and the shadow adapter is enabled. Tests
 * then set the bonded devices, open the connection screen inside withMain and check which devices
 * are listed. They also check that picking a device navigates to nav_home with that device as the
 * bluetooth_device argument. Two further tests cover a refused request to enable Bluetooth and a
 * device that has no Bluetooth.
 */
package com.pj.remotecontrol.mouseapp

import android.Manifest
import android.app.Activity
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.pj.remotecontrol.mouseapp.fragment.DeviceListDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothAdapter
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowToast

@RunWith(AndroidJUnit4::class)
class ConnectionTest : AppTest() {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A getter, so each use reads the adapter from the BluetoothManager system service again.
     */
    private val adapter: BluetoothAdapter get() = app.getSystemService(BluetoothManager::class.java)!!.adapter
    /**
     * Two fixed shadow devices: tv is the bonded one in the tests that use it, and pc is only ever
     * reached through discovery.
     */
    private val tv = device("00:11:22:33:44:55", "Living room TV")
    private val pc = device("66:77:88:99:AA:BB", "Desk PC")

    private fun device(address: String, name: String): BluetoothDevice =
        ShadowBluetoothDevice.newInstance(address).also { shadowOf(it).setName(name) }

    @Before
    fun grantBluetooth() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(adapter).setEnabled(true)
    }

    private fun MainActivity.deviceList() = findViewById<RecyclerView>(R.id.rv_connections)!!

    private fun MainActivity.layOut(list: RecyclerView) {
        // RecyclerView creates no view holders until it is measured and laid out, so tests call
        // this before findViewHolderForAdapterPosition.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
    }

    @Test
    fun bondedDeviceIsShownAndPickingItOpensTheRemote() {
        // The bonded set is given before the activity starts, and tv must be the single row
        // listed.
        shadowOf(adapter).setBondedDevices(setOf(tv))
        withMain { activity, nav ->
            activity.click(R.id.btnRemoteControl)
            runPermissionRequests()
            val list = activity.deviceList()
            activity.layOut(list)
            assertEquals(1, list.adapter!!.itemCount)
            // The holder for row 0 exists only after layOut; clicking its item view picks the
            // device.
            list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            idle()
            assertEquals(R.id.nav_home, nav.currentDestination!!.id)
            assertEquals(tv, nav.currentBackStackEntry!!.arguments!!.getParcelable("bluetooth_device", BluetoothDevice::class.java))
        }
    }

    @Test
    fun withoutBondedDevicesTheAddButtonShows() = withMain { activity, _ ->
        shadowOf(adapter).setBondedDevices(emptySet())
        activity.click(R.id.btnRemoteControl)
        runPermissionRequests()
        assertEquals(View.GONE, activity.deviceList().visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.btn_new_device)!!.visibility)
    }

    @Test
    fun discoveryListsNewDevicesOnlyAndAPickOpensTheRemote() {
        // tv is marked BOND_BONDED and is also in the bonded set, so discovery must leave it out.
        shadowOf(tv).setBondState(BluetoothDevice.BOND_BONDED)
        shadowOf(adapter).setBondedDevices(setOf(tv))
        withMain { activity, nav ->
            nav.navigate(R.id.connectionFragment)
            idle()
            // The connection screen is the nav host's primary navigation fragment, and its child
            // fragment manager holds the dialog tagged new_device_dialog.
            val connection = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment)
                .childFragmentManager.primaryNavigationFragment!!
            activity.click(R.id.btn_new_device)
            runPermissionRequests()
            val dialog = connection.childFragmentManager.findFragmentByTag("new_device_dialog") as DeviceListDialogFragment
            for (found in listOf(tv, pc)) {
                // Each device is announced with an ACTION_FOUND broadcast that carries it in
                // EXTRA_DEVICE.
                app.sendBroadcast(Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, found))
            }
            idle()
            val list = dialog.requireView().findViewById<RecyclerView>(R.id.rv_devices)!!
            activity.layOut(list)
            // Only pc must be listed, and picking it must pass pc on to the remote.
            assertEquals(1, list.adapter!!.itemCount)
            list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            idle()
            assertEquals(R.id.nav_home, nav.currentDestination!!.id)
            assertEquals(pc, nav.currentBackStackEntry!!.arguments!!.getParcelable("bluetooth_device", BluetoothDevice::class.java))
        }
    }

    @Test
    fun refusingToEnableBluetoothShowsWhy() {
        shadowOf(adapter).setEnabled(false)
        withMain { activity, _ ->
            activity.ensureBluetoothEnabled()
            runPermissionRequests()
            val request = shadowOf(activity).nextStartedActivityForResult
            assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.intent.action)
            // Answering the enable request with RESULT_CANCELED and no data must produce the
            // bluetooth_not_enabled toast.
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
            idle()
            assertEquals(app.getString(R.string.bluetooth_not_enabled), ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun withoutBluetoothTheDeviceSaysSo() {
        // The supported flag is static on the shadow, so finally restores it even when an
        // assertion fails, keeping later tests unaffected.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false)
        try {
            withMain { activity, _ ->
                activity.ensureBluetoothEnabled()
                assertEquals(app.getString(R.string.bluetooth_not_supported), ShadowToast.getTextOfLatestToast())
            }
        } finally {
            ShadowBluetoothAdapter.setIsBluetoothSupported(true)
        }
    }
}
