/*
 * Represents a column search result that reuses SearchColumnData for its id, cover, title, brief,
 * follow state and follower count, while also satisfying SearchItem. Each of these overrides calls
 * the SearchColumnData implementation explicitly through super<SearchColumnData>. Exposure is
 * reported at most once per instance, with columnId, name and content type 9.
 */
package cn.org.dalrifen.solterex.search.bean

import cn.org.dalrifen.solterex.column.search.SearchColumnData
import cn.org.dalrifen.solterex.home.bean.feed.ColumnTypeData

/**
 * itemType defaults to 13 but can be replaced through the constructor, unlike the fixed
 * contentType.
 */
class ColumnSearchItem(
    override var itemType: Int = 13,
    override var target: String? = null
) : SearchColumnData(), SearchItem {

    var imgUrl: String? = null
    var hBrief: String? = null
    var hname: String? = null
    private var isExposure = false
    /**
     * Private and read only by getTypeLogo in this class.
     */
    private var columnAttributeImg: String? = null
    private var columnAttributeValue: String? = null

    override val contentType: Int
        get() = 9

    override fun reportExposure(callback: (contentId: Long, contentTitle: String?, contentType: Int) -> Unit) {
        if (isExposure) {
            return
        }
        isExposure = true
        callback(columnId, name, contentType)
    }

    override fun getColumnId(): Long {
        return super<SearchColumnData>.getColumnId()
    }

    override fun getCoverUrl(): String? {
        return super<SearchColumnData>.getCoverUrl()
    }

    override fun getShowTitle(): String? {
        return super<SearchColumnData>.getShowTitle()
    }

    override fun getShowBrief(): String? {
        return super<SearchColumnData>.getShowBrief()
    }

    override fun getShowFocusNum(): String {
        return super<SearchColumnData>.getShowFocusNum()
    }

    override fun getTypeLogo(): ColumnTypeData? {
        // Returns null only when both attribute fields are null or empty; otherwise ColumnTypeData
        // is built even if one is missing. For example, an image with a null value still yields a
        // logo.
        if (columnAttributeImg.isNullOrEmpty() && columnAttributeValue.isNullOrEmpty())
            return null
        return ColumnTypeData(columnAttributeImg, columnAttributeValue)
    }

    override fun isAttention(): Boolean {
        return super<SearchColumnData>.isAttention()
    }

    override fun isLoadingAttention(): Boolean {
        return super<SearchColumnData>.isLoadingAttention()
    }

    override fun setAttention(attention: Int) {
        super<SearchColumnData>.setAttention(attention)
    }

    override fun setLoadingAttention(loadingAttention: Boolean) {
        super<SearchColumnData>.setLoadingAttention(loadingAttention)
    }

}
