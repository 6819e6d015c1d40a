/*
 * Holds the download state, error and result codes and the error message texts. It maps a target
 * path to its partial-download temp file. getTempFileSize reports how many bytes of that temp file
 * are already on disk.
 */
package app.download

import java.io.File

// 自定义的断点下载实现方式
object FileCache {

    const val STATE_IDLE = 0
    const val STATE_DOWNLOADING = 1
    const val STATE_FINISHED = 2
    const val STATE_PAUSED = 3
    const val STATE_CANCELLED = 3
    const val STATE_FAILED = 4
    const val STATE_RETRYING = 5


    // 错误
    const val ERROR_NO_CONNECTION = -1
    const val ERROR_TIMEOUT = -2
    const val ERROR_STORAGE = -3
    const val ERROR_SERVER = -4
    const val ERROR_INVALID_URL = -5
    const val ERROR_CANCELLED = -6


    const val MESSAGE_ERROR_1 = "获取文件大小失败"
    const val MESSAGE_ERROR_2 = "非法的下载地址"
    const val MESSAGE_ERROR_3 = "保存的本地路径为空"
    const val MESSAGE_ERROR_4 = "创建本地缓存文件失败"
    const val MESSAGE_ERROR_5 = "连接目标资源失败，返回码："
    const val MESSAGE_ERROR_6 = "文件保存失败"


    /**
     * The temp path is the target path plus one underscore, for example "/data/a.apk" becomes
     * "/data/a.apk_".
     */
    fun toTempPath(path: String): String = "${path}_"


    fun getTempFileSize(path: String): Long {
        val tmpFile = File(toTempPath(path))
        // Returns 0 when no temp file exists yet.
        return if (tmpFile.exists()) tmpFile.length() else 0
    }

    const val RESULT_OK: Int = 0

    const val RESULT_PARTIAL: Int = 1

    const val RESULT_RETRY: Int = 2
}
