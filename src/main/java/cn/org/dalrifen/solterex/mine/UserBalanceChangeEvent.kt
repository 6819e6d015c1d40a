package cn.org.dalrifen.solterex.mine

/**
 * 用户余额变化事件；senderId 是发出事件的页面（其hashCode字符串），收到自己发出的事件时页面不再刷新
 */
class UserBalanceChangeEvent(val senderId: String? = null)
