/*
 * Paging version of the ad-interleaving adapter. It passes diffCallback to PagingDataAdapter and
 * takes the data count from super.getItemCount. It uses the same position and view-type arithmetic
 * as the list-based adapter. With adsDisabled fixed at true, the count is the paged count, every
 * row is an item, and position maps return their input.
 */
package org.greenrobot.qwerty.common.recycler

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.IntRange
import androidx.annotation.LayoutRes
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.ceil
import org.greenrobot.qwerty.common.AdDecors
import org.greenrobot.qwerty.common.AdManager
import org.greenrobot.qwerty.common.R

/**
 * [AdRecyclerAdapter] 的 Paging3 版本
 */
abstract class AdRecyclerPagingAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    diffCallback: DiffUtil.ItemCallback<T>,
    private val activity: Activity,
    adPool: AdPool,
    enableRCKey: String,
    @param:IntRange(from = 2) private val adInterval: Int,
    @param:IntRange(from = 0) private val firstAdPos: Int = adInterval - 1,
    @param:LayoutRes private val adContainerLayout: Int = R.layout.qw_cmn_item_ad,
    private val adDecors: AdDecors? = null
) : PagingDataAdapter<T, RecyclerView.ViewHolder>(diffCallback) {

    companion object {
        private const val VIEW_TYPE_ITEM = 0
        private const val VIEW_TYPE_AD = 1
    }

    private var adPool: AdPool? = null
    /**
     * Always true, so the ad branches of the position, type and count methods are not taken.
     */
    private val adsDisabled = true

    abstract fun createItemViewHolder(parent: ViewGroup, viewType: Int): VH

    abstract fun bindItemViewHolder(holder: VH, position: Int)

    protected fun getAdapterPosition(position: Int) =
        if (adsDisabled || position < firstAdPos) {
            position
        } else {
            // With firstAdPos 2 and adInterval 3, data positions 2, 3 and 4 map to 3, 4 and 6,
            // skipping the ad rows at 2 and 5.
            position + 1 + (position - firstAdPos) / (adInterval - 1)
        }

    protected fun getDataPosition(position: Int) =
        if (adsDisabled || position < firstAdPos) {
            position
        } else {
            // With firstAdPos 2 and adInterval 3, adapter position 7 maps to 7-ceil(5/3)=5.
            position - ceil((position - firstAdPos) / adInterval.toDouble()).toInt()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_AD) {
            val adView = LayoutInflater.from(parent.context)
                .inflate(adContainerLayout, parent, false)
            AdViewHolder(adView)
        } else {
            createItemViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            // Ad rows are skipped. Item rows get the data position, which the subclass can use to
            // look up its paged item.
            VIEW_TYPE_ITEM -> bindItemViewHolder(holder as VH, getDataPosition(position))
        }
    }

    override fun getItemViewType(position: Int) =
        if (adsDisabled) {
            VIEW_TYPE_ITEM
        } else {
            when {
                position < firstAdPos -> VIEW_TYPE_ITEM
                (position - firstAdPos) % adInterval == 0 -> VIEW_TYPE_AD
                else -> VIEW_TYPE_ITEM
            }
        }

    override fun getItemCount(): Int {
        // The number of items currently known to the paging adapter.
        val superCount = super.getItemCount()
        return if (!adsDisabled) {
            // For example, 6 paged items with firstAdPos 2 and adInterval 3 give 6+4/2+1=9 rows.
            superCount + (superCount - firstAdPos) / (adInterval - 1) + 1
        } else {
            superCount
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        (holder as? AdViewHolder)?.attach()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        (holder as? AdViewHolder)?.detach()
    }

    private inner class AdViewHolder(
        itemView: View,
        ad: AdManager.Ad? = null,
    ) : RecyclerView.ViewHolder(itemView) {

        private val adContainer = itemView.findViewById<LinearLayout>(R.id.adContainer)

        /**
         * Uses the adapter's adDecors if provided, and otherwise default decors built from this
         * holder's context.
         */
        private val decors: AdDecors =
            adDecors ?: AdDecors.AdDecorsBuilder(itemView.context).withDefaults().build()

        fun attach() {
            // adPool 从未被赋值
            throw NullPointerException()
        }

        fun detach() {
        }
    }
}
