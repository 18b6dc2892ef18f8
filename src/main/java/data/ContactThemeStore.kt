/*
 * Looks up a contact by its id among the phone-number data rows and returns its display name,
 * first number and photo as a ContactInfo. It returns null when the query yields no cursor or no
 * rows, or when contacts access is refused.
 */
package data

import android.content.ContentUris
import android.content.Context
import android.graphics.BitmapFactory
import android.provider.ContactsContract
import contact.ContactInfo

/** Reads the contact a theme belongs to. */
object ContactThemeStore {
    fun findContact(context: Context, contactId: String): ContactInfo? {
        val resolver = context.contentResolver
        val phone = ContactsContract.CommonDataKinds.Phone.CONTENT_URI
        val columns = arrayOf(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER)
        val selection = ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?"
        return try {
            // The use block closes the cursor, and the return inside it leaves findContact with
            // null when there are no rows.
            resolver.query(phone, columns, selection, arrayOf(contactId), null)?.use { cursor ->
                if (!cursor.moveToFirst()) return null
                // The photo is optional: when the contact has no photo stream, it stays null.
                val photo = ContactsContract.Contacts.openContactPhotoInputStream(
                    resolver, ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId.toLong())
                )?.use { BitmapFactory.decodeStream(it) }
                // Indexes 0 and 1 follow the order of columns, so they are the name and then the
                // number.
                ContactInfo(contactId, cursor.getString(0), cursor.getString(1), photo)
            }
        } catch (e: SecurityException) {
            // A SecurityException, such as when contacts permission is missing, is reported as no
            // contact.
            null
        }
    }
}
