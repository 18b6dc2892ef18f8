package adnetwork

import android.app.Activity
import android.app.Application
import app.ads.AdMostInitializer
import app.ads2.AdLibraryRegistry
import app.ads2.AdProvider
import app.ads2.BoolCallback

/**
 * Registers the ad network whose SDK init the splash waits for: AdMost, started by
 * [AdMostInitializer] with the first activity. [sdkKeyRcKey] is the remote-config key of the
 * mediation SDK key. The registry's listeners, set by AdMostInitializer.initialize, are kept.
 */
object AdMostInitializerHolder {
    var sdkKeyRcKey: String? = null
        private set

    fun init(application: Application, sdkKeyRcKey: String) {
        this.sdkKeyRcKey = sdkKeyRcKey
        val current = AdLibraryRegistry.instance ?: return
        AdLibraryRegistry.register(object : AdProvider {
            override fun getName() = "admost"

            override fun load(host: Activity, onLoaded: BoolCallback) = AdMostInitializer.whenInitialized(onLoaded)
        }, current.initListener!!, current.rcAdapter!!, current.consentInfoConsumer!!)
    }
}
