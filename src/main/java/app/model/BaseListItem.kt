/*
 * Base for list rows whose subclasses report a type from the companion constants, separating
 * upcoming, history, attention and empty rows.
 */
package app.model

abstract class BaseListItem {
    abstract fun getItemType(): Int

    companion object {
        const val ITEM_UNSTART = 0
        const val ITEM_HISTORY = 1
        const val ITEM_EMPTY_UNSTART = 2
        const val ITEM_MY_ATTENTION = 3
        const val ITEM_ATTENTION_STUDIO = 4
        const val ITEM_EMPTY_ATTENTION_STUDIO = 5
    }
}
