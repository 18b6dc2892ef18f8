/*
 * Shows a logo and a slow progress bar, then opens the next screen behind a splash ad. onCreate
 * starts a 30-second animation. onProceed, an override of BaseSplashActivity, loads either the
 * main interstitial or an app-open ad, depending on SplashInterstitialGate. When that load
 * completes, its listener snaps the bar to full and schedules navigation. The chosen Intent goes
 * to showOrStartActivity one second later, using the placement and flag fields that onProceed may
 * have rewritten.
 */
package com.pj.remotecontrol.mouseapp

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.animation.DecelerateInterpolator
import com.bumptech.glide.Glide
import com.pj.remotecontrol.mouseapp.onboarding.OnboardingActivity
import com.pj.remotecontrol.mouseapp.subscription.SubscriptionActivity
import onboarding.OnboardingScheduler
import splash.BaseSplashActivity
import subscription.isPaywallPreMainEnabled
import subscription.isSubscriptionEnabled
import subscription.SubscriptionModule
import com.pj.remotecontrol.mouseapp.databinding.ActivityFirstBinding
import app.ads2.InterstitialLoader
import adnetwork.AppOpenAdBuilder
import app.subs.PaywallIntents
import startup.SplashInterstitialGate

class FirstActivity : BaseSplashActivity() {

    private lateinit var binding: ActivityFirstBinding
    /**
     * Null until onProceed assigns it, and the delayed show in showSplashAdThenStart reads it.
     */
    private var interstitialAd: InterstitialLoader.InterstitialHandle? = null
    private var progressAnimator: ValueAnimator? = null
    /**
     * Both this and enabledFlagKey default to the app-open values, and onProceed replaces them
     * when the splash interstitial gate is on.
     */
    private var splashAdPlacement = "splash_inters"
    private var enabledFlagKey = "admost_start_appopen_enabled"

    private fun showSplashAdThenStart(target: Intent) {
        interstitialAd?.showOrStartActivity(splashAdPlacement, this, enabledFlagKey, target)
    }

    /**
     * Cancels the slow animation and runs the bar from its current value to 10,000 in 500 ms, for
     * example from 4,200 to full. Navigation is scheduled at once instead of waiting for the
     * animation to end.
     */
    private fun animateProgressToEnd() {
        val startProgress = binding.progressBar.progress
        progressAnimator?.cancel()

        progressAnimator = ValueAnimator.ofInt(startProgress, 10_000)
        progressAnimator?.addUpdateListener { animator ->
            updateLoadingProgress(animator)
        }
        progressAnimator?.duration = 500L
        progressAnimator?.start()

        navigateToNextScreen()
    }

    private fun updateLoadingProgress(animator: ValueAnimator) {
        binding.progressBar.setProgress(animator.animatedValue as Int)
    }

    private fun onInterstitialReady() {
        SplashInterstitialGate.onLoaded(this)
        animateProgressToEnd()
    }

    /**
     * Checks run in order: subscribers go straight to MainActivity, then onboarding if it is due,
     * then the paywall when both subscription flags are on (wrapped so MainActivity follows it),
     * and otherwise MainActivity.
     */
    private fun navigateToNextScreen() {
        val nextIntent = when {
            SubscriptionModule.isSubscribed() -> {
                Intent(this, MainActivity::class.java)
            }

            OnboardingScheduler.shouldShow(this) -> {
                Intent(this, OnboardingActivity::class.java)
            }

            isSubscriptionEnabled() &&
                isPaywallPreMainEnabled() -> {
                PaywallIntents.createNextActivityIntent(
                    context = this,
                    paywallActivityClass = SubscriptionActivity::class.java,
                    nextActivityClass = MainActivity::class.java
                )
            }

            else -> Intent(this, MainActivity::class.java)
        }

        // Posted one second later, after the 500 ms end-of-progress animation has had time to
        // finish.
        Handler(Looper.getMainLooper()).postDelayed({
            showSplashAdThenStart(nextIntent)
        }, 1_000L)
    }

    private fun trackRevenue(revenue: Double) {
        MyApplication.reportRevenue(revenue)
    }

    /**
     * A maximum of 10,000 gives fine steps. DecelerateInterpolator(3f) over 30 s moves fast at
     * first and then crawls, so the bar keeps moving until an ad load completes.
     */
    private fun startLoadingAnimation() {
        binding.progressBar.apply {
            setProgress(0)
            setMax(10_000)
        }
        progressAnimator = ValueAnimator.ofInt(0, 10_000).apply {
            duration = 30_000
            interpolator = DecelerateInterpolator(3f)
            addUpdateListener { updateLoadingProgress(it) }
            start()
        }
    }

    private fun onAppOpenReady() {
        animateProgressToEnd()
    }

    override fun onProceed() {
        // Only the interstitial path reports the load to SplashInterstitialGate (see
        // onInterstitialReady). The app-open path only finishes the progress bar.
        interstitialAd = if (SplashInterstitialGate.isEnabled(this)) {
            MainAds.getOrCreateInterstitial(this).also { it.addCompletionListener { onInterstitialReady() } }
        } else {
            AppOpenAdBuilder("admost_start_appopen_enabled", "applovin_appopen_id")
                .onRevenue { revenue -> trackRevenue(revenue) }
                .load(this)
                .addCompletionListener { onAppOpenReady() }
        }
        // Same gate check as above: when it is on, the placement becomes "splash_inters_once" and
        // the show flag becomes "splash_inters_enabled".
        if (SplashInterstitialGate.isEnabled(this)) {
            splashAdPlacement += "_once"
            enabledFlagKey = "splash_inters_enabled"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFirstBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Glide.with(this)
            .load(R.drawable.icon)
            .into(binding.logoImage)

        startLoadingAnimation()
    }
}
