/*
 * Shows a dialog listing nearby Bluetooth devices that are not yet bonded and hands a tapped one
 * to the parent fragment for pairing. Creating the view registers a receiver for found devices and
 * asks MainActivity to start discovery. Destroying the view unregisters the receiver and cancels
 * discovery, so these two steps stay matched. Found devices flow from the receiver into
 * DeviceAdapter, and a tap flows back through pairWithDevice to the PairingHost.
 */
package com.pj.remotecontrol.mouseapp.fragment

import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.IntentFilter
import androidx.fragment.app.DialogFragment
import com.pj.remotecontrol.mouseapp.MainActivity
import com.pj.remotecontrol.mouseapp.adapter.DeviceAdapter
import com.pj.remotecontrol.mouseapp.databinding.FragmentNewDevicesDialogBinding

class NewDevicesDialogFragment : DialogFragment() {
    /**
     * Must be implemented by the parent fragment; otherwise taps are ignored.
     */
    interface PairingHost {
        fun pairWithDevice(device: BluetoothDevice)
    }

    private var _binding: FragmentNewDevicesDialogBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * The adapter belongs to the fragment rather than to the view, so its list outlasts a
     * recreated view.
     */
    private val adapter = DeviceAdapter(mutableListOf(), ::pairWithDevice)

    // Adds newly discovered devices that are not yet bonded to the list
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when(intent.action) {
                BluetoothDevice.ACTION_FOUND -> {
                    val device: BluetoothDevice? =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            intent.getParcelableExtra(
                                BluetoothDevice.EXTRA_DEVICE,
                                BluetoothDevice::class.java
                            )
                        } else {
                            @Suppress("DEPRECATION")
                            intent.getParcelableExtra<Parcelable>(BluetoothDevice.EXTRA_DEVICE) as? BluetoothDevice
                        }

                    // Devices that are already bonded are left out.
                    if (device != null && device.bondState != BluetoothDevice.BOND_BONDED) {
                        addToAdapter(device)
                    }
                }
            }

        }
    }

    private fun addToAdapter(device : BluetoothDevice) {
        adapter.addDevice(device)
    }

    private fun pairWithDevice(device: BluetoothDevice) {
        // When the parent is not a PairingHost, nothing happens and the dialog stays open.
        val pairedDevices = parentFragment as? PairingHost ?: return

        dismiss()
        pairedDevices.pairWithDevice(device)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentNewDevicesDialogBinding.inflate(inflater, container, false)

        binding.btnCancel.setOnClickListener { dismiss() }

        binding.rvDevices.adapter = adapter

        // A transparent window lets the layout's own background and shape show.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val filter = IntentFilter(BluetoothDevice.ACTION_FOUND)
        // Unregistered in onDestroyView.
        requireContext().registerReceiver(receiver, filter)

        val mainActivity = activity as MainActivity
        mainActivity.startDiscovery()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        requireContext().unregisterReceiver(receiver)

        val mainActivity = activity as MainActivity
        mainActivity.cancelDiscovery()

        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart because the dialog window exists by then: full width and a height that
        // wraps the content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
