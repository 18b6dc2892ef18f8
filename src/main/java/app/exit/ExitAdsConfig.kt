package app.exit

/** The exit module's remote-config defaults: the dialog and its native ad are on. */
object ExitAdsConfig {
    fun defaults(): Map<String, Any> = mapOf(
        "exit_dialog_enabled" to true,
        "exit_dialog_native_enabled" to true,
    )
}
