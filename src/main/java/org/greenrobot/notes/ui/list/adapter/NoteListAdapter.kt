/*
 * Shows NoteViewData rows in ItemNoteBinding views for a RecyclerView. Submitted lists are
 * compared through DIFF, and each bind fills every view of the row and sets a click listener that
 * passes that row's note to onClick.
 */
package org.greenrobot.notes.ui.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import org.greenrobot.notes.databinding.ItemNoteBinding

/** The saved notes; a tap hands the note's row to [onClick]. */
class NoteListAdapter(private val onClick: (NoteViewData) -> Unit) :
    ListAdapter<NoteViewData, NoteListAdapter.ViewHolder>(DIFF) {

    class ViewHolder(val binding: ItemNoteBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemNoteBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val note = getItem(position)
        with(holder.binding) {
            tvTitle.text = note.title
            tvSubtitle.text = note.subtitle
            tvContent.text = note.content
            // Visibility is set in both branches on every bind because holders are reused; a row
            // without content could otherwise keep an earlier row's VISIBLE state.
            tvContent.visibility = if (note.content.isNullOrEmpty()) View.GONE else View.VISIBLE
            tvTime.text = note.time
            viewColor.setBackgroundColor(note.color)
            ivImage.visibility = if (note.imageUri == null) View.GONE else View.VISIBLE
            // The image is loaded only when a URI exists; with null the view is hidden instead.
            if (note.imageUri != null) Glide.with(ivImage).load(note.imageUri).into(ivImage)
            // The listener is replaced on each bind, so a reused holder reports the note it shows
            // now.
            root.setOnClickListener { onClick(note) }
        }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<NoteViewData>() {
            // Identity is the id, so a note whose title changed is updated in place rather than
            // removed and inserted.
            override fun areItemsTheSame(oldItem: NoteViewData, newItem: NoteViewData) = oldItem.id == newItem.id
            // Data class equality compares all seven fields, so even a changed time string rebinds
            // the row.
            override fun areContentsTheSame(oldItem: NoteViewData, newItem: NoteViewData) = oldItem == newItem
        }
    }
}
