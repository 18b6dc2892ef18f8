package viewmodel

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ads2.BitmapUtils
import app.ads2.SingleLiveEvent
import app.notes.NoteImageStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.NoteWithItems
import notes.R
import org.greenrobot.notes.data.room.NotesModuleDB

/**
 * The notes screens' shared state, scoped to the notes activity: the saved notes (filtered by the
 * search text), loading and messages, and the editor's save and image work.
 */
class CreateNoteViewModel(application: Application) : AndroidViewModel(application) {
    private val dao = NotesModuleDB.getDatabase(application).notesDao()
    private var allNotes: List<NoteWithItems> = emptyList()
    private var query = ""

    private val _notes = MutableLiveData<List<NoteWithItems>>()
    val notes: LiveData<List<NoteWithItems>> = _notes
    private val _loadingState = MutableLiveData(false)
    val loadingState: LiveData<Boolean> = _loadingState
    private val _toastMessage = SingleLiveEvent<String>()
    val toastMessage: LiveData<String> = _toastMessage
    private val navigateBackEvent = SingleLiveEvent<Boolean?>()

    init {
        viewModelScope.launch { reload() }
    }

    private suspend fun reload() {
        allNotes = withContext(Dispatchers.IO) {
            dao.getAllNotes().map { NoteWithItems(it, dao.getTextsForNote(it.id).toMutableList()) }
        }
        publish()
    }

    private fun publish() {
        _notes.value = if (query.isBlank()) allNotes else allNotes.filter { matches(it, query.trim()) }
    }

    private fun matches(note: NoteWithItems, text: String): Boolean =
        note.note.title.contains(text, true) || note.note.subtitle.contains(text, true) ||
            note.items.any { it.text.contains(text, true) }

    /** Shows the notes whose title, subtitle or an item contains [query]; blank shows all. */
    fun searchNotes(query: String) {
        this.query = query
        publish()
    }

    /** An editable copy of the saved note [id]; null for a new note (0) or an unknown id. */
    fun getNoteById(id: Long): NoteWithItems? = allNotes.firstOrNull { it.note.id == id }
        ?.let { saved -> NoteWithItems(saved.note.copy(), saved.items.map { it.copy() }.toMutableList()) }

    /** Emits once after each save: the editor then closes. */
    fun navigateBack(): LiveData<Boolean?> = navigateBackEvent

    fun deleteImage(imagePath: String) {
        if (imagePath.isNotEmpty()) NoteImageStorage.deleteImage(getApplication(), imagePath)
    }

    /** Copies the picked image [uri] into the notes image folder as [fileName]. */
    fun saveImage(uri: Uri, fileName: String) {
        val app = getApplication<Application>()
        val bitmap = BitmapUtils.loadBitmap(app.contentResolver, uri)
        if (bitmap != null) NoteImageStorage.saveImage(app, bitmap, fileName)
        else _toastMessage.setValue(app.getString(R.string.mn_nts_image_read_error))
    }

    /** Stores [note] with its items (a new note when its id is 0), then reloads the list. */
    fun saveNote(note: NoteWithItems) {
        viewModelScope.launch {
            _loadingState.value = true
            withContext(Dispatchers.IO) {
                if (note.note.id == 0L) dao.insertNoteWithTexts(note) else dao.updateNoteWithTexts(note)
            }
            reload()
            _loadingState.value = false
            navigateBackEvent.value = true
        }
    }
}
