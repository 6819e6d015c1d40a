/*
 * Tracking payload carrying one price value, zero unless given.
 */
package network.track.body

data class TrackPriceBody (
    val price: Int = 0)
