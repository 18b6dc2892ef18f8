package org.greenrobot.notes.data.room

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.notes2.NoteDao
import model.Note
import model.NoteItem

@Database(entities = [Note::class, NoteItem::class], version = 1, exportSchema = false)
abstract class NotesModuleDB : RoomDatabase() {

  abstract fun notesDao(): NoteDao

  companion object {
    @Volatile
    private var INSTANCE: NotesModuleDB? = null

    fun getDatabase(context: Context): NotesModuleDB {
      // Returns the cached instance when set; otherwise builds it under the companion's lock, unless
      // another thread cached one first, and caches the result.
      return INSTANCE ?: synchronized(this) {
        INSTANCE ?: Room.databaseBuilder(
            context,
            NotesModuleDB::class.java,
            "db_notes"
          ).fallbackToDestructiveMigration(true)
          .build()
          .also { INSTANCE = it }
      }
    }
  }
}
