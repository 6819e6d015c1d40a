/*
 * Listens for connectivity broadcasts and reports each change to a listener as a code: 0 for no
 * available network, 1 for mobile, 2 for Wi-Fi. Building the monitor stores the listener and
 * registers a new receiver on the given context straight away. On each connectivity broadcast, the
 * receiver reads the active network info and passes the mapped code to the listener.
 */
package cn.org.dalrifen.solterex.net

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build

class NetworkMonitorLow(context: Context,listener : NetworkListenerLow) {
    private val listener : NetworkListenerLow

    init {
        this.listener = listener
        registerReceiver(context)
    }
    inner class MyReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if(intent.action == ConnectivityManager.CONNECTIVITY_ACTION){
                val con = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                val activeNetworkInfo = con?.activeNetworkInfo
                // 0: no network, 1: mobile, 2: wifi
                var type = 0
                // An active network of any other type, such as Ethernet, also reports 0, the same
                // as having no network.
                if(activeNetworkInfo != null&& activeNetworkInfo.isAvailable){
                    if(activeNetworkInfo.type == ConnectivityManager.TYPE_MOBILE){
                        type = 1
                    }else if(activeNetworkInfo.type == ConnectivityManager.TYPE_WIFI){
                        type = 2
                    }
                }
                listener.onChangeLow(type)
            }
        }

    }
    fun registerReceiver(context: Context){
        val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        // From Android 13 a receiver must be registered with an export flag, and here other apps
        // can't send to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(MyReceiver(), filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(MyReceiver(), filter)
        }
    }
}
