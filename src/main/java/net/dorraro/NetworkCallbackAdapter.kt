/*
 * Turns the platform network callbacks into one signal: onAvailable and onLost both call the
 * listener's onNetworkChanged without passing the network, so the listener must re-check the state
 * itself.
 */
package net.dorraro

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Build
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.M)
class NetworkCallbackAdapter(val listener: NetworkListener2) : ConnectivityManager.NetworkCallback() {
    private var connected = false

    @Suppress("unused")
    fun attachContext(context: Context) {
    }

    override fun onAvailable(network: Network) {
        listener.onNetworkChanged()
    }

    override fun onLost(network: Network) {
        listener.onNetworkChanged()
    }
}
