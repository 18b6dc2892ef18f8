/*
 * Shows the liked backgrounds using the same row layout as the paged contact-background list:
 * thumbnail, sample caller, state icon and like button. ListAdapter holds the submitted list and
 * diffs each new one with LikedDiffCallback. onBindViewHolder then picks a caller by position and
 * calls bind. Every row is drawn as liked. Tapping the button reports an unlike through dislikeCb
 * together with this adapter, and tapping the row goes to selectCb. Removing the row is left to
 * whoever handles the callback and submits the next list.
 */
package app.themes

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import app.callbacks.DislikeCallback

import ui.binding.BackgroundItemBinding

import org.greenrobot.callscreenthemes.model.Background
import org.greenrobot.callscreenthemes.model.Theme

import app.callscreen.ResourceIds

class LikedBackgroundAdapter(
    private val theme: Theme?,
    private val contactThemes: List<Theme>,
    private val dislikeCb: DislikeCallback,
    private val selectCb: (Background) -> Unit
) : ListAdapter<Background, LikedBackgroundAdapter.LikedBackgroundViewHolder>(LikedDiffCallback) {

    // Some sample callers for demonstration purposes
    private val sampleCallers = listOf(
        Caller("Jack", "+1 234 567 8912", ResourceIds.mn_cst_caller_1),
        Caller("Jane", "+1 234 567 8675", ResourceIds.mn_cst_caller_2),
        Caller("Adam", "+1 234 567 4637", ResourceIds.mn_cst_caller_4),
        Caller("Sophia", "+1 234 569 3987", ResourceIds.mn_cst_caller_3),
        Caller("Alex", "+1 234 567 8912", ResourceIds.mn_cst_caller_1),
        Caller("Emma", "+1 234 567 8675", ResourceIds.mn_cst_caller_2),
        Caller("Jakob", "+1 234 567 4637", ResourceIds.mn_cst_caller_4),
        Caller("Isabella", "+1 234 569 3987", ResourceIds.mn_cst_caller_3),
        Caller("Michael", "+1 234 567 8912", ResourceIds.mn_cst_caller_1),
        Caller("Olivia", "+1 234 567 8675", ResourceIds.mn_cst_caller_2),
        Caller("David", "+1 234 567 4637", ResourceIds.mn_cst_caller_4),
        Caller("Emily", "+1 234 569 3987", ResourceIds.mn_cst_caller_3),
        Caller("Joseph", "+1 234 567 8912", ResourceIds.mn_cst_caller_1),
        Caller("Mia", "+1 234 567 8675", ResourceIds.mn_cst_caller_2)
    )

    data class Caller(
        val name: String,
        val phone: String,
        val imageResId: Int
    )

    inner class LikedBackgroundViewHolder(private val binding: BackgroundItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(background: Background, sampleCaller: Caller, position: Int) {
            // Load background thumbnail
            Glide.with(binding.root)
                .load(background.thumbnail)
                .into(binding.backgroundImage)

            // Load caller image
            Glide.with(binding.root)
                .load(sampleCaller.imageResId)
                .into(binding.callerImage)

            binding.callerName.text = sampleCaller.name
            binding.callerPhone.text = sampleCaller.phone

            // determine contact state for this background
            val matchContactTheme = contactThemes.find { it.background == background }
            when {
                // Use by a contact theme takes priority over the current theme's background. When
                // theme is null, the second branch cannot match.
                matchContactTheme != null -> {
                    binding.stateIcon.setImageResource(ResourceIds.mn_cst_ic_contact)
                }
                background == theme?.background -> {
                    binding.stateIcon.setImageResource(ResourceIds.mn_cst_ic_done)
                }
                else -> {
                    // The icon is cleared explicitly so a recycled holder does not keep an earlier
                    // row's icon.
                    binding.stateIcon.setImageDrawable(null)
                }
            }

            // set like button
            binding.likeButton.setImageResource(ResourceIds.mn_cst_ic_like_active)

            binding.likeButton.setOnClickListener { view -> onDislikeClick(this@LikedBackgroundAdapter, background, view) }

            binding.root.setOnClickListener { view -> onItemClick(this@LikedBackgroundAdapter, background, view) }
        }

        private fun onDislikeClick(adapter: LikedBackgroundAdapter, background: Background, view: View) {
            // Same 200 ms grow and 200 ms shrink as the contact list. dislikeCb gets the
            // background and this adapter but no position, and it runs immediately rather than
            // after the animation.
            view.animate().scaleX(2f).scaleY(2f).setDuration(200).withEndAction { animateScaleBack(view) }
            adapter.dislikeCb.invoke(background, adapter)
        }

        private fun animateScaleBack(view: View) {
            view.animate().scaleX(1f).scaleY(1f).setDuration(200)
        }

        private fun onItemClick(adapter: LikedBackgroundAdapter, background: Background, view: View) {
            adapter.selectCb.invoke(background)
        }

    }

    override fun onBindViewHolder(holder: LikedBackgroundViewHolder, position: Int) {
        // The caller index wraps with mod: for example, row 20 uses 20 mod 14 = 6, the seventh
        // entry.
        getItem(position)?.let { background ->
            val sampleCaller = sampleCallers[position.mod(sampleCallers.size)]
            holder.bind(background, sampleCaller, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LikedBackgroundViewHolder {
        val itemBinding = BackgroundItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LikedBackgroundViewHolder(itemBinding)
    }

    object LikedDiffCallback : DiffUtil.ItemCallback<Background>() {
        /**
         * Items match when they are equal (==). An equal pair with the same url is treated as
         * unchanged, so its row is not rebound when a new list is submitted.
         */
        override fun areItemsTheSame(oldItem: Background, newItem: Background): Boolean = oldItem == newItem
        override fun areContentsTheSame(oldItem: Background, newItem: Background): Boolean = oldItem.url == newItem.url
    }
}
