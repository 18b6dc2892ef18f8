package notesmodule

import notes.NotesModule

/** The notes screens' ads: the placements the app gave [NotesModule]. */
object AppAds {
    fun adsProvider(): NotesModule = NotesModule
}
