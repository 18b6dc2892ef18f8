/*
 * Previews one charging animation taken from the fragment arguments and lets the user set or
 * remove it as the current animation. onViewCreated binds the view, observes the view model's
 * download result and progress flag, reads the Animation, then sets up the views and starts the
 * download. The button compares the provider's current video name with the animation URL's last
 * path segment. Setting needs overlay permission; without it a permission dialog is shown, and its
 * agreement callback reaches setAnimation through runWithAd. The binding is valid only between
 * onViewCreated and onDestroyView.
 */
package org.greenrobot.charginganimation.fragment

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import org.greenrobot.charginganimation.ChargingAnimationActivity
import org.greenrobot.charginganimation.R
import org.greenrobot.charginganimation.databinding.MnCaFragmentAnimationBinding
import org.greenrobot.charginganimation.model.Animation
import org.greenrobot.qwerty.common.canDrawOverlays
import org.greenrobot.qwerty.common.runWithAd
import r7.VideoPathProvider
import x7.click
import x7.observe

class AnimationFragment : Fragment(R.layout.mn_ca_fragment_animation), PermissionDialogFragment.UserAgreementListener {
    private var _binding: MnCaFragmentAnimationBinding? = null
    /**
     * Throws if read outside the view's lifetime, since onDestroyView clears the backing field.
     */
    private val binding get() = _binding!!

    private val viewModel by viewModels<AnimationViewModel>()

    /**
     * Kept so setAnimation, which onUserAgreed calls with no argument, knows which animation to
     * save.
     */
    private var animation: Animation? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = MnCaFragmentAnimationBinding.bind(view)
        observe(viewModel.videoFile) { result ->
            result.fold(
                onSuccess = { file ->
                    file?.let {
                        // A successful but null file is ignored, so the thumbnail keeps covering
                        // the empty video view.
                        binding.videoView.setVideoPath(it.absolutePath)
                    }
                },
                onFailure = {
                    Toast.makeText(
                        requireContext(),
                        R.string.mn_ca_download_error,
                        Toast.LENGTH_LONG
                    )
                        .show()
                },
            )
        }

        observe(viewModel.loadProgressStatus) {
            binding.progressBar.isVisible = it
        }

        binding.ivBack.click {
            findNavController().navigateUp()
        }
        arguments?.let { bundle ->
            val animation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(ARG_ANIMATION, Animation::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable(ARG_ANIMATION) as? Animation
            }
            if (animation != null) {
                this.animation = animation
                iniViews(animation)
                viewModel.downloadVideo(animation)
            }
        }
    }

    private fun checkOverlayPermissionAndRun(block: () -> Unit) = with(requireContext()) {
        if (canDrawOverlays()) {
            (activity as ChargingAnimationActivity).showInters(block)
        } else {
            PermissionDialogFragment().show(
                childFragmentManager,
                "permission_dialog"
            )
        }
    }

    private fun iniViews(animation: Animation) {
        Glide.with(requireContext())
            .load(animation.thumbnail)
            .into(binding.ivThumbnail)
        binding.videoView.setOnPreparedListener { mp ->
            // Scale the view so the video fills it without distorting its aspect ratio
            val videoRatio: Float = mp.videoWidth.toFloat() / mp.videoHeight
            val screenRatio: Float = binding.videoView.width.toFloat() / binding.videoView.height
            val scaleX = videoRatio / screenRatio
            if (scaleX >= 1f) {
                binding.videoView.scaleX = scaleX
            } else {
                binding.videoView.scaleY = 1f / scaleX
            }
            mp.start()
            mp.isLooping = true
            // Hidden only once playback starts, so it covers the view during download and
            // preparation.
            binding.ivThumbnail.isVisible = false
        }

        binding.button.setOnClickListener {
            // Toggles the animation. The label is recomputed after stop() so it reflects the
            // provider's new state.
            if (isCurrentAnimation(animation)) {
                VideoPathProvider.get(requireContext()).stop()
                updateButtonText(animation)
                (activity as ChargingAnimationActivity).stopChargeMonitorService()
            } else {
                checkOverlayPermissionAndRun {
                    setAnimation()
                }
            }
        }

        updateButtonText(animation)
    }

    /**
     * Matches by file name only, e.g. a URL ending in "/fire.mp4" matches a stored "fire.mp4".
     */
    private fun isCurrentAnimation(animation: Animation): Boolean =
        VideoPathProvider.get(requireContext()).current() ==
                Uri.parse(animation.url).lastPathSegment

    fun setAnimation() {
        // Does nothing if no animation was read from the arguments.
        animation?.let {
            VideoPathProvider.get(requireContext()).save(it)
            updateButtonText(it)
            (activity as ChargingAnimationActivity).startChargeMonitorService()
        }
    }

    private fun updateButtonText(animation: Animation) {
        val textResId = if (isCurrentAnimation(animation)) {
            R.string.mn_ca_remove_animation
        } else {
            R.string.mn_ca_set_animation
        }

        binding.button.setText(textResId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // Pauses only when playing, while onResume calls resume unconditionally.
        if (binding.videoView.isPlaying) {
            binding.videoView.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        binding.videoView.resume()
    }

    @SuppressLint("InlinedApi")
    override fun onUserAgreed() {
        runWithAd(onFinished = ::setAnimation)
    }

    companion object {
        /**
         * Key under which the caller must put the Animation parcelable.
         */
        const val ARG_ANIMATION = "animation"
    }
}
