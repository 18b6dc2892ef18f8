package connection

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import prefs.DevicePreferences

/** The remote's session with a host, and the phone's network state. */
object ConnectionStatus {
    /** The host of the last session (its address), or null when the remote never connected. */
    fun currentSession(context: Context): String? = DevicePreferences.getPreviousAddress(context)

    fun isOnline(context: Context?): Boolean {
        val manager = context?.getSystemService(ConnectivityManager::class.java) ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
