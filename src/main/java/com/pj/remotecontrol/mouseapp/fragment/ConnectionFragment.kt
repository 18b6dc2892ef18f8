/*
 * Shows the activity-scoped list of paired Bluetooth devices in a wrapping flex grid and opens the
 * home destination with the chosen device in a bundle under "bluetooth_device". A device can
 * arrive from a grid tap or from DeviceListDialogFragment through the DeviceSelectedListener
 * callback, and both paths end in openHomeWithDevice. The binding is nullable: set in
 * onViewCreated and nulled in onDestroyView. The observers are tied to viewLifecycleOwner, so they
 * stop delivering once the view is destroyed. Adding a device first goes through MainActivity's
 * Bluetooth permission check.
 */
package com.pj.remotecontrol.mouseapp.fragment

import com.pj.remotecontrol.mouseapp.adapter.DeviceAdapter
import app.ads2.AdUtils
import android.bluetooth.BluetoothDevice
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.pj.remotecontrol.mouseapp.MainActivity
import com.pj.remotecontrol.mouseapp.R
import com.pj.remotecontrol.mouseapp.MainViewModel
import com.pj.remotecontrol.mouseapp.databinding.FragmentConnectionBinding
import navigation.safeNavigate

class ConnectionFragment : Fragment(R.layout.fragment_connection),
    DeviceListDialogFragment.DeviceSelectedListener {

    private var binding: FragmentConnectionBinding? = null
    /**
     * Shared with the host activity, so the device list and empty state survive this fragment's
     * view being recreated.
     */
    private val viewModel: MainViewModel by activityViewModels()

    /**
     * When the fragment has no activity, the safe call skips the permission check and the runnable
     * never runs.
     */
    private fun runOnMainActivity(runnable: Runnable) {
        (activity as MainActivity?)?.checkBluetoothPermissions(runnable)
    }

    private fun openHomeWithDevice(device: BluetoothDevice) {
        // Passes connectionFragment as the origin together with the action and the device bundle.
        findNavController().safeNavigate(
            R.id.connectionFragment,
            R.id.action_connectionFragment_to_nav_home,
            bundleOf("bluetooth_device" to device)
        )
    }

    private fun onMainButtonClick(v: View) {
        val activity = activity as MainActivity
        activity.ensureBluetoothEnabled()
    }

    private fun onAddDeviceClick(v: View) {
        runOnMainActivity {
            showNewDeviceDialog()
        }
    }

    private fun showNewDeviceDialog() {
        // Skips showing the dialog when AdUtils reports this fragment unusable, because the
        // runnable may run after the permission check rather than during the click.
        if (!AdUtils.isFragmentUnusable(this)) {
            val dialog = DeviceListDialogFragment()
            dialog.show(childFragmentManager, "new_device_dialog")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentConnectionBinding.bind(view)
        // Flex options for the device grid
        val layoutManager = FlexboxLayoutManager(context).apply {
            setFlexDirection(FlexDirection.COLUMN)
            setJustifyContent(JustifyContent.SPACE_AROUND)
            setAlignItems(AlignItems.CENTER)
            setFlexWrap(FlexWrap.WRAP)
        }
        binding!!.rvConnections.layoutManager = layoutManager

        binding!!.btnEnableBluetooth.setOnClickListener(::onMainButtonClick)
        binding!!.btnNewDevice.setOnClickListener(::onAddDeviceClick)
        // True hides the grid and shows the add-device button, false does the reverse, so exactly
        // one of the two is visible.
        viewModel.emptyState.observe(viewLifecycleOwner) {
            if (it) {
                binding!!.rvConnections.visibility = View.GONE
                binding!!.btnNewDevice.visibility = View.VISIBLE
            } else {
                binding!!.rvConnections.visibility = View.VISIBLE
                binding!!.btnNewDevice.visibility = View.GONE
            }
        }
        viewModel.pairedDevices.observe(viewLifecycleOwner) {
            // Each emission replaces the adapter with one built over a mutable copy of the new
            // list.
            binding!!.rvConnections.adapter = DeviceAdapter(it.toMutableList(), ::onDeviceClicked)
        }

        binding!!.ivBack.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    private fun onDeviceClicked(device: BluetoothDevice) {
        openHomeWithDevice(device)
    }

    /**
     * Called by the device list dialog; uses the same navigation as a grid tap.
     */
    override fun onDeviceSelected(device: BluetoothDevice) {
        openHomeWithDevice(device)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references while the fragment instance itself may stay on the back stack.
        binding = null
    }
}
