/*
 * Unlike NetworkListener, the callback carries no state argument.
 */
package net.dorraro

/** Told that the active network changed; the listener reads the new state itself. */
interface NetworkListener2 {
    fun onNetworkChanged()
}
