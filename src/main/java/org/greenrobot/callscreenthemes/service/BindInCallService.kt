/*
 * Serves as the telecom in-call service. The system hands it calls; it registers one state
 * callback on each and pushes every add, state change and removal to the CallStateManager
 * singleton as a GsmCall. With each update it also sets itself as that manager's callListener. The
 * call last updated is kept in currentCall, and the mute, speaker, answer, DTMF and hang-up
 * methods act on it, doing nothing when there is none. Only one call is tracked, so when several
 * calls exist the most recently changed one wins.
 */
package org.greenrobot.callscreenthemes.service

import android.media.AudioManager
import android.os.Build
import android.telecom.Call
import android.telecom.CallAudioState
import android.telecom.InCallService
import controller.InCallController
import org.greenrobot.callscreenthemes.service.CallStateManager.CallStatus
import org.greenrobot.callscreenthemes.service.CallStateManager.GsmCall

class BindInCallService : InCallService(), InCallController {

    /**
     * A single instance is shared by every call, so onCallRemoved can unregister the same object
     * it registered.
     */
    private val callStateCallback = object : Call.Callback() {
        override fun onStateChanged(call: Call?, state: Int) {
            updateCall(call)
        }
    }

    private var currentCall: Call? = null

    /**
     * From API 31 the state is read from the call details; older versions use the deprecated
     * Call.getState.
     */
    private fun getCallState(call: Call): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) call.details.state
        else @Suppress("DEPRECATION") call.state
    }

    /**
     * Any other state, such as holding, maps to null, and showCall then ignores the update.
     */
    private fun toCallStatus(call: Call): CallStatus? {
        return when (getCallState(call)) {
            Call.STATE_CONNECTING -> CallStatus.CONNECTING
            Call.STATE_DIALING -> CallStatus.DIALING
            Call.STATE_RINGING -> CallStatus.RINGING
            Call.STATE_ACTIVE -> CallStatus.ACTIVE
            Call.STATE_DISCONNECTED -> CallStatus.DISCONNECTED
            else -> null
        }
    }

    /**
     * A call with no handle or no number gives null, which showCall ignores. For a handle of
     * tel:+123 the number is "+123".
     */
    private fun toGsmCall(call: Call?) = if (call != null
        && call.details != null
        && call.details.handle != null
        && call.details.handle.schemeSpecificPart != null
    ) GsmCall(toCallStatus(call), call.details.handle.schemeSpecificPart) else null

    /**
     * The listener is set before showCall starts the call screen, so its controls are routed back
     * to this service. A null call clears currentCall.
     */
    private fun updateCall(call: Call?) {
        val store = CallStateManager.getInstance(applicationContext)
        store.callListener = this
        currentCall = call
        val gsmCall = toGsmCall(call)
        CallStateManager.getInstance(applicationContext).showCall(gsmCall)
    }

    override fun muteMicrophone(muted: Boolean) {
        if (currentCall == null) return
        val systemService = getSystemService(AUDIO_SERVICE) as AudioManager
        systemService.isMicrophoneMute = muted
        setMuted(muted)
    }

    /**
     * Turning the speaker off always selects the earpiece route, even when a wired or Bluetooth
     * headset is connected.
     */
    override fun enableSpeaker(on: Boolean) {
        if (currentCall == null) return
        val systemService = getSystemService(AUDIO_SERVICE) as AudioManager
        systemService.isSpeakerphoneOn = on
        setAudioRoute(if (on) CallAudioState.ROUTE_SPEAKER else CallAudioState.ROUTE_EARPIECE)
    }

    /**
     * Answers with the video state the call itself reports.
     */
    override fun answerCall() {
        currentCall?.let { it.answer(it.details.videoState) }
    }

    /**
     * The tone is started and stopped at once, giving a single short tone per key.
     */
    override fun sendDtmf(c: Char) {
        if (currentCall == null) return
        currentCall?.playDtmfTone(c)
        currentCall?.stopDtmfTone()
    }

    /**
     * A ringing call is rejected without a text reply; a call in any other state is disconnected.
     */
    override fun hangUp() {
        if (currentCall == null) return
        if (getCallState(currentCall!!) == Call.STATE_RINGING) currentCall?.reject(
            false,
            null
        ) else currentCall?.disconnect()
    }

    override fun onCallAdded(call: Call?) {
        if (call != null) {
            call.registerCallback(callStateCallback)
            updateCall(call)
        }
    }

    /**
     * currentCall is cleared even if another call is still in progress.
     */
    override fun onCallRemoved(call: Call?) {
        if (call != null) call.unregisterCallback(callStateCallback)
        updateCall(null)
    }
}
