package data

import android.content.Context
import org.greenrobot.callscreenthemes.model.Background
import java.io.File

/**
 * Where backgrounds live: downloads in the cache, applied copies in the files folder, gallery
 * imports in the cache (their background's url is the imported file's path).
 */
object BackgroundFileStore {
    const val GALLERY = "gallery"

    private fun name(background: Background): String {
        val extension = background.url.substringAfterLast('.', "").takeIf { it.length in 1..4 } ?: "bin"
        return "bg_" + Integer.toHexString(background.url.hashCode()) + "." + extension
    }

    /** The downloaded file of [background]; a gallery import is its own file. */
    fun getBackgroundFile(context: Context, background: Background): File =
        if (background.category == GALLERY) File(background.url)
        else File(context.cacheDir, "backgrounds").apply { mkdirs() }.resolve(name(background))

    /** The copy of [background] that an applied theme shows. */
    fun getAppliedFile(context: Context, background: Background): File =
        File(context.filesDir, "themes").apply { mkdirs() }.resolve(name(background))

    /** The file the call screen shows for [background]: its applied copy. */
    fun getFile(context: Context, background: Background): File = getAppliedFile(context, background)

    /** A new file for an image imported from the gallery. */
    fun getCacheFile(context: Context): File =
        File(context.cacheDir, "gallery").apply { mkdirs() }.resolve("import_${System.currentTimeMillis()}.jpg")
}
