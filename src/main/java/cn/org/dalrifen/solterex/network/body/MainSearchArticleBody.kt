/*
 * Search body fixed to the "experience" domain, adding sort settings and optional start/end time
 * bounds.
 */
package cn.org.dalrifen.solterex.network.body

class MainSearchArticleBody(
        keyword: String?,
        pageNum: Int
) : MainSearchBody("experience", keyword, pageNum) {

    var sortParam = MainSearchSortBody()
    var startTime: Long? = null
    var endTime: Long? = null

}
