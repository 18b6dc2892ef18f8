/*
 * Runs one QR scan through the quickie ScanQRCode contract and acts on its answer. onResume starts
 * the scanner, and the answer arrives in showSnackBar, which marks the scan as answered. On
 * success it saves the raw value to the BarcodeViewModel shared across the activity and moves on
 * to the result screen. On any other outcome it posts a message to that view model and goes back.
 * The binding is only valid between onCreateView and onDestroyView.
 */
package org.greenrobot.barcodereader

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.ads2.AdUtils
import barcode.BarcodeViewModel
import barcode.R
import org.greenrobot.barcodereader.databinding.BarcodeCameraBinding
import io.github.g00fy2.quickie.QRResult
import io.github.g00fy2.quickie.ScanQRCode
import navigation.safeNavigate

class BarcodeCameraFragment : Fragment() {
    private var _binding: BarcodeCameraBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView has cleared _binding.
     */
    private val binding get() = _binding!!
    private val viewModel: BarcodeViewModel by activityViewModels()

    /**
     * Registered as a field initializer because the activity-result API requires registration
     * before the fragment starts. The scanner's answer is delivered to showSnackBar.
     */
    private val scanLauncher = registerForActivityResult(ScanQRCode(), ::showSnackBar)

    /** Set once the scanner has answered: this screen is then left, not scanned again. */
    private var scanAnswered = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BarcodeCameraBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Launches the scanner on every resume until it answers. Each outcome handler navigates off
        // this screen, except the early return when the fragment is unusable.
        if (!scanAnswered) scanLauncher.launch(null)
    }

    private fun showSnackBar(result: QRResult) {
        scanAnswered = true
        val isSuccess = result is QRResult.QRSuccess
        // Builds a text for each of the four outcomes. An error reads like "SomeException: its
        // message", and a success yields the raw value, which may be null.
        val message = when (result) {
            is QRResult.QRSuccess -> result.content.rawValue
            is QRResult.QRError -> "${result.exception.javaClass.simpleName}: ${result.exception.localizedMessage}"
            QRResult.QRUserCanceled -> "User canceled"
            QRResult.QRMissingPermission -> "Missing permission"
        }

        if (isSuccess) {
            if (AdUtils.isFragmentUnusable(this@BarcodeCameraFragment)) {
                return
            }
            // isSuccess has already limited this branch to QRSuccess, so the cast matches the
            // check above.
            val rawValue = (result as QRResult.QRSuccess).content.rawValue
            // A null raw value skips the save but still moves on to the result screen.
            if (rawValue != null) {
                viewModel.saveResult(rawValue)
            }
            findNavController().safeNavigate(R.id.navBarcodeCameraFragment, R.id.action_navBarcodeCameraFragment_to_navBarcodeCameraResultFragment)
        } else {
            if (message != null) {
                viewModel.showMessage(message)
            }
            // Cancel, error and missing permission all leave this screen by going back one
            // destination.
            findNavController().navigateUp()
        }
    }
}
