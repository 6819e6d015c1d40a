/*
 * Adds download state to a guide record so it can serve as a GuideDownloadItem, and takes its url
 * from pdfUrl.
 */
package cn.org.dalrifen.solterex.guide.bean

import app.guide.GuideDownloadItem

open class OpenGuideDetailBean : GuideData(), GuideDownloadItem {
    var itemState = 0
    var progress = 0L
    /**
     * Stores downFileSize in fileSize and totalFileSize in progress.
     */
    override fun setProgress(downFileSize: Int, totalFileSize: Long) {
        fileSize = downFileSize
        progress = totalFileSize
    }

    override val url: String? get() = pdfUrl

    override fun setDownloading(_itemState: Int) {
        itemState = _itemState
    }

    /**
     * Two beans are equal when source, guideId and cmaGuideId all match. Any other type goes to
     * GuideData's equals, which GuideData does not override.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is OpenGuideDetailBean) other.source == source && other.guideId == guideId && other.cmaGuideId == cmaGuideId
        else super.equals(other)
    }

    override fun hashCode(): Int {
        var result = guideId.hashCode()
        result = 31 * result + onlineTime.hashCode()
        result = 31 * result + source
        result = 31 * result + cmaGuideId.hashCode()
        return result
    }

    /**
     * Uses the equals above.
     */
    override fun matchesGuide(otherBean: OpenGuideDetailBean): Boolean {
        return otherBean == this
    }
}
