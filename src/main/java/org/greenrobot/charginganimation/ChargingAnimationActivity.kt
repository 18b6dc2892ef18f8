package org.greenrobot.charginganimation

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.ads2.DummyInterstitialLoader
import app.ads2.InterstitialLoader
import org.greenrobot.charginganimation.service.ChargeMonitorService

/** The charging-animation screens: the list of animations and one animation's preview. */
class ChargingAnimationActivity : AppCompatActivity() {
    // No interstitial placement is given to this module, so no ad is shown before an action.
    private lateinit var interstitial: InterstitialLoader.InterstitialHandle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mn_ca_activity_main)
        interstitial = DummyInterstitialLoader().initialize(this)
    }

    fun showInters(block: () -> Unit) {
        interstitial.showNow("charging_animation_inters", this) { block() }
    }

    fun startChargeMonitorService() {
        ContextCompat.startForegroundService(this, Intent(this, ChargeMonitorService::class.java))
    }

    fun stopChargeMonitorService() {
        stopService(Intent(this, ChargeMonitorService::class.java))
    }
}
