/*
 * Room data access for notes and their items. The two transactional methods write a note and its
 * items as one unit. insertNoteWithTexts inserts the note first, so its generated id can be set as
 * noteId on each item before the items are inserted. updateNoteWithTexts brings the stored items
 * in line with the given list: it inserts, updates or deletes each one. Both methods change noteId
 * on the NoteItem objects passed in.
 */
package app.notes2

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import model.Note
import model.NoteItem
import model.NoteWithItems

@Dao
interface NoteDao {

    @Insert
    fun insertNote(note: Note): Long

    @Insert
    fun insertTexts(texts: List<NoteItem>)

    @Update
    fun updateNote(note: Note)

    @Update
    fun updateTexts(text: List<NoteItem>)

    @Query("SELECT * FROM notes ORDER BY id")
    fun getAllNotes(): List<Note>

    @Query("DELETE FROM note_items WHERE id IN (:ids)")
    fun deleteTexts(ids: List<Long>)

    @Query("SELECT * FROM note_items WHERE noteId = :noteId ORDER BY id")
    fun getTextsForNote(noteId: Long): List<NoteItem>

    @Transaction
    fun updateNoteWithTexts(noteWithTexts: NoteWithItems) {
        // Everything runs in one transaction, so the note row and its item rows change together or
        // not at all.
        updateNote(noteWithTexts.note)

        // items that were previously not in DB.
        val itemsToInsert = noteWithTexts.items.filter { it.id == 0L }
        // Only new items get noteId set here; items that are already stored keep whatever noteId
        // they carry.
        itemsToInsert.forEach { text ->
            // new items are linked to the parent note
            text.noteId = noteWithTexts.note.id
        }

        // items that are already stored
        val itemsToUpdate = noteWithTexts.items.filter { it.id > 0L }

        // stored items that are no longer part of the note
        val itemsToDelete = mutableListOf<NoteItem>()
        // For example, with stored ids {1, 2, 3} and incoming ids {0, 2}: the id-0 item is
        // inserted, 2 is updated, and 1 and 3 are deleted.
        getTextsForNote(noteWithTexts.note.id).forEach { text ->
            if (itemsToUpdate.none { it.id == text.id }) {
                itemsToDelete.add(text)
            }
        }
        updateTexts(itemsToUpdate)
        // The stored rows were read before this insert, so the new rows are never picked as
        // deletions.
        insertTexts(itemsToInsert)

        deleteTexts(itemsToDelete.map { it.id })
    }

    @Transaction
    fun insertNoteWithTexts(noteWithTexts: NoteWithItems) {
        // insertNote returns the generated row id, which links each item to this note.
        val id = insertNote(noteWithTexts.note)
        noteWithTexts.items.forEach { text ->
            text.noteId = id
        }
        insertTexts(noteWithTexts.items)
    }
}
