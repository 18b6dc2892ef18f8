/* Stand-in for the Bluetooth HID stack and the host device (TV, PC) that the remote connects to:
 * Robolectric has no shadow of BluetoothHidDevice and there is no host here. It accepts the app's
 * registration and connection, answers through the app's callback, and records every report the
 * app sends with its id and bytes. Registered in robolectric.properties. */
package stubs.hid

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothHidDevice
import android.bluetooth.BluetoothHidDeviceAppQosSettings
import android.bluetooth.BluetoothHidDeviceAppSdpSettings
import android.bluetooth.BluetoothProfile
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.concurrent.Executor

@Implements(BluetoothHidDevice::class)
class HidHostShadow {

    /** A report the host received. */
    data class Report(val id: Int, val data: List<Byte>)

    @Implementation
    fun registerApp(
        sdp: BluetoothHidDeviceAppSdpSettings,
        inQos: BluetoothHidDeviceAppQosSettings?,
        outQos: BluetoothHidDeviceAppQosSettings?,
        executor: Executor,
        callback: BluetoothHidDevice.Callback,
    ): Boolean {
        descriptor = sdp.descriptors
        Companion.executor = executor
        Companion.callback = callback
        executor.execute { callback.onAppStatusChanged(null, true) }
        return true
    }

    @Implementation
    fun unregisterApp(): Boolean {
        val cb = callback ?: return false
        executor?.execute { cb.onAppStatusChanged(null, false) }
        callback = null
        return true
    }

    @Implementation
    fun connect(device: BluetoothDevice): Boolean {
        val cb = callback ?: return false
        if (!acceptConnections) return false
        executor?.execute {
            cb.onConnectionStateChanged(device, BluetoothProfile.STATE_CONNECTING)
            host = device
            cb.onConnectionStateChanged(device, BluetoothProfile.STATE_CONNECTED)
        }
        return true
    }

    @Implementation
    fun disconnect(device: BluetoothDevice): Boolean {
        if (host != device) return false
        host = null
        callback?.let { cb -> executor?.execute { cb.onConnectionStateChanged(device, BluetoothProfile.STATE_DISCONNECTED) } }
        return true
    }

    @Implementation
    fun sendReport(device: BluetoothDevice, id: Int, data: ByteArray): Boolean {
        if (host != device) return false
        reports += Report(id, data.toList())
        return true
    }

    companion object {
        /** Every report the host received, oldest first. */
        @JvmField
        val reports = mutableListOf<Report>()
        /** The HID descriptor of the registered app. */
        var descriptor: ByteArray? = null
            private set
        /** The connected host, or null. */
        var host: BluetoothDevice? = null
            private set
        /** Whether the host accepts a connection. */
        var acceptConnections = true
        private var callback: BluetoothHidDevice.Callback? = null
        private var executor: Executor? = null

        fun reset() {
            reports.clear()
            descriptor = null
            host = null
            acceptConnections = true
            callback = null
            executor = null
        }
    }
}
