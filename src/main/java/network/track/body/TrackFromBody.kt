/*
 * Tracking payload holding one from4 value, -100 unless supplied.
 */
package network.track.body

class TrackFromBody (
    val from4: Int = -100
)
