/* Stand-in for the dotsindicator library's DotsIndicator, which is not served here: a small working
 * view with one dot per page of the attached ViewPager2, the current page's dot highlighted. */
package com.tbuonomo.viewpagerdotsindicator

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2

class DotsIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private var pager: ViewPager2? = null
    var dotColor = Color.LTGRAY
    var selectedDotColor = Color.DKGRAY

    private val callback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) = refreshDots()
    }

    fun attachTo(viewPager2: ViewPager2) {
        pager?.unregisterOnPageChangeCallback(callback)
        pager = viewPager2
        viewPager2.registerOnPageChangeCallback(callback)
        refreshDots()
    }

    /** Rebuilds the dots for the pager's page count and current page. */
    fun refreshDots() {
        val viewPager = pager ?: return
        val count = viewPager.adapter?.itemCount ?: 0
        if (childCount != count) {
            removeAllViews()
            val size = (8 * resources.displayMetrics.density).toInt()
            repeat(count) {
                addView(View(context), LayoutParams(size, size).apply { setMargins(size / 2, 0, size / 2, 0) })
            }
        }
        for (i in 0 until childCount) {
            getChildAt(i).background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(if (i == viewPager.currentItem) selectedDotColor else dotColor)
            }
        }
    }
}
