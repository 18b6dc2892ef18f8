package analytics

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

/** The app's one analytics entry point: Firebase Analytics for the given (application) context. */
object Analytics {
    @JvmStatic
    fun getInstance(context: Context): FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
}
