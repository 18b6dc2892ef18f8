package org.greenrobot.charginganimation

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import org.greenrobot.charginganimation.service.ChargeMonitorService

/** The charging-animation screens: the list of animations and one animation's preview. */
class ChargingAnimationActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mn_ca_activity_main)
    }

    /** No interstitial placement is given to this module, so the action runs with no ad. */
    fun showInters(block: () -> Unit) = block()

    fun startChargeMonitorService() {
        ContextCompat.startForegroundService(this, Intent(this, ChargeMonitorService::class.java))
    }

    fun stopChargeMonitorService() {
        stopService(Intent(this, ChargeMonitorService::class.java))
    }
}
