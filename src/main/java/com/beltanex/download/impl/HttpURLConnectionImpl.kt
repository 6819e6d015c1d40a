/*
 * Downloads one URL to a local path and can resume. download() first fetches the remote length,
 * then picks or resets a temporary cache file, then streams the body into it from the file's
 * current length and renames it to bean.path. The bean is shared state: its progress, total,
 * cachePath and state change in place and are handed to the listener. pause() and cancel() only
 * change bean.state, which the copy loop and the rename step check so they can stop without
 * further callbacks. Failed transfers and renames are retried by recursion, with a sleep between
 * tries and caps from instance counters.
 */
package com.beltanex.download.impl

import android.os.SystemClock
import com.beltanex.download.base.IDownload
import com.beltanex.download.base.IDownloadListener
import com.beltanex.download.bean.DownloadLocalBean
import com.beltanex.download.util.DownloadConstant
import com.beltanex.download.util.L
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile
import java.net.HttpURLConnection
import java.net.URL

class HttpURLConnectionImpl(private val bean:DownloadLocalBean, private val listener:IDownloadListener) : IDownload {
    /**
     * Counts consecutive failed transfer attempts. It is reset after every successful read, so
     * only failures with no data received between them count toward MAX_RETRY_COUNT.
     */
    private var retryCount = 0
    /**
     * Counts failed renames of the finished cache file. It is never reset, so three failures over
     * the instance's life end the download.
     */
    private var renameRetryCount = 0

    private fun closeQuietly(closeable: Closeable?): Boolean {
        closeable?.let {
            try {
                it.close()
            } catch (e: IOException) {
                L.e(e)
            }
        }
        return true
    }

    /**
     * Returns the first of basePath, basePath1, basePath2 and so on that either does not exist or
     * could be deleted. The counter is appended straight to the string, so a.tmp becomes a.tmp1.
     */
    private fun findAvailableFile(basePath: String): File {
        var file = File(basePath)
        var i = 0
        while (file.exists() && !file.delete()) file = File(basePath + ++i)
        return file
    }

    /**
     * 尝试删除文件，支持重试
     */
    private fun deleteFileWithRetry(file: File): Boolean {
        var deleted = true
        var retry = 0
        // Makes up to three delete attempts, sleeping 200, 400 and then 600 ms after each failure.
        // A file that is already absent counts as deleted.
        while (retry < MAX_FILE_OP_RETRY_COUNT && file.exists()) {
            deleted = file.delete()
            if (deleted) break
            retry++
            SystemClock.sleep(200L * retry.toLong())
        }
        return deleted
    }

    /**
     * 任务取消或暂停
     */
    private fun isCancelledOrPaused(): Boolean {
        return bean.state == DownloadConstant.DOWNLOAD_STATE_PAUSE || bean.state == DownloadConstant.DOWNLOAD_STATE_CANCEL
    }

    /**
     * 下载失败
     */
    private fun failDownload(code: Int, msg: String) {
        bean.state = DownloadConstant.DOWNLOAD_STATE_FAIL
        listener.onFail(bean, code, msg)
    }

    /**
     * 下载成功后将临时文件重命名为目标文件
     */
    private fun renameToTarget(tmpFile: File) {
        if (tmpFile.renameTo(File(bean.path))) {
            // If a pause or cancel arrives during the rename, onSuccess is not sent and the state
            // set by pause() or cancel() stays.
            if (isCancelledOrPaused()) return
            bean.state = DownloadConstant.DOWNLOAD_STATE_SUCCESS
            listener.onSuccess(bean)
        } else {
            if (isCancelledOrPaused()) return
            // With a limit of 3, the first and second failures sleep 200 ms and recurse, and the
            // third brings the counter to 3 and reports ERROR_SAVE_FILE_FAIL, so at most three
            // renames are tried.
            if (++renameRetryCount >= MAX_FILE_OP_RETRY_COUNT) {
                failDownload(DownloadConstant.ERROR_SAVE_FILE_FAIL, "文件保存失败")
            } else {
                SystemClock.sleep(200L)
                L.d("第${renameRetryCount + 1}次重命名")
                renameToTarget(tmpFile)
            }
        }
    }

    /**
     * 重试逻辑：未达到最大重试次数则继续下载，否则报错
     */
    private fun retryOrFail(tmpFile: File, code: Int, msg: String) {
        // The counter is pre-incremented to 1, 2 and so on, and the tenth consecutive failure
        // reports the error, so up to nine more attempts follow the first, each after a 3 s sleep.
        // doDownload reads the start offset from tmpFile again, so each retry resumes where the
        // last one stopped.
        if (++retryCount >= MAX_RETRY_COUNT) {
            failDownload(code, msg)
        } else {
            SystemClock.sleep(3000)
            L.d("第${retryCount + 1}次重试")
            doDownload(tmpFile)
        }
    }

    /**
     * 下载核心处理
     */
    private fun doDownload(tmpFile: File) {
        var conn: HttpURLConnection? = null
        var inputStream: InputStream? = null
        var accessFile: RandomAccessFile? = null
        try {
            conn = URL(bean.url).openConnection() as HttpURLConnection
            conn.requestMethod = "GET"
            conn.connectTimeout = 5000
            conn.readTimeout = 10000
            // The resume point is the cache file's current length, not saved progress, so bytes
            // already on disk are not requested again.
            bean.progress = tmpFile.length()
            // 断点续传
            conn.setRequestProperty("Range", "bytes=${bean.progress}-${bean.total}")
            L.i("请求数据 Range: bytes = ${bean.progress} - ${bean.total}")
            // In rwd mode each change to the content is written to the device synchronously, so
            // the file length seen by the next attempt matches what was written.
            accessFile = RandomAccessFile(tmpFile, "rwd")
            accessFile.seek(bean.progress)
            val responseCode = conn.responseCode
            // Any other code, such as 404 or 416, goes down the retry path and uses up one
            // attempt.
            if (responseCode != HttpURLConnection.HTTP_OK && responseCode != HttpURLConnection.HTTP_PARTIAL) {
                retryOrFail(tmpFile, responseCode, "连接目标资源失败，返回码：$responseCode")
                return
            }
            // A 200 answer ignores the Range and sends the whole body, so it is written from the start.
            if (responseCode == HttpURLConnection.HTTP_OK && bean.progress > 0) {
                bean.progress = 0
                accessFile.seek(0)
            }
            setState(DownloadConstant.DOWNLOAD_STATE_DOWNLOADING)
            inputStream = conn.inputStream
            val buffer = ByteArray(8192)
            var len = inputStream.read(buffer)
            var lastUpdateTime = 0L
            while (len != -1) {
                // Checked once per buffer of up to 8192 bytes. Returning here keeps the partial
                // cache file, so a later download() continues from its length.
                if (isCancelledOrPaused()) return
                accessFile.write(buffer, 0, len)
                bean.progress += len
                val now = SystemClock.elapsedRealtime()
                // lastUpdateTime starts at 0, so the first chunk is reported at once. After that,
                // reports are more than a second apart; chunks arriving 0.3 s and 0.9 s after a
                // report are not reported.
                if (now - lastUpdateTime > 1000) {
                    listener.onDownloading(bean)
                    lastUpdateTime = now
                }
                len = inputStream.read(buffer)
                retryCount = 0
            }
            renameToTarget(tmpFile)
        } catch (e: Exception) {
            L.e(e)
            // Timeouts, I/O errors and malformed URLs all land here, and each uses up one retry.
            retryOrFail(tmpFile, DownloadConstant.ERROR_DOWNLOAD_FAIL, "${e.cause}\n${e.message}")
        } finally {
            conn?.disconnect()
            closeQuietly(accessFile)
            closeQuietly(inputStream)
            closeQuietly(null)
        }
    }

    /**
     * 创建缓存文件的前置文件处理
     * @return 为空则表示创建失败
     */
    private fun prepareCacheFile(lengthStatus: Int, bean: DownloadLocalBean): File? {
        // fetchFileLength has already called onFail, so no callback is sent here.
        if (lengthStatus == DownloadConstant.GET_FILE_LENGTH_FAIL) return null
        val previousCachePath = bean.cachePath
        if (previousCachePath.isNullOrEmpty()) {
            // On the first run for this bean, the cache path is derived from the target path.
            bean.cachePath = DownloadConstant.getCachePath(bean.path)
        }
        val cachePath = bean.cachePath!!
        var tmpFile = File(cachePath)
        // A cache file at least as long as the reported size is treated as stale and removed, so
        // the download restarts at 0: 1000 bytes cached for a total of 1000 is removed. A shorter
        // file, such as 600 bytes, is kept and resumed from byte 600. fetchFileLength returns only
        // GET_FILE_LENGTH_FAIL or GET_FILE_LENGTH_SUCCESS.
        if ((lengthStatus == DownloadConstant.GET_FILE_LENGTH_SUCCESS && tmpFile.length() >= bean.total) || lengthStatus == DownloadConstant.GET_FILE_LENGTH_CHANGE) {
            if (!deleteFileWithRetry(tmpFile)) tmpFile = findAvailableFile(cachePath)
            bean.cachePath = tmpFile.absolutePath
        }
        // Only the parent directories are created here; the file itself is created when doDownload
        // opens it with RandomAccessFile.
        if (!tmpFile.exists()) {
            val parentFile = tmpFile.parentFile
            if (parentFile != null && !parentFile.exists() && !parentFile.mkdirs()) {
                listener.onFail(bean, DownloadConstant.ERROR_CREATE_CACHE_FILE_FAIL, "创建本地缓存文件失败")
                return null
            }
        }
        // Fires when the cache path is new or was replaced by an alternative name, so the listener
        // can record the new path.
        if (previousCachePath != bean.cachePath) listener.createCacheFile(bean)
        return tmpFile
    }

    /**
     * 获取下载文件大小
     * @return 返回获取状态，1成功，0失败
     */
    private fun fetchFileLength(bean: DownloadLocalBean):Int {
        var conn: HttpURLConnection? = null
        var status = DownloadConstant.GET_FILE_LENGTH_FAIL
        try {
            conn = URL(bean.url).openConnection() as HttpURLConnection?
            conn?.run {
                connectTimeout = 5000
                requestMethod = "GET"
                // Identity encoding makes Content-Length the size of the raw bytes that will be
                // written, not the size of a compressed body.
                setRequestProperty("Accept-Encoding", "identity")
                // Only a 200 response supplies the length. A missing or non-numeric Content-Length
                // becomes -1 and is reported as a failure.
                val contentLength = if (responseCode == HttpURLConnection.HTTP_OK) {
                    getHeaderField("Content-Length")?.toLongOrNull() ?: -1L
                } else {
                    listener.onFail(bean, DownloadConstant.ERROR_GET_LENGTH, "获取文件大小失败")
                    -1L
                }
                if (contentLength > 0) {
                    if (bean.total > 0) bean.total
                    status = DownloadConstant.GET_FILE_LENGTH_SUCCESS
                    // Overwritten on every success; doDownload later puts this value as the end of
                    // the Range header.
                    bean.total = contentLength
                    listener.getLengthSuccess(bean)
                } else {
                    listener.onFail(bean, DownloadConstant.ERROR_GET_LENGTH, "获取文件大小失败")
                }
            }
        } catch (e: Exception) {
            L.e(e)
            listener.onFail(bean, DownloadConstant.ERROR_GET_LENGTH, "获取文件大小失败")
        } finally {
            // Only the headers are read; the connection is closed without reading the body.
            conn?.disconnect()
        }
        return status
    }

    private fun setState(state: Int) {
        this.bean.state = state
    }

    /**
     * Only flags the bean; the copy loop notices at its next buffer, and the partial cache file
     * stays on disk.
     */
    override fun cancel() {
        setState(DownloadConstant.DOWNLOAD_STATE_CANCEL)
    }

    /**
     * Runs the length lookup, cache preparation and the whole transfer, retry sleeps included, on
     * the calling thread. It returns only after success, failure, pause or cancel.
     */
    override fun download() {
        val tmpFile = prepareCacheFile(fetchFileLength(bean), this.bean)
        tmpFile?.run {
            doDownload(this)
        }
    }

    /**
     * Same effect as cancel() apart from the state value, so both leave the cache file in place
     * for a later resume.
     */
    override fun pause() {
        setState(DownloadConstant.DOWNLOAD_STATE_PAUSE)
    }

    companion object {
        /** 文件下载最大重试次数 */
        private const val MAX_RETRY_COUNT = 10

        /** 最多尝试3次 */
        private const val MAX_FILE_OP_RETRY_COUNT = 3
    }
}
