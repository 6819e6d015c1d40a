package cn.org.dalrifen.solterex.network.body

/**
 * 切换消息的状态
 * @param type 1 是所有消息， 2是某一类消息， 3 是imId
 * @param action 0 是未读 1 是已读
 */
data class ChangeMsgStatusBody(val type:Int, val action:Int)
