/*
 * Common contract for search entries that supplies defaults for the inherited GuideDownloadItem
 * and AttentionItem members: no logo, cover, title or brief, column 0, a fixed focus text and
 * never followed. Both attention setters ignore their input, so implementers override only what
 * they need.
 */
package cn.org.dalrifen.solterex.search.bean

import app.attention.AttentionItem
import app.guide.GuideDownloadItem
import cn.org.dalrifen.solterex.home.bean.feed.ColumnTypeData

/**
 * 搜索条目
 *
 */
interface SearchItem : GuideDownloadItem, ExposureReporter, AttentionItem {
    val contentType: Int
    var itemType: Int

    override fun getTypeLogo(): ColumnTypeData? = null

    override fun getCoverUrl(): String? = null

    var target: String?
    override fun getShowTitle(): String? = null

    override fun getColumnId(): Long = 0

    override fun getShowFocusNum(): String = ""

    override fun isLoadingAttention(): Boolean = false

    override fun isAttention(): Boolean = false

    override fun setAttention(attention: Int) {}

    override fun setLoadingAttention(loadingAttention: Boolean) {}

    override fun getShowBrief(): String? = null
}
