package cn.org.dalrifen.solterex.websocket.bean.base

/**
 * 加密请求内容
 */
data class WsEncryptBody(val uid: Long, val session: String, val guid: String) {
    /**
     * The platform and type values are fixed for every instance and cannot be set through the
     * constructor.
     */
    val platform = "Android"
    val type = 1
}
