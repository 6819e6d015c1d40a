/*
 * Serves the Flutter download pages through MethodChannel handlers that read and change offline
 * video downloads kept in two ORMLite tables: one row per video (TDownloadVideoCatalogTable) and
 * one row per series (DownloadVideo). Each handler sends its call either to a builder that turns
 * rows into maps of plain values, or to an action that updates rows, deletes cached files and
 * drives DownloadTaskManager. Every query filters by a uid from DSApplication.userInfo, and a
 * video's downLoadState decides which page lists it: values below 3 are unfinished and 3 is
 * complete. Changes are announced as EventBus events, and buildEventInfo turns progress events
 * back into status maps. Actions that start downloads first pass a network check, which may ask
 * for confirmation when the connection is not Wi-Fi.
 */
package app.flutter.guide

import io.flutter.plugin.common.MethodChannel

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import org.greenrobot.eventbus.EventBus
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.course.bean.CourseDetailArg
import cn.org.dalrifen.solterex.course.detail.CourseDetailActivity
import cn.org.dalrifen.solterex.engine.bean.TDownloadVideoCatalogTable
import cn.org.dalrifen.solterex.utils.ActivityStack
import cn.org.dalrifen.solterex.utils.AppTextUtils
import cn.org.dalrifen.solterex.utils.JsonUtils
import cn.org.dalrifen.solterex.utils.StorageUtils
import cn.org.dalrifen.solterex.utils.ToastUtils
import com.j256.ormlite.dao.Dao
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.config.PathConfig
import prefs.PreferenceUtils
import app.ui.item.CommentHelper
import app.database2.DatabaseHelper
import app.dialog2.DownloadTaskManager
import event.AuthStatusEvent
import cn.org.dalrifen.solterex.net.event.DownloadNumEvent
import event.DownloadProgressEvent
import java.io.File
import app.model.DownloadVideo
import net.dorraro.NetworkMonitor
import ranges.RangeUtils

/**
 * 视频下载缓存 MethodChannel桥接
 */
object DownloadChannelBridge {
    /**
     * Tag sent inside an AuthStatusEvent after unfinished tasks are deleted, so listeners can tell
     * this deletion apart from other status events.
     */
    const val DELETE_FILE_EVENT = "downloading_act_delete_file"

    /**
     * Created on first use, so the database helper is not touched until a handler needs video
     * rows.
     */
    private val catalogDao: Dao<TDownloadVideoCatalogTable, Long> by lazy {
        DatabaseHelper.getInstance().getCachedDao(TDownloadVideoCatalogTable::class.java)
    }

    private val seriesDao: Dao<DownloadVideo, Long> by lazy {
        DatabaseHelper.getInstance().getCachedDao(DownloadVideo::class.java)
    }

    /**
     * Resolved lazily like the DAOs; every start, pause and stop in this object goes through this
     * one manager.
     */
    private val downloadManager by lazy {
        DownloadTaskManager.getInstance()
    }

    /**
     * Answers with the page map as a JSON string; any exception becomes a null reply rather than
     * an error on the Dart side.
     */
    val infoHandler = ChannelHandler { args, result ->
        try {
            result.success(JsonUtils.toJson(buildDownloadInfo(args)))
        } catch (e: Exception) {
            result.success(null)
        }
    }

    /**
     * Actions reply themselves through result; the catch sends null if an action throws before it
     * has replied.
     */
    val actionHandler = ChannelHandler { args, result ->
        try {
            handleAction(args, result)
        } catch (e: Exception) {
            result.success(null)
        }
    }

    /**
     * Replies null on success and on failure alike, so the caller cannot tell whether the deletion
     * succeeded from the reply.
     */
    val deleteSeriesHandler = ChannelHandler { args, result ->
        try {
            deleteSeries(args)
            result.success(null)
        } catch (e: Exception) {
            result.success(null)
        }
    }

    /**
     * A missing pageType counts as "main", and any unknown value also gets the home map. For
     * "complete", a missing seriesId becomes 0, which getSeries turns into an empty video list and
     * a null title.
     */
    fun buildDownloadInfo(args: Map<String, Any?>?): Map<String, Any?> =
        when (MapArgs.getString(args, "pageType") ?: "main") {
            "loading" -> buildLoadingInfo()
            "complete" -> buildSeriesDetail(
                MapArgs.getLong(args, "seriesId") ?: 0L,
                MapArgs.getInt(args, "type") ?: 0
            )

            else -> buildHomeInfo()
        }

    /**
     * An unknown or missing action changes nothing and still gets the null reply at the end.
     */
    private fun handleAction(args: Map<String, Any?>?, result: MethodChannel.Result) {
        when (MapArgs.getString(args, "action")) {
            "toggle" -> MapArgs.getString(args, "fileId")?.let(::toggleTask)
            "pauseAll" -> pauseAllTasks()
            "resumeAll" -> resumeAllTasks()
            "delete" -> deleteTasks(args?.let { getStringList(it, "fileIds") } ?: emptyList())
            "deleteComplete" -> deleteCompletedTasks(
                args?.let { getStringList(it, "fileIds") } ?: emptyList(),
            )

            "playComplete" -> {
                // A MethodChannel.Result takes only one reply, so this branch returns early
                // instead of falling through to the shared null reply.
                result.success(playCompletedTask(MapArgs.getString(args, "fileId")))
                return
            }
        }
        result.success(null)
    }

    /**
     * Counts the current user's rows with downLoadState below 3, the same set the loading page
     * lists.
     */
    fun countUnfinishedTasks(): Int = queryUnfinishedTasks().size

    /**
     * Only series with at least one finished video appear. loadingSummary is null when nothing is
     * unfinished; otherwise it describes the first unfinished row and the total count.
     */
    private fun buildHomeInfo(): Map<String, Any?> {
        val loadingTasks = queryUnfinishedTasks()
        val seriesList = seriesDao
            .queryBuilder()
            .where()
            .eq(Columns.UID, DSApplication.userInfo.currentUid())
            .and()
            .ge(Columns.FINISH_NUM, 1)
            .query()
        return mapOf(
            "seriesList" to seriesList.map(::buildSeriesInfo),
            "loadingSummary" to loadingTasks.firstOrNull()?.let { first ->
                mapOf(
                    "count" to loadingTasks.size,
                    "fileName" to first.title,
                    "progress" to getProgressPercent(first),
                    "isPaused" to isTaskDownloading(first),
                )
            },
            "usedSpace" to getUsedSpaceText(),
            "freeSpace" to getFreeSpaceText(),
        )
    }

    /**
     * isAllPaused is true only if every unfinished row passes isTaskDownloading; for an empty list
     * all() returns true.
     */
    private fun buildLoadingInfo(): Map<String, Any?> {
        val loadingTasks = queryUnfinishedTasks()
        return mapOf(
            "loadingList" to loadingTasks.map { buildTaskMap(it) },
            "isAllPaused" to loadingTasks.all { isTaskDownloading(it) },
            "usedSpace" to getUsedSpaceText(),
            "freeSpace" to getFreeSpaceText(),
        )
    }

    /**
     * Lists only the series' completed videos (state 3), found by matching the series' typeId and
     * type. An unknown series gives an empty list and a null title.
     */
    private fun buildSeriesDetail(seriesId: Long?, seriesType: Int?): Map<String, Any?> {
        if (seriesId == null || seriesType == null) {
            return mapOf(
                "videoList" to {},
                "titleStr" to "",
                "usedSpace" to getUsedSpaceText(),
                "freeSpace" to getFreeSpaceText(),
            )
        }
        val downloadVideo = getSeries(seriesId)
        val videoList = downloadVideo?.let { current ->
            catalogDao
                .queryBuilder()
                .where()
                .eq(Columns.UID, DSApplication.userInfo.uid)
                .and()
                .eq(Columns.TYPEID, current.typeId)
                .and()
                .eq(Columns.TYPE, current.type)
                .and()
                .eq(Columns.DOWNLOADSTATE, 3)
                .query()
        }.orEmpty()
        return mapOf(
            "videoList" to videoList.map(::buildVideoInfo),
            "titleStr" to downloadVideo?.title,
            "usedSpace" to getUsedSpaceText(),
            "freeSpace" to getFreeSpaceText(),
        )
    }

    /**
     * Used for DownloadProgressEvent: type 2 carries progress and reports not paused, type 6
     * (posted by pauseAllTasks) reports paused, and other types leave both to the first unfinished
     * row.
     */
    fun buildEventInfo(event: DownloadProgressEvent): Map<String, Any?> {
        val task = event.task
        // The event's speed is copied onto its task object, so the row built from that object
        // below shows the latest speed.
        if (task != null && event.speed?.isNotEmpty() == true) {
            task.speed = event.speed
        }
        return buildDownloadStatus(
            fileName = task?.title,
            progress = if (event.type == 2) event.progress?.toDouble() else null,
            currentTask = task,
            isPaused = when (event.type) {
                2 -> false
                6 -> true
                else -> null
            },
        )
    }

    /**
     * The same status map with no event task, so every loading row is built from its stored
     * values.
     */
    fun buildProgressInfo(
        fileName: String? = null,
        progress: Double? = null,
        isPaused: Boolean? = null,
    ): Map<String, Any?> = buildDownloadStatus(fileName, progress, null, isPaused)

    /**
     * Explicit values win over values taken from the first unfinished row. For example, a null
     * fileName with rows A and B gives A's title.
     */
    private fun buildDownloadStatus(
        fileName: String?,
        progress: Double?,
        currentTask: TDownloadVideoCatalogTable?,
        isPaused: Boolean?,
    ): Map<String, Any?> {
        val loadingTasks = queryUnfinishedTasks()
        val firstTask = loadingTasks.firstOrNull()
        val currentFileId = currentTask?.let(::getTaskId)
        return mapOf(
            "fileName" to (fileName ?: firstTask?.title),
            "progress" to (progress ?: firstTask?.let(::getProgressPercent)),
            "count" to loadingTasks.size,
            "isPaused" to (isPaused ?: firstTask?.let(::isTaskDownloading)),
            "loadingList" to loadingTasks.map { task ->
                if (currentTask != null && currentFileId != null && getTaskId(task) == currentFileId) {
                    // The matched row is built from the event's task object with the event
                    // progress, not from the stored row, so the list shows the newest progress and
                    // speed.
                    buildTaskMap(currentTask, progress)
                } else {
                    buildTaskMap(task)
                }
            },
            "isAllPaused" to loadingTasks.all { isTaskDownloading(it) },
        )
    }

    /**
     * Counts videos marked study-completed and notes whether any video has been played at all,
     * across all of the series' rows whatever their download state.
     */
    private fun buildSeriesInfo(downloadVideo: DownloadVideo): Map<String, Any?> {
        var studyCount = 0
        var hasStudied = false
        val tasks = catalogDao
            .queryBuilder()
            .where()
            .eq(Columns.UID, DSApplication.userInfo.currentUid())
            .and()
            .eq(Columns.TYPEID, downloadVideo.typeId)
            .and()
            .eq(Columns.TYPE, downloadVideo.type)
            .query()
        tasks.forEach { task ->
            if (task.isStudyCompleted) {
                studyCount++
            }
            if (task.playDuration > 0L) {
                hasStudied = true
            }
        }

        val firstTask = tasks.firstOrNull()
        // A percentage is computed only when totalNum or finishNum equals 1 and the first video
        // has a positive duration; all other series report 0.
        val studyProgress = if (downloadVideo.totalNum != 1 && downloadVideo.finishNum != 1 ||
            firstTask == null ||
            firstTask.duration <= 0L
        ) {
            0
        } else {
            // Example: playDuration 30 and duration 120 give 30*100/120 = 25. The clamp keeps a
            // longer play time at 100.
            RangeUtils.clamp(firstTask.playDuration * 100 / firstTask.duration, 0L, 100L).toInt()
        }

        return mapOf(
            "seriesId" to downloadVideo.typeId,
            "type" to downloadVideo.type,
            "titleStr" to downloadVideo.title,
            "coverpicUrl" to downloadVideo.coverpicUrl,
            "totalCount" to if (downloadVideo.totalNum > 0) downloadVideo.totalNum else downloadVideo.finishNum,
            "downLoadCount" to downloadVideo.finishNum,
            "studyCount" to studyCount,
            "studyProgress" to studyProgress,
            "totalSize" to downloadVideo.finishLength,
            "isStudy" to if (hasStudied) 1 else 0,
        )
    }

    /**
     * Non-numeric catalogId or oderNum values fall back to 0 rather than failing the whole map.
     */
    private fun buildVideoInfo(task: TDownloadVideoCatalogTable): Map<String, Any?> = mapOf(
        "fileId" to getTaskId(task),
        "directoryPath" to StorageUtils.getCacheDirForIds(
            task.uid,
            task.typeId,
            task.type,
        ),
        "seriesId" to task.typeId,
        "videoId" to (task.catalogId?.toLongOrNull() ?: 0L),
        "type" to task.type,
        "videoTitleStr" to task.title,
        "videoIndex" to (task.oderNum?.toIntOrNull() ?: 0),
        "videoSize" to task.length,
        "studyDuration" to task.playDuration,
        "totalDuration" to task.duration,
    )

    /**
     * Builds one loading-list row for the Flutter page; downloadState is the translated code from
     * getDownloadStateCode.
     */
    private fun buildTaskMap(
        task: TDownloadVideoCatalogTable,
        progress: Double? = null,
    ): Map<String, Any?> {
        // With a known length, the progress percent replaces the stored byte count: length 1000 at
        // 40.0 gives 400. Otherwise the stored finished count is used.
        val currentLength = if (progress != null && task.length > 0L) {
            RangeUtils.clamp(
                (task.length * progress / 100.0).toLong(),
                0L,
                task.length,
            )
        } else {
            task.finished
        }
        return mapOf(
            "fileId" to getTaskId(task),
            "videoTitleStr" to task.title,
            "coverpicUrl" to task.coverpicUrl,
            "videoSize" to task.length,
            "currentDownLoadSize" to currentLength,
            "downloadState" to getDownloadStateCode(task),
            "downloadSpeed" to task.speed,
        )
    }

    /**
     * Only unfinished rows are found, so a completed or unknown fileId does nothing. States 0 and
     * 2 are paused; state 1 is restarted behind the network check; any other state is ignored.
     */
    private fun toggleTask(fileId: String) {
        val task = findCatalogTask(fileId, false) ?: return
        when (task.downLoadState) {
            0, 2 -> {
                task.downLoadState = 1
                downloadManager.pauseTask(task)
            }

            1 -> runIfNetworkAllowed {
                startTask(task)
            }
        }
    }

    /**
     * Each unfinished row is saved as state 1 before every download is stopped, then event type 6
     * is posted, which buildEventInfo reports as paused.
     */
    private fun pauseAllTasks() {
        queryUnfinishedTasks().forEach {
            it.downLoadState = 1
            catalogDao.update(it)
        }
        downloadManager.stopAll(true)
        EventBus.getDefault().post(DownloadProgressEvent(6))
    }

    private fun resumeAllTasks() {
        runIfNetworkAllowed {
            resumeLoadingTasks()
        }
    }

    /**
     * Only rows in state 1 are reset to 0 and saved; rows already in 0 or 2 are left alone and are
     * not passed to startTasks.
     */
    private fun resumeLoadingTasks() {
        val pausedTasks = queryUnfinishedTasks()
            .filter { it.downLoadState == 1 }
        pausedTasks.forEach {
            it.downLoadState = 0
            catalogDao.update(it)
        }
        downloadManager.startTasks(pausedTasks)
    }

    /**
     * File ids that match no unfinished row are skipped; if none match, nothing is stopped or
     * deleted.
     */
    private fun deleteTasks(fileIds: List<String>) {
        if (fileIds.isEmpty()) {
            return
        }
        val tasks = fileIds.mapNotNull { fileId -> findCatalogTask(fileId, false) }
        if (tasks.isEmpty()) {
            return
        }
        // All downloads stop before any file or row is removed and restart afterwards from the
        // rows that are left, so the deleted tasks are not among those restarted.
        downloadManager.stopAll(false)
        tasks.forEach { task ->
            EventBus.getDefault().post(DownloadProgressEvent(7, task))
            deleteTaskFile(task)
            catalogDao.delete(task)
        }
        EventBus.getDefault().post(DownloadNumEvent(-tasks.size))
        EventBus.getDefault().post(AuthStatusEvent(0, DELETE_FILE_EVENT))
        downloadManager.startTasks(queryUnfinishedTasks())
    }

    /**
     * Ids are grouped by typeId and type so each deleteTaskGroup call updates one series row.
     * Example: three ids from two series make two groups.
     */
    private fun deleteCompletedTasks(fileIds: List<String>) {
        if (fileIds.isEmpty()) {
            return
        }
        fileIds.mapNotNull { fileId -> findCatalogTask(fileId, true) }
            .groupBy { "${it.typeId}_${it.type}" }.values.forEach(::deleteTaskGroup)
    }

    /**
     * Returns a map with success and, for most failures, a message. A completed row whose file is
     * gone is deleted through deleteCompletedTasks before failing.
     */
    private fun playCompletedTask(fileId: String?): Map<String, Any?> {
        if (fileId.isNullOrEmpty()) {
            return mapOf("success" to false)
        }
        val task = findCatalogTask(fileId, true)
            ?: return mapOf(
                "success" to false,
                "message" to DSApplication.appContext.getString(R.string.video_not_exits),
            )
        if (task.offline) {
            return mapOf(
                "success" to false,
                "message" to DSApplication.appContext.getString(R.string.offline_tip),
            )
        }
        val filePath = StorageUtils.getCacheDirForIds(
            task.uid,
            task.typeId,
            task.type,
        )
        if (filePath.isNullOrEmpty()) {
            return mapOf(
                "success" to false,
                "message" to "路径错误,请检查是否插入SDCard...",
            )
        }
        val targetFile = StorageUtils.findFileInDirs(
            task.uid,
            task.typeId,
            task.type,
            task.downUrl,
        )
        if (targetFile == null) {
            deleteCompletedTasks(listOf(fileId))
            return mapOf(
                "success" to false,
                "message" to "文件已被删除...",
            )
        }

        // The expected file name is the MD5 hex of the download URL inside the series cache
        // directory, the same name deleteTaskFile removes.
        val expectedFile = File(filePath, AppTextUtils.md5Hex(task.downUrl))
        val absolutePath = targetFile.absolutePath
        task.cachePlayPath = absolutePath
        // A file still kept under the old video directory is moved to the current one
        if (absolutePath != null && absolutePath.contains(PathConfig.VIDEO_DIR_OLD)) {
            expectedFile.parentFile?.let { dir ->
                if (!dir.exists()) {
                    dir.mkdirs()
                }
            }
            targetFile.renameTo(expectedFile)
            task.cachePlayPath = expectedFile.absolutePath
        }
        // Without a top activity there is nothing to open the course page from, so the call
        // reports failure.
        val activity = ActivityStack.getInstance().getTopActivity()
            ?: return mapOf("success" to false)
        CourseDetailActivity.start3(
            activity,
            CourseDetailArg(
                CommentHelper.toCourseType(task.type),
                task.typeId,
                1710710,
            ).apply { bean = task },
        )
        return mapOf("success" to true)
    }

    /**
     * Series ids are read as Numbers and converted to Long, so both Integer and Long values from
     * the channel are accepted.
     */
    fun deleteSeries(args: Map<String, Any?>?) {
        val seriesIds = args?.let { getLongList(it, "seriesIds") } ?: emptyList()
        seriesIds.forEach { seriesId ->
            val downloadVideo =
                seriesDao
                    .queryBuilder()
                    .where()
                    .eq(Columns.UID, DSApplication.userInfo.currentUid())
                    .and()
                    .eq(Columns.TYPEID, seriesId)
                    .query()
            downloadVideo.forEach { current ->
                deleteSeriesFiles(current)
            }
        }
    }

    /**
     * Only completed rows (state 3) of the series are collected; unfinished rows of the same
     * series are left in place.
     */
    private fun deleteSeriesFiles(downloadVideo: DownloadVideo) {
        val tasks = catalogDao
            .queryBuilder()
            .where()
            .eq(Columns.DOWNLOADSTATE, 3)
            .and()
            .eq(Columns.UID, DSApplication.userInfo.currentUid())
            .and()
            .eq(Columns.TYPEID, downloadVideo.typeId)
            .and()
            .eq(Columns.TYPE, downloadVideo.type)
            .query()
        deleteTaskGroup(tasks)
    }

    /**
     * Expects every task to belong to one series, since the series row is looked up from the first
     * task only. If that row is missing, the method returns before any file or row is deleted.
     */
    private fun deleteTaskGroup(tasks: List<TDownloadVideoCatalogTable>) {
        if (tasks.isEmpty()) {
            return
        }
        val firstTask = tasks.first()
        val downloadVideo =
            seriesDao
                .queryBuilder()
                .where()
                .eq(Columns.UID, DSApplication.userInfo.currentUid())
                .and()
                .eq(Columns.TYPE, firstTask.type)
                .and()
                .eq(Columns.TYPEID, firstTask.typeId)
                .queryForFirst()
                ?: return
        val baseDir = StorageUtils.getCacheDirForIds(
            DSApplication.userInfo.uid,
            downloadVideo.typeId,
            downloadVideo.type,
        )
        tasks.forEach { task ->
            deleteTaskFile(task)
            catalogDao.delete(task)
            // The series totals shrink per task; example: finishNum 3 and finishLength 900 with
            // two 300-byte tasks removed become 1 and 300.
            downloadVideo.finishLength -= task.length
            downloadVideo.finishNum--
        }
        seriesDao.update(downloadVideo)
        val rootDir = baseDir?.let(::File)
        // The series row and its directory are removed when no finished videos remain or the
        // directory is empty. File.delete() does not remove a directory that still has files.
        if (downloadVideo.finishNum <= 0 || rootDir?.listFiles()?.isEmpty() == true) {
            rootDir?.delete()
            seriesDao.delete(downloadVideo)
        }
    }

    /**
     * With no cache directory the method returns and nothing on disk is touched.
     */
    private fun deleteTaskFile(task: TDownloadVideoCatalogTable) {
        val baseDir = StorageUtils.getCacheDirForIds(
            DSApplication.userInfo.uid,
            task.typeId,
            task.type,
        ) ?: return
        // The directory is removed only if listing it returns an empty array; a missing directory
        // gives null and is left alone.
        File(baseDir, AppTextUtils.md5Hex(task.downUrl)).delete()
        File(baseDir).takeIf {
            it.listFiles()?.isEmpty() == true
        }?.delete()
    }

    /**
     * State 0 is set when the manager has an idle slot and 2 otherwise, before the task is handed
     * to resumeTask.
     */
    private fun startTask(task: TDownloadVideoCatalogTable) {
        task.downLoadState = if (downloadManager.hasIdleSlot()) 0 else 2
        downloadManager.resumeTask(task)
    }

    /**
     * True for any state other than 0 and 2, so state 1 and state 3 both return true; the home
     * summary and isAllPaused use this result as their paused flag.
     */
    private fun isTaskDownloading(task: TDownloadVideoCatalogTable): Boolean =
        task.downLoadState != 2 && task.downLoadState != 0

    // Maps the stored download state to the state code sent to the Flutter page
    private fun getDownloadStateCode(task: TDownloadVideoCatalogTable): Int =
        when (task.downLoadState) {
            // Example: a stored 1 is sent as 2 and a stored 2 as 1; states outside 0 to 3 are sent
            // as 3.
            0 -> 0
            1 -> 2
            2 -> 1
            3 -> 4
            else -> 3
        }

    /**
     * Example: 250 of 1000 bytes gives 25.0. A zero or negative length returns 0.0 instead of
     * dividing by it.
     */
    private fun getProgressPercent(task: TDownloadVideoCatalogTable): Double {
        if (task.length <= 0L) {
            return 0.0
        }
        return task.finished * 100.0 / task.length
    }

    /**
     * The id sent to Flutter is catalogId, or the numeric row id when catalogId is null;
     * findCatalogTask accepts either form.
     */
    private fun getTaskId(task: TDownloadVideoCatalogTable): String = task.catalogId ?: task.id.toString()

    /**
     * Ids of zero or below return null without a query.
     */
    private fun getSeries(seriesId: Long): DownloadVideo? =
        if (seriesId <= 0L) {
            null
        } else {
            seriesDao
                .queryBuilder()
                .where()
                .eq(Columns.UID, DSApplication.userInfo.uid)
                .and()
                .eq(Columns.TYPEID, seriesId)
                .queryForFirst()
        }

    /**
     * Tries the id as a catalogId first, then as a numeric row id, matching the two forms
     * getTaskId can produce.
     */
    private fun findCatalogTask(fileId: String, completed: Boolean): TDownloadVideoCatalogTable? =
        queryFirstTask(completed = completed, field = Columns.CATALOGID, value = fileId)
            ?: fileId.toLongOrNull()?.let { id ->
                queryFirstTask(completed = completed, field = Columns.ID, value = id)
            }

    /**
     * Builds a query for the current user's rows where field equals value and returns the first
     * match, or null.
     */
    private fun queryFirstTask(
        completed: Boolean,
        field: String,
        value: Any?,
    ): TDownloadVideoCatalogTable? {
        val where = catalogDao
            .queryBuilder()
            .where()
            .eq(Columns.UID, DSApplication.userInfo.uid)
            .and()
            .eq(field, value)
        // completed selects state 3 only; otherwise any state below 3, so one lookup never returns
        // both kinds.
        if (completed) {
            where.and().eq(Columns.DOWNLOADSTATE, 3)
        } else {
            where.and().lt(Columns.DOWNLOADSTATE, 3)
        }
        return where.queryForFirst()
    }

    /**
     * This list drives the loading page, the home summary, the counts in status maps and the
     * restart after deletions.
     */
    private fun queryUnfinishedTasks(): List<TDownloadVideoCatalogTable> =
        catalogDao
            .queryBuilder()
            .where()
            .eq(Columns.UID, DSApplication.userInfo.currentUid())
            .and()
            .lt(Columns.DOWNLOADSTATE, 3)
            .query()

    /**
     * With no network, a toast is shown and action does not run.
     */
    private fun runIfNetworkAllowed(action: () -> Unit) {
        if (!NetworkMonitor.isNetworkAvailable()) {
            ToastUtils.showToastCore(
                DSApplication.appContext,
                "请检查网络",
            )
            return
        }
        // The confirmation dialog appears when isWifi() is false and the saved preference is false;
        // accepting stores the preference, so the dialog is not shown again.
        if (!NetworkMonitor.isWifi && !isMobileDataAllowed()) {
            showMobileDataDialog(action)
            return
        }
        action()
    }

    private fun isMobileDataAllowed(): Boolean = PreferenceUtils.getBoolean(
        DSApplication.appContext.getString(R.string.download_tip),
        false,
    )

    /**
     * Without a top activity no dialog appears and action never runs. Cancel just closes the
     * dialog, so action runs only after the positive button.
     */
    private fun showMobileDataDialog(action: () -> Unit) {
        val currentActivity = ActivityStack.getInstance().getTopActivity() ?: return
        AlertDialog.Builder(currentActivity, R.style.Theme_Dialog)
            .setTitle(R.string.ui_prompt)
            .setMessage(R.string.download_video_belive_tips)
            .setPositiveButton(
                R.string.ok_action,
                DialogInterface.OnClickListener { dialog, which ->
                    dialog.dismiss()
                    // The flag is written under the download_tip string key before action runs.
                    currentActivity
                        .getSharedPreferences("config", 0)
                        .edit()
                        .putBoolean(currentActivity.getString(R.string.download_tip), true)
                        .apply()
                    action()
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                },
            ).setNegativeButton(R.string.cancle_action, null)
            .show()
    }

    /**
     * Zero free bytes gives an empty string instead of a formatted size.
     */
    private fun getFreeSpaceText(): String {
        val freeSpace = StorageUtils.getAvailableStorageBytes()
        if (freeSpace == 0L) {
            return ""
        }
        return StorageUtils.formatFileSize(freeSpace)
    }

    /**
     * Formats the cache size stored for the current uid.
     */
    private fun getUsedSpaceText(): String {
        val usedSpace = StorageUtils.getCacheSize(DSApplication.userInfo.uid)
        return StorageUtils.formatFileSize(usedSpace)
    }

    /**
     * Entries that are not Strings are dropped; a missing or non-list value gives an empty list.
     */
    private fun getStringList(
        args: Map<String, Any?>,
        key: String,
    ): List<String> = (args[key] as? List<*>)
        ?.mapNotNull { it as? String }
        .orEmpty()

    /**
     * Entries that are not Numbers are dropped; the others are converted with toLong.
     */
    private fun getLongList(
        args: Map<String, Any?>,
        key: String,
    ): List<Long> = (args[key] as? List<*>)
        ?.mapNotNull { (it as? Number)?.toLong() }
        .orEmpty()

    /**
     * These strings are passed to ORMLite where clauses as column names, so each must match a
     * column of the mapped tables.
     */
    private object Columns {
        const val TYPE = "type"
        const val TYPEID = "typeId"
        const val UID = "uid"
        const val CATALOGID = "catalogId"
        const val ID = "id"
        const val DOWNLOADSTATE = "downLoadState"
        const val FINISH_NUM = "finishNum"
    }
}
