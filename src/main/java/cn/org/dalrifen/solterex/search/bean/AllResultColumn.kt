/*
 * A column entry in the all-results search list, with item type 13 and track type 9 by default. It
 * takes its column fields and behaviour from SearchColumnData and fills the IAllResultData
 * contract the list relies on. show reports the column id, name and track type through the
 * callback at most once per instance. getTypeLogo builds a type label from the two private
 * attribute fields.
 */
package cn.org.dalrifen.solterex.search.bean

import cn.org.dalrifen.solterex.column.search.SearchColumnData
import cn.org.dalrifen.solterex.home.bean.feed.ColumnTypeData

class AllResultColumn(override var itemType: Int = 13, override var target: String? = null) : SearchColumnData(),IAllResultData {

    private var columnAttributeImg: String? = null
    private var columnAttributeValue: String? = null

    var hBrief : String? = null  // 高亮文案
    var hname : String? = null    //搜索关键字    ,高亮关键字
    var imgUrl: String? = null


    /**
     * This flag is set on the first show call and never cleared, so each object reports its
     * exposure at most once.
     */
    private var isExposure = false //本地用来判断，当前条目是否已经显示了。显示过，就不再显示

    // 属性图标和属性文案都为空时不显示类型标签
    override fun getTypeLogo(): ColumnTypeData? {
        // isNullOrEmpty treats null and "" alike, so one non-empty field is enough for a label to
        // be built.
        if (columnAttributeImg.isNullOrEmpty() && columnAttributeValue.isNullOrEmpty()) {
            return null
        }
        return ColumnTypeData(columnAttributeImg, columnAttributeValue)
    }

    override fun show(callback: (Long, String?, Int) -> Unit) {
        // Later calls return here before the callback, so repeat calls on the same object report
        // nothing.
        if (isExposure) return
        isExposure = true
        callback(getColumnId(), getName(), getTrackType())
    }

    override fun getTrackType(): Int {
        return 9
    }

    /**
     * The column members come from SearchColumnData; IAllResultData only has no-op defaults for
     * them, so each is taken from the parent class explicitly.
     */
    override fun getColumnId(): Long = super<SearchColumnData>.getColumnId()

    override fun getCoverUrl(): String? = super<SearchColumnData>.getCoverUrl()

    override fun getShowBrief(): String? = super<SearchColumnData>.getShowBrief()

    override fun getShowFocusNum(): String = super<SearchColumnData>.getShowFocusNum()

    override fun getShowTitle(): String? = super<SearchColumnData>.getShowTitle()

    override fun isAttention(): Boolean = super<SearchColumnData>.isAttention()

    override fun isLoadingAttention(): Boolean = super<SearchColumnData>.isLoadingAttention()

    override fun setAttention(attention: Int) = super<SearchColumnData>.setAttention(attention)

    override fun setLoadingAttention(loadingAttention: Boolean) =
        super<SearchColumnData>.setLoadingAttention(loadingAttention)

}
