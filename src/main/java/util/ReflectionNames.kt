package util

/** The platform internals the legacy call source reaches by reflection, a shell command or a broadcast. */
object ReflectionNames {
    /** The device name of the headset-plug broadcast. */
    fun getExtraName() = "Headset"

    /** The telephony call manager: static getInstance(), setMute, startDtmf/stopDtmf. */
    fun getControllerClassName() = "com.android.internal.telephony.CallManager"

    /** The shell command that sends a key event; the key code is appended. */
    fun getMediaKeyCommand() = "input keyevent "

    fun getDtmfMethodFilter() = "startDtmf"

    /** Ends the tone started through [getDtmfMethodFilter]. */
    fun getHangUpMethodFilter() = "stopDtmf"

    fun getTelephonyMethodName() = "getITelephony"

    fun getEndCallMethodName() = "endCall"
}
