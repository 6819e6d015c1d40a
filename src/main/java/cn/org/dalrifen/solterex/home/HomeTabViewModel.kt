/*
 * Drives the home tab by loading the channel list and quick icons from cache and network, tracking
 * the selected channel, and routing to a requested category once channels exist. loadData either
 * rebuilds state from a saved Bundle or races cache reads against network requests. Both paths
 * pass channel lists through handleChannelListResult, which publishes on the main thread, tries
 * applyPendingRoute, and otherwise falls back to the chosen channel. EventBus subscriptions
 * registered in init trigger refreshes, the attention dot and visibility changes. saveState writes
 * the bundle entry that loadData reads back under the same key.
 */
package cn.org.dalrifen.solterex.home

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.org.dalrifen.solterex.base.setOrPost
import cn.org.dalrifen.solterex.engine.bean.Focus
import cn.org.dalrifen.solterex.engine.bean.HomeIconData
import cn.org.dalrifen.solterex.home.bean.SaveCategoryRecordBody
import cn.org.dalrifen.solterex.home.quickicon.HomeQuickIconRepository
import cn.org.dalrifen.solterex.home.quickicon.HomeQuickIconRequestResult
import cn.org.dalrifen.solterex.home.quickicon.QuickIconCache
import cn.org.dalrifen.solterex.home.quickicon.QuickIconsLoadStrategy
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.TimeLogger
import cn.org.dalrifen.solterex.net.event.HomeAttentionDotEvent
import event.HomeDataEvent
import event.HomeRefreshEvent
import cn.org.dalrifen.solterex.net.event.SignInSuccessEvent
import app.course.VideoPublishProgressEvent
import search.history.AdItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeTabViewModel(
    private val repository: HomeTabRepository = HomeTabRepository(),
    private val quickIconRepository: QuickIconCache = HomeQuickIconRepository(),
    private val quickIconsLoadStrategy: QuickIconsLoadStrategy = QuickIconsLoadStrategy(),
) : ViewModel() {

    /**
     * Starts as an empty list and is replaced when the hot-word request returns; setting value
     * directly works because viewModelScope runs on the main dispatcher.
     */
    val scrollAd = MutableLiveData<List<AdItem>>(emptyList()).apply {
        viewModelScope.launch { value = repository.getHotWordFromNet() }
    }
    val adIndex = MutableLiveData(4)
    val visible = MutableLiveData(true)

    private var selectedIndex = MutableLiveData(0)
    private val channels = MutableLiveData(ArrayList<Focus>())
    val attentionDotVisible = MutableLiveData<Boolean>()
    val quickIconIndex = MutableLiveData<Int>()
    private val quickIcons = MutableLiveData(HomeQuickIconsState.empty())
    val quickIconsView: LiveData<HomeQuickIconsState> = quickIcons

    private var routeKey: String? = null
    /**
     * Holds a requested category until a non-empty channel list is available; applyPendingRoute
     * clears it after one matching attempt.
     */
    private var pendingCatId: Long? = null

    init {
        // Paired with unregister in onCleared, since the bus keeps a reference to every registered
        // subscriber.
        EventBus.getDefault().register(this)
        getAttentionDot()
    }

    override fun onCleared() {
        super.onCleared()
        EventBus.getDefault().unregister(this)
    }

    fun loadData(savedInstanceState: Bundle?) {
        val start2 = TimeLogger.getElapsed("恢复首页数据")
        val restore = savedInstanceState?.getParcelable<RestoreBean>("restoreBean")
        if (restore == null) {
            viewModelScope.launch(Dispatchers.IO) {
                // Cached data is applied only where the network result has not arrived yet.
                val homeLoadMutex = Mutex()
                var channelNetworkDone = false
                var iconNetworkDone = false

                val channelCacheDef = async { repository.resolveFocusList(null) }
                val iconCacheDef = async { quickIconRepository.loadCacheQuickIcons(null) }

                // Waits for both cache reads, then applies each part only if its network request
                // has not finished. For example, if network channels arrive first,
                // channelNetworkDone is true and the older cached list is skipped.
                val cacheApplyJob = async {
                    val cacheChannels = channelCacheDef.await()
                    val quickCache = iconCacheDef.await()
                    homeLoadMutex.withLock {
                        if (!channelNetworkDone) {
                            handleChannelListResult(ArrayList(cacheChannels))
                        }
                        if (!iconNetworkDone) {
                            quickIconsLoadStrategy.fromCache(quickCache)?.let { quickIcons.postValue(it) }
                        }
                    }
                }

                val channelNetJob = async {
                    val res = repository.loadData()
                    homeLoadMutex.withLock {
                        channelNetworkDone = true
                        handleChannelListResult(res)
                    }
                }

                val iconNetJob = async {
                    // A null request result becomes an empty result flagged false, so the strategy
                    // always receives a value.
                    val res = quickIconRepository.requestQuickIcons() ?: HomeQuickIconRequestResult(emptyList(), false)
                    // The icon network result is merged with the cached icons, so this job waits
                    // for the cache read even when the request finishes first.
                    val cache = iconCacheDef.await()
                    homeLoadMutex.withLock {
                        iconNetworkDone = true
                        quickIcons.postValue(quickIconsLoadStrategy.fromRequestResult(cache, res))
                    }
                }

                cacheApplyJob.await()
                channelNetJob.await()
                iconNetJob.await()
            }
        } else {
            viewModelScope.launch(Dispatchers.IO) {
                // On the restore path nothing comes from the network: icons and channels are
                // rebuilt from the saved bean.
                updateQuickIcons(restore.quickIcons)

                val resolved = repository.resolveFocusList(restore.focusList)
                handleChannelListResult(resolved)

                withContext(Dispatchers.Main) {
                    // A pending route takes priority, so the saved index is used only when no
                    // route matched.
                    if (!applyPendingRoute()) {
                        selectedIndex.value = restore.index
                    }
                    TimeLogger.logElapsed(start2, "恢复首页数据")
                }
            }
        }
    }

    fun loadQuickIcons() {
        viewModelScope.launch(Dispatchers.IO) {
            // Posts the cached state first, if the strategy produces one, and then the network
            // state; both run in one coroutine, so the network state is always posted last.
            val quickCache = quickIconRepository.loadCacheQuickIcons(null)
            quickIconsLoadStrategy.fromCache(quickCache)?.let { cached ->
                quickIcons.postValue(cached)
            }
            val result = quickIconRepository.requestQuickIcons() ?: HomeQuickIconRequestResult(emptyList(), false)
            quickIcons.postValue(quickIconsLoadStrategy.fromRequestResult(quickCache, result))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChannelEvent(event: HomeRefreshEvent) {
        // Refreshes both channels and icons, the same as onLoadEvent.
        refresh()
        loadQuickIcons()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoadEvent(event: HomeDataEvent) {
        refresh()
        loadQuickIcons()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLocationEvent(event: VideoPublishProgressEvent) {
        // The subscription runs on the main thread, so value can be set directly.
        quickIconIndex.value = event.progress
    }

    fun updateQuickIcons(quickIcons: ArrayList<HomeIconData>) {
        // An empty list maps to the empty state rather than to a loaded state with no items.
        this.quickIcons.postValue(
            if (quickIcons.isEmpty()) HomeQuickIconsState.empty()
            else HomeQuickIconsState.ofLoaded(quickIcons),
        )
    }

    fun recordCategory(catid: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.recordCategory(SaveCategoryRecordBody.createArticleRecord(catid.toLong()))
        }
    }

    fun refresh() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = repository.loadData()
            handleChannelListResult(result)
        }
    }

    fun onCatIdChanged(catId: Long) {
        pendingCatId = catId
        applyPendingRoute()
    }

    fun saveState(state: Bundle, index: Int, channelSnapshot: ArrayList<Focus>) {
        val startTime = TimeLogger.getElapsed("保存首页数据")
        // Saves only the icon list; if no state is set yet, an empty list is saved.
        val quickItems = ArrayList(quickIcons.value?.list.orEmpty())
        state.putParcelable("restoreBean", RestoreBean(index, ArrayList(channelSnapshot), quickItems))
        TimeLogger.logElapsed(startTime, "保存首页数据")
    }

    fun setRouteKey(routeKey: String?) {
        this.routeKey = routeKey
    }

    fun applyPendingRoute(): Boolean {
        // Returns without clearing when there is no request or no channels yet, so the request
        // survives until a later list arrives.
        val catId = pendingCatId ?: return false
        val focus = channels.value
        if (focus.isNullOrEmpty()) {
            return false
        }
        // Cleared before searching, so a catId missing from the list is dropped after one try.
        // Example: pending 12 with catids [5, 12] selects index 1 and returns true.
        pendingCatId = null
        LogUtils.log("匹配路由频道：$catId")
        for (index in focus.indices) {
            if (focus[index].catid.toLong() == catId) {
                selectedIndex.setOrPost(index)
                return true
            }
        }
        LogUtils.log("匹配路由频道：失败")
        return false
    }

    fun handleChannelListResult(list: ArrayList<Focus>) {
        // Publishes a copy, so later changes to the caller's list do not alter the LiveData value.
        val snapshot = ArrayList(list)
        // Runs on main because it sets value directly and reads channels inside applyPendingRoute.
        viewModelScope.launch(Dispatchers.Main) {
            channels.value = snapshot
            if (!applyPendingRoute()) {
                // Picks the first channel whose isChoose() is true; if none is chosen,
                // selectedIndex keeps its previous value.
                for (index in snapshot.indices) {
                    if (snapshot[index].isChoose()) {
                        selectedIndex.value = index
                        break
                    }
                }
            }
        }
    }

    fun getPendingCatId(): Long? = pendingCatId

    fun setPendingCatId(catId: Long?) {
        this.pendingCatId = catId
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAttentionDotEvent(event: HomeAttentionDotEvent) {
        getAttentionDot()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignedInEvent(event: SignInSuccessEvent) {
        visible.value = true
    }

    fun getChannelsLive(): LiveData<ArrayList<Focus>> = channels

    fun getSelectedIndexLive(): LiveData<Int> = selectedIndex

    fun getAttentionDot() {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is needed because this runs on the IO dispatcher.
            attentionDotVisible.postValue(repository.attentionDot())
        }
    }

    // Copy without the first channel, and without a catid -2 entry placed before it.
    fun getChannelsCopy(): ArrayList<Focus> {
        val currentChannels = channels.value ?: return ArrayList()
        val channels = ArrayList(currentChannels)
        // Example: catids [-2, 0, 7] give [7], and [3, 7] give [7].
        if (channels.isNotEmpty() && channels[0].catid == -2) {
            channels.removeAt(0)
        }
        if (channels.isNotEmpty()) {
            channels.removeAt(0)
        }
        return channels
    }

    fun getChannel(channelIndex: Int): Focus {
        val focus = channels.value ?: ArrayList()
        // An out-of-range index, or no channels yet, yields a new recommend channel instead of
        // throwing.
        if (channelIndex < 0 || channelIndex >= focus.size) {
            return Focus.newRecommendChannel()
        }
        return focus[channelIndex]
    }

    fun getRouteKey(): String? = routeKey
}
