/*
 * Downloads an animation's video to a local file once and reports the outcome to the UI through
 * two state flows. downloadVideo takes the file name from the last path segment of the URL and
 * asks VideoFileLocator for the target file. It downloads only when that file is missing, on the
 * IO dispatcher, streaming the response body to disk through saveFile and copyStream. The progress
 * flow is set true before the work and false in a finally block. The file flow carries either the
 * file or the exception that stopped the work.
 */
package org.greenrobot.charginganimation.fragment

import android.app.Application
import android.net.Uri
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.ApiClient
import okhttp3.ResponseBody
import org.greenrobot.charginganimation.model.Animation
import storage.VideoFileLocator
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class AnimationViewModel(app: Application): AndroidViewModel(app) {
    /**
     * Starts true, so observers show progress before the first download is requested.
     */
    private val _loadProgressStatus = MutableStateFlow(true)
    val loadProgressStatus = _loadProgressStatus.asStateFlow()

    /**
     * The initial success(null) means there is no file yet, not an error, so observers must handle
     * a null file.
     */
    private val _videoFile = MutableStateFlow<Result<File?>>(Result.success(null))
    val videoFile = _videoFile.asStateFlow()

    private suspend fun copyFromUrlToFile(url: String, targetFile: File) {
        withContext(Dispatchers.IO) {
            val service = ApiClient.getService()
            val response = service.downloadFile(url)
            // A non-successful response throws with the error body text as its message;
            // downloadVideo catches it and emits it as a failure.
            if (response.isSuccessful.not()) {
                val errorMessage = response.errorBody()?.string()
                throw IllegalStateException(errorMessage)
            }

            // A null body writes nothing, so the exists check in downloadVideo then reports a
            // failure.
            response.body()?.saveFile(targetFile.absolutePath)
        }
    }

    private fun copyStream(input: InputStream, output: OutputStream) {
        val buffer = ByteArray(8192)
        var len: Int
        // Copies until read returns zero or -1, writing only the bytes actually read into the
        // buffer.
        while (input.read(buffer).also { len = it } > 0) {
            output.write(buffer, 0, len)
        }
    }


    /**
     * Streams the content to a file instead of storing it in memory.
     *
     * @param path The file path to save the response body into
     */
    private fun ResponseBody.saveFile(path: String) {
        try {
            byteStream().use { input ->
                FileOutputStream(path).use { output ->
                    copyStream(input, output)
                }
            }
        } catch (e: IOException) {
            // The IOException is logged rather than rethrown. Deleting the partial file makes the
            // later exists check fail, so a truncated video is not emitted as a success.
            Log.e("CHARGING_ANIM_TAG", "Error downloading file", e)
            try {
                File(path).delete()
            } catch (e: Exception) {
                Log.e("CHARGING_ANIM_TAG", "", e)
            }
        }
    }

    fun downloadVideo(animation: Animation) {
        viewModelScope.launch {
            try {
                try {
                    _loadProgressStatus.emit(true)
                    val uri = Uri.parse(animation.url)
                    val fileNameFromUri = uri.lastPathSegment
                        ?: error("Can not parse file name fom uri: $uri")

                    val targetFile = VideoFileLocator.resolveFile(
                        context = getApplication(),
                        fileName = fileNameFromUri
                    )

                    // A file that is already present is reused without contacting the server.
                    if (targetFile.exists().not()) {
                        Log.d("CHARGING_ANIM_TAG", "Downloading file from: $fileNameFromUri")
                        copyFromUrlToFile(animation.url, targetFile)
                    }

                    if (targetFile.exists()) {
                        _videoFile.emit(Result.success(targetFile))
                    } else {
                        Log.e("CHARGING_ANIM_TAG", "Downloaded file does not exist")
                        _videoFile.emit(Result.failure(IllegalStateException("Downloaded file does not exist")))
                    }
                } catch (e: Exception) {
                    Log.e("CHARGING_ANIM_TAG", "error in downloadFile", e)
                    _videoFile.emit(Result.failure(e))
                }
            } finally {
                // Runs after both success and failure, so the progress indicator is cleared either
                // way.
                _loadProgressStatus.emit(false)
            }
        }
    }


}
