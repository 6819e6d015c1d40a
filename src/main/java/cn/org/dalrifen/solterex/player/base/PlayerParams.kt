/*
 * A playback request passed to setSource; TxPlayerControler keeps position in seconds.
 */
package cn.org.dalrifen.solterex.player.base

class PlayerParams(

    var source: String?,

    var type: Int,

    var position: Long = 0,

    var isLoop: Boolean = false
)
