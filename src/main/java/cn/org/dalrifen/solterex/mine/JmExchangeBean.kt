/*
 * Holds the data for an exchange screen in one object. This covers both balances, the exchange
 * amount, rule and description texts, the exchangeable items and the router URLs. The balances,
 * the exchange amount and signSuccessInfo are var, so callers can update them in place without
 * rebuilding the object.
 */
package cn.org.dalrifen.solterex.mine

import cn.org.dalrifen.solterex.engine.bean.SignSuccessData

internal class JmExchangeBean(
        /**
         * 是否自动显示规则弹框
         * */
        val autoShowActivityRule: Boolean,
        /**
         * 活动规则
         * */
        val activityRule: String?,
        /**
         * 易米数量
         * */
        var yimi: Int,
        /**
         * 兑换数量
         * */
        var exchageNum: Double,
        /**
         * 积米数量
         * */
        var kimmy: Double,
        /**
         * 可兑换条目列表
         * */
        val exhangeList: List<JmExchangeItemData>,
        /**
         * 兑换描述
         * */
        val exchangeDes: String?,
        /**
         * 兑换规则
         * */
        val exchangeRule: String?,

        var signSuccessInfo: SignSuccessData?,

        val kimmyRouterUrl: String?,

        val yimiRouterUrl: String?
)
