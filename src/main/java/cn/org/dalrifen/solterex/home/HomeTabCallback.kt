/*
 * Both child-refresh hooks fall back to onRefresh, so an implementer overrides them only to treat
 * a source differently.
 */
package cn.org.dalrifen.solterex.home

/**
 * 首页Tab对子页面的回调：子页面（头部、频道）刷新时通知首页Tab一起刷新
 */
interface HomeTabCallback {

    /**
     * 刷新首页Tab自身的数据
     */
    fun onRefresh()

    /**
     * 带头部的子页面下拉刷新时调用
     */
    fun onChildRefresh() {
        onRefresh()
    }

    /**
     * 频道列表刷新时调用
     */
    fun onChannelRefresh() {
        onRefresh()
    }
}
