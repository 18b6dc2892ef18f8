/*
 * Runs a paged onboarding flow; subclasses supply the config, the pages, the home intent and the
 * interstitial setup, and they react to page and hold events. onCreate builds the pager from the
 * pages left after the remote skip list, adds a back button and, in debuggable builds, a debug tap
 * area, and then loads an interstitial. In hold mode, taps on the content advance and a long press
 * starts a hold. Moving past the last page shows the interstitial and then opens the home or
 * fallback screen. While the ad has not reported completion through onComplete, the last page's
 * next action shows as loading.
 */
package onboarding

import android.content.Intent
import android.os.Bundle
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.util.Supplier
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.viewpager2.widget.ViewPager2

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

import analytics.Analytics
import app.ads2.AdCompletionCallback
import app.ads2.AdLibraryRegistry
import app.ads2.AdUtils
import app.ads2.DummyInterstitialLoader
import app.ads2.InterstitialController
import app.ads2.InterstitialLoader
import app.ads2.R
import app.ads2.RemoteConfigHelper
import app.config.RemoteFlags
import app.notifypermission.NotificationPermissionHelper
import ui.ClickBinder
import app.views.InsetsUtils
import core.AppContext

abstract class OnboardingBaseActivity : AppCompatActivity(), AdCompletionCallback {
    private lateinit var viewPager: ViewPager2
    private var pagerAdapter: OnboardingPagerAdapter? = null
    /**
     * Set in loadInterstitial during onCreate, either to the configured manager's handle or to a
     * dummy one.
     */
    private lateinit var interstitialAd: InterstitialLoader.InterstitialHandle
    private lateinit var interstitialShowKey: String
    /**
     * Set by onComplete; while false, updateNextButton keeps the last page's next action loading.
     */
    private var tutorialFinishedOnce = false
    private var dotsIndicator: DotsIndicator? = null
    private lateinit var backButton: ImageView
    /**
     * Guards showInterstitialThenFinish, so repeated taps on the last page show the ad and open
     * the next screen only once.
     */
    private var finishing = false
    /**
     * buildConfig runs once, the first time getConfig is called, which happens in onCreate's
     * setContentView.
     */
    private val configLazy = lazy { this.buildConfig() }
    /**
     * The remote skip list is read once per activity instance.
     */
    private val skippedPagesLazy = lazy { this.loadSkippedPages() }
    /**
     * Chooses between an animated and an instant step in goNext.
     */
    private var smoothScrollEnabled: Boolean = true
    private val lastPageButtonTextRes: Int = R.string.mn_onboarding_last_page_button_text

    override fun onCreate(bundle: Bundle?) {
        this.getWindow()?.getDecorView()

        super.onCreate(bundle)

        // The layout must be set first, because the steps below find the pager and the content
        // view inside it.
        this.setContentView(this.getConfig().layoutRes)
        this.setupViewPager()
        this.setupHoldGesture()
        this.setupBackButton()
        this.addDebugOverlay()
        this.loadInterstitial()

        // Logged only on a fresh start, not when the activity is recreated from saved state.
        if (bundle == null) {
            Analytics.getInstance(AppContext.context).logEvent("tutorial_started", null as? Bundle)
        }

        OnboardingScheduler.markShownToday(this)
        NotificationPermissionHelper.checkPermission(this, "tutorial_start") {}

        // Back is always consumed here: it steps to the previous page, and on the first page it
        // does nothing, so back does not close the activity.
        this.onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Analytics.getInstance(AppContext.context).logEvent("tutorial_back_pressed", null as? Bundle)
                this@OnboardingBaseActivity.goPrevious()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        this.configureSystemBars()
    }

    /**
     * The ad has completed, so the last page's next action can stop loading.
     */
    override fun onComplete() {
        this.tutorialFinishedOnce = true
        this.updateNextButton()
    }

    abstract fun buildConfig(): OnboardingConfig

    /**
     * Keeps pages whose index is not in the skip set. Example: with skipped indexes {1} and pages
     * A, B, C, the result is A, C.
     */
    protected fun filterSkipped(list: List<Supplier<*>>): List<Supplier<*>> {
        val arrayList = ArrayList<Supplier<*>>()

        for ((i, supp) in list.withIndex()) {
            if (!this.getSkippedPages().contains(i)) {
                arrayList.add(supp)
            }
        }

        // If every page is skipped, a single page of the original list is kept
        return if (arrayList.isEmpty()) listOf(list.first()) else arrayList
    }

    protected fun getBackButton(): ImageView {
        return this.backButton
    }

    abstract fun getInterstitialConfig(): InterstitialController?

    fun getLastPageButtonTextRes(): Int {
        return this.lastPageButtonTextRes
    }

    abstract fun getHomeIntent(): Intent

    protected open fun getFallbackIntent(): Intent? {
        return null
    }

    abstract fun getPages(): List<Supplier<*>>

    protected fun getPageCount(): Int {
        // Returns 0 until setupViewPager has set the adapter.
        return this.pagerAdapter?.getItemCount() ?: 0
    }

    protected fun getContentChild(): View {
        // Index 0 is the config layout, because the overlays are added to the content frame after
        // setContentView.
        return this.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
    }

    fun getCurrentPage(): Int {
        return this.viewPager.getCurrentItem()
    }

    protected fun isLastPage(): Boolean {
        return this.viewPager.getCurrentItem() == this.getPageCount() - 1
    }

    private fun getConfig(): OnboardingConfig {
        return configLazy.value
    }

    private fun getSkippedPages(): Set<Int> {
        return skippedPagesLazy.value
    }

    private fun configureSystemBars() {
        // Hides the status and navigation bars and lets a swipe show them briefly. This runs on
        // each resume, so the bars are hidden again after the user comes back.
        val controller = WindowCompat.getInsetsController(this.getWindow(), this.getWindow().getDecorView())
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        controller.hide(WindowInsetsCompat.Type.systemBars())
    }

    /**
     * Turns the remote list into 0-based indexes. Example: "2, 4" gives {1, 3}, and an empty value
     * gives an empty set because its single blank entry fails to parse.
     */
    private fun loadSkippedPages(): Set<Int> {
        val set = LinkedHashSet<Int>()

        // The remote value lists 1-based page numbers separated by commas
        for (page in RemoteConfigHelper.getString(this, "onboarding_skipped_pages").split(",")) {
            try {
                set.add(page.trim().toInt() - 1)
            } catch (e: NumberFormatException) {
                // malformed entries are ignored
            }
        }

        return set
    }

    private fun showInterstitialThenFinish() {
        if (this.finishing) {
            return
        }

        // Set before the ad is shown, so a second call during the ad returns at once.
        this.finishing = true
        Analytics.getInstance(AppContext.context).logEvent("tutorial_finished", null as? Bundle)
        // This is read before showing and decides the next screen: the home intent when an ad was
        // loaded, otherwise the fallback intent, or home when the subclass has no fallback.
        val wasLoaded = this.interstitialAd.wasLoaded()
        this.interstitialAd.showIfEnabled(
            RemoteFlags.resolve(this, "tut_inters"),
            this,
            this.interstitialShowKey
        ) {
            // Leaving waits for the notification permission check to call back.
            NotificationPermissionHelper.checkPermission(this, "tutorial_end") {
                Analytics.getInstance(AppContext.context).logEvent("user_at_home", null as? Bundle)
                var nextIntent = if (wasLoaded) this.getHomeIntent() else this.getFallbackIntent() ?: this.getHomeIntent()
                this.startActivity(AdUtils.copyExtras(this, nextIntent))
                // The onboarding activity is closed so that back from the next screen does not
                // return to it.
                this.finish()
            }
            Unit
        }
    }

    private fun loadInterstitial() {
        val config = this.getInterstitialConfig()
        // Without a config, a fixed key stands in so the show call always has a key.
        this.interstitialShowKey = config?.getShowRCKey() ?: "_dummy_inters_loader_always_disabled"

        // When there is no config or its remote show flag is off, a dummy loader is used instead.
        // Either way, interstitialAd is set and this activity is registered as its completion
        // listener.
        if (config != null && RemoteConfigHelper.getBoolean(this, config.getShowRCKey())) {
            this.interstitialAd = config.getManager(this).addCompletionListener(this)
        } else {
            config?.getManager(this)
            this.interstitialAd = DummyInterstitialLoader().initialize(this).addCompletionListener(this)
        }
    }

    private fun addDebugOverlay() {
        // The tap area exists only in debuggable builds.
        if (!AdUtils.isDebuggable(this)) {
            return
        }

        val root = this.findViewById<ViewGroup>(android.R.id.content)!!
        val overlay = android.widget.FrameLayout(this)
        root.addView(overlay, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // Invisible tap area in the bottom-left corner
        val size = AdUtils.dpToPx(this, 48)
        val hitArea = View(this)
        val params = FrameLayout.LayoutParams(size, size, 83)
        overlay.addView(hitArea, params)

        // A tap hands this activity to the ad library registry's extra consumer, if one is
        // registered.
        ClickBinder.bind(hitArea) {
            AdLibraryRegistry.instance?.extraConsumer?.accept(this)
        }
    }

    private fun setupBackButton() {
        val root = this.findViewById<ViewGroup>(android.R.id.content)!!
        val overlay = FrameLayout(this)
        root.addView(overlay, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        this.backButton = ImageView(this)

        this.getBackButton().setImageResource(this.getConfig().backIconRes)
        // Starts hidden; updateBackButtonVisibility shows it from the second page on, when the
        // config allows it.
        this.getBackButton().setVisibility(View.GONE)

        val sizeDp = this.getConfig().backButtonSizeDp
        // Negative sizes are kept as they are, so layout constants such as MATCH_PARENT (-1) or
        // WRAP_CONTENT (-2) can be configured; other values are in dp. Example: 40 becomes 40 dp
        // in pixels.
        val sizePx = if (sizeDp >= 0) AdUtils.dpToPx(this, sizeDp) else sizeDp
        val params = FrameLayout.LayoutParams(sizePx, sizePx, Gravity.TOP or Gravity.START)
        overlay.addView(this.getBackButton(), params)

        // The button sits 52 dp from the top and 8 dp from the start edge.
        InsetsUtils.applyTopMargin(this.getBackButton(), AdUtils.dpToPx(this, 52))
        InsetsUtils.applyStartMargin(this.getBackButton(), AdUtils.dpToPx(this, 8))
        ClickBinder.bind(this.getBackButton()) { this.goPrevious() }
    }

    private fun setupHoldGesture() {
        if (!this.getConfig().isHoldEnabled) {
            return
        } else {
            // In hold mode, page changes come only from taps, so this call turns swiping off (the
            // parameter means disabled).
            this.setSwipeEnabled(true)
        }

        var isLongPressing = false
        val detector = GestureDetector(this, object : GestureDetector.SimpleOnGestureListener() {
            override fun onLongPress(e: MotionEvent) {
                isLongPressing = true
                this@OnboardingBaseActivity.onHoldStarted()
            }
        })

        // Every touch is passed to the detector first. When the action value is 1, a hold in
        // progress is released; otherwise the tap advances, except on the last page, where taps do
        // not finish the flow. Returning true consumes all touches on the content.
        this.getContentChild().setOnTouchListener { _, motionEvent -> motionEvent?.let { detector.onTouchEvent(it) }
            if (motionEvent.action == 1) {
                if (isLongPressing) {
                    this.onHoldReleased()
                    isLongPressing = false
                } else if (!this.isLastPage()) {
                    this.goNext()
                }
            }
            true
        }
    }

    private fun setupViewPager() {
        // The pager shows only the pages left after filtering, so positions below refer to the
        // filtered list.
        val finalPages = this.filterSkipped(this.getPages())
        this.pagerAdapter = OnboardingPagerAdapter(this, finalPages)
        this.viewPager = this.findViewById<ViewPager2>(R.id.onboarding_view_pager)!!
        this.viewPager.setAdapter(this.pagerAdapter)
        this.viewPager.setPageTransformer(this.getConfig().pageTransformer)
        this.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, offset: Float, offsetPx: Int) {
                this@OnboardingBaseActivity.onPageScrolled(position, offset, offsetPx)
            }

            override fun onPageSelected(position: Int) {
                // Posted so that it runs after this callback returns, when the new page is
                // current.
                this@OnboardingBaseActivity.viewPager.post {
                    this@OnboardingBaseActivity.updateNextButton()
                }
                this@OnboardingBaseActivity.updateBackButtonVisibility(position)
                this@OnboardingBaseActivity.onPageSelected(position)
                // The event name is 1-based: position 0 logs tutorial_page1_seen.
                Analytics.getInstance(AppContext.context).logEvent("tutorial_page${position + 1}_seen", null as? Bundle)
            }
        })
    }

    private fun updateBackButtonVisibility(position: Int) {
        this.getBackButton().setVisibility(if (position > 0 && this.getConfig().isBackButtonVisible) View.VISIBLE else View.GONE)
    }

    private fun updateNextButton() {
        // Loading is shown only on the last page before the ad completes; on other pages, or after
        // onComplete, the action is ready.
        if (this.isLastPage() && !this.tutorialFinishedOnce) {
            this.setNextActionLoading(true)
        } else {
            this.setNextActionLoading(false)
        }
    }

    fun goNext() {
        // Ignored during a fake drag, so a tap cannot interfere with a running page animation.
        if (this.viewPager.isFakeDragging()) {
            return
        } else {
            val adapter = this.pagerAdapter ?: return
            val currentItem = this.viewPager.currentItem
            // Before the last page, it steps forward, either animated with the config's duration
            // and interpolator or instantly. On the last page, it finishes through the
            // interstitial.
            if (currentItem < adapter.getItemCount() - 1) {
                if (this.smoothScrollEnabled) {
                    this.viewPager.animatePageScroll(
                        currentItem + 1,
                        this.getConfig().transitionDuration,
                        this.getConfig().interpolator,
                        this.dotsIndicator
                    )
                } else {
                    this.viewPager.setCurrentItem(currentItem + 1, false)
                }
            } else {
                Analytics.getInstance(AppContext.context).logEvent("tutorial_last_page_button_clicked", null as? Bundle)
                this.showInterstitialThenFinish()
            }
        }
    }

    abstract fun onHoldReleased()

    abstract fun onHoldStarted()

    protected open fun onPageScrolled(position: Int, offset: Float, offsetPx: Int) {
    }

    protected abstract fun onPageSelected(position: Int)

    /**
     * Steps back one page with the pager's default scroll; it does nothing on the first page or
     * during a fake drag.
     */
    fun goPrevious() {
        if (this.viewPager.isFakeDragging()) {
            return
        }

        val current = this.viewPager.getCurrentItem()
        if (current > 0) {
            this.viewPager.setCurrentItem(current - 1)
        }
    }

    /**
     * Despite the name, passing true disables user swiping, because the value is inverted before
     * it reaches the pager.
     */
    fun setSwipeEnabled(disabled: Boolean) {
        this.viewPager.setUserInputEnabled(!disabled)
    }

    abstract fun setNextActionLoading(isLoading: Boolean)

    /**
     * Helper for setNextActionLoading implementations. While loading, a text action is blanked and
     * disabled and the progress view is shown. When loading ends, onPageSelected runs again for
     * the current page so the subclass can restore the label, and the action is enabled again.
     */
    protected fun updateNextAction(isLoading: Boolean, nextAction: View, nextActionProgress: View) {
        if (isLoading) {
            if (nextAction is TextView) {
                nextAction.setText("")
            }
        } else {
            this.onPageSelected(this.getCurrentPage())
        }

        nextAction.setEnabled(!isLoading)
        nextActionProgress.setVisibility(if (isLoading) 0 else 8)
    }
}
