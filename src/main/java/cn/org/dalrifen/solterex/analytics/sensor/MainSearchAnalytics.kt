/*
 * Builds property maps for search-page analytics events and passes each one to
 * AnalyticsManager.trackObj, with the event name and every property key read from string
 * resources. The private builders are stacked: buildSearchWordParams makes the base map,
 * buildAssociateParams adds the clicked associate word and its location, and buildFullSearchParams
 * adds the sort, release-time, source-content-type and quantity fields. Each builder returns a new
 * HashMap, so callers can add event-specific keys before tracking. Hot and recent word events use
 * the separate buildHotWordParams instead. Public entry points that take a Context return silently
 * when it is null, because the key lookups need it.
 */
package cn.org.dalrifen.solterex.analytics.sensor

import android.content.Context

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.component.analytics.AnalyticsManager
import cn.org.dalrifen.solterex.expansion.getStr

import kotlin.jvm.JvmStatic

import org.json.JSONArray

/**
 * @ClassName: MainSearchAnalytics
 * @Description: 搜索页相关神策
 */
object MainSearchAnalytics {
    /** 直播搜索 */
    const val SEARCH_SOURCE_LIVE_SEARCH = 11
    /** ugc视频 */
    const val SEARCH_SOURCE_UGC_VIDEO_AGGREGATION = 12
    /** 搜索结果页 */
    const val SEARCH_SOURCE_SEARCH_RESULT = 8
    /**
     * Codes passed as searchSource and stored under the v1_searchSource key. Together with the
     * constants above they are not in numeric order, so check both groups before picking a new
     * value.
     */
    const val SEARCH_SOURCE_MAIN_SEARCH = 1
    const val SEARCH_SOURCE_COURSE_HOME = 2
    const val SEARCH_SOURCE_MAIN_SORT_SEARCH = 3
    const val SEARCH_SOURCE_DRUG_SEARCH = 4
    const val SEARCH_SOURCE_FREE_COURSE_SEARCH = 5
    const val SEARCH_SOURCE_GUIDE_SEARCH = 6
    const val SEARCH_SOURCE_STUDIO = 7
    const val SEARCH_SOURCE_FORMULA_SEARCH = 9

    /**
    * 未点击联想词
    */
    const val UNCLICK_ASSOCIATE_WORD_POSITION = 100

     /**
      * Top layer of the builder chain, used by the search-result, click-result and exposure-result
      * events. The four extra fields are written after the associate map is built, so a resource
      * key equal to an earlier one would overwrite it.
      */
     private fun buildFullSearchParams(
        context: Context,
        inputWord: String,
        searchContentType: Int, searchSource: Int, associateQuantity: Int, clickAssociateWord: String, clickSearchWordsLocation: Int,
        sortSource: Int, sourceReleaseTime: Int, sourceContentType: Int, searchQuantity: Int
    ): MutableMap<String, Any?> {
        // Starting from the associate map means result events carry the same word and associate
        // keys as the associate-click event.
        val map = buildAssociateParams(context, inputWord, searchContentType, searchSource, associateQuantity, clickAssociateWord, clickSearchWordsLocation)
        map[context.resources.getString(R.string.v1_sortSource)] = sortSource
        map[context.resources.getString(R.string.v1_sourceReleaseTime)] = sourceReleaseTime
        map[context.resources.getString(R.string.v1_sourceContentType)] = sourceContentType
        map[context.resources.getString(R.string.v1_searchQuantity)] = searchQuantity
        return map
    }

    /**
     * Middle layer: the base search-word map plus the clicked associate word and the click
     * location. trackAssociatedWordClick uses this map unchanged.
     */
    private fun buildAssociateParams(
        context: Context,
        inputWord: String,
        searchContentType: Int, searchSource: Int, associateQuantity: Int, clickAssociateWord: String, clickSearchWordsLocation: Int
    ): MutableMap<String, Any?> {
        val map = buildSearchWordParams(context, inputWord, searchContentType, searchSource, associateQuantity)
        map[context.resources.getString(R.string.v1_clickAssociateWords)] = clickAssociateWord
        map[context.resources.getString(R.string.v1_clickSearchWordsLocation)] = clickSearchWordsLocation
        return map
    }

    /**
     * Map shared by the hot-word and recent-search click and exposure events. It is independent of
     * the search-word builders, so none of their keys appear here.
     */
    private fun buildHotWordParams(
        context: Context,
        searchContent: String?,
        position: Int,
        showMark: Int,
        dataSource: Int
    ): MutableMap<String, Any?> {
        val map = HashMap<String, Any?>()
        // A null searchContent is stored as an empty string, so the key is always present.
        map[context.resources.getString(R.string.v1_searchContent)] =
            searchContent ?: ""
        map[context.resources.getString(R.string.v1_searchPositon)] = position
        map[context.resources.getString(R.string.v1_searchShowMark)] = showMark
        map[context.resources.getString(R.string.v1_searchDataSource)] = dataSource
        return map
    }

    /**
     * Base layer holding the typed word, content type, source and associate count. It is a new map
     * on every call, so one event's additions never leak into another event.
     */
    private fun buildSearchWordParams(
        context: Context,
        searchWord: String,
        searchContentType: Int,
        searchSource: Int,
        associateQuantity: Int
    ): MutableMap<String, Any?> {
        val map = HashMap<String, Any?>()
        map[context.resources.getString(R.string.v1_searchWords)] = searchWord
        map[context.resources.getString(R.string.v1_searchContentType)] = searchContentType
        map[context.resources.getString(R.string.v1_searchSource)] = searchSource
        map[context.resources.getString(R.string.v1_associateQuantity)] = associateQuantity
        return map
    }

    /**
     * 神策_首页_近期搜索、搜索热词搜索框点击事件
     *
     * @param position 位置
     * @param dataSource 数据来源
     */
    @JvmStatic
    fun clickHotRecentItem(
        context: Context?,
        searchContent: String?,
        position: Int,
        showMark: Int,
        dataSource: Int,
        contentType: Int,
        searchType: Int
    ) {
        // Every key and event name below is resolved through this context, so a null context drops
        // the event without an error.
        if (context == null) {
            return
        }
        val map: MutableMap<String, Any?> =
            buildHotWordParams(context, searchContent, position, showMark, dataSource)
        // This uses the v2 content-type key, not the v1_searchContentType key written by the
        // search-word builder.
        map[context.resources.getString(R.string.v2_searchContentType)] = contentType
        map[context.resources.getString(R.string.v1_searchType)] = searchType
        AnalyticsManager.trackObj(
            context.resources.getString(R.string.v1_ysz_clickSearchRecent),
            map
        )
    }

    /**
     * 神策_首页_搜索热词
     *
     * @param position 位置
     * @param dataSource 数据来源
     */
    @JvmStatic
    fun clickHotWord(context: Context?, searchWord: String, position: Int, showMark: Int, dataSource: Int) {
        if (context == null) {
            return
        }
        // Unlike clickHotRecentItem, no content type or search type is added, so this event has
        // only the four hot-word fields.
        val map = buildHotWordParams(context, searchWord, position, showMark, dataSource)
        AnalyticsManager.trackObj(context.resources.getString(R.string.v1_ysz_clickSearchHot), map)
    }

    /**
     * 神策_首页_相关搜索点击热词
     *
     * @param searchWord 搜索词
     * @param relatedWords 相关词数组
     * @param position 位置
     */
    @JvmStatic
    fun clickRelatedSearchWord(
        context: Context?,
        searchWord: String,
        relatedWords: List<String>,
        position: Int,
        searchType: Int
    ) {
        if (context == null) {
            return
        }
        // Values are non-null here, so the nullable-valued builders are not used.
        val map = HashMap<String, Any>()
        map[context.resources.getString(R.string.v1_searchKeyword)] = searchWord
        // The list is wrapped in a JSONArray so it is sent as a single array property. For
        // example, ["a", "b"] becomes ["a","b"], and an empty list becomes [].
        map[context.resources.getString(R.string.v1_searchRealatedWord)] =
            JSONArray(relatedWords)
        // Position is sent as received, with no offset.
        map[context.resources.getString(R.string.v1_searchPositon)] = position
        map[context.resources.getString(R.string.v1_searchType)] = searchType
        AnalyticsManager.trackObj(
            context.resources.getString(R.string.v1_ysz_clickSearchRelated),
            map
        )
    }

    /**
     * 神策_首页_近期搜索、搜索热词搜索框点击事件曝光
     *
     * @param position 位置
     * @param dataSource 数据来源
     */
    @JvmStatic
    fun exposureHotRecent(context: Context?, searchContent: String?, position: Int, showMark: Int, dataSource: Int, contentType: Int, searchType: Int) {
        if (context == null) {
            return
        }
        // Same properties as clickHotRecentItem; only the event name differs, so the click and
        // exposure events can be matched field by field.
        val map: MutableMap<String, Any?> =
            buildHotWordParams(context, searchContent, position, showMark, dataSource)
        map[context.resources.getString(R.string.v2_searchContentType)] = contentType
        map[context.resources.getString(R.string.v1_searchType)] = searchType
        AnalyticsManager.trackObj(context.resources.getString(R.string.v1_ysz_showSearchRecent), map)
    }

    /**
     * 神策_首页_相关搜索点击热词曝光
     *
     * @param searchWord 搜索词
     * @param relatedWords 相关词数组
     */
    @JvmStatic
    fun showRelatedSearchWord(
        context: Context?,
        searchWord: String,
        relatedWords: ArrayList<String>,
        searchType: Int
    ) {
        if (context == null) {
            return
        }
        // Same as clickRelatedSearchWord but without a position key, since the exposure covers the
        // whole list.
        val map = HashMap<String, Any>()
        map[context.resources.getString(R.string.v1_searchKeyword)] = searchWord
        map[context.resources.getString(R.string.v1_searchRealatedWord)] =
            JSONArray(relatedWords)
        map[context.resources.getString(R.string.v1_searchType)] = searchType
        AnalyticsManager.trackObj(context.resources.getString(R.string.v1_ysz_showSearchRelated), map)
    }

    /**
     * 神策_首页_药物热搜
     * @param searchContent 搜索内容 药物名称
     * @param position 位置 上报时加1
     * @param dataSource 数据来源
     * @param activeType 活动类型
     */
    fun drugHotSearch(
        searchContent: String?,
        position: Int,
        dataSource: Int,
        activeType: String
    ) {
        // This is the only entry point without a Context. Keys come from getStr, so it is never
        // skipped, and it lacks @JvmStatic.
        val map = HashMap<String, Any?>()
        map[getStr(R.string.v1_searchContent)] = searchContent ?: ""
        // The index is shifted to one-based before reporting. For example, position 0 is sent as 1
        // and position 4 as 5.
        map[getStr(R.string.v1_searchPositon)] = position + 1
        map[getStr(R.string.v1_searchDataSource)] = dataSource
        map[getStr(R.string.v1_activeType)] = activeType
        AnalyticsManager.trackObj(getStr(R.string.v1_ysz_drugHotSearch), map)
    }

    fun trackSearch(context: Context?, inputWord: String,
                    searchContentType: Int, searchSource: Int, associateQuantity: Int, clickAssociateWord: String, clickSearchWordsLocation: Int,
                    sortSource: Int = -100, sourceReleaseTime: Int = -100, sourceContentType: Int = -100, searchQuantity: Int) {
        if (context == null) {
            return
        }
        val map = buildFullSearchParams(context, inputWord,
            searchContentType, searchSource, associateQuantity, clickAssociateWord, clickSearchWordsLocation,
            sortSource, sourceReleaseTime, sourceContentType, searchQuantity)
        // This records the result-list event using only the full builder map.
        AnalyticsManager.trackObj(context.resources.getString(R.string.v1_ysz_searchResult), map)
    }

    /**
     * Extends the full search map with the clicked item's details. isAccurate defaults to false.
     */
    fun trackClickSearchResult(context: Context?, inputWord: String,
                               searchContentType: Int, searchSource: Int, associateQuantity: Int, clickAssociateWord: String, clickSearchWordsLocation: Int,
                               sortSource: Int = -100, sourceReleaseTime: Int = -100, sourceContentType: Int = -100, searchQuantity: Int,
                               clickSearchLocation: Int, contentId: Long, contentName: String?, contentType: Int, isAccurate: Boolean = false) {
        if (context == null) {
            return
        }
        val map = buildFullSearchParams(context, inputWord,
            searchContentType, searchSource, associateQuantity, clickAssociateWord, clickSearchWordsLocation,
            sortSource, sourceReleaseTime, sourceContentType, searchQuantity
        )
        // clickSearchLocation is the position of the tapped result. It is separate from
        // clickSearchWordsLocation, which holds the associate-word position.
        map[context.resources.getString(R.string.v1_clickSearchLocation)] = clickSearchLocation
        map[context.resources.getString(R.string.v1_contentId)] = contentId
        // A null content name is sent as an empty string.
        map[context.resources.getString(R.string.v1_contentName)] = contentName ?: ""
        map[context.resources.getString(R.string.v1_contentType)] = contentType
        map[context.resources.getString(R.string.v2_isAccurate)] = isAccurate
        AnalyticsManager.trackObj(context.resources.getString(R.string.v1_ysz_clickSearchResult), map)
    }

    /**
     * Same fields as trackClickSearchResult except clickSearchLocation, since nothing has been
     * tapped at exposure time.
     */
    fun exposureSearchResult(context: Context?, inputWord: String,
                             searchContentType: Int, searchSource: Int, associateQuantity: Int, clickAssociateWord: String, clickSearchWordsLocation: Int,
                             sortSource: Int = -100, sourceReleaseTime: Int = -100, sourceContentType: Int = -100, searchQuantity: Int,
                             contentId: Long, contentName: String?, contentType: Int, isAccurate: Boolean = false) {
        if (context == null) {
            return
        }
        val map = buildFullSearchParams(context, inputWord,
            searchContentType, searchSource, associateQuantity, clickAssociateWord, clickSearchWordsLocation,
            sortSource, sourceReleaseTime, sourceContentType, searchQuantity)
        map[context.resources.getString(R.string.v1_contentId)] = contentId
        map[context.resources.getString(R.string.v1_contentName)] = contentName ?: ""
        map[context.resources.getString(R.string.v1_contentType)] = contentType
        map[context.resources.getString(R.string.v2_isAccurate)] = isAccurate
        AnalyticsManager.trackObj(context.resources.getString(R.string.v1_ysz_showSearchResult), map)
    }

    /**
     * Sends the associate-level map with no result fields.
     */
    fun trackAssociatedWordClick(context: Context?, inputWord: String,
                                 searchContentType: Int, searchSource: Int, associateQuantity: Int, clickAssociateWord: String, clickSearchWordsLocation: Int) {
        if (context == null) {
            return
        }
        val map = buildAssociateParams(context, inputWord, searchContentType, searchSource, associateQuantity, clickAssociateWord, clickSearchWordsLocation)
        AnalyticsManager.trackObj(context.resources.getString(R.string.v1_ysz_clickSearchAssociate), map)
    }

    /**
     * Sends only the base search-word map, so no clicked-word or location keys are included.
     */
    fun trackAssociatedWordShow(context: Context?, inputWord: String,
                                searchContentType: Int, searchSource: Int, associateQuantity: Int) {
        if (context == null) {
            return
        }
        val map = buildSearchWordParams(context, inputWord, searchContentType, searchSource, associateQuantity)
        AnalyticsManager.trackObj(context.resources.getString(R.string.v1_ysz_showSearchAssociate), map)
    }

    /**
     * 搜索词条类型
     */
    /**
     * 用户
     */
    const val CONTENT_TYPE_USER = 13

    /**
     * 文章
     */
    const val CONTENT_TYPE_ARTICLE = 1

    /**
     * 指南
     */
    const val CONTENT_TYPE_GUIDE = 2

    /**
     * 药品
     */
    const val CONTENT_TYPE_DRUG = 3

    /**
     * 视频速记
     */
    const val CONTENT_TYPE_VIDEO = 4

    /**
     * 专题
     */
    const val CONTENT_TYPE_SUBJECT = 5

    /**
     * 系列课
     */
    const val CONTENT_TYPE_SERIES = 6

    /**
     * 处方
     */
    const val CONTENT_TYPE_FORMULA = 7

    /**
     * 视频工作室
     */
    const val CONTENT_TYPE_STUDIO = 8

    /**
     * 知识栏目
     */
    const val CONTENT_TYPE_COLUMN = 9

    /**
     * 链接
     */
    const val CONTENT_TYPE_LINK = 10

    /**
     * 药品专区
     */
    const val CONTENT_TYPE_DRUG_ZONE = 11

    /**
     * 视频大全
     */
    const val CONTENT_TYPE_UGC_VIDEO = 12

    /**
     * 过滤条件时间类型
     */
    /**
     * 全部
     */
    const val FILTER_TIME_ALL = -1

    /**
     * 从早开始
     */
    const val FILTER_TIME_EARLY = 1

    /**
     * 最近一天
     */
    const val FILTER_TIME_ONE_DAY = 2

    /**
     * 最近一周
     */
    const val FILTER_TIME_ONE_WEEK = 3

    /**
     * 最近一月
     */
    const val FILTER_TIME_ONE_MONTH = 4

    /**
     * 最近一年
     */
    const val FILTER_TIME_ONE_YEAR = 5

    /**
     * 最近三年
     */
    const val FILTER_TIME_THREE_YEAR = 6

    /**
     * 最近六个月
     */
    const val FILTER_TIME_SIX_MONTH = 7

    /**
     * 过滤条件文章类型
     *
     *
     * 全部
     *
     *
     * 指南
     *
     *
     * 共识
     *
     *
     * 专家解读
     *
     *
     * 翻译
     *
     *
     * 系列课
     */
    /**
     * 全部
     */
    const val FILTER_TYPE_ALL = -1
    /**
     * These continue from FILTER_TYPE_ALL (-1), with specific article types numbered from 1.
     */
    const val FILTER_TYPE_GUIDE = 1
    const val FILTER_TYPE_CONSENSUS = 2
    const val FILTER_TYPE_INTERPRETATION = 3
    const val FILTER_TYPE_TRANSLATION = 4
    const val FILTER_TYPE_SERIES = 5
    const val FILTER_TYPE_SINGLE = 6

    /**
     * 过滤条件排序学科
     *
     *
     * 全部
     *
     *
     * 最新
     *
     *
     * 浏览量
     *
     *
     * 收藏量
     */
    /**
     * 全部
     */
    const val FILTER_SORT_ALL = 1
    /**
     * Here the all option is 1 rather than -1 as in the time and type filters, so the specific
     * sorts start at 2.
     */
    const val FILTER_SORT_NEW = 2
    const val FILTER_SORT_BY_PV = 3
    const val FILTER_SORT_BY_FAVORITE = 4
}
