package cn.org.dalrifen.solterex.view.customview

import androidx.annotation.LayoutRes

/**
 * 布局配置
 */
class LayoutConfig(
    /**
     * 头布局
     */
    @LayoutRes var headerLayoutId: Int? = null,
    /**
     * item布局
     */
    @LayoutRes var itemLayoutId: Int = 2131493357,
    /**
     * 尾布局
     */
    @LayoutRes var footerLayoutId: Int = 2131493037,
    /**
     * 空布局
     */
    @LayoutRes var emptyLayoutId: Int = 2131493355
)
