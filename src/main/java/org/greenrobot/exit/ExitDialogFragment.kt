/*
 * Shows a full-width exit confirmation dialog whose stay and close buttons only dismiss it, while
 * its leave button finishes the hosting activity. onCreateView inflates the layout, wires the
 * three buttons and clears the window background. onStart then sizes the window, because the
 * dialog window exists by that point.
 */
package org.greenrobot.exit

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * 退出确认弹窗 DialogFragment
 */
class ExitDialogFragment : DialogFragment() {

    override fun getTheme(): Int = R.style.Theme_ExitDialog_Custom

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.mn_ex_fragment_exit_dialog, container, false)

        view.findViewById<android.view.View>(R.id.btn_stay)?.setOnClickListener {
            dismiss()
        }

        view.findViewById<android.view.View>(R.id.btn_leave)?.setOnClickListener {
            // If the fragment is no longer attached, activity is null and the click does nothing.
            // The dialog is not dismissed here; it closes along with the activity.
            activity?.finish()
        }

        // 关闭按钮
        view.findViewById<android.view.View>(R.id.btn_close)?.setOnClickListener {
            dismiss()
        }

        // 透明背景
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return view
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
