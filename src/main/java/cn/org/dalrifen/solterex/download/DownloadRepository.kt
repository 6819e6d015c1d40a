/*
 * Wraps the system DownloadManager. startDownload enqueues a request on the IO dispatcher and
 * returns its id, which isDownloading and observeDownload then use to query the download table.
 * observeDownload is a cold flow that polls that row every 500 ms, emitting progress percentages.
 * It ends on success, on failure or when the row is gone, and on success it first checks that the
 * file is non-empty. Polling runs on the IO dispatcher, and consecutive equal states are dropped
 * before reaching the collector.
 */
package cn.org.dalrifen.solterex.download

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.webkit.MimeTypeMap
import app.color.getFileExtension
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.Md5Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class DownloadRepository(private val context: Context) {

    private val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    /**
     * 猜测 MIME 类型，用于打开文件时的格式识别
     */
    private fun guessMimeType(url: String, fileName: String): String? {
        // The URL's extension is tried first; if it is empty, the text after the last dot of the
        // file name is used, so "report.pdf" gives "pdf" and a name without a dot gives an empty
        // string.
        var ext = MimeTypeMap.getFileExtensionFromUrl(url)
        if (ext.isEmpty()) {
            ext = fileName.substringAfterLast('.', "")
        }
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext)
    }

    /**
     * 检查 URI 对应的文件是否存在且有效
     */
    private fun hasContent(uri: Uri): Boolean {
        return try {
            // A null descriptor, a zero-byte file or any exception while opening all count as no
            // content.
            context.contentResolver.openFileDescriptor(uri, "r")?.use {
                it.statSize > 0
            } ?: false
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 下载任务是否处于等待或下载中状态
     */
    fun isDownloading(downloadId: Long): Boolean {
        val query = DownloadManager.Query().setFilterById(downloadId)
        // Only PENDING and RUNNING count; PAUSED, SUCCESSFUL, FAILED or an unknown id all return
        // false.
        downloadManager.query(query).use { cursor ->
            if (cursor.moveToFirst()) {
                val status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
                return status == DownloadManager.STATUS_RUNNING || status == DownloadManager.STATUS_PENDING
            }
        }
        return false
    }

    /**
     * 初始化下载任务
     * 返回 downloadId，如果异常则返回 -1
     */
    suspend fun startDownload(url: String, fileName: String? = null, usePublicStorage: Boolean = true): Long {
        return withContext(Dispatchers.IO) {
            // Without a given name, the MD5 of the URL becomes the file name, with the URL's
            // extension appended when there is one, so the same URL always maps to the same name.
            val finalFileName = if (!fileName.isNullOrEmpty()) {
                fileName
            } else {
                val ext = url.getFileExtension()
                var md5FileName: String = Md5Utils.getStringMd5(url)
                if (ext.isNotEmpty()) {
                    md5FileName += ".$ext"
                }
                md5FileName
            }
            try {
                val mimeType = guessMimeType(url, finalFileName)
                // Any exception while building or enqueueing the request is logged and yields -1,
                // so callers must check for it before using the id.
                val request = DownloadManager.Request(Uri.parse(url))
                    .setTitle(finalFileName)
                    .setDescription("正在下载文件...")
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)

                // 设置存储位置：true 为公共下载目录 (Downloads)，false 为私有目录 (Android/data/...)
                if (usePublicStorage) {
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, finalFileName)
                } else {
                    request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, finalFileName)
                }

                request.setAllowedOverRoaming(false)
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)

                if (mimeType != null) {
                    request.setMimeType(mimeType)
                }
                downloadManager.enqueue(request)
            } catch (e: Exception) {
                LogUtils.logError(e)
                -1L
            }
        }
    }

    /**
     * 使用冷流轮询监听下载状态
     */
    fun observeDownload(downloadId: Long): Flow<DownloadState> = flow {
        // 开始轮询前先发送一次 Done 状态
        emit(DownloadState.Done)
        // PENDING and PAUSED emit nothing and simply wait out the delay; the loop ends when the
        // collector is cancelled or a terminal state returns.
        while (currentCoroutineContext().isActive) {
            val query = DownloadManager.Query().setFilterById(downloadId)
            downloadManager.query(query).use { cursor ->
                if (!cursor.moveToFirst()) {
                    // 任务被系统删除或清理
                    emit(DownloadState.Error("任务已被系统清除"))
                    // return@flow ends the whole flow, not just this pass, and use still closes
                    // the cursor.
                    return@flow
                }

                val status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))

                // 1. 进度更新
                if (status == DownloadManager.STATUS_RUNNING) {
                    val total = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                    val current = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                    // Integer percent, for example 3,000 of 12,000 bytes gives 300000 / 12000 =
                    // 25; an unknown total of zero or below reports 0.
                    val progress = if (total > 0) ((current * 100) / total).toInt() else 0
                    emit(DownloadState.Progress(progress))
                }

                // 2. 成功状态
                if (status == DownloadManager.STATUS_SUCCESSFUL) {
                    // Success is reported only when a URI is returned and the file behind it has a
                    // positive size; otherwise an error is emitted and the flow ends.
                    val uri = downloadManager.getUriForDownloadedFile(downloadId)
                    val mimeType = downloadManager.getMimeTypeForDownloadedFile(downloadId)
                    // 3. 最终安全校验
                    if (uri != null && hasContent(uri)) {
                        emit(DownloadState.Success(uri, mimeType))
                    } else {
                        emit(DownloadState.Error("文件已丢失或损坏，请重试"))
                    }
                    return@flow
                }

                // 3. 失败状态
                if (status == DownloadManager.STATUS_FAILED) {
                    // The reason column holds DownloadManager's failure code, which is shown raw
                    // in the message.
                    val reasonIdx = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_REASON))
                    emit(DownloadState.Error("Fail Code: $reasonIdx"))
                    return@flow
                }
            }
            // 间隔 500ms 轮询
            delay(500)
        }
    }.flowOn(Dispatchers.IO).distinctUntilChanged()

    fun clearDownload(url: String) {}
}
