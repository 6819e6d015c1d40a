/*
 * A thin layer over app.adapter2.MultiTypeDelegate that only renames its registration and lookup
 * calls.
 */
package cn.org.dalrifen.solterex.view.adapter.base

import androidx.annotation.LayoutRes

/**
 * The delegate BaseListAdapterKT asks for a row's view type and its layout; the same class as
 * app.adapter2.MultiTypeDelegate, with the names the cn adapters call.
 * registerItemType(viewType, layoutId) maps one view type to one layout.
 */
abstract class MultiTypeDelegate<T> : app.adapter2.MultiTypeDelegate<T>() {

    /**
     * Returns this, so several view types can be registered in one chain.
     */
    fun registerItemType(viewType: Int, @LayoutRes layoutId: Int): MultiTypeDelegate<T> {
        registerSingle(viewType, layoutId)
        return this
    }

    /**
     * View type of the item at itemPosition of data; a null item gives INVALID_TYPE.
     */
    fun getDefItemViewType(data: List<T>, itemPosition: Int): Int = resolveItemType(data, itemPosition)
}
