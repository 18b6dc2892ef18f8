/*
 * Stores which charging animation is set as the file name of its video, and resolves that name to
 * a file. An instance is made only through get.
 */
package r7

import android.content.Context
import android.net.Uri
import org.greenrobot.charginganimation.model.Animation
import storage.VideoFileLocator
import java.io.File

/** The animation set for charging, stored as the file name of its video. */
class VideoPathProvider private constructor(private val context: Context) {
    private val prefs = context.getSharedPreferences("mn_ca_prefs", Context.MODE_PRIVATE)

    fun current(): String? = prefs.getString(KEY_CURRENT, null)

    fun currentFile(): File? = current()?.let { VideoFileLocator.resolveFile(context, it) }

    fun save(animation: Animation) {
        // Only the URL's last path segment is kept; a URL ending in /videos/fire.mp4 stores
        // fire.mp4, which currentFile resolves under the charging_animations folder.
        prefs.edit().putString(KEY_CURRENT, Uri.parse(animation.url).lastPathSegment).apply()
    }

    fun stop() {
        prefs.edit().remove(KEY_CURRENT).apply()
    }

    companion object {
        private const val KEY_CURRENT = "current_animation"

        /**
         * The application context is kept, so the provider holds no activity.
         */
        fun get(context: Context) = VideoPathProvider(context.applicationContext)
    }
}
