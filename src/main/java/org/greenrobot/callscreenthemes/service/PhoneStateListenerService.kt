/*
 * Provides a fallback call path through TelephonyManager. onCreate registers a PhoneStateListener,
 * and each state change becomes a GsmCall passed to CallStateManager, with this service as
 * callListener. This path has no Call object, so the controller methods act through AudioManager,
 * broadcasts, a shell command, and reflection on names supplied by ReflectionNames. Most failures
 * are logged and swallowed. The listener lives from onCreate until onDestroy unregisters it.
 */
package org.greenrobot.callscreenthemes.service

import android.app.Service
import android.content.Intent
import android.media.AudioManager
import android.os.Build
import android.os.IBinder
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.util.Log
import android.view.KeyEvent
import controller.InCallController
import java.io.IOException
import util.ReflectionNames

class PhoneStateListenerService : Service(), InCallController {

    private lateinit var audioManager: AudioManager
    private var telephonyManager: TelephonyManager? = null
    private var phoneStateListener: PhoneStateListener? = null

    companion object {
        private const val LOG_TAG = "PhoneStateListenerSvc"
    }

    /**
     * Telephony states carry no dialing or connecting phase, so an outgoing call appears ACTIVE as
     * soon as the line is off-hook.
     */
    private fun toCallStatus(state: Int): CallStateManager.CallStatus? {
        return when (state) {
            TelephonyManager.CALL_STATE_IDLE -> CallStateManager.CallStatus.DISCONNECTED
            TelephonyManager.CALL_STATE_RINGING -> CallStateManager.CallStatus.RINGING
            TelephonyManager.CALL_STATE_OFFHOOK -> CallStateManager.CallStatus.ACTIVE
            else -> null
        }
    }

    /**
     * FLAG_RECEIVER_REGISTERED_ONLY limits delivery to receivers registered at runtime. A state
     * extra of 1 means plugged and 0 means unplugged.
     */
    private fun sendHeadsetPlugBroadcast(on: Boolean) {
        val intent = Intent(Intent.ACTION_HEADSET_PLUG)
            .addFlags(Intent.FLAG_RECEIVER_REGISTERED_ONLY)
            .putExtra("state", if (on) 1 else 0)
            .putExtra("name", ReflectionNames.getExtraName())
        try {
            sendOrderedBroadcast(intent, null)
        } catch (e: Exception) {
            Log.e(LOG_TAG, "", e)
        }
    }

    /**
     * Loads the named class and calls its static no-argument getInstance. Class or method lookup
     * failures are thrown to the callers, which catch them.
     */
    private fun getPhoneInstance(): Any? {
        val clz = classLoader.loadClass(ReflectionNames.getControllerClassName())
        val method = clz.getDeclaredMethod("getInstance")
        return method.invoke(null)
    }

    /**
     * The AudioManager flag is set first and stays set even if the reflective call below fails.
     */
    override fun muteMicrophone(on: Boolean) {
        audioManager.isMicrophoneMute = on
        try {
            val phoneInstance = getPhoneInstance()
            if (phoneInstance != null) {
                phoneInstance::class.java.declaredMethods.forEach {
                    val methodName = it.name
                    // Each declared method whose name contains "setMute" is invoked with one
                    // boolean. An exception stops the loop and is logged by the catch.
                    if (methodName.contains("setMute")) it.invoke(phoneInstance, on)
                }
            }
        } catch (e: Exception) {
            Log.e(LOG_TAG, "", e)
        }
    }

    override fun enableSpeaker(on: Boolean) {
        audioManager.isSpeakerphoneOn = on
    }

    override fun answerCall() {
        val manufacturer = Build.MANUFACTURER?.uppercase()
        // Simulate a press of the headset button to pick up the call
        val htcWorkaround = (manufacturer == "HTC") && !audioManager.isWiredHeadsetOn
        if (htcWorkaround) {
            sendHeadsetPlugBroadcast(false)
        }

        try {
            // The command runs as a separate process. Only an IOException from exec leads to the
            // broadcast fallback; a command that starts but fails does not.
            Runtime.getRuntime().exec(ReflectionNames.getMediaKeyCommand() + 79)
        } catch (e: IOException) {
            // runtime exec failed
            val buttonDown = Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(
                Intent.EXTRA_KEY_EVENT,
                KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK)
            )

            val buttonUp = Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(
                Intent.EXTRA_KEY_EVENT,
                KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK)
            )

            // Down is sent before up, and only receivers holding CALL_PRIVILEGED receive them.
            sendOrderedBroadcast(buttonDown, "android.permission.CALL_PRIVILEGED")
            sendOrderedBroadcast(buttonUp, "android.permission.CALL_PRIVILEGED")
        } finally {
            // Runs after both the exec path and the fallback path.
            if (htcWorkaround) {
                sendHeadsetPlugBroadcast(false)
            }
        }
    }

    override fun sendDtmf(c: Char) {
        try {
            val phoneInstance = getPhoneInstance()
            if (phoneInstance != null) {
                val methods = phoneInstance::class.java.declaredMethods
                methods.forEach {
                    val methodName = it.name
                    // Each declared method whose name contains the filter is invoked with the
                    // character. Any exception ends the loop and is logged.
                    if (methodName.contains(ReflectionNames.getDtmfMethodFilter()))
                        it.invoke(phoneInstance, c)
                    if (methodName.contains(ReflectionNames.getHangUpMethodFilter()))
                        it.invoke(phoneInstance)
                }
            }
        } catch (e: Exception) {
            Log.e(LOG_TAG, "", e)
        }
    }

    /**
     * Gets the internal telephony object from TelephonyManager by reflection and calls its
     * end-call method. setAccessible is needed because these methods are not public. If
     * telephonyManager is null, Class.forName("") throws and the error is logged.
     */
    override fun hangUp() {
        try {
            val classTelephony = Class.forName(telephonyManager?.javaClass?.name ?: "")
            val methodGetITelephony =
                classTelephony.getDeclaredMethod(ReflectionNames.getTelephonyMethodName())
            methodGetITelephony.isAccessible = true
            val telephonyInstance = methodGetITelephony.invoke(this.telephonyManager)
            val classITelephony = Class.forName(telephonyInstance?.javaClass?.name ?: "")
            val methodEndCall =
                classITelephony.getDeclaredMethod(ReflectionNames.getEndCallMethodName())
            methodEndCall.isAccessible = true
            methodEndCall.invoke(telephonyInstance)
        } catch (e: Exception) {
            Log.e(LOG_TAG, "", e)
        }
    }

    /**
     * Used only as a started service; binding returns no interface.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        phoneStateListener = object : PhoneStateListener() {
            override fun onCallStateChanged(state: Int, phoneNumber: String?) {
                super.onCallStateChanged(state, phoneNumber)
                val store = CallStateManager.getInstance(applicationContext)
                // Registers this service as the controller on every state change, replacing
                // whichever controller was set before.
                store.callListener = this@PhoneStateListenerService
                val call = CallStateManager.GsmCall(toCallStatus(state), phoneNumber)
                CallStateManager.getInstance(applicationContext).showCall(call)
            }
        }
        telephonyManager = getSystemService(TELEPHONY_SERVICE) as TelephonyManager
        @Suppress("DEPRECATION") telephonyManager?.listen(
            phoneStateListener,
            PhoneStateListener.LISTEN_CALL_STATE
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters with LISTEN_NONE before the references are dropped, so the listener stops
        // receiving callbacks.
        @Suppress("DEPRECATION") telephonyManager?.listen(
            phoneStateListener,
            PhoneStateListener.LISTEN_NONE
        )
        telephonyManager = null
        phoneStateListener = null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // START_STICKY asks the system to recreate the service after it is killed, which registers
        // the listener again in onCreate.
        return START_STICKY
    }
}
