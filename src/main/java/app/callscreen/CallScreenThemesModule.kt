/*
 * Keeps one process-wide instance that holds the application, the interstitial and native ad
 * objects and an Intent, and uses it to start CallScreenThemesActivity. initialize must be called
 * before requireInstance or launch, or those calls throw IllegalStateException. initialize also
 * sets up Paper storage with the application. launch records the optional host fragment on the
 * instance and then starts the activity.
 */
package app.callscreen

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.fragment.app.DialogFragment
import app.ads2.InterstitialController
import app.ads2.NativeAdRenderer
import io.paperdb.Paper
import org.greenrobot.callscreenthemes.activity.CallScreenThemesActivity

class CallScreenThemesModule private constructor(
    val application: Application,
    val interstitials: InterstitialController,
    val nativeModule: NativeAdRenderer,
    val intent: Intent
) {
    /**
     * Set only by launch, and null when launch gets no fragment.
     */
    var hostFragment: DialogFragment? = null
        private set

    companion object {
        private var instance: CallScreenThemesModule? = null

        fun initialize(
            app: Application,
            moduleInters: InterstitialController,
            moduleNative: NativeAdRenderer,
            intent: Intent
        ) {
            // A second call replaces the earlier instance, and its stored hostFragment is lost.
            instance = CallScreenThemesModule(app, moduleInters, moduleNative, intent)
            Paper.init(app)
        }

        fun requireInstance(): CallScreenThemesModule {
            return checkNotNull(instance) {
                "CallScreenThemesModule is not configured"
            }
        }

        fun launch(context: Context, hostFragment: DialogFragment? = null) {
            // Overwrites any earlier host fragment, with null when none is passed.
            requireInstance().hostFragment = hostFragment
            val intent = Intent(context, CallScreenThemesActivity::class.java)
            context.startActivity(intent)
        }
    }
}
