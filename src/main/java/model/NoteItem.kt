package model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/** One text item of the note [noteId]; id 0 means not stored yet. */
@Entity(
    tableName = "note_items",
    foreignKeys = [ForeignKey(entity = Note::class, parentColumns = ["id"], childColumns = ["noteId"], onDelete = ForeignKey.CASCADE)],
    indices = [Index("noteId")],
)
data class NoteItem(
    var text: String,
    var noteId: Long,
    @PrimaryKey(autoGenerate = true) var id: Long = 0,
)
