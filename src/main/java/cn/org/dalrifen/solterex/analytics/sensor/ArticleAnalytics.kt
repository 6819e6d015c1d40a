/*
 * Sends article-page analytics events: comment triggers, font-size changes, and clicks and
 * exposures of related articles. setArticle stores the current article in shared fields that
 * buildRelatedParams reads. Call it before related-article events, or they carry the previous
 * article, or id 0 and an empty title. Each public tracking method does nothing when the context
 * is null, because property keys and event names are resolved through it.
 */
package cn.org.dalrifen.solterex.analytics.sensor

import android.content.Context

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.component.analytics.AnalyticsManager
import cn.org.dalrifen.solterex.engine.bean.ChannelData

import org.json.JSONArray

object ArticleAnalytics {

    // 触发评论的位置
    const val TRIGGER_COMMENT_POSITION_BODY = 1
    const val TRIGGER_COMMENT_POSITION_POINT = 2
    const val TRIGGER_COMMENT_POSITION_AVATAR = 3
    const val TRIGGER_COMMENT_POSITION_LONG_PRESS = 4
    const val TRIGGER_COMMENT_POSITION_REPLY = 5

    /**
     * Process-wide current article, overwritten by each setArticle call. It defaults to 0 and
     * null.
     */
    var artId: Long = 0
    var artTitle: String? = null

    @JvmStatic
    fun setArticle(
        articleId: Long,
        articleTitle: String
    ) {
        artId = articleId
        artTitle = articleTitle
    }

    @JvmStatic
    fun triggerComment(context: Context?, position: Int) {
        // The position value is sent as given and is not checked against the constants above.
        context?.also { ctx ->
            val params = HashMap<String, Any>().apply {
                put(ctx.getString(R.string.v1_commentPosition), position)
            }
            AnalyticsManager.trackObj(ctx.getString(R.string.v1_ysz_comment), params)
        }
    }

    /**
     * Sends the font size as given, under the set-font event.
     */
    fun setFont(context: Context?, fontSize: Int) {
        context?.also { ctx ->
            val params = HashMap<String, Any>().apply {
                put(ctx.getString(R.string.v1_setFontSize), fontSize)
            }
            AnalyticsManager.trackObj(ctx.getString(R.string.v1_ysz_setFont), params)
        }
    }

    @JvmStatic
    fun clickRelaArticle(
        context: Context?,
        contentId: Long?,
        contentTitle: String?,
        contentPosition: Int,
        recommendedSource: Int?,
        channelListRelated: List<String>?,
        channelList: List<ChannelData>?
    ) {
        // Click and exposure events share the same property set and differ only in the event name.
        context?.also { ctx ->
            val params = buildRelatedParams(ctx, contentId, contentTitle, contentPosition, recommendedSource, channelListRelated, channelList)
            AnalyticsManager.trackObj(ctx.getString(R.string.v2_ysz_clickRelatedContent), params)
        }
    }

    @JvmStatic
    fun exposureRelaArticle(
        context: Context?,
        contentId: Long?,
        contentTitle: String?,
        contentPosition: Int,
        recommendedSource: Int?,
        channelListRelated: List<String>?,
        channelList: List<ChannelData>?
    ) {
        context?.also { ctx ->
            val params = buildRelatedParams(ctx, contentId, contentTitle, contentPosition, recommendedSource, channelListRelated, channelList)
            AnalyticsManager.trackObj(ctx.getString(R.string.v2_ysz_relatedContentFeed), params)
        }
    }

    private fun buildRelatedParams(
        context: Context,
        contentId: Long?,
        contentTitle: String?,
        contentPosition: Int,
        recommendedSource: Int?,
        channelListRelated: List<String>?,
        channelList: List<ChannelData>?
    ) = HashMap<String, Any>().apply {
        // 当前文章数据
        put(context.getString(R.string.v2_contentId), artId)
        // A null title is sent as an empty string. The content type is fixed at 1.
        put(context.getString(R.string.v2_contentTitle), artTitle.orEmpty())
        put(context.getString(R.string.v2_contentType), 1)

        // 推荐相关文章数据
        contentId?.also { put(context.getString(R.string.v2_relatedContentId), contentId) }
        // The related id, title and recommended source are optional: null values are left out of
        // the map, while the position is always included.
        contentTitle?.also { put(context.getString(R.string.v2_relatedContentTitle), contentTitle) }
        put(context.getString(R.string.v2_relatedContentPosition), contentPosition)
        recommendedSource?.also { put(context.getString(R.string.v2_recommendedSource), recommendedSource) }
        // Each list is sent as a JSONArray only when it is non-empty; a null or empty list omits
        // its key. channelList contributes only each ChannelData's name, so two channels give an
        // array of two names.
        channelList?.also {
            if (it.isNotEmpty()) {
                val data = JSONArray(it.map { cd -> cd.name })
                put(context.getString(R.string.v1_channelList), data)
            }
        }
        channelListRelated?.also {
            if (it.isNotEmpty()) {
                val data = JSONArray(it)
                put(context.getString(R.string.v1_channelListRelated), data)
            }
        }
    }
}
