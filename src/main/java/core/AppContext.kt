package core

import android.app.Application
import android.content.Context

/** The application context for code that has none at hand; set once when the app starts. */
object AppContext {
    @JvmStatic
    lateinit var context: Context
        private set

    @JvmStatic
    fun init(application: Application) {
        context = application
    }
}
