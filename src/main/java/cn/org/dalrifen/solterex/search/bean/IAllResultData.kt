package cn.org.dalrifen.solterex.search.bean

import cn.org.dalrifen.solterex.column.detail.IColumnItemData
import cn.org.dalrifen.solterex.guide.IGuideDownload
import cn.org.dalrifen.solterex.home.bean.feed.ColumnTypeData

/**
 * Supplies no-op defaults for every column-related member, so a search result only overrides what
 * it actually shows as a column.
 */
interface IAllResultData : IGuideDownload, ISearchResultItemReport, IColumnItemData {

    var itemType: Int
    var target: String?

    val trackType: Int

    override val columnId: Long
        get() = 0L

    override val showTitle: String?
        get() = null

    /**
     * The setter discards its value and the getter always returns false, so loading state is never
     * kept unless an implementer overrides both.
     */
    override var isLoadingAttention: Boolean
        get() = false
        set(value) {}

    override val isAttention: Boolean
        get() = false

    override val typeLogo: ColumnTypeData?
        get() = null

    override val coverUrl: String?
        get() = null

    override val showBrief: String?
        get() = null

    /**
     * An empty string rather than null, because this member is declared non-null.
     */
    override val showFocusNum: String
        get() = ""

    override fun setAttention(attention: Int) {}

}
