package model

/** A note with its text items. */
data class NoteWithItems(val note: Note, val items: MutableList<NoteItem>)
