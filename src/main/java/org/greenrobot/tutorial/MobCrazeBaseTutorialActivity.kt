/*
 * Abstract tutorial screen that builds its layout on top of BaseTutorialActivity from a
 * TutorialConfig supplied by the subclass. onCreate runs the setup steps in a fixed order:
 * background, previous/next bar, then next-button bar. It finishes with defaultUIState, which
 * needs both bar layouts to be assigned already. The config is fetched once, on first use, and
 * shared by every setup step and page callback. Interstitial loading progress is toggled on both
 * progress bars together, and two getters expose the button views to subclasses.
 */
package org.greenrobot.tutorial

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import org.greenrobot.account_mobcraze.R

abstract class MobCrazeBaseTutorialActivity : BaseTutorialActivity() {

    /**
     * Resolved on first access, so getTutorialConfig is called only once and must be able to
     * answer by the time onCreate runs.
     */
    private val config: TutorialConfig by lazy {
        getTutorialConfig()
    }

    private lateinit var btnNextProgress: ProgressBar
    private lateinit var btnNext: TextView

    private lateinit var prevNextLayout: FrameLayout
    private lateinit var nextButtonLayout: FrameLayout


    private lateinit var nextButton: TextView
    private lateinit var nextButtonProgress: ProgressBar



    protected open fun configureNextButton(nextButton: View, nextButtonProgress: View) {}

    override fun onViewPagerPageSelected(position: Int) {
        val tutorialConfig = config
        TODO()
    }

    protected fun getNextButton(): TextView {
        return nextButton
    }

    protected fun getBtnNext(): TextView {
        return btnNext
    }

    /**
     * Both bars get the same visibility, so whichever bar is currently shown reflects the loading
     * state.
     */
    override fun showIntersLoadingProgress(show: Boolean) {
        nextButtonProgress.visibility = if (show) View.VISIBLE else View.GONE
        btnNextProgress.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupBackground()
        setupPrevNextLayout()
        setupNextButtonLayout()
        defaultUIState()
    }

    final override fun postViewPagerPageSelected(position: Int) {
        super.postViewPagerPageSelected(position)
        if (isLastPage()) {
            val lastPageButton = getNextButton()
            val tutorialConfig = config
            TODO()
        }
    }

    abstract fun getTutorialConfig(): TutorialConfig

    private fun setupBackground() {
        val root = findViewById<View>(R.id.tut_root_layout)
        val tutorialConfig = config
        TODO()
    }

    private fun setupPrevNextLayout() {
        val inflater = layoutInflater
        val tutorialConfig = config
        TODO()
    }

    private fun setupNextButtonLayout() {
        val inflater = layoutInflater
        val tutorialConfig = config
        TODO()
    }

    /**
     * Reading the lateinit layouts here throws UninitializedPropertyAccessException unless the
     * setup steps called before it have assigned them.
     */
    private fun defaultUIState() {
        hideNativeAd()
        nextButtonLayout.visibility = View.VISIBLE
        prevNextLayout.visibility = View.GONE
    }
}
