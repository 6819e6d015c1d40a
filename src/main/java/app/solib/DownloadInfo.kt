/*
 * Holds a download's URL, expected MD5 and size, with size defaulting to zero.
 */
package app.solib

class DownloadInfo(
        /**
         * 下载地址
         */
        var url: String,
        /**
         * 指定文件的md5
         */
        val md5: String,
        /**
         * 指定下载文件的大小
         */
        val size: Long = 0
)
