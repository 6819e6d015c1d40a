package membership

/**
 * 会员信息变化事件：MembershipManager.data 每次赋值后发出，订阅者据此刷新会员标识
 */
class MembershipChangedEvent
