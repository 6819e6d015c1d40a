package cn.org.dalrifen.solterex.ugc.video.detail

import androidx.annotation.Keep
import app.network.body.PagedRequest

/*
* * 一级评论参数
* @param typeId 用户观看视频的ID
* @param sort 2 热评 1 最新
* @param page 分页
* @property topCommentId 详情页置顶
* */
@Keep
class UgcCommentListBody(
    val typeId: Long,
    val sort: Int,
    page: Int
) : PagedRequest(pageNum = page) {

    /**
     * Private and fixed, so every list request made with this body is for UGC videos.
     */
    private val type = UGC_TYPE_VIDEO

    /**
     * Optional; left null unless a comment is set to be shown on top.
     */
    var topCommentId:Long? = null

    companion object {
        const val UGC_TYPE_VIDEO = "UGC_VIDEO"
        const val SORT_HOTTEST = 2
        const val SORT_LATEST = 1

    }
}
