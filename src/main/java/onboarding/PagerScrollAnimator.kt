/*
 * Scrolls a ViewPager2 to a target page with a chosen duration and interpolator by driving a fake
 * drag from a ValueAnimator. When the drag ends or is cancelled, it refreshes an optional dots
 * indicator.
 */
package onboarding

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import androidx.viewpager2.widget.ViewPager2
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

fun ViewPager2.animatePageScroll(
    page: Int,
    duration: Long,
    interpolator: TimeInterpolator,
    dotsIndicator: DotsIndicator? = null,
    pageWidth: Int = this.getWidth() - this.getPaddingLeft() - this.getPaddingRight()
) {
    // Last animated offset, so each update drags only the increment since the previous frame.
    var previousValue = 0
    // Total distance is page width times page difference; e.g. width 1000 going from page 0 to 2
    // animates 0..2000, and the value is negative when moving back.
    val animator = ValueAnimator.ofInt(0, pageWidth * (page - this.getCurrentItem()))
    animator.addUpdateListener { animation ->
        val value = animation.getAnimatedValue() as Int
        val delta = value - previousValue
        // Direction 1 is right-to-left; in left-to-right layouts the pixel delta is negated before
        // dragging.
        val directionMultiplier = if (this.getLayoutDirection() != 1) -1 else 1
        this.fakeDragBy(delta.toFloat() * directionMultiplier)
        previousValue = value
    }
    animator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationCancel(animation: Animator) {
            this@animatePageScroll.endFakeDrag()
            dotsIndicator?.refreshDots()
        }

        override fun onAnimationEnd(animation: Animator) {
            this@animatePageScroll.endFakeDrag()
            dotsIndicator?.refreshDots()
        }

        override fun onAnimationRepeat(animation: Animator) {
        }

        // The fake drag begins here, before updates call fakeDragBy, and ends on both end and
        // cancel.
        override fun onAnimationStart(animation: Animator) {
            this@animatePageScroll.beginFakeDrag()
        }
    })
    animator.setInterpolator(interpolator)
    animator.setDuration(duration)
    animator.start()
}
