package cn.org.dalrifen.solterex.home

/**
 * 包含可滚动头部的父页面：只有父页面滚动到顶部时，子页面才能下拉刷新
 */
interface ScrollableParentFragment {

    /**
     * 父页面是否已滚动到顶部
     */
    fun isAtTop(): Boolean

    /**
     * 子页面是否可以下拉刷新
     */
    fun canRefresh(): Boolean = isAtTop()
}
