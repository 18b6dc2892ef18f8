package app.config

import android.content.Context
import app.ads2.RemoteConfigHelper

/** Resolves a placement name: remote config may rename [key]; otherwise the key itself is used. */
object RemoteFlags {
    fun resolve(context: Context, key: String): String =
        RemoteConfigHelper.getString(context, key).ifBlank { key }
}
