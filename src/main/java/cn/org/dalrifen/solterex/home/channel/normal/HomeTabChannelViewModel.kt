/*
 * Holds the feed list for one channel and exposes it as LiveData that starts out in a loading
 * state. On creation it publishes the repository's cached feeds, then starts a first-page refresh.
 * Every result from cache, refresh or loadMore goes through publishResult, which records a display
 * state in the SavedStateHandle and updates the LiveData. setVisible switches the repository's
 * caching on or off. Item exposure is recorded separately through ArticleFeedCache.
 */
package cn.org.dalrifen.solterex.home.channel.normal

import android.util.SparseArray

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.cache.ArticleFeedCache
import cache.CacheKeys

import cn.org.dalrifen.solterex.base.Data
import cn.org.dalrifen.solterex.base.Loading
import cn.org.dalrifen.solterex.base.Resource
import cn.org.dalrifen.solterex.home.bean.feed.FeedBean

import thread.ThreadUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeTabChannelViewModel(
    private val channelId: Int,       // 频道id
    private var visible: Boolean,     // 频道是否可见
    private val savedStateHandle: SavedStateHandle  // SaveStateHandle保存和获取ViewModel的临时状态数据
) : ViewModel() {
    companion object {
        private const val STATE_INIT = 0  // 初始状态, 没有被展示过
        private const val STATE_SHOWN = 1 // 被此列表展示过
        private const val SAVED_STATE_KEY = "state"   // 列表展示状态值对应key
        /**
         * Because this aliases STATE_SHOWN, both constants hold the value 1.
         */
        const val STATE_ACTIVE = STATE_SHOWN  // 活跃状态
    }

    private val repository = HomeTabChannelRepository(channelId, visible)

    // 曝光数据埋点缓存
    private val exposureTracker = ArticleFeedCache() // 推荐单项数据的曝光埋点

    /**
     * Starts in a loading state with the indicator shown, so observers see loading before any
     * result arrives.
     */
    private val mutableFeedLiveData = MutableLiveData<Resource<List<FeedBean>>>(Loading(showLoading = true))
    val feedLiveData: LiveData<Resource<List<FeedBean>>>
        get() = mutableFeedLiveData

    init {
        // The cached load is launched before refresh(), so observers can get stored feeds while
        // the network page loads.
        viewModelScope.launch(Dispatchers.Main) {
            val result = repository.loadCachedFeeds()
            // Generic types are erased at runtime, so this cast never fails here; a wrong element
            // type would only fail where the list is read.
            @Suppress("UNCHECKED_CAST")
            publishResult(result as Resource<List<FeedBean>>)
        }

        refresh()
    }

    fun getFeedCache(): SparseArray<FeedBean> {
        return repository.previewFeeds
    }

    private fun publishResult(result: Resource<List<FeedBean>>) {
        // Since STATE_ACTIVE equals STATE_SHOWN, this stores 1 whether or not the result is Data.
        savedStateHandle[SAVED_STATE_KEY] = if (result is Data<List<FeedBean>>) STATE_ACTIVE else STATE_SHOWN // 标记自己为显示过的状态
        // On the main thread, setValue delivers the result to observers right away.
        if (ThreadUtils.isMainThread()) {
            mutableFeedLiveData.value = result
        } else { // 异步线程不能setValue 必须postValue
            mutableFeedLiveData.postValue(result)
        }
    }

    fun loadMore() {
        viewModelScope.launch {
            val result = repository.loadNextPage()
            @Suppress("UNCHECKED_CAST")
            publishResult(result as Resource<List<FeedBean>>)
        }
    }

    fun trackExposure(bean: FeedBean) {
        // The cache key comes from the bean's typeId, so beans with the same typeId share one key.
        exposureTracker.loadWithCache(bean, CacheKeys.articleKey(bean.typeId))
    }

    fun refresh() {
        viewModelScope.launch {
            val result =
                repository.reloadFirstPage()
            @Suppress("UNCHECKED_CAST")
            publishResult(result as Resource<List<FeedBean>>)
        }
    }

    fun reload() {
        // This resets to Loading() with default arguments before refreshing, unlike the initial
        // Loading(showLoading = true).
        mutableFeedLiveData.value = Loading()
        refresh()
    }

    fun setVisible(enabled: Boolean) {
        // Repeating the current value does nothing, so the repository flag changes only on a real
        // switch.
        if (visible == enabled) {
            return
        }
        visible = enabled
        repository.cacheEnabled = enabled
    }
}
