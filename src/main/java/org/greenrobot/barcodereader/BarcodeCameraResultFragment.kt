/*
 * Shows the scanned text held in the activity-wide BarcodeViewModel and lets the user copy it or
 * open it as a link. onViewCreated calls showResult, which fills in the text, wires both buttons
 * and reveals the action row after a short delay. With no stored result, it posts a not-found
 * message to the view model and navigates back. The binding exists only between onCreateView and
 * onDestroyView.
 */
package org.greenrobot.barcodereader

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import barcode.BarcodeViewModel
import barcode.R
import org.greenrobot.barcodereader.databinding.BarcodeCameraResultBinding

class BarcodeCameraResultFragment : Fragment() {
    private var _binding: BarcodeCameraResultBinding? = null
    /**
     * Throws outside the view's lifetime, which is why the delayed callback below reads _binding
     * instead.
     */
    private val binding get() = _binding!!
    private val viewModel: BarcodeViewModel by activityViewModels()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BarcodeCameraResultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showResult()
    }

    private fun showResult() {
        // Read once. Both click handlers capture this same non-null string, so they copy or open
        // what was shown even if the view model changes later.
        val result = viewModel.scanResult
        if (result != null) {
            binding.tvResult.text = result
            binding.btnCopy.setOnClickListener {
                copyToClipboard(result)
            }
            binding.btnOpen.setOnClickListener {
                openUrl(result)
            }
            // The view may already be destroyed when the delay elapses
            Handler(Looper.getMainLooper()).postDelayed({
                _binding?.layoutActions?.visibility = View.VISIBLE
            }, 400L)
        } else {
            // The not-found text goes through the shared view model, so it is still shown after
            // this fragment is popped.
            val message = getString(R.string.mn_barcode_qr_not_found)
            viewModel.showMessage(message)
            findNavController().navigateUp()
        }
    }


    private fun copyToClipboard(content: String) {
        try {
            val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // "Copied" is only the clip's label; the clipboard receives the full result text as
            // plain text.
            val clip = ClipData.newPlainText("Copied", content)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(requireContext(), R.string.mn_br_text_copied_to_clipboard, Toast.LENGTH_SHORT).show()
        } catch (_: ActivityNotFoundException) {
        }
    }

    private fun openUrl(content: String) {
        try {
            // Any scanned text is parsed as a URI. Whether it opens depends on an installed app
            // handling ACTION_VIEW for it, for example a browser for an http link.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(content))
            startActivity(intent)
        } catch (_: ActivityNotFoundException) {
            // When no app can handle the URI, the user gets a short toast instead of a crash.
            Toast.makeText(requireContext(), R.string.mn_br_url_cannot_be_opened, Toast.LENGTH_SHORT).show()
        }
    }
}
