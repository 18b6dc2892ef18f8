/*
 * Keeps one process-wide AdLibraryRegistry holding the ad provider, config source and consent
 * consumers that other ad code reads through the companion's instance. Both registration entry
 * points end in registerWithExtra, which decides whether to throw, ignore the call or replace the
 * stored instance.
 */
package app.ads2

import util.ConsentInfoConsumer

/**
 * Global registry for the ad library configuration shared across the app.
 */
class AdLibraryRegistry private constructor(
    val adNetworkConfig: AdProvider?,
    val initListener: ConsentInfoConsumer?,
    val rcAdapter: ConfigSource?,
    val consentInfoConsumer: ConsentInfoConsumer?,
    val extraConsumer: ConsentInfoConsumer?
) {
    companion object {
        /**
         * Stays null until the first registration and can be set only inside the companion, so
         * callers must register before reading it.
         */
        var instance: AdLibraryRegistry? = null
            @JvmStatic get
            private set

        /**
         * Stores the shared ad dependencies once for the app process.
         */
        @JvmStatic
        fun register(
            adNetworkConfig: AdProvider?,
            admostInitListener: ConsentInfoConsumer,
            rcAdapter: ConfigSource,
            consentInformationConsumer: ConsentInfoConsumer
        ) {
            registerWithExtra(
                adNetworkConfig,
                admostInitListener,
                rcAdapter,
                consentInformationConsumer,
                null
            )
        }

        /**
         * Variant of [register] that also accepts an [extraConsumer].
         */
        @JvmStatic
        fun registerWithExtra(
            adNetworkConfig: AdProvider?,
            admostInitListener: ConsentInfoConsumer,
            rcAdapter: ConfigSource,
            consentInformationConsumer: ConsentInfoConsumer,
            extraConsumer: ConsentInfoConsumer? = null
        ) {
            val current = instance
            // A second non-null provider after one is stored is rejected, e.g. register(X) then
            // register(Y) throws.
            if (current?.adNetworkConfig != null && adNetworkConfig != null) {
                throw IllegalStateException(
                    "Multiple ad libraries are configured. Configure only one of them in Application->onCreate"
                )
            }
            val existing = instance?.adNetworkConfig
            // Once a provider is stored, a call with a null provider is ignored; while the stored
            // provider is null, each call replaces the whole instance, e.g. register(null) then
            // register(X) keeps X.
            if (existing != null) return
            instance = AdLibraryRegistry(
                adNetworkConfig, admostInitListener, rcAdapter, consentInformationConsumer,
                extraConsumer
            )
        }
    }
}
