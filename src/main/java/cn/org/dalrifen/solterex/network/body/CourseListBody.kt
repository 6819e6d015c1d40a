/*
 * Holds course-list paging fields as mutable vars, so pageNum can change on an existing instance.
 */
package cn.org.dalrifen.solterex.network.body

import cn.org.dalrifen.solterex.network.kt.RequestBody2

data class CourseListBody(var pageNum:Int,
                          var courseFlag:Int = 1,
                          var courseType:Int = 0,
                          var priceFlag:Int = 0,
                          var pageSize:Int = 20
)
    : RequestBody2{
    /**
     * The only named courseType; the default courseType is 0, not this value.
     */
    companion object {
        const val COURSE_TYPE_CLINIC = 1
    }
}
