/*
 * Tracks the device's connectivity as a coarse code in currentNetType and tells registered
 * listeners whenever it changes. registerNetworkMonitor must run first: it stores the
 * ConnectivityManager, reads the state once, and wires system callbacks that refresh it later.
 * Until then the code stays 0 and queryNetType answers NET_NONE. Changes go through updateNetType,
 * which posts notifications onto a single-thread executor that also handles every listener add and
 * remove. getPlayerFullScreenNetDes ignores the cached code and queries the system again for the
 * finer NET_* value.
 */
package cn.org.dalrifen.solterex.net

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyManager
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import java.util.HashSet
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * currentNetType holds 0 for no network, 1 for mobile and 2 for wifi;
 * the NET_* values are only used for the detailed description.
 */
object NetHelper {
    private const val NET_UNKNOWN = -1
    private const val NET_NONE = 0
    private const val NET_WIFI = 1
    private const val NET_2G = 2
    private const val NET_3G = 3
    private const val NET_4G = 4
    private const val NET_5G = 5
    private const val NET_FLOW = 6

    private var connectivityManager: ConnectivityManager? = null
    /**
     * Used only to run a delayed refresh on the main looper after an M+ callback.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    var currentNetType: Int = 0
        private set
    /**
     * Touched only inside executor tasks, so all reads and writes stay on one thread; adding the
     * same listener twice keeps a single entry.
     */
    private val listeners: HashSet<NetworkListener> = HashSet()
    private var appContext: Context? = null

    @JvmStatic
    fun getPlayerFullScreenNetDes(): String {
        return when (queryNetType()) {
            NET_NONE -> {
                "无网络"
            }
            NET_FLOW -> {
                "流量"
            }
            NET_WIFI -> {
                "WIFI"
            }
            NET_2G -> {
                "2G"
            }
            NET_3G -> {
                "3G"
            }
            NET_4G -> {
                "4G"
            }
            NET_5G -> {
                "5G"
            }
            else -> {
                "未知网络"
            }
        }
    }

    val isWifi: Boolean
        get() {
            return currentNetType == 2
        }

    val isMobile: Boolean
        get() {
            return currentNetType == 1
        }

    @JvmStatic
    fun isHasNet(): Boolean {
        return currentNetType != 0
    }

    /**
     * One thread keeps listener changes and notifications in submission order. The queue has no
     * limit, so in a burst every listener add, remove and notification still runs.
     */
    private val executor = ThreadPoolExecutor(
        1,
        1,
        1, TimeUnit.MINUTES,
        LinkedBlockingQueue<Runnable>(),
        Executors.defaultThreadFactory(),
        ThreadPoolExecutor.DiscardOldestPolicy()
    )

    fun registerNetworkMonitor(app: Context?) {
        app ?: return
        this.appContext = app
        connectivityManager =
            app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

        refreshNetType()
        // The immediate refresh above sets currentNetType before any callback arrives.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val builder = NetworkRequest.Builder()
            builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            val request = builder.build()
            connectivityManager?.registerNetworkCallback(
                request,
                NetworkMonitor(object : NetworkListenerM {
                    override fun onChangeM() {
                        // The refresh reads the active network 1000 ms after the callback, on the
                        // main thread, rather than inside the callback itself.
                        mainHandler.postDelayed({ refreshNetType() }, 1000)
                    }
                })
            )
        } else {
            NetworkMonitorLow(app, object : NetworkListenerLow {
                override fun onChangeLow(state: Int) {
                    // The state goes straight into currentNetType, so it must use the same 0/1/2
                    // codes as the refresh methods.
                    updateNetType(state)
                }
            })
        }
    }

    internal fun refreshNetType() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            refreshNetTypeM()
        } else {
            refreshNetTypeLegacy()
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun refreshNetTypeM() {
        val nc=connectivityManager?.getNetworkCapabilities( connectivityManager?.activeNetwork)
        // Wi-Fi is tested first, so a network with both transports counts as 2. A missing manager,
        // no active network or no capabilities all give 0.
        val netType = when {
            nc?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true -> 2
            nc?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true -> 1
            else -> 0
        }
        updateNetType(netType)
    }

    private fun refreshNetTypeLegacy() {
        var netType = 0
        val ni = connectivityManager?.activeNetworkInfo
        // Wi-Fi again wins over mobile. An available active network that is neither connected
        // Wi-Fi nor connected mobile yields 0.
        if (ni != null && ni.isAvailable) {
            var nis = connectivityManager?.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
            if (nis != null && nis.isConnected) {
                netType = 2
            } else {
                nis = connectivityManager?.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
                if (nis != null && nis.isConnected) {
                    netType = 1
                }
            }
        }

        updateNetType(netType)
    }

    fun addListener(listener: NetworkListener?) {
        listener ?: return
        // The add is queued behind earlier tasks, so a listener added before an updateNetType call
        // receives that change.
        executor.execute { addToListeners(listener) }
    }

    private fun addToListeners(listener: NetworkListener) {
        listeners.add(listener)
    }

    internal fun updateNetType(netType: Int) {
        // Equal values return early, so listeners hear only real changes. Each task carries its
        // own netType rather than reading currentNetType later, so a quick switch from 2 to 0 to 1
        // delivers onChange(0) and then onChange(1), in that order.
        if (currentNetType == netType) return
        currentNetType = netType
        executor.execute {
            notifyListeners(netType)
        }
    }

    private fun notifyListeners(netType: Int) {
        // Runs on the executor thread, not the main thread, so listeners that touch UI must switch
        // threads themselves.
        listeners.iterator().forEach {
            it.onChange(netType)
        }
    }

    fun removeListener(listener: NetworkListener?) {
        listener ?: return
        executor.execute { removeFromListeners(listener) }

    }

    private fun removeFromListeners(listener: NetworkListener) {
        listeners.remove(listener)

    }

    @SuppressLint("WrongConstant")
    private fun queryNetType(): Int {
        appContext ?: return NET_NONE
        val cm = connectivityManager
        if (cm != null) {
            val ni = cm.activeNetworkInfo
            if (ni != null && ni.isAvailable) {
                val wifiNi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
                // Any available active network that is not connected Wi-Fi is classed by its
                // telephony type, even when mobile is not connected.
                if (wifiNi != null && wifiNi.isConnected) {
                    return NET_WIFI
                } else {
                    val context=appContext ?: return NET_NONE
                    // checkSelfPermission returns 0 when the permission is granted. Without the
                    // phone-state permission the generation is not queried, and the network is
                    // reported as NET_FLOW.
                    if(ContextCompat.checkSelfPermission(
                            context,
                            "android.permission.READ_PHONE_STATE"
                        )!=0) return NET_FLOW
                    val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                    // Network types not listed below, including NETWORK_TYPE_UNKNOWN, map to
                    // NET_UNKNOWN.
                    return when (tm.networkType) {
                        TelephonyManager.NETWORK_TYPE_LTE -> NET_4G
                        TelephonyManager.NETWORK_TYPE_NR -> NET_5G
                        TelephonyManager.NETWORK_TYPE_GPRS,
                        TelephonyManager.NETWORK_TYPE_EDGE,
                        TelephonyManager.NETWORK_TYPE_CDMA,
                        TelephonyManager.NETWORK_TYPE_1xRTT,
                        TelephonyManager.NETWORK_TYPE_IDEN -> NET_2G
                        TelephonyManager.NETWORK_TYPE_UMTS,
                        TelephonyManager.NETWORK_TYPE_EVDO_0,
                        TelephonyManager.NETWORK_TYPE_EVDO_A,
                        TelephonyManager.NETWORK_TYPE_EVDO_B,
                        TelephonyManager.NETWORK_TYPE_HSDPA,
                        TelephonyManager.NETWORK_TYPE_HSUPA,
                        TelephonyManager.NETWORK_TYPE_HSPA,
                        TelephonyManager.NETWORK_TYPE_EHRPD,
                        TelephonyManager.NETWORK_TYPE_HSPAP -> NET_3G
                        else -> NET_UNKNOWN
                    }
                }
            }
        }
        return NET_NONE
    }
}
