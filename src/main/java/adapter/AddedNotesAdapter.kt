package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import model.NoteItem
import org.greenrobot.notes.databinding.ItemAddedNoteBinding

/** The text items of the note being edited; each row's remove button hands its item to [onRemove]. */
class AddedNotesAdapter(private val onRemove: (NoteItem) -> Unit) :
    ListAdapter<NoteItem, AddedNotesAdapter.ViewHolder>(DIFF) {

    class ViewHolder(val binding: ItemAddedNoteBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemAddedNoteBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.tvItemText.text = item.text
        holder.binding.btnRemoveItem.setOnClickListener { onRemove(item) }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<NoteItem>() {
            override fun areItemsTheSame(oldItem: NoteItem, newItem: NoteItem) = oldItem === newItem
            override fun areContentsTheSame(oldItem: NoteItem, newItem: NoteItem) = oldItem == newItem
        }
    }
}
