package app.ads2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas

/** The app's name and icon as the system shows them, and the folder its saved pictures go to. */
object AppInfo {
    @JvmStatic
    fun getAppName(context: Context): String =
        context.packageManager.getApplicationLabel(context.applicationInfo).toString()

    /** The gallery folder of this app: its name without spaces, e.g. "MouseRemote". */
    @JvmStatic
    fun getDefaultRelativeDir(context: Context): String = getAppName(context).replace(" ", "")

    @JvmStatic
    fun getAppIcon(context: Context): Bitmap {
        val drawable = context.packageManager.getApplicationIcon(context.applicationInfo)
        val size = maxOf(1, drawable.intrinsicWidth, drawable.intrinsicHeight)
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        drawable.setBounds(0, 0, size, size)
        drawable.draw(Canvas(bitmap))
        return bitmap
    }
}
