/*
 * Holds one process-wide configuration of interstitial controller, native ad renderer and optional
 * banner style, and opens the barcode reader screen. configure must run before requireInstance,
 * which throws IllegalStateException otherwise. Each configure call replaces the previously stored
 * instance.
 */
package org.greenrobot.barcodereader

import android.content.Context
import android.content.Intent
import app.ads2.BannerStyle
import app.ads2.InterstitialController
import app.ads2.NativeAdRenderer

class BarcodeReaderModule(val moduleInters: InterstitialController, val moduleNative: NativeAdRenderer, val options: BannerStyle?) {
    companion object {
        private var INSTANCE: BarcodeReaderModule? = null

        fun configure(moduleInters: InterstitialController, moduleNative: NativeAdRenderer, options: BannerStyle? = null) {
            val config = BarcodeReaderModule(moduleInters, moduleNative, options)
            INSTANCE = config
        }

        fun requireInstance(): BarcodeReaderModule {
            return INSTANCE ?: throw IllegalStateException("BarcodeReaderModule is not configured")
        }

        /**
         * Starts the activity without checking whether configure has run.
         */
        fun startBarcodeReader(context: Context) {
            context.startActivity(Intent(context, BarcodeReaderMainActivity::class.java))
        }
    }
}
