/*
 * Chapter row for a course detail list that reports item type 13 and holds its catalog entries and
 * an expanded flag, which starts as true.
 */
package cn.org.dalrifen.solterex.course.bean

import app.course.detail.TypedItem
import androidx.annotation.Keep

@Keep
data class CourseChapterData(
    var chapterId: Long? = null,
    var chapterTitle: String? = null,
    var orderNum: Int = 0,
    var classifyList: List<CourseDetailItemCatalog>? = null,
    var expanded: Boolean = true
) : TypedItem {

    override fun getItemType() = 13

    /**
     * 是否全部学习完成，没有数据时返回false
     */
    fun isAllCompleted(): Boolean {
        return if (classifyList.isNullOrEmpty()) {
            false
        } else {
            // Stops at the first entry that is not completed, and a null or empty list counts as
            // not completed.
            for (item in classifyList!!) {
                if (!item.isCompleted()) return false
            }
            true
        }

    }
}
