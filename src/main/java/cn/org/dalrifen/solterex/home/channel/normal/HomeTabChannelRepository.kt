/*
 * Loads a channel's feed list page by page from the content service and collects the accepted
 * items in one list. Each response is first stripped of duplicates, both within itself and against
 * the items already held. previewFeeds keeps a position index of items whose preview URL is
 * usable. loadCachedFeeds can seed the list from the JSON cache, reloadFirstPage clears the list
 * and starts over, and loadNextPage continues from the current page. Only first-page responses are
 * written back to the cache. Results come back as Data, Loading or ErrorState.
 */
package cn.org.dalrifen.solterex.home.channel.normal

import android.util.SparseArray

import cn.org.dalrifen.solterex.base.Data
import cn.org.dalrifen.solterex.base.ErrorState
import cn.org.dalrifen.solterex.base.Loading
import cn.org.dalrifen.solterex.base.Resource
import cn.org.dalrifen.solterex.home.bean.feed.FeedBean
import cn.org.dalrifen.solterex.network.rxjava.ApiException
import cn.org.dalrifen.solterex.utils.LogUtils

import app.expiry.CacheReader
import app.expiry.DataCache
import app.network.body.RecommendListBody
import cn.org.dalrifen.solterex.home.bean.FeedListData
import app.device.ApiResponse2

import api.ApiClient

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import org.jetbrains.anko.doAsync

/**
 * <pre>
 *     desc  : 频道数据加载
 * </pre>
 */
class HomeTabChannelRepository(private val channelId: Int,
                               var cacheEnabled: Boolean) {
    /**
     * One cache entry per channel, e.g. channel 7 uses "channelList_7".
     */
    private val cacheKey = "channelList_$channelId"
    /**
     * Next page to request; it only advances after a successful response, so a failed page is
     * requested again.
     */
    private var page: Int = 1
    private var isEnd: Boolean = false
    /**
     * Data results wrap this same list object, so callers see later appends and clears.
     */
    private val feeds = mutableListOf<FeedBean>()
    private var aCache = DataCache.get("article")
    /**
     * Keys are positions in feeds; it is cleared together with feeds so the positions stay
     * aligned.
     */
    val previewFeeds = SparseArray<FeedBean>()
    private var gson: Gson? = null

    /**
     * Returns false for null or empty input. Only the newly added range is scanned: with 10 held
     * and 5 added, positions 10 to 14 are checked.
     */
    private fun appendFeeds(value: MutableList<FeedBean>?): Boolean {
        if (value.isNullOrEmpty()) return false
        var index = feeds.size
        feeds.addAll(value)
        val length = feeds.size
        while (index < length) {
            val bean = feeds[index]
            if (bean.isPreviewUrlOk) {
                previewFeeds.put(index, bean)
                index ++
            } else {
                index ++
            }
        }
        return true
    }

    /**
     * Disabling the cache also deletes the stored entry. Otherwise the list is serialized off the
     * calling thread, with Gson created on first use.
     */
    private fun cacheFeeds(list: List<FeedBean>?) {
        // 不使用缓存时清除旧缓存
        if (!cacheEnabled) {
            aCache.remove(cacheKey)
            return
        }
        // 异步写入缓存
        doAsync {
            if (gson == null) {
                gson = Gson()
            }
            aCache.put(cacheKey, gson?.toJson(list))
        }
    }

    /**
     * Items match only if both type and showStyle are equal. Types 1, 1111, 20, 30 and 21 then
     * compare wx originalId and link target, and all other types compare typeId.
     */
    private fun isSameFeed(newItem: FeedBean, oldItem: FeedBean): Boolean {
        if (newItem.type == oldItem.type && newItem.showStyle == oldItem.showStyle) {
            val type = newItem.type
            if (type == 1 || type == 1111 || type == 20 || type == 30 || type == 21) {
                return newItem.wx?.originalId == oldItem.wx?.originalId
                        && newItem.link?.target == oldItem.link?.target
            }
            return newItem.typeId == oldItem.typeId
        }
       return false
    }

    /**
     * Appends to whatever feeds already holds. An empty or missing cache yields Loading rather
     * than an empty Data.
     */
    fun loadCachedFeeds(): Resource<MutableList<FeedBean>> {
        val cachedFeeds =
                CacheReader.readCache<MutableList<FeedBean>>(aCache, cacheKey, FeedListTypeToken().type)
        return if (appendFeeds(cachedFeeds)) {
            // 缓存数据标记为已曝光
            feeds.forEach { it.isAdShowExposed = true }
            Data(feeds)
        } else {
            Loading()
        }
    }

    /**
     * Mutates responseFeeds in place. The first pass keeps the earliest of each duplicate group,
     * so [A, B, A'] becomes [A, B]. The second pass removes at most one match per old item. An
     * exception is only logged, leaving the removals done so far.
     */
    private fun removeDuplicateFeeds(currentFeeds: MutableList<FeedBean>, responseFeeds: MutableList<FeedBean>) {
        if (responseFeeds.isNotEmpty()) {
            try {
                // 去除新数据内部的重复项
                var index1 = 0
                while (index1 < responseFeeds.size) {
                    val newItem = responseFeeds[index1++]
                    var index2 = index1
                    while (index2 < responseFeeds.size) {
                        if (isSameFeed(newItem, responseFeeds[index2])) {
                            responseFeeds.removeAt(index2)
                        } else {
                            index2++
                        }
                    } //老集合中的数据和新数据做比较
                }
                currentFeeds.forEach { oldItem ->
                    val index = responseFeeds.indexOfFirst { newItem ->
                        isSameFeed(oldItem, newItem)
                    }
                    if (index >= 0) {
                        responseFeeds.removeAt(index)
                    }
                }
            } catch (e: Exception) {
                LogUtils.d(e)
            }
        }
    }

    /**
     * Resetting page makes loadData treat the request as a first page, clearing held feeds once
     * the response succeeds.
     */
    suspend fun reloadFirstPage(): Resource<MutableList<FeedBean>> {
        page = 1
        return loadData()
    }

    suspend fun loadNextPage(): Resource<MutableList<FeedBean>> {
        return  loadData()
    }

    /**
     * 本地缓存在数据请求之后刷新
     */
     private suspend fun loadData(): Resource<MutableList<FeedBean>> {
        // The offset sent is 0 on the first page and otherwise the count already held, e.g. 20
        // after two pages of 10.
        val firstPage: Boolean = page == 1
        try {
            val response: ApiResponse2<FeedListData> = ApiClient.getInstance().getContentService()
                    .queryAppFeedList(RecommendListBody(page, channelId.toLong(), if (firstPage) 0 else feeds.size))
            // Any other code leaves feeds, page and isEnd untouched.
            if (response.code == 200) {
                var tips: String? = null
                if (firstPage) {
                    tips = response.body?.informationMsg ?: "已更新至最新"
                    // Cleared only after a successful response, so a failed reload keeps the old
                    // list on screen.
                    previewFeeds.clear()
                    feeds.clear()
                }
                response.body?.listData?.let {
                    removeDuplicateFeeds(feeds, it as MutableList<FeedBean>)
                    appendFeeds(it)
                }
                // The cached list is the response list already deduplicated in place by
                // removeDuplicateFeeds.
                if (firstPage) cacheFeeds(response.body?.listData)
                isEnd = response.body?.isEnd ?: false
                page += 1
                return Data(feeds, firstPage, isEnd, tips)
            }
            // The third argument tells the caller whether earlier items are still available to
            // show despite the error.
            return ErrorState(response.code, response.msg, feeds.isNotEmpty(), firstPage)
        } catch (ex: Exception) {
            LogUtils.d(ex)
            // The pair gives the error code first and the message second, mirroring the response
            // fields used above.
            val error = ApiException.getErrorInfo(ex)
            return ErrorState(error.first, error.second, feeds.isNotEmpty(), firstPage)
        }
    }

    /**
     * Supplies the generic List<FeedBean> type that the cache reader needs to deserialize the
     * stored JSON.
     */
    class FeedListTypeToken : TypeToken<List<FeedBean>>()
}
