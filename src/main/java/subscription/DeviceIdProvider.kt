package subscription

import android.app.Application
import java.util.UUID

/** A stable id of this install, made on first use and kept in the subscription preferences. */
internal object DeviceIdProvider {
    fun getDeviceId(application: Application): String {
        val store = SubscriptionPrefs.getStore(application)
        return store.getDeviceId() ?: UUID.randomUUID().toString().also { store.setDeviceId(it) }
    }
}
