/*
 * Tracks the device's connection in a stored state and tells listeners when it changes. init reads
 * the state once and registers a Wi-Fi and cellular callback; through NetworkRefresher, each
 * callback schedules refresh one second later on the main thread. refresh stores wifi (2),
 * cellular (1) or none (0), and setNetworkType queues a notification on the single-worker executor
 * only on a change. detectNetworkType instead queries the system on every call and returns the
 * finer TYPE_ constants without touching the stored state.
 */
package net.dorraro

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyManager
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object NetworkMonitor {
    const val TYPE_NONE = 0
    const val TYPE_WIFI = 1
    const val TYPE_2G = 2
    const val TYPE_3G = 3
    const val TYPE_4G = 4
    const val TYPE_5G = 5
    const val TYPE_METERED = 6
    const val TYPE_UNKNOWN = -1

    /**
     * One worker with an unbounded queue: under bursts, every listener add, remove and
     * notification still runs, in submission order.
     */
    private val executor = ThreadPoolExecutor(
        1,
        1,
        1, TimeUnit.MINUTES,
        LinkedBlockingQueue(),
        Executors.defaultThreadFactory(),
        ThreadPoolExecutor.DiscardOldestPolicy()
    )

    // Connection state: 0 = none, 1 = cellular, 2 = wifi
    private var networkType: Int = TYPE_NONE
        private set

    private var appContext: Context? = null
    private var connectivityManager: ConnectivityManager? = null
    private val listeners = hashSetOf<NetworkListener>()
    internal val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun getNetworkName(): String {
        // Labels the live result of detectNetworkType, not the stored state; TYPE_UNKNOWN and any
        // other value fall to the last branch.
        return when (detectNetworkType()) {
            TYPE_WIFI -> "WIFI"
            TYPE_2G -> "2G"
            TYPE_3G -> "3G"
            TYPE_4G -> "4G"
            TYPE_5G -> "5G"
            TYPE_NONE -> "无网络"
            TYPE_METERED -> "流量"
            else -> "未知网络"
        }
    }

    @JvmStatic
    fun isNetworkAvailable() = networkType != TYPE_NONE


    fun init(context: Context?) {
        // A null context leaves the monitor uninitialized: the state stays TYPE_NONE and no
        // callback is registered.
        if (context == null) return

        appContext = context
        connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

        refresh()

        // The refresh above sets the state before any callback fires; the request accepts networks
        // with either Wi-Fi or cellular transport.
        val builder = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)

        connectivityManager?.registerNetworkCallback(
            builder.build(), NetworkCallbackAdapter(NetworkRefresher())
        )
    }

    internal fun refresh() {
        refreshByCapabilities()
    }

    @Suppress("DEPRECATION")
    private fun refreshByNetworkInfo() {
        val cm = connectivityManager
        var currentType = TYPE_NONE
        if (cm != null) {
            cm.activeNetworkInfo.also { info ->
                if (info?.isAvailable == true) {
                    if (cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI)?.isConnected == true)
                        currentType = 2
                    else if (cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)?.isConnected == true)
                        currentType = 1
                }
            }
        }

        setNetworkType(currentType)
    }

    @RequiresApi(android.os.Build.VERSION_CODES.M)
    private fun refreshByCapabilities() {
        val cm = connectivityManager

        // With no connectivity manager or no active network, the capabilities are null and the
        // state becomes TYPE_NONE.
        val capabilities = if (cm != null) cm.getNetworkCapabilities(cm.activeNetwork) else null

        // Wi-Fi is checked first, so a network that reports both transports counts as 2.
        val currentType = if (capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true) {
            2
        } else if (capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true) {
            1
        } else {
            TYPE_NONE
        }

        setNetworkType(currentType)
    }

    internal fun setNetworkType(type: Int) {
        // Equal values return early, so listeners hear only real transitions; storing 1 and then 1
        // again notifies once.
        if (this.networkType == type) return

        networkType = type
        // The type is captured when the task is queued, so listeners see this transition's value
        // even if the state changes again before the task runs.
        executor.execute {
            notifyListeners(type)
        }
    }

    fun addListenerAsync(listener: NetworkListener?) {
        listener ?: return

        // The set is changed only inside executor tasks, on the same single worker that iterates
        // it in notifyListeners, so adds and removes take effect in order with pending
        // notifications.
        executor.execute { listeners.add(listener) }
    }

    fun addListener(listener: NetworkListener?) = addListenerAsync(listener)

    fun removeListener(listener: NetworkListener?) = removeListenerAsync(listener)

    fun removeListenerAsync(listener: NetworkListener?) {
        listener ?: return

        executor.execute { listeners.remove(listener) }
    }

    private fun notifyListeners(type: Int) {
        listeners.forEach { it.onNetworkChanged(type) }
    }

    fun detectNetworkType(): Int {
        // Returns TYPE_NONE until init has stored a context and a connectivity manager.
        val context = appContext ?: return TYPE_NONE

        val cm = connectivityManager ?: return TYPE_NONE
        // No active network, or one that is not available, gives TYPE_NONE; a connected Wi-Fi
        // network gives TYPE_WIFI; any other available network goes on to the telephony check.
        cm.activeNetworkInfo?.also { info ->
            if (info.isAvailable) {
                if (cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI)?.isConnected == true)
                    return TYPE_WIFI

            } else return TYPE_NONE
        } ?: return TYPE_NONE

        return when {
            // Without READ_PHONE_STATE granted, the telephony type is not queried and the result
            // is TYPE_METERED.
            ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED -> return TYPE_METERED

            else -> (context
                .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
                .networkType
                .let {
                    // NETWORK_TYPE_LTE, for example, gives TYPE_4G, which getNetworkName shows as
                    // 4G; types not listed give TYPE_UNKNOWN.
                    when (it) {
                        TelephonyManager.NETWORK_TYPE_GPRS, // 1
                        TelephonyManager.NETWORK_TYPE_EDGE, // 2
                        TelephonyManager.NETWORK_TYPE_CDMA, // 4
                        TelephonyManager.NETWORK_TYPE_1xRTT, // 7
                        TelephonyManager.NETWORK_TYPE_IDEN -> TYPE_2G // 11
                        TelephonyManager.NETWORK_TYPE_UMTS, // 3
                        TelephonyManager.NETWORK_TYPE_EVDO_0, // 5
                        TelephonyManager.NETWORK_TYPE_EVDO_A, // 6
                        TelephonyManager.NETWORK_TYPE_HSDPA, // 8
                        TelephonyManager.NETWORK_TYPE_HSUPA, // 9
                        TelephonyManager.NETWORK_TYPE_HSPA, // 10
                        TelephonyManager.NETWORK_TYPE_EVDO_B, // 12
                        TelephonyManager.NETWORK_TYPE_EHRPD, // 14
                        TelephonyManager.NETWORK_TYPE_HSPAP -> TYPE_3G // 15
                        TelephonyManager.NETWORK_TYPE_LTE -> TYPE_4G // 13
                        TelephonyManager.NETWORK_TYPE_NR -> TYPE_5G // 20
                        else -> TYPE_UNKNOWN
                    }
                }
        }
    }

    /**
     * 1 is the stored cellular state, whatever the generation.
     */
    val isCellular: Boolean
        get() = networkType == 1

    /**
     * True only when the stored state is 2, which refresh sets for a Wi-Fi transport.
     */
    val isWifi: Boolean
        get() = networkType == 2

    /**
     * Exposes the raw stored value, which refresh sets to 0, 1 or 2.
     */
    val networkType2: Int
        get() = networkType
}
