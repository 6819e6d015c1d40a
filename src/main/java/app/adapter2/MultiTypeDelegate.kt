/*
 * Maps each item to a view type through the subclass's getItemType, and each view type to a layout
 * id stored in a SparseIntArray. Layouts are registered either one type at a time or as a list
 * indexed from 0. checkMode throws when one delegate tries to use both modes.
 */
package app.adapter2

import android.util.SparseIntArray
import androidx.annotation.LayoutRes

abstract class MultiTypeDelegate<T> {
    /**
     * case 1: register several
     * registerLayouts(a, b)
     * viewType 0 -> a
     * viewType 1 -> b
     *
     * case 2: register one
     * registerSingle(viewType, layoutId)
     *
     * the two modes must not be mixed
     */

    companion object {
        const val INVALID_TYPE = -255
        const val HEADER_TYPE = 255
        const val EMPTY_TYPE = 1365
    }

    private val layoutIdMap = SparseIntArray()

    private var singleMode = false
    private var arrayMode = false

    fun putLayoutId(viewType: Int, @LayoutRes layoutId: Int) {
        layoutIdMap.put(viewType, layoutId)
    }

    fun checkMode(mode: Boolean) {
        if (mode) {
            throw RuntimeException(
                    "Don't mess two register mode")
        }
    }

    abstract fun getItemType(data: T, itemPosition: Int) : Int

    fun resolveItemType(data: List<T>, itemPosition: Int) : Int {
        // A null item gets INVALID_TYPE instead of reaching getItemType; an index outside the list
        // throws from data[itemPosition].
        val value = data[itemPosition]
        if (null != value) {
            return getItemType(value, itemPosition)
        }
        return INVALID_TYPE
    }

    fun getLayoutIdMap() = layoutIdMap

    fun getLayoutId(viewType: Int) : Int {
        // A view type with no registered layout yields 0.
        return layoutIdMap.get(viewType)
    }

    fun registerSingle(viewType: Int, @LayoutRes layoutId: Int) : MultiTypeDelegate<T> {
        // The flag is set before the check, so any later registerLayouts call on this delegate
        // throws as well.
        singleMode = true
        checkMode(arrayMode)
        putLayoutId(viewType, layoutId)
        return this
    }

    fun registerLayouts(@LayoutRes vararg layoutResId: Int) : MultiTypeDelegate<T> {
        arrayMode = true
        checkMode(singleMode)
        // Each layout's index becomes its view type, so registerLayouts(a, b) maps 0 to a and 1 to
        // b.
        layoutResId.indices.forEach {
            putLayoutId(it, layoutResId[it])
        }
        return this
    }
}
