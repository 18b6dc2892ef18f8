/*
 * Pairs a remote-config show key with abstract showing and handle lookup that subclasses
 * implement.
 */
package app.ads2

import android.app.Activity

abstract class InterstitialController(private val rcKey: String) {

    abstract fun show(tag: String, activity: Activity, runnable: Runnable)

    fun getShowRCKey(): String {
        return rcKey
    }

    abstract fun getManager(activity: Activity): InterstitialLoader.InterstitialHandle
}
