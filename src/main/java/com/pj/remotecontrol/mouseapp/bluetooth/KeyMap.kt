package com.pj.remotecontrol.mouseapp.bluetooth

/**
 * Characters to HID keyboard usages (US layout): [normal] keys are typed as they are, [shifted]
 * ones with Left Shift.
 */
object KeyMap {
    private const val ROW = "1234567890"
    private const val PUNCTUATION = "-=[]\\;'`,./"
    private const val SHIFTED_ROW = "!@#$%^&*()"
    private const val SHIFTED_PUNCTUATION = "_+{}|:\"~<>?"
    private val PUNCTUATION_CODES = byteArrayOf(45, 46, 47, 48, 49, 51, 52, 53, 54, 55, 56)

    val normal: Map<Char, Byte> = buildMap {
        ('a'..'z').forEachIndexed { i, c -> put(c, (4 + i).toByte()) }
        ROW.forEachIndexed { i, c -> put(c, (30 + i).toByte()) }
        PUNCTUATION.forEachIndexed { i, c -> put(c, PUNCTUATION_CODES[i]) }
        put('\n', 40)
        put('\t', 43)
        put(' ', 44)
    }

    val shifted: Map<Char, Byte> = buildMap {
        ('A'..'Z').forEachIndexed { i, c -> put(c, (4 + i).toByte()) }
        SHIFTED_ROW.forEachIndexed { i, c -> put(c, (30 + i).toByte()) }
        SHIFTED_PUNCTUATION.forEachIndexed { i, c -> put(c, PUNCTUATION_CODES[i]) }
    }

    fun getKey(c: Char): Byte = normal.getValue(c)

    fun getShiftKey(c: Char): Byte = shifted.getValue(c)

    /** Presses [keyCode] with the [modifier] bits (2 = Left Shift). */
    fun send(modifier: Int, keyCode: Int): Boolean =
        BluetoothHidService.sendReport(HidDescriptor.KEYBOARD, byteArrayOf(modifier.toByte(), 0, keyCode.toByte(), 0, 0, 0, 0, 0))

    /** Releases every key. */
    fun flush(): Boolean = BluetoothHidService.sendReport(HidDescriptor.KEYBOARD, ByteArray(8))
}
