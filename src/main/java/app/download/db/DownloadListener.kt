/*
 * Turns IDownloadListener events into named callbacks with empty default bodies, so an implementer
 * overrides only the events it cares about.
 */
package app.download.db

import com.beltanex.download.base.IDownloadListener
import com.beltanex.download.bean.DownloadLocalBean

/**
 * 下载回调
 */
interface DownloadListener : IDownloadListener {
    /**
     * Because onStart calls both in turn, onWaiting always fires immediately before onStarted.
     */
    fun onWaiting(downloadLocalBean: DownloadLocalBean) {}
    fun onStarted(downloadLocalBean: DownloadLocalBean) {}
    fun onPaused(downloadLocalBean: DownloadLocalBean) {}
    fun onProgress(downloadLocalBean: DownloadLocalBean) {}
    fun onCompleted(downloadLocalBean: DownloadLocalBean) {}
    fun onCancelled(downloadLocalBean: DownloadLocalBean) {}
    /**
     * Code and msg from onFail arrive here unchanged as what and errorMsg; errorMsg may be null.
     */
    fun onFailed(downloadLocalBean: DownloadLocalBean, what: Int, errorMsg: String?) {}
    fun onRemoved(downloadLocalBean: DownloadLocalBean) {}

    // The download task reports through IDownloadListener; each of its events goes to the
    // callback of the same meaning here.
    override fun onStart(bean: DownloadLocalBean) {
        onWaiting(bean)
        onStarted(bean)
    }

    override fun onDownloading(bean: DownloadLocalBean) = onProgress(bean)
    override fun onSuccess(bean: DownloadLocalBean) = onCompleted(bean)
    override fun onPause(bean: DownloadLocalBean) = onPaused(bean)
    override fun onFail(bean: DownloadLocalBean, code: Int, msg: String?) = onFailed(bean, code, msg)
    override fun onCancel(bean: DownloadLocalBean) = onCancelled(bean)
}
