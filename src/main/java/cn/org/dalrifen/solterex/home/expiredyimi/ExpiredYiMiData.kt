package cn.org.dalrifen.solterex.home.expiredyimi

import androidx.annotation.Keep

/**
 * 到期益米浮动提示数据模型
 *
 * @property showExpireTip 是否需要展示过期益米提示
 * @property expirePoints 即将到期的益米数量
 * @property tipText 展示文案，空时使用默认文案
 * @property routerUrl 点击后跳转的路由地址
 */
@Keep
class ExpiredYiMiData(
    val showExpireTip: Boolean = false,
    val expirePoints: Long = 0,
    val tipText: String? = null,
    val routerUrl: String? = null,
)
