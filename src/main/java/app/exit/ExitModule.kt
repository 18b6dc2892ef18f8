/*
 * Holds one process-wide configuration (an ad manager and optional native decors) and decides
 * whether exiting shows a dialog or finishes the activity at once. configure must run before
 * showExitDialog: it registers the remote-config defaults that the enabled check reads and sets
 * the instance that the dialog requires. Calling it again replaces the instance.
 */
package app.exit

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import app.ads2.BaseAdManager
import app.ads2.BannerStyle
import app.ads2.RemoteConfigHelper

class ExitModule private constructor(
    val adManager: BaseAdManager,
    val nativeDecors: BannerStyle?
) {
    companion object {
        private var instance: ExitModule? = null

        fun configure(adManager: BaseAdManager, nativeDecors: BannerStyle?) {
            instance = ExitModule(adManager, nativeDecors)
            RemoteConfigHelper.addDefaults(ExitAdsConfig.defaults())
        }

        fun requireInstance(): ExitModule = instance ?: throw IllegalStateException("ExitModule is not configured")

        /**
         * Show exit dialog if enabled in remote config.
         * Can be called from any activity.
         * @param activity The activity context
         * @param dialogFragmentClass Optional custom dialog fragment class
         */
        fun showExitDialog(
            activity: AppCompatActivity,
            dialogFragmentClass: Class<*> = ExitDialogFragment::class.java
        ) {
            if (!RemoteConfigHelper.getBoolean(activity, "exit_dialog_enabled")) {
                activity.finish()
                return
            }
            
            // The class needs a public no-argument constructor and must extend DialogFragment;
            // otherwise newInstance or the cast throws.
            val fragment = dialogFragmentClass.newInstance() as DialogFragment
            fragment.show(activity.supportFragmentManager, "exit_dialog")
        }
    }
}
