/*
 * Collects analytics and progress reports for a course detail screen. Two property objects are
 * built once from cdp at construction, and most event methods go through them, so when cdp is null
 * those events are silently skipped. Play timing runs from startPlay to reportWatch. reportWatch
 * sends the on-time, member-growth, chapter-duration and play-record reports, then adds the
 * elapsed time to watchMillis. reportWhenStop later flushes that total, along with the page time
 * started by startPageScan. Times come from SystemClock.elapsedRealtime, and -1 marks a timer that
 * is not running.
 */
package cn.org.dalrifen.solterex.course.detail

import android.os.SystemClock

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.analytics.sensor.CourseAnalytics
import cn.org.dalrifen.solterex.component.analytics.AnalyticsManager
import cn.org.dalrifen.solterex.course.bean.CourseCatalogPvBody
import cn.org.dalrifen.solterex.course.bean.CourseDetailArg
import cn.org.dalrifen.solterex.course.bean.CourseDetailItemCatalog
import cn.org.dalrifen.solterex.course.bean.CourseDetailPoint
import cn.org.dalrifen.solterex.course.bean.CourseDetailPointPropertyCatalog
import cn.org.dalrifen.solterex.course.bean.CourseDetailPointShareProperty
import cn.org.dalrifen.solterex.course.bean.CourseDetailPointShareProperty1
import cn.org.dalrifen.solterex.course.bean.CourseInfoBean
import cn.org.dalrifen.solterex.engine.bean.SaveChapterDurationBody
import cn.org.dalrifen.solterex.engine.bean.UserReportCourseWatchTime4MemberGrowthBody
import cn.org.dalrifen.solterex.expansion.getStr
import cn.org.dalrifen.solterex.net.commandhelper.Statistics.StatisticsCommandHelper
import cn.org.dalrifen.solterex.net.event.CancelFavoriteEvent
import cn.org.dalrifen.solterex.net.event.FavoriteCourseUpdateLearnProgressEvent
import cn.org.dalrifen.solterex.net.event.HistoryCourseUpdateProgressEvent
import cn.org.dalrifen.solterex.network.ApiManager
import cn.org.dalrifen.solterex.network.base.BaseResult
import cn.org.dalrifen.solterex.network.body.SaveVideoRecordBody
import cn.org.dalrifen.solterex.network.rxjava.FlagCallbackWrapper
import cn.org.dalrifen.solterex.utils.StringUtil

import io.reactivex.schedulers.Schedulers

import java.util.LinkedList

import org.greenrobot.eventbus.EventBus

class CourseDetailStatistics(
    private val arg: CourseDetailArg,
    val cdp: CourseDetailPoint? = null,
    private val pointId: Long? = null
) {

    /**
     * arg.type 1 maps to watch type 1 and every other type maps to 5; the value is passed only to
     * staticsWatchTime.
     */
    private val watchType = if (arg.type == 1) 1 else 5
    /**
     * Built once and never rebuilt; when cdp is null it stays null, which turns every event
     * guarded by it into a no-op. The price comes from coursePrice through StringUtil.getNum.
     */
    private val shareProperty: CourseDetailPointShareProperty? =
        cdp?.run {
            val price = StringUtil.getNum(coursePrice).toDouble()
            CourseDetailPointShareProperty(
                arg.typeId, title, courseType,
                courseApplyType, courseQualityType,
                arg.type, categoryId, price, isLockCourse,
                isDataProvided, arg.from4, isBusiness
            )
        }
    /**
     * A smaller property set used by the click events; it is also null without cdp.
     */
    private val clickProperty: CourseDetailPointShareProperty1? =
        cdp?.run {
            val price = StringUtil.getNum(coursePrice).toDouble()
            CourseDetailPointShareProperty1(arg.typeId, title, arg.type, categoryId, price, isLockCourse)
        }

    /**
     * The last catalog sent by a non-forced catalogPv, kept so repeated page views for an equal
     * catalog are dropped.
     */
    private var currentCatalog: CourseDetailItemCatalog? = null
    /**
     * Play time in milliseconds added by reportWatch and not yet sent; flushWatchTime sends it as
     * whole seconds and resets it.
     */
    private var watchMillis = 0L
    /**
     * Elapsed-realtime start of the current play span, or -1 when no span is running.
     */
    private var playStartTime = -1L

    /**
     * Length of the catalog last passed to reportWatch, handed to flushWatchTime when the screen
     * stops.
     */
    var duration = 0L
    /**
     * Elapsed-realtime start of the page view set by startPageScan, or -1 when none is pending.
     */
    private var pageStartTime = -1L
    /**
     * Fire-and-forget: the request runs on the io scheduler and the success callback ignores the
     * result.
     */
    private fun sendCatalogPv(catalog: CourseDetailItemCatalog) {
        ApiManager.getInstance().ktServiceV2.courseCatalogPv(
            CourseCatalogPvBody(
                arg.type, arg.typeId, catalog.classifyId,
                catalog.videoType,
                catalog.videoTypeId
            )
        ).subscribeOn(Schedulers.io())
            .subscribe(object : FlagCallbackWrapper<BaseResult>(0) {
                override fun onSuccess(bean: BaseResult) {
                }
            })
    }

    /**
     * Returns null when shareProperty is null; courseId, courseName and contentType are read from
     * shareProperty as the run receiver.
     */
    private fun buildCatalogPropertyCatalog(catalog: CourseDetailItemCatalog) =
        shareProperty?.run {
            CourseDetailPointPropertyCatalog(
                courseId, courseName, contentType,
                catalog.classifyId, catalog.title,
                catalog.questionInfo?.groupId
            )
        }

    /**
     * Only type 10 gets the first label; any other value, null included, gets the second.
     */
    private fun videoTypeLabel(type: Int?): String {
        return if (type == 10) "直播" else "视频"
    }

    /**
     * The scan event is sent whenever shareProperty exists, even if no page timer ran. The
     * duration is reported only after startPageScan, and the start is reset so a second call does
     * not report again.
     */
    private fun flushPageScan() {
        shareProperty?.run {
            CourseAnalytics.courseDetailScan(this)
        }
        if (pageStartTime == -1L) {
            return
        }
        val endTime = getCurrentTime()
        val durationMs = endTime - pageStartTime
        pageStartTime = -1L
        reportMemberGrowth(durationMs, 1)
    }

    /**
     * Seconds are truncated, so 2500 ms sends 2 and the remaining 500 ms is dropped when
     * watchMillis is reset.
     */
    private fun flushWatchTime(totalDuration: Long) {
        shareProperty?.run {
            val seconds = watchMillis / 1000
            watchMillis = 0L
            if (seconds > 0) {
                CourseAnalytics.courseWatchTime(this, seconds, totalDuration)
            }
        }
    }

    private fun accumulateWatchTime(milliseconds: Long) {
        watchMillis += milliseconds
    }

    /**
     * The milliseconds are cut to whole seconds here; operate is 0 for play time from reportWatch
     * and 1 for page time from flushPageScan.
     */
    private fun reportMemberGrowth(durationMs: Long, operate: Int) {
        StatisticsCommandHelper.reportCourseWatchTime4MemberGrowth(
            UserReportCourseWatchTime4MemberGrowthBody(
                UserReportCourseWatchTime4MemberGrowthBody.getCourseType(
                    arg.type
                ), arg.typeId,
                durationMs / 1000, operate, pointId
            )
        )
    }

    /** 上报答疑限制 */
    fun answerLimit(catalog: CourseDetailItemCatalog, limit: String) {
        val property = buildCatalogPropertyCatalog(catalog)
        property?.run {
            CourseAnalytics.answerLimit(this, limit)
        }
    }

    /**
     * A forced report always sends and clears currentCatalog, so the next non-forced call for that
     * catalog sends again. Otherwise a view is sent only when the catalog is not equal to the last
     * one.
     */
    fun catalogPv(catalog: CourseDetailItemCatalog, isReport: Boolean) {
        if (isReport) {
            currentCatalog = null
            sendCatalogPv(catalog)
        } else {
            if (currentCatalog == catalog) {
                return
            }
            currentCatalog = catalog
            sendCatalogPv(catalog)
        }
    }

    /** 点击购买 */
    fun clickBuy(buyType: Int) {
        shareProperty?.run {
            CourseAnalytics.courseClickBuy(this, cdp?.masterNames, buyType)
        }
    }

    /** 点击目录 */
    fun clickCatalog(presentId: Int) {
        clickProperty?.run {
            CourseAnalytics.clickCatalog(this, presentId)
        }
    }

    /** 点击讲义 */
    fun clickCourseware(bean: CourseDetailItemCatalog) {
        clickProperty?.run {
            AnalyticsManager.trackObj(getStr(R.string.v1_ysz_coursewareClick),
                hashMapOf<String, Any>(
                    getStr(R.string.v2_courseType) to contentType,
                    getStr(R.string.v1_courseId) to courseId,
                    getStr(R.string.v1_courseName) to courseName.orEmpty(),
                    getStr(R.string.sub_type_id) to bean.videoTypeId,
                    getStr(R.string.sub_type) to videoTypeLabel(bean.videoType),
                    getStr(R.string.v1_coursewareId) to (bean.courseWares?.firstOrNull()?.classifyTitle ?: "")
                )
            )
        }
    }

    /** 下载课程 */
    fun clickDownload() {
        clickProperty?.run {
            CourseAnalytics.courseDownLoad(this)
        }
    }

    /** 点击课程做题 */
    fun clickQuestion(catalog: CourseDetailItemCatalog) {
        val property = buildCatalogPropertyCatalog(catalog)
        property?.run {
            CourseAnalytics.clickAdditionalQuestion(this)
        }
    }

    /** 点击查看更多 */
    fun clickSeeMore() {
        clickProperty?.run {
            CourseAnalytics.courseLookMore(this)
        }
    }

    /** 点击记一笔 */
    fun clickTakeNote() {
        clickProperty?.run {
            val params = mapOf(
                getStr(R.string.v1_courseId) to courseId,
                getStr(R.string.v1_courseName) to courseName
            )
            AnalyticsManager.trackObj(getStr(R.string.v1_ysz_clickTakeNote), params)
        }
    }

    /** 点击试看 */
    fun clickTrySee(buyType: Int) {
        clickProperty?.run {
            CourseAnalytics.courseTryWatch(this, buyType, cdp?.masterNames)
        }
    }

    /** 点击节点跳转 */
    fun clickVideoPoint(
        nodeTitle: String?, videoTypeId: Long?, videoType: Int?, nodeFrom: String
    ) {
        clickProperty?.run {
            AnalyticsManager.trackObj(getStr(R.string.v1_ysz_videoNodeClick),
                mapOf(
                    getStr(R.string.v2_courseType) to contentType,
                    getStr(R.string.v1_courseId) to courseId,
                    getStr(R.string.v1_courseName) to courseName,
                    getStr(R.string.sub_type_id) to videoTypeId,
                    getStr(R.string.sub_type) to videoTypeLabel(videoType),
                    getStr(R.string.v1_nodeTitle) to nodeTitle,
                    getStr(R.string.v1_nodeFrom) to nodeFrom
                )
            )
        }

    }

    /** 视频播放结束 */
    fun completePlay() {
        // Clearing the remembered catalog lets the next catalogPv for the same catalog be sent
        // again.
        currentCatalog = null
    }

    /** 点击互动按钮 */
    fun courseInteractive(activeType: String) {
        shareProperty?.run {
            CourseAnalytics.courseInteractive(activeType, this)
        }
    }

    /** 支付结果 */
    fun coursePayResult(payType: Int) {
        shareProperty?.run {
            CourseAnalytics.coursePayResult(this, payType)
        }
    }

    /** [startPlay] 到目前为止 */
    fun getPlayingDuration(): Int {
        // Reads the running span without stopping it and returns whole seconds, for example 0 when
        // nothing is playing.
        if (playStartTime == -1L) {
            return 0
        }
        val currentTime = getCurrentTime()
        val increasePlayDuration = (currentTime - playStartTime) / 1000
        return increasePlayDuration.toInt()
    }

    /** 答疑卡片，权限弹窗处理 */
    fun questionAuthDialogHandle(catalog: CourseDetailItemCatalog, handle: String) {
        val property = buildCatalogPropertyCatalog(catalog)
        property?.run {
            CourseAnalytics.questionAuthDialogHandle(this, handle)
        }
    }

    /** 上报视频播放时间，只有在[startPlay]之后才生效。[cdic]用于上报进度 */
    fun reportWatch(cdic: CourseDetailItemCatalog, autoPlayComplete: Boolean = false) {
        // Does nothing unless startPlay has started a span.
        if (playStartTime == -1L) {
            return
        }
        val now = getCurrentTime()
        val type = arg.type
        val id = arg.typeId
        //上报多端on计时
        StatisticsCommandHelper.staticsWatchTime(playStartTime, now, watchType, id)
        // For a 65,400 ms span the chapter report gets 65 seconds, while member growth receives
        // the full milliseconds and truncates them itself.
        val increasePlayDuration = (now - playStartTime)
        val second = (increasePlayDuration / 1000).toInt()
        //上报会员成长看课时长
        reportMemberGrowth(increasePlayDuration, 0)
        val chapterId = cdic.classifyId
        //上报章节时长统计
        StatisticsCommandHelper.saveChapterDuration(SaveChapterDurationBody(type, id, chapterId, second))
        cdic.totalPlayDuration += second
        //本地累加一下看课时间，用于增量上报神策
        accumulateWatchTime(increasePlayDuration)
        // Stops the timer, so startPlay must run again before the next reportWatch counts
        // anything.
        playStartTime = -1L
        val recordList = LinkedList<SaveVideoRecordBody>()
        val lastPlayDuration = cdic.lastPlayDuration
        val playDuration = cdic.playDuration
        // Example: with lastPlayDuration 100, progress 120 and playDuration 150, two records are
        // sent, 150 then 120; with playDuration 110, only 120 is sent.
        if (playDuration > lastPlayDuration && playDuration > cdic.progress) {
            //播放位置超过上次记录和当前进度时，额外记录一次
            recordList.add(SaveVideoRecordBody(type, id, chapterId, playDuration.toLong()))
        }
        // The progress record is always added, and it is always last.
        recordList.add(SaveVideoRecordBody(type, id, chapterId, cdic.progress.toLong()))
        //上报多端 看课进度
        StatisticsCommandHelper.saveCoursePlayRecord(
            recordList,
            if (autoPlayComplete) cdic.duration else cdic.progress,
            cdic.duration,
        )
        // Remembering the position keeps the same playDuration from being recorded as an extra
        // entry again.
        cdic.lastPlayDuration = playDuration
        duration = cdic.duration.toLong()
    }

    /**
     * Flushes the page view first, then the watch time, using the duration from the last
     * reportWatch.
     */
    fun reportWhenStop() {
        flushPageScan()
        flushWatchTime(duration)
    }

    /** 分享成功 */
    fun shareSuccess(channel: Int, activeType: Int) {
        clickProperty?.run {
            // Type 1 maps to (2, 8) and type 13 maps to (9, 18). Other types skip the server share
            // report but still send courseShare. An activeType of 3 replaces the second value with
            // 26.
            when (arg.type) {
                1 -> {
                    Pair(2, 8)
                }
                13 -> {
                    Pair(9, 18)
                }
                else -> null
            }?.let {
                StatisticsCommandHelper.reportShareSuccess(
                    channel, it.first, arg.typeId,
                    if (activeType == 3) 26 else it.second
                )
            }
            CourseAnalytics.courseShare(this, activeType)
        }
    }

    /** 开始页面浏览计时 */
    fun startPageScan() {
        // Starts both the analytics SDK duration timer and the local page timer; calling this
        // again overwrites the local start.
        AnalyticsManager.trackDurationStart(getStr(R.string.v1_ysz_coursePage))
        pageStartTime = getCurrentTime()
    }

    /** 开始播放计时 */
    fun startPlay() {
        // Repeated calls are ignored, so the span starts at the first call.
        if (playStartTime == -1L) {
            playStartTime = getCurrentTime()
        }
    }

    /** 跳转到目录 */
    fun toCatalog() {
        shareProperty?.run {
            CourseAnalytics.toCatalog(this)
        }
    }

    /**
     * An uncollected course posts a cancel event and stops. Otherwise running sums are kept over
     * the list: for items (0,60), (30,60) and (50,60), the first is skipped because progress is 0,
     * then 30/120 and 80/180 are posted, so the last valid event carries the totals.
     */
    fun updateCollectedProgress(courseInfo: CourseInfoBean?) {
        if (courseInfo == null) {
            return
        }
        if (!courseInfo.collected) {
            //已取消收藏
            EventBus.getDefault().post(CancelFavoriteEvent(1, courseInfo.id))
            return
        }
        val data = courseInfo.videoClassifyList ?: return
        var progress = 0L
        var total = 0L
        for (i in data) {
            progress += i.playDuration.toLong()
            total += i.duration.toLong()
            if (progress <= 0L || total <= 0L || progress > total) {
                continue
            }
            EventBus.getDefault()
                .post(FavoriteCourseUpdateLearnProgressEvent(courseInfo.id, progress, total))
        }
    }

    /**
     * Skips a null catalog, a non-positive duration and a negative progress; a progress of 0 still
     * posts.
     */
    fun updateHistoryProgress(catalog: CourseDetailItemCatalog?, progress: Long, duration: Long) {
        if (catalog == null) {
            return
        }
        if (duration <= 0) {
            return
        }
        if (progress <= -1) {
            return

        }
        EventBus.getDefault()
            .post(
                HistoryCourseUpdateProgressEvent(
                    arg.typeId, progress, duration, arg.type, catalog.title
                )
            )
    }

    companion object {
        /**
         * Elapsed realtime is monotonic and counts deep sleep, so wall-clock changes do not affect
         * the measured spans.
         */
        fun getCurrentTime(): Long = SystemClock.elapsedRealtime()
    }
}
