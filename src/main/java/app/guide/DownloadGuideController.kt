/*
 * Tracks one download at a time across a list of guide items, passing download events to the
 * matching item and to the listener. currentIndex points at the item being downloaded, or -1 for
 * none. It is set when a waiting download's URL matches an item, or by syncCurrentIndex from
 * GuideNavigator's pending guide. Failure, pause, completion or cancellation clears it only when
 * the URL matches that item.
 */
package app.guide

import app.download.db.DownloadListener
import cn.org.dalrifen.solterex.guide.bean.OpenGuideDetailBean
import cn.org.dalrifen.solterex.view.fragment.OpenGuideListener
import com.beltanex.download.bean.DownloadLocalBean

/**
 * 导诊单下载管理（一次只能下载一个）
 */
internal class DownloadGuideController<T : GuideDownloadItem>(
    list: List<T>,
    val listener: GuideNavigator.GuideDownloadListener?
) : OpenGuideListener, DownloadListener {
    val items = list

    /**
     * Stays -1 whenever no item in items is tracked, and every access checks it against
     * items.indices first.
     */
    private var currentIndex = -1

    override fun onWaiting(container: DownloadLocalBean) {
        // Only the first item with an equal URL is marked, because the return stops the loop.
        items.forEachIndexed { i, guide ->
            if (guide.url == container.url) {
                currentIndex = i
                guide.setDownloading(1)
                listener?.onDownloadProgress(currentIndex)
                return
            }
        }
    }

    override fun onFailed(container: DownloadLocalBean, errorCode: Int, errorMsg: String?) {
        clearCurrentIfUrlMatches(container)
        GuideNavigator.clearPendingIfMatches(container.url)
        listener?.onDownloadStarted(container)
    }

    override fun onPaused(container: DownloadLocalBean) {
        clearCurrentIfUrlMatches(container)
        GuideNavigator.clearPendingIfMatches(container.url)
        listener?.onDownloadFinished(container)
    }

    /**
     * Completion takes the same path as a pause.
     */
    override fun onCompleted(container: DownloadLocalBean) = onPaused(container)

    override fun onProgress(container: DownloadLocalBean) {
        GuideNavigator.getPendingGuide()?.run pending@{
            if (container.url == pdfUrl) {
                if (currentIndex in items.indices) {
                    items[currentIndex].run {
                        if (matchesGuide(this@pending)) {
                            // The total is divided by 1024 before conversion, so a total of 2500
                            // gives 2.
                            setProgress((container.total / 1024).toInt(), container.progress)
                            listener?.onDownloadProgress(currentIndex)
                        }
                    }
                }
            }
        }
    }

    override fun onGuideOpen(guide: OpenGuideDetailBean) {
        listener?.onDownloadError(guide)
    }

    override fun onCancelled(container: DownloadLocalBean) {
        clearCurrentIfUrlMatches(container)
    }

    private fun indexOfGuide(pendingGuide: OpenGuideDetailBean, list: List<GuideDownloadItem>): Int {
        list.forEachIndexed { index, guide ->
            if (guide.matchesGuide(pendingGuide)) {
                // This lookup also marks the matched item as downloading and copies the pending
                // guide's size and progress into it.
                guide.setDownloading(1)
                guide.setProgress(pendingGuide.fileSize, pendingGuide.progress)
                return index
            }
        }
        return -1
    }

    fun syncCurrentIndex(list: List<T>?) {
        if (!list.isNullOrEmpty()) {
            val pendingGuide = GuideNavigator.getPendingGuide()
            if (pendingGuide != null) {
                // An index that is already set is never overwritten.
                if (currentIndex == -1) {
                    val index = indexOfGuide(pendingGuide, list)
                    if (index > -1) {
                        // The list is taken as the tail of items, so with 30 items, a list of 10
                        // and a match at 3, the index is 23.
                        currentIndex = items.size - list.size + index
                    }
                }
            }
        }
    }

    private fun clearCurrentIfUrlMatches(container: DownloadLocalBean) {
        // Events for any other URL leave the current index as it is.
        if (currentIndex in items.indices) {
            if (items[currentIndex].url == container.url) {
                items[currentIndex].setDownloading(0)
                listener?.onDownloadProgress(currentIndex)
                currentIndex = -1
            }
        }
    }
}
