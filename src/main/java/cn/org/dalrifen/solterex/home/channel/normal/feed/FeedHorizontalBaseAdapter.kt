/*
 * Base adapter for horizontal feed lists that can use a separate layout for the last item. The
 * constructor registers the normal layout and, unless singleType is set, the "more" layout, then
 * installs a delegate that picks the type by position. With singleType, only the normal layout is
 * registered and used.
 */
package cn.org.dalrifen.solterex.home.channel.normal.feed

import androidx.annotation.LayoutRes
import cn.org.dalrifen.solterex.view.adapter.base.BaseListAdapterKT
import cn.org.dalrifen.solterex.view.adapter.base.MultiTypeDelegate

abstract class FeedHorizontalBaseAdapter<T>(
    list: List<T>,
    @LayoutRes layoutId: Int,
    @LayoutRes multiLayoutId: Int,
    listener: BaseListAdapterKT.BaseListItemClickListener,
    singleType: Boolean = false,
) : BaseListAdapterKT<T>(list) {
    companion object {
        const val ITEM_TYPE_NORMAL = 0
        const val ITEM_TYPE_MORE = 1

    }

    init {
        setListener(listener)
        val multiDelegate = ItemTypeDelegate<T>(singleType, list)
        multiDelegate.registerItemType(ITEM_TYPE_NORMAL, layoutId)
        if (!singleType) {
            multiDelegate.registerItemType(ITEM_TYPE_MORE, multiLayoutId)
        }
        setMultiTypeDelegate(multiDelegate)
    }

    /**
     * The size is read from the list given at construction. If the adapter later shows a list of a
     * different size, the "more" slot follows this list, not the displayed one.
     */
    private class ItemTypeDelegate<T>(private val singleType: Boolean, private val list: List<*>) :
        MultiTypeDelegate<T>() {
        override fun getItemType(data: T, itemPosition: Int): Int {
            if (singleType) {
                return ITEM_TYPE_NORMAL
            }
            // Only the last index gets the "more" type. For 5 items, position 4 is ITEM_TYPE_MORE
            // and 0–3 are normal. For an empty list, size-1 is -1, so no position matches.
            return if (itemPosition == list.size - 1) ITEM_TYPE_MORE else ITEM_TYPE_NORMAL
        }
    }
}
