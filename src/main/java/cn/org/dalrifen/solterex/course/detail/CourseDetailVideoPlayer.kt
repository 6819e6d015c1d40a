/*
 * Drives the course-detail video view: it picks which catalog entry of a CourseInfoBean to play,
 * moves the selection between entries, and mirrors player events back into each entry's play
 * state, the list rows and the statistics object. Play requests from autoPlay, catalogPlay,
 * playNext or trySeePlay go through resolvePlayCode, which classifies an entry. Then either
 * switchCatalog selects the entry and shows a lock, route or offline cover without playing, or
 * playCatalogWith and playCatalogInternal hand a URL, possibly a local download, to the video
 * view. The listeners registered in init feed start, pause, progress and completion back, so
 * currentCatalog and listIndex are shared state that every path reads and rewrites. Progress
 * ticks, throttled to once a second, pop timed dialogs listed on the entry and report checked
 * points.
 */
package cn.org.dalrifen.solterex.course.detail

import android.app.Activity
import android.graphics.Bitmap
import android.os.SystemClock
import android.widget.PopupWindow
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.course.bean.CourseDetailItemCatalog
import cn.org.dalrifen.solterex.course.bean.CourseInfoBean
import cn.org.dalrifen.solterex.course.bean.VideoPointData
import cn.org.dalrifen.solterex.course.detail.evaluate.EvaluateCountdown
import cn.org.dalrifen.solterex.course.detail.survey.SaveAutoPopupedSurveyBody
import cn.org.dalrifen.solterex.course.suspend.SmallWindowPlay
import cn.org.dalrifen.solterex.engine.bean.TDownloadVideoCatalogTable
import cn.org.dalrifen.solterex.engine.data.dao.DBhelper
import cn.org.dalrifen.solterex.engine.video.VideoWrappView
import cn.org.dalrifen.solterex.net.NetHelper
import cn.org.dalrifen.solterex.network.ApiManager
import cn.org.dalrifen.solterex.network.base.BaseResult
import cn.org.dalrifen.solterex.network.rxjava.FlagCallbackWrapper
import cn.org.dalrifen.solterex.player.base.IPlayerControler
import cn.org.dalrifen.solterex.player.base.IPlayerOtherListener
import cn.org.dalrifen.solterex.player.base.PlayerParams
import cn.org.dalrifen.solterex.route.RouterJump
import app.privacy.PrivacyManager
import cn.org.dalrifen.solterex.user.operation.UserOperateConstants
import cn.org.dalrifen.solterex.utils.FileUtil
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.StringUtil
import cn.org.dalrifen.solterex.view.customview.PointCallback
import java.sql.SQLException
import org.jetbrains.anko.doAsync

/**
 * Implements ICourseDetailVideoPlayer over view.videoView. playLimit picks the autoPlay branch and
 * adds code 5 in resolvePlayCode. offlineCachePlay is only passed to setOuterYimiSubscript in
 * init.
 */
class CourseDetailVideoPlayer(
        private val view: ICourseDetailView,
        var cib: CourseInfoBean,
        private var playLimit: Int = 0,
        /**
         * 统计
         */
        var statistics: CourseDetailStatistics?,
        offlineCachePlay: Boolean,
        private val catalogSurveyCacheList: MutableList<CourseCatalogSurvey>//提前调查列表
) : ICourseDetailVideoPlayer {
    //点击 回调
    private var clickListener: CourseDetailClick? = null

    //当前播放内容
    private var currentCatalog: CourseDetailItemCatalog? = null

    //下标
    private var listIndex: Int = -1

    //离线缓存播放
    var isOffOnline = false

    /**
     * Read once at construction, so the listeners registered in init stay attached to this video
     * view instance.
     */
    val videoView = view.videoView

    /**
     * Elapsed-realtime stamp of the last tick that onPlayTick let through. Starting at 0 means the
     * first tick passes the 1000 ms gate once the device has been up for a second.
     */
    private var lastTickTime = 0L

    //评论倒计时
    private var evaluateCountdown: EvaluateCountdown? = null

    //首次自动播放失败时显示未播放状态
    private var unplayPending: Boolean = true
    /**
     * 分享锁定的课程id
     */
    private var playLockCourseId: Long = -1L

    init {
        videoView.setOnPlayStatusChangeListener(object : VideoWrappView.SimplePlayStatusChangeListener() {
            // Online, a finished entry is rewound to 0, marked fully watched and set back to state
            // 0, then playNext is tried with source 5. adjustUI(0) runs only when nothing new
            // started. Offline, offOnlineStatics only reports watch time and nothing advances.
            override fun onCompletion() {
                evaluateCountdown?.stop()
                statistics?.completePlay()
                if (!offOnlineStatics()) {
                    currentCatalog?.run {
                        progress = 0
                        playDuration = duration
                        setPlayStateIfChanged(0, listIndex)
                        if (!playNext(5)) {
                            view.adjustUI(0)
                        }
                        // Runs after playNext may have replaced currentCatalog, but run keeps this
                        // bound to the entry that completed, so the finished entry is the one
                        // reported with the true flag.
                        statistics?.reportWatch(this, true)
                        // Forced tick with zero added time, so timed dialogs and checked points
                        // are evaluated at the end even if the last progress tick was under a
                        // second ago.
                        onPlayTick(this, 0L, true)
                    }
                }
                // The screenshot flag is set true on every progress tick and cleared only on
                // completion and error.
                view.setScreenshot(false)
            }

            override fun onError() {
                view.setScreenshot(false)
            }

            // The countdown is stopped here and on completion and restarted in onStart, so it only
            // runs while video plays. State 2 is the same value switchCatalog gives a selected
            // entry that is not playing.
            override fun onPause() {
                evaluateCountdown?.stop()
                if (!offOnlineStatics()) {
                    currentCatalog?.run {
                        setPlayStateIfChanged(2, listIndex)
                        view.adjustUI(2)
                        statistics?.reportWatch(this)
                    }
                }
            }

            // onPrepare and onStart both call onPrepared, so the cover is hidden and state 1 is
            // set even if only one of the two events arrives.
            override fun onPrepare() {
                onPrepared()
            }

            // progress is written back into the entry, so getNeedFlowText, reportCheckedPoint and
            // a later replay, which starts from catalog.progress, all use it. The tick adds
            // statistics' playingDuration to the entry's totalPlayDuration for the dialog time
            // check.
            override fun onProgress(progress: Int, total: Int) {
                currentCatalog?.run {
                    this.progress = progress
                    onPlayTick(this, statistics?.playingDuration ?: 0L, false)
                }
                // Uses the same 600 threshold that playCatalogInternal applies to playDuration
                // before a play starts in full screen.
                if (progress >= 600 && isFullScreen()) {
                    view.showLandscapeRemind()
                }
                view.setScreenshot(true)
            }

            // Restarts the countdown that onPause and onCompletion stop, and records a page view
            // for the current entry.
            override fun onStart() {
                onPrepared()
                statistics?.startPlay()
                evaluateCountdown?.start()
                currentCatalog?.run {
                    statistics?.catalogPv(this, false)
                }
            }
        })
        // Relays player UI actions to clickListener and view. Calls through clickListener do
        // nothing, and return null where a value is expected, until setClick is called.
        videoView.setOtherListener(object : IPlayerOtherListener {
            override fun next() {
                playNext(4)
            }

            override fun catalogRoute() {
                currentCatalog?.run {
                    clickListener?.routePlay(this@CourseDetailVideoPlayer, this, listIndex, 6)
                }
            }

            override fun share(): PopupWindow? {
                return clickListener?.share()
            }

            override fun buy() {
                portrait()
                clickListener?.onClickBuy(if (isFullScreen()) {
                    3
                } else {
                    2
                })
            }

            // Returns true only when privacy consent is missing. Otherwise it records a try-see
            // click with code 2 for an online try entry and returns false.
            override fun clickMobilePlay(): Boolean {
                if (!PrivacyManager.isAgreed) return true
                if (!isOffOnline) {
                    currentCatalog?.run {
                        if (cib.isTryCatalog(this)) statistics?.clickTrySee(2)
                    }
                }
                return false
            }

            override fun getGuideKey(): Int? {
                return R.string.key_video_view_guide_horizontal
            }

            // Replays only while the host view reports started, via autoPlay with no table, so the
            // playLimit branches are evaluated again.
            override fun resumeAtWifi(clickPlay: Boolean) {
                if (view.isStarted()) autoPlay(null)
            }

            // Marks the row paused and, when playing online, shows the data-cost text that
            // getNeedFlowText derives from the current position and duration.
            override fun mobilePause() {
                setPlayStateIfChanged(2, listIndex)
                if (!isOffOnline) {
                    videoView.setRecordingDes(getNeedFlowText())
                }
                view.adjustUI(2)
            }

            override fun closePointDetail() {
                view.hidePointDetail()
            }

            override fun showTitleBar(visible: Boolean) {
                view.showTitleBar(visible)
            }

            override fun shareLock() {
                clickListener?.shareLockCourse(currentCatalog, isFullScreen())
            }

            override fun onSnapshot(bitmap: Bitmap) {
                view.videoSnapshotResult(bitmap)
            }

            override fun catalog(gravity: Int): PopupWindow? {
                return clickListener?.catalog(gravity)
            }

            // An entry with a routerUrl never plays in this view, and nothing plays while the host
            // shows a dialog. With no current entry the answer is false.
            override fun canPlay(): Boolean {
                val catalog = currentCatalog ?: return false
                return catalog.routerUrl.isNullOrEmpty() && !view.isShowDialog()
            }
        })
        // The only use of the offlineCachePlay constructor argument.
        videoView.setOuterYimiSubscript(offlineCachePlay)
        videoView.setPointClick(object : PointCallback {
            override fun onPointClick(videoPointData: VideoPointData?, pointTime: Long?, source: Int?) {
                view.showPointDetail(videoPointData, pointTime, source)
            }

        })
    }

    /**
     * Shared by onPrepare and onStart: hides the cover, marks the current row with state 1 and
     * adjusts the UI to it.
     */
    private fun onPrepared() {
        view.showCover(false)
        setPlayStateIfChanged(1, listIndex)
        view.adjustUI(1)
    }

    /**
     * Sets playLimit before autoPlay, so the branch chosen there uses the new limit.
     */
    override fun playAfterLimit(limit: Int, downloadTable: TDownloadVideoCatalogTable?) {
        updateLimit(limit)
        autoPlay(downloadTable)
    }

    /**
     * A download table that resolves to an entry wins over every limit branch. Otherwise limit 2
     * plays nothing. Limit 1 resumes the saved entry only if it is a try entry, and else plays the
     * first playable one. Any other limit goes to playFallback.
     */
    override fun autoPlay(downloadTable: TDownloadVideoCatalogTable?) {
        if (!PrivacyManager.isAgreed) return
        if (loadPlayFromTable(downloadTable)) return
        when (playLimit) {
            2 -> Unit
            1 -> {
                if (!playResumeCatalog(true)) playFirstCanPlay()
            }
            else -> playFallback()
        }
    }

    /**
     * 从被默认存储的，自动播放
     */
    private fun loadPlayFromTable(downloadTable: TDownloadVideoCatalogTable?): Boolean {
        // Returns false for a missing table or a catalogId that toLong cannot parse, such as an
        // empty or non-numeric id, leaving autoPlay to its limit branches.
        downloadTable ?: return false
        val id = try {
            downloadTable.catalogId.toLong()
        } catch (e: Exception) {
            LogUtils.e(e)
            null
        } ?: return false
        val videoClassifyList = cib.videoClassifyList
        var catalog: CourseDetailItemCatalog? = null
        // With no catalog list loaded, the entry is rebuilt from the table alone and offline mode
        // is switched on. In that mode the completion and pause handlers only report watch time.
        if (videoClassifyList == null) {
            isOffOnline = true
            catalog = CourseDetailItemCatalog()
            catalog.classifyId = id
            catalog.duration = downloadTable.duration.toInt()
            catalog.playDuration = downloadTable.playDuration.toInt()
            catalog.progress = downloadTable.playProgress.toInt()
            catalog.playUrl = downloadTable.cachePlayPath
            catalog.title = downloadTable.title
        }
        // With a list loaded, the table only selects the online entry with the same id. If none
        // matches, catalog stays null and the method returns false.
        videoClassifyList?.takeIf { it.any { data -> data.classifyId == id } }?.run {
            catalog = first { it.classifyId == id }
        }
        catalog?.run {
            currentCatalog = this
            // The entry becomes current even when the limit forbids playing it, and true is still
            // returned, so autoPlay stops here. For example, playLimit 1 selects the entry but
            // plays nothing, and playLimit 2 plays it only if it is a try entry.
            if (playLimit == 0 || (playLimit == 2 && isTrySee)) playCatalogInternal(this, false, false)
        } ?: return false
        return true
    }

    /**
     * Tries in order: an entry already current (resumePre), then the saved resume entry, then the
     * first entry if the course is free or purchased, or else the first playable one. view.unplay
     * is shown only when nothing started and only on the first call, since unplayPending is
     * cleared on every path.
     */
    private fun playFallback() {
        if (resumePre(5)) {
            unplayPending = false
            return
        }
        if (playResumeCatalog(false)) {
            unplayPending = false
            return
        }
        if (cib.isFreeOrPurchased) {
            if (!playFirstCatalog() && unplayPending) {
                view.unplay()
            }
        } else {
            if (!playFirstCanPlay() && unplayPending) view.unplay()
        }
        unplayPending = false
    }

    /**
     * A resumeCatalogId of 0 means no saved entry. On a match, a positive resumePlayDuration is
     * written into progress so playCatalogInternal starts from it, and catalogPlay with null play
     * reclassifies the entry.
     */
    private fun playResumeCatalog(onlyTrySee: Boolean): Boolean {
        val resumeIndex = cib.resumeCatalogId
        if (resumeIndex == 0L) return false
        val videoClassifyList = cib.videoClassifyList
        if (videoClassifyList != null) {
            for (index in 0 until videoClassifyList.size) {
                val catalog = videoClassifyList[index]
                if (catalog.classifyId == resumeIndex) {
                    // With onlyTrySee set, a matching entry that is not a try entry ends the
                    // search with false.
                    if (onlyTrySee && !catalog.isTrySee) return false
                    if (cib.resumePlayDuration > 0) catalog.progress = cib.resumePlayDuration
                    // The list position is converted with catalogIndex2ListIndex because listIndex
                    // and refreshItem work with row indices, not positions in videoClassifyList.
                    return catalogPlay(catalog, cib.catalogIndex2ListIndex(
                            index), 5, null)
                }
            }
        }
        return false
    }

    private fun playFirstCatalog(): Boolean {
        val videoClassifyList = cib.videoClassifyList ?: return false
        if (videoClassifyList.isEmpty()) return false
        // Index 0 goes through the same classification as playFirstCanPlay. An empty list returns
        // false, and so do codes 3, 5 and 6.
        return playCatalogAt(0, videoClassifyList[0])
    }

    private fun playFirstCanPlay(): Boolean {
        val firstIndex = cib.firstCanPlayIndex
        val videoClassifyList = cib.videoClassifyList ?: return false
        // firstCanPlayIndex is range-checked, so a negative value or one past the end returns
        // false.
        if (firstIndex >= 0 && firstIndex < videoClassifyList.size) return playCatalogAt(firstIndex, videoClassifyList[firstIndex])
        return false
    }

    /**
     * Codes 1, 2 and 4 only select the entry and show a cover, yet return true although nothing
     * plays. Codes 3, 5 and 6 return false. Code 0 plays with source 5 and play forced to true.
     */
    private fun playCatalogAt(catalogIndex: Int, catalog: CourseDetailItemCatalog): Boolean {
        val listIndex = cib.catalogIndex2ListIndex(catalogIndex)
        return when (resolvePlayCode(catalog)) {
            1 -> {
                showStayOnlineCatalog(catalog, listIndex)
                true
            }
            2 -> {
                playShareLockCatalog(catalog, listIndex)
                true
            }
            3, 5, 6 -> false
            4 -> {
                routeCatalog(catalog, listIndex)
                true
            }
            else -> catalogPlay(catalog, listIndex, 5, true)
        }
    }

    private fun pageTypeCode(data: CourseDetailItemCatalog): Int {
        // An entry for which is2OtherPage is true yields 4, which catalogPlay and playNext treat
        // as a route. Otherwise the result is 0.
        return if (data.is2OtherPage()) 4 else 0
    }

    /**
     * Checks run in a fixed order. Offline gives 1 before any purchase check. A purchased course
     * or a try entry goes straight to the page check. Otherwise an answer lock gives 6 until
     * answered, playLimit 1 gives 5, a share-limited entry gives 2, and only a free course reaches
     * the page check, else 3. Example: an answered answer-lock entry that is not a page link
     * returns 0.
     */
    private fun resolvePlayCode(data: CourseDetailItemCatalog): Int {
        if (data.isOffline) return 1
        if (!cib.isPurchased && !data.isTrySee()) {
            if (data.isAnswerLock) {
                return if (data.isAnswered) pageTypeCode(data) else 6
            }
            if (playLimit == 1 && !data.isTrySee()) return 5
            if (!data.isNoShareLimit) return 2
            return if (cib.isFree) {
                pageTypeCode(data)
            } else {
                3
            }
        }
        return pageTypeCode(data)
    }

    /**
     * Classifies the given entry, or the current one when data is null. The result is null only
     * when both are null.
     */
    override fun canPlay(data: CourseDetailItemCatalog?): Int? {
        return (data ?: currentCatalog)?.run { resolvePlayCode(this) }
    }

    /**
     * True only for code 0. Entries that route, lock or show offline report false.
     */
    override fun currentCanPlay(): Boolean {
        return currentCatalog?.run {
            canPlay(this) == 0
        } ?: false
    }

    /**
     * Selects the entry without playing and shows the route cover with its image.
     */
    override fun routeCatalog(data: CourseDetailItemCatalog, index: Int) {
        switchCatalog(data, index)
        videoView.showRoute(true, data.coverUrl)
    }

    override fun getCurrentPlayCatalog(): CourseDetailItemCatalog? {
        return currentCatalog
    }

    override fun getPrePlayData(): CourseDetailItemCatalog? {
        return currentCatalog
    }

    /**
     * Set only by playShareLockCatalog from the entry's videoTypeId. It stays -1 until a
     * share-locked entry is selected.
     */
    override fun getPlayLockCourseId(): Long {
        return playLockCourseId
    }

    override fun updateLimit(limit: Int) {
        playLimit = limit
    }

    /**
     * Only the head of autoDialogList is checked, so the list must be ordered by time. Play time
     * is totalPlayDuration plus addTime: 50000 plus 12000 gives 62000, which fires a head at 60000
     * but not one at 65000.
     */
    private fun checkAutoDialog(data: CourseDetailItemCatalog, addTime: Long) {
        val autoDialogList = data.autoDialogList
        if (autoDialogList != null && autoDialogList.isNotEmpty()) {
            val playMillTime = data.totalPlayDuration + addTime
            val firstAutoDialogData = autoDialogList.first()
            if (playMillTime < firstAutoDialogData.time) return
            // An optional head already in catalogSurveyCacheList for this entry, type and typeId
            // is dropped without pausing. Only one is dropped per tick, so a run of cached heads
            // clears over later ticks.
            if (!firstAutoDialogData.isMustJoin) {
                for (index in catalogSurveyCacheList.indices) {
                    val cacheSurvey = catalogSurveyCacheList[index]
                    if (cacheSurvey.catalogId == data.classifyId &&
                            cacheSurvey.type == firstAutoDialogData.type &&
                            cacheSurvey.typeId == firstAutoDialogData.typeId) {
                        autoDialogList.removeFirst()
                        return
                    }
                }
            }
            // Playback is paused before the dialog is shown. A must-join head always reaches this
            // point, cached or not.
            pausePlay()
            showAutoDialog(data, autoDialogList, firstAutoDialogData)
        }
    }

    /**
     * Nothing is sent for entries without node records. Otherwise the current progress goes to
     * clickListener.updateCheckedPoint.
     */
    private fun reportCheckedPoint(data: CourseDetailItemCatalog) {
        val courseNodeRecords = data.courseNodeRecords
        if (!courseNodeRecords.isNullOrEmpty()) {
            clickListener?.updateCheckedPoint(data.progress)
        }
    }

    /**
     * Passes at most once per 1000 ms of elapsed realtime unless force is set. For example, ticks
     * at 10000, 10400 and 11050 run the checks only at 10000 and 11050. elapsedRealtime is
     * monotonic, so wall-clock changes do not affect the gate.
     */
    private fun onPlayTick(catalog: CourseDetailItemCatalog, playTimeAdd: Long, force: Boolean) {
        val uptimeMillis = SystemClock.elapsedRealtime()
        if (force || uptimeMillis - lastTickTime >= 1000L) {
            lastTickTime = uptimeMillis
            checkAutoDialog(catalog, playTimeAdd)
            reportCheckedPoint(catalog)
        }
    }

    /**
     * Marks the entry shared and hides the lock overlay, then plays it through playCatalogInternal
     * without reclassifying it or changing currentCatalog.
     */
    override fun playLockVideo(data: CourseDetailItemCatalog?) {
        data?.setShared()
        goneShareLock()
        data?.run {
            playCatalogInternal(this, false, false)
        }
    }

    /**
     * Removes the head and every following dialog with the same time from the list, so each fires
     * once. All of them go into totalDialogList, but only those whose type differs from the head's
     * add a shown item. Example: three at time 60 with types 1, 1 and 2 show two items and cache
     * three.
     */
    private fun showAutoDialog(data: CourseDetailItemCatalog,
                               autoDialogList: MutableList<CourseCatalogAutoDialogBean>,
                               firstAutoDialogData: CourseCatalogAutoDialogBean) {
        val dialogInfoList = ArrayList<CourseCatalogAutoDialogInfo>()
        val totalDialogList = ArrayList<CourseCatalogAutoDialogBean>()
        val firstAutoSurveyData = autoDialogList.removeFirst()
        totalDialogList.add(firstAutoSurveyData)
        addAutoDialogInfo(data, dialogInfoList, firstAutoSurveyData)
        while (autoDialogList.isNotEmpty()) {
            val next = autoDialogList.first()
            if (firstAutoSurveyData.time != next.time) {
                break
            }
            totalDialogList.add(next)
            if (firstAutoSurveyData.type != next.type) {
                addAutoDialogInfo(data, dialogInfoList, next)
            }
            autoDialogList.removeFirst()
        }
        view.showAutoDialog(dialogInfoList)
        // Must-join heads skip both saving paths; checkAutoDialog never consults the cache for
        // them anyway.
        if (firstAutoDialogData.isMustJoin) return

        if (firstAutoDialogData.isSurvey()) {
            // A survey head is saved on the server by typeId and catalogId with an empty success
            // callback. Other heads are cached locally instead.
            view.autoCompose(ApiManager.getInstance().ktServiceV2.saveAutoPopupCourseSurvey(SaveAutoPopupedSurveyBody(firstAutoDialogData.typeId.toLong(), firstAutoDialogData.catalogId)))
                    .subscribe(object : FlagCallbackWrapper<BaseResult>(0) {
                        override fun onSuccess(t: BaseResult) {
                        }
                    })
        } else {
            // The local cache write runs on an Anko background thread through doAsync.
            doAsync { cacheSurveys(data, totalDialogList) }
        }
    }

    private fun cacheSurveys(data: CourseDetailItemCatalog, totalDialogList: MutableList<CourseCatalogAutoDialogBean>) {
        // The cache is keyed by course type, course id and entry id.
        CourseCatalogSurvey.cacheList(cib.type, cib.id, data.classifyId, totalDialogList)
    }

    /**
     * Type 1 gets the answer label and the int 0. Other types get the join label with 2 when
     * must-join and 1 otherwise.
     */
    private fun addAutoDialogInfo(data: CourseDetailItemCatalog, dialogInfoList: MutableList<CourseCatalogAutoDialogInfo>, firstDialog: CourseCatalogAutoDialogBean) {
        val isAnswer = firstDialog.type == 1
        val autoDialogInfo = CourseCatalogAutoDialogInfo(firstDialog.dialogDes, if (isAnswer) R.string.go_to_answer else R.string.go_to_join, data, if (isAnswer) 0 else if (firstDialog.isMustJoin) 2 else 1, firstDialog.typeId)
        dialogInfoList.add(autoDialogInfo)
    }

    /**
     * Returns a local path only when the download directory exists, a row matches uid, entry id
     * and type, and its downLoadState is 3. A SQLException is logged and yields null, so the
     * network URL is used.
     */
    private fun findDownloadedVideo(data: CourseDetailItemCatalog, type: Int): String? {
        val childDir = FileUtil.getVideoDownloadDir(DSApplication.userInfo.uid, cib.id, type)
        if (childDir.isNullOrEmpty()) return null
        try {
            val downloadTable = DBhelper.getHelper().get<TDownloadVideoCatalogTable, Any>(TDownloadVideoCatalogTable::class.java).queryBuilder()
                    .where().eq("uid", DSApplication.userInfo.uid).and()
                    .eq("catalogId", data.classifyId).and()
                    .eq("type", type)
                    .queryForFirst()
            if (downloadTable != null && downloadTable.downLoadState == 3) {
                return FileUtil.getCompatVideoFile(DSApplication.userInfo.uid, cib.id, type, data.playUrl)?.absolutePath
            }
        } catch (e: SQLException) {
            LogUtils.e(e)
        }
        return null
    }

    private fun getDownloadedPath(data: CourseDetailItemCatalog): String? {
        // Only course types 1 and 13 look for downloads, under download types 1 and 2.
        return when (cib.type) {
            1 -> findDownloadedVideo(data, 1)
            13 -> findDownloadedVideo(data, 2)
            else -> null
        }
    }

    /**
     * Scans forward from the entry after the current one. Entries with codes 3 and 5 are passed
     * over; the first other code decides the result. Only code 0 plays and returns true. Codes 1,
     * 2, 4 and 6 select that entry and return false.
     */
    override fun playNext(sourceType: Int): Boolean {
        val videoClassifyList = cib.videoClassifyList ?: return false
        val currentCatalogIndex = cib.listIndex2CatalogIndex(listIndex)
        // A result of -1 means the current row has no list position, so nothing is tried.
        if (currentCatalogIndex == -1) return false
        val nextCatalogIndex = currentCatalogIndex + 1
        var isAutoFlow = false
        loop@ for (catalogIndex in nextCatalogIndex until videoClassifyList.size) {
            val catalog = videoClassifyList[catalogIndex]
            val listIndex = cib.catalogIndex2ListIndex(catalogIndex)
            val resolvePlayCode = resolvePlayCode(catalog)
            when (resolvePlayCode) {
                0 -> return catalogPlay(catalog, listIndex, sourceType, true)
                1 -> {
                    showStayOnlineCatalog(catalog, listIndex)
                    return false
                }
                2 -> {
                    playShareLockCatalog(catalog, listIndex)
                    return false
                }
                4 -> {
                    routeCatalog(catalog, listIndex)
                    return false
                }
                5 -> {
                    // Overwritten on each skipped limited entry, so only the last one counts. It
                    // is true only for source 4, which the next() listener passes.
                    isAutoFlow = sourceType == 4
                    continue@loop
                }
                6 -> {
                    switchCatalog(catalog, listIndex)
                    return false
                }
            }
        }
        // With nothing playable left, a manual next over limited entries shows the limit dialog.
        // Otherwise a course that is neither free nor purchased shows the buy overlay. Source 5
        // from completion never shows the limit dialog.
        if (isAutoFlow) {
            view.showLimitDialog()
            return false
        }
        if (!cib.isFreeOrPurchased) videoView.showBuy()
        return false
    }

    /**
     * Stores the entry's videoTypeId as the share-locked course id, selects the entry and shows
     * the lock overlay, flagged with whether the course is neither free nor purchased.
     */
    private fun playShareLockCatalog(catalog: CourseDetailItemCatalog, listIndex: Int) {
        playLockCourseId = catalog.videoTypeId
        switchCatalog(catalog, listIndex)
        videoView.showShareLock(!cib.isFreeOrPurchased, catalog.coverUrl)
    }

    private fun showStayOnlineCatalog(catalog: CourseDetailItemCatalog, listIndex: Int) {
        switchCatalog(catalog, listIndex)
        videoView.showStayOnline(true, catalog.coverUrl)
    }

    /**
     * Selects an entry without starting it. A different previous entry reports watch time if it
     * was in state 1 and is reset to 0 on its old row. The new entry is then set to 2 and
     * refreshed; reselecting the same entry skips the reset.
     */
    private fun switchCatalog(catalog: CourseDetailItemCatalog, listIndex: Int) {
        currentCatalog?.run {
            if (this == catalog) return@run
            if (playState == 1) {
                statistics?.reportWatch(this)
            }
            // The outer listIndex is still the old row here, since it is reassigned only after
            // this block.
            setPlayStateIfChanged(0, this@CourseDetailVideoPlayer.listIndex)
        }
        currentCatalog = catalog
        this.listIndex = listIndex
        catalog.playState = 2
        view.refreshItem(listIndex, 3)
        view.adjustUI(2)
    }

    /**
     * When play is given, the caller's decision is used without classification. With null, code 4
     * hands routing to clickListener and returns true, and any code but 0 returns false. Privacy
     * consent is checked only after that; without it the agree dialog is shown and false is
     * returned.
     */
    override fun catalogPlay(data: CourseDetailItemCatalog, listIndex: Int, sourceType: Int, play: Boolean?): Boolean {
        val canPlay = if (play != null) play else {
            val resolvePlayCode = resolvePlayCode(data)
            if (resolvePlayCode == 4) {
                clickListener?.routePlay(this, data, listIndex, sourceType)
                return true
            }
            resolvePlayCode == 0
        }
        if (!canPlay) {
            return false
        }
        if (!PrivacyManager.isAgreed) {
            UserOperateConstants.showArgeePrivacyDialog(view.getMyContext() as? Activity, 1)
            return false
        }
        //播放别的视频

        playCatalogWith(data, listIndex, sourceType)
        return true
    }

    /**
     * Does the same previous-entry cleanup as switchCatalog, then branches on the new entry's
     * state: 1 pauses, 2 resumes, and anything else starts a fresh play from the stored progress.
     */
    private fun playCatalogWith(catalog: CourseDetailItemCatalog, listIndex: Int, sourceType: Int) {
        currentCatalog?.run {
            if (this == catalog) {
                return@run
            }
            if (playState == 1) {
                statistics?.reportWatch(this)
            }
            setPlayStateIfChanged(0, this@CourseDetailVideoPlayer.listIndex)
        }
        statistics?.catalogPv(catalog, false)
        currentCatalog = catalog
        this.listIndex = listIndex
        var state = 2
        val playState = catalog.playState
        when (playState) {
            // Selecting the entry that is in state 1 pauses it, and it ends in state 2.
            1 -> videoView.pause(true)
            2 -> {
                // Auto resume is set for sources 0, 1, 2 and 4 always, and for 5 only on Wi-Fi,
                // because && binds tighter than ||.
                resumeOrPlay(sourceType == 0 || sourceType == 1 || sourceType == 2 || sourceType == 4 || sourceType == 5 && NetHelper.isWifi())
                state = 1
            }
            else -> {
                // State becomes 1 only when playCatalogInternal returns true, which it also does
                // for route entries that it only pauses.
                val success = playCatalogInternal(catalog, false, false)
                if (success) state = 1
            }
        }
        catalog.playState = state
        view.refreshItem(listIndex, 3)
        val catalogIndex = cib.listIndex2CatalogIndex(listIndex)
        val videoClassifyList = cib.videoClassifyList
        // The next button hides only on the last entry. With 8 entries at position 7 it is hidden;
        // with no list the position is compared against -1.
        view.setShowNext(catalogIndex != (videoClassifyList?.size ?: 0) - 1)
    }

    /**
     * A router entry pauses the view and counts as success, following the route only when
     * reject2OtherPage is true, and every caller in this class passes false. A missing URL shows a
     * toast and returns false.
     */
    private fun playCatalogInternal(catalog: CourseDetailItemCatalog, reject2OtherPage: Boolean, noAnim: Boolean): Boolean {
        videoView.setCatalogTitle(catalog.title)
        val routerUrl = catalog.routerUrl
        if (!routerUrl.isNullOrEmpty()) {
            videoView.pause(true)
            if (reject2OtherPage) {
                RouterJump.parseMissionRoute(routerUrl)
            }
            return true
        }
        var playUrl = catalog.playUrl
        if (playUrl.isNullOrEmpty()) {
            view.showToast(R.string.lack_play_url)
            return false
        }
        if (isFullScreen() && catalog.playDuration >= 600) view.showLandscapeRemind()
        val progress = catalog.progress
        var fromLocal = false
        // A finished download replaces the network URL, sets the source flag in PlayerParams to 1
        // and shows a tip.
        getDownloadedPath(catalog)?.run {
            playUrl = this
            fromLocal = true
            view.showTips("当前视频不消耗流量")
        }
        videoView.setPoints(catalog.courseNodeRecords, catalog.videoTypeId, catalog.videoType)
        return videoView.play(PlayerParams(playUrl, if (fromLocal) 1 else 0, progress), noAnim)

    }

    /**
     * Acts only on the current entry and refreshes the given row only when the state really
     * changes.
     */
    private fun setPlayStateIfChanged(playState: Int, listIndex: Int) {
        currentCatalog?.run {
            if (this.playState != playState) {
                this.playState = playState
                view.refreshItem(listIndex, 3)
            }
        }
    }

    override fun goneShareLock() {
        videoView.goneShareLock()
    }

    override fun hideOuterYimiSubscript() {
        videoView.setOuterYimiSubscript(false)
    }

    override fun toProgress(progress: Int) {
        videoView.toProgress(progress)
    }

    override fun isFullScreen(): Boolean {
        return videoView.isFullScreen()
    }

    /**
     * Applies only to an entry in state 2. Wi-Fi gives the play-now string, mobile data gives the
     * data-cost text, and no network gives null.
     */
    override fun getUnplayTitle(): String? {
        val catalog = currentCatalog
        if (catalog != null && catalog.playState == 2) {
            return if (NetHelper.isWifi()) {
                view.getMyContext()?.getString(R.string.play_now)
            } else if (NetHelper.isMobile()) {
                getNeedFlowText()
            } else null
        } else return null
    }

    /**
     * 获取当前播放目录 需要的流量描述格式化文字
     */
    private fun getNeedFlowText(): String? {
        // Uses the player's position and duration, but when the player reports duration 0 it falls
        // back to the entry's stored progress and duration. Try entries use the try-see format
        // type.
        return currentCatalog?.run {
            var currentPosition = videoView.currentPosition
            var duration = videoView.videoDuration
            if (duration == 0L) {
                this@CourseDetailVideoPlayer.currentCatalog?.run {
                    currentPosition = progress.toLong()
                    duration = this.duration.toLong()
                }
            }
            if (cib.isTryCatalog(this)) {
                StringUtil.getNeedFlow(fileSize, currentPosition, duration, StringUtil.FLOW_TYPE_TRY_SEE)
            } else {
                StringUtil.getNeedFlow(fileSize, currentPosition, duration)
            }
        }
    }

    override fun pausePlay() {
        videoView.pause(false)
    }

    override fun resumePlay(autoResume: Boolean) {
        resumeOrPlay(autoResume)
    }

    private fun resumeOrPlay(autoResume: Boolean) {
        // An auto resume first tries to enable mobile-data play; a manual resume leaves that
        // setting alone.
        if (autoResume) videoView.trySetEnableMobilePlay()
        videoView.resume(autoResume)
    }

    /**
     * Prefers the current entry if it is a try entry, else the given one. State 1 returns true
     * with no action. State 2 goes through catalogPlay at firstTrySeePositionInList and returns
     * true whatever that returns. Other states return false.
     */
    override fun trySeePlay(data: CourseDetailItemCatalog?): Boolean {
        val catalog: CourseDetailItemCatalog = (if (currentCatalog?.isTrySee == true) currentCatalog else data)
                ?: return false
        when (catalog.playState) {
            1 -> return true
            2 -> {
                catalogPlay(catalog, cib.firstTrySeePositionInList, 1, null)
                return true
            }
        }
        return false
    }

    /**
     * Adopts small-window playback only when nothing is selected here and an id, a controller and
     * the list all exist; otherwise the stored controller is just cleared. Small-window state 4
     * maps to 2 without touching the controller. State 3 resumes it and any other state plays it,
     * both mapping to 1.
     */
    override fun setSmallWindowPlaySelectedCatalog(id: Long?) {
        val controller = SmallWindowPlay.coursePlayController
        val videoClassifyList = cib.videoClassifyList
        if (currentCatalog != null || id == null || controller == null || videoClassifyList == null) SmallWindowPlay.coursePlayController = null
        else try {
            for (index in 0 until videoClassifyList.size) {
                val catalog = videoClassifyList[index]
                if (catalog.classifyId == id) {
                    val listIndex = cib.catalogIndex2ListIndex(index)
                    currentCatalog = catalog
                    this.listIndex = listIndex
                    val playState = when (SmallWindowPlay.courseSmallWindowPlayState) {
                        4 -> {
                            2

                        }
                        3 -> {
                            controller.resume()
                            1
                        }
                        else -> {
                            controller.play()
                            1
                        }
                    }
                    catalog.playState = playState
                    view.refreshItem(listIndex, 3)
                    view.adjustUI(playState)
                    videoView.setDragEnable(true)
                    // The matched entry is loaded into this view with noAnim true, after its state
                    // and row are already updated.
                    playCatalogInternal(catalog, false, true)
                    SmallWindowPlay.coursePlayController = null
                }
            }
        } catch (e: Throwable) {

        }
    }

    override fun setClick(click: CourseDetailClick?) {
        clickListener = click
    }

    /**
     * Only entries flagged isNeedShare get the lock; other entries leave the view unchanged.
     */
    override fun showShareLock(data: CourseDetailItemCatalog, index: Int) {
        if (data.isNeedShare) {
            playShareLockCatalog(data, index)
        }
    }


    /**
     * State 1 counts as already resumed. State 2 replays through catalogPlay with reclassification
     * and returns true whatever that returns. No current entry, or any other state, gives false,
     * so playFallback moves on.
     */
    override fun resumePre(sourceType: Int): Boolean {
        currentCatalog?.run {
            if (playState == 1) {
                return true
            }
            if (playState == 2) {
                catalogPlay(this, listIndex, sourceType, null)
                return true
            }
        }
        return false
    }

    override fun portrait() {
        videoView.onBackPressed()
    }

    /**
     * 上报
     */
    fun offOnlineStatics() = if (isOffOnline) {
        // Only in offline mode is the current entry's watch time reported and true returned. The
        // pause and completion handlers then skip their state updates.
        currentCatalog?.run { statistics?.reportWatch(this) }
        true
    } else false

    override fun showPointList() {
        videoView.showPointList()
    }

    /**
     * Reattaches the controller. Then, if the small window left playback in state 4 and the
     * current entry is not in state 4, the paused state is carried into this view.
     */
    override fun resumeController(controller: IPlayerControler) {
        videoView.resumeController(controller)
        val catalog = currentCatalog ?: return
        if (SmallWindowPlay.courseSmallWindowPlayState == 4 && catalog.playState != 4)
            videoView.continueSmallWindowPause()
    }

    /**
     * The previous countdown is stopped before it is replaced, so two never run at once; passing
     * null just stops it.
     */
    override fun setEvaluateCountdown(countdown: EvaluateCountdown?) {
        evaluateCountdown?.stop()
        evaluateCountdown = countdown
    }
}
