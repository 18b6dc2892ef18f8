/*
 * Runs the home menu, which opens features and can show a tutorial popup. Menu taps for remote
 * control, barcode reader, call screen themes and notes go through
 * MainActivity.showMainInterstitial, and the feature opens from its callback. Settings and
 * subscription open directly. The popup is shown with a 500 ms delay when the shared view model's
 * popupRequested emits true and the device is online. Its choices go to handlePopupAction, which
 * opens the same features without the interstitial. Opening remote control either way checks
 * Bluetooth and then goes to the connection screen or home, depending on the stored session.
 */
package com.pj.remotecontrol.mouseapp.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.ads2.AdUtils
import app.binding.MainMenuBinding
import app.callscreen.CallScreenThemesModule
import app.subs.PaywallIntents
import app.tutorial.TutorialPopupFragment
import app.tutorial.TutorialType
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.pj.remotecontrol.mouseapp.MainActivity
import com.pj.remotecontrol.mouseapp.R
import com.pj.remotecontrol.mouseapp.subscription.SubscriptionActivity
import com.pj.remotecontrol.mouseapp.MainViewModel
import connection.ConnectionStatus
import navigation.safeNavigate
import ui.bind
import org.greenrobot.barcodereader.BarcodeReaderModule
import subscription.SubscriptionModule
import subscription.isFragmentSubscriptionEnabled
import notes.NotesModule

class MainFragment : Fragment(R.layout.fragment_main) {

    /**
     * Set in onViewCreated and cleared in onDestroyView; null outside the view's lifetime.
     */
    private var binding: MainMenuBinding? = null
    /**
     * Either the instance the child fragment manager restored under "home_popup_dialog" or a fresh
     * one; created again for each view.
     */
    private var homePopup: TutorialPopupFragment? = null

    /**
     * Scoped to the activity, so this fragment shares the instance with others in the same
     * activity.
     */
    private val viewModel by activityViewModels<MainViewModel>()

    private fun requireBinding(): MainMenuBinding = binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = MainMenuBinding.bind(view)
        Firebase.analytics.logEvent("home_page_shown", null)

        observeViewModel()

        // Built again for each view, unless one was restored with the screen. Its selections go
        // through the same handler as the home buttons.
        homePopup = (childFragmentManager.findFragmentByTag("home_popup_dialog") as? TutorialPopupFragment)
            ?.also { it.onStartClicked = ::onPopupItemSelected }
            ?: TutorialPopupFragment.newInstance(
                context = context,
                onStartClicked = ::onPopupItemSelected
            )

        requireBinding().appSettingsButton.setOnClickListener(::onSettingsClick)
        requireBinding().remoteControlText.bind(::onRemoteControlClick)
        requireBinding().barcodeReaderText.bind(::onBarcodeClick)
        requireBinding().callScreenThemesText.bind(::onCallScreenThemesClick)
        requireBinding().notesText.bind(::onNotesClick)
        requireBinding().subscriptionButton.bind(::onSubscriptionClick)
    }

    private fun observeViewModel() {
        // Tied to the view lifecycle, so observation stops when the view is destroyed and starts
        // again with the next view.
        viewModel.popupRequested.observe(viewLifecycleOwner, ::onPopupRequested)
    }

    private fun onPopupRequested(show: Boolean) {
        // A false value is ignored; nothing here hides a popup that is already showing.
        if (show) showHomePopupDelayed()
    }

    /**
     * Unlike the menu buttons, these branches open features without the interstitial. Remote
     * control goes through logAndNavigate, which logs its own event.
     */
    private fun handlePopupAction(type: TutorialType) {
        when (type) {
            TutorialType.REMOTE_CONTROL -> {
                logAndNavigate("home_popup_remote_control_clicked")
            }

            TutorialType.QR_READER -> {
                Firebase.analytics.logEvent("home_popup_qr_reader_clicked", null)
                BarcodeReaderModule.startBarcodeReader(requireContext())
            }

            TutorialType.CALL_SCREEN -> {
                Firebase.analytics.logEvent("home_popup_call_screen_clicked", null)
                CallScreenThemesModule.launch(requireContext())
            }
        }
    }

    private fun onPopupItemSelected(type: TutorialType) {
        handlePopupAction(type)
    }

    private fun onSettingsClick(view: View) {
        val navController = findNavController()
        navController.safeNavigate(
            currentDestinationId = R.id.mainFragment,
            actionId = R.id.action_mainFragment_to_appSettingsFragment
        )
    }

    private fun onSubscriptionClick(view: View) {
        startActivity(
            PaywallIntents.createTagIntent(
                requireContext(),
                SubscriptionActivity::class.java,
                "home_top_button"
            )
        )
    }

    private fun onRemoteControlClick(view: View) {
        val activity = activity as? MainActivity
        // If the host is not MainActivity the cast gives null and the tap does nothing. Otherwise
        // the feature opens only when showMainInterstitial invokes the lambda.
        activity?.showMainInterstitial { openRemoteControl() }
    }

    private fun openRemoteControl() {
        logAndNavigate("menu_remote_control")
    }

    private fun onBarcodeClick(view: View) {
        val activity = activity as? MainActivity
        activity?.showMainInterstitial { openBarcodeReader() }
    }

    private fun openBarcodeReader() {
        Firebase.analytics.logEvent("menu_barcode_reader", null)
        BarcodeReaderModule.startBarcodeReader(requireContext())
    }

    private fun onCallScreenThemesClick(view: View) {
        val activity = activity as? MainActivity
        activity?.showMainInterstitial { openCallScreenThemes() }
    }

    private fun openCallScreenThemes() {
        Firebase.analytics.logEvent("menu_call_screen_themes", null)
        CallScreenThemesModule.launch(requireContext())
    }

    private fun onNotesClick(view: View) {
        val activity = activity as? MainActivity
        activity?.showMainInterstitial { openNotes() }
    }

    private fun openNotes() {
        Firebase.analytics.logEvent("menu_notes", null)
        NotesModule.open(requireActivity())
    }

    private fun logAndNavigate(eventName: String) {
        Firebase.analytics.logEvent(eventName, null)

        (activity as? MainActivity)?.ensureBluetoothEnabled()

        // Without a known session the user has to connect first
        val id = when (ConnectionStatus.currentSession(requireContext())) {
            null -> R.id.connectionFragment
            else -> R.id.nav_home
        }

        findNavController().navigate(id)
    }

    private fun showHomePopupDelayed() {
        // Offline means no popup is scheduled at all; the context may be null here.
        if (!ConnectionStatus.isOnline(context)) return

        val handler = Handler(Looper.getMainLooper())

        // The posted callback is not removed when the view is destroyed, so showHomePopup checks
        // the fragment's state again when it runs.
        handler.postDelayed(::showHomePopup, 500)
    }

    private fun showHomePopup() {
        // After the 500 ms delay the fragment may be detached, so each of these checks can end the
        // call.
        if (context == null) return
        if (AdUtils.isFragmentUnusable(this)) return
        // Showing a DialogFragment that is already added would throw, so a second request is
        // ignored while the popup is up.
        if (homePopup?.isAdded == true) return

        // The tag matches the lookup in onViewCreated, so a popup restored with the screen is
        // found and rewired.
        homePopup?.show(childFragmentManager, "home_popup_dialog")
    }

    override fun onResume() {
        super.onResume()

        // Checked on every resume, so returning from the paywall refreshes it. For example,
        // enabled and not subscribed shows the button, while a subscribed user gets GONE.
        requireBinding().subscriptionButton.visibility =
            if (isFragmentSubscriptionEnabled() && !SubscriptionModule.isSubscribed()) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view references; later binding access before the next onViewCreated would
        // throw.
        binding = null
    }
}
