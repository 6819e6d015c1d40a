package app.player

/**
 * 媒体播放状态
 */
class PlaybackState(
    var title: String?,
    var position: Int,
    var timestamp: Long = 0,
    var playing: Boolean = false
) {
    /** 0 = a network source: the controls watch the network and the mobile-data prompt for it. */
    var sourceType: Int = 0
}
