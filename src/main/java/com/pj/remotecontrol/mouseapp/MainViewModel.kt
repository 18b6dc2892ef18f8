package com.pj.remotecontrol.mouseapp

import android.bluetooth.BluetoothDevice
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map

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

    /** True while there is no paired device to show. */
    val emptyState: LiveData<Boolean> = _pairedDevices.map { it.isEmpty() }

    private val _popupRequested = MutableLiveData(false)
    /** Turns true once the main screen has started: the menu then offers the module popup. */
    val popupRequested: LiveData<Boolean> = _popupRequested
    fun start() {
        _popupRequested.value = true
    }

}
