/*
 * Lifecycle observer built from an ad, a LinearLayout and AdDecors, whose ad field starts null.
 * Both its onResume and onDestroy callbacks throw NullPointerException once the owner reaches
 * either state.
 */
package org.greenrobot.qwerty.common

import android.widget.LinearLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class PutIntoContainerObserver(
    ad: AdManager.Ad,
    private val linearLayout: LinearLayout,
    private val decors: AdDecors
) : DefaultLifecycleObserver {

    private var ad: AdManager.Ad? = null

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // ad 始终为 null
        throw NullPointerException()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // ad 始终为 null
        throw NullPointerException()
    }
}
