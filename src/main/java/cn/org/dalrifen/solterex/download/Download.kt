/*
 * Static wrappers over the DownloadManager singleton for starting, pausing and cancelling a
 * download, keyed by URL.
 */
package cn.org.dalrifen.solterex.download

import android.content.Context
import com.beltanex.download.DownloadManager

object Download {
    /**
     * url:下载地址
     * path：存储地址全路径
     */
    @JvmStatic
    fun download(context: Context, url: String?, path: String?) {
        DownloadManager.getInstance(context).download(url, path)
    }

    @JvmStatic
    fun pause(context: Context, url: String?) {
        // Pause and stop ignore a null URL, while download passes nulls through as given.
        if (url != null) {
            DownloadManager.getInstance(context).pause(url)
        }
    }

    @JvmStatic
    fun stop(context: Context, url: String?) {
        url?.let {
            DownloadManager.getInstance(context).cancel(url)
        }
    }
}
