package app.subs

import android.content.Context
import android.content.Intent

/**
 * Builds the intents whose extras PaywallActivity reads in onCreate.
 */
object PaywallIntents {
    /**
     * Creates an Intent to launch a PaywallActivity with a subscription tag analytics identifier.
     *
     * This approach is ideal for opening paywall screens from various triggers throughout your
     * app (button clicks, feature gates, etc.) where you want to track subscription analytics
     * without navigating to a next activity after purchase/dismissal.
     *
     * Example usage in app module:
     *
     * ```kotlin
     * // From an activity:
     * startActivity(
     *     PaywallIntents.createTagIntent(
     *         this,
     *         AppPaywallActivity::class.java,
     *         "settings_screen"
     *     )
     * )
     *
     * // From a dialog fragment:
     * startActivity(
     *     PaywallIntents.createTagIntent(
     *         requireContext(),
     *         AppPaywallActivity::class.java,
     *         "premium_feature_gate"
     *     )
     * )
     * ```
     *
     * @param context Context used to create the Intent
     * @param paywallActivityClass The activity class to launch, a subclass of PaywallActivity
     * @param tag Identifier used for subscription analytics (e.g., "settings", "premium_gate")
     */
    fun createTagIntent(
        context: Context,
        paywallActivityClass: Class<*>,
        tag: String
    ) = Intent(context, paywallActivityClass).apply {
        // Type 2: the paywall just finishes, and no follow-up activity is started.
        putExtra("layout_type", 2)
        putExtra("subs_tag", tag)
    }

    /**
     * Creates an Intent to launch a PaywallActivity that will open the specified next activity after
     * subscription purchase or dismissal.
     *
     * This approach is ideal when you want to show the paywall as part of a flow where the user
     * should proceed to the next screen regardless of subscription status.
     * Common use case: paywall shown before the main activity.
     *
     * Example usage in app module:
     *
     * ```kotlin
     * startActivity(
     *     PaywallIntents.createNextActivityIntent(
     *         this,
     *         AppPaywallActivity::class.java,
     *         MainActivity::class.java
     *     )
     * )
     * ```
     *
     * @param context Context used to create the Intent
     * @param paywallActivityClass The activity class to launch, a subclass of PaywallActivity
     * @param nextActivityClass The next activity class to launch after completion
     */
    fun createNextActivityIntent(
        context: Context,
        paywallActivityClass: Class<*>,
        nextActivityClass: Class<*>
    ) = Intent(context, paywallActivityClass).apply {
        // Type 1: the next activity is started on every finish, including cancel, timeout and load
        // error.
        putExtra("layout_type", 1)
        // Stored as a name and resolved with Class.forName when the paywall finishes.
        putExtra("next_activity", nextActivityClass.canonicalName)
        // Fixed tag, so events are logged as "pre_main_display", "pre_main_close" and so on.
        putExtra("subs_tag", "pre_main")
    }
}
