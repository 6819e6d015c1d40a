/*
 * Merges three interfaces into one search result item with an item type and a target. The column
 * members get inert defaults, so implementers override only what they actually show.
 */
package cn.org.dalrifen.solterex.search.bean

import cn.org.dalrifen.solterex.column.detail.IColumnItemData
import cn.org.dalrifen.solterex.guide.IGuideDownload
import cn.org.dalrifen.solterex.home.bean.feed.ColumnTypeData

interface IAllResultData : IGuideDownload, ISearchResultItemReport, IColumnItemData {

    var itemType: Int
    var target: String?

    fun getTrackType(): Int

    override fun getColumnId(): Long = 0L

    override fun getShowTitle(): String? = null

    override fun isLoadingAttention(): Boolean = false

    override fun setLoadingAttention(loadingAttention: Boolean) {}

    override fun isAttention(): Boolean = false

    override fun getTypeLogo(): ColumnTypeData? = null

    override fun getCoverUrl(): String? = null

    override fun getShowBrief(): String? = null

    /**
     * The return type is non-null, so the default is an empty string rather than null.
     */
    override fun getShowFocusNum(): String = ""

    override fun setAttention(attention: Int) {}

}
