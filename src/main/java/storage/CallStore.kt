/*
 * Holds the latest call and passes each saved call to every registered observer.
 */
package storage

import events.CallEvents
import events.Subscription
import org.greenrobot.callscreenthemes.service.CallStateManager.GsmCall
import java.util.concurrent.CopyOnWriteArrayList

/** Keeps the latest call and hands each saved call to the observers. */
class CallStore private constructor() : CallEvents {
    private val observers = CopyOnWriteArrayList<(GsmCall) -> Unit>()
    private var latest: GsmCall? = null

    fun saveCall(call: GsmCall) {
        latest = call
        observers.forEach { it(call) }
    }

    override fun observe(observer: (GsmCall) -> Unit): Subscription {
        observers += observer
        // An observer is added before the replay, so it receives the latest call at once, if there
        // is one.
        latest?.let(observer)
        // The returned subscription removes just this observer.
        return Subscription { observers -= observer }
    }

    companion object {
        fun create() = CallStore()
    }
}
