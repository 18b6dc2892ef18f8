package events

import org.greenrobot.callscreenthemes.service.CallStateManager.GsmCall

/** The calls reported to the call-screen hub; a new observer first gets the latest one. */
interface CallEvents {
    fun observe(observer: (GsmCall) -> Unit): Subscription
}

/** An observer's registration; [cancel] ends it. */
fun interface Subscription {
    fun cancel()
}
