/*
 * Hosts the app's navigation graph, mirrors the loading and toast state of a shared view model,
 * and shows a native ad in a bottom container. onCreate inflates the binding first and then runs
 * the three setup steps in a fixed order. The ad container's visibility is then driven by
 * navigation destination changes. showInterstitialAd lets callers defer their own work until the
 * interstitial's show callback runs.
 */
package org.greenrobot.notes.ui

import viewmodel.CreateNoteViewModel
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController

import app.ads2.AdUtils
import app.ads2.BannerStyle

import notesmodule.AppAds
import notesmodule.R

import org.greenrobot.notes.databinding.ActivityMainBinding

class MainActivity : AppCompatActivity() {

  private lateinit var binding: ActivityMainBinding
  private val viewModel:
      CreateNoteViewModel by viewModels()

  private lateinit var navController: NavController

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding = ActivityMainBinding.inflate(layoutInflater)
    setContentView(binding.root)

    // setupBannerAd adds a listener to navController, so it must run after setupNavController or
    // the lateinit access throws.
    setupNavController()
    observeViewModel()
    setupBannerAd()
  }

  private fun setupNavController() {
    // The cast throws if the navHostMain view is not a NavHostFragment.
    val host =
        supportFragmentManager
            .findFragmentById(
                R.id.navHostMain
            ) as NavHostFragment

    navController = host.findNavController()
  }

  private fun observeViewModel() {
    // Both observers are bound to this activity as lifecycle owner, so no manual removal is
    // needed.
    viewModel.loadingState.observe(this) { visible ->
      setLoadingVisible(visible)
    }

    viewModel.toastMessage.observe(this) { message ->
      showToast(message)
    }
  }

  private fun setLoadingVisible(visible: Boolean) {
    // INVISIBLE keeps the loading view's space in the layout, so hiding it does not shift other
    // views.
    binding.loadingView.visibility =
        if (visible) View.VISIBLE else View.INVISIBLE
  }

  private fun showToast(message: String) {
    Toast.makeText(
        this,
        message,
        Toast.LENGTH_SHORT
    ).show()
  }

  private fun setupBannerAd() {
    val ads =
        AppAds.adsProvider()
    ads.interstitialAds()
        .getManager(this)
    val style = BannerStyle.Builder(
      this
    ).enableRounded()
        .enableShadow()
        .setStrokeColorRes(
            R.color.mn_nts_color_native_border
        )
        .setTextColorRes(
            R.color.mn_nts_color_secondary_dark
        )
        .build()

    val nativeAdManager = AppAds.adsProvider().nativeAds()
    nativeAdManager.renderAd(
      this,
      binding.bottomContainer,
      style
    )

    // The banner is shown at most on every other destination change, and only when ads are enabled
    var bannerVisible = false
    // Example with ads enabled: the first change sets true (shown), the second false (gone), the
    // third true again; with ads disabled it always stays false.
    navController.addOnDestinationChangedListener { _, _, _ ->
      bannerVisible = !bannerVisible && !AdUtils.areAdsDisabled()
      binding.bottomContainer.visibility =
          if (!bannerVisible) View.GONE else View.VISIBLE
    }
  }

  /**
   * Follow-up work goes in onDone, which runs from the callback passed to show for the
   * "notes_inters" placement.
   */
  fun showInterstitialAd(onDone: () -> Unit) {
    val ads = AppAds.adsProvider()
    ads.interstitialAds()
        .show("notes_inters", this) {
          onDone()
        }
  }


}
