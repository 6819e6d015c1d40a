/*
 * Mutable record of one search history entry, with numeric ids defaulting to 0, an empty title and
 * a null link.
 */
package cn.org.dalrifen.solterex.engine.bean

class SearchCourseOrLiveHistoryBean {

    var seriesId = 0L

    var subjectId = 0L

    var subjectType = 0

    var type = 0

    var title: String = ""

    /**
     * 直播：vdoid  课程：无
     */
    var vdoid = 0L


    /**
     * 外链地址
     */
    var linkUrl : String?=null
}
