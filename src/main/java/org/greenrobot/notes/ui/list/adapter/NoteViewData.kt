package org.greenrobot.notes.ui.list.adapter

import android.net.Uri

/** One row of the notes list. */
data class NoteViewData(
    val id: Long,
    val title: String,
    val content: String?,
    val imageUri: Uri?,
    val subtitle: String,
    val time: String,
    val color: Int,
)
