package org.greenrobot.charginganimation.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import org.greenrobot.charginganimation.R
import org.greenrobot.charginganimation.databinding.MnCaFragmentPermissionDialogBinding

/**
 * Shows a full-width dialog with a transparent background that the user leaves either through the
 * close icon or by accepting. Accepting notifies the parent fragment if it implements
 * UserAgreementListener. The binding exists only between onViewCreated and onDestroyView.
 */
class PermissionDialogFragment : DialogFragment(R.layout.mn_ca_fragment_permission_dialog) {

    private var _binding: MnCaFragmentPermissionDialogBinding? = null
    /**
     * Throws if read outside the onViewCreated–onDestroyView window.
     */
    private val binding: MnCaFragmentPermissionDialogBinding get() = _binding!!

    interface UserAgreementListener {
        fun onUserAgreed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // Spans the screen width while the height follows the content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = MnCaFragmentPermissionDialogBinding.bind(view)

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Blocks only outside taps; the back button can still cancel.
        dialog?.setCanceledOnTouchOutside(false)

        binding.ivClose.setOnClickListener { dismiss() }
        // Only the parent fragment is notified; if it doesn't implement the listener, accepting
        // just dismisses.
        binding.btnAccept.setOnClickListener {
            (parentFragment as? UserAgreementListener)?.onUserAgreed()
            dismiss()
        }
    }
}
