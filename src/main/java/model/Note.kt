package model

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A note; its text items are [NoteItem]s. [imagePath] is the file name in the notes image folder. */
@Entity(tableName = "notes")
data class Note(
    var title: String,
    var subtitle: String,
    var date: String,
    @PrimaryKey(autoGenerate = true) var id: Long = 0,
    var link: String = "",
    var color: Int = 0,
    var imagePath: String = "",
    var content: String? = null,
)
