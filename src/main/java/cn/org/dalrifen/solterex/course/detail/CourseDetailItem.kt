/*
 * Holds one row of a course detail list; kind selects normal, section or lesson, where sections
 * and lessons count as expandable and only lessons as special.
 */
package cn.org.dalrifen.solterex.course.detail

import cn.org.dalrifen.solterex.course.bean.CourseDetailItemCatalog

class CourseDetailItem (
    val title: String?,
    var selectedIndex: Int,
    val catalog: CourseDetailItemCatalog,
    val kind: Int = 0,
    val typeId: String
)
{

    val isExpandable:Boolean
        get() = kind == TYPE_SECTION || kind == TYPE_LESSON
    val isSpecial:Boolean
        get() = kind == TYPE_LESSON

    companion object{
        const val TYPE_NORMAL=0
        const val TYPE_SECTION=1
        const val TYPE_LESSON=2
    }
}
