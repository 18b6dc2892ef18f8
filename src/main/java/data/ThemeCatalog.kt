package data

import android.content.Context
import android.net.Uri
import android.provider.ContactsContract
import com.pj.remotecontrol.mouseapp.R

/** The answer/decline button styles of the call screen, and the caller lookup by number. */
object ThemeCatalog {
    /** One style: the animations of the answer ([firstAnimation]) and decline buttons. */
    class ButtonStyle(val firstAnimation: Int, val secondAnimation: Int)

    /** A caller in the address book: [title] is the name, [imageUrl] the photo, [id] the contact id. */
    class Caller(val id: String, val title: String?, val imageUrl: String?)

    val themes = listOf(
        ButtonStyle(R.raw.mn_cst_answer_1, R.raw.mn_cst_decline_1),
        ButtonStyle(R.raw.mn_cst_answer_2, R.raw.mn_cst_decline_2),
        ButtonStyle(R.raw.mn_cst_answer_3, R.raw.mn_cst_decline_3),
    )

    /** The contact whose number is [phoneNumber]; null when none (needs READ_CONTACTS). */
    fun find(context: Context, phoneNumber: String): Caller? {
        val uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber))
        val columns = arrayOf(ContactsContract.PhoneLookup._ID, ContactsContract.PhoneLookup.DISPLAY_NAME, ContactsContract.PhoneLookup.PHOTO_URI)
        return context.contentResolver.query(uri, columns, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) Caller(cursor.getString(0), cursor.getString(1), cursor.getString(2)) else null
        }
    }
}
