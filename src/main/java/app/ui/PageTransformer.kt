package app.ui

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/** The onboarding's default page transition: pages fade as they slide away. */
class PageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.alpha = 1f - abs(position).coerceAtMost(1f)
    }
}
