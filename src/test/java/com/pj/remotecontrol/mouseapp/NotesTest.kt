/*
 * Tests the notes feature end to end through the notes MainActivity: creating, validating, editing
 * and searching notes and giving them images. Results are checked against the Room database, which
 * is read off the main thread. db runs a DAO block on a new thread and joins it, and saved reads
 * every note together with its items. closeDatabase closes and clears the database singleton and
 * deletes db_notes after each test, so the next test starts empty. Helpers type into fields, add
 * items with the input's end icon, click options in the bottom sheet and answer the photo picker
 * with a PNG written to the cache.
 */
package com.pj.remotecontrol.mouseapp

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.notes.NoteImageStorage
import model.Note
import model.NoteItem
import model.NoteWithItems
import org.greenrobot.notes.data.room.NotesModuleDB
import org.greenrobot.notes.ui.MainActivity as NotesActivity
import org.greenrobot.notes.ui.list.adapter.NoteListAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import kotlin.concurrent.thread

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NotesTest : AppTest() {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /** The database is a process-wide singleton: each test starts with its own, as a new install would. */
    @After
    fun closeDatabase() {
        // INSTANCE is read and cleared by reflection, and close runs only if a database was opened
        // during the test.
        val field = NotesModuleDB::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (field.get(null) as NotesModuleDB?)?.close()
        field.set(null, null)
        // Deleting the file as well as clearing the field means the next getDatabase call finds no
        // stored notes.
        app.deleteDatabase("db_notes")
    }

    /** Runs [block] off the main thread, as Room requires. */
    private fun <T> db(block: (app.notes2.NoteDao) -> T): T {
        var result: T? = null
        // join waits for the thread to finish, so result is written before it is read on this
        // thread.
        thread { result = block(NotesModuleDB.getDatabase(app).notesDao()) }.join()
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    /**
     * Pairs each note from getAllNotes with the items stored for its id, all in one background
     * thread.
     */
    private fun saved() = db { dao -> dao.getAllNotes().map { NoteWithItems(it, dao.getTextsForNote(it.id).toMutableList()) } }

    private fun withNotes(block: (NotesActivity) -> Unit) {
        ActivityScenario.launch(NotesActivity::class.java).use { scenario ->
            settle()
            scenario.onActivity(block)
        }
    }

    private fun NotesActivity.destination() =
        (supportFragmentManager.findFragmentById(R.id.navHostMain) as NavHostFragment).navController.currentDestination!!.id

    private fun NotesActivity.type(id: Int, text: String) = findViewById<EditText>(id)!!.setText(text)

    private fun NotesActivity.listed() =
        (findViewById<RecyclerView>(R.id.rvNotes)!!.adapter as NoteListAdapter).currentList.map { it.title }

    /** Types [text] as an item and adds it with the field's end icon. */
    private fun NotesActivity.addItem(text: String) {
        type(R.id.tiEditTextAddNotes, text)
        // The end icon is found by the Material library's text_input_end_icon id inside the text
        // input layout.
        findViewById<View>(R.id.tilAddNotes)!!.findViewById<View>(com.google.android.material.R.id.text_input_end_icon)!!.performClick()
        idle()
    }

    /** Opens the options sheet and clicks [id] in it. */
    private fun NotesActivity.option(id: Int) {
        click(R.id.btnCreateNoteOptions)
        // The bottom sheet is found by its fragment tag, so callers need no reference to it.
        val sheet = supportFragmentManager.findFragmentByTag("Note Bottom Sheet Fragment") as DialogFragment
        sheet.requireView().findViewById<View>(id)!!.performClick()
        idle()
    }

    /** Picks an image from the photo picker that the options sheet opened. */
    private fun NotesActivity.pickImage(name: String) {
        // applyButton in the sheet opens the picker; the PNG is written after that and returned as
        // the data URI of the result.
        option(R.id.applyButton)
        val file = File(app.cacheDir, name)
        // A 20x20 bitmap is compressed as PNG; the quality argument of 100 has no effect on PNG
        // output.
        file.outputStream().use { Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val request = shadowOf(this).nextStartedActivityForResult
        shadowOf(this).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        idle()
    }

    /**
     * Resolves a stored image name to a URI through NoteImageStorage and turns its path into a
     * File; the test fails if either is null.
     */
    private fun imageFile(name: String) = File(NoteImageStorage.getImageUri(app, name)!!.path!!)

    @Test
    fun newNoteIsSavedWithItsItemsColourImageAndLinkAndListed() = withNotes { activity ->
        activity.click(R.id.fabAdd)
        assertEquals(R.id.navCreateNoteFragment, activity.destination())
        activity.type(R.id.etCreateNoteTitle, "Shopping")
        activity.type(R.id.etCreateNoteSubtitle, "Saturday")
        activity.addItem("milk")
        activity.addItem("bread")
        activity.option(R.id.colorPink)
        activity.pickImage("photo.png")
        activity.option(R.id.cancelButton)
        activity.type(R.id.etCreateNoteAddWebLink, "https://example.com/list")
        activity.click(R.id.btnCreateNoteConfirmWebLink)
        activity.click(R.id.btnCreateNoteSave)
        settle()

        assertEquals(R.id.navNoteListFragment, activity.destination())
        assertEquals(listOf("Shopping"), activity.listed())
        // single() fails unless exactly one note was saved; its items must keep their entry order
        // and all point at the note's id.
        val note = saved().single()
        assertEquals("Saturday", note.note.subtitle)
        assertEquals(listOf("milk", "bread"), note.items.map { it.text })
        assertTrue(note.items.all { it.noteId == note.note.id })
        // The colour is stored as the resolved colour int of mn_nts_color_pink, not as the
        // resource id.
        assertEquals(ContextCompat.getColor(app, R.color.mn_nts_color_pink), note.note.color)
        assertEquals("https://example.com/list", note.note.link)
        assertTrue(imageFile(note.note.imagePath).length() > 0)
    }

    @Test
    fun noteWithoutTitleSubtitleOrItemsIsNotSaved() = withNotes { activity ->
        activity.click(R.id.fabAdd)
        // Each step fills one more field before Save, and the expected toast names the first field
        // still empty: title, then subtitle, then items.
        val steps = listOf(
            { } to R.string.mn_nts_txt_title_empty,
            { activity.type(R.id.etCreateNoteTitle, "Title") } to R.string.mn_nts_txt_subtitle_empty,
            { activity.type(R.id.etCreateNoteSubtitle, "Subtitle") } to R.string.mn_nts_txt_notes_empty,
        )
        for ((step, message) in steps) {
            step()
            activity.click(R.id.btnCreateNoteSave)
            settle()
            assertEquals(app.getString(message), ShadowToast.getTextOfLatestToast())
        }
        // After all three attempts the create screen must still be showing and nothing must be
        // stored.
        assertEquals(R.id.navCreateNoteFragment, activity.destination())
        assertTrue(saved().isEmpty())
    }

    @Test
    fun editingKeepsRemainingItemsDropsRemovedOnesAndReplacesTheImage() {
        // The old image is stored as old.png so the test can check that the edit deletes it.
        NoteImageStorage.saveImage(app, Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888), "old.png")
        db { it.insertNoteWithTexts(NoteWithItems(Note("Trip", "June", "01/6/2026 10:00:00", link = "https://a.example", imagePath = "old.png"), mutableListOf(NoteItem("tickets", 0), NoteItem("passport", 0)))) }
        // kept is the last stored item, passport; its id must survive the edit.
        val kept = saved().single().items.last()
        withNotes { activity ->
            activity.findViewById<RecyclerView>(R.id.rvNotes)!!.getChildAt(0).performClick()
            settle()
            assertEquals("Trip", activity.findViewById<EditText>(R.id.etCreateNoteTitle)!!.text.toString())
            assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.cvCreateNoteImageContainer)!!.visibility)
            // Removes the first row, tickets, with its remove button.
            activity.findViewById<RecyclerView>(R.id.rvCreateNoteAddedNotes)!!.getChildAt(0).findViewById<View>(R.id.btnRemoveItem)!!.performClick()
            idle()
            activity.addItem("map")
            activity.click(R.id.btnCreateNoteDeleteWebLink)
            activity.pickImage("new.png")
            activity.type(R.id.etCreateNoteTitle, "Trip to Rome")
            activity.click(R.id.btnCreateNoteSave)
            settle()
            assertEquals(listOf("Trip to Rome"), activity.listed())
        }
        val note = saved().single()
        // The remaining item must come first with its original id, followed by the new map. The
        // link must be cleared to an empty string, and old.png must be deleted once the new image
        // replaces it.
        assertEquals(listOf("passport", "map"), note.items.map { it.text })
        assertEquals(kept.id, note.items.first().id)
        assertEquals("", note.note.link)
        assertFalse(imageFile("old.png").exists())
        assertTrue(imageFile(note.note.imagePath).exists())
    }

    @Test
    fun removingTheImageOfASavedNoteDeletesItsFileOnSave() {
        NoteImageStorage.saveImage(app, Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888), "old.png")
        // A file that cannot be written is only logged.
        NoteImageStorage.saveImage(app, Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888), "no/such/dir.png")
        db { it.insertNoteWithTexts(NoteWithItems(Note("Trip", "June", "01/6/2026 10:00:00", imagePath = "old.png"), mutableListOf(NoteItem("tickets", 0)))) }
        withNotes { activity ->
            activity.findViewById<RecyclerView>(R.id.rvNotes)!!.getChildAt(0).performClick()
            settle()
            activity.click(R.id.btnCreateNoteDeleteImage)
            activity.click(R.id.btnCreateNoteSave)
            settle()
        }
        // Removing the image must store an empty imagePath and delete old.png when the note is
        // saved.
        assertEquals("", saved().single().note.imagePath)
        assertFalse(imageFile("old.png").exists())
    }

    @Test
    fun colourSheetRestoredWithTheScreenStillColoursTheNote() {
        ActivityScenario.launch(NotesActivity::class.java).use { scenario ->
            settle()
            // The options sheet is opened before recreate; after it, the sheet is found again by
            // its tag and must still colour the note.
            scenario.onActivity { it.click(R.id.fabAdd); it.click(R.id.btnCreateNoteOptions) }
            scenario.recreate()
            settle()
            scenario.onActivity { activity ->
                activity.type(R.id.etCreateNoteTitle, "Shopping")
                activity.type(R.id.etCreateNoteSubtitle, "Saturday")
                activity.addItem("milk")
                val sheet = activity.supportFragmentManager.findFragmentByTag("Note Bottom Sheet Fragment") as DialogFragment
                sheet.requireView().findViewById<View>(R.id.colorPink)!!.performClick()
                activity.click(R.id.btnCreateNoteSave)
                settle()
            }
        }
        assertEquals(ContextCompat.getColor(app, R.color.mn_nts_color_pink), saved().single().note.color)
    }

    @Test
    fun searchMatchesTitlesSubtitlesAndItems() {
        db {
            it.insertNoteWithTexts(NoteWithItems(Note("Groceries", "Weekly", ""), mutableListOf(NoteItem("Milk", 0))))
            it.insertNoteWithTexts(NoteWithItems(Note("Work", "Monday meeting", ""), mutableListOf(NoteItem("slides", 0))))
        }
        withNotes { activity ->
            assertEquals(listOf("Groceries", "Work"), activity.listed())
            // Matching ignores case and covers items as well as subtitles: milk finds the item
            // Milk and MONDAY finds Monday meeting. A blank query must list every note, and none
            // must list nothing.
            for ((query, expected) in listOf("milk" to listOf("Groceries"), "MONDAY" to listOf("Work"), " " to listOf("Groceries", "Work"), "none" to emptyList())) {
                activity.type(R.id.etSearch, query)
                settle()
                // The query is used as the assertion message, so a failure names the case that
                // broke.
                assertEquals(query, expected, activity.listed())
            }
        }
    }
}
