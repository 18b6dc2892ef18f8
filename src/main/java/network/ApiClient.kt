package network

import android.content.Context
import core.AppContext
import okhttp3.ResponseBody
import org.greenrobot.charginganimation.model.Animation
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

/** The charging-animation server: its list of animations and their video files. */
interface AnimationService {
    @GET("animations")
    suspend fun getAnimations(): Response<List<Animation>>

    @Streaming
    @GET
    suspend fun downloadFile(@Url url: String): Response<ResponseBody>
}

/**
 * The server is the "api_base_url" setting of the module's preferences; without it every call
 * fails, and the screens report the error.
 */
object ApiClient {
    const val SETTINGS = "mn_ca_settings"
    const val KEY_BASE_URL = "api_base_url"

    fun getService(): AnimationService {
        val baseUrl = AppContext.context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE)
            .getString(KEY_BASE_URL, null) ?: error("No charging-animation server is set")
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(AnimationService::class.java)
    }
}
