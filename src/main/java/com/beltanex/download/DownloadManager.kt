/*
 * Keeps one process-wide download manager that runs DownloadTask objects on a three-thread pool,
 * with at most one registered task per URL, and relays each task's events to weakly held global
 * listeners. download() checks the URL and path, then under a lock either reuses the task already
 * registered for that URL or creates and registers a new one. It attaches the caller's listener
 * and an internal relay listener to that task. The relay drops the task from the map on fail,
 * pause, success or cancel, so a later download() for that URL builds a fresh task. The listener
 * list is guarded by the companion object's monitor, separate from the task-map lock.
 */
package com.beltanex.download

import android.annotation.SuppressLint
import android.content.Context
import app.download.Logger
import app.download.db.DownloadDao
import com.beltanex.download.base.IDownloadListener
import com.beltanex.download.bean.DownloadLocalBean
import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class DownloadManager private constructor(private val context: Context) {

    companion object {
        @SuppressLint("StaticFieldLeak")
        private lateinit var downloadManager: DownloadManager

        @JvmStatic
        fun getInstance(context: Context): DownloadManager {
            // The first check skips locking once the instance exists, and the second check inside
            // the lock stops two racing first callers from both constructing it. Only the
            // application context is kept in the static field.
            return if (Companion::downloadManager.isInitialized) {
                downloadManager
            } else {
                synchronized(DownloadManager::class.java) {
                    if (!Companion::downloadManager.isInitialized)
                        downloadManager =
                            DownloadManager(context.applicationContext)
                }
                downloadManager
            }

        }
    }

    private val lock = Any()
    private val executor = TaskExecutor()
    private val database = DownloadDao.getOrCreate(context)
    /**
     * Keyed by URL. An entry lives from download() until a relay event, cancel() or pause()
     * removes it.
     */
    private val tasks = ConcurrentHashMap<String, DownloadTask>()
    /**
     * Weak references, so registering here does not by itself keep a listener reachable. Guarded
     * by synchronized(Companion), not by lock.
     */
    private val listeners = ArrayList<WeakReference<IDownloadListener>>()

    fun addListener(downloadListener: IDownloadListener?) {
        downloadListener ?: return
        synchronized(Companion) { listeners.add(WeakReference(downloadListener)) }
    }

    fun cancel(url: String) {
        // Removing before cancelling lets a new download() for this URL start straight away.
        val task = tasks.remove(url) ?: return
        task.cancel()
    }

    fun delete(url: String, path: String) {
        // Only the database record is removed; the file at path is not touched here.
        val bean = database.query(url, path) ?: return
        database.deleteById(bean.id)
    }

    fun download(
        url: String?,
        path: String?,
        restart: Boolean = false,
        listener: IDownloadListener? = null
    ): DownloadTask? {
        // The prefix check admits both "http" and "https" URLs.
        if (url.isNullOrEmpty() || !url.startsWith("http")) {
            Logger.logDebug("下载地址为空")
            return null
        }
        if (path.isNullOrEmpty()) {
            Logger.logDebug("本地路径为空")
            return null
        }
        // Lookup and insert share one lock, so two concurrent calls for the same URL cannot both
        // create a task.
        val task = synchronized(lock) {
            val task = tasks[url]
            if (task != null) {
                Logger.logWarning("在下载列表中：$url")
                // A repeat request updates the existing task's restart flag, adds the listener and
                // reports onStart, but returns null, so only the first caller gets the task.
                task.restart = restart
                task.addListener(listener)
                listener?.onStart(task.localBean)
                return null
            }

            DownloadTask(context, url, path, restart).apply {
                tasks[url] = this
                addListener(listener)
                addListener(this@DownloadManager.listener)
                listener?.onStart(localBean)
            }

        }
        // An already downloaded file is reported as finished unless a restart is requested
        if (File(path).exists()) {
            Logger.logWarning("文件已下载[$restart] $url")

            val bean = database.query(url, path)
            // Example: the file exists, a record is found and restart is false, so the caller gets
            // onSuccess and the task is dropped without running. With no record, the task runs.
            if (bean != null && !restart) {
                listener?.onSuccess(bean)
                tasks.remove(url)
                return null
            }
        }
        // At most three tasks run at once. The others wait in the pool's queue while still
        // registered.
        executor.execute(task)
        return task
    }

    fun pause(url: String) {
        val task = tasks.remove(url) ?: return
        task.pause()
    }

    /**
     * onStart and onDownloading leave the map alone, while the other four events unregister the
     * task.
     */
    private val listener = object : IDownloadListener {
        override fun onStart(bean: DownloadLocalBean) {
            synchronized(Companion) { listeners.forEachAlive {
                it.onStart(bean)
            } }
        }

        override fun onFail(bean: DownloadLocalBean, code: Int, msg: String?) {
            tasks.remove(bean.url)
            synchronized(Companion) { listeners.forEachAlive {
                it.onFail(bean, code, msg)
            } }
        }

        override fun onPause(bean: DownloadLocalBean) {
            tasks.remove(bean.url)
            synchronized(Companion) { listeners.forEachAlive {
                it.onPause(bean)
            } }
        }

        override fun onDownloading(bean: DownloadLocalBean) {
            synchronized(Companion) { listeners.forEachAlive {
                it.onDownloading(bean)
            } }
        }

        override fun onSuccess(bean: DownloadLocalBean) {
            tasks.remove(bean.url)
            synchronized(Companion) { listeners.forEachAlive {
                it.onSuccess(bean)
            } }
        }

        override fun onCancel(bean: DownloadLocalBean) {
            tasks.remove(bean.url)
            synchronized(Companion) { listeners.forEachAlive {
                it.onCancel(bean)
            } }
        }

    }

    class TaskExecutor {
        /**
         * newFixedThreadPool queues extra tasks on an unbounded queue instead of rejecting them.
         */
        val executor: ExecutorService = Executors.newFixedThreadPool(3)

        fun execute(runnable: Runnable) {
            executor.execute(runnable)
        }
    }
}
