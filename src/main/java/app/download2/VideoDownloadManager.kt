/*
 * Keeps a queue of video catalog downloads and runs them on a small thread pool, moving to the
 * next queued catalog when a progress event reports that one has ended. enqueue adds a
 * DownloadTask2 and its catalog to two parallel lists and may start the task at once. Each
 * DownloadTask2 fetches or reuses the content length, prepares the cache file and hands the
 * catalog to a DownloadTask registered in tasks. onDownloadEvent runs on the main thread through
 * EventBus: it drops the ended entry from both lists, clears the busy flag and starts the first
 * task not yet started. The instance registers itself on EventBus when built, so unregister must
 * be called once it is no longer needed.
 */
package app.download2

import android.text.TextUtils
import app.database2.DatabaseHelper
import org.greenrobot.eventbus.EventBus
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.engine.bean.TDownloadVideoCatalogTable
import cn.org.dalrifen.solterex.service.DownloadTask
import cn.org.dalrifen.solterex.utils.AppTextUtils
import cn.org.dalrifen.solterex.utils.IoUtils
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.StorageUtils
import com.j256.ormlite.dao.Dao
import event.DownloadProgressEvent
import java.io.File
import java.io.RandomAccessFile
import java.net.HttpURLConnection
import java.net.URL
import java.sql.SQLException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 视频目录下载队列：在线程池中依次执行下载任务，并根据下载事件调度下一个任务。
 */
class VideoDownloadManager
{
    // True while a catalog holds the single slot used by state-0 catalogs. It is set by enqueue
    // and by DownloadTask2.run, and cleared by onDownloadEvent and cancelAll.
    private var downloading = false
    // Kept in step with catalogs because enqueue appends to both, so a catalog's index in catalogs
    // is its task's index here. onDownloadEvent relies on this when it removes by index.
    private var pendingTasks: MutableList<DownloadTask2> = ArrayList()
    private var catalogDao: Dao<TDownloadVideoCatalogTable, Long> = DatabaseHelper.getInstance().getCachedDao(TDownloadVideoCatalogTable::class.java)
    // Keyed by catalogId; an entry exists only while a DownloadTask is running for that
    // catalog.
    private val tasks: MutableMap<String, DownloadTask> = ConcurrentHashMap()
    private var currentIndex = 0
    // Shared pool for the DownloadTask2 instances submitted in this class; at most three run at
    // the same time.
    private var executorHolder = ExecutorHolder()
    // Catalog most recently started. stopTask compares against it to choose between posting event
    // 8 and event 5.
    private var currentCatalog: TDownloadVideoCatalogTable = TDownloadVideoCatalogTable()
    private val catalogs: MutableList<TDownloadVideoCatalogTable> = ArrayList()

    // Registering in the constructor lets events from tasks started by this instance reach
    // onDownloadEvent. The isRegistered check avoids a second register call, which EventBus
    // rejects with an exception.
    init
    {
        if (!EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().register(this)
        }
    }

    // The constructor registered this instance on the default EventBus, which keeps a reference to
    // it until this is called.
    fun unregister()
    {
        if (EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().unregister(this)
        }
    }

    // Returns the live list itself, so callers see later additions and removals.
    fun getCatalogs(): List<TDownloadVideoCatalogTable>?
    {
        return catalogs
    }

    // Matches the saved row on typeId, type and catalogId for the current user's uid. It returns
    // null when no row matches or when the query throws SQLException, which is only logged.
    private fun queryExistingCatalog(incoming: TDownloadVideoCatalogTable): TDownloadVideoCatalogTable?
    {
        var table: TDownloadVideoCatalogTable? = null
        try
        {
            table = catalogDao
                .queryBuilder()
                .where()
                .eq("typeId", incoming.typeId)
                .and()
                .eq("type", incoming.type)
                .and()
                .eq("catalogId", incoming.catalogId)
                .and()
                .eq("uid", DSApplication.userInfo.uid)
                .queryForFirst()
        }
        catch (e: SQLException)
        {
            LogUtils.logException(e)
        }
        return table
    }

    // A task that is queued but not yet running does not count unless it has taken the slot flag.
    fun hasActiveTasks(): Boolean {
        return tasks.isNotEmpty() || downloading
    }

    // Only event types 1, 3, 5 and 8 are acted on; every other type falls through and is ignored.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadEvent(event: DownloadProgressEvent)
    {
        if (event.type == 1
            || event.type == 5
            || event.type == 3
            || event.type == 8)
        {
            if (event.type == 3) // 类型 3 时将事件中的目录写回数据库
            {
                try
                {
                    catalogDao.update(event.catalog)
                }
                catch (e: SQLException)
                {
                    LogUtils.logException(e)
                }
            }
            // The index must be read before the removal below, because pendingTasks is removed at
            // the same position. If the catalog is not queued, indexOf is -1 and neither list
            // changes.
            val indexOf = catalogs.indexOf(event.catalog)

            catalogs.remove(event.catalog)
            // 同步移除该目录对应的排队任务
            if (indexOf != -1 && pendingTasks.size > 0)
            {
                pendingTasks.removeAt(indexOf)
            }
            // Type 3 and type 8 events free the slot even when no downloader was registered,
            // because those fire before any DownloadTask exists.
            if (tasks[event.catalog.catalogId] == null
                && event.type != 3
                && event.type != 8)
            {
                // For types 1 and 5 with no DownloadTask registered, the entry has already left
                // both lists, but the slot stays taken and no further task is started.
                return
            }
            downloading = false
            tasks.remove(event.catalog.catalogId)

            //开始下一个任务
            if (pendingTasks.size > 0)
            {
                // The next task is the first queued one that has not been started yet.
                val task = pendingTasks.firstOrNull { !it.started } ?: return
                // The task is flagged before it is submitted, so a later event does not pick the
                // same task again. When every queued task is already started, nothing new runs.
                task.started = true
                this.currentCatalog = task.getCatalog()
                executorHolder.execute(task)
            }
        }
    }

    // 加入下载队列，满足条件时立即开始下载
    @Synchronized
    fun enqueue(catalogTable: TDownloadVideoCatalogTable)
    {
        // 状态为 1 的目录不加入队列
        if (catalogTable.downLoadState != 1)
        {
            val downloadTask = DownloadTask2(catalogTable)
            pendingTasks .add(downloadTask)
            catalogs.add(catalogTable)
            // State 2 starts at once whatever the slot says, so several such catalogs can run
            // together on the pool. State 0 starts only when the slot is free; otherwise it waits
            // for onDownloadEvent. Any other state is queued but not started here. Example:
            // enqueue A(0), B(0), C(2) gives A running, B waiting and C running.
            if (catalogTable.downLoadState == 2)
            {
                this.currentCatalog = catalogTable
                downloadTask.started = true
                executorHolder.execute(downloadTask)
            }
            else if(catalogTable.downLoadState == 0 && !downloading)
            {
                // The slot is taken before the task runs, so a second state-0 enqueue in the same
                // burst sees it as busy.
                downloading = true
                this.currentCatalog = catalogTable
                downloadTask.started = true
                executorHolder.execute(downloadTask)
            }
        }
    }

    // With resetState, every queued catalog is first set to state 1 and saved, and SQL errors are
    // only logged. In both modes the lists are emptied, each registered DownloadTask gets stop
    // with the same flag, and the slot is freed.
    fun cancelAll(resetState: Boolean)
    {
        if (resetState)
        {
            for (bean in catalogs)
            {
                bean.downLoadState = 1
                try
                {
                    catalogDao.update(bean)
                }
                catch (e: SQLException)
                {
                    LogUtils.logException(e)
                }
            }
        }
        pendingTasks.clear()
        catalogs.clear()
        for ((_, value) in tasks)
        {
            value.stop(resetState)
        }
        tasks.clear()
        downloading = false
    }

    // If a DownloadTask runs for the catalog, it is stopped and its own events drive the queue.
    // Otherwise the queued task is flagged paused, and run checks that flag before creating a
    // DownloadTask. An event is then posted: 8 for the current catalog, which frees the slot in
    // onDownloadEvent, or 5 for any other, which only removes it from the lists.
    @Synchronized
    fun stopTask(info: TDownloadVideoCatalogTable)
    {
        val downloadThread: DownloadTask? = tasks[info.catalogId]
        if (downloadThread != null)
        {
            downloadThread.stop()
        }
        else
        {
            // pause the queued task for this catalog
            pendingTasks.firstOrNull { it.getCatalog() == info }?.setPaused(true)
            if (info == currentCatalog)
            {
                EventBus.getDefault().post(DownloadProgressEvent(8, info))
            }
            else
            {
                EventBus.getDefault().post(DownloadProgressEvent(5, info))
            }
        }
    }

    // Submitted to the pool as a Runnable rather than started as its own thread. A run ends in one
    // of three ways: it hands the catalog to a DownloadTask registered under its catalogId, it
    // returns after a pause, or it sets state 1 and posts event 3 so onDownloadEvent moves on.
    inner class DownloadTask2(private val catalog: TDownloadVideoCatalogTable) : Thread()
    {
        /**
         * Set by stopTask from another thread, and read only at the two points in run just before
         * a DownloadTask would be created.
         */
        private var paused = false
        /**
         * Written from enqueue and from the main-thread event handler; it marks the task as
         * submitted so it is not submitted twice.
         */
        @Volatile
        var started = false

        override fun run() {
            // Takes the current-catalog mark and the slot flag even when started from a state-2
            // enqueue. It then posts event 2 with progress 0 before any network or database work.
            currentCatalog = catalog
            catalog.downLoadState = 2
            downloading = true
            EventBus.getDefault().post(DownloadProgressEvent(2, catalog, 0))
            var conn: HttpURLConnection? = null
            var raf: RandomAccessFile? = null
            try
            {
                val owner = queryExistingCatalog(catalog)
                if (owner == null || owner.length == -1L) // 数据库中没有可用长度时从网络获取
                {
                    conn = URL(catalog.downUrl).openConnection() as HttpURLConnection
                    conn.setConnectTimeout(5000)
                    conn.setRequestMethod("GET")
                    val code = conn.getResponseCode()
                    LogUtils.logInfo("code : $code")
                    if (code == 200)
                    {
                        // A missing or non-numeric header yields -1, so it takes the same failure
                        // path as a zero length.
                        val length = conn.getHeaderField("Content-Length")?.toLongOrNull() ?: -1L
                        if (length <= 0)
                        {
                            catalog.downLoadState = 1
                            EventBus.getDefault().post(DownloadProgressEvent(3, catalog))
                            return
                        }
                        // The cache directory depends on uid, typeId and type. An empty result
                        // ends the task the same way as a bad length.
                        val catalogCacheDir = StorageUtils.getCacheDirForIds(catalog.uid, catalog.typeId, catalog.type)
                        if (TextUtils.isEmpty(catalogCacheDir))
                        {
                            catalog.downLoadState = 1
                            EventBus.getDefault().post(DownloadProgressEvent(3, catalog))
                            return
                        }
                        val file = File(catalogCacheDir, AppTextUtils.md5Hex(catalog.downUrl))
                        // rwd mode writes content updates to the device synchronously. The handle
                        // is used here only to set the length and is closed in finally.
                        raf = RandomAccessFile(file, "rwd")
                        // The file is pre-sized to the content length only when enough free
                        // storage exists; otherwise event 9 is posted and event 3 continues the queue.
                        if (length < StorageUtils.getAvailableStorageSize())
                        {
                            // createOrUpdate inserts the row if it is new. Because a positive
                            // length is saved, the next run for this catalog takes the saved-row
                            // branch below.
                            raf.setLength(length.toLong())
                            catalog.length = length.toLong()
                            catalog.fileSize = StorageUtils.formatFileSize(length.toLong())
                            catalog.end = length.toLong()
                            catalogDao.createOrUpdate(catalog)
                            EventBus.getDefault().post(DownloadProgressEvent(0, catalog))
                            // The pause is checked only after the row and file are sized, so a
                            // paused catalog keeps its length and later resumes through the
                            // saved-row branch.
                            if (paused)
                            {
                                catalog.downLoadState = 1
                                try
                                {
                                    catalogDao.update(catalog)
                                }
                                catch (e: SQLException)
                                {
                                    e.printStackTrace()
                                }
                                return
                            }
                            EventBus.getDefault().post(DownloadProgressEvent(2, catalog, 0))
                            // The DownloadTask is registered before download is called, so
                            // onDownloadEvent and stopTask can find it by catalogId.
                            val downloadThread = DownloadTask()
                            tasks[catalog.catalogId] = downloadThread
                            downloadThread.download(catalog)
                            return
                        }
                        else
                        {
                            // Event 9 is posted before event 3, and the catalog's state is set to
                            // 1 in between.
                            EventBus.getDefault().post(DownloadProgressEvent(9, catalog))
                            catalog.downLoadState = 1
                            EventBus.getDefault().post(DownloadProgressEvent(3, catalog))
                            return
                        }
                    }
                }
                else
                {
                    // 数据库中已有该目录且长度已设置，直接继续下载
                    owner.downLoadState = 2
                    // The saved row, not the passed-in catalog, is marked state 2 and later handed
                    // to DownloadTask. This update has no try of its own, so an SQLException here
                    // reaches the outer catch and posts event 3.
                    catalogDao.update(owner)
                    // On this branch the pause sets state 1 on the passed-in catalog and saves
                    // that object.
                    if (paused) {
                        catalog.downLoadState = 1
                        try {
                            catalogDao.update(catalog)
                        } catch (e: SQLException) {
                            LogUtils.logException(e);
                        }
                        return
                    }
                    // Whole-number percentage with integer division. For example, finished 300 of
                    // length 1200 gives 300 * 100 / 1200 = 25.
                    val progress = (owner.finished * 100 / catalog.length).toInt()
                    EventBus.getDefault().post(DownloadProgressEvent(2, catalog, progress))
                    val downloadThread = DownloadTask()
                    tasks[owner.catalogId] = downloadThread
                    downloadThread.download(owner)
                    return
                }
                // 响应码不是 200
                catalog.downLoadState = 1
                EventBus.getDefault().post(DownloadProgressEvent(3, catalog))
            }
            catch (e: Exception)
            {
                // Any exception not handled inside, including SQL and network errors, ends with
                // state 1 and event 3 so the queue keeps moving.
                LogUtils.logException(e)
                catalog.downLoadState = 1
                EventBus.getDefault().post(DownloadProgressEvent(3, catalog))
            }
            finally
            {
                // Runs on every exit, including the early returns. conn is still null on the
                // saved-row branch, so the safe call skips it there.
                conn?.disconnect()
                IoUtils.close(raf)
            }
        }

        fun getCatalog(): TDownloadVideoCatalogTable {
            return catalog
        }

        fun isPaused(): Boolean
        {
            return paused
        }

        fun setPaused(paused: Boolean)
        {
            this.paused = paused
        }
    }

    // Each holder creates its own fixed pool of three threads. Tasks beyond three wait in the
    // pool's unbounded queue.
    class ExecutorHolder
    {
        private val executor = Executors.newFixedThreadPool(3)

        fun execute(runnable: Runnable)
        {
            executor.execute(runnable)
        }
    }
}
