/*
 * Shows one onboarding page, with an image, a title and a description, taken from an
 * OnboardingViewData. newInstance puts the data into the fragment arguments, onCreate reads it
 * back, and onCreateView inflates the binding and fills the views. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.pj.remotecontrol.mouseapp.onboarding

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.OnboardingBinding

class OnboardingPageFragment : Fragment() {
    private var viewData: OnboardingViewData? = null

    private var binding: OnboardingBinding? = null


    /**
     * Throws if called while binding is null, which is outside the view lifecycle.
     */
    private fun getBinding(): OnboardingBinding {
        return binding!!
    }


    private fun bindData() {
        // With no view data, the views keep whatever the layout defines.
        viewData?.let {
            getBinding().apply {
                titleText.text = it.title
                descriptionText.text = it.description
                tutorialImage.setImageResource(it.imageResId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewData = arguments?.let {
            // API 33 and later use the typed getParcelable. Older versions use the untyped call
            // with a safe cast, which yields null if the stored value is not OnboardingViewData.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(
                    PARAM_VIEW_DATA,
                    OnboardingViewData::class.java
                )
            } else {
                it.getParcelable<Parcelable>(PARAM_VIEW_DATA) as? OnboardingViewData
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = OnboardingBinding.inflate(inflater, container, false)

        bindData()

        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference stops the fragment from holding the destroyed view hierarchy.
        binding = null
    }

    companion object {
        private const val PARAM_VIEW_DATA = "param_view_data"

        /**
         * The data travels in arguments, which the fragment framework keeps when it recreates the
         * fragment.
         */
        fun newInstance(tutorialViewData: OnboardingViewData): OnboardingPageFragment {
            val fragment = OnboardingPageFragment()
            val args = Bundle().apply {
                putParcelable(PARAM_VIEW_DATA, tutorialViewData)
            }
            fragment.arguments = args

            return fragment
        }
    }

}
