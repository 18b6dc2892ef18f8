/*
 * Shows Bluetooth devices as rows of name and hardware address in a RecyclerView. The caller's
 * list is the only store: addDevice changes it and notifies the adapter, while onBindViewHolder
 * and getItemCount read it back.
 */
package com.pj.remotecontrol.mouseapp.adapter

import android.bluetooth.BluetoothDevice
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pj.remotecontrol.mouseapp.databinding.ItemDeviceBinding

/**
 * Lists devices and passes the tapped one to onDeviceClick. addDevice only appends, so existing
 * rows keep their positions.
 */
class DeviceAdapter(
    private val devices: MutableList<BluetoothDevice>,
    private val onDeviceClick : (BluetoothDevice) -> Unit
) : RecyclerView.Adapter<DeviceAdapter.ViewHolder>() {
    class ViewHolder(private val binding : ItemDeviceBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(device : BluetoothDevice) {
            binding.tvName.text = device.name
            binding.tvHardwareAddress.text = device.address
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemDeviceBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        val holder = ViewHolder(binding)
        // The listener is set once per holder and looks up the position at tap time, so a recycled
        // holder reports the device it currently shows.
        binding.root.setOnClickListener {
            onDeviceClick.invoke(devices[holder.adapterPosition])
        }

        return holder
    }
    fun addDevice(device : BluetoothDevice) {
        // A device already in the list is ignored, so repeated found events for one device give
        // one row.
        if (device !in devices) {
            devices.add(device)
            // After the append the new row is the last index: with 3 devices the list grows to 4
            // and position 3 is inserted.
            notifyItemInserted(devices.size - 1)
        }
    }
    override fun onBindViewHolder(holder : ViewHolder, position: Int) {
        holder.bind(devices[position])
    }

    override fun getItemCount() = devices.size

}
