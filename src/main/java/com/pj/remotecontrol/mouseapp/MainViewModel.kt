package com.pj.remotecontrol.mouseapp

import android.bluetooth.BluetoothDevice
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Holds Bluetooth state for the UI. The setters assign value directly, so LiveData requires them
 * to be called on the main thread.
 */
class MainViewModel : ViewModel() {

    private val _bluetoothEnabled = MutableLiveData(false)
    val bluetoothEnabled: LiveData<Boolean> = _bluetoothEnabled
    fun setBluetoothEnabled(newValue : Boolean) {
        _bluetoothEnabled.value = newValue
    }

    private val _pairedDevices = MutableLiveData<Set<BluetoothDevice>>()
    val pairedDevices: LiveData<Set<BluetoothDevice>> = _pairedDevices
    fun setPairedDevices(newValue : Set<BluetoothDevice>) {
        _pairedDevices.value = newValue
    }

}
