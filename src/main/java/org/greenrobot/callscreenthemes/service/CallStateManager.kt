/*
 * Acts as the process-wide hub between the two call-event services and the call screen. A service
 * reports each call through showCall. showCall may show or dismiss a notification, then starts
 * CallActivity and saves the call into a CallStore, which is exposed as callEvents. The reporting
 * service registers itself in callListener so the UI can control the call. The singleton keeps its
 * first context only weakly, so once that context is collected, showCall does nothing.
 */
package org.greenrobot.callscreenthemes.service

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import controller.InCallController
import events.CallEvents
import java.io.Serializable
import java.lang.ref.WeakReference
import org.greenrobot.callscreenthemes.activity.CallActivity
import storage.CallStore
import util.CallNotifier
import util.ThemePreferences

class CallStateManager(context: Context) {

    enum class CallStatus {
        CONNECTING, DIALING, RINGING, ACTIVE, DISCONNECTED
    }

    /**
     * A null or empty number becomes "Unknown", so number is never null after construction, while
     * status may be null.
     */
    class GsmCall(status: CallStatus?, number: String?) : Serializable {
        var status: CallStatus? = status
            private set
        var number: String? = number
            private set

        init {
            if (TextUtils.isEmpty(number)) this.number = "Unknown"
        }

        override fun toString(): String {
            return "GsmCall(status=$status, number=$number)"
        }
    }

    companion object {
        private var instance: CallStateManager? = null
            private set

        /**
         * Not synchronized. The first context passed wins, and later ones are ignored; both
         * services pass applicationContext.
         */
        fun getInstance(context: Context): CallStateManager {
            if (instance == null) instance = CallStateManager(context)
            return instance!!
        }

    }

    private val contextRef: WeakReference<Context>
    private val store = CallStore.create()
    var callListener: InCallController? = null

    init {
        contextRef = WeakReference(context)
    }

    private fun notifyCallState(call: GsmCall) {
        val context = contextRef.get() ?: return
        val notifier = CallNotifier.getInstance(context)
        // Only RINGING shows the incoming notification; every other status, ACTIVE included,
        // dismisses it.
        if (call.status == CallStatus.RINGING) notifier.showIncoming() else notifier.dismiss()
    }

    fun showCall(call: GsmCall?) {
        if (call == null) return
        if (call.status == null) return
        // Calls whose state did not map to a status are dropped before any notification or
        // activity start.
        val context = contextRef.get() ?: return
        if (ThemePreferences.isEnabled(context)) notifyCallState(call)
        val intent = Intent(context, CallActivity::class.java)
        // NEW_TASK is required when starting an activity from a service context. SINGLE_TOP makes
        // repeated updates reuse a CallActivity already on top instead of stacking copies.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
        context.startActivity(intent)
        store.saveCall(call)
    }

    val callEvents: CallEvents
        get() = store

}
