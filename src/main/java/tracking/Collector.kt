package tracking

import com.google.firebase.analytics.FirebaseAnalytics
import core.AppContext
import platform.Platform

/** Switches the collection of analytics data on or off. */
class Collector internal constructor(private val analytics: FirebaseAnalytics) {
    fun setCollectionEnabled(enabled: Boolean) = analytics.setAnalyticsCollectionEnabled(enabled)
}

val Platform.collector: Collector
    get() = Collector(FirebaseAnalytics.getInstance(AppContext.context))
