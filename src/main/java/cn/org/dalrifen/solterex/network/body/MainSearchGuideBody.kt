/*
 * Search body for the "guide" domain with sort settings; guideType starts at -1, time bounds at
 * null.
 */
package cn.org.dalrifen.solterex.network.body

class MainSearchGuideBody(
        keyword: String?,
        pageNum: Int
) : MainSearchBody("guide", keyword, pageNum) {

    var guideType: Int = -1
    var sortParam = MainSearchSortBody()
    var startTime: Long? = null
    var endTime: Long? = null

}
