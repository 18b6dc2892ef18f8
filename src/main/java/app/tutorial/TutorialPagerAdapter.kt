/*
 * Feeds ViewPager2 one TutorialPageFragment per TutorialViewData entry, creating each page on
 * demand from that entry's image, title and subtitle resource ids.
 */
package app.tutorial

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class TutorialPagerAdapter(
    fragment: Fragment,
    private val dataList: List<TutorialViewData>
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun createFragment(position: Int): Fragment {
        return dataList[position].run {
            TutorialPageFragment.newInstance(
                imageRes = imageRes,
                titleRes = titleRes,
                subtitleRes = subtitleRes
            )
        }
    }
}
