/*
 * Builds the settings screen, where each button starts one action: analytics logging followed by a
 * rating prompt or share sheet, the privacy policy, navigating back, or opening a subscription
 * screen. onCreateView inflates the binding first and only then calls initListeners, because every
 * listener is attached through that binding. Most listeners are set once per created view.
 * onResume recomputes the subscription button's visibility every time the screen comes back, so it
 * follows subscription state changed elsewhere.
 */
package com.pj.remotecontrol.mouseapp.fragment

import app.ads2.AdUtils
import app.ads2.ConsentManager
import app.ads2.ShareUtils
import analytics.Analytics
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.pj.remotecontrol.mouseapp.R
import com.pj.remotecontrol.mouseapp.subscription.SubscriptionActivity
import com.pj.remotecontrol.mouseapp.subscription.SubscriptionControlActivity
import core.AppContext
import com.pj.remotecontrol.mouseapp.databinding.FragmentAppSettingsBinding
import org.greenrobot.rate.RatePrompt
import org.greenrobot.staticnotification.NotificationSwitch
import app.subs.PaywallIntents
import policy.PrivacyPolicy
import subscription.SubscriptionModule
import subscription.isFragmentSubscriptionEnabled
import ui.bind

class AppSettingsFragment : Fragment() {
    /**
     * Assigned in onCreateView and never cleared; reading it before inflation throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentAppSettingsBinding

    private fun initListeners() {
        NotificationSwitch.bind(binding.scSettingsNotification)
        binding.btnSettingsRate.setOnClickListener(::onRateClick)
        binding.btnSettingsShare.setOnClickListener(::onShareClick)
        ConsentManager.bindConsentView(requireActivity(), binding.btnSettingsAdConsent)
        binding.ivBack.setOnClickListener(::onBackClick)
        binding.btnLicenseInfo.setOnClickListener(::onPolicyClick)
        binding.btnSettingsSubscription.setOnClickListener(::onSubscriptionClick)
        // The premium shortcut appears only when AdUtils reports the build as debuggable;
        // otherwise it is GONE, so it cannot be tapped.
        if (AdUtils.isDebuggable(requireContext())) {
            binding.btnPremiumInDebug.visibility = View.VISIBLE
            binding.btnPremiumInDebug.bind(::onPremiumDebugClick)
        } else {
            binding.btnPremiumInDebug.visibility = View.GONE
        }
    }

    private fun onRateClick(v: View) {
        // The event is logged before the prompt is shown, so it counts taps rather than completed
        // ratings.
        Analytics.getInstance(AppContext.context).logEvent("rate_app", null)
        RatePrompt.from(requireActivity(), ::onRateResult)
            .show(true)
    }

    // The rating result is not used.
    private fun onRateResult(rated: Boolean, sentToStore: Boolean, stars: Int) {

    }

    private fun onShareClick(v: View) {
        Analytics.getInstance(AppContext.context).logEvent("share_app", null)
        ShareUtils.shareApp(requireContext())
    }

    private fun onBackClick(v: View) {
        findNavController().navigateUp()
    }

    private fun onPolicyClick(v: View) {
        PrivacyPolicy.open(requireContext())
    }

    private fun onSubscriptionClick(v: View) {
        // Subscription state picks the destination: subscribers go to the control screen, everyone
        // else gets a paywall intent tagged "settings".
        val intent = if (SubscriptionModule.isSubscribed()) {
            Intent(requireContext(), SubscriptionControlActivity::class.java)
        } else {
            PaywallIntents.createTagIntent(requireContext(), SubscriptionActivity::class.java, "settings")
        }
        startActivity(intent)
    }

    private fun onPremiumDebugClick(view: View) {
        // Passes the premium access-level string resource as a pending tag to SubscriptionModule.
        SubscriptionModule.addPendingTag(requireContext(), R.string.adapty_access_level_premium)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentAppSettingsBinding.inflate(inflater, container, false)
        initListeners()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Shown when either the fragment subscription flag is on or the user is already
        // subscribed, so subscribers can still reach the control screen when the flag is off.
        binding.btnSettingsSubscription.visibility =
            if (isFragmentSubscriptionEnabled() || SubscriptionModule.isSubscribed())
                View.VISIBLE
            else
                View.GONE
    }
}
