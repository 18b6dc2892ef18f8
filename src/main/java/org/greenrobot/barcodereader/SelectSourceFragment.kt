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
import app.ads2.isFragmentUnusable
import app.res.R
import app.res.SelectSourceViewModel
import databinding.SelectSourceBinding
import extensions.clicks
import extensions.navigate

class SelectSourceFragment : Fragment() {

    private var _binding: SelectSourceBinding? = null
    private val viewModel by activityViewModels<SelectSourceViewModel>()

    private val binding: SelectSourceBinding
        get() = _binding!!

    private val galleryLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) {
        it?.navigateWithUri()
    }

    private fun Uri.navigateWithUri() {
        viewModel.selectedUri = this
        if (isFragmentUnusable()) return
        findNavController().navigate(R.id.navSelectSourceFragment, R.id.action_navSelectSourceFragment_to_navBarcodeReaderResultFragment)
    }

    private fun initClick() {
        binding.llSelectCamera.clicks {
            if (isFragmentUnusable()) return@clicks
            viewModel.selectedUri = null
            findNavController().navigate(R.id.navSelectSourceFragment, R.id.action_navSelectSourceFragment_to_navBarcodeCameraFragment)
        }

        binding.llSelectGallery.clicks {
            // show interstitial only when gallery is clicked
            (activity as BarcodeReaderMainActivity?)?.showInterstitial {
                if (isFragmentUnusable()) return@showInterstitial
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
