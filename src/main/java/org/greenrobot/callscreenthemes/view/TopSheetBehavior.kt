/*
 * Shows one CoordinatorLayout child in place or hides it above its own top edge, as [state] says;
 * once the child is known, each state change is applied at once, with no animation.
 */
package org.greenrobot.callscreenthemes.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * A sheet anchored at the top of a CoordinatorLayout: [state] 3 (expanded) shows it, 4
 * (collapsed) slides it up out of sight; the states are those of Material's BottomSheetBehavior.
 */
class TopSheetBehavior<V : View>(context: Context? = null, attrs: AttributeSet? = null) :
    CoordinatorLayout.Behavior<V>(context, attrs) {
    /**
     * Null until the first layout or a from() call; until then, setting state only stores the
     * value.
     */
    private var sheet: V? = null

    var state = STATE_COLLAPSED
        set(value) {
            field = value
            sheet?.let(::apply)
        }

    override fun onLayoutChild(parent: CoordinatorLayout, child: V, layoutDirection: Int): Boolean {
        sheet = child
        // The parent lays the child out first, so apply() reads its measured height.
        parent.onLayoutChild(child, layoutDirection)
        apply(child)
        return true
    }

    private fun apply(view: View) {
        view.visibility = if (state == STATE_EXPANDED) View.VISIBLE else View.INVISIBLE
        // Any state other than 3 hides the sheet: a 300 px sheet gets translationY -300. Before
        // layout the height is 0, so there is no shift.
        view.translationY = if (state == STATE_EXPANDED) 0f else -view.height.toFloat()
    }

    companion object {
        const val STATE_EXPANDED = 3
        const val STATE_COLLAPSED = 4

        @Suppress("UNCHECKED_CAST")
        fun <V : View> from(view: V): TopSheetBehavior<V> {
            val params = view.layoutParams as? CoordinatorLayout.LayoutParams
                ?: throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
            val behavior = params.behavior as? TopSheetBehavior<V>
                ?: throw IllegalArgumentException("The view does not have a TopSheetBehavior")
            // Lets state changes reach the view before its first layout.
            behavior.sheet = view
            return behavior
        }
    }
}
