package app.guide

import cn.org.dalrifen.solterex.guide.bean.OpenGuideDetailBean

interface GuideDownloadItem {

    fun setDownloading(@DownloadGuideState state: Int) {}

    fun setProgress(total: Int, progress: Long) {}

    val url: String? get() = null

    fun matchesGuide(otherBean: OpenGuideDetailBean): Boolean = false
}
