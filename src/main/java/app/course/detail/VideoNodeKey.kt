package app.course.detail

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker

/**
 * 关于视频视频的一些key
 */
class VideoNodeKey(
    var type: Int,
    var typeId: Long,
    var videoNodeId: Long? = null
) : RequestBodyMarker
