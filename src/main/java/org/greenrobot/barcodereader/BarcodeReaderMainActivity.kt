/*
 * Hosts the barcode reader's navigation graph and the screen around it. onCreate wires navigation
 * and back handling, subscribes to the view model's messages and renders the native ad. The
 * fragments reach this activity's BarcodeViewModel through activityViewModels, so messages they
 * post show up here as toasts. BarcodeReaderModule.requireInstance() supplies the interstitial,
 * native ad and styling parts.
 */
package org.greenrobot.barcodereader

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.NavController
import app.ads2.AdUtils
import app.ads2.BannerStyle
import barcode.BarcodeViewModel
import barcode.R
import org.greenrobot.barcodereader.databinding.BarcodeReaderMainBinding
import ui.ClickBinder

class BarcodeReaderMainActivity : AppCompatActivity() {
    private lateinit var binding: BarcodeReaderMainBinding
    private lateinit var navController: NavController
    private val viewModel: BarcodeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BarcodeReaderMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupNavigation()
        observeMessages()
        loadBannerAd()
    }

    private fun setupNavigation() {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_qr_reader) as NavHostFragment
        navController = navHostFragment.navController
        // Back goes up the navigation stack. It finishes the activity only when navigateUp reports
        // there is nothing to go up to, such as on the start destination.
        onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (!navController.navigateUp()) finish()
                }
            }
        )
        // The on-screen back icon goes through the dispatcher, so it follows the same rule as the
        // system back gesture.
        ClickBinder.bind(binding.ivMainBack) {
            onBackPressedDispatcher.onBackPressed()
        }

        // Captured by the listener below, so it keeps its value across changes. Starting from
        // false, the first change gives true only if the cooldown is over (visible), the second
        // gives false (gone), and the third checks the cooldown again. While the cooldown is not
        // over, the container stays gone.
        var bannerVisible = false
        // Alternates the native ad container's visibility on each destination change
        navController.addOnDestinationChangedListener { _, _, _ ->
            bannerVisible = bannerVisible.not() && AdUtils.isCooldownOver()
            binding.nativeContainer.visibility = if (bannerVisible.not()) View.GONE else View.VISIBLE
        }

    }

    private fun loadBannerAd() {
        BarcodeReaderModule.requireInstance().moduleInters.getManager(this)
        // Uses the module's options when they are set. Otherwise it builds a default style with
        // shadow and rounded corners, and the grey bottom color for both stroke and text.
        val textColor = BarcodeReaderModule.requireInstance().options
            ?: BannerStyle.Builder(this).enableShadow().enableRounded().setStrokeColorRes(R.color.mn_barcode_bottom_grey).setTextColorRes(R.color.mn_barcode_bottom_grey).build()
        BarcodeReaderModule.requireInstance().moduleNative.renderAd(this, binding.nativeContainer, textColor)
    }


    private fun observeMessages() {
        viewModel.messages.observe(this) { message ->
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }
    }

    fun showInterstitial(function: (() -> Unit)) {
        // Passes the caller's function to the module's interstitial show call under a fixed
        // placement name. When it runs is up to that call.
        BarcodeReaderModule.requireInstance().moduleInters.show("barcode_reader_inters", this) { function() }
    }
}
