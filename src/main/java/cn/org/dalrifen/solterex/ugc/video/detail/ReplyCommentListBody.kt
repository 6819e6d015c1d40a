package cn.org.dalrifen.solterex.ugc.video.detail

import androidx.annotation.Keep
import app.network.body.PagedRequest

/*
* 二级评论参数
* @param commentId 1级评论ID
* @param type 默认6
* @param page 分页
* */
@Keep
class ReplyCommentListBody(val commentId: Long, page: Int, val type: Int = 6) : PagedRequest(pageNum = page)
