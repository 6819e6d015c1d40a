/*
 * Download hooks for a guide list item; each default does nothing or reports no match until an
 * implementer overrides it.
 */
package cn.org.dalrifen.solterex.guide

import cn.org.dalrifen.solterex.guide.bean.OpenGuideDetailBean

interface IGuideDownload {
    val guidePdfUrl: String?
        get() = null

    fun setItemDownloadState(downloadState: Int) {
    }

    fun updateDownloadProgress(totalSize: Int, progress: Long) {
    }

    fun isSameGuide(otherBean: OpenGuideDetailBean): Boolean {
        return false
    }
}
