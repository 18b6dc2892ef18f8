/*
 * Lets the user pick the camera or a gallery image as the barcode source, then navigates onward.
 * The choice is passed through the activity-scoped BarcodeViewModel: selectedUri is cleared before
 * the camera route and before the picker opens, and set to the picked image's Uri before the
 * result route. A gallery pick first goes through the host activity's interstitial, then the photo
 * picker, whose callback stores the Uri and navigates.
 */
package org.greenrobot.barcodereader

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.ads2.AdUtils
import app.res.R
import barcode.BarcodeViewModel
import org.greenrobot.barcodereader.databinding.SelectSourceBinding
import navigation.safeNavigate
import ui.bind

class SelectSourceFragment : Fragment() {

    private var _binding: SelectSourceBinding? = null
    private val viewModel by activityViewModels<BarcodeViewModel>()

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * NullPointerException.
     */
    private val binding: SelectSourceBinding
        get() = _binding!!

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * fragment reaches the created state. A cancelled pick delivers null and does nothing.
     */
    private val galleryLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) {
        it?.navigateWithUri()
    }

    private fun Uri.navigateWithUri() {
        viewModel.selectedUri = this
        // The Uri is stored even when the fragment can no longer navigate.
        if (AdUtils.isFragmentUnusable(this@SelectSourceFragment)) return
        findNavController().safeNavigate(R.id.navSelectSourceFragment, R.id.action_navSelectSourceFragment_to_navBarcodeReaderResultFragment)
    }

    private fun initClick() {
        binding.llSelectCamera.bind {
            if (AdUtils.isFragmentUnusable(this@SelectSourceFragment)) return@bind
            viewModel.selectedUri = null
            findNavController().safeNavigate(R.id.navSelectSourceFragment, R.id.action_navSelectSourceFragment_to_navBarcodeCameraFragment)
        }

        binding.llSelectGallery.bind {
            // show interstitial only when gallery is clicked
            (activity as BarcodeReaderMainActivity?)?.showInterstitial {
                // The ad callback can run after the fragment has been detached, so usability is
                // checked again before launching the picker.
                if (AdUtils.isFragmentUnusable(this@SelectSourceFragment)) return@showInterstitial
                viewModel.selectedUri = null
                galleryLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = SelectSourceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initClick()
    }
}
