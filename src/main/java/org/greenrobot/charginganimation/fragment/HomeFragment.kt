/*
 * Shows the list of animations from HomeViewModel and opens the animation screen for a tapped
 * item. The view binding is held only from onViewCreated to onDestroyView, and the binding getter
 * throws outside that window. The progress flow toggles the progress bar. The animations flow
 * either fills the RecyclerView or shows an error toast. A tap goes through the host activity's
 * showInters before navigating, with the animation passed in a bundle under the key "animation".
 */
package org.greenrobot.charginganimation.fragment

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import navigation.safeNavigate
import org.greenrobot.charginganimation.ChargingAnimationActivity
import org.greenrobot.charginganimation.R
import org.greenrobot.charginganimation.adapter.AnimationAdapter
import org.greenrobot.charginganimation.databinding.MnCaFragmentHomeBinding
import org.greenrobot.charginganimation.model.Animation
import x7.observe

class HomeFragment : Fragment(R.layout.mn_ca_fragment_home) {
    private val viewModel by viewModels<HomeViewModel>()

    private var _binding: MnCaFragmentHomeBinding? = null

    private val binding: MnCaFragmentHomeBinding
        get() = _binding!!

    /**
     * The cast throws if the fragment is hosted by any other activity. Navigation happens only
     * when showInters invokes the callback.
     */
    private fun onAnimationClick(animation: Animation) {
        (activity as ChargingAnimationActivity).showInters {
            findNavController().safeNavigate(
                currentDestinationId = R.id.homeFragment,
                actionId = R.id.action_homeFragment_to_animationFragment,
                args = bundleOf("animation" to animation)
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here releases the destroyed view hierarchy while the fragment
        // itself lives on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding = MnCaFragmentHomeBinding.bind(view)

        observe(viewModel.loadProgressStatus) { isShow ->
            binding.progressBar.isVisible = isShow
        }

        observe(viewModel.animations) { result ->
            if (result.isSuccess) {
                val animations: List<Animation> = result.getOrDefault(emptyList())
                // Each successful emission creates a new adapter that replaces the previous list.
                binding.rvAnimations.adapter = AnimationAdapter(animations, ::onAnimationClick)
                binding.rvAnimations.setHasFixedSize(true)
            } else {
                // The failure's cause is not shown; the user sees only a generic message.
                Toast.makeText(context, R.string.mn_ca_msg_unknown_error, Toast.LENGTH_LONG).show()
            }
        }
    }
}
