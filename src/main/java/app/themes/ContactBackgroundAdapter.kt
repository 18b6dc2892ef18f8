/*
 * Shows a paged stream of backgrounds. Each row previews a sample incoming caller, a state icon
 * and a like button. PagingDataAdapter supplies the items and diffs pages with
 * ContactDiffCallback. onBindViewHolder picks a sample caller by position and calls the holder's
 * bind, which reads the current theme, contactThemes and likedBackgrounds as they are at that
 * moment. Likes and selections leave through likeCb and selectCb. The adapter never changes
 * likedBackgrounds or redraws rows itself, so the caller has to do both.
 */
package app.themes

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import app.callbacks.LikeCallback

import ui.binding.BackgroundItemBinding

import org.greenrobot.callscreenthemes.model.Background
import org.greenrobot.callscreenthemes.model.Theme

import app.callscreen.ResourceIds

class ContactBackgroundAdapter(
    private val theme: Theme?,
    private val contactThemes: List<Theme>,
    var likedBackgrounds: List<Background>,
    private val likeCb: LikeCallback,
    private val selectCb: (Background) -> Unit
) : PagingDataAdapter<Background, ContactBackgroundAdapter.ContactBackgroundViewHolder>(ContactDiffCallback) {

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

    inner class ContactBackgroundViewHolder(private val binding: BackgroundItemBinding) : RecyclerView.ViewHolder(binding.root) {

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
                // A background used by any contact theme shows the contact icon, even if it is
                // also the current theme's background. The current-theme check only runs when no
                // contact theme matches. When theme is null, theme?.background is null, so that
                // branch never matches.
                matchContactTheme != null -> {
                    binding.stateIcon.setImageResource(ResourceIds.mn_cst_ic_contact)
                }

                background == theme?.background -> {
                    binding.stateIcon.setImageResource(ResourceIds.mn_cst_ic_done)
                }

                else -> {
                    // The icon is cleared explicitly because a recycled holder would otherwise
                    // keep the icon from an earlier row.
                    binding.stateIcon.setImageDrawable(null)
                }
            }

            // set like button
            val isLiked = likedBackgrounds.contains(background)
            // Membership uses contains, so it depends on Background equality, the same as the
            // state check above.
            binding.likeButton.setImageResource(
                if (isLiked) ResourceIds.mn_cst_ic_like_active
                else ResourceIds.mn_cst_ic_like_inactive
            )

            // isLiked is captured at bind time, and the callback receives its negation with the
            // row's position at the click. The button image only changes when the row is rebound
            // with an updated likedBackgrounds.
            binding.likeButton.setOnClickListener { view -> onLikeClick(this@ContactBackgroundAdapter, background, isLiked, bindingAdapterPosition, view) }

            binding.root.setOnClickListener { view -> onItemClick(this@ContactBackgroundAdapter, background, view) }
        }

        private fun onLikeClick(adapter: ContactBackgroundAdapter, background: Background, isLiked: Boolean, position: Int, view: View) {
            // The button grows to twice its size over 200 ms, and withEndAction then shrinks it
            // back over another 200 ms. likeCb is called at once and does not wait for the
            // animation.
            view.animate().scaleX(2f).scaleY(2f).setDuration(200).withEndAction { animateScaleBack(view) }
            // position is the bindingAdapterPosition read at click time. RecyclerView reports it
            // as NO_POSITION when the holder has no current adapter position, so the callback has
            // to handle that value.
            adapter.likeCb.invoke(background, !isLiked, adapter, position)
        }

        private fun animateScaleBack(view: View) {
            view.animate().scaleX(1f).scaleY(1f).setDuration(200)
        }

        private fun onItemClick(adapter: ContactBackgroundAdapter, background: Background, view: View) {
            adapter.selectCb.invoke(background)
        }

    }

    override fun onBindViewHolder(holder: ContactBackgroundViewHolder, position: Int) {
        // getItem returns null for paging placeholders. Such rows are not bound and keep whatever
        // the recycled holder last showed. mod keeps the caller index in 0..13: for example,
        // position 15 gives 15 mod 14 = 1, the second entry.
        getItem(position)?.let { background ->
            val sampleCaller = sampleCallers[position.mod(sampleCallers.size)]
            holder.bind(background, sampleCaller, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactBackgroundViewHolder {
        val itemBinding = BackgroundItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ContactBackgroundViewHolder(itemBinding)
    }

    /**
     * Two backgrounds count as the same item when they are equal (==). Their contents count as
     * unchanged when their urls match, and this decides whether an existing row gets rebound after
     * a new page arrives.
     */
    object ContactDiffCallback : DiffUtil.ItemCallback<Background>() {
        override fun areItemsTheSame(oldItem: Background, newItem: Background): Boolean = oldItem == newItem
        override fun areContentsTheSame(oldItem: Background, newItem: Background): Boolean = oldItem.url == newItem.url
    }
}
