/*
 * Holds layout resource ids for the success, fail, loading and empty states. Every state except
 * success has a project layout as its default, and success stays null unless given.
 */
package cn.org.dalrifen.solterex.view.customview

import androidx.annotation.LayoutRes

import cn.org.dalrifen.solterex.R

internal class XmlInitLayout(
    @LayoutRes
    var success: Int? = null,
    @LayoutRes
    var fail: Int = R.layout.layout_error,
    @LayoutRes
    var loading: Int = R.layout.common_layout_loading,
    @LayoutRes
    var empty: Int = R.layout.layout_empty
)
