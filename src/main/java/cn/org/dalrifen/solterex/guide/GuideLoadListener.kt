/*
 * Keeps a list of guide items in step with download events, so the list shows which item is
 * downloading and how far it has got. It remembers the position of the current download in
 * downloadIndex. onStart sets that position from a URL match, onDownloading pushes progress to it,
 * and onPause, onSuccess and onFail clear it. Every change is reported to the callback by index.
 * findDownloadIndex rebuilds the position from GuideLoadHelper's current download when a new page
 * of data arrives.
 */
package cn.org.dalrifen.solterex.guide

import cn.org.dalrifen.solterex.guide.bean.OpenGuideDetailBean
import cn.org.dalrifen.solterex.view.fragment.IGuideDownloadListener
import com.beltanex.download.base.IDownloadListener
import com.beltanex.download.bean.DownloadLocalBean

class GuideLoadListener<T : IGuideDownload>(
    private val items: List<T>,
    val callback: GuideLoadHelper.Callback?
) : IGuideDownloadListener, IDownloadListener {

    /**
     * Position in items of the guide now downloading, or -1 when there is none. It is set by
     * onStart or findDownloadIndex and reset by clearDownloading.
     */
    private var downloadIndex = -1

    override fun showNonWifiState(bean: OpenGuideDetailBean) {
        callback?.showNoWifiHint(bean)
    }

    override fun onStart(bean: DownloadLocalBean) {
        // The first item whose URL matches wins. If none matches, downloadIndex keeps its old
        // value.
        for (i in items.indices) {
            val item = items[i]
            if (item.guidePdfUrl == bean.url) {
                downloadIndex = i
                item.setItemDownloadState(1)
                callback?.updateItem(downloadIndex)
                break
            }
        }
    }

    override fun onPause(bean: DownloadLocalBean) {
        clearDownloading(bean)
    }

    override fun onDownloading(bean: DownloadLocalBean) {
        val downloadBean = GuideLoadHelper.getDownloadingBean() ?: return
        // Events for other URLs are ignored, so only the download GuideLoadHelper is tracking
        // moves a progress bar.
        if (bean.url != downloadBean.pdfUrl) return
        val size = items.size
        if (downloadIndex >= 0 && downloadIndex < size) {
            val item: T = items[downloadIndex]
            if (!item.isSameGuide(downloadBean)) return
            val progress = bean.progress
            // Total is integer-divided by 1024, so 2,097,152 becomes 2048.
            item.updateDownloadProgress((bean.total / 1024).toInt(), progress)
            callback?.updateItem(downloadIndex)
        }
    }

    override fun onSuccess(bean: DownloadLocalBean) {
        clearDownloading(bean)
        GuideLoadHelper.resetDownloadBean(bean.url)
        callback?.downloadSuccess(bean)
    }

    override fun onFail(bean: DownloadLocalBean, code: Int, message: String?) {
        clearDownloading(bean)
        GuideLoadHelper.resetDownloadBean(bean.url)
        callback?.downloadFail(bean)
    }

    private fun clearDownloading(bean: DownloadLocalBean) {
        val size = items.size
        if (downloadIndex >= 0 && downloadIndex < size) {
            val item: T = items[downloadIndex]
            // A pause or end for another URL leaves the tracked item alone.
            if (item.guidePdfUrl != bean.url) return
            item.setItemDownloadState(0)
            callback?.updateItem(downloadIndex)
            // Resetting to -1 lets a later onStart or findDownloadIndex claim a new position.
            downloadIndex = -1
        }
    }

    fun findDownloadIndex(data: List<T>?) {
        if (data == null || data.isEmpty()) return
        val downloadBean = GuideLoadHelper.getDownloadingBean()
        if (downloadBean == null) return
        // An existing position is kept, so only the first page that holds the guide sets it.
        if (downloadIndex == -1) {
            val index = indexOfGuide(downloadBean, data)
            if (index > -1) {
                // Treats data as the last data.size entries of items. With 30 items, a 10-item
                // page and a match at 2, downloadIndex becomes 20 + 2 = 22.
                val offset = items.size - data.size
                downloadIndex = offset + index
            }
        }
    }

    /**
     * Besides finding the match, it marks that item as downloading and copies the size and
     * progress from bean, so a reloaded row shows where the download is.
     */
    private fun indexOfGuide(bean: OpenGuideDetailBean, list: List<IGuideDownload>): Int {
        val size = list.size
        for (i in 0 until size) {
            val item = list[i]
            if (item.isSameGuide(bean)) {
                item.setItemDownloadState(1)
                item.updateDownloadProgress(bean.fileSize, bean.progress)
                return i
            }
        }
        return -1
    }

    fun getList(): List<T> {
        return items
    }
}
