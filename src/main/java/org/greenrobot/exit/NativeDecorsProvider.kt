package org.greenrobot.exit

import android.content.Context
import app.ads2.BannerStyle

/** The exit dialog's native-ad decors when the app configured none: a border on every side. */
object NativeDecorsProvider {
    @JvmStatic
    fun getDecors(context: Context): BannerStyle = BannerStyle.Builder(context).applyDefaults().build()
}
