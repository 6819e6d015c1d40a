package app.network.body

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker

/**
 * Defaults ask for normal courses of any type and price, 20 per page.
 */
data class CourseListBody(
    var pageNum: Int,
    var courseFlag: Int = 1,    // 课程状态 0-全部 1-正常 2-已下架
    var courseType: Int = 0,     // 课程类型 0-全部 1-诊所课程 2-常规课程
    var priceFlag: Int = 0,     // 是否付费 0-全部 1-免费 2-收费
    var pageSize: Int = 20      // 分页查询项
) : RequestBodyMarker {
    companion object {
        /**
         * Matches the clinic value of courseType.
         */
        const val COURSE_TYPE_CLINIC = 1    //诊所课程
    }
}
