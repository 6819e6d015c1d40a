/*
 * Gives every member a no-op or empty default and routes each IGuideDownload member to its
 * counterpart here, so implementers override only the members they need.
 */
package app.guide

import cn.org.dalrifen.solterex.guide.IGuideDownload
import cn.org.dalrifen.solterex.guide.bean.OpenGuideDetailBean

/**
 * Twin of [IGuideDownload] under other member names; each of its members answers through this one's.
 */
interface GuideDownloadItem : IGuideDownload {

    fun setDownloading(@DownloadGuideState state: Int) {}

    fun setProgress(total: Int, progress: Long) {}

    val url: String? get() = null

    /**
     * Defaults to false, so an implementation that leaves it out never matches a pending guide.
     */
    fun matchesGuide(otherBean: OpenGuideDetailBean): Boolean = false

    override val guidePdfUrl: String? get() = url

    override fun setItemDownloadState(downloadState: Int) = setDownloading(downloadState)

    override fun updateDownloadProgress(totalSize: Int, progress: Long) = setProgress(totalSize, progress)

    override fun isSameGuide(otherBean: OpenGuideDetailBean): Boolean = matchesGuide(otherBean)
}
