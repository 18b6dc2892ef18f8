package ui

import android.view.View

/** The app's click binder: runs [action] with the clicked view. */
object ClickBinder {
    @JvmStatic
    fun bind(view: View, action: (View) -> Unit) = view.setOnClickListener(action)
}

fun View.bind(action: (View) -> Unit) = ClickBinder.bind(this, action)
