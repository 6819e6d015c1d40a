/*
 * Single-method callback from a list fragment to its host screen; selected is true when the list
 * has something to select.
 */
package cn.org.dalrifen.solterex.view

/**
 * A screen told by its list fragment whether the list offers anything to select (e.g. the
 * meeting list shows its filter button only then).
 */
interface OnSelectionChangeListener {
    fun onSelectionChanged(selected: Boolean)
}
