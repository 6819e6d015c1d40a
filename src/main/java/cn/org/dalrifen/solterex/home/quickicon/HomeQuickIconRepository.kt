/*
 * Fetches the home quick-icon list from the content service and keeps a JSON copy under the key
 * "icon" in the "article" DataCache. loadCacheQuickIcons reads that copy back. requestQuickIcons
 * catches any Exception and returns a result instead of throwing. Every failed or thrown call
 * yields an empty list with isSuccess false, and leaves the cache untouched.
 */
package cn.org.dalrifen.solterex.home.quickicon

import api.ApiClient
import app.expiry.CacheReader
import app.expiry.DataCache
import cn.org.dalrifen.solterex.engine.bean.HomeIconData
import cn.org.dalrifen.solterex.network.kt.EmptyRequestBody
import cn.org.dalrifen.solterex.utils.LogUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class HomeQuickIconRepository : QuickIconCache {
    private val aCache: DataCache = DataCache.get("article")
    private val gson = Gson()

    override suspend fun requestQuickIcons(): HomeQuickIconRequestResult {
        return try {
            val response = ApiClient.getInstance().contentService.getHomeIconList(EmptyRequestBody())
            if (response.isSuccess) {
                // A null body still counts as success, so an empty list gets cached and replaces
                // any icons stored earlier.
                val list = response.body?.list ?: emptyList()
                cacheIcons(list)
                HomeQuickIconRequestResult(list, true)
            } else {
                LogUtils.logMessage("HomeQuickIconRepository: getIconList failed")
                return HomeQuickIconRequestResult(emptyList(), false)
            }
        } catch (e: Exception) {
            LogUtils.logMessage("HomeQuickIconRepository: getIconList exception: ${e.message}")
            return HomeQuickIconRequestResult(emptyList(), false)
        }
    }

    override fun loadCacheQuickIcons(list: List<HomeIconData>?): List<HomeIconData> {
        // A non-null argument is returned unchanged and the cache is not read, so only a null
        // argument falls back to stored data.
        list?.let { return list }
        // The TypeToken keeps the generic element type, which Gson needs to rebuild a
        // List<HomeIconData>.
        val type = object : TypeToken<List<HomeIconData>>(){}.type
        return CacheReader.readCache<List<HomeIconData>>(aCache,"icon",type) ?: emptyList<HomeIconData>()
    }

    /**
     * The key must match the "icon" key that loadCacheQuickIcons reads.
     */
    private fun cacheIcons(list: List<HomeIconData>) {
        val json = gson.toJson(list)
        aCache.put("icon", json)
    }

}
