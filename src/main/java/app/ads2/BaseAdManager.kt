/*
 * Coordinates interstitial and native ads behind remote-config switches, with an optional paywall
 * step after a set number of interstitials. Subclasses supply the concrete handles, and each is
 * created on demand and then kept in a field. Interstitials go through showInterstitial, which
 * needs getOrCreateInterstitial to have made the handle first; otherwise the follow-up runnable
 * just runs. Native ads go from loadNative to showNative, and binding follows the layout's
 * lifecycle owner.
 */
package app.ads2

import android.app.Activity
import android.util.Log
import android.widget.LinearLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner

abstract class BaseAdManager {
    private var interstitialManager: InterstitialLoader.InterstitialHandle? = null
    private var nativeManager: BorderedAd.BorderedAdHandle? = null
    /**
     * -1 means unset; the first showInterstitial stores the current display count here as the
     * baseline for the paywall rule.
     */
    private var startCount: Int = -1

    /**
     * Lazy, so the open createDefaultListener runs on first paywall use, after any subclass is
     * fully constructed, not inside the base constructor.
     */
    private val lazyListener: Lazy<BaseAdManager.PaywallListener> =
        lazy { createDefaultListener() }

    protected abstract fun createNativeManager(activity: Activity): BorderedAd.BorderedAdHandle
    protected open fun createDefaultListener(): PaywallListener {
        return PaywallListener { tag, activity, runnable -> proceed(tag, activity, runnable) }
    }
    private fun proceed(
        tag: String,
        activity: Activity,
        runnable: Runnable?
    ) {
        if (runnable != null) runnable.run()
    }
    protected abstract fun createInterstitialManager(activity: Activity): InterstitialLoader.InterstitialHandle?

    fun getOrCreateInterstitial(activity: Activity): InterstitialLoader.InterstitialHandle {
        if (interstitialManager == null) {
            interstitialManager = createInterstitialManager(activity)
        }
        // When the subclass returns null, a new dummy handle is built on every call and nothing is
        // cached, so createInterstitialManager is tried again next time.
        return (interstitialManager ?: DummyInterstitialLoader().initialize(activity))
            .also { it.setActivity(activity) }
    }
    fun interstitialFor(showRCKey: String): InterstitialController {
        return InterstitialControllerImpl(showRCKey, this)
    }

    fun createNativeBinder(enableRCKey: String): NativeAdRenderer {
        return object : NativeAdRenderer() {
            override fun renderAd(
                activity: Activity,
                linearLayout: LinearLayout,
                style: BannerStyle?
            ) {
                showNative(activity, enableRCKey, linearLayout, style)
            }
        }
    }

    fun loadNative(activity: Activity, enableRCKey: String) {
        // The global switch is checked before the per-key one; with it off, no native handle is
        // created here.
        if (!RemoteConfigHelper.getBoolean(activity, "native_all_enabled")) {
            Log.d(
                "QW_BaseAdManager",
                "Native not loaded since RC param native_all_enabled is false"
            )
            return
        }
        if (!RemoteConfigHelper.getBoolean(activity, enableRCKey)) {
            return
        }
        // One handle is shared by every enableRCKey.
        if (nativeManager == null) {
            nativeManager =
                createNativeManager(activity)
        }
    }

    fun showNative(
        activity: Activity,
        enableRCKey: String,
        linearLayout: LinearLayout,
        style: BannerStyle?
    ) {
        if (!RemoteConfigHelper.getBoolean(activity, enableRCKey)) {
            BorderedAd.resetLayout(linearLayout)
            return
        }
        loadNative(activity, enableRCKey)
        val handler = nativeManager
        // This also resets when the per-key flag is on but the global flag kept loadNative from
        // creating a handle.
        if (handler != null) attachNativeAd(handler, linearLayout, style)
        else BorderedAd.resetLayout(linearLayout)
    }
    fun interface PaywallListener {
        fun run(tag: String, activity: Activity, runnable: Runnable?)
    }

    fun showInterstitial(
        tag: String,
        activity: Activity,
        showRCKey: String,
        runnable: Runnable?
    ) {
        if (startCount < 0) startCount = AdState.getDisplayCount()

        val manager: InterstitialLoader.InterstitialHandle? = interstitialManager
        if (manager != null) {
            val nth = RemoteConfigHelper.getLong(
                activity,
                "paywall_display_inters_count"
            )
            var replacement: Runnable? = runnable
            // Wraps only when the RC count is positive; the display count taken now becomes the
            // threshold the wrapper compares against later.
            if (nth > 0) {
                replacement =
                    wrapWithPaywall(activity, runnable, AdState.getDisplayCount(), nth)
            }
            manager.showForMenuClick(tag, activity, showRCKey, replacement)
        } else if (runnable != null) {
            runnable.run()
        }
    }

    class InterstitialControllerImpl(
        showRCKey: String,
        private val manager: BaseAdManager
    ) : InterstitialController(showRCKey) {
        override fun show(tag: String, activity: Activity, runnable: Runnable) {
            manager.showInterstitial(tag, activity, getShowRCKey(), runnable)
        }

        override fun getManager(activity: Activity): InterstitialLoader.InterstitialHandle {
            return manager.getOrCreateInterstitial(activity)
        }
    }


    private fun getPaywallListener(): PaywallListener {
        return lazyListener.value
    }

    private fun wrapWithPaywall(
        activity: Activity,
        runnable: Runnable?,
        threshold: Int,
        interval: Long
    ): Runnable {
        return Runnable { runAfterNthInterstitial(threshold, interval, this, activity, runnable) }
    }

    private fun runAfterNthInterstitial(
        threshold: Int,
        interval: Long,
        manager: BaseAdManager,
        activity: Activity,
        runnable: Runnable?
    ) {
        val display = AdState.getDisplayCount()
        // The paywall runs only when the count rose after wrapping and the total since startCount
        // equals nth exactly. Example: startCount 3, nth 2, wrapped at 4, now 5: 5 > 4 and 5 - 3 =
        // 2, so the listener gets the runnable; at 6 it does not.
        if (display > threshold &&
            interval.toInt() == display - manager.startCount
        ) {
            manager.getPaywallListener().run(
                "paywall_after_nth_inters", activity, runnable
            )
        } else {
            runnable?.run()
        }
    }

    private fun attachNativeAd(
        handler: BorderedAd.BorderedAdHandle,
        layout: LinearLayout,
        style: BannerStyle?) {
        // Without a lifecycle owner the ad is not bound and the layout is not reset.
        val owner = layout.findViewTreeLifecycleOwner() ?: return
        // Each call adds another observer; one added to an already-resumed owner gets onResume at
        // once and binds immediately.
        owner.lifecycle.addObserver(NativeLifecycleObserver(handler, layout, style))
    }

    private class NativeLifecycleObserver(
        private val handler: BorderedAd.BorderedAdHandle,
        private val layout: LinearLayout,
        private val style: BannerStyle?
    ) :
        DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
            // Rebinds on every resume; unbinds only when the owner is destroyed.
            handler.bind(layout, style)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            handler.unbind(layout)
        }
    }
}
