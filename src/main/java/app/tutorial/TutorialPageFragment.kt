/*
 * Shows one tutorial page: an image loaded with Glide, and a title and subtitle from string
 * resources. newInstance stores the three resource ids in the arguments bundle, onCreate copies
 * them into fields, and onViewCreated binds them after onCreateView has inflated the layout.
 */
package app.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.TutorialPopupPagerBinding
import com.bumptech.glide.Glide

class TutorialPageFragment : Fragment() {

    companion object {
        private const val PARAM_IMAGE = "param_image"
        private const val PARAM_TITLE = "param_title"
        private const val PARAM_SUBTITLE = "param_subtitle"

        fun newInstance(
            imageRes: Int,
            titleRes: Int,
            subtitleRes: Int
        ): TutorialPageFragment {
            return TutorialPageFragment().apply {
                arguments = Bundle().apply {
                    putInt(PARAM_IMAGE, imageRes)
                    putInt(PARAM_TITLE, titleRes)
                    putInt(PARAM_SUBTITLE, subtitleRes)
                }
            }
        }
    }

    /**
     * Holds the inflated layout only between onCreateView and onDestroyView; binding throws if it
     * is read outside that window.
     */
    private var _binding: TutorialPopupPagerBinding? = null
    private val binding get() = _binding!!

    private var imageRes: Int = 0

    private var titleRes: Int = 0

    private var subtitleRes: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, all three ids stay 0.
        arguments?.let {
            imageRes = it.getInt(PARAM_IMAGE)
            titleRes = it.getInt(PARAM_TITLE)
            subtitleRes = it.getInt(PARAM_SUBTITLE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = TutorialPopupPagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so dropping the layout here keeps it from holding
        // stale views.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateViews()
    }

    private fun updateViews() {
        binding.photoImage.run {
            // Passing the fragment ties the image request to its lifecycle, so the load stops when
            // the page goes away.
            Glide.with(this@TutorialPageFragment)
                .load(imageRes)
                .centerCrop()
                .into(this)
        }
        binding.titleText.setText(titleRes)
        binding.subtitleText.setText(subtitleRes)
    }
}
