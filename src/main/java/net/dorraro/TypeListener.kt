/*
 * The type arrives as a plain Int code, not an enum.
 */
package net.dorraro

/** Receives a detected connection type. */
interface TypeListener {
    fun onTypeChanged(type: Int)
}
