/*
 * Builds analytics events for adverts, feed items, recommended columns and their articles, article
 * scrolling and article detail clicks, and sends each one through AnalyticsManager.trackObj as an
 * event name plus a parameter map. Both the event names and the map keys are string resources,
 * resolved through DSApplication.mCtx, a passed Context or getStr. The feed events are dropped
 * when the FeedShowBean type is null or -1. The when-based mapping functions turn a caller's raw
 * type into the reported content type: unmapped values below 49 fall through to checkUploadType,
 * and larger ones are passed on unchanged.
 */
package cn.org.dalrifen.solterex.analytics.sensor

import android.content.Context
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.analytics.sensor.bean.FeedShowBean
import cn.org.dalrifen.solterex.component.analytics.AnalyticsManager
import cn.org.dalrifen.solterex.expansion.getStr
import cn.org.dalrifen.solterex.home.bean.feed.ArticleListBean
import cn.org.dalrifen.solterex.home.bean.feed.FeedBean
import cn.org.dalrifen.solterex.home.bean.feed.TopicListBean
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.TestHelper
import cn.org.dalrifen.solterex.utils.TimeHelper
import org.json.JSONArray

/**
 * 神策埋点 - 广告分析
 */
object AdAnalytics {

    // 内容类型
    const val FEED_CONTENT_ARTICLE = 1
    const val FEED_CONTENT_GUIDE = 2
    const val FEED_CONTENT_COURSE = 3
    const val FEED_CONTENT_SUBJECT = 4
    const val FEED_CONTENT_STUDIO = 5
    const val FEED_CONTENT_URL = 6
    const val FEED_CONTENT_MINIPROGRAM = 7
    const val FEED_CONTENT_MALL = 8
    const val FEED_CONTENT_COLUMN = 9
    const val FEED_CONTENT_DRUG = 10
    /**
     * This is 49, the same value that getHomeFeedContentType and getContentType return unchanged
     * for raw type 49, and also the lowest value checkUploadType passes through without an error.
     */
    const val FEED_CONTENT_UGC_VIDEO = 49

    // 广告位置
    const val AD_POSITION_HOME_BANNER = 1
    const val AD_POSITION_COURSE_BANNER = 4
    const val AD_POSITION_SPLASH = 7
    const val AD_POSITION_HOME_DIALOG = 8
    const val AD_POSITION_LIVE_BANNER = 9
    const val AD_POSITION_LIVE_TOP = 10
    const val AD_POSITION_MY_BANNER = 11
    const val AD_POSITION_TUMOR_BANNER = 12
    const val AD_POSITION_COURSE_HOME_DIALOG = 13
    const val AD_POSITION_COURSE_HOME_GOOD_CLASS = 14
    const val AD_POSITION_VIDEO_AGGREGATION_BANNER = 15

    // 专栏链接内容
    const val FEED_CONTENT_COLUMN_ARTICLE = "文章"
    /**
     * These two values go under the v1_linkContent key. That is the only thing that tells a column
     * event from an article-in-column event, because both use the same event names.
     */
    const val FEED_CONTENT_COLUMN_TOPIC = "专栏"

    // Tab 名称
    const val TAB_NAME_HOME = "首页"

    // 内部常量
    private const val CODE_1 = 1
    private const val CODE_2 = 2
    private const val CODE_3 = 3
    private const val CODE_4 = 4
    private const val CODE_5 = 5
    private const val CODE_6 = 6
    private const val CODE_7 = 7
    private const val CODE_9 = 9
    private const val CODE_10 = 10
    private const val CODE_11 = 11
    private const val CODE_12 = 12
    private const val CODE_13 = 13
    private const val CODE_14 = 14
    private const val CODE_15 = 15
    private const val CODE_16 = 16
    private const val CODE_17 = 17

    private const val CODE_2_ALT = 2
    private const val CODE_3_ALT = 3
    private const val CODE_5_ALT = 5
    private const val CODE_6_ALT = 6

    // 不上报的内容类型
    private const val CONTENT_TYPE_UNTRACKED = -1

    /**
     * 广告点击
     */
    @JvmStatic
    fun trackAdClick(
        adId: Long,
        title: String?,
        contentType: Int,
        positionName: Int,
        channel: String?,
        position: Int?
    ): Unit = buildAdParams(adId, title, contentType, positionName, channel, position)
        .let { (ctx, params) ->
            AnalyticsManager.trackObj(
                ctx.resources.getString(R.string.v1_ysz_adClick), params
            )
        }

    /**
     * 广告曝光
     */
    @JvmStatic
    fun trackAdExposure(
        adId: Long,
        title: String?,
        contentType: Int,
        positionName: Int,
        channel: String?,
        position: Int?
    ): Unit = buildAdParams(adId, title, contentType, positionName, channel, position)
        .let { (ctx, params) ->
            AnalyticsManager.trackObj(
                ctx.resources.getString(R.string.v1_ysz_adShow), params
            )
        }

    /**
     * 构建广告参数
     */
    private fun buildAdParams(
        adId: Long,
        title: String?,
        contentType: Int,
        positionName: Int,
        channel: String?,
        position: Int?
    ): Pair<Context, Map<String, Any?>> = DSApplication.mCtx.let { ctx ->
        HashMap<String, Any?>().apply {
            // The adId, contentType and positionName keys are always present. Title, channel and
            // position are added only when non-null, so a missing value leaves its key out of the
            // map rather than storing null. The context is returned in the pair so the caller can
            // resolve the event name from the same context.
            put(ctx.resources.getString(R.string.v1_adId), adId)
            title?.let { put(ctx.resources.getString(R.string.v1_adTitle), it) }
            put(ctx.resources.getString(R.string.v1_adContentType), contentType)
            put(ctx.resources.getString(R.string.v1_adPositionName), positionName)
            channel?.let { put(ctx.resources.getString(R.string.v1_adPositionChannel), it) }
            position?.let { put(ctx.resources.getString(R.string.v1_adPositionNumber), it.toInt()) }
        }.let { ctx to it }
    }

    /**
     * feed 流曝光/点击
     */
    @JvmStatic
    fun feedShow(fb: FeedShowBean, bean: FeedBean? = null) {
        // A FeedShowBean whose mapped content type is null or -1 suppresses the event. The FeedBean
        // only adds the advert fields.
        if (isUntrackContentType(fb.type)) return
        // Parameters are built only after the type check passes, so a suppressed item costs no
        // resource lookups.
        AnalyticsManager.trackObj(
            DSApplication.mCtx.resources.getString(R.string.v2_ysz_showFeed),
            buildFeedParams(fb, bean)
        )
    }

    /**
     * Uses the same suppression rule and the same parameter builder as feedShow; only the event
     * name differs.
     */
    @JvmStatic
    fun feedClick(fb: FeedShowBean, bean: FeedBean? = null) {
        if (isUntrackContentType(fb.type)) return
        AnalyticsManager.trackObj(
            DSApplication.mCtx.resources.getString(R.string.v2_ysz_clickFeed),
            buildFeedParams(fb, bean)
        )
    }

    /**
     * Null counts as untracked.
     */
    fun isUntrackContentType(type: Int?): Boolean =
        type == null || type == CONTENT_TYPE_UNTRACKED

    /**
     * Unlike buildAdParams, putSafe stores null values too, so every one of these keys is present
     * even when the bean field is null. The LinkedHashMap keeps the keys in insertion order.
     */
    private fun buildFeedParams(
        bean: FeedShowBean,
        feedBean: FeedBean?
    ): Map<String, Any?> = LinkedHashMap<String, Any?>().apply {
        putSafe(DSApplication.mCtx, R.string.v2_feedContentType, bean.type)
        putSafe(DSApplication.mCtx, R.string.v2_feedContentId, bean.typeId)
        putSafe(DSApplication.mCtx, R.string.v2_feedContentTitle, bean.title)
        putSafe(DSApplication.mCtx, R.string.v2_feedContentPos, bean.position)
        putSafe(DSApplication.mCtx, R.string.v2_channelName, bean.channelName)
        putSafe(DSApplication.mCtx, R.string.v2_tabName, bean.tabName)
        putSafe(DSApplication.mCtx, R.string.v2_feedContentLocation, bean.recommendType)
        putSafe(DSApplication.mCtx, R.string.v2_feedContentChannel, bean.channelId)
        putSafe(DSApplication.mCtx, R.string.v2_recommendedSource, bean.contentSource)
        putSafe(DSApplication.mCtx, R.string.v1_articleInteraction, bean.interaction)
        putSafe(DSApplication.mCtx, R.string.v2_isShowAbstract, bean.showAbstract)
        // isInfoCenter is the single feed field that is left out entirely when it is null rather
        // than stored as null.
        bean.isInfoCenter?.let {
            putSafe(DSApplication.mCtx, R.string.v1_isInfoCenter, it)
        }
        putAdvertFields(this, feedBean)
    }

    /** 从 FeedBean 中提取广告相关字段 */
    private fun putAdvertFields(map: MutableMap<String, Any?>, bean: FeedBean?) {
        // Without a FeedBean no advert keys are added, and the map holds only the FeedShowBean
        // fields.
        if (bean == null) return
        val res = DSApplication.mCtx.resources
        // This is written whenever a FeedBean is given, so a FeedBean with no article still
        // produces the key, with a null value.
        map.put(res.getString(R.string.v2_isBusiness), bean.article?.isBusiness)
        // The eight advert keys appear only when adverts is non-null. The lists are wrapped in
        // JSONArray so they are reported as arrays.
        bean.adverts?.run {
            map.put(res.getString(R.string.v1_userType), userType)
            map.put(res.getString(R.string.v2_departments), JSONArray(departmentList))
            map.put(res.getString(R.string.v2_userGroupId), userGroupId)
            map.put(res.getString(R.string.v2_userGroupName), userGroupName)
            map.put(res.getString(R.string.v2_syncSchedule), isSync)
            map.put(res.getString(R.string.v2_tcNo), tcNo)
            map.put(res.getString(R.string.v2_userIds), JSONArray(userIdentifyList))
            map.put(res.getString(R.string.v2_firstDepartments), JSONArray(firstDepartmentList))
        }
    }

    /** 以字符串资源为键写入值（值可为 null） */
    private fun MutableMap<String, Any?>.putSafe(ctx: Context, resId: Int, value: Any?) {
        // The key is looked up from the resource on every call, and the value is stored exactly as
        // given, null included.
        put(ctx.resources.getString(resId), value)
    }

    // ─── 各场景内容类型映射 ──────────────────────────
    // 返回 CONTENT_TYPE_UNTRACKED = -1 表示不上报

    /**
     * 首页 feed 内容上报类型
     */
    fun getHomeFeedContentType(type: Int): Int = when (type) {
        // Example: raw 30 gives 5, and raw 45 gives -1, the value isUntrackContentType treats as
        // not reported. Raw 8 matches no branch, so it reaches checkUploadType and gives -100
        // along with a debug error. Raw 60 comes back as 60.
        1 -> 5
        2 -> 2
        3 -> CODE_4
        5, 6 -> 7
        7 -> 1
        13 -> CODE_3
        30, 1111, 20 -> 5
        36 -> 10
        37, 38 -> 14
        21 -> 12
        35, 39, 40 -> 13
        45, 46, 47, 48 -> CONTENT_TYPE_UNTRACKED // 不上报
        49 -> 49 // UGC视频
        else -> checkUploadType(type)
    }

    /**
     * 内容上报类型
     */
    fun getContentType(type: Int): Int = when (type) {
        // The same raw types map differently here than on the home feed. For example, raw 1 gives
        // 6 here but 5 in getHomeFeedContentType, and raw 43 is mapped only here.
        1 -> 6
        2, 13 -> 3
        3 -> 1
        5, 6, 43 -> 9
        7 -> 4
        1111, 20, 30 -> 6
        21 -> 7
        35, 39, 40 -> 2
        36 -> 5
        37, 38 -> 10
        45, 46, 47, 48 -> CONTENT_TYPE_UNTRACKED // 不上报
        49 -> 49  // UGC视频
        else -> checkUploadType(type)
    }

    /**
     * 好课内容上报类型
     */
    fun getGoodClassContentType(type: Int): Int = when (type) {
        // Only raw 1, 10 and 13 are mapped. Raw 2, for example, goes to checkUploadType and gives
        // -100.
        1 -> 2
        10 -> 1
        13 -> 3
        else -> checkUploadType(type)
    }

    /**
     * 课程首页 feed 标签（1→5, 2→6, 其余 0）
     */
    fun getCourseHomeFeedLabel(type: Int): Int = when (type) {
        // Any other value, negatives included, gives 0 with no debug error, unlike the
        // content-type mappings.
        1 -> 5
        2 -> 6
        else -> 0
    }

    /**
     * 首页 feed 标签（1→2, 2→3, 其余 0）
     */
    fun getHomeFeedLabel(type: Int): Int = when (type) {
        1 -> 2
        2 -> 3
        else -> 0
    }

    /**
     * 开屏广告内容类型
     */
    @JvmStatic
    fun getSplashContentType(type: Int): Int = when (type) {
        // This covers more raw codes than the feed mappings (4, 8, 9, 14, 41), and 37 through 41
        // each get a distinct result; for example, 41 gives 17.
        7 -> 1
        1, 20, 30, 1111 -> 5
        3 -> 4
        13 -> 3
        5 -> 7
        9 -> 11
        4 -> 9
        21, 14 -> 12
        2 -> 2
        6, 36 -> 10
        8 -> 6
        37 -> 15
        38 -> 14
        39 -> 16
        40 -> 13
        41 -> 17
        else -> checkUploadType(type)
    }

    /**
     * 首页精选功能（功能卡点击/曝光）
     */
    fun homeSelectedFuncClick(map: Map<String, Any?>) {
        // The caller's map is sent unchanged, then logged.
        AnalyticsManager.trackObj(
            DSApplication.mCtx.resources.getString(R.string.v1_ysz_clickHomeSelectedFunc), map
        )
        LogUtils.log("上报模块埋点-点击：$map")
    }

    fun homeSelectedFuncShow(map: Map<String, Any?>) {
        AnalyticsManager.trackObj(
            DSApplication.mCtx.resources.getString(R.string.v1_ysz_showHomeSelectedFunc), map
        )
        LogUtils.log("上报模块埋点-曝光：$map")
    }

    /** 未经 when 转换且小于 49 的上报类型返回 -100，并报告调试错误 */
    private fun checkUploadType(type: Int): Int {
        // Example: an unmatched 48 gives -100, while an unmatched 1111 in getGoodClassContentType
        // is returned as 1111. -100 is not the -1 marker, so isUntrackContentType does not
        // suppress it.
        if (type < 49) {
            TestHelper.debugError(IllegalArgumentException("未转换的上报类型：$type"))
            return -100
        }
        return type
    }

    // ─── 专栏/话题流 ──────────────────────────────────────────

    fun topicFeedExposure(context: Context?, position: Int, data: TopicListBean) {
        // A null context silently drops the event. Action 0 selects the exposure branch of
        // topicFeedStatistics.
        context ?: return
        topicFeedStatistics(context, 0, position, data)
    }

    fun topicFeedArticleExposure(context: Context?, position: Int, topic: TopicListBean?) {
        context ?: return
        // Each article in the column sends its own exposure event, with the column's position. A
        // null or empty article list sends nothing.
        if (topic !== null) {
            topic.articleList?.forEach { article ->
                trackTopicArticle(context, 0, position, topic, article)
            }
        }
    }

    fun topicFeedArticleClick(context: Context?, position: Int, topic: TopicListBean?, article: ArticleListBean) {
        context ?: return
        // A click needs both a context and a topic; if either is missing, nothing is sent.
        if (topic == null) return
        trackTopicArticle(context, 1, position, topic, article)
    }

    /**
     * 专栏曝光/点击上报
     */
    fun topicFeedStatistics(context: Context, action: Int, position: Int, data: TopicListBean) {
        // The common keys are built first and the link content is then set to the column value;
        // action 0 means exposure and any other value means click.
        val map = buildTopicParams(context, position, data).apply {
            put(context.resources.getString(R.string.v1_linkContent), FEED_CONTENT_COLUMN_TOPIC)
        }
        if (action == 0) {
            // Only exposure carries the article count, which is 0 when articleList is null.
            map.put(context.resources.getString(R.string.v1_articleColumnNum), data.articleList?.size ?: 0)
            AnalyticsManager.trackObj(
                context.resources.getString(R.string.v1_ysz_showHomeRecommendColumn), map
            )
        } else {
            AnalyticsManager.trackObj(
                context.resources.getString(R.string.v1_ysz_clickHomeRecommendColumn), map
            )
        }
    }

    /**
     * 构建专栏的通用 map（id/title/classifications/pos）
     */
    private fun buildTopicParams(context: Context, position: Int, bean: TopicListBean): HashMap<String, Any> {
        return HashMap<String, Any>().apply {
            // A missing topicInfo still produces every key, using 0L, an empty string and an array
            // built from a null classification list.
            put(context.resources.getString(R.string.v1_articleColumnId), bean.topicInfo?.tid ?: 0L)
            put(context.resources.getString(R.string.v1_articleColumnTitle), bean.topicInfo?.name ?: "")
            put(
                context.resources.getString(R.string.v1_articleColumnBelongClassification),
                JSONArray(bean.topicInfo?.columnClassifications)
            )
            // The position is reported one-based, so an adapter position of 0 is sent as 1.
            put(context.resources.getString(R.string.v1_articleColumnPos), position + 1)
        }
    }

    /**
     * 专栏内文章的曝光/点击上报
     */
    private fun trackTopicArticle(context: Context, action: Int, position: Int, topic: TopicListBean, article: ArticleListBean) {
        // Reuses the column keys, including the column's position, then sets the link content to
        // the article value and adds the article fields. Missing id and title default to 0L and an
        // empty string.
        val map = buildTopicParams(context, position, topic).apply {
            put(context.resources.getString(R.string.v1_linkContent), FEED_CONTENT_COLUMN_ARTICLE)
            put(context.resources.getString(R.string.v1_articleId), article.typeId ?: 0L)
            put(context.resources.getString(R.string.v1_articleTitle), article.title ?: "")
            put(context.resources.getString(R.string.v1_channelList), JSONArray(article.categoryNameList))
            // A missing first-online date is formatted from 0L rather than being left out.
            put(context.resources.getString(R.string.v1_firstOnlineDate), TimeHelper.formatSDFCOMPLETE(article.firstOnlineDate ?: 0L))
        }
        // Action 0 sends the column exposure event name and any other value sends the column click
        // event name.
        AnalyticsManager.trackObj(
            context.resources.getString(
                if (action == 0) R.string.v1_ysz_showHomeRecommendColumn
                else R.string.v1_ysz_clickHomeRecommendColumn
            ), map
        )
    }

    fun trackArticleSrcoll(
        context: Context?, operateType: String,
        articleId: Long, title: String?,
        columnId: Long, columnTitle: String?
    ) {
        context ?: return
        // Null titles are stored as null values, and the event is sent only after every key has
        // been put.
        HashMap<String, Any?>().apply {
            put(context.resources.getString(R.string.v1_activeType), operateType)
            put(context.resources.getString(R.string.v1_articleId), articleId)
            put(context.resources.getString(R.string.v1_articleTitle), title)
            put(context.resources.getString(R.string.v1_articleColumnId), columnId)
            put(context.resources.getString(R.string.v1_articleColumnTitle), columnTitle)
        }.also {
            AnalyticsManager.trackObj(
                context.resources.getString(R.string.v2_ysz_articleScoll), it
            )
        }
    }

    /**
     * Keys and event names come from getStr instead of a Context. A type of 1L selects the video
     * title key and the video view event; any other type selects the reference title key and the
     * reference click event, and the title is stored under whichever key was chosen.
     */
    fun uploadSensorArticleDetailClick(type: Long, title: String, articleId: Long, articleTitle: String?) = HashMap<String, Any?>()
        .apply {
            put(getStr(if (type == 1L) R.string.v1_ArticleVideoTitle else R.string.v1_ArticleReferenceTitle), title)
            put(getStr(R.string.v1_articleId), articleId)
            put(getStr(R.string.v1_articleTitle), articleTitle)
        }
        .run {
            AnalyticsManager.trackObj(getStr(if (type == 1L) R.string.v1_ysz_ArticleVideoView else R.string.v1_ysz_ArticleReferenceClick), this)
        }
}
