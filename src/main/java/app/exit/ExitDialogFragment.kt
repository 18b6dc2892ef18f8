/*
 * Shows a full-width exit confirmation dialog with a transparent window background, where the user
 * either dismisses it or finishes the host activity, and it can also fill a native ad container.
 * onCreateView inflates the layout and wires the buttons, and onStart widens the window.
 * onViewCreated reads the ExitModule instance and passes the container, the decors and the
 * "exit_dialog_native_enabled" key to that instance's ad manager. ExitModule.configure must run
 * before the view is created, or requireInstance throws.
 */
package app.exit

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import app.ads2.BannerStyle
import org.greenrobot.exit.NativeDecorsProvider

class ExitDialogFragment : DialogFragment() {

    /**
     * DialogFragment builds its dialog with this style, so the window's look comes from this
     * resource.
     */
    override fun getTheme(): Int {
        return R.style.Theme_ExitDialog_Custom
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.mn_ex_fragment_exit_dialog, container, false)
        
        // Setup click listeners
        view.findViewById<View>(R.id.btn_stay)!!.setOnClickListener {
            onStayClick(it)
        }
        view.findViewById<View>(R.id.btn_leave)!!.setOnClickListener {
            onLeaveClick(it)
        }
        view.findViewById<View?>(R.id.btn_close)?.setOnClickListener {
            onCloseClick(it)
        }
        
        // Set transparent background for the dialog window
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        
        return view
    }

    override fun onStart() {
        // The width is set after super.onStart has shown the dialog: the window spans the parent's
        // width, and its height follows the content.
        super.onStart()
        // Set width to match parent
        dialog?.window?.setLayout(
            android.view.ViewGroup.LayoutParams.MATCH_PARENT,
            android.view.ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val instance = app.exit.ExitModule.requireInstance()
        // Fall back to the decors of NativeDecorsProvider when none were configured
        val nativeDecors = instance.nativeDecors ?: try {
            val method = NativeDecorsProvider::class.java.getMethod("getDecors", Context::class.java)
            method.invoke(null, requireContext()) as? BannerStyle
        } catch (e: Exception) {
            Log.e("QW_ExitModule", "Error getting exit module native decors", e)
            null
        }
        
        // An ad is requested only when the layout has native_exit_container; nativeDecors may
        // still be null at this point.
        view.findViewById<LinearLayout?>(R.id.native_exit_container)?.let {
            instance.adManager.showNative(
                requireActivity(),
                "exit_dialog_native_enabled",
                it,
                nativeDecors
            )
        }
    }

    private fun onStayClick(view: View) {
        // User chose to stay - just dismiss the dialog
        dismiss()
    }

    /**
     * Finishing the activity also tears down this fragment, so no dismiss call is made here.
     */
    private fun onLeaveClick(view: View) {
        // User clicked "Leave" - finish the activity
        activity?.finish()
    }

    private fun onCloseClick(view: View) {
        // User clicked "Close" - just dismiss the dialog
        dismiss()
    }
}
