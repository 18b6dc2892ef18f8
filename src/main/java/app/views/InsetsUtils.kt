package app.views

import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import insets.applyInsetsListener

/** Keeps a view clear of the system bars by adding their insets to its margins. */
object InsetsUtils {
    fun applyTopMargin(view: View, margin: Int) = view.applyInsetsListener { v, insets ->
        v.updateMargins { it.topMargin = margin + insets.getInsets(WindowInsetsCompat.Type.systemBars()).top }
    }

    fun applyStartMargin(view: View, margin: Int) = view.applyInsetsListener { v, insets ->
        v.updateMargins { it.marginStart = margin + insets.getInsets(WindowInsetsCompat.Type.systemBars()).left }
    }

    private fun View.updateMargins(block: (ViewGroup.MarginLayoutParams) -> Unit) {
        val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
        block(params)
        layoutParams = params
    }
}
