package platform

/** The app's platform services (see tracking.collector). */
object Platform
