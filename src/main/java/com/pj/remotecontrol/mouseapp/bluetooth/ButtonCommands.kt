package com.pj.remotecontrol.mouseapp.bluetooth

import ble.SwappedCommand
import ble.TwoByteCommand

/** The media and navigation keys: consumer-control usages, each a (high byte, low byte) pair. */
object ButtonCommands {
    object Codes {
        val power = usage(0x0030)
        val menu = usage(0x0040)
        val middle = usage(0x0041)
        val up = usage(0x0042)
        val down = usage(0x0043)
        val left = usage(0x0044)
        val right = usage(0x0045)
        val forward = usage(0x00B3)
        val rewind = usage(0x00B4)
        val playPause = usage(0x00CD)
        val mute = usage(0x00E2)
        val volumeUp = usage(0x00E9)
        val volumeDown = usage(0x00EA)
        val home = usage(0x0223)
        val back = usage(0x0224)

        private fun usage(code: Int) = byteArrayOf((code shr 8).toByte(), code.toByte())
    }

    /** Presses the key [high]:[low]; the report carries the usage low byte first. */
    fun press(high: Byte, low: Byte): Boolean =
        BluetoothHidService.sendReport(HidDescriptor.CONSUMER, SwappedCommand.packTwoBytesReversed(high.toInt(), low.toInt()).copyOf())

    /** Releases the pressed key. */
    fun release(): Boolean =
        BluetoothHidService.sendReport(HidDescriptor.CONSUMER, TwoByteCommand.packTwoBytes(0, 0).copyOf())
}
