/*
 * Shows nearby Bluetooth devices as a dialog list and passes the one the user picks to the parent
 * fragment. onCreateView registers a receiver for discovery broadcasts and asks MainActivity to
 * start discovery. onDestroyView unregisters that receiver and cancels discovery, so the two are
 * paired over each view's life. Every found device that is not already bonded is appended to the
 * adapter. Tapping a row dismisses the dialog first and then notifies the parent's
 * DeviceSelectedListener.
 */
package com.pj.remotecontrol.mouseapp.fragment

import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.binding.NewDevicesDialogBinding
import com.pj.remotecontrol.mouseapp.adapter.DeviceAdapter
import com.pj.remotecontrol.mouseapp.MainActivity

class DeviceListDialogFragment : DialogFragment() {
    /**
     * The adapter starts with an empty list and calls pairWithDevice when a row is picked; as a
     * field it is kept across views of the same fragment.
     */
    private val adapter =
        DeviceAdapter(ArrayList(), ::pairWithDevice)
    private val deviceFoundReceiver = DeviceFoundReceiver()
    private var binding: NewDevicesDialogBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; outside that window the null binding
     * makes this throw.
     */
    private fun requireBinding(): NewDevicesDialogBinding = binding!!

    private inner class DeviceFoundReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (BluetoothDevice.ACTION_FOUND == intent.action) {
                // API 33 and later use the typed getParcelableExtra; older versions use a safe
                // cast, which yields null if the extra is missing or not a BluetoothDevice.
                val device = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE, BluetoothDevice::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra<Parcelable>(BluetoothDevice.EXTRA_DEVICE) as? BluetoothDevice
                }

                // Already paired devices are not offered again
                if (device != null && device.bondState != BluetoothDevice.BOND_BONDED) {
                    addDevice(device)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = NewDevicesDialogBinding.inflate(inflater, container, false)

        requireBinding().cancelButton.setOnClickListener(::onCloseClick)
        requireBinding().devicesList.adapter = adapter

        // A transparent window background leaves only the inflated layout visible behind the
        // dialog content.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val intentFilter = IntentFilter(BluetoothDevice.ACTION_FOUND)
        // Must be unregistered in onDestroyView; registering again for a new view without that
        // step would leave the old registration active.
        requireContext().registerReceiver(deviceFoundReceiver, intentFilter)

        (activity as MainActivity).startDiscovery()

        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Runs before the binding is cleared, while the fragment is still attached, so
        // requireContext does not throw.
        requireContext().unregisterReceiver(deviceFoundReceiver)

        (activity as MainActivity).cancelDiscovery()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // The dialog spans the screen width while its height follows the list content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    private fun addDevice(device: BluetoothDevice) {
        adapter.addDevice(device)
    }

    private fun pairWithDevice(device: BluetoothDevice) {
        // If the parent fragment does not implement the listener, the tap is ignored and the
        // dialog stays open.
        val listener = parentFragment as? DeviceSelectedListener ?: return

        // Dismissing first means onDestroyView cancels discovery before the parent starts working
        // with the chosen device.
        dismiss()

        listener.onDeviceSelected(device)
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    fun interface DeviceSelectedListener {
        fun onDeviceSelected(device: BluetoothDevice)
    }
}
