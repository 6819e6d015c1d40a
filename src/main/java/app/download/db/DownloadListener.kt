package app.download.db

import com.beltanex.download.bean.DownloadLocalBean

/**
 * 下载回调
 */
interface DownloadListener {
    /**
     * Every callback has an empty default body, so implementers override only the events they
     * need.
     */
    fun onWaiting(downloadLocalBean: DownloadLocalBean) {}
    fun onStarted(downloadLocalBean: DownloadLocalBean) {}
    fun onPaused(downloadLocalBean: DownloadLocalBean) {}
    fun onProgress(downloadLocalBean: DownloadLocalBean) {}
    fun onCompleted(downloadLocalBean: DownloadLocalBean) {}
    fun onCancelled(downloadLocalBean: DownloadLocalBean) {}
    /**
     * what and errorMsg describe the failure; errorMsg may be null.
     */
    fun onFailed(downloadLocalBean: DownloadLocalBean, what: Int, errorMsg: String?) {}
    fun onRemoved(downloadLocalBean: DownloadLocalBean) {}
}
