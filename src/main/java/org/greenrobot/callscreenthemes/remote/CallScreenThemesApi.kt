/*
 * Declares the Retrofit endpoints of the themes server and a factory that builds a client for
 * them. createApi reads a project id from a string resource and computes a client key, then
 * installs an OkHttp interceptor that adds this pair as a header to every request. The base URL
 * comes from the module's preferences or from KeyProvider. Each createApi call builds a new
 * OkHttpClient and Retrofit instance, so nothing is shared between calls. CallScreenThemesModule
 * must be initialised first, because both the project id and the base URL read its application.
 */
package org.greenrobot.callscreenthemes.remote

import android.content.Context
import app.callscreen.CallScreenThemesModule
import app.R
import app.ads2.KeyProvider
import java.util.Calendar
import java.util.GregorianCalendar
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import org.greenrobot.callscreenthemes.model.Background
import org.greenrobot.callscreenthemes.model.Category
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface CallScreenThemesApi {

    companion object {
        /**
         * The value returned here is used as the header name, not as a header value.
         */
        private fun getProjectId(): String = CallScreenThemesModule.requireInstance()
            .application.getString(R.string.mn_cst_project_id_key) ?: ""

        // Header value assembled from the number of days in July
        private fun buildClientKey(): String {
            // dayNum depends only on a fixed year and month, so every call produces the same key
            // string.
            val dayNum = GregorianCalendar(2000, Calendar.JULY, 1)
                .getActualMaximum(Calendar.DAY_OF_MONTH)
            return "${dayNum * 2 - 1}d4${dayNum - (dayNum * 3 - 1 - dayNum - 1) / 10 - 2}e2${
                (dayNum * 3 - 1 - dayNum - 1) / 10 + 2
            }${dayNum * 3 - 1}5e${dayNum * 3 - 1 - dayNum - 1}001${"d".repeat(2)}bede"
        }

        /**
         * The themes server: the "api_base_url" setting of the module's preferences when it is
         * set (a server of this machine), else the app's own key.
         */
        private fun baseUrl(context: Context): String =
            context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE).getString(KEY_BASE_URL, null)
                ?: KeyProvider.buildKey(context)

        /**
         * Public, so other code can write the override URL that baseUrl reads under this file name
         * and key.
         */
        const val SETTINGS = "mn_cst_settings"
        const val KEY_BASE_URL = "api_base_url"

        fun createApi(): CallScreenThemesApi {
            val builder = OkHttpClient.Builder()
            val projectId = getProjectId()
            // Both values are computed once per createApi call and captured by the interceptor
            // lambda below.
            val clientKey = buildClientKey()
            // Sends the client key under the project id header on every request
            builder.addInterceptor { chain ->
                val reqBuilder = chain.request().newBuilder()
                // header() replaces any existing header of the same name rather than adding a
                // second one.
                reqBuilder.header(projectId, clientKey)
                return@addInterceptor chain.proceed(reqBuilder.build())
            }
            // Retrofit's build throws IllegalArgumentException when the base URL does not end in
            // '/', so an override URL stored in the preferences must end with a slash.
            val retrofit = Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(baseUrl(CallScreenThemesModule.requireInstance().application))
                .client(builder.build())
                .build()

            return retrofit.create(CallScreenThemesApi::class.java)
        }
    }

    @GET("v1/bg")
    suspend fun getBackgrounds(
        @Query("category") category: String?,
        @Query("_p") page: Int
    ): Response<List<Background>>

    @GET("v1/cat")
    suspend fun getCategories(): Response<List<Category>>

    @Streaming
    @GET
    suspend fun downloadFile(@Url url: String): Response<ResponseBody>
}
