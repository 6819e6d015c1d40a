/*
 * Carries no data; every instance reports the same fixed item type to its adapter.
 */
package model

import app.course.detail.TypedItem

/**
 * The row shown under the comment title when the course has comments closed; the course detail
 * list draws it with its layout of type 4.
 */
class CommentClosedItem : TypedItem {
    override fun getItemType(): Int = 4
}
