/*
 * Fills a RecyclerView with one Glide-loaded thumbnail image per animation and passes the tapped
 * animation to onClick.
 */
package org.greenrobot.charginganimation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import org.greenrobot.charginganimation.R
import org.greenrobot.charginganimation.model.Animation

/** One thumbnail an animation; a tap hands the animation to [onClick]. */
class AnimationAdapter(
    private val animations: List<Animation>,
    private val onClick: (Animation) -> Unit
) : RecyclerView.Adapter<AnimationAdapter.AnimationViewHolder>() {

    class AnimationViewHolder(val image: ImageView) : RecyclerView.ViewHolder(image)

    /**
     * The item layout's root must be an ImageView, or the cast throws; the RecyclerView attaches
     * the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = AnimationViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.mn_ca_item_animation, parent, false) as ImageView
    )

    override fun onBindViewHolder(holder: AnimationViewHolder, position: Int) {
        val animation = animations[position]
        Glide.with(holder.image).load(animation.thumbnail).into(holder.image)
        /**
         * Each bind replaces the listener, so a recycled view reports only its current animation.
         */
        holder.image.setOnClickListener { onClick(animation) }
    }

    override fun getItemCount() = animations.size
}
