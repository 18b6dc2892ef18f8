/*
 * Shows the notes list, sends search text to the activity-scoped CreateNoteViewModel and renders
 * whatever its notes LiveData emits. onViewCreated wires the RecyclerView, the add button and the
 * search field, then starts observing. Each emission is mapped to NoteViewData and submitted to
 * the adapter. A tapped row and the add button both lead to the note editor, a tap only through
 * MainActivity's interstitial callback. The binding exists only between onCreateView and
 * onDestroyView.
 */
package org.greenrobot.notes.ui.list

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.notes.databinding.NoteListBinding
import java.text.SimpleDateFormat
import java.util.Locale
import model.NoteWithItems
import navigation.safeNavigate
import org.greenrobot.notes.ui.MainActivity
import org.greenrobot.notes.ui.list.adapter.NoteListAdapter
import org.greenrobot.notes.ui.list.adapter.NoteViewData
import resources.R
import app.notes.NoteImageStorage
import viewmodel.CreateNoteViewModel

class NoteListFragment : Fragment() {
  private val viewModel: CreateNoteViewModel by activityViewModels()

  private lateinit var adapter: NoteListAdapter

  /**
   * Set to null in onDestroyView so the fragment keeps no views after they are gone; getBinding
   * throws if it is used outside that window.
   */
  private var binding: NoteListBinding? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    binding = NoteListBinding.inflate(inflater, container, false)
    return getBinding().root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupViews()
    observeNotes()
  }

  private fun observeNotes() {
    // Observing with viewLifecycleOwner ties updates to the view's lifetime, so a recreated view
    // registers afresh without stacking observers.
    viewModel.notes.observe(viewLifecycleOwner) { notes ->
      submitNotes(notes)
    }
  }

  private fun setupViews() {
    adapter = NoteListAdapter(::noteClicked)
    getBinding().apply {
      rvNotes.adapter = adapter
      fabAdd.setOnClickListener { navigateToNoteEditor() }
      etSearch.addTextChangedListener(
        object : TextWatcher {
          override fun afterTextChanged(s: Editable?) {
            // Every edit sends the whole current text to searchNotes; a null Editable is skipped.
            s?.toString()?.let(viewModel::searchNotes)
          }

          override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

          override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }
      )
    }
  }

  private fun noteClicked(note: NoteViewData) {
    (activity as MainActivity).showInterstitialAd { navigateToNoteEditor(note.id) }
  }

  /**
   * Parses day, month and year plus time in the device locale and renders weekday, day and short
   * month name; a parse exception or a null result gives an empty string instead of a crash.
   */
  private fun formatDate(date: String): String {
    val inputFormat = SimpleDateFormat("dd/M/yyyy HH:mm:ss", Locale.getDefault())
    val outputFormat = SimpleDateFormat("E, dd MMM", Locale.getDefault())
    return try {
      val parsedDate = inputFormat.parse(date)
      if (parsedDate != null) outputFormat.format(parsedDate) else ""
    } catch (e: Exception) {
      ""
    }
  }

  private fun submitNotes(notes: List<NoteWithItems>) {
    val data =
      notes.map { noteWithItems ->
        NoteViewData(
          id = noteWithItems.note.id,
          title = noteWithItems.note.title,
          content = noteWithItems.note.content,
          imageUri = NoteImageStorage.getImageUri(requireContext(), noteWithItems.note.imagePath),
          subtitle = noteWithItems.note.subtitle,
          time = formatDate(noteWithItems.note.date),
          color = noteWithItems.note.color,
        )
      }
    val previous = adapter.currentList
    // A newly added note is highlighted once the list has been updated.
    val animatedIndex = if (previous.size < data.size) data.size - 1 else RecyclerView.NO_POSITION
    adapter.submitList(data)
    // Only growth counts as an addition: going from 3 to 4 notes marks index 3, while an equal or
    // smaller list gives NO_POSITION, which is -1, and skips the highlight.
    if (animatedIndex >= 0) {
      // The row is rebound 600 ms later on the main looper, so the change is signalled only after
      // the new list has been handed to the adapter.
      Handler(Looper.getMainLooper())
        .postDelayed({ adapter.notifyItemChanged(animatedIndex) }, 600L)
    }
  }

  /**
   * The add button passes the default 0L and a tapped row its own id, both under param_note_id;
   * safeNavigate also gets the list's destination id along with the action.
   */
  private fun navigateToNoteEditor(noteId: Long = 0L) {
    findNavController().safeNavigate(
      currentDestinationId = R.id.navNoteListFragment,
      actionId = R.id.action_navNoteListFragment_to_navCreateNoteFragment,
      args = bundleOf("param_note_id" to noteId),
    )
  }

  private fun getBinding() = binding!!
}
