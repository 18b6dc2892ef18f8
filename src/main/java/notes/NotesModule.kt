/*
 * Holds the ad placements that the app passes to init and hands them to the notes screens. open
 * starts the notes MainActivity from the given activity.
 */
package notes

import android.app.Activity
import android.content.Intent
import app.ads2.InterstitialController
import app.ads2.NativeAdRenderer
import org.greenrobot.notes.ui.MainActivity

/** The notes module: its ad placements, set by the app, and its entry screen. */
object NotesModule {
    /**
     * Both are lateinit, so init must run before interstitialAds or nativeAds is called, or those
     * calls throw.
     */
    private lateinit var interstitials: InterstitialController
    private lateinit var natives: NativeAdRenderer

    /**
     * Calling init again replaces both placements.
     */
    fun init(interstitialPlacement: InterstitialController, nativePlacement: NativeAdRenderer) {
        interstitials = interstitialPlacement
        natives = nativePlacement
    }

    fun interstitialAds(): InterstitialController = interstitials

    fun nativeAds(): NativeAdRenderer = natives

    fun open(activity: Activity) {
        activity.startActivity(Intent(activity, MainActivity::class.java))
    }
}
