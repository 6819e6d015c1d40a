/*
 * Queues course video downloads, runs each one's setup on a three-thread pool, and hands the
 * transfer to a DownloadTask kept per catalog id. startTask appends an InitThread and its bean to
 * two lists kept aligned by index, and either starts it at once or leaves it queued. InitThread
 * reuses the stored record or probes the URL for its length, pre-sizes the target file and then
 * starts the task. Outcomes come back as DownloadEvents on the main thread, where the bean is
 * dropped from both lists and the first unstarted queued thread is launched; the downloading flag,
 * currentBean and taskMap are shared between those threads.
 */
package cn.org.dalrifen.solterex.service

import android.text.TextUtils
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.engine.bean.TDownloadVideoCatalogTable
import cn.org.dalrifen.solterex.engine.data.dao.DBhelper
import cn.org.dalrifen.solterex.net.event.DownloadEvent
import cn.org.dalrifen.solterex.utils.FileUtil
import cn.org.dalrifen.solterex.utils.IOUtil
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.StringUtil
import com.j256.ormlite.dao.Dao
import java.io.File
import java.io.RandomAccessFile
import java.net.HttpURLConnection
import java.net.URL
import java.sql.SQLException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CourseDownloadManager {

    /**
     * Running transfers keyed by catalogId; an entry exists only once InitThread has created a
     * DownloadTask, which is how stopTask tells a running course from one still initializing.
     */
    private val taskMap: MutableMap<String, DownloadTask> = ConcurrentHashMap()
    private val catalogDao: Dao<TDownloadVideoCatalogTable, Long> =
        DBhelper.getHelper().get<TDownloadVideoCatalogTable, Long>(TDownloadVideoCatalogTable::class.java)
    /**
     * Set when a setup starts and cleared when an event advances the queue; state 0 beans wait
     * while it is true.
     */
    private var downloading: Boolean = false
    private var downloadExecutor = DownloadingThread()
    private var initThreads = mutableListOf<InitThread>()
    private var currentIndex: Int = 0
    /**
     * The bean whose setup was most recently launched, compared in stopTask to decide whether
     * pausing it must also advance the queue.
     */
    private var currentBean = TDownloadVideoCatalogTable()

    /**
     * Kept index-aligned with initThreads, so an index found here is used to remove the matching
     * thread.
     */
    private val downloadList = mutableListOf<TDownloadVideoCatalogTable>()

    /**
     * Registration is guarded so creating the manager twice does not register twice with EventBus;
     * clear undoes it.
     */
    init {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    private class DownloadingThread() {
        /**
         * At most three setups or downloads run at once; an InitThread passed here has its run()
         * called on a pool thread rather than being started as its own thread.
         */
        private val executor: ExecutorService = Executors.newFixedThreadPool(3)
        fun execute(runnable: Runnable) {
            executor.execute(runnable)
        }
    }


    /**
     * Matches typeId, type and catalogId plus the logged-in user's uid, so records of other users
     * are never reused; a database error is logged and treated as no record.
     */
    private fun findCatalogRecord(classifyBean: TDownloadVideoCatalogTable): TDownloadVideoCatalogTable? {
        try {
            return catalogDao.queryBuilder().where().eq("typeId", classifyBean.typeId).and()
                .eq("type", classifyBean.type).and().eq("catalogId", classifyBean.catalogId).and()
                .eq("uid", DSApplication.userInfo.uid).queryForFirst()
        } catch (e: SQLException) {
            LogUtils.e(e)
        }
        return null
    }

    fun clear() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    fun getDownloadList(): List<TDownloadVideoCatalogTable>? {
        return downloadList
    }

    /**
     * True while any transfer is registered or a setup has set the flag, even before its
     * DownloadTask exists.
     */
    fun hasTaskDownloading(): Boolean {
        return !taskMap.isEmpty() || downloading
    }

    /**
     * 通知下载线程，有下载任务被暂停了
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: DownloadEvent) {
        // Other event types, such as progress or start, are ignored here.
        when (event.type) {
            DownloadEvent.DOWNLOAD_SUCCESS, DownloadEvent.DOWNLOAD_PUASE, DownloadEvent.DOWNLOAD_NET_ERROR, DownloadEvent.DOWNLOAD_TRY_NEXT -> {
                // Only the network-error path persists the bean, saving the paused state that
                // InitThread set before posting.
                if (event.type == DownloadEvent.DOWNLOAD_NET_ERROR) {
                    try {
                        catalogDao.update(event.bean)
                    } catch (e: SQLException) {
                        LogUtils.e(e)
                    }
                }

                //数组中存在该课程
                var indexOf = downloadList.indexOf(event.bean)
                //移除课程数据
                downloadList.remove(event.bean)
                //移除数据
                if (indexOf != -1) {
                    // The aligned index from downloadList removes the same course's thread; a bean
                    // not in the list leaves both lists untouched.
                    if (initThreads.size > 0) {
                        initThreads.removeAt(indexOf)
                    }
                }
                // A pause of a course that is queued but has no task only dequeues it, while a
                // finish or pause of the running task, a network error or a try-next frees the
                // slot and starts another.
                if (taskMap[event.bean.catalogId] != null || event.type == DownloadEvent.DOWNLOAD_NET_ERROR || event.type == DownloadEvent.DOWNLOAD_TRY_NEXT) {
                    //正在下载
                    downloading = false
                    taskMap.remove(event.bean.catalogId)
                    //按照数组顺序开始下载线程
                    if (initThreads.size > 0) {
                        // The next thread is the first queued one that has not been started yet.
                        val thread = initThreads.firstOrNull { !it.started } ?: return
                        // Marking it started before execute keeps a later event from picking the
                        // same thread again.
                        thread.started = true
                        currentBean = thread.classifyBean
                        downloadExecutor.execute(thread)
                    }
                }
            }
        }
    }

    /**
     * 开始下载任务
     */
    @Synchronized
    fun startTask(bean: TDownloadVideoCatalogTable) {
        // Beans in state 1 are never queued; state 2 starts immediately even if another download
        // runs, state 0 starts only when nothing is downloading, and any other state is queued
        // without starting.
        if (bean.downLoadState != 1) {
            val thread = InitThread(bean)
            initThreads.add(thread)
            //进入待下载列表
            downloadList.add(bean)
            when (bean.downLoadState) {
                2 -> {
                    currentBean = bean
                    thread.started = true
                    downloadExecutor.execute(thread)
                }
                0 -> {
                    if (!downloading) {
                        downloading = true
                        currentBean = bean
                        thread.started = true
                        downloadExecutor.execute(thread)
                    }
                }
            }

        }
    }

    /**
     * 暂停所有课程下载
     */
    fun stopAllTask(flag: Boolean) {
        // With flag set, every queued course is saved as state 1 before the lists are emptied; a
        // failed update is logged and the loop continues.
        if (flag) {
            for (item in downloadList) {
                item.downLoadState = 1
                try {
                    catalogDao.update(item)
                } catch (e: SQLException) {
                    LogUtils.e(e)
                }

            }
        }
        // Emptying the queue first means events posted by the stopped tasks find nothing to launch
        // next.
        initThreads.clear()
        downloadList.clear()
        for ((_, value) in taskMap) {
            value.stop(flag)
        }
        taskMap.clear()
        downloading = false
    }

    /**
     * 停止下载任务
     */
    @Synchronized
    fun stopTask(info: TDownloadVideoCatalogTable) {
        // A course with a running task is stopped through it, and the task's own events drive the
        // queue.
        val task = taskMap[info.catalogId]
        if (task != null) {
            task.stop()
        } else {
            // With no DownloadTask yet, the course is still in InitThread, so the pause is
            // recorded on its queued thread and read at its isPause checks.
            initThreads.firstOrNull { it.classifyBean == info }?.isPause = true
            // Pausing the course whose setup was launched posts try-next so the queue advances;
            // any other course gets a plain pause, which only removes it from the lists.
            if (info == currentBean) {
                EventBus.getDefault().post(DownloadEvent(DownloadEvent.DOWNLOAD_TRY_NEXT, info))
            } else {
                EventBus.getDefault().post(DownloadEvent(DownloadEvent.DOWNLOAD_PUASE, info))
            }
        }
    }

    /**
     * 初始化下载任务
     */
    inner class InitThread(val classifyBean: TDownloadVideoCatalogTable) : Thread() {
        var isPause: Boolean = false
        @Volatile
        var started = false

        override fun run() {
            // Claims the shared slot as soon as the pool runs this setup, so state 0 beans added
            // meanwhile stay queued.
            currentBean = classifyBean
            classifyBean.downLoadState = 2
            downloading = true
            EventBus.getDefault().post(DownloadEvent(DownloadEvent.DOWNLOAD_RATE, classifyBean, 0))
            var connection: HttpURLConnection? = null
            var raf: RandomAccessFile? = null
            try {
                val audioBean = findCatalogRecord(classifyBean)
                if (audioBean != null) {
                    // A record whose stored length is -1 was never initialized and goes through
                    // the network probe below instead.
                    if (audioBean.length != -1L) {
                        //找到记录
                        audioBean.downLoadState = 2
                        catalogDao.update(audioBean)
                        // A pause requested before this point is honored here, leaving no task in
                        // taskMap.
                        if (isPause) {
                            //UI显示暂停
                            classifyBean.downLoadState = 1
                            try {
                                catalogDao.update(classifyBean)
                            } catch (e: SQLException) {
                                LogUtils.e(e)
                            }
                            return
                        }
                        // Integer percentage of bytes already written, e.g. finished 30_000 of
                        // length 120_000 gives 25.
                        val percent = (audioBean.finished * 100 / classifyBean.length).toInt()
                        EventBus.getDefault().post(DownloadEvent(DownloadEvent.DOWNLOAD_RATE, classifyBean, percent))
                        //已经初始化过了
                        val task = DownloadTask()
                        // Registered before download starts so stopTask can reach it from the main
                        // thread.
                        taskMap.put(audioBean.catalogId, task)
                        task.download(audioBean)
                        return
                    }
                }

                val url = URL(classifyBean.downUrl)
                connection = url.openConnection() as HttpURLConnection
                connection!!.setConnectTimeout(5000)
                connection!!.setRequestMethod("GET")
                val code = connection!!.getResponseCode()
                LogUtils.log("code : " + code)
                if (code == 200) {
                    // A missing or unparsable Content-Length becomes -1, and any value at or below
                    // 0 ends setup as a network error.
                    val length = connection!!.getHeaderField("Content-Length")?.toLongOrNull() ?: -1L
                    if (length <= 0) {
                        classifyBean.downLoadState = 1
                        EventBus.getDefault().post(DownloadEvent(DownloadEvent.DOWNLOAD_NET_ERROR, classifyBean))
                        return
                    }
                    val path = FileUtil.getVideoDownloadDir(classifyBean.uid, classifyBean.typeId, classifyBean.type)
                    if (TextUtils.isEmpty(path)) {
                        classifyBean.downLoadState = 1
                        EventBus.getDefault().post(DownloadEvent(DownloadEvent.DOWNLOAD_NET_ERROR, classifyBean))
                        return
                    }
                    // Naming the file by the URL's MD5 keeps the same URL mapping to the same file
                    // across runs.
                    val fileName = StringUtil.getMD5Str(classifyBean.downUrl)
                    val file = File(path, fileName)
                    // Mode rwd writes each content update straight to the storage device.
                    raf = RandomAccessFile(file, "rwd")
                    // The file is pre-sized to the full length only when free space is larger;
                    // otherwise event 9 reports the shortage and event 3 continues the queue.
                    if (length < FileUtil.getAvailableExternalMemoryLongSize()) {
                        raf!!.setLength(length.toLong())
                    } else {
                        //告知系统，空间不够了
                        EventBus.getDefault().post(DownloadEvent(DownloadEvent.DOWNLOAD_DISK_ERROR, classifyBean))
                        classifyBean.downLoadState = 1
                        EventBus.getDefault().post(DownloadEvent(DownloadEvent.DOWNLOAD_NET_ERROR, classifyBean))
                        return
                    }
                    // Length, size text and end offset are saved together before DownloadTask
                    // reads the bean.
                    classifyBean.length = length.toLong()
                    classifyBean.fileSize = (FileUtil.formatSize(length.toLong()))
                    classifyBean.end = length.toLong()
                    //保存记录
                    catalogDao.update(classifyBean)
                    EventBus.getDefault().post(DownloadEvent(DownloadEvent.DOWNLOAD_START, classifyBean))
                    // Checked after the record is saved, so a paused course keeps its probed
                    // length and resumes without probing again.
                    if (isPause) {
                        classifyBean.downLoadState = 1
                        try {
                            catalogDao.update(classifyBean)
                        } catch (e: SQLException) {
                            e.printStackTrace()
                        }

                        return
                    }
                    EventBus.getDefault().post(DownloadEvent(DownloadEvent.DOWNLOAD_RATE, classifyBean, 0))
                    //初始化完毕，开始下载
                    val task = DownloadTask()
                    taskMap.put(classifyBean.catalogId, task)
                    task.download(classifyBean)
                } else {
                    classifyBean.downLoadState = 1
                    EventBus.getDefault().post(DownloadEvent(DownloadEvent.DOWNLOAD_NET_ERROR, classifyBean))
                }
            } catch (e: Exception) {
                // Any failure, including database or file errors, ends as a network-error event so
                // the main thread frees the slot.
                LogUtils.e(e)
                classifyBean.downLoadState = 1
                //回调到网络错误
                EventBus.getDefault().post(DownloadEvent(DownloadEvent.DOWNLOAD_NET_ERROR, classifyBean))
            } finally {
                // Runs on every return path, including the early ones after a pause, closing the
                // probe connection and the pre-sized file.
                connection?.disconnect()
                IOUtil.close(raf)
            }
        }

    }

}
