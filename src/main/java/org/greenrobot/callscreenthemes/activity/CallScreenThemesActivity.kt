/*
 * Hosts the call screen themes navigation graph with a native ad banner at the bottom, and routes
 * back presses. onCreate inflates the layout, registers the back handler, warms the interstitial
 * manager, then renders the banner and wires the NavController. Back first pops the nav stack; at
 * the start destination it toggles the module's optional dialog or finishes. Every ad object comes
 * from CallScreenThemesModule, which must be configured beforehand.
 */
package org.greenrobot.callscreenthemes.activity

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.ads2.BannerStyle
import app.ads2.AdUtils
import app.callscreen.CallScreenThemesModule
import app.callscreen.R
import base.BaseActivity
import ui.binding.CallScreenThemesBinding

class CallScreenThemesActivity : BaseActivity() {
    private lateinit var binding: CallScreenThemesBinding
    private lateinit var navController: NavController

    private fun setupBannerAndNavigation() {
        val options = BannerStyle
            .Builder(this)
            .enableRounded()
            .enableShadow()
            .setStrokeColorRes(R.color.mn_cst_native_border)
            .build()
        CallScreenThemesModule.requireInstance().nativeModule.renderAd(this, binding.bottomBanner, options)
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment
        navController = host.navController
        // Captured by the listener. At the first destination it becomes true if the cooldown is
        // over; at the next it becomes false regardless, so two consecutive destinations never
        // both show the banner.
        var showBanner = false
        navController.addOnDestinationChangedListener { _, _, _ ->
            // the banner is shown at most on every other destination change
            showBanner = !showBanner && AdUtils.isCooldownOver()
            binding.bottomBanner.visibility = if (showBanner) View.VISIBLE else View.GONE
        }
    }

    private fun registerBackPressHandler() {
        this.onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!navController.navigateUp()) {
                    val dialog = CallScreenThemesModule.requireInstance().hostFragment
                    if (dialog != null) {
                        // A dialog that is already added is dismissed rather than shown twice, so
                        // successive back presses alternate between showing and closing it.
                        if (dialog.isAdded) {
                            dialog.dismiss()
                        } else {
                            dialog.show(supportFragmentManager, "popup_dialog")
                        }
                    } else {
                        finish()
                    }
                }
            }
        })
    }

    fun showInterstitial(cb: () -> Unit) {
        // cb goes to the interstitial controller under a fixed placement key; when it runs is
        // decided by that controller.
        CallScreenThemesModule.requireInstance().interstitials.show("call_screen_themes_inters", this, cb)
    }

    private fun setupAds() {
        CallScreenThemesModule.requireInstance().interstitials.getManager(this)
        setupBannerAndNavigation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CallScreenThemesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        registerBackPressHandler()
        setupAds()
    }
}
