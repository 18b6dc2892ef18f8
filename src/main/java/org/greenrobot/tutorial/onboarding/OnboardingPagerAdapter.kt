/*
 * Feeds the onboarding pages to a ViewPager2, one page per supplier, creating each fragment when
 * the pager requests that position.
 */
package org.greenrobot.tutorial.onboarding

import androidx.core.util.Supplier
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class OnboardingPagerAdapter(
    activity: FragmentActivity,
    private val pageList: List<Supplier<Fragment>>,
) : FragmentStateAdapter(activity) {

    override fun createFragment(position: Int): Fragment {
        return pageList[position].get()
    }

    override fun getItemCount(): Int {
        return pageList.size
    }

}
