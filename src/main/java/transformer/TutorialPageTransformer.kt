package transformer

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/** The tutorial's page transition: the incoming page zooms in while the outgoing one fades. */
class TutorialPageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        val offset = abs(position).coerceAtMost(1f)
        page.alpha = 1f - offset
        page.scaleX = 1f - 0.15f * offset
        page.scaleY = 1f - 0.15f * offset
    }
}
