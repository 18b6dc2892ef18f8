package insets

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** Calls [block] with each window insets pass of the view. */
fun View.applyInsetsListener(block: (View, WindowInsetsCompat) -> Unit) =
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        block(v, insets)
        insets
    }

/** The bottom inset of the system bars. */
fun WindowInsetsCompat.getBottomInset(): Int = getInsets(WindowInsetsCompat.Type.systemBars()).bottom

/** The top inset that content must keep clear of: the status bar or a display cutout. */
val WindowInsetsCompat.safeContentInsetTop: Int
    get() = getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()).top

/** The view's top padding as laid out, the base that inset padding is added to. */
val View.initialPaddingTop: Int
    get() = paddingTop

fun View.setBottomPadding(bottom: Int) = setPadding(paddingLeft, paddingTop, paddingRight, bottom)

fun View.applyTopPadding(top: Int) = setPadding(paddingLeft, top, paddingRight, paddingBottom)
