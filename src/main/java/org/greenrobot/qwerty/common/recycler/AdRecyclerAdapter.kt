/*
 * Base RecyclerView adapter that places ad rows among data rows. Subclasses create and bind their
 * own item holders. The base class picks each row's view type, maps between adapter and data
 * positions, and inflates ad holders from adContainerLayout. Ad holders receive window attach and
 * detach events. Because adsDisabled is fixed at true, every row is an item, the count equals
 * data.size, and both position maps return their input.
 */
package org.greenrobot.qwerty.common.recycler

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.IntRange
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.ceil
import org.greenrobot.qwerty.common.AdDecors
import org.greenrobot.qwerty.common.AdManager
import org.greenrobot.qwerty.common.R

/**
 * 通用的广告列表基类
 * 子类需要实现 [createItemViewHolder] 和 [bindItemViewHolder]，来创建和绑定列表项视图
 *
 * @param data 原始的真实数据集
 * @param adPool 引入外部的广告池
 * @param adInterval 广告间隔，这里指的是间隔多少个[data]才插广告
 * @param firstAdPos 广告首次出现的位置
 * @param adContainerLayout xml，广告项的根布局文件，默认使用 [R.layout.qw_cmn_item_ad]
 * @param adDecors ui 装饰集
 */
abstract class AdRecyclerAdapter<VH : RecyclerView.ViewHolder>(
    private val activity: Activity,
    private val data: List<Any>,
    adPool: AdPool,
    enableRCKey: String,
    @param:IntRange(from = 2) private val adInterval: Int,
    @param:IntRange(from = 0) private val firstAdPos: Int = adInterval - 1,
    @param:LayoutRes private val adContainerLayout: Int = R.layout.qw_cmn_item_ad,
    private val adDecors: AdDecors? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * View type ids returned by getItemViewType; onCreateViewHolder inflates an ad holder only
         * for VIEW_TYPE_AD.
         */
        private const val VIEW_TYPE_ITEM = 0
        private const val VIEW_TYPE_AD = 1
    }

    private var adPool: AdPool? = null
    /**
     * Fixed at true, so every position, type and count method below takes its pass-through branch.
     */
    private val adsDisabled = true

    /**
     * 创建你自己的 viewHolder
     */
    abstract fun createItemViewHolder(parent: ViewGroup, viewType: Int): VH

    abstract fun bindItemViewHolder(holder: VH, position: Int)

    /**
     * 通过你的 position，获得在 [RecyclerView] 的 position。
     * 比如当之前启用个性化广告时，排在后面的几项会由于展示了广告导致 position 变化
     */
    protected fun getAdapterPosition(position: Int) =
        if (adsDisabled || position < firstAdPos) {
            position
        } else {
            // Ads sit at adapter positions firstAdPos, firstAdPos+adInterval and so on. For
            // example, with firstAdPos 2 and adInterval 3 the ads are at 2, 5 and 8, so data
            // position 4 maps to 4+1+(2/2)=6.
            position + 1 + (position - firstAdPos) / (adInterval - 1)
        }

    /**
     * 跟据 RecyclerView position 得到的你自己的 position
     */
    protected fun getDataPosition(position: Int) =
        if (adsDisabled || position < firstAdPos) {
            position
        } else {
            // This is the inverse of getAdapterPosition. With firstAdPos 2 and adInterval 3,
            // adapter position 6 maps to 6-ceil(4/3)=4, and adapter position 4 maps to
            // 4-ceil(2/3)=3.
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
        // Only item rows are bound here; ad rows get no binding in this method.
        when (getItemViewType(position)) {
            // The cast relies on item-type holders having come from createItemViewHolder. The
            // subclass receives the data position, not the adapter position.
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

    override fun getItemCount() =
        if (adsDisabled) {
            data.size
        } else {
            // For example, with 6 data items, firstAdPos 2 and adInterval 3, the count is
            // 6+1+4/2=9: six items plus ads at 2, 5 and 8.
            data.size + 1 + (data.size - firstAdPos) / (adInterval - 1)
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
         * Each ad holder uses the shared adDecors when one is given, and otherwise builds default
         * decors from its own view's context.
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
