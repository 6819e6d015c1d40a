package cn.org.dalrifen.solterex.flutter.bean

/**
 * 跳转小程序参数，由Flutter以JSON传入：originalId 小程序原始id，path 打开的页面路径
 */
class MiniProgramParam(
    val originalId: String?,
    val path: String?
)
