/*
 * Fetches theme backgrounds and categories from the remote themes API. Each call builds a new
 * client through CallScreenThemesApi.createApi. HTTP failures are logged and turned into an empty
 * list or null instead of being thrown.
 */
package org.greenrobot.callscreenthemes.remote

import android.util.Log
import org.greenrobot.callscreenthemes.model.Background
import org.greenrobot.callscreenthemes.model.Category

object CallScreenRepository {
    private const val TAG = "CallScreenRepository"

    /**
     * An unsuccessful response gives an empty list. Exceptions from createApi or the network are
     * not caught here, unlike in fetchCategories, so they reach the caller.
     */
    suspend fun fetchBackgrounds(category: String?, page: Int): List<Background> {
        val responce = CallScreenThemesApi.createApi()
            .getBackgrounds(category, page)
        if (responce.isSuccessful) {
            return responce.body()!!
        }
        Log.e(TAG, "Backgrounds fetch error: ${responce.errorBody()?.string()}")
        return listOf()
    }

    /**
     * Returns null both for an HTTP error and for any thrown exception, so a caller cannot tell
     * them apart. A successful response returns its body as it is.
     */
    suspend fun fetchCategories(): List<Category>? {
        try {
            val responce = CallScreenThemesApi.createApi()
                .getCategories()
            if (responce.isSuccessful) {
                return responce.body()
            }
            Log.e(TAG, "Categories fetch error: ${responce.errorBody()?.string()}")
        } catch (e: Exception) {
            Log.e(TAG, "Categories fetch failed.", e)
        }
        return null
    }

}
