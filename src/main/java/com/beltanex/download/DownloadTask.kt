/*
 * Builds or restores the persisted download record for one url and path pair, then acts as the
 * listener of the controller made from it. Each callback first writes the new state, cache path or
 * total to the DAO, then forwards the event to listeners held by weak reference. run() starts the
 * work only on its first call. pause() and cancel() stop the controller and then report the change
 * through the same callbacks.
 */
package com.beltanex.download

import android.content.Context
import app.download.FileCache
import app.download.Logger
import com.beltanex.download.base.IDownload
import app.download.db.DownloadDao
import com.beltanex.download.base.IDownloadListener
import com.beltanex.download.bean.DownloadLocalBean
import com.beltanex.download.util.DownloadConstant
import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicInteger

class DownloadTask(context: Context, private val url: String, val path: String, var restart: Boolean = false) : IDownloadListener, Runnable {

    @Volatile
    private var listeners = ArrayList<WeakReference<IDownloadListener>>()
    private val repository = DownloadDao.getOrCreate(context)
    private val controller: IDownload
    private val runCount = AtomicInteger()

    val localBean: DownloadLocalBean

    init {
        var data = repository.query(this.url, this.path)
        if (null != data) {
            // Restart wipes the target file, any cache file and the database row, then nulls data
            // so a fresh record is built below.
            if (restart) {//是否重新开始下载，删除下载记录
                File(path).delete()
                data.cachePath?.apply { File(this).delete() }
                repository.deleteById(data.id)
                data = null
            } else {//重置中断的状态，并恢复已下载的进度
                // Resetting PAUSE to WAIT in memory keeps execute() from stopping at its pause
                // branch, so a resumed task downloads again; the database keeps the old state
                // until onStart writes DOWNLOADING.
                when (data.state) {
                    DownloadConstant.DOWNLOAD_STATE_PAUSE, DownloadConstant.DOWNLOAD_STATE_FAIL, DownloadConstant.DOWNLOAD_STATE_CANCEL -> data.state = DownloadConstant.DOWNLOAD_STATE_WAIT
                }
                // Progress is taken from the temp file size on disk, so a temp file of 4096 bytes
                // resumes at 4096.
                data.progress = FileCache.getTempFileSize(data.path)
            }
        }

        if (null == data) {
            data = DownloadLocalBean()
            data.url = this.url
            data.path = this.path
            data.state = DownloadConstant.DOWNLOAD_STATE_WAIT
            // Insert and then re-query, because the inserted row's id is what every later update
            // uses.
            repository.insert(data.url, data.path)
            data = repository.query(data.url, data.path)
        }

        // Throws if the re-query found no row.
        localBean = data!!
        // Created last because it needs localBean; this task is passed as its listener, so the
        // callbacks below are driven by it.
        controller = DownloadTaskFactory.create(localBean, this)
    }

    /**
     * 开始下载
     */
    override fun onStart(bean: DownloadLocalBean) {
        Logger.logWarning("下载开始：${bean.url}")
        repository.updateState(bean.id, DownloadConstant.DOWNLOAD_STATE_DOWNLOADING)
        listeners.forEachAlive { it.onStart(bean) }
    }

    /**
     * 下载失败
     */
    override fun onFail(bean: DownloadLocalBean, code: Int, msg: String?) {
        Logger.logDebug("下载失败：$msg ${bean.url}")
        repository.updateState(bean.id, DownloadConstant.DOWNLOAD_STATE_FAIL)
        listeners.forEachAlive { it.onFail(bean, code, msg) }
    }

    /**
     * 记录缓存文件路径
     */
    override fun createCacheFile(bean: DownloadLocalBean) {
        repository.updateCachePath(bean.id, bean.cachePath!!)
        listeners.forEachAlive { it.createCacheFile(bean) }
    }

    /**
     * 下载成功
     */
    override fun onSuccess(bean: DownloadLocalBean) {
        Logger.logWarning("下载成功：${bean.url}")
        repository.updateState(bean.id, DownloadConstant.DOWNLOAD_STATE_SUCCESS)
        listeners.forEachAlive { it.onSuccess(bean) }
    }

    /**
     * 下载中回调
     */
    override fun onDownloading(bean: DownloadLocalBean) {
        listeners.forEachAlive { it.onDownloading(bean) }
    }

    override fun run() {
        // Only the first run executes, so submitting the task twice does nothing more; calling
        // execute() directly skips this guard.
        if (runCount.getAndIncrement() == 0) {
            execute()
        }
    }

    /**
     * 执行下载
     */
    fun execute() {
        // "https" addresses also pass this prefix check.
        if (this.localBean.url.startsWith("http")) {
            when {
                this.localBean.path.isEmpty() -> onFail(this.localBean, DownloadConstant.ERROR_PATH_IS_NULL, "保存的本地路径为空")
                // Reached when pause() ran before execution, because init has already reset stored
                // pauses to WAIT.
                this.localBean.state == DownloadConstant.DOWNLOAD_STATE_PAUSE -> onPause(this.localBean)
                // A finished record whose file still exists reports success without downloading;
                // if the file is gone, the download runs again.
                this.localBean.state == DownloadConstant.DOWNLOAD_STATE_SUCCESS && File(this.localBean.path).exists() -> onSuccess(this.localBean)
                else -> {
                    onStart(this.localBean)
                    controller.download()
                }
            }
        } else {
            onFail(this.localBean, DownloadConstant.ERROR_ILLEGAL_URL, "非法的下载地址：${this.localBean.url}")
        }
    }

    /**
     * 下载取消
     */
    override fun onCancel(bean: DownloadLocalBean) {
        Logger.logWarning("下载取消：${bean.url}")
        // Removes the record and cache file, but not the file at path.
        repository.deleteById(bean.id)
        bean.cachePath?.apply {
            val file = File(this)
            if (file.exists()) {
                file.delete()
            }
        }
        listeners.forEachAlive { it.onCancel(bean) }
    }

    /**
     * 下载暂停
     */
    override fun onPause(bean: DownloadLocalBean) {
        Logger.logWarning("下载暂停：${bean.url}")
        repository.updateState(bean.id, DownloadConstant.DOWNLOAD_STATE_PAUSE)
        listeners.forEachAlive { it.onPause(bean) }
    }

    /**
     * 获取文件总长度成功
     */
    override fun getLengthSuccess(bean: DownloadLocalBean) {
        repository.updateTotal(bean.id, bean.total)
        listeners.forEachAlive { it.getLengthSuccess(bean) }
    }

    @Synchronized
    fun addListener(listener: IDownloadListener?) {
        if (null == listener) {
            return
        }
        Logger.logWarning("添加监听：$listener")
        listeners = ArrayList(listeners).apply { add(WeakReference(listener)) }
    }

    fun cancel() {
        controller.cancel()
        localBean.state = DownloadConstant.DOWNLOAD_STATE_CANCEL
        onCancel(localBean)
    }

    fun pause() {
        controller.pause()
        localBean.state = DownloadConstant.DOWNLOAD_STATE_PAUSE
        onPause(localBean)
    }
}
