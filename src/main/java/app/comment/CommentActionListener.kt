/*
 * Every callback has an empty default body, so a host overrides only the events it needs.
 */
package app.comment

/**
 * What the host of a CommentAdapter hears: a row inserted (the host scrolls to it), the comment
 * count changed by count, and the top comment of a reply list deleted (the reply sheet closes).
 */
interface CommentActionListener {
    fun onItemInserted(position: Int) {}

    fun onCountChanged(count: Int) {}

    fun onTopCommentDeleted() {}
}
