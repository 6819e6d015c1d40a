package cn.org.dalrifen.solterex.network.body

/**
 * Description：审核开关字段实体类
 */
data class AuthSwitchBody(val list: List<ContentBean>)
