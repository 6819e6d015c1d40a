/*
 * Runs the course detail video player. It reacts to the VideoWrappView's status callbacks and
 * control callbacks, and keeps track of the selected catalog and its list position. For each
 * catalog, resolvePlayType decides whether to play it, show a cover, open a route or refuse. Play
 * states are written onto the catalog objects and mirrored to the view through scrollToPosition
 * and selectTab, while the recorder receives start and end reports. Progress callbacks go to
 * throttleReport, which checks the auto survey dialogs, then the assistant popup, then syncs the
 * popup position. Entry auto-play tries a downloaded catalog first, then a fallback chain that
 * depends on the play mode.
 */
package cn.org.dalrifen.solterex.course.detail

import android.app.Activity
import android.graphics.Bitmap
import android.os.SystemClock
import android.widget.PopupWindow
import api.ApiClient
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.course.bean.CourseDetailItemCatalog
import cn.org.dalrifen.solterex.course.bean.VideoPointData
import cn.org.dalrifen.solterex.course.detail.assistant.CourseAssistantPopupBody
import cn.org.dalrifen.solterex.course.detail.survey.SaveAutoPopupedSurveyBody
import cn.org.dalrifen.solterex.course.suspend.SmallPlayWindow
import cn.org.dalrifen.solterex.engine.bean.TDownloadVideoCatalogTable
import cn.org.dalrifen.solterex.engine.video.VideoWrappView
import cn.org.dalrifen.solterex.utils.AppTextUtils
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.StorageUtils
import cn.org.dalrifen.solterex.view.customview.VideoPointListener
import app.course.detail.CourseDetailState2
import app.database2.DatabaseHelper
import app.agreement.LoginChecker
import net.dorraro.NetworkMonitor
import org.jetbrains.anko.doAsync
import app.player.PlaybackListener
import app.player.PlaybackState
import app.player.SmallPlayPlayer
import app.privacy.PrivacyManager
import app.route.Router
import app.course3.DelayedAction
import java.sql.SQLException

/**
 * playMode chooses the branch autoPlay takes, and when it is PLAY_MODE_RESUME_LAST it makes
 * resolvePlayType return 5 for catalogs that are not trial catalogs. surveyCacheList holds records
 * whose matching unlocked auto dialogs are dropped without being shown.
 */
class CourseDetailPresenter(
    private val view: CourseMainView,
    var courseInfoBridge: CourseDetailState2,
    private var playMode: Int = PLAY_MODE_DEFAULT,
    var recorder: CoursePlayTracker?,
    outerYimiSubscript: Boolean,
    private val surveyCacheList: List<CourseCatalogSurveyRecord>
) : CatalogDownloadView {
    /**
     * Started in onStart and stopped on pause, on play ready, and whenever setTimer
     * replaces it, so a replaced timer never keeps running.
     */
    private var timer: DelayedAction? = null
    /**
     * Display-list position of the current catalog, and -1 until one is chosen. findIndexInList
     * and findCurrentPosition fall back to it when currentCatalog is null or cannot be found.
     */
    private var currentIndex = -1
    val videoView: VideoWrappView = view.getVideoView()
    private var popupHelper: CourseDetailVideoPresenter? = null
    private var currentCatalog: CourseDetailItemCatalog? = null
    /**
     * Only showShareCover assigns this, so getVideoTypeId returns -1 until a share cover has been
     * shown.
     */
    private var currentVideoTypeId: Long = -1
    /**
     * Set by applyDownloadedCatalog when no catalog list is loaded. While it is true, the
     * play-ready and pause callbacks only report play end, and replay reporting, recording
     * descriptions and the assistant popup are skipped.
     */
    var isOfflineMode = false
    /**
     * Lets handleAutoPlay show the share panel on its first run only; handleAutoPlay clears it at
     * the end whatever the outcome.
     */
    private var pendingPrompt = true
    /**
     * elapsedRealtime of the last throttleReport that got past the one-second gate. Because it
     * starts at 0, the first report passes.
     */
    private var lastReportTime = 0L
    init {
        videoView.setOnPlayStatusChangeListener(object : VideoWrappView.PlayStatusAdapter() {
            override fun onPlayReady() {
                // The timer is stopped and the recorder's catalog is cleared before the offline
                // check, so this happens in offline mode too.
                timer?.cancelTimer()
                recorder?.clearCurrentCatalog()
                if (!handleOfflineExit()) {
                    val catalog = currentCatalog
                    if (catalog != null) {
                        // Resetting progress to 0 makes a later loadCatalog of this catalog start
                        // from the beginning, because loadCatalog passes progress as the start
                        // position.
                        catalog.progress = 0
                        catalog.playDuration = catalog.duration
                        recorder?.reportPlayEnd(catalog, true)
                        setCurrentPlayState(PLAY_STATE_STOPPED)
                        // playNextCatalog also returns false after it has selected a cover or a
                        // paused catalog for the next entry. In that case the STOPPED tab is
                        // selected after that catalog's PAUSED tab.
                        if (!playNextCatalog(ACTION_AUTO_NEXT)) {
                            view.selectTab(PLAY_STATE_STOPPED)
                        }
                        // force=true skips the one-second throttle, so the dialog and popup checks
                        // run at the end of play even right after a progress report.
                        throttleReport(catalog, 0, true)
                    }
                }
                view.setRefreshing(false)
            }

            override fun onProgressChanged(progress: Int, total: Int) {
                val catalog = currentCatalog
                if (catalog != null) {
                    catalog.progress = progress
                    // The recorder's elapsed seconds (0 when there is no recorder) are the time
                    // that the dialog and popup checks add to the stored play durations.
                    throttleReport(catalog, recorder?.getElapsedSeconds()?.toLong() ?: 0L)
                }
                // This fires on every progress callback at or above 600 while in full screen, not
                // only the first.
                if (progress >= 600 && isFullScreen()) {
                    view.onPlayerPrepared()
                }
                view.setRefreshing(true)
            }

            override fun onPlayEnded() {
                view.setRefreshing(false)
            }

            override fun onStart() {
                // resetToStopped marks the current catalog PLAY_STATE_PLAYING and selects that tab
                // before the start report, and the timer restarts on each start.
                resetToStopped()
                recorder?.reportPlayStart()
                timer?.startTimer()
                val catalog = currentCatalog
                if (catalog != null) {
                    recorder?.setCurrentCatalog(catalog, false)
                }
            }

            override fun onPause() {
                timer?.cancelTimer()
                // In offline mode the pause is reported as play end, and neither the catalog state
                // nor the tab changes.
                if (!handleOfflineExit()) {
                    val catalog = currentCatalog
                    if (catalog != null) {
                        setCurrentPlayState(PLAY_STATE_PAUSED)
                        view.selectTab(PLAY_STATE_PAUSED)
                        recorder?.reportPlayEnd(catalog)
                    }
                }
            }

            override fun onPlayFailed() {
                // A failure puts the catalog into the same PLAYING state as onStart, with no
                // recorder report.
                resetToStopped()
            }
        })
        videoView.setOtherListener(object : PlaybackListener {
            override val isPaused: Boolean
                get() {
                    // True only for a catalog without a routerUrl while the sheet is collapsed; it
                    // is false when no catalog is selected.
                    val catalog = currentCatalog ?: return false
                    return catalog.routerUrl.isNullOrEmpty() && !view.isSheetExpanded
                }

            override fun isLooping(): Boolean =
                if (!PrivacyManager.isAgreed) {
                    true
                } else {
                    if (!isOfflineMode) {
                        val catalog = currentCatalog
                        if (catalog != null && courseInfoBridge.canTrySee(catalog)) {
                            recorder?.reportLessonAction(ACTION_REPLAY)
                        }
                    }
                    false
                }

            override fun createMorePopup(): PopupWindow? = popupHelper?.showSharePopup()

            override fun createCatalogPopup(i: Int): PopupWindow? = popupHelper?.showCatalogPopup(i)

            override fun onBuffering() {
                hideTitle()
                // DOWNLOAD_CONFIRM is passed in full screen and DOWNLOAD_CANCEL otherwise.
                popupHelper?.onBottomAction(
                    if (isFullScreen()) DOWNLOAD_CONFIRM else DOWNLOAD_CANCEL
                )
            }

            override fun hideControls() {
                setCurrentPlayState(PLAY_STATE_PAUSED)
                if (!isOfflineMode) {
                    // The recording description attached here comes from
                    // buildRecordingDescription, which falls back to stored values when the player
                    // has no duration.
                    videoView.setRecordingDes(buildRecordingDescription())
                }
                view.selectTab(PLAY_STATE_PAUSED)
            }

            override fun onNetworkErrorHandled(interrupted: Boolean) {
                if (view.isFullScreen) {
                    // Passing null means only a current catalog that has isTrySee can resume,
                    // because resumeCatalogIfPaused prefers that catalog and otherwise uses the
                    // null request.
                    resumeCatalogIfPaused(null)
                }
            }

            override fun getTitleResId(): Int? = R.string.adopt_viewpager_placeholder1

            override fun next() {
                playNextCatalog(ACTION_SWITCH_NEXT)
            }

            override fun onControlsVisibilityChanged(show: Boolean) {
                view.setRefreshing(show)
            }

            override fun onExtraAction() {
                view.showRetryButton()
            }

            override fun onPrepared() {
                val catalog = currentCatalog
                if (catalog != null) {
                    popupHelper?.apply {
                        // Hands the prepared catalog and its display index to popupHelper with
                        // source 6; nothing happens without a catalog or popupHelper.
                        playDataSource(this@CourseDetailPresenter, catalog, currentIndex, 6)
                    }
                }
            }

            override fun onSnapshot(bitmap: Bitmap) {
                view.getVideoView().setRecordingDes(null)
            }

            override fun dismiss() {
                popupHelper?.showCatalogDialog(currentCatalog, isFullScreen())
            }
        })
        videoView.setOuterYimiSubscript(outerYimiSubscript)
        videoView.setPointClick(object : VideoPointListener {
            override fun onPointSelected(data: VideoPointData?, l: Long?, integer: Int?) {
                view.showVideoPoint(data, l, integer)
            }
        })

    }

    /**
     * Used for play type 1. startPlayback only selects the catalog as paused, so nothing is loaded
     * into the player; the flow description is shown over its cover.
     */
    private fun showPreviewCover(catalog: CourseDetailItemCatalog, position: Int) {
        startPlayback(catalog, position)
        videoView.showFlowDescription(true, catalog.coverUrl)
    }

    /**
     * Used for play type 2. The subscript overlay is shown only while the course is not
     * accessible.
     */
    private fun showShareCover(catalog: CourseDetailItemCatalog, position: Int) {
        currentVideoTypeId = catalog.videoTypeId
        startPlayback(catalog, position)
        videoView.showSubscript(!courseInfoBridge.isAccessible(), catalog.coverUrl)
    }

    /**
     * Used for play type 4. The catalog is selected as paused and the title overlay with its cover
     * is shown instead of playing.
     */
    override fun showTitleCover(catalog: CourseDetailItemCatalog, position: Int) {
        startPlayback(catalog, position)
        videoView.showTitle(true, catalog.coverUrl)
    }

    private fun getPlayPosition(): Long = currentVideoTypeId

    /**
     * Looks up the first catalog whose classifyId equals resumeCatalogId, where 0 means there is
     * none. With autoSelect, a matching catalog that is not a trial catalog returns false instead
     * of playing. Example: resumeCatalogId=12 with resumePlayDuration=90 sets catalog 12's
     * progress to 90, so playback resumes there through catalogPlay.
     */
    private fun playLastWatched(autoSelect: Boolean = false): Boolean {
        val type = courseInfoBridge.resumeCatalogId
        if (type == 0L) return false
        val list = courseInfoBridge.videoClassifyList ?: return false
        list.forEach { catalog ->
            if (catalog.classifyId == type) {
                if (autoSelect && !catalog.isTrySee) {
                    return false
                }
                courseInfoBridge.resumePlayDuration.takeIf { it > 0 }?.let {
                    catalog.progress = it
                }
                return catalogPlay(catalog, view.getCatalogPosition(catalog), ACTION_AUTO_NEXT, null)
            }
        }
        return false
    }

    private fun getTotalPlayTime(initial: Long): Long {
        // Sums totalPlayDuration over every catalog, starting from initial. Example: initial=30 with catalogs
        // holding 100 and 50 gives 180.
        var totalDuration = initial
        courseInfoBridge.videoClassifyList?.forEach { item ->
            totalDuration = item.totalPlayDuration + totalDuration
        }
        return totalDuration
    }

    /**
     * Acts only when the state actually changes, so a repeated state causes no extra scroll. The
     * default position is computed at call time from the current catalog.
     */
    private fun setCurrentPlayState(state: Int, position: Int = findIndexInList()) {
        val catalog = currentCatalog
        if (catalog != null && catalog.playState != state) {
            catalog.playState = state
            view.scrollToPosition(position, SCROLL_OPTION)
        }
    }

    /**
     * Prefers the catalog's index in displayList, and returns currentIndex when there is no list
     * or the catalog is not in it.
     */
    private fun findIndexInList(): Int {
        val catalog = currentCatalog ?: return currentIndex
        val list = courseInfoBridge.displayList
        val index = list?.indexOf(catalog) ?: -1
        return if (index != -1) {
            index
        } else {
            currentIndex
        }
    }

    /**
     * Returns an index into videoClassifyList, not displayList. It returns -1 when there is no
     * list or the catalog is missing from it, which makes playNextCatalog stop at once.
     */
    private fun findCurrentPosition(): Int {
        val catalog = currentCatalog ?: return courseInfoBridge.getVideoClassifyIndex(currentIndex)
        return courseInfoBridge.videoClassifyList?.indexOf(catalog) ?: -1
    }

    /**
     * Returns true in offline mode, after reporting play end for any current catalog, so that
     * callers skip their online state handling.
     */
    fun handleOfflineExit(): Boolean {
        if (isOfflineMode) {
            currentCatalog?.let {
                recorder?.reportPlayEnd(it)
            }
            return true
        }
        return false
    }

    override fun catalogPlay(data: CourseDetailItemCatalog, position: Int, source: Int, autoPlay: Boolean?): Boolean {
        // An explicit autoPlay skips the play-type check. Otherwise type 4 hands off to popupHelper and
        // returns at once, and only type 0 is playable.
        val playable = autoPlay ?: when (val type = resolvePlayType(data)) {
            4 -> {
                popupHelper?.playDataSource(this, data, position, source)
                return true
            }
            else -> {
                type == 0
            }
        }
        if (!playable) return false
        // The privacy gate comes after the play-type check, so a catalog that is not agreed to
        // prompts the login check and reports false even when it is playable.
        if (!PrivacyManager.isAgreed) {
            LoginChecker.checkLogin()
            return false
        }
        startPlaying(data, position, source)
        return true
    }

    /**
     * A different previous catalog is stopped first, and its end is reported only if it was
     * PLAYING. The new catalog's state then toggles: PLAYING becomes PAUSED, PAUSED becomes
     * PLAYING, and any other state is loaded and becomes PLAYING only if playVideo succeeds.
     */
    private fun startPlaying(catalog: CourseDetailItemCatalog, position: Int, source: Int) {
        val current = currentCatalog
        if (current != null && current != catalog) {
            if (current.playState == PLAY_STATE_PLAYING) {
                recorder?.reportPlayEnd(current)
            }
            setCurrentPlayState(PLAY_STATE_STOPPED)
        }
        recorder?.setCurrentCatalog(catalog, false)
        currentCatalog = catalog
        currentIndex = position
        val state = when (catalog.playState) {
            PLAY_STATE_PLAYING -> {
                videoView.setFullScreen(true)
                PLAY_STATE_PAUSED
            }
            PLAY_STATE_PAUSED -> {
                // && binds tighter than ||, so the 2G check applies only when source == 5.
                applyFullScreen(source == 0 || source == 1 || source == 2 || source == 4 || source == 5 && NetworkMonitor.isCellular)
                PLAY_STATE_PLAYING
            }
            else -> {
                if (loadCatalog(catalog)) PLAY_STATE_PLAYING else PLAY_STATE_PAUSED
            }
        }
        catalog.playState = state
        view.scrollToPosition(position, SCROLL_OPTION)
        val classifyIndex = courseInfoBridge.getVideoClassifyIndex(position)
        val size = courseInfoBridge.videoClassifyList?.size ?: 0
        // Controls stay visible unless the catalog is the last classify entry. Example: with 5
        // catalogs, classifyIndex 4 hides them. With no list the size is 0, so only a
        // classifyIndex of -1 hides them.
        view.setControlsVisible(classifyIndex != size - 1)
    }

    /**
     * Catalogs with a routerUrl are never played. They switch to full screen, optionally open the
     * route, and return true. Otherwise a playUrl is required, and an empty one shows a toast and
     * returns false.
     */
    private fun loadCatalog(
        catalog: CourseDetailItemCatalog,
        openRouter: Boolean = false,
        autoPlay: Boolean = false
    ): Boolean {
        videoView.setCatalogTitle(catalog.title)
        val routerUrl = catalog.routerUrl
        if (routerUrl.isNullOrEmpty()) {
            val playUrl = catalog.playUrl
            if (playUrl.isNullOrEmpty()) {
                view.showToast(R.string.adopt_negative)
                return false
            }
            // This is the same 600 threshold as in the progress callback, applied here to the
            // stored playDuration before loading.
            if (isFullScreen() && catalog.playDuration >= 600) {
                view.onPlayerPrepared()
            }
            val progress = catalog.progress
            var url = resolveOfflineUrl(catalog)
            val type: Int
            // A downloaded file wins over the network URL. It is played with type 1 and the course
            // title changes to a notice; otherwise playUrl is used with type 0.
            if (url != null) {
                view.setCourseTitle("当前视频不消耗流量")
                type = 1
            } else {
                url = playUrl
                type = 0
            }
            videoView.setPointList(catalog.courseNodeRecords, catalog.videoTypeId, catalog.videoType)
            // Playback starts at the catalog's stored progress, and the result of playVideo
            // becomes the result of this method.
            return videoView.playVideo(PlaybackState(url, type, progress.toLong()), autoPlay)
        } else {
            videoView.setFullScreen(true)
            if (openRouter) {
                Router.open(routerUrl)
            }
            return true
        }
    }

    // 0 可播放，1 已下线，2 需分享，3 分享未解锁，4 跳转其他页面，5 当前模式不可播，6 需答题解锁
    private fun resolvePlayType(catalog: CourseDetailItemCatalog): Int {
        // The order of the branches matters. An ongoing course or a trial catalog bypasses the
        // answer lock, the mode check and the share check, and an answered answer-locked catalog
        // also bypasses the RESUME_LAST check. Example: a trial catalog that is answer-locked and
        // unanswered still resolves to 0, or to 4 with is2OtherPage.
        return when {
            catalog.isOffline -> 1
            courseInfoBridge.isOngoing() || catalog.isTrySee -> resolveOtherPage(catalog)
            catalog.isAnswerLock -> {
                if (catalog.isAnswered) {
                    resolveOtherPage(catalog)
                } else {
                    6
                }
            }
            playMode == PLAY_MODE_RESUME_LAST && !catalog.isTrySee -> 5
            catalog.isNoShareLimit -> {
                if (courseInfoBridge.isAccessible()) {
                    resolveOtherPage(catalog)
                } else {
                    3
                }
            }
            else -> 2
        }
    }

    private fun resolveOtherPage(catalog: CourseDetailItemCatalog): Int {
        // Every path that would allow playing ends here, so is2OtherPage alone decides between 4
        // and 0.
        return if (catalog.is2OtherPage) {
            4
        } else {
            0
        }
    }

    private fun resolveOfflineUrl(catalog: CourseDetailItemCatalog): String? {
        // Only course types 1 and 13 look for a downloaded file, with storage type 1 and 2
        // respectively; every other type always streams.
        return when (courseInfoBridge.type) {
            1 -> getOfflineFilePath(catalog, 1)
            13 -> getOfflineFilePath(catalog, 2)
            else -> null
        }
    }

    private fun buildRecordingDescription(): String? {
        val catalog = currentCatalog ?: return null
        var currentPosition = videoView.currentPosition.toLong()
        var videoDuration = videoView.videoDuration.toLong()
        // A duration of 0 means the player has nothing loaded, so the catalog's stored progress
        // and duration are used instead.
        if (videoDuration == 0L) {
            currentPosition = catalog.progress.toLong()
            videoDuration = catalog.duration.toLong()
        }
        // Trial-viewable catalogs are formatted with MODE_TWO, and all others with the default
        // formatting.
        return if (courseInfoBridge.canTrySee(catalog)) {
            AppTextUtils.formatStorageUsageByMode(
                catalog.fileSize,
                currentPosition,
                videoDuration,
                AppTextUtils.MODE_TWO
            )
        } else {
            AppTextUtils.formatStorageUsage(
                catalog.fileSize,
                currentPosition,
                videoDuration
            )
        }
    }

    override fun exitFullScreen() {
        videoView.setFullScreen(false)
    }

     /**
      * Only the head of autoDialogList is checked, against totalPlayDuration + currentTime.
      * Example: 100 + 20 = 120 reaches a timestamp of 110. An unlocked head that already has a
      * matching survey record is removed from the catalog's list for good and returns false, so
      * the next entry is checked on a later report.
      */
     private fun showAutoDialogIfNeeded(catalog: CourseDetailItemCatalog,currentTime: Long): Boolean {
        val list = catalog.autoDialogList
        if (!list.isNullOrEmpty()) {
            val totalPlayTime = catalog.totalPlayDuration + currentTime
            val c = list.first()
            if (totalPlayTime >= c.timestamp) {
                if (!c.isLocked) {
                    for (i in 0 until surveyCacheList.size) {
                        val d = surveyCacheList[i]
                        if (d.catalogId == catalog.classifyId && d.type == c.priority && d.typeId == c.typeId) {
                            list.removeAt(0)
                            return false
                        }
                    }
                }
                exitFullScreen()
                showAutoDialogs(catalog, list, c)
                return true
            }
        }
        return false
    }

     /**
      * first is the entry removed as current, because the caller passes list.first(). Following
      * entries with the same timestamp are also removed into records, but a dialog item is added
      * only for those whose priority differs from the head's. Example: [30 p1, 30 p1, 30 p2, 60]
      * gives three records, two items, and leaves 60.
      */
     private fun showAutoDialogs(catalog: CourseDetailItemCatalog,list: MutableList<CourseSortItem>,first: CourseSortItem) {
        val items: MutableList<CourseDetailItem> = ArrayList()
        val records: MutableList<CourseSortItem> = ArrayList()
        val current = list.removeAt(0)
        records.add(current)
        // 添加到问卷列表
        addDialogItem(catalog, items, current)
        // 把问题在同一时间点显示的其余问题抽离到records
        while (list.isNotEmpty()) {
            val s = list.first()
            // The loop stops at the first entry with a different timestamp; any later entries that
            // share the head's timestamp stay in the list.
            if (current.timestamp != s.timestamp) break
            records.add(s)
            if (current.priority != s.priority) {
                addDialogItem(catalog, items, s)
            }
            list.removeAt(0)
        }
        view.setTabs(items)
        // A locked head is shown but not persisted, so it can appear again once it reaches the
        // head of the list.
        if (!first.isLocked) {
            if (first.isRoot) {
                // 直接上传服务器
                view.bindLifecycle(
                    ApiClient.getInstance().getContentService().saveSurveyPopRecord(
                        SaveAutoPopupedSurveyBody(
                            first.typeId.toLong(), first.duration
                        )
                    )
                ).subscribe(SaveSurveyCallback())
            } else {
                // 按课程存到本地数据库
                doAsync {
                    // Every record taken for this timestamp is saved under the course type, course
                    // id and catalog, which fills the store that surveyCacheList is read from.
                    CourseCatalogSurveyRecord.saveAll(
                        courseInfoBridge.type,
                        courseInfoBridge.id,
                        catalog.classifyId,
                        records
                    )
                }
            }
        }
    }
    override fun getVideoTypeId(): Long = getPlayPosition()
    /**
     * Only play type 0 counts as playable here, so a type 4 catalog that opens another page
     * returns false.
     */
    override fun isCurrentCatalogPlayable(): Boolean = currentCatalog?.let {
            resolvePlayType(it) == 0
        } ?: false
    override fun setPlayMode(mode: Int) {
        // Takes effect at once in resolvePlayType, including for the catalog that is already
        // selected.
        playMode = mode
    }

    override fun setPlaybackListener(helper:CourseDetailVideoPresenter?) {
        popupHelper = helper
    }

    override fun showShareCoverIfNeeded(data: CourseDetailItemCatalog, position: Int) {
        if (data.isNeedShare) {
            showShareCover(data, position)
        }
    }

    override fun setTimer(delayedAction: DelayedAction?) {
        // The old timer is cancelled before being replaced. The new one is not started here;
        // onStart starts it.
        timer?.cancelTimer()
        timer = delayedAction
    }

    /**
     * Returns the current catalog, the same value as getPlayingCatalog.
     */
    override fun getNextCatalog(): CourseDetailItemCatalog? = currentCatalog

    override fun getPlayingCatalog(): CourseDetailItemCatalog? = currentCatalog

    fun resetVideoView() {
        videoView.resetPlayer()
    }

    override fun setFullScreen(visible: Boolean) {
        applyFullScreen(visible)
    }

    override fun seekTo(position: Int) {
        videoView.seekTo(position)
    }

    /**
     * Returns null unless the catalog is PAUSED. Cellular is checked before Wi-Fi, so a cellular
     * connection always gets the string resource and Wi-Fi gets the recording description.
     */
    override fun getPausedDescription(): String? = currentCatalog?.let {
            if (it.playState != PLAY_STATE_PAUSED) {
                null
            } else if (NetworkMonitor.isCellular) {
                view.myContext?.getString(R.string.jpush_notification_promote)
            } else if (NetworkMonitor.isWifi) {
                buildRecordingDescription()
            } else {
                null
            }
        }

    override fun resumeCatalogIfPaused(requested: CourseDetailItemCatalog?): Boolean {
        // A current trial catalog takes precedence over the requested one.
        val catalog = if (currentCatalog?.isTrySee == true) {
            currentCatalog
        } else {
            requested
        }
        catalog?.apply {
            if (playState == PLAY_STATE_PLAYING) {
                return true
            } else if (playState == PLAY_STATE_PAUSED) {
                val videoIndex = view.getCatalogPosition(this)
                // The catalog is PAUSED, so startPlaying flips it to PLAYING. The return value of
                // catalogPlay is ignored, so this branch reports true even when playback is
                // refused.
                catalogPlay(this,
                    if (videoIndex != -1) videoIndex else courseInfoBridge.getFirstTrySeeDisplayIndex(),
                    1, null
                )
                return true
            }
        }
        return false
    }

    /**
     * Works like resumeCatalogIfPaused but only for the current catalog. It uses the caller's
     * source and falls back to findIndexInList when the view has no position.
     */
    override fun resumeIfPaused(source: Int): Boolean {
        val catalog = currentCatalog ?: return false
        when(catalog.playState) {
            PLAY_STATE_PLAYING -> {
                return true
            }
            PLAY_STATE_PAUSED -> {
                val videoIndex = view.getCatalogPosition(catalog)
                catalogPlay(catalog, if (videoIndex != -1) videoIndex else findIndexInList(), source, null)
                return true
            }
        }
        return false
    }

    /**
     * Scans forward from the current classify position. Types 3 and 5 are skipped, and 5 marks a
     * lock only for ACTION_SWITCH_NEXT. The first catalog of any other type decides the result.
     * Example: current 2, with 3 of type 3, 4 of type 5 and 5 of type 0, plays 5.
     */
    override fun playNextCatalog(action: Int): Boolean {
        val list = courseInfoBridge.videoClassifyList ?: return false
        val position = findCurrentPosition()
        if (position == -1) return false
        var nextLocked = false
        for (index in position + 1 until list.size) {
            val catalog = list[index]
            val type = resolvePlayType(catalog)
            if (type == 5) {
                nextLocked = action == ACTION_SWITCH_NEXT
            } else if (type != 3) {
                val videoIndex = view.getCatalogPosition(catalog)
                when (type) {
                    // autoPlay=true skips the play-type check in catalogPlay, because the type was
                    // already resolved here.
                    0 -> return catalogPlay(catalog, videoIndex, action, true)
                    1 -> {
                        showPreviewCover(catalog, videoIndex)
                        return false
                    }
                    2 -> {
                        showShareCover(catalog, videoIndex)
                        return false
                    }
                    4 -> {
                        showTitleCover(catalog, videoIndex)
                        return false
                    }
                    6 -> {
                        startPlayback(catalog, videoIndex)
                        return false
                    }
                }
            }
        }
        // The lock prompt is reached only when no later catalog has a type other than 3 or 5.
        if (nextLocked) {
            view.showSharePanel()
            return false
        }
        if (!courseInfoBridge.isAccessible()) {
            videoView.setShowNext(false)
        }
        return false
    }

    override fun stopPlayback() {
        videoView.stopPlayback()
    }

    override fun getPlayType(catalog: CourseDetailItemCatalog?): Int? {
        // Falls back to the current catalog, and returns null only when both are null.
        val target = catalog ?: currentCatalog
        if (target == null) return null
        return resolvePlayType(target)
    }

    override fun autoPlayWithMode(mode: Int, table: TDownloadVideoCatalogTable?) {
        // The mode is set before autoPlay so that its branch, and resolvePlayType, use the new
        // mode.
        setPlayMode(mode)
        autoPlay(table)
    }

    override fun setSelectedCatalog(catalog: CourseDetailItemCatalog?) {
        // Releases the player and loads the catalog without autoPlay. currentCatalog and
        // currentIndex are not changed here.
        catalog?.setShared()
        releasePlayer()
        catalog?.let {
            loadCatalog(it)
        }
    }

    override fun hideOuterYimiSubscript() {
        videoView.setOuterYimiSubscript(false)
    }

    override fun releasePlayer() {
        videoView.releasePlayer()
    }

    override fun setCurrentVideoId(videoId: Long?) {
        val sharedPlayer = SmallPlayWindow.getSharedPlayer()
        val videoList = courseInfoBridge.videoClassifyList
        // Takeover from the small window runs only when no catalog is selected and the id, the
        // shared player and the list all exist; otherwise the shared player is cleared.
        if (currentCatalog != null || videoId == null || sharedPlayer == null || videoList == null) {
            SmallPlayWindow.setSharedPlayer(null)
            return
        }
        // An exception anywhere in the loop is swallowed, and then the shared player stays set. It
        // also stays set when no classifyId matches.
        runCatching {
            videoList.indices.forEach { i ->
                val catalog = videoList[i]
                if (catalog.classifyId == videoId) {
                    val videoIndex = view.getCatalogPosition(catalog)
                    currentCatalog = catalog
                    currentIndex = videoIndex
                    // Last play state 3 resets the view and resumes the shared player, 4 keeps the
                    // catalog paused, and anything else resets the view and starts play.
                    val state = when (SmallPlayWindow.getLastPlayState()) {
                        3 -> {
                            resetVideoView()
                            sharedPlayer.resume()
                            PLAY_STATE_PLAYING
                        }
                        4 -> {
                            PLAY_STATE_PAUSED
                        }
                        else -> {
                            resetVideoView()
                            sharedPlayer.play()
                            PLAY_STATE_PLAYING
                        }
                    }
                    catalog.playState = state
                    view.scrollToPosition(videoIndex, SCROLL_OPTION)
                    view.selectTab(state)
                    videoView.setDragEnable(true)
                    loadCatalog(catalog, autoPlay = true)
                    SmallPlayWindow.setSharedPlayer(null)
                }
            }
        }
    }

    override fun isFullScreen(): Boolean = videoView.isFullScreen()

    override fun hideTitle() {
        videoView.showTitle(false)
    }

    override fun autoPlay(table: TDownloadVideoCatalogTable?) {
        // Nothing auto-plays before privacy is agreed. A downloaded catalog found through the
        // table takes precedence over every mode.
        if (!PrivacyManager.isAgreed) return
        if (!applyDownloadedCatalog(table)) {
            when (playMode) {
                PLAY_MODE_RESUME_LAST -> {
                    // playLastWatched(true) accepts only trial catalogs here, and on failure the
                    // saved first playable index is tried.
                    if (!playLastWatched(true)) {
                        playSavedIndex()
                    }
                }
                PLAY_MODE_LIST_FIXED -> {
                }
                else -> {
                    handleAutoPlay()
                }
            }
        }
    }

    override fun bindPlayer(player: SmallPlayPlayer) {
        videoView.setSmallWindowPlayController(player)
        currentCatalog?.let {
            // Resumes only when the small window's last state is 4 and the catalog's playState
            // differs from 4.
            if (SmallPlayWindow.getLastPlayState() == 4 && it.playState != 4) {
                videoView.resumePlayback()
            }
        }
    }

    private fun handleAutoPlay() {
        // The fallback order is: resume a paused or playing current catalog, then the last watched
        // catalog, then the saved index when the course is not accessible or the first catalog
        // when it is. The share panel appears only if all of these fail on the first run.
        if (!resumeIfPaused(ACTION_AUTO_NEXT)) {
            if (!playLastWatched()) {
                if (!courseInfoBridge.isAccessible()) {
                    if (!playSavedIndex() && pendingPrompt) {
                        view.showSharePanel()
                    }
                } else if (!playFirstCatalog() && pendingPrompt) {
                    view.showSharePanel()
                }
            }
        }
        pendingPrompt = false
    }

    private fun playFirstCatalog(): Boolean {
        val list = courseInfoBridge.videoClassifyList
        // An empty or missing list returns false, which lets handleAutoPlay fall through to the
        // share panel.
        return if (!list.isNullOrEmpty()) {
            playCatalogAt(0, list[0])
        } else {
            false
        }
    }

    private fun playSavedIndex(): Boolean {
        val list = courseInfoBridge.videoClassifyList
        if (list != null) {
            val index = courseInfoBridge.firstCanPlayIndex
            // firstCanPlayIndex is bounds-checked, and a negative or too large index returns
            // false.
            if (index >= 0 && index < list.size) {
                return playCatalogAt(index, list[index])
            }
        }
        return false
    }

    private fun playCatalogAt(index: Int, catalog: CourseDetailItemCatalog): Boolean {
        val videoIndex = view.getCatalogPosition(catalog)
        // Shown covers return true, so callers stop their fallback chains even though nothing
        // plays. Types 3, 5 and 6 return false and type 0 goes through catalogPlay.
        return when (resolvePlayType(catalog)) {
            1 -> {
                showPreviewCover(catalog, videoIndex)
                true
            }
            2 -> {
                showShareCover(catalog, videoIndex)
                true
            }
            3, 5, 6 -> {
                false
            }
            4 -> {
                showTitleCover(catalog, videoIndex)
                true
            }
            else -> {
                catalogPlay(catalog, videoIndex, ACTION_AUTO_NEXT, true)
            }
        }
    }

    private fun resetToStopped() {
        // The catalog is set to PLAY_STATE_PLAYING, and the PLAYING tab is selected whether or not
        // the state changed.
        view.setRefreshing(false)
        setCurrentPlayState(PLAY_STATE_PLAYING)
        view.selectTab(PLAY_STATE_PLAYING)
    }

    private fun addDialogItem(
        catalog: CourseDetailItemCatalog,
        outList: MutableList<CourseDetailItem>,
        item: CourseSortItem
    ) {
        // Priority 1 items always get mode 0; other items get mode 2 when locked and 1 when
        // unlocked.
        val isLogin = item.priority == 1
        val title = if (isLogin) R.string.allow_member_profile_manual_edits else R.string.ad_stopped
        var mode = 0
        if (!isLogin) {
            mode = if (item.isLocked) {
                2
            } else {
                1
            }
        }
        outList.add(CourseDetailItem(item.name, title, catalog, mode, item.typeId))
    }

    private fun showAssistantPopup() {
        // The request is bound to the view's lifecycle, and its response is ignored by
        // CourseAssistantCallback.
        view.bindLifecycle(
            ApiClient.getInstance().getContentService().triggerAssistantPopup(
                CourseAssistantPopupBody(
                    courseInfoBridge.id,
                    courseInfoBridge.type
                ))).subscribe(CourseAssistantCallback())
    }

    private fun throttleReport(catalog: CourseDetailItemCatalog,currentMs: Long,force: Boolean = false) {
        // elapsedRealtime is monotonic, so clock changes do not affect the throttle. Example:
        // calls at 5000, 5400 and 6100 ms run, skip, and run.
        val now = SystemClock.elapsedRealtime()
        if (!force && now - lastReportTime < 1000) return
        // The timestamp is updated before the checks, so a report that shows a dialog also starts
        // a new one-second window.
        lastReportTime = now
        // At most one action runs per report: a shown dialog blocks the popup check, and either
        // one blocks the progress sync.
        if (showAutoDialogIfNeeded(catalog, currentMs)) return
        if (checkAssistantPopup(currentMs)) return

        syncProgressToView(catalog)
    }

    private fun checkAssistantPopup(currentMs: Long): Boolean {
        // Any failed guard returns false. The popup shows at most once per page, and only when
        // every catalog's totalPlayDuration plus currentMs reaches the limit. Example: a limit of
        // 300 with 250 stored and 60 current gives 310, which passes.
        val popupData = courseInfoBridge.assistantPopup ?: return false
        when {
            !popupData.show -> {}
            popupData.qrCodeUrl.isNullOrEmpty() -> {}
            popupData.totalPlayDurationLimit <= 0L -> {}
            courseInfoBridge.assistantPopupShownInPage -> {}
            view.isSheetExpanded -> {}
            isOfflineMode -> {}
            getTotalPlayTime(currentMs) < popupData.totalPlayDurationLimit -> {}
            !view.checkAssistantPopup(popupData) -> {}
            else -> {
                // The flag is set before the request is sent, so a failing request is not retried
                // on later reports.
                courseInfoBridge.assistantPopupShownInPage = true
                exitFullScreen()
                showAssistantPopup()
                return true
            }
        }
        return false
    }

    fun applyFullScreen(autoRotate: Boolean = false) {
        // The setFullScreen override routes here too, so its visible argument becomes the
        // auto-rotate flag, and true resets the player view first.
        if (autoRotate) {
            resetVideoView()
        }
        videoView.setAutoRotate(autoRotate)
    }

    /**
     * Like the first half of startPlaying, but it does not bind the recorder or load the video.
     * The catalog always ends up PAUSED with the PAUSED tab selected.
     */
    private fun setCurrentCatalog(catalog: CourseDetailItemCatalog, position: Int) {
        val current = currentCatalog
        if (current != null && current != catalog) {
            if (current.playState == PLAY_STATE_PLAYING) {
                recorder?.reportPlayEnd(current)
            }
            setCurrentPlayState(PLAY_STATE_STOPPED)
        }
        currentCatalog = catalog
        currentIndex = position
        catalog.playState = PLAY_STATE_PAUSED
        view.scrollToPosition(position, SCROLL_OPTION)
        view.selectTab(PLAY_STATE_PAUSED)
    }

    private fun startPlayback(catalog: CourseDetailItemCatalog, position: Int) {
        // Does not start the player; it only selects the catalog as paused.
        setCurrentCatalog(catalog, position)
    }

    private fun syncProgressToView(catalog: CourseDetailItemCatalog) {
        // Only catalogs with course node records move the popup position, using the stored
        // progress.
        if (!catalog.courseNodeRecords.isNullOrEmpty()) {
            popupHelper?.updatePopupPosition(catalog.progress)
        }
    }

    private fun getOfflineFilePath(catalog: CourseDetailItemCatalog, type: Int): String? {
        // Returns null when there is no cache directory, no matching download row, a downLoadState
        // other than 3, or no file for playUrl. A SQLException is logged and also gives null.
        val uid = DSApplication.userInfo!!.uid
        val dir = StorageUtils.getCacheDirForIds(uid, courseInfoBridge.id, type)
        if (dir.isNullOrEmpty()) {
            return null
        }
        try {
            val table =
                DatabaseHelper.getInstance().getCachedDao<TDownloadVideoCatalogTable, Long>(TDownloadVideoCatalogTable::class.java)
                    .queryBuilder().where().eq("uid", uid).and().eq("catalogId", catalog.classifyId)
                    .and().eq("type", type).queryForFirst()
            if (table != null && table.downLoadState == 3) {
                val file = StorageUtils.findFileInDirs(
                    uid,
                    courseInfoBridge.id,
                    type,
                    catalog.playUrl
                )
                return file?.absolutePath
            }
        } catch (e: SQLException) {
            LogUtils.d(e)
        }
        return null
    }

    private fun applyDownloadedCatalog(table: TDownloadVideoCatalogTable?): Boolean {
        if (table == null) return false
        // A catalogId that fails to parse is logged and yields false, so autoPlay falls back to
        // its mode-based path.
        val classifyId: Long? = try {
            table.catalogId.toLong()
        } catch (e: Exception) {
            LogUtils.d(e)
            null
        }
        if (classifyId == null) return false
        var catalog: CourseDetailItemCatalog? = null
        val catalogList = courseInfoBridge.videoClassifyList
        // Without a loaded list, offline mode is switched on and a catalog is built from the
        // stored download row.
        if (catalogList == null) {
            isOfflineMode = true
            catalog = CourseDetailItemCatalog().apply {
                this.classifyId = classifyId
                this.duration = table.duration.toInt()
                this.playDuration = table.playDuration.toInt()
                this.progress = table.playProgress.toInt()
                this.playUrl = table.cachePlayPath
                this.title = table.title
            }
        }
        if (catalogList != null) {
            catalog = catalogList.find { it.classifyId == classifyId }
        }
        if (catalog == null) return false
        // Only currentCatalog is set; currentIndex and the play state are left unchanged.
        currentCatalog = catalog
        // The catalog is loaded only in PLAY_MODE_DEFAULT, or in PLAY_MODE_LIST_FIXED for a trial
        // catalog. The method still returns true in other cases, which stops autoPlay from trying
        // anything else.
        if (playMode == PLAY_MODE_DEFAULT ||
            (playMode == PLAY_MODE_LIST_FIXED && catalog.isTrySee)) {
            loadCatalog(catalog)
        }
        return true
    }

    companion object {
        const val PLAY_MODE_LIST_FIXED = 2
        const val PLAY_MODE_RESUME_LAST = 1
        const val PLAY_MODE_DEFAULT = 0
        const val SCROLL_OPTION = 3
        const val DOWNLOAD_CANCEL = 2
        const val DOWNLOAD_CONFIRM = 3
        /**
         * These values are stored in each catalog's playState and passed to view.selectTab.
         */
        const val PLAY_STATE_PAUSED = 2
        const val PLAY_STATE_PLAYING = 1
        const val PLAY_STATE_STOPPED = 0
        const val ACTION_SWITCH_NEXT = 4
        const val ACTION_REPLAY = 2
        const val ACTION_AUTO_NEXT = 5
        const val ACTION_VIEW_DETAIL = 1
    }

}
