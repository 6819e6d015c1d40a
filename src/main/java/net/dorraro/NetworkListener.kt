/*
 * The state arrives as a plain Int code rather than an enum.
 */
package net.dorraro

/** Hears the connection state kept by [NetworkMonitor]: 0 none, 1 cellular, 2 wifi. */
interface NetworkListener {
    fun onNetworkChanged(type: Int)
}
