/*
 * Saves, finds and deletes images by name in the app-private "notes_images" directory, which
 * getDir creates if needed. Each method rebuilds the same directory, so a name saved here resolves
 * to the same file in getImageUri and deleteImage. Save and delete failures are printed, not
 * thrown, so callers get no failure signal.
 */
package app.notes

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.net.Uri
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

object NoteImageStorage {
    fun saveImage(context: Context, bitmapImage: Bitmap, imageName: String) {
        val wrapper = ContextWrapper(context)
        val directory = wrapper.getDir("notes_images", Context.MODE_PRIVATE)

        // FileOutputStream overwrites any existing file with this name.
        val outputFile = File(directory, imageName)

        var fos: FileOutputStream? = null

        try {
            fos = FileOutputStream(outputFile)
            // PNG is lossless, so the quality value 100 has no effect.
            bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                // fos stays null if opening the file failed, so close is skipped.
                fos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    fun getImageUri(context: Context, imageName: String?): Uri? {
        // A null or empty name returns null instead of a Uri to the directory itself.
        if (imageName.isNullOrEmpty()) return null

        val wrapper = ContextWrapper(context)
        val directory = wrapper.getDir("notes_images", Context.MODE_PRIVATE)
        val imageFile = File(directory, imageName)

        return Uri.fromFile(imageFile)
    }

    fun deleteImage(context: Context, imageName: String) {
        val wrapper = ContextWrapper(context)
        val directory = wrapper.getDir("notes_images", Context.MODE_PRIVATE)

        try {
            val imageFile = File(directory, imageName)
            // delete returns false when the file is missing, and that result is ignored.
            imageFile.delete()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
    }
}
