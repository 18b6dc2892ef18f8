package com.pj.remotecontrol.mouseapp.bluetooth

import ble.FlagCommand

/** The mouse report: left, right and middle buttons, then X, Y and wheel moves (-127..127). */
object MouseReport {
    fun send(left: Boolean, right: Boolean, middle: Boolean, dx: Int, dy: Int, wheel: Int): Boolean =
        BluetoothHidService.sendReport(
            HidDescriptor.MOUSE,
            FlagCommand.packFlags(left, right, middle, dx.coerceIn(-127, 127), dy.coerceIn(-127, 127), wheel.coerceIn(-127, 127)).copyOf()
        )
}
