/*
 * Forwards system network callbacks to a NetworkListenerM. Both onAvailable and onLost call
 * onChangeM with no arguments, so the listener must query the current state itself.
 */
package cn.org.dalrifen.solterex.net

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Build
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.M)
class NetworkMonitor(private val listener: NetworkListenerM) : ConnectivityManager.NetworkCallback() {
    private var available = false
    private fun onAttach(context: Context) {}

    override fun onAvailable(network: Network) {
        listener.onChangeM()
    }

    override fun onLost(network: Network) {
        listener.onChangeM()
    }
}
