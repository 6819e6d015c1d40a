/*
 * Adds on-demand extras to Player. Times are in milliseconds, and events, snapshots included, go
 * to the listener set by setPlayerListener.
 */
package app.player

import app.playback.Player

/**
 * An on-demand player that can also seek, change speed, report its position and take a snapshot,
 * so the small floating window can take over playback.
 */
interface SmallPlayPlayer : Player {
    fun setPlayerListener(listener: VideoPlayerListener?)

    /** In milliseconds. */
    fun getDuration(): Long

    /** The play position in milliseconds. */
    fun getProgress(): Long

    /** Seeks to the position in milliseconds. */
    fun seek(positionMs: Long)

    fun setRate(rate: Float)

    /** The snapshot goes to the player listener. */
    fun takeSnapshot()
}
