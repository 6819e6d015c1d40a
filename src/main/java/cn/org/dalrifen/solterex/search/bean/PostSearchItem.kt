/*
 * Search result entry whose itemType getter derives a layout code from the stored value and the
 * thumbnail list. getCoverUrl and hasMultipleImages both read multipleMinpicUrl. Exposure is
 * reported at most once per instance, with typeId and title.
 */
package cn.org.dalrifen.solterex.search.bean

/**
 * 帖子 search result item
 *
 */
class PostSearchItem : SearchItem {
    override var itemType: Int = 11
        // 1001 原样返回，否则多图返回 1005，单图返回 1004
        get() {
            if (field == 1001) {
                return field
            }
            // Example: with the stored value 11, three thumbnails give 1005 and one or none give
            // 1004, so the default 11 itself is never returned.
            if (hasMultipleImages) {
                return 1005
            }
            return 1004
        }
    override val contentType: Int
        get() = 12

    override var target: String? = null

    var hAuthor: String? = null  //    帖子作者(高亮)
    var htitle: String? = null  //    搜索标题(高亮)
    var imgUrl: String? = null  //    封面图
    var userHeadUrl: String? = null  //    作者头像
    var userNickName: String? = null  //    作者昵称
    var routerUrl: String? = null  //    自动路由跳转的scheme
    var typeId: Long = 0  //    帖子id
    var ugcCreateCenterRouteUrl: String? = null
    var title: String? = null  //    帖子标题
    var statShare: Int = 0  //    帖子分享数
    var statCommentCount: Int? = null  //    帖子评论数
    var multipleMinpicUrl: List<String>? = null
    override fun getCoverUrl(): String? = multipleMinpicUrl?.firstOrNull()

    val commentCount: Int
        get() = statCommentCount ?: 0

    var publishTime: Long = 0

    /**
     * 是否有多图（组图）
     */
    val hasMultipleImages: Boolean
        get() = multipleMinpicUrl?.size ?: 0 > 1

    private var isExposure: Boolean = false

    override fun reportExposure(callback: (contentId: Long, contentTitle: String?, contentType: Int) -> Unit) {
        if (isExposure) {
            return
        }
        isExposure = true
        callback(typeId, title, contentType)
    }
}
