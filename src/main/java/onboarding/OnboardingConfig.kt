/*
 * Immutable bundle of onboarding screen settings: layout, page transformer, transition timing and
 * easing, hold flag, and back-button icon, visibility and size. Instances come only from Builder,
 * whose fields start at defaults and are copied into the private constructor by build().
 */
package onboarding

import android.animation.TimeInterpolator
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.viewpager2.widget.ViewPager2
import app.ads2.R

class OnboardingConfig private constructor(
    val layoutRes: Int,
    val pageTransformer: ViewPager2.PageTransformer,
    val transitionDuration: Long,
    val interpolator: TimeInterpolator,
    val isHoldEnabled: Boolean,
    val backIconRes: Int,
    val isBackButtonVisible: Boolean,
    val backButtonSizeDp: Int
) {
    /**
     * Only layout and page transformer have setters; the other six fields keep their defaults (300
     * ms, accelerate-decelerate easing, hold on, back button shown at 36 dp).
     */
    class Builder {
        private var layoutRes: Int = R.layout.qw_cmn_activity_base_onboarding
        private var pageTransformer: ViewPager2.PageTransformer = app.ui.PageTransformer()
        private var transitionDuration: Long = 300
        private var interpolator: TimeInterpolator = AccelerateDecelerateInterpolator()
        private var holdEnabled: Boolean = true
        private var backIconRes: Int = R.drawable.mn_ob_default_back_ic
        private var showBackButton: Boolean = true
        private var backButtonSizeDp: Int = 36

        fun setLayoutRes(layoutRes: Int): Builder {
            this.layoutRes = layoutRes

            return this
        }

        fun setPageTransformer(pageTransformer: ViewPager2.PageTransformer): Builder {
            this.pageTransformer = pageTransformer

            return this
        }

        /**
         * Each call makes a new config from the builder's current fields, so later setter calls
         * don't change configs already built.
         */
        fun build(): OnboardingConfig {
            return OnboardingConfig(
                this.layoutRes,
                this.pageTransformer,
                this.transitionDuration,
                this.interpolator,
                this.holdEnabled,
                this.backIconRes,
                this.showBackButton,
                this.backButtonSizeDp 
            )
        }
    }
}
