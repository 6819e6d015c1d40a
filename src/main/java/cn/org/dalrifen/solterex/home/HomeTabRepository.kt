/*
 * loadData fetches channels from the network, stores the raw list as JSON in the "article" cache,
 * and returns it with the attention and recommend channels in front. When the fetch fails,
 * resolveFocusList reads that same cache key instead. Each network method catches exceptions and
 * returns a default value rather than throwing.
 */
package cn.org.dalrifen.solterex.home

import search.history.AdItem
import api.ApiClient
import cn.org.dalrifen.solterex.component.badge.MessageNumHelper
import cn.org.dalrifen.solterex.engine.bean.Focus
import cn.org.dalrifen.solterex.home.bean.SaveCategoryRecordBody
import cn.org.dalrifen.solterex.network.kt.EmptyRequestBody
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.UserSessionHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.device.EmptyRequest
import app.expiry.CacheReader
import app.expiry.DataCache

/**
 * 首页 tab 列表的数据源。
 *
 * 负责频道列表的组装 / 持久化 / 网络加载，以及红点、热词和频道记录上报。
 *
 * 频道列表缓存在 "article" 桶的 "recommend" 键下。
 */
class HomeTabRepository {

    /**
     * The loadData write and the resolveFocusList read both go through this one cache bucket.
     */
    private val cache = DataCache.get("article")

    init {
        // 顺带把未读消息角标刷一把，不关心结果。
        MessageNumHelper.getInstance().fetchBadgeCounts()
    }

    /**
     * "关注主题更新"红点。未登录或请求失败时返回 false。
     */
    suspend fun attentionDot(): Boolean {
        // When the user is logged out, no request is sent at all.
        if (!UserSessionHelper.isLoggedIn()) return false
        try {
            val response = ApiClient.getInstance().getContentService().checkFocusTopicUpdate(EmptyRequestBody())
            // Only code 200 can yield true, and a null body still gives false.
            if (response.code == 200) {
                val update = response.body
                return update?.isUpdate == true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /** 在列表前补上关注、推荐两个本地频道。 */
    fun withDefaultChannels(list: List<Focus>): ArrayList<Focus> {
        return FocusListHelper.buildChannelList(
            list,
            Focus.newAttentionChannel(),
            Focus.newRecommendChannel()
        )
    }

    /**
     * 向服务端拉首页热门滚动搜索词，失败时返回空列表。
     */
    suspend fun getHotWordFromNet(): List<AdItem> {
        try {
            // Unlike the content-service calls, success here is judged by isSuccess rather than by
            // code.
            val result = ApiClient.getInstance().getAccountService().searchHotWord(EmptyRequest())
            if (result.isSuccess) {
                val list = result.body?.list
                return list ?: emptyList()
            } else {
                LogUtils.log("获取热门滚动搜索词失败")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return emptyList()
    }

    /**
     * 给上层的快速门：
     * - 传了列表直接用
     * - 否则从 DataCache 的 "recommend" 键读，读不到给空列表
     */
    fun resolveFocusList(cached: List<Focus>? = null): ArrayList<Focus> {
        // An explicitly passed list is used as is, even when empty. Only the cache read is
        // filtered for emptiness, so a missing or empty cache ends in just the two default
        // channels.
        val source = cached ?: CacheReader.readCache<List<Focus>>(cache, FocusListHelper.RECOMMEND_KEY, FocusListTypeToken().type)
            ?.takeIf { it.isNotEmpty() }
            ?: emptyList()
        return withDefaultChannels(source)
    }

    /** 向服务端拉频道列表、写缓存、返回组装好的集合。网络失败回落到 [resolveFocusList]。 */
    suspend fun loadData(): ArrayList<Focus> {
        try {
            val response = ApiClient.getInstance().getContentService().getUserCategoryList(EmptyRequestBody())
            if (response.code == 200) {
                // A null listData makes this cast throw, and the catch below turns that into the
                // cache fallback.
                val list = response.body?.listData as MutableList<Focus>
                // 写进缓存，供 [resolveFocusList] 读取
                cache.put(FocusListHelper.RECOMMEND_KEY, Gson().toJson(list))
                return withDefaultChannels(list)
            }
            LogUtils.log("频道接口获取失败")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached on a non-200 code or an exception, and returns the cached channels plus the
        // defaults.
        return resolveFocusList()
    }

    /** 上报频道记录，失败忽略。 */
    suspend fun recordCategory(body: SaveCategoryRecordBody) {
        // The result is discarded and any exception is swallowed.
        runCatching { ApiClient.getInstance().getContentService().saveCategoryRecord(body) }
    }

    /**
     * The subclass keeps the generic List<Focus> type at runtime so that Gson can deserialize the
     * cached JSON.
     */
    private class FocusListTypeToken : TypeToken<List<Focus>>()
}
