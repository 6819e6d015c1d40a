package app.note

import cn.org.dalrifen.solterex.view.customview.ExpandableTextView

/**
 * Sends expand, collapse and plain item clicks of an ExpandableTextView to the same noteItemClick
 * action. Both before-hooks return true, and overflow results are ignored.
 */
class NoteItemClickHandler(private val noteItemClick: () -> Unit) :
    ExpandableTextView.ExpandCallback {
    override fun onBeforeExpand(): Boolean {
        noteItemClick()
        return true
    }

    override fun onOverflowChecked(overflow: Boolean) {}

    override fun onBeforeCollapse(): Boolean {
        noteItemClick()
        return true
    }

    fun onItemClick() {
        noteItemClick()
    }
}
