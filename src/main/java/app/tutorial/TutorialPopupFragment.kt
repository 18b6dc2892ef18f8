/*
 * Shows the tutorial as a full-screen, non-cancellable dialog with a paged walkthrough, and hands
 * the tutorial type back to the host through onStartClicked. setupPopup loads the data, wires the
 * pager and buttons, and requests an interstitial. Reaching page 1 starts a countdown that keeps
 * Start disabled until 15 s pass or the interstitial completes. Start shows a loaded interstitial
 * first, then dismisses and calls back. The countdown code reaches views only through the nullable
 * _binding.
 */
package app.tutorial

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.DialogFragment
import androidx.viewpager2.widget.ViewPager2
import app.ads2.InterstitialLoader
import app.ads2.RemoteConfigHelper
import app.binding.TutorialPopupDialogBinding
import app.tracking.TutorialTracker
import ui.bind
import com.pj.remotecontrol.mouseapp.MainAds

class TutorialPopupFragment : DialogFragment() {

    companion object {
        /**
         * Returns null, so no popup is shown, when there is no context or the remote flag
         * home_module_popup_enabled is off.
         */
        fun newInstance(
            context: Context?,
            onStartClicked: (tutorialType: TutorialType) -> Unit
        ): TutorialPopupFragment? {
            context ?: return null
            if (!RemoteConfigHelper.getBoolean(context, "home_module_popup_enabled")) {
                return null
            }
            return TutorialPopupFragment().apply {
                this.onStartClicked = onStartClicked
            }
        }
    }

    private var _binding: TutorialPopupDialogBinding? = null
    private val binding get() = _binding!!

    private lateinit var pagerAdapter: TutorialPagerAdapter

    private var progressAnimator: ValueAnimator? = null
    /**
     * The interstitial's completion listener sets this, and the countdown checks it on every tick
     * to end the wait early.
     */
    private var dismissAllowed = false

    private var interstitialAd: InterstitialLoader.InterstitialHandle? = null

    private var countdownTimer: CountDownTimer? = null

    /** Lost when the popup is recreated: the host then sets it again. */
    internal var onStartClicked: ((tutorialType: TutorialType) -> Unit)? = null

    /**
     * Stretches the dialog window to full screen and lets it draw past the usual screen limits.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupPopup()
    }

    private fun setupPopup() {
        val tutorialViewData = TutorialProvider.instance.getTutorial(context)
        // No tutorial available
        if (tutorialViewData == null) {
            dismiss()
            return
        }
        // Skip popup if tutorial is empty
        if (tutorialViewData.tutorialList.isEmpty()) {
            dismiss()
            onStartClicked?.invoke(tutorialViewData.tutorialPopupType)
            return
        }
        TutorialTracker.trackPopupShown(context)
        // Pager
        pagerAdapter = TutorialPagerAdapter(
            fragment = this@TutorialPopupFragment,
            dataList = tutorialViewData.tutorialList
        )
        binding.contentPager.apply {
            // The pager does not restore its own state.
            isSaveEnabled = false
            adapter = pagerAdapter
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Page 0 shows Next, and page 1 shows Start and close and starts the countdown;
                // any other position hides all three.
                override fun onPageSelected(position: Int) {
                    binding.nextText.visibility =
                        if (position == 0) View.VISIBLE else View.INVISIBLE
                    binding.startText.visibility =
                        if (position == 1) View.VISIBLE else View.INVISIBLE
                    binding.closeImage.visibility =
                        if (position == 1) View.VISIBLE else View.INVISIBLE
                    if (position == 1) {
                        startCountdown()
                    }
                }
            })
        }
        binding.pageIndicator.attachTo(binding.contentPager)
        // Buttons
        binding.nextText.bind {
            binding.contentPager.setCurrentItem(binding.contentPager.currentItem + 1)
        }
        binding.startText.bind {
            runAfterInterstitial {
                dismiss()
                onStartClicked?.invoke(tutorialViewData.tutorialPopupType)
            }
        }
        binding.closeImage.bind {
            dismiss()
        }
        // Without an activity, no interstitial is requested and dismissAllowed stays false, so the
        // countdown runs its full 15 s.
        activity?.let {
            interstitialAd = MainAds.getOrCreateInterstitial(it)
                .addCompletionListener {
                    dismissAllowed = true
                }
        }
        // Dialog properties
        dialog?.apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Back presses and outside touches do not close the popup; only Start, close or
            // setup's early exits do.
            setCancelable(false)
        }
    }

    /**
     * The bar fills from 0 to 1000 over 15000 ms with a strong deceleration: halfway, at 7.5 s, it
     * already shows about 984.
     */
    private fun startCountdown() {
        // A countdown from an earlier visit to page 1 stops here.
        countdownTimer?.cancel()
        progressAnimator?.cancel()
        _binding?.startText?.isEnabled = false
        _binding?.startProgressBar?.apply {
            visibility = View.VISIBLE
            progress = 0
            max = 1000
        }
        progressAnimator = ValueAnimator.ofInt(0, 1000).apply {
            duration = 15000
            interpolator = DecelerateInterpolator(3F)
            addUpdateListener { animation ->
                _binding?.startProgressBar?.progress = animation.animatedValue as Int
            }
        }.apply {
            start()
        }
        // Ticks every second for 15 s. If the interstitial completes first, the next tick stops
        // the timer, so Start unlocks about a second later plus the finishing animation.
        countdownTimer = object : CountDownTimer(15000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if (dismissAllowed) {
                    cancel()
                    restartProgress()
                }
            }

            override fun onFinish() {
                restartProgress()
            }
        }.start()
    }

    /**
     * Animates the bar from wherever it stopped to 1000 in 500 ms and enables Start at 700 ms, 200
     * ms after the bar is full.
     */
    private fun restartProgress() {
        val startProgress = _binding?.startProgressBar?.progress ?: 0
        progressAnimator?.cancel()
        progressAnimator = ValueAnimator.ofInt(startProgress, 1000).apply {
            addUpdateListener { animation ->
                _binding?.startProgressBar?.progress = animation.animatedValue as Int
            }
        }.apply {
            duration = 500
            start()
        }
        // Cancelling the view does not cancel this posted callback, but showStartButton goes
        // through _binding, so it does nothing once the view is gone.
        Handler(Looper.getMainLooper()).postDelayed({
            showStartButton()
        }, 700)
    }

    private fun showStartButton() {
        _binding?.startText?.isEnabled = true
        _binding?.startProgressBar?.visibility = View.INVISIBLE
    }

    /**
     * Runs function once the interstitial's show call finishes if an ad was loaded, and at once
     * otherwise. With no activity attached, function does not run.
     */
    private fun runAfterInterstitial(function: () -> Unit) {
        activity?.let {
            if (interstitialAd?.wasLoaded() == true) {
                interstitialAd?.showNow("tutorial_popup_inters", it) {
                    function()
                }
            } else {
                function()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = TutorialPopupDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Cancelling the timer and animator stops their callbacks from running after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        countdownTimer?.cancel()
        progressAnimator?.cancel()
        _binding = null
    }
}
