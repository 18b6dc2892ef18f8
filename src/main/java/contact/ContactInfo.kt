package contact

import android.graphics.Bitmap

/** A contact picked for a theme. */
data class ContactInfo(val contactId: String, val name: String?, val number: String?, val photo: Bitmap?)
