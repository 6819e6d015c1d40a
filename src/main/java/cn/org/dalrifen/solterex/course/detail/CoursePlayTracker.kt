/*
 * Times video playback and page stay for one course, and sends the results as statistics, tracking
 * reports and EventBus events. A play segment runs from reportPlayStart to reportPlayEnd, both
 * measured with SystemClock.elapsedRealtime. reportPlayEnd reports the segment, updates the
 * catalog's counters and adds the milliseconds to accumulatedDuration. reportPlayedTime later
 * turns that sum into seconds and clears it. A separate page timer runs from showHintAndStartTimer
 * to stopPageTimer. Most tracking calls depend on playInfo or lessonInfo, so without a studyRecord
 * they send nothing.
 */
package cn.org.dalrifen.solterex.course.detail

import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import android.os.SystemClock
import analytics.EventTracker
import res.ResUtils
import app.constants2.CertTrackReporter
import app.course.detail.CatalogQuestion
import app.course.detail.ChannelCourseItem
import app.course.detail.CourseDetailState
import app.course.detail.CourseSummary
import app.course.detail.DetailedCourseItem
import app.course.detail.VideoClassifyKey
import app.device.ApiResponse
import app.model.DurationReport
import app.model.VideoPlayParams
import app.network.body.VideoPlayBody
import app.presenter.ApiCallback
import cn.org.dalrifen.solterex.course.bean.CourseDetailArg
import cn.org.dalrifen.solterex.course.bean.CourseDetailItemCatalog
import cn.org.dalrifen.solterex.net.commandhelper.Statistics.ShareStatsReporter
import cn.org.dalrifen.solterex.utils.AppTextUtils
import event.CourseProgressEvent
import event.CourseStateEvent
import event.HistoryCourseUpdateProgressEvent
import api.ApiClient
import java.util.LinkedList

/**
 * 课程视频播放数据管理器。
 *
 * 管理播放计时、播放上报、追踪上报、进度事件等横切关注点。
 */
class CoursePlayTracker(
    private val courseArg: CourseDetailArg,
    private val studyRecord: CourseSummary? = null,
    private val sessionId: Long? = null
) {
    // ── 播放计时 ──
    private var startTimestamp: Long = -1L
    /**
     * Milliseconds summed over finished play segments by addPlayedDuration. reportPlayedTime sets
     * it back to zero every time it reads it.
     */
    private var accumulatedDuration: Long = 0L
    /**
     * Catalog whose page view was last requested by setCurrentCatalog, kept only so a repeat call
     * with the same catalog sends nothing. clearCurrentCatalog lets the next call send again.
     */
    private var currentCatalog: CourseDetailItemCatalog? = null
    /**
     * Set through setPlayPosition and overwritten with the catalog's duration by reportPlayEnd.
     * stopAndReportPlayedTime passes it to reportPlayedTime.
     */
    private var playPosition: Long = 0L
    /**
     * -1 means the page timer is not running.
     */
    private var pageEnterTime: Long = -1L

    /**
     * courseArg.type 1 maps to 1 and every other type maps to 5. The value is used only in
     * reportPlayEnd's queryPoints call.
     */
    private val sourceType: Int = if (courseArg.type == 1) 1 else 5

    // ── 上报所需的基本信息（从 studyRecord 提取，null 则跳过上报）──
    private val playInfo: DetailedCourseItem? = studyRecord?.let { record ->
        DetailedCourseItem(
            courseId = courseArg.typeId,
            courseName = record.getTitle(),
            courseType = record.courseType,
            applyType = record.courseApplyType,
            qualityType = record.courseQualityType,
            contentType = courseArg.type,
            channelId = record.categoryId,
            coursePrice = AppTextUtils.formatPriceValue(record.getCoursePrice()).toDouble(),
            isLockCourse = record.isLockCourse,
            isDataProvided = record.isDataProvided,
            from4 = courseArg.from4,
            isBusiness = record.isBusiness
        )
    }

    // 课程基础信息（只需 id/title/contentType/lockCourse/price/firstClassify）
    private val lessonInfo: ChannelCourseItem? = studyRecord?.let { record ->
        ChannelCourseItem(
            courseId = courseArg.typeId,
            courseName = record.getTitle(),
            contentType = courseArg.type,
            courseChannel = record.categoryId,
            coursePrice = AppTextUtils.formatPriceValue(record.getCoursePrice()).toDouble(),
            isLockCourse = record.isLockCourse
        )
    }

    // ================================================================
    //  追踪上报
    // ================================================================

    fun reportActiveType(activeType: String) {
        // Every reporter in this group returns without sending anything when its info object is
        // null, which happens when no studyRecord was given.
        val info = playInfo ?: return
        CertTrackReporter.reportActiveType(activeType, info)
    }

    fun reportPlayState(index: Int) {
        val info = playInfo ?: return
        CertTrackReporter.reportCertStep(info, index)
    }

    fun reportLessonAction(state: Int) {
        val info = lessonInfo ?: return
        CertTrackReporter.reportBasicList(info, state, studyRecord?.getMasterNames())
    }

    fun reportPlayProgress(progress: Int) {
        val info = playInfo ?: return
        CertTrackReporter.reportCert(info, studyRecord?.getMasterNames(), progress)
    }

    fun reportLessonResult(progress: Int, state: Int) {
        val info = lessonInfo ?: return
        // Only course types 1 and 13 earn reward points, as (certType, sceneType) pairs (2, 8) and
        // (9, 18). Other types skip rewardPoints but still send reportBasicCode.
        val pair = when (courseArg.type) {
            1 -> 2 to 8
            13 -> 9 to 18
            else -> null
        }
        if (pair != null) {
            val (certType, sceneType) = pair
            // State 3 replaces the scene for both types. For example, type 13 with state 3 calls
            // rewardPoints(progress, 9, typeId, 26).
            val scene = if (state == 3) 26 else sceneType
            ShareStatsReporter.rewardPoints(progress,certType,courseArg.typeId,scene)
        }
        CertTrackReporter.reportBasicCode(info, state)
    }

    fun reportLessonOpen() {
        val info = lessonInfo ?: return
        CertTrackReporter.reportBasic(info)
    }

    fun reportLessonFinish() {
        val info = lessonInfo ?: return
        CertTrackReporter.reportBasicView(info)
    }

    fun reportPlayedTime(position: Long) {
        val info = playInfo ?: return
        // Integer division truncates, and the counter is cleared whatever the result. For example,
        // 2500 ms reports 2 seconds and the remaining 500 ms is lost.
        val totalPlayTime = accumulatedDuration / 1000
        accumulatedDuration = 0L
        // Less than one second in total sends no report.
        if (totalPlayTime > 0L) {
            CertTrackReporter.reportCertDuration(info, totalPlayTime, position)
        }
    }

    fun reportQuestionState(index: Int) {
        val info = lessonInfo ?: return
        CertTrackReporter.reportBasicWithType(info, index)
    }

    fun reportQuestionDetail(currentCatalog: CourseDetailItemCatalog) {
        // buildQuestionInfo returns null without playInfo, so this and the next two question
        // reporters then do nothing.
        val question = buildQuestionInfo(currentCatalog) ?: return
        CertTrackReporter.reportStep(question)
    }

    fun reportQuestionLimit(currentCatalog: CourseDetailItemCatalog,limit: String) {
        val question = buildQuestionInfo(currentCatalog) ?: return
        CertTrackReporter.reportStepLimit(question, limit)
    }

    fun reportQuestionHandle(currentCatalog: CourseDetailItemCatalog,handle: String) {
        val question = buildQuestionInfo(currentCatalog) ?: return
        CertTrackReporter.reportStepHandle(question, handle)
    }

    // ================================================================
    //  埋点事件
    // ================================================================

    fun trackLessonInfo() {
        val info = lessonInfo ?: return
        EventTracker.sendConvertedEvent(ResUtils.getString(2131757293), mapOf(
            ResUtils.getString(2131757177) to info.getCourseId(),
            ResUtils.getString(2131757179) to info.getCourseName()
        ))
    }

    fun trackLessonClick(bean: CourseDetailItemCatalog) {
        // 上报播放行为
        val info = lessonInfo ?: return
        // Unlike trackLessonEvent, a null course name is sent as "" here. The classify title comes
        // from the first courseware, or "" when there is none.
        EventTracker.sendConvertedEvent(ResUtils.getString(2131757312), mapOf(
            ResUtils.getString(2131757366) to info.getContentType(),
            ResUtils.getString(2131757177) to info.getCourseId(),
            ResUtils.getString(2131757179) to (info.getCourseName() ?: ""),
            ResUtils.getString(2131756939) to bean.videoTypeId,
            ResUtils.getString(2131756938) to getVideoTypeName(bean.videoType),
            ResUtils.getString(2131757187) to (bean.courseWares?.firstOrNull()?.classifyTitle ?: ""),
        ))
    }

    fun trackLessonEvent(event: String?, detailId: Long?, detailType: Int?, nodeFrom: String) {
        val info = lessonInfo ?: return
        // Course name, detailId and event go into the map as they are, null included.
        EventTracker.sendConvertedEvent(ResUtils.getString(2131757342), mapOf(
            ResUtils.getString(2131757366) to info.getContentType(),
            ResUtils.getString(2131757177) to info.getCourseId(),
            ResUtils.getString(2131757179) to info.getCourseName(),
            ResUtils.getString(2131756939) to detailId,
            ResUtils.getString(2131756938) to getVideoTypeName(detailType),
            ResUtils.getString(2131757228) to event,
            ResUtils.getString(2131757227) to nodeFrom
        ))
    }

    fun getVideoTypeName(type: Int?): String {
        // 10 gives the live label. Any other value, null included, gives the video label.
        return when (type) {
            10 -> "直播"
            else -> "视频"
        }
    }

    fun clearCurrentCatalog() {
        currentCatalog = null
    }

    fun buildQuestionInfo(currentCatalog: CourseDetailItemCatalog): CatalogQuestion? {
        // Joins course fields from playInfo with the catalog's classify id, title and question
        // group id. The group id is null when the catalog has no question info.
        val info = playInfo ?: return null
        return CatalogQuestion(
            info.getCourseId(),
            info.getCourseName(),
            info.getContentType(),
            currentCatalog.getClassifyId(),
            currentCatalog.getTitle(),
            currentCatalog.getQuestionInfo()?.groupId
        )
    }


    // ================================================================
    //  播放事件上报（CommandHelper）
    // ================================================================

    /**
     * 上报播放事件
     * @param cdic 目录
     */
    fun reportPlayEnd(cdic: CourseDetailItemCatalog, isEnd: Boolean = false) {
        // Without a running segment the call is ignored. A second reportPlayEnd with no
        // reportPlayStart in between therefore reports nothing.
        if (startTimestamp == -1L) {
            return
        }
        val courseId = courseArg.typeId
        val endTimestamp = SystemClock.elapsedRealtime()
        val duration = endTimestamp - startTimestamp
        ShareStatsReporter.queryPoints(
            startTimestamp,
            endTimestamp,
            sourceType, courseId
        )
        // Truncated to whole seconds, for example 65,400 ms becomes 65. The full millisecond value
        // still goes to reportDuration and addPlayedDuration.
        val seconds = (duration / 1000).toInt()
        // Type 0 marks a play segment. stopPageTimer uses 1 for page time.
        reportDuration(duration, 0)
        ShareStatsReporter.addRecord(
            VideoPlayParams(
                courseArg.type,
                courseArg.typeId,
                cdic.getClassifyId(),
                seconds
            )
        )
        // Adds this segment to the catalog's running total of played seconds.
        cdic.setTotalPlayDuration(cdic.totalPlayDuration + seconds)
        addPlayedDuration(duration)
        // Ends the segment, so the next reportPlayEnd needs a new reportPlayStart.
        startTimestamp = -1L
        val params = LinkedList<VideoPlayBody>()
        val lastPlayDuration = cdic.lastPlayDuration
        val currentPlayDuration = cdic.playDuration
        // The play-duration body is added only when it grew since the last report and is ahead of
        // progress. For example, last 100, play 150 and progress 120 send two bodies (150, then
        // 120). With progress 160, only the progress body is sent.
        if (currentPlayDuration > lastPlayDuration
            && currentPlayDuration > cdic.progress
        ) {
            params.add(
                VideoPlayBody(
                    courseArg.type,
                    courseId,
                    cdic.getClassifyId(),
                    currentPlayDuration.toLong()
                )
            )
        }

        // The progress body is always sent, so the list never goes out empty.
        params.add(
            VideoPlayBody(
                courseArg.type,
                courseId,
                cdic.classifyId,
                cdic.progress.toLong()
            )
        )
        ShareStatsReporter.reportList(
            params,
            if (isEnd) cdic.duration else cdic.progress, cdic.duration
        )
        // Stored so the next call's comparison above only sends play duration that grew since this
        // report.
        cdic.lastPlayDuration = currentPlayDuration
        playPosition = cdic.duration.toLong()
    }

    fun reportDuration(duration: Long, type: Int) {
        // Duration is converted to whole seconds by truncation. sessionId is passed through even
        // when null.
        ShareStatsReporter.uploadRecord(
            DurationReport(
                DurationReport.resolveType(courseArg.type),
                courseArg.typeId,
                duration / 1000,
                type,
                sessionId
            )
        )
    }

    // ================================================================
    //  事件总线（进度回传给其他页面）
    // ================================================================

    fun postPlayEvent(
        catalog: CourseDetailItemCatalog?,
        lastPlayDuration: Long,
        currentPlayDuration: Long
    ) {
        // A null catalog, a non-positive current value or a negative last value sends nothing; a
        // last value of 0 is allowed. The last value goes out as progress and the current value as
        // totalDuration.
        if (catalog == null || currentPlayDuration <= 0 || lastPlayDuration <= -1) return
        EventBus.getDefault().post(HistoryCourseUpdateProgressEvent(
            id = courseArg.typeId,
            progress = lastPlayDuration,
            totalDuration = currentPlayDuration,
            type = courseArg.type,
            catalogTitle = catalog.getTitle()
        ))
    }

    fun postProgressEvents(state: CourseDetailState?) {
        if (state == null) {
            return
        }
        // 未收藏：直接标记为学习过
        if (state.getCourseInfo()?.collected != true) {
            // A null collected flag also takes this path, because only an explicit true counts as
            // collected.
            EventBus.getDefault().post(CourseStateEvent(1, courseArg.typeId))
            return
        }
        // 已收藏：计算学习进度
        state.getVideoClassifyList()?.let { classifyList ->
            var playDuration = 0L
            var totalDuration = 0L
            // Sums are cumulative, and an event is posted for each catalog once both sums are
            // positive and play does not exceed total. For example, catalogs (play 0, total 100)
            // and (50, 200) skip the first and post (50, 300) for the second.
            for (catalog in classifyList) {
                playDuration += catalog.getPlayDuration()
                totalDuration += catalog.getDuration()
                if (playDuration <= 0 || totalDuration <= 0) continue
                if (playDuration <= totalDuration) {
                    EventBus.getDefault().post(CourseProgressEvent(courseArg.typeId, playDuration, totalDuration))
                }
            }
        }
    }

    // ================================================================
    //  播放开始
    // ================================================================

    fun reportPlayStart() {
        // Repeated starts keep the first timestamp, so a running segment is not restarted.
        if (startTimestamp == -1L) {
            startTimestamp = SystemClock.elapsedRealtime()
        }
    }
    fun showHintAndStartTimer(){
        EventTracker.forwardEvent(ResUtils.getString(2131757306))
        // Each call restarts the page timer, replacing any earlier start time.
        pageEnterTime = now()
    }

    fun stopPageTimer(){
        // Sent on every call, even when the page timer is not running.
        playInfo?.let { CertTrackReporter.reportCertInfo(it) }
        if (pageEnterTime == -1L) {
            return
        }
        val endTime = now()
        val duration = endTime - pageEnterTime
        // Cleared before reporting, so a second call sends only the reportCertInfo above.
        pageEnterTime = -1L
        reportDuration(duration, 1)
    }

    fun stopAndReportPlayedTime() {
        // Page time is reported first, then accumulated play time with the last play position.
        stopPageTimer()
        reportPlayedTime(playPosition)
    }

    // ================================================================
    //  共享接口
    // ================================================================

    fun getPlayPosition(): Long = playPosition
    fun setPlayPosition(position: Long) { playPosition = position }
    fun getElapsedSeconds(): Int {
        // Seconds of the running segment, truncated, or 0 when no segment is running.
        if (startTimestamp == -1L){
            return 0
        }
        return ((now() - startTimestamp) / 1000).toInt()
    }
    fun addPlayedDuration(duration: Long) { accumulatedDuration += duration }
    fun setCurrentCatalog(catalog: CourseDetailItemCatalog,isClear:Boolean) {
        // With isClear the request is always sent and the remembered catalog is dropped. Without
        // it, an equal catalog is skipped.
        if (isClear){
            currentCatalog = null
            requestCourseInfo(catalog)
            return
        }
        if (currentCatalog == catalog){
            return
        }
        currentCatalog = catalog
        requestCourseInfo(catalog)
    }
    fun getStudyRecord() = studyRecord
    fun submitPlayInfo() {
        playInfo?.let { CertTrackReporter.reportDetail(it) }
    }
    fun requestCourseInfo(catalog: CourseDetailItemCatalog) {
        // Sent on the io scheduler and not tied to any lifecycle. The response is ignored by
        // CourseDetailSubscriber.
        ApiClient.getInstance().getContentService().updateSeriesPv(
            VideoClassifyKey(
                courseArg.type,
                courseArg.typeId,
                catalog.getClassifyId(),
                catalog.getVideoType(),
                catalog.getVideoTypeId()
            )
        ).subscribeOn(Schedulers.io()).subscribe(CourseDetailSubscriber())
    }

    class CourseDetailSubscriber : ApiCallback<ApiResponse>(0) {

        override fun onSuccess(response: ApiResponse) {
            // 结果无需处理
        }
    }



    companion object {
        /**
         * elapsedRealtime counts from boot and is unaffected by wall-clock changes, so start and
         * end differences stay valid.
         */
        fun now() = SystemClock.elapsedRealtime()
    }
}
