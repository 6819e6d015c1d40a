/*
 * Adapter base that gives the last list item its own layout unless singleLayout is set, in which
 * case every row uses the normal layout.
 */
package app.feed.vote

import androidx.annotation.LayoutRes
import app.adapter2.BaseListAdapter
import app.adapter2.MultiTypeDelegate

/**
 * 区分普通项与最后一项的布局
 */
abstract class LayoutTypeAdapter<T>(
    list: List<T>,
    @LayoutRes normalLayoutRes: Int,
    @LayoutRes lastLayoutRes: Int,
    listener: BaseListAdapter.OnItemClickListener,
    singleLayout: Boolean = false
) : BaseListAdapter<T>(list) {

    class ItemTypeSelector<T>(
        private val singleLayout: Boolean,
        private val list: List<*>
    ) : MultiTypeDelegate<T>() {
        override fun getItemType(o: T, position: Int): Int {
            // Compares against the list passed in at construction, so a one-item list gets
            // TYPE_LAST for position 0.
            return if (singleLayout) TYPE_NORMAL
            else if (position == list.size - 1) TYPE_LAST else TYPE_NORMAL
        }
    }

    companion object {
        const val TYPE_NORMAL = 0
        const val TYPE_LAST = 1
    }

    init {
        setItemClickListener(listener)
        val multiTypeSelector =
            ItemTypeSelector<T>(singleLayout, list = list).apply {
                registerSingle(TYPE_NORMAL, normalLayoutRes)
                // The last layout is registered only when the selector can choose it.
                if (!singleLayout)
                    registerSingle(TYPE_LAST, lastLayoutRes)
            }
        setMultiTypeDelegate(multiTypeSelector)
    }

}
