package encoding

import android.util.Base64

/** The UTF-8 text of a Base64 value, as remote config delivers texts; null when it is not Base64. */
fun decodeBase64(value: String?): String? {
    if (value.isNullOrEmpty()) return null
    return try {
        String(Base64.decode(value, Base64.DEFAULT), Charsets.UTF_8)
    } catch (e: IllegalArgumentException) {
        null
    }
}
