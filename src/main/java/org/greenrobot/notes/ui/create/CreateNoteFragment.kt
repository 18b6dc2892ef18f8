/*
 * Edits a single note: its title, subtitle, date, list of text items, an optional image and an
 * optional web link, and then passes the note to the activity-scoped CreateNoteViewModel. onCreate
 * reads the note id. setupViews loads that note, or a blank one, into selectedNote and binds it to
 * the layout. Item, color and image-removal edits change selectedNote in place, while the text
 * fields and a newly picked image wait until saveNote reads them. Image state is split between
 * imageUri, an unsaved pick, and removedImagePath, a stored file to delete on save. Closing the
 * screen after a save is driven by the view model's navigateBack signal.
 */
package org.greenrobot.notes.ui.create

import adapter.AddedNotesAdapter
import app.ads2.AdUtils
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.transition.TransitionManager
import androidx.transition.AutoTransition
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.textfield.TextInputLayout
import org.greenrobot.notes.databinding.CreateNoteBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import model.Note
import model.NoteItem
import model.NoteWithItems
import notes.R
import org.greenrobot.notes.ui.MainActivity
import app.notes.NoteImageStorage
import viewmodel.CreateNoteViewModel

class CreateNoteFragment : Fragment() {

    /**
     * Set to null in onDestroyView, so binding throws if it is read when no view exists.
     */
    private var _binding: CreateNoteBinding? = null

    private val binding get() = _binding!!
    /**
     * Stays 0 when no arguments were passed. The same value is stored on every NoteItem that is
     * added.
     */
    private var noteId: Long = 0
    /**
     * Only showImage sets this, and the delete-image button clears it. A non-null value tells
     * saveNote to write a new image file.
     */
    private var imageUri: Uri? = null
    /**
     * Stays empty until the delete-image button removes a stored image. saveNote passes it to
     * deleteImage.
     */
    private var removedImagePath = ""
    private lateinit var addedNotesAdapter: AddedNotesAdapter
    /**
     * Reassigned by setupViews each time a view is created. It must be set before any listener
     * below runs.
     */
    private lateinit var selectedNote: NoteWithItems

    /**
     * Scoped to the activity, so the view model outlives this fragment and is shared with other
     * fragments of the same activity.
     */
    private val viewModel by activityViewModels<CreateNoteViewModel>()

    /**
     * Registered as a property initializer because the launcher has to be registered before the
     * fragment is started. A cancelled pick delivers a null uri.
     */
    private val imagePickerLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri -> onImagePicked(uri) }

    /**
     * The color callback updates both the note and the indicator immediately, so a color change
     * needs no save step of its own. onApply opens the image picker and onCancel opens the
     * add-link form.
     */
    private val noteBottomSheetListener = object : ColorPickerSheet.OnColorSelectedListener {
        override fun onColorSelected(color: Int) {
            selectedNote.note.color = color
            setCardColor(color)
        }

        override fun onApply() {
            onAddImageRequested()
        }

        override fun onCancel() {
            onAddWebLinkRequested()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If there are no arguments, noteId keeps its default of 0.
        arguments?.let { b ->
            noteId = b.getLong(PARAM_NOTE_ID)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = CreateNoteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        observeNavigateBack()
        // An options sheet restored with the activity reports to this editor again.
        (requireActivity().supportFragmentManager.findFragmentByTag("Note Bottom Sheet Fragment") as? ColorPickerSheet)
            ?.listener = noteBottomSheetListener
    }

    private fun setupViews() {
        // If the view model has no note for this id, a new note with three empty strings and an
        // empty item list is used.
        selectedNote = viewModel.getNoteById(noteId)
            ?: NoteWithItems(Note("", "", ""), ArrayList())
        // Each change submits a fresh copy, so the adapter gets a new list instance and not the
        // one it already holds.
        addedNotesAdapter = AddedNotesAdapter {
            selectedNote.items.remove(it)
            addedNotesAdapter.submitList(selectedNote.items.toList())
        }

        with(binding) {
            rvCreateNoteAddedNotes.setAdapter(addedNotesAdapter)
            tiEditTextAddNotes.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                // The end icon exists only while the field has text. Its click listener is set
                // again on every non-empty change.
                override fun afterTextChanged(editable: Editable?) {
                    if ((editable ?: "").isNotEmpty()) {
                        tilAddNotes.setEndIconMode(TextInputLayout.END_ICON_CUSTOM)
                        tilAddNotes.setEndIconOnClickListener {
                            // The text is read again at click time, because the listener may run
                            // long after it was installed.
                            val notesText = tiEditTextAddNotes.text ?: ""
                            if (notesText.isNotEmpty()) {
                                selectedNote.items.add(NoteItem(notesText.toString(), noteId))
                                addedNotesAdapter.submitList(selectedNote.items.toList())
                            }
                            tiEditTextAddNotes.setText("")
                            hideKeyboardFor(tiEditTextAddNotes)
                        }
                    } else {
                        tilAddNotes.endIconMode = TextInputLayout.END_ICON_NONE
                    }
                }
            })

            btnCreateNoteConfirmWebLink.setOnClickListener(::onConfirmWebLinkClick)
            btnCreateNoteCancelWebLink.setOnClickListener(::onCancelWebLinkClick)
            btnCreateNoteOptions.setOnClickListener(::onNoteOptionsClick)
            btnCreateNoteBack.setOnClickListener { findNavController().navigateUp() }
            btnCreateNoteSave.setOnClickListener(::onSaveClick)
            btnCreateNoteDeleteImage.setOnClickListener {
                // With imageUri cleared, saveNote will not write a new image file. The stored
                // image leaves the note, and its file is deleted when the note is saved.
                imageUri = null
                // The path is recorded only when one is set. A second press therefore finds an
                // empty path and keeps the first recorded one.
                if (selectedNote.note.imagePath.isNotEmpty()) removedImagePath = selectedNote.note.imagePath
                selectedNote.note.imagePath = ""
                this.ivCreateNoteImage.setImageResource(0)
                setVisibilityAnimated(cvCreateNoteImageContainer, false)
            }
            btnCreateNoteDeleteWebLink.setOnClickListener(::onDiscardWebLinkClick)
            // These calls run after selectedNote is assigned, because each of them reads it.
            bindNoteFields()
            loadNoteImage()
            restoreWebLinkField()
            addedNotesAdapter.submitList(selectedNote.items.toList())
        }
    }

    // Shows the already stored image; imageUri stays unset so the file is not saved again
    private fun loadNoteImage() {
        if (selectedNote.note.imagePath.isNotEmpty()) {
            // If getImageUri returns null, the image container keeps the visibility it has in the
            // layout.
            val uri = NoteImageStorage.getImageUri(requireContext(), selectedNote.note.imagePath)
            if (uri != null) {
                Glide.with(this)
                    .load(uri)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(binding.ivCreateNoteImage)

                setVisibilityAnimated(binding.cvCreateNoteImageContainer, true)
            }

        }
    }

    private fun restoreWebLinkField() {
        if (selectedNote.note.link.isNotEmpty()) {
            // A stored link is shown in the edit container, with the add form hidden.
            binding.clCreateNoteAddNewWebLinkContainer.visibility = View.GONE
            binding.llCreateNoteEditWebLinkContainer.visibility = View.VISIBLE
            binding.etCreateNoteEditWebLink.setText(selectedNote.note.link)
        }
    }

    private fun bindNoteFields() {
        binding.etCreateNoteTitle.setText(selectedNote.note.title)
        binding.etCreateNoteSubtitle.setText(selectedNote.note.subtitle)
        // A stored date is shown as is. A new note shows the time the screen opened, and saveNote
        // later stores whatever text this view holds.
        binding.tvCreateNoteDate.setText(
            selectedNote.note.date.ifEmpty {
                // "dd" is zero-padded but "M" is not. "HH" is a 24-hour clock.
                SimpleDateFormat(
                    "dd/M/yyyy HH:mm:ss",
                    Locale.getDefault()
                ).format(Date())
            }
        )
        setCardColor(selectedNote.note.color)
    }

    private fun onDiscardWebLinkClick(view: View) {
        // Clearing the edit field means the next save stores an empty link.
        clearWebLinkInputs()
    }

    private fun onSaveClick(view: View) {
        // The host must be MainActivity, or this cast throws. The save is passed as a callback to
        // showInterstitialAd, so it runs only if that method calls it.
        val mainActivity = (activity as MainActivity)
        mainActivity.showInterstitialAd { onSaveRequested() }
    }

    private fun onNoteOptionsClick(view: View) {
        // The sheet starts from the note's current color. The tag matches the lookup in
        // onViewCreated, which reattaches the listener after the activity is recreated.
        ColorPickerSheet.newInstance(noteBottomSheetListener, selectedNote.note.color)
            .show(
                requireActivity().supportFragmentManager,
                "Note Bottom Sheet Fragment"
            )
    }

    private fun onCancelWebLinkClick(view: View) {
        cancelWebLink()
    }

    private fun onConfirmWebLinkClick(view: View) {
        confirmWebLink()
    }

    private fun observeNavigateBack() {
        // Tied to viewLifecycleOwner, so the observer is removed with the view. navigateUp ignores
        // the Boolean it receives.
        viewModel.navigateBack().observe(viewLifecycleOwner, ::navigateUp)
    }


    private fun navigateUp(isSuccessful: Boolean?) {
        findNavController().navigateUp()
    }

    private fun setVisibilityAnimated(
        view: View,
        visible: Boolean,
        group: ViewGroup? = null
    ) {
        // The transition root defaults to the main container when no group is given.
        val viewGroup = group ?: binding.llNoteCreationContainer
        TransitionManager.beginDelayedTransition(
            viewGroup,
            AutoTransition().apply {
                setDuration(400L)
                // addTarget limits the animation to this single view.
                addTarget(view)
            }
        )

        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun onAddWebLinkRequested() {
        showAddWebLink()
    }

    private fun onAddImageRequested() {
        launchImagePicker()
    }

    private fun onSaveRequested() {
        saveNote()
    }

    private fun onImagePicked(uri: Uri?) {
        if (uri != null) {
            showImage(uri)
        }
    }

    private fun showImage(uri: Uri) {
        imageUri = uri

        Glide.with(this)
            .load(uri)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .into(binding.ivCreateNoteImage)

        setVisibilityAnimated(binding.cvCreateNoteImageContainer, true)
    }

    private fun clearWebLinkInputs() {
        binding.etCreateNoteEditWebLink.setText("")
        binding.etCreateNoteAddWebLink.setText("")

        setVisibilityAnimated(binding.llCreateNoteEditWebLinkContainer, false)
        setVisibilityAnimated(binding.clCreateNoteAddNewWebLinkContainer, false)
        hideKeyboardFor(binding.etCreateNoteEditWebLink)
    }

    private fun showAddWebLink() {
        setVisibilityAnimated(binding.clCreateNoteAddNewWebLinkContainer, true)
        setVisibilityAnimated(binding.llCreateNoteEditWebLinkContainer, false)
    }

    private fun launchImagePicker() {
        // The picker is launched whether or not this check passes.
        if (!ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable(requireContext())) {
            AdUtils.suppressAds()
        }

        imagePickerLauncher.launch(
            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
        )
    }

    private fun setCardColor(color: Int) {
        // A color of 0 is treated as unset, and the indicator then keeps its layout background.
        if (color != 0) {
            applyCardBackground(color)
        }
    }

    private fun applyCardBackground(color: Int) {
        // The array holds an x,y radius pair per corner, clockwise from top-left, so only the left
        // corners are rounded. The last pair is bottom-left.
        val radii = floatArrayOf(
            30f, 30f,  // top-left
            0f, 0f,    // top-right
            0f, 0f,    // bottom-right
            30f, 30f
        )

        val shape = ShapeDrawable(RoundRectShape(radii, null, null))

        shape.paint.color = color

        binding.viewCreateNoteColorIndicator.background = shape
    }

    private fun hideKeyboardFor(view: View) {
        val imm: InputMethodManager? = ContextCompat
            .getSystemService(requireContext(), InputMethodManager::class.java)

        // Focus is cleared after hiding the keyboard, so the field does not keep its cursor.
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
        view.clearFocus()
    }

    private fun confirmWebLink() {
        // An empty add field leaves both containers as they are, but the keyboard is still hidden.
        if (binding.etCreateNoteAddWebLink.text.isNullOrEmpty().not()) {
            binding.etCreateNoteEditWebLink.setText(binding.etCreateNoteAddWebLink.text)
            setVisibilityAnimated(binding.llCreateNoteEditWebLinkContainer, true)
            setVisibilityAnimated(binding.clCreateNoteAddNewWebLinkContainer, false)
        }

        hideKeyboardFor(binding.etCreateNoteAddWebLink)
    }

    private fun cancelWebLink() {
        with(binding) {
            etCreateNoteAddWebLink.setText("")
            setVisibilityAnimated(clCreateNoteAddNewWebLinkContainer, false)

            // The edit container stays visible only if a link was confirmed earlier.
            if (etCreateNoteEditWebLink.text.isEmpty()) {
                setVisibilityAnimated(llCreateNoteEditWebLinkContainer, false)
            } else {
                setVisibilityAnimated(llCreateNoteEditWebLinkContainer, true)
            }

            hideKeyboardFor(etCreateNoteAddWebLink)
        }
    }

    private fun saveNote() {
        val title = binding.etCreateNoteTitle.text.toString()

        // The checks run in order: title, then subtitle, then items. The first failure shows a
        // toast and returns before any image file is touched.
        if (title.isEmpty()) {
            Toast.makeText(requireContext(), R.string.mn_nts_txt_title_empty, Toast.LENGTH_SHORT)
                .show()
            return
        }

        val subtitle = binding.etCreateNoteSubtitle.text.toString()

        if (subtitle.isEmpty()) {
            Toast.makeText(requireContext(), R.string.mn_nts_txt_subtitle_empty, Toast.LENGTH_SHORT)
                .show()
            return
        }

        // This list matches selectedNote.items, because every add or remove submits a copy of it.
        val notes = addedNotesAdapter.currentList

        if (notes.isEmpty()) {
            Toast.makeText(requireContext(), R.string.mn_nts_txt_notes_empty, Toast.LENGTH_SHORT)
                .show()
            return
        }

        val date = binding.tvCreateNoteDate.text.toString()
        // The link saved is the text in the edit field. Text typed in the add form but never
        // confirmed is not saved.
        val webLink = binding.etCreateNoteEditWebLink.text.toString()

        // Replace the previously stored image with the newly picked one
        viewModel.deleteImage(removedImagePath)
        if (imageUri != null) {
            // If the stored image was removed before the new pick, imagePath is already empty at
            // this point.
            viewModel.deleteImage(selectedNote.note.imagePath)
            // For example, a time of 1234 ms gives the name 1234.png.
            val fileName = System.currentTimeMillis().toString() + ".png"
            viewModel.saveImage(imageUri!!, fileName)
            selectedNote.note.imagePath = fileName
        }

        // The validated fields are written only after all checks pass, so a failed save leaves
        // selectedNote's text fields unchanged.
        selectedNote.note.title = title
        selectedNote.note.subtitle = subtitle
        selectedNote.note.date = date
        selectedNote.note.link = webLink

        // Returning to the previous screen does not happen here. It follows the navigateBack
        // signal observed in observeNavigateBack.
        viewModel.saveNote(selectedNote)
    }


    companion object {
        /**
         * Argument key that onCreate reads the note id from.
         */
        @JvmStatic
        private val PARAM_NOTE_ID = "param_note_id"
    }
}
