package com.pj.remotecontrol.mouseapp.subscription

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.pj.remotecontrol.mouseapp.R

/** For subscribers: the subscription is active; its management is the store's subscriptions page. */
class SubscriptionControlActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subscription_control)
        findViewById<View>(R.id.btnManageSubscription)!!.setOnClickListener {
            val uri = Uri.parse("https://play.google.com/store/account/subscriptions?package=$packageName")
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
        findViewById<View>(R.id.btnClose)!!.setOnClickListener { finish() }
    }
}
