package org.greenrobot.notes.data.room

import android.content.Context

import app.notes2.NoteDao

import r7.p_2
import r7.q

abstract class NotesModuleDB : q() {

  abstract fun notesDao(): NoteDao

  companion object {
    @Volatile
    private var INSTANCE: NotesModuleDB? = null

    fun getDatabase(context: Context): NotesModuleDB {
      // Returns the cached instance when set; otherwise builds it under the companion's lock and
      // caches the result.
      return INSTANCE ?: synchronized(this) {
        p_2.a(
            context,
            NotesModuleDB::class.java,
            "db_notes"
          ).e()
          .d()
          .also { INSTANCE = it }
      }
    }
  }
}
