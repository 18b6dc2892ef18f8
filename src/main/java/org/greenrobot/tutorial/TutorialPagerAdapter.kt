/*
 * Supplies tutorial pages to a ViewPager2 and builds each fragment from its supplier only when the
 * pager asks for that position.
 */
package org.greenrobot.tutorial

import androidx.core.util.Supplier
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class TutorialPagerAdapter(
    activity: FragmentActivity,
    private val pageList: List<Supplier<Fragment>>,
    private val pageCount: Int
) : FragmentStateAdapter(activity) {

    override fun createFragment(position: Int): Fragment {
        return pageList[position].get()
    }

    /**
     * The count is passed in separately, so it must not exceed pageList.size, or createFragment
     * indexes past the end of the list.
     */
    override fun getItemCount(): Int {
        return pageCount
    }

}
