package cn.org.dalrifen.solterex.websocket.bean.data

/**
 * 消息提醒(总数、互动数、私信数、通知数)
 */
data class SocketMessageData(
    /**消息总数*/
    val totalNum: Int,
    /**互动数*/
    val interactNum: Int,
    /**私信数*/
    val letterNum: Int,
    /**通知数*/
    val sysNum: Int
)
