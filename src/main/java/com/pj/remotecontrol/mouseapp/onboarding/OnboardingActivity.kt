/*
 * Supplies the base onboarding activity with three page fragments, a layout and page transformer,
 * an interstitial controller and the intent to open when onboarding ends. It also keeps a timed
 * segmented progress bar in step with the pager. After super.onCreate it binds the content view,
 * wires the next button and progress bar, and pads the progress bar and back button for system
 * insets. The bar and the pager drive each other: a bar step change advances the pager, and a page
 * selection restarts the bar. Each side acts only when the other disagrees with it, which keeps
 * them from re-triggering each other. Holding pauses the bar and releasing resumes it.
 */
package com.pj.remotecontrol.mouseapp.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import app.ads2.InterstitialController
import com.pj.remotecontrol.mouseapp.databinding.ActivityOnboardingBinding
import app.subs.PaywallIntents
import com.genius.multiprogressbar.MultiProgressBar
import com.pj.remotecontrol.mouseapp.MainActivity
import com.pj.remotecontrol.mouseapp.MainAds
import com.pj.remotecontrol.mouseapp.R
import com.pj.remotecontrol.mouseapp.subscription.SubscriptionActivity
import transformer.TutorialPageTransformer
import insets.applyInsetsListener
import insets.getBottomInset
import insets.setBottomPadding
import onboarding.OnboardingBaseActivity
import onboarding.OnboardingConfig
import subscription.SubscriptionModule
import subscription.isPaywallPreMainEnabled
import subscription.isSubscriptionEnabled
import androidx.core.util.Supplier

class OnboardingActivity : OnboardingBaseActivity() {

    private lateinit var binding: ActivityOnboardingBinding


    /**
     * Each supplier builds a new fragment only when it is invoked. List order is page order, and
     * the list length becomes the progress bar's step count.
     */
    override fun getPages(): List<Supplier<*>> {
            return listOf(
                Supplier<Fragment> { createMagicMouseFragment(this) },
                Supplier<Fragment> { createKeyboardFragment(this) },
                Supplier<Fragment> { createCallScreenFragment(this) },
            )
        }

    override fun getInterstitialConfig(): InterstitialController {
        return MainAds.interstitialFor("admost_tut_inters_enabled")
    }

    override fun buildConfig(): OnboardingConfig {
        return OnboardingConfig.Builder()
            .setLayoutRes(R.layout.activity_onboarding)
            .setPageTransformer(TutorialPageTransformer())
            .build()
    }

    override fun getHomeIntent(): Intent {
        // The paywall comes before the main screen only when the user is not subscribed and both
        // subscription flags are on. MainActivity is then passed to SubscriptionActivity's intent
        // as the next destination; in every other case MainActivity opens directly.
        return if (!SubscriptionModule.isSubscribed()
            && isSubscriptionEnabled() && isPaywallPreMainEnabled()
        ) {
            PaywallIntents.createNextActivityIntent(
                this,
                SubscriptionActivity::class.java,
                MainActivity::class.java
            )
        } else {
            Intent(this, MainActivity::class.java)
        }
    }

    private fun createMagicMouseFragment(context: Context): Fragment {
        val viewData = OnboardingViewData(
            R.drawable.tut_straight_mouse_image,
            context.getString(R.string.magic_mouse),
            context.getString(R.string.desc_tut_magic_mouse)
        )

        return OnboardingPageFragment.newInstance(viewData)
    }


    private fun createKeyboardFragment(context: Context): Fragment {
        val viewData = OnboardingViewData(
            R.drawable.tut_straight_keyboard_image,
            context.getString(R.string.keyboard),
            context.getString(R.string.desc_tut_keyboard)
        )

        return OnboardingPageFragment.newInstance(viewData)
    }

    private fun createCallScreenFragment(context: Context): Fragment {
        val viewData = OnboardingViewData(
            R.drawable.tut_straight_call_screen_image,
            context.getString(R.string.onboarding_page_call_screen_title),
            context.getString(R.string.onboarding_page_call_screen_text)
        )

        return OnboardingPageFragment.newInstance(viewData)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binds to the content child that already exists instead of inflating a new layout, so the
        // binding fields used below require this assignment first.
        binding = ActivityOnboardingBinding.bind(getContentChild())

        binding.nextButton.setOnClickListener { onNextClicked(it) }

        setupProgressBar()

        enableEdgeToEdge()
        // Under edge-to-edge the bar is padded by the bottom system inset so it stays clear of the
        // navigation area.
        binding.storiesProgressView.applyInsetsListener { v, windowInsets ->
            v.applyBottomInset(windowInsets)
        }

        // The back button's bottom padding is the system inset plus the bar height, so it sits
        // above the bar.
        getBackButton().applyInsetsListener { v, windowInsets ->
            v.applyInsetsAboveProgress(windowInsets)
        }

        getBackButton().setBackgroundResource(R.drawable.ripple_ic_back)
    }

    private fun setupProgressBar() {
        binding.storiesProgressView.setProgressStepsCount(getPageCount())
        binding.storiesProgressView.setSingleDisplayTime(5f)
        binding.storiesProgressView.setListener(object : MultiProgressBar.ProgressStepChangeListener {

            override fun onProgressStepChange(currentStep: Int) {
                // If the bar's timer moves to a step the pager is not showing, the pager advances.
                // If the pager already moved, the step matches and no second advance happens.
                if (getCurrentPage() != currentStep) {
                    goNext()
                }
            }
        })

        binding.storiesProgressView.start()
    }

    private fun onNextClicked(view: View) {
        goNext()
    }

    override fun setNextActionLoading(isLoading: Boolean) {
        updateNextAction(
            isLoading,
            binding.nextButton,
            binding.nextButtonProgressBar
        )
    }

    override fun onHoldStarted() {
        binding.storiesProgressView.pause()
    }

    override fun onHoldReleased() {
        binding.storiesProgressView.start()
    }

    override fun onPageSelected(position: Int) {
        val buttonText =
            if (isLastPage()) getLastPageButtonTextRes() else R.string.mn_tut_next

        binding.nextButton.setText(buttonText)

        // Restarts only when the bar disagrees. For example, after a swipe to page 2 while the bar
        // is on step 1, the bar clears and starts at step 2. After a timer-driven move the step
        // already equals the position, so the bar keeps running.
        if (binding.storiesProgressView.getCurrentStep() != position) {
            binding.storiesProgressView.clear()
            binding.storiesProgressView.start(position)
        }
    }

    private fun View.applyBottomInset(windowInsets: WindowInsetsCompat) {
        this.setBottomPadding(windowInsets.getBottomInset())
    }

    private fun View.applyInsetsAboveProgress(windowInsets: WindowInsetsCompat) {
        val bottomInset = windowInsets.getBottomInset()
        // Example: a 48 px bottom inset and a 12 px tall bar give 60 px of bottom padding.
        this.setBottomPadding(bottomInset + binding.storiesProgressView.height)
    }
}
