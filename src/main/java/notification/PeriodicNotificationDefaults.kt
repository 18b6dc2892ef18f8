package notification

/** The periodic reminder's remote-config defaults: on, every day, texts from the string resources. */
object PeriodicNotificationDefaults {
    fun defaults(): Map<String, Any> = mapOf(
        "periodic_notif_enabled" to true,
        "periodic_notif_days" to 1,
        "periodic_notif_title" to "",
        "periodic_notif_text" to "",
    )
}
