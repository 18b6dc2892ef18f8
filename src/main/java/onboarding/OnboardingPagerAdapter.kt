/*
 * Supplies ViewPager2 with fragments created on demand from a list of suppliers, one page per
 * supplier.
 */
package onboarding

import androidx.core.util.Supplier
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class OnboardingPagerAdapter(activity: FragmentActivity, private val pages: List<Supplier<*>>) :
    FragmentStateAdapter(activity) {
    override fun createFragment(position: Int): Fragment {
        // Each supplier must yield a Fragment; anything else throws ClassCastException.
        return pages[position].get() as Fragment
    }

    override fun getItemCount(): Int {
        return pages.size
    }
}
