/*
 * Shows a bottom sheet with a text field and a close button. When the parent fragment implements
 * View.OnKeyListener, it receives the field's key events, so the parent handles what is typed.
 */
package dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pj.remotecontrol.mouseapp.R
import com.pj.remotecontrol.mouseapp.databinding.FragmentTextInputBinding

class TextInputDialog : BottomSheetDialogFragment() {
    private var _binding: FragmentTextInputBinding? = null
    /**
     * Valid only from onCreateView until onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    override fun getTheme() = R.style.ThemeOverlay_App_BottomSheetDialog
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentTextInputBinding.inflate(inflater, container, false)

        binding.btnClose.setOnClickListener { dismiss() }

        (parentFragment as? View.OnKeyListener)?.let {
            // The listener is attached only when the parent fragment implements it; otherwise keys
            // go nowhere special.
            binding.txtInput.setOnKeyListener(it)
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment holds no views after they are destroyed.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // Focus is requested on each start so the field is ready for typing as soon as the sheet
        // is shown.
        binding.txtInput.requestFocus()
    }
}
