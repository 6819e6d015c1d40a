/*
 * Holds the recommend header's state: the banner list, popup info, countdown ticks and an update
 * message. On creation it posts cached banners, then refresh() fetches fresh ones. A successful
 * fetch stores Data and runs getOtherDataLoader(); a failed one stores an ErrorState that records
 * whether banners were already shown. EventBus refresh and data events re-run refresh(); the view
 * model registers in init and unregisters in onCleared, which also stops the timer.
 * getOtherDataLoader() may start a countdown whose finish sets countdownFinished, and
 * getDisplayState() reads that flag.
 */
package cn.org.dalrifen.solterex.home.channel.recommend.header

import org.greenrobot.eventbus.EventBus
import app.model.PopupInfo
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.base.Data
import cn.org.dalrifen.solterex.base.ErrorState
import cn.org.dalrifen.solterex.base.Loading
import cn.org.dalrifen.solterex.base.Resource
import cn.org.dalrifen.solterex.engine.bean.AdvertsBean
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.TickCountDownTimer
import cn.org.dalrifen.solterex.utils.TimeLogger
import cn.org.dalrifen.solterex.utils.UserSessionHelper
import api.ApiClient
import app.network.body.LocationTypeBody
import prefs.PreferenceUtils
import cn.org.dalrifen.solterex.analytics.sensor.AdAnalytics
import analytics.EventTracker
import event.HomeDataEvent
import event.HomeRefreshEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeTabRecommendHeaderViewModel(context: Application) : AndroidViewModel(context) {

    private val repository = HomeTabRecommendChannelRepository()
    val advertsState = MutableLiveData<Resource<List<AdvertsBean>>>(
        Loading()
    )
    val otherData = MutableLiveData<PopupInfo>(PopupInfo())
    val countdownData = MutableLiveData<Long>()
    val messageData = MutableLiveData<String>()

    /**
     * -1 means not yet read from preferences; once read, it is compared with the current time in
     * seconds.
     */
    private var nextCanShowTime: Long = -1
    private var countDownTimer: TickCountDownTimer? = null
    /**
     * Set when the popup's end time is under a second away or the timer finishes;
     * getDisplayState() uses it to hide the countdown and the homeUrl message.
     */
    private var countdownFinished = false
    /**
     * Keeps the has-data answer across repeated failures, when the current state is an ErrorState
     * and can no longer be inspected.
     */
    private var lastErrorHasData = false

    init {
        // 先用缓存的轮播图填充
        viewModelScope.launch(Dispatchers.Default) {
            advertsState.postValue(repository.getCachedLoopAds())
        }
        refresh()
        // The two @Subscribe methods only receive events after this call, and onCleared must pair
        // it with unregister.
        EventBus.getDefault().register(this)
    }

    /**
     * Returns null when the response is not a success, has no list, or throws; refresh() treats
     * null as failure. A non-null list, even an empty one, is also cached through saveLoopAds.
     */
    private suspend fun loadAdverts(): List<AdvertsBean>? {
        return try {
            val advertsResult = ApiClient.getInstance().getContentService().getBannerListSuspend(
                1110012,
                LocationTypeBody(2)
            )
            if (advertsResult.isSuccess()) {
                val result = mutableListOf<AdvertsBean>()
                val adverts = advertsResult.body?.list
                if (adverts != null) {
                    result.addAll(adverts)
                    repository.saveLoopAds(adverts)
                    result
                } else {
                    null
                }
            } else {
                LogUtils.log("获取首页轮播图失败")
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStatusEvent(event: HomeRefreshEvent) {
        refresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDataEvent(event: HomeDataEvent) {
        refresh()
    }
    fun refresh() {
        viewModelScope.launch {
            val forkTime = TimeLogger.getElapsed("合并请求")
            val deferred = async {
                loadAdverts()
            }
            val result = deferred.await()
            TimeLogger.logElapsed(forkTime, "合并请求")

            if (result == null) {
                // If the state is Data with 3 banners, hasData is true. If the state is already an
                // ErrorState, the cast fails and the previous lastErrorHasData is reused. Data
                // with an empty list gives false.
                val hasData = (advertsState.value as? Data<List<AdvertsBean>>)?.let { it.data?.isNotEmpty() == true } ?: lastErrorHasData
                lastErrorHasData = hasData
                advertsState.value = ErrorState(
                    0,
                    "获取数据失败",
                    hasData
                )
            } else {
                // Only a successful banner fetch triggers the popup and message loading.
                advertsState.value = Data(
                    result
                )

                // 补充请求
                getOtherDataLoader()
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        cancelTimer()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 轮播图曝光上报 只上报一次
     */
    fun onAdExposed(position: Int) {
        (advertsState.value as? Data<List<AdvertsBean>>)?.data?.let { adverts ->
            if (position >= 0 && position < adverts.size) {
                // The exposure flag lives on the item object, so each item in the current list is
                // reported at most once.
                adverts[position].let { item ->
                    // 如果已经曝光过，则不再计算
                    if (!item.isAdShowExposured) {
                        item.isAdShowExposured = true
                        AdAnalytics.trackAdExposure(
                            item.advertsId,
                            item.title,
                            AdAnalytics.getSplashContentType(item.contentType),
                            1,
                            null,
                            item.num
                        )
                    }
                }
            }
        }
    }


    /**
     * 取消定时器
     */
    private fun cancelTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    fun getDisplayState(): Pair<Boolean, String?> {
        val appLink = getApplication<DSApplication>()
        val title = appLink.getString(R.string.str_app_link_title)
        val content = appLink.getString(R.string.str_app_link_park_insurance)
        EventTracker.trackTitleContent(title, content)

        // countdownFinished starts false, so before any popup is loaded a countdown is reported as
        // needed and the message is null.
        val needCountdown = !countdownFinished
        val message = if (!countdownFinished) {
            otherData.value?.homeUrl
        } else null
        return Pair(needCountdown, message)
    }

    // 获取其他数据
    fun getOtherDataLoader() {
        viewModelScope.launch {
            // Read lazily, once; the default 0 means no cooldown, since the current time in
            // seconds is never below it.
            if (nextCanShowTime == -1L) {
                nextCanShowTime = PreferenceUtils.getLong("nextCanShowTime", 0L)
            }
            // During the cooldown the update fetch is skipped and null is still posted to
            // messageData.
            val updateMessage = if (isWithinCooldown()) {
                null
            } else {
                async { repository.fetchDataUpdate() }.await()
            }
            val isLogin = UserSessionHelper.isLoggedIn()
            // Logged-out users only get the message; otherData and the timer stay untouched.
            if (!isLogin) {
                messageData.postValue(updateMessage)
                return@launch
            }

            val loginData = async { repository.fetchNewGift() }.await()
            otherData.value = loginData
            val popupInfo = otherData.value
            if (popupInfo != null) {
                // Stops any earlier countdown so only one timer ticks at a time.
                cancelTimer()
                if (popupInfo.flag == 1) {
                    val diff =
                        (popupInfo.endTime * 1000) - System.currentTimeMillis()
                    if (diff < 1000L) {
                        // 已过期直接禁用
                        countdownFinished = true
                    } else {
                        countdownFinished = false
                        countDownTimer =
                            TickCountDownTimer(diff, object :
                                TickCountDownTimer.TickListener {
                                override fun onTick2(remainingTime: Long) {
                                    countdownData.value = remainingTime
                                }

                                override fun onFinish() {
                                    countdownFinished = true
                                }
                            })
                        countDownTimer?.start()
                    }
                }
            }
            // Re-posts the same popup so observers are notified again after countdownFinished and
            // the timer are settled.
            otherData.postValue(otherData.value)
            messageData.postValue(updateMessage)
        }
    }

    private fun isWithinCooldown(): Boolean {
        val currentTime = System.currentTimeMillis() / 1000
        // Both sides are seconds since the epoch; the cooldown lasts while now is before
        // nextCanShowTime.
        return currentTime < nextCanShowTime
    }
}
