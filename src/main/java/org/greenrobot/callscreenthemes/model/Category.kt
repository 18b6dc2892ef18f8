/*
 * Theme category parsed by Gson, with optional localized names.
 */
package org.greenrobot.callscreenthemes.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.Locale

@Keep
data class Category(
    @SerializedName("image") val image: String,
    @SerializedName("o") val o: Int,
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String = "",
    @SerializedName("import") val _import: Boolean = false,
    @SerializedName("names") val names: Map<String, String>? = null,
) {
    /**
     * Tries the device language, then English, then name; for example, language fr with only an en
     * entry returns the en value.
     */
    fun generateName(): String {
        val lang = Locale.getDefault().language
        return names?.get(lang) ?: names?.get("en") ?: name
    }
}
