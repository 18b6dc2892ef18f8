/*
 * Resolves a named file inside the app's private datastore folder under filesDir.
 */
package app.datastore

import android.content.Context
import java.io.File

fun Context.getDataStoreFile(fileName: String): File {
    return File(applicationContext.filesDir, "datastore/${fileName}")
}
