package storage

import android.content.Context
import java.io.File

/** Where the charging animations' videos are kept: one file each in the app's files folder. */
object VideoFileLocator {
    fun resolveFile(context: Context, fileName: String): File =
        File(context.filesDir, "charging_animations").apply { mkdirs() }.let { File(it, fileName) }
}
