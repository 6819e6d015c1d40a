/*
 * Static entry points, callable from Java, that forward download start, cancel and pause requests
 * to the DownloadManager instance for the given context.
 */
package cn.org.dalrifen.solterex.download

import android.content.Context
import com.beltanex.download.DownloadManager
import kotlin.jvm.JvmStatic

/**
 * 下载辅助类
 */
object DownloadHelper {

  @JvmStatic
  fun startDownload(context: Context, url: String?, savePath: String?) {
    DownloadManager.getInstance(context).download(url, savePath)
  }

  @JvmStatic
  fun cancelDownload(context: Context, url: String?) {
    // A null URL skips the call entirely, unlike startDownload, which passes nulls straight
    // through.
    url?.let { DownloadManager.getInstance(context).cancel(it) }
  }

  @JvmStatic
  fun pauseDownload(context: Context, url: String?) {
    url?.let { DownloadManager.getInstance(context).pause(it) }
  }
}
