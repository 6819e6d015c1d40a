package cn.org.dalrifen.solterex.home.bean

/**
 *Describe ：首页中跳转 携带的参数
 */
data class HomeRouteParam(
    var typeId: Int,
    var channelId: Long? = null,
)
