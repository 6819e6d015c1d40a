/*
 * Holds the download module's shared values: task state codes, file-length query results, negative
 * error codes with Chinese descriptions, and a cap on concurrent downloads. Its two helpers find a
 * download's partial cache file and read how many bytes it already holds; getLocalProgress relies
 * on getCachePath for the same file name.
 */
package com.beltanex.download.util

import java.io.File

object DownloadConstant {

    /**
     * 等待状态
     */
    const val DOWNLOAD_STATE_WAIT = 0

    /**
     * 下载中状态
     */
    const val DOWNLOAD_STATE_DOWNLOADING = 1

    /**
     * 暂停状态
     */
    const val DOWNLOAD_STATE_PAUSE = 2

    /**
     * 下载成功状态
     */
    const val DOWNLOAD_STATE_SUCCESS = 3

    /**
     * 下载失败状态
     */
    const val DOWNLOAD_STATE_FAIL = 4

    /**
     * 下载取消状态
     */
    const val DOWNLOAD_STATE_CANCEL = 5

    /**
     * 获取文件大小，失败
     */
    const val GET_FILE_LENGTH_FAIL = 0

    /**
     * 获取文件大小，成功
     */
    const val GET_FILE_LENGTH_SUCCESS = 1

    /**
     * 获取文件大小，改变
     */
    const val GET_FILE_LENGTH_CHANGE = 2

    /**
     * 获取文件大小，出现异常
     */
    const val ERROR_GET_LENGTH = -1

    /**
     * 非法的下载地址
     */
    const val ERROR_ILLEGAL_URL = -2

    /**
     * 保存的文件路径为空
     */
    const val ERROR_PATH_IS_NULL = -3

    /**
     * 创建本地缓存文件失败
     */
    const val ERROR_CREATE_CACHE_FILE_FAIL = -4

    /**
     * 下载失败
     */
    const val ERROR_DOWNLOAD_FAIL = -5

    /**
     * 文件保存失败
     */
    const val ERROR_SAVE_FILE_FAIL = -6

    /**
     * 正在下载的任务的最大数量
     */
    const val MAX_DOWNLOADING_NUM = 3


    /**
     * These descriptions pair with the negative error codes above; the connection one ends in a
     * colon so a response code can be appended.
     */
    const val ERROR_DES_GET_LENGTH = "获取文件大小失败"
    const val ERROR_DES_ILLEGAL_URL = "非法的下载地址"
    const val ERROR_DES_PATH_IS_NULL = "保存的本地路径为空"
    const val ERROR_DES_CREATE_CACHE_FILE_FAIL = "创建本地缓存文件失败"
    const val ERROR_DES_CONNECTION = "连接目标资源失败，返回码："
    const val ERROR_DES_SAVE_FILE_FAIL = "文件保存失败"


    /**
     * 获取缓存文件路径（保存路径后加 "_"）
     */
    fun getCachePath(path: String): String {
        // For example "a.apk" gives "a.apk_", so partial data never shares the final file's name.
        return "${path}_"
    }

    /**
     * 获取本地进度
     */
    fun getLocalProgress(path: String): Long {
        val cacheFile = File(getCachePath(path))
        // The cache file's byte length is the local progress, and a missing cache file counts as 0
        // bytes.
        return if (cacheFile.exists()) {
            cacheFile.length()
        } else 0
    }

}
