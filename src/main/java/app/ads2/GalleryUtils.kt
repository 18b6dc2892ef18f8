/*
 * Copies a local file into the shared DCIM gallery and returns its new uri. Below Android Q it
 * writes straight to a public DCIM subfolder, which needs the storage permission that
 * PermissionUtils requests. From Q on it inserts a MediaStore row and writes through the content
 * resolver. The saved name is a timestamp plus the source extension, and a null result means
 * nothing was copied.
 */
package app.ads2

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Locale

object GalleryUtils {
    /**
     * Second-resolution stamp used as the saved file's base name.
     */
    private val dateFormat: SimpleDateFormat =
        SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US)

    fun getPublicDirectory(relativeDir: String): File {
        return Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DCIM + File.separator + relativeDir
        )
    }

    private fun openOutput(
        context: Context,
        fileName: String,
        mimeType: String,
        relativeDir: String
    ): Pair<OutputStream?, Uri?> {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                val outputPath = getPublicDirectory(relativeDir)
                // The mkdirs result is not checked; a missing folder shows up as a
                // FileNotFoundException from FileOutputStream, which the outer catch handles.
                if (!outputPath.exists()) outputPath.mkdirs()
                val file = File(outputPath, fileName)
                return Pair(
                    FileOutputStream(file),
                    Uri.fromFile(file)
                )
            } else {
                val contentResolver = context.contentResolver ?: return Pair(null, null)
                val values = ContentValues()
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                values.put(
                    MediaStore.MediaColumns.RELATIVE_PATH,
                    Environment.DIRECTORY_DCIM + File.separator + relativeDir
                )
                val uri = contentResolver.insert(
                    if (mimeType.startsWith("video")) MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    else MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values
                )
                // The MediaStore row may already exist here, so its uri is still returned when
                // opening the stream fails; the caller then reports no save.
                return try {
                    val stream = if (uri != null) contentResolver.openOutputStream(uri) else null
                    Pair(stream, uri)
                } catch (e: FileNotFoundException) {
                    Log.e("GalleryUtils", "File not found!")
                    Pair(null, uri)
                }
            }
        } catch (e: FileNotFoundException) {
            Log.e("GalleryUtils", "File not found!")
            return Pair(null, null)
        }
    }

    private fun copyFileToGallery(
        context: Context,
        file: File,
        relativeDir: String,
        mimeType: String
    ): Uri? {
        val extension = MimeTypeMap.getFileExtensionFromUrl(file.absolutePath)
        // The type found for the extension takes precedence and the parameter is only a fallback;
        // for example, clip.mp4 yields mp4 and video/mp4, so the copy lands in the Video
        // collection even when it comes through saveImage.
        var type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        if (type == null) type = mimeType
        val fileName = dateFormat.format(System.currentTimeMillis()) + "." + extension
        val (stream, uri) = openOutput(context, fileName, type, relativeDir)
        // Without a stream nothing is copied, so no uri is returned.
        if (stream == null) return null
        try {
            val buffer = ByteArray(8 * 1024)
            var len: Int
            // use closes both streams even when a read or write throws; only FileNotFoundException
            // is caught, so other IOExceptions reach the caller.
            stream.use { out ->
                FileInputStream(file).use { input ->
                    while (input.read(buffer).also { len = it } > 0) {
                        out.write(buffer, 0, len)
                    }
                }
            }
        } catch (e: FileNotFoundException) {
            Log.e("GalleryUtils", "File not found!")
            return null
        }
        return uri
    }

    fun saveImage(context: Context, file: File, relativeDir: String = AppInfo.getDefaultRelativeDir(context)): Uri? {
        return copyFileToGallery(
            context, file, relativeDir,
            "image/*"
        )
    }
}
