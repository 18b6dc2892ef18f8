/*
 * Drives an onboarding pager that drops the pages remote config marks as skipped and shows the
 * rest in a ViewPager2. The forward action on the last page shows an interstitial and then opens
 * the next activity. onCreate must run first, because it assigns the pager, the adapter and,
 * through loadAds, the interstitial handle and show key that the page methods read. Page changes
 * flow from the pager callback into the subclass hooks and into updateIntersLoadingUI, which shows
 * loading progress on the last page until onComplete is called.
 */
package org.greenrobot.tutorial.onboarding

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.util.Supplier
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import app.ads2.AdCompletionCallback
import app.ads2.DummyInterstitialLoader
import app.ads2.InterstitialController
import app.ads2.InterstitialLoader
import app.ads2.RemoteConfigHelper
import onboarding.OnboardingConfig
import org.greenrobot.tutorial.R
import app.notifypermission.NotificationPermissionHelper

abstract class BaseOnboardingActivity : AppCompatActivity(), AdCompletionCallback {
    private val config by lazy { createConfig() }

    /**
     * Lazy, so remote config is read once, on the first filterBySkippedPages call.
     */
    private val skippedPages by lazy { initSkippedPages() }

    @StringRes
    private val lastPageButtonTextResource = R.string.mn_onboarding_last_page_button_text

    /**
     * Passed as smoothScroll to setCurrentItem in nextPage, while prevPage always uses the pager's
     * default.
     */
    private var isNextPageSmooth = true // true : slide animation, false : jumpThrough

    private var pagerAdapter: OnboardingPagerAdapter? = null
    private lateinit var viewPager: ViewPager2

    /**
     * Set on the first lastPageAction call, so repeated taps on the last page cannot start the
     * next activity twice.
     */
    private var lastActionDone = false

    private var intersLoaded = false

    private lateinit var intersAd: InterstitialLoader.InterstitialHandle
    private lateinit var intersShowRCKey: String

    /**
     * Showing blanks a TextView's label and disables the view. Hiding re-runs
     * onViewPagerPageSelected for the current page so the subclass can restore the label.
     */
    protected fun showIntersLoadingProgress(show: Boolean, nextActionView: View, nextActionProgressView: View) {
        if (show) {
            if (nextActionView is TextView) nextActionView.text = ""
        } else {
            onViewPagerPageSelected(viewPagerPosition)
        }

        nextActionView.isEnabled = !show
        nextActionProgressView.visibility = if (show) View.VISIBLE else View.GONE
    }

    abstract fun showIntersLoadingProgress(show: Boolean)

    abstract fun getIntersAd(): InterstitialController?

    abstract fun getNextActivityIntent(): Intent

    protected open fun onViewPagerPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {}

    protected open fun onViewPagerPageSelected(position: Int) {}

    abstract fun createConfig(): OnboardingConfig

    abstract fun getOnboardingPages(): List<Supplier<Fragment>>

    private fun getPageCount(): Int {
        return pagerAdapter?.itemCount ?: 0
    }

    /**
     * Turns a comma-separated list of 1-based page numbers into 0-based indexes: for "2, 4,x" the
     * result is {1, 3} and x is dropped. An empty string splits into one blank entry, which fails
     * toInt, so no page is skipped.
     */
    private fun initSkippedPages(): Set<Int> {
        val result = mutableSetOf<Int>()
        val skipped = RemoteConfigHelper.getString(this, "onboarding_skipped_pages")
        for (i in skipped.split(",")) {
            try {
                val pageNumber = i.trim().toInt() - 1
                result.add(pageNumber)
            } catch (e: NumberFormatException) {
                // entries that are not page numbers are ignored
            }
        }

        return result
    }

    fun getLastPageButtonTextResource(): Int {
        return lastPageButtonTextResource
    }

    val viewPagerPosition: Int
        get() = viewPager.currentItem

    /**
     * With no adapter the count is 0, so this compares against -1 and returns false.
     */
    fun isLastPage(): Boolean {
        return viewPager.currentItem == getPageCount() - 1
    }

    /**
     * Does nothing before the adapter exists. On the last page, the forward action goes to
     * lastPageAction instead of moving.
     */
    fun nextPage() {
        val pageCount = pagerAdapter?.itemCount ?: return
        val position = viewPagerPosition
        if (position < pageCount - 1) {
            viewPager.setCurrentItem(position + 1, isNextPageSmooth)
        } else {
            lastPageAction()
        }
    }

    /**
     * Also serves as the back-press handler. On the first page it does nothing, and because that
     * callback stays enabled, back never leaves this screen.
     */
    fun prevPage() {
        val position = viewPagerPosition
        if (position > 0) {
            viewPager.setCurrentItem(position - 1)
        }
    }

    fun setPagerLocked(locked: Boolean) {
        viewPager.setUserInputEnabled(!locked)
    }

    protected fun setScrollSmooth(isNextPageSmooth: Boolean) {
        this.isNextPageSmooth = isNextPageSmooth
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(config.layoutRes)
        val onboardingPages = filterBySkippedPages(getOnboardingPages())
        pagerAdapter = OnboardingPagerAdapter(this, onboardingPages)

        viewPager = findViewById<ViewPager2>(R.id.onboarding_view_pager)!!
        viewPager.adapter = pagerAdapter
        viewPager.setPageTransformer(config.pageTransformer)

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                onViewPagerPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                // Posted, so the loading state is recomputed on a later pass of the main thread
                // rather than inside this callback.
                viewPager.post { updateIntersLoadingUI() }
                onViewPagerPageSelected(position)
            }
        })

        loadAds()

        // Logged only on a fresh start, not when the activity is recreated from saved state.
        if (savedInstanceState == null) {
            Firebase.analytics.logEvent(TUTORIAL_STARTED_EVENT_KEY, null)
        }

        ScreenTracker.track(this)

        if (RemoteConfigHelper.getString(this, "notify_permission_check_place") == "tutorial_start") {
            NotificationPermissionHelper.requestPermission(this, false) {}
        }

        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    prevPage()
                }
            })
    }

    protected fun getRootView(): View {
        return (findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
    }

    protected fun attachDotsIndicator(indicator: DotsIndicator) {
        indicator.attachTo(viewPager)
    }

    /**
     * Keeps the items whose index is not skipped: with three pages and skipped {1}, items 0 and 2
     * remain. original must be non-empty, since first() throws on an empty list.
     */
    protected fun <T> filterBySkippedPages(original: List<T>): List<T> {
        val result = original.filterIndexed { index, _ -> !skippedPages.contains(index) }
        // never skip every page: fall back to the first one
        return if (result.isEmpty()) listOf(original.first()) else result
    }

    override fun onComplete() {
        intersLoaded = true
        updateIntersLoadingUI()
    }

    /**
     * The next activity starts from the showIfEnabled callback, after the permission request when
     * the check place is tutorial_end.
     */
    private fun lastPageAction() {
        if (lastActionDone) return

        lastActionDone = true

        val firebaseAnalytics: FirebaseAnalytics = Firebase.analytics
        val intersShowRCKey = intersShowRCKey
        firebaseAnalytics.logEvent(TUTORIAL_FINISHED_EVENT_KEY, null)
        intersAd.showIfEnabled("tut_inters", this, intersShowRCKey) {
            val launcher = {
                Firebase.analytics.logEvent(USER_AT_HOME_EVENT_KEY, null)
                startActivity(getNextActivityIntent())
                finish()
            }
            if (RemoteConfigHelper.getString(this, "notify_permission_check_place") == "tutorial_end") {
                NotificationPermissionHelper.requestPermission(this, false, true) { launcher.invoke() }
            } else {
                launcher.invoke()
            }
        }
    }

    /**
     * Both branches assign intersAd and a show key, which lastPageAction needs. The real
     * controller is used only when its remote-config flag is true; otherwise a
     * DummyInterstitialLoader is registered instead.
     */
    private fun loadAds() {
        val intersAd = getIntersAd()
        this.intersShowRCKey = intersAd?.getShowRCKey() ?: "__always_true_rc_parameter"
        if (intersAd != null && RemoteConfigHelper.getBoolean(this, intersAd.getShowRCKey())) {
            this.intersAd = intersAd.getManager(this).addCompletionListener(this)
        } else {
            intersAd?.getManager(this)

            this.intersAd = DummyInterstitialLoader().initialize(this).addCompletionListener(this)
        }
    }

    /**
     * Progress shows only on the last page while no completion has arrived; in every other case it
     * is hidden.
     */
    private fun updateIntersLoadingUI() {
        if (isLastPage() && !intersLoaded) showIntersLoadingProgress(true)
        else showIntersLoadingProgress(false)
    }

    companion object {
        const val TUTORIAL_STARTED_EVENT_KEY = "tutorial_started"
        const val TUTORIAL_FINISHED_EVENT_KEY = "tutorial_finished"
        const val USER_AT_HOME_EVENT_KEY = "user_at_home"
    }
}
