/*
 * Serves data for the recommend channel header. Two suspend calls fetch the latest update date and
 * the welfare popup info; each returns null when the response is unsuccessful or the call throws.
 * The loop adverts are kept in the "article" DataCache under the key "loop" as Gson JSON. Writes
 * run in the background through doAsync, while reads run on the caller's thread.
 */
package cn.org.dalrifen.solterex.home.channel.recommend.header

import app.device.EmptyRequest
import app.expiry.CacheReader
import app.expiry.DataCache
import app.model.PopupInfo

import cn.org.dalrifen.solterex.base.Data
import cn.org.dalrifen.solterex.base.Loading
import cn.org.dalrifen.solterex.base.Resource
import cn.org.dalrifen.solterex.engine.bean.AdvertsBean
import cn.org.dalrifen.solterex.utils.LogUtils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import api.ApiClient

import org.jetbrains.anko.doAsync

class HomeTabRecommendChannelRepository {
    private val gson = Gson()
    private val aCache = DataCache.of("article") // 数据缓存

    /**
     * Returns body?.date on success, so an empty body also yields null.
     */
    suspend fun fetchDataUpdate(): String? {
        try {
            val apiResponse = ApiClient.getInstance().getAccountService().getLatestUpdateDate(
                EmptyRequest()
            )
            if (apiResponse.isSuccess()) {
                return apiResponse.body?.date
            }
            LogUtils.e("获取数据更新失败")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    suspend fun fetchNewGift(): PopupInfo? {
        try {
            val apiResponse = ApiClient.getInstance().getAccountService().getWelfareBannerInfo(
                EmptyRequest()
            )
            if (apiResponse.isSuccess()) {
                return apiResponse.body
            }
            LogUtils.e("获取新手礼包失败")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun getCachedLoopAds(): Resource<List<AdvertsBean>> {
        val result: MutableList<AdvertsBean> = mutableListOf()
        // Gets the stored "loop" list as List<AdvertsBean> through a TypeToken; a missing entry
        // gives null.
        val localAdverts: List<AdvertsBean>? =
            CacheReader.readCache(
                aCache,
                "loop",
                object : TypeToken<List<AdvertsBean>>() {}.type
            )
        localAdverts?.let {
            // Every cached advert is marked as already exposed before it is returned.
            for (advertsBean in it) {
                advertsBean.isAdShowExposured = true // 已经埋点展示过, 标记已经展示过, 后面不能再埋展示点
            }
            result.addAll(it)
        }
        // An empty or missing cache gives Loading() instead of an empty Data list.
        if (result.isNotEmpty()) {
            return Data(result)
        }
        return Loading()
    }

    fun saveLoopAds(adverts: List<AdvertsBean>) { // 存储无限轮播广告
        saveAsync("loop", adverts)
    }

    private fun saveAsync(key: String, data: List<Any>) { // 异步存储数据
        // The put runs off the calling thread and nothing signals when it is done, so a read right
        // after saving may not see the new list.
        doAsync {
            aCache.put(key, gson.toJson(data))
        }
    }
}
