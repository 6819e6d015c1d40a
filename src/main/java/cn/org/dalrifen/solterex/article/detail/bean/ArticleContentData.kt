/*
 * Parcelable model of an article's content, counts, reward and UGC fields, and optional
 * button-hiding flags. Its two helpers turn the nullable and integer flags into plain booleans.
 */
package cn.org.dalrifen.solterex.article.detail.bean

import article.ArticleAuthorizable

import android.os.Parcelable

import cn.org.dalrifen.solterex.engine.bean.ChannelData

import kotlinx.parcelize.Parcelize

/**
 * 文章内容
 */
@Parcelize
class ArticleContentData(
        val author: String?,
        val brief: String?,
        val classify: String?,
        var collected: Boolean,
        var commNum: Int,
        val content: String?,
        val editor: String?,
        val onlineDate: Long,
        val points: Int,
        val srcUrl: String?,
        var supportNum: Int,
        var supported: Boolean,
        val title: String?,
        val typeId: Long,
        val categoryList: List<ChannelData>?,
        val fromWechat: String? = null,
        var contributionId : Long?,
        var isAuthor : Boolean,
        var ugcEditRouterUrl : String?,
        private val isUgc: Int,
        private var ugcAuditStatus: Int = 0,
        var showUgcGiveReward : Boolean?,
        var adMonitorUrl : String?,
        var adMonitorType : Int?,
        var hideShareBtn: Boolean ?, // 分享按钮是否要隐藏
        var hideCommentBtn: Boolean ? //去评论按钮是否要隐藏
) : Parcelable, ArticleAuthorizable {

    fun hideComment(): Boolean {
        // A null flag counts as false, so the comment button stays visible unless the flag is
        // explicitly true.
        return hideCommentBtn == true
    }

    fun isPassed(): Boolean {
        // Articles with isUgc 0 always pass. UGC articles pass only with audit status 1, so
        // isUgc=1 with the default status 0 gives false.
        return isUgc == 0 || ugcAuditStatus == 1
    }

}
