/*
 * Exposes whether the device is online as LiveData. It listens to the system's default network
 * only between onActive and onInactive, so changes are heard only while observed.
 */
package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.LiveData

/** Whether the device is online, while observed: the state at the start, then each change. */
class ConnectivityLiveData(context: Context) : LiveData<Boolean>() {
    private val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            postValue(true)
        }

        override fun onLost(network: Network) = postValue(false)
    }

    override fun onActive() {
        // The first value is set at once from the deprecated active-network info, before the
        // callback starts posting from its own thread. No active network gives false.
        @Suppress("DEPRECATION")
        value = manager.activeNetworkInfo?.isConnected == true
        manager.registerDefaultNetworkCallback(callback)
    }

    override fun onInactive() {
        manager.unregisterNetworkCallback(callback)
    }
}
