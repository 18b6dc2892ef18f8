/*
 * Hosts tutorial pages in a ViewPager2. Subclasses supply page suppliers through getPages;
 * onCreate inflates the layout, builds the pager adapter from them and forwards each page
 * selection to the two hooks. isLastPage and hideNativeAd read the binding, so they only work
 * after onCreate.
 */
package org.greenrobot.tutorial

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.util.Supplier
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import org.greenrobot.account_mobcraze.databinding.MnTutActivityBaseTutorialBinding

/**
 * Tutorial pages in a ViewPager2, above the prev/next and next-button areas and the native ad.
 */
abstract class BaseTutorialActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate; calling isLastPage or hideNativeAd before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: MnTutActivityBaseTutorialBinding

    abstract fun getPages(): List<Supplier<Fragment>>

    abstract fun showIntersLoadingProgress(show: Boolean)

    protected open fun onViewPagerPageSelected(position: Int) {}

    protected open fun postViewPagerPageSelected(position: Int) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MnTutActivityBaseTutorialBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val pages = getPages()
        // getPages is read once per onCreate, and its size is passed as the item count.
        binding.tutViewPager.adapter = TutorialPagerAdapter(this, pages, pages.size)
        binding.tutViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The hooks run in this order, so postViewPagerPageSelected sees anything
                // onViewPagerPageSelected changed.
                onViewPagerPageSelected(position)
                postViewPagerPageSelected(position)
            }
        })
    }

    fun isLastPage(): Boolean =
        binding.tutViewPager.currentItem == (binding.tutViewPager.adapter?.itemCount ?: 0) - 1

    fun hideNativeAd() {
        binding.nativeContainerWrapper.visibility = View.GONE
    }
}
