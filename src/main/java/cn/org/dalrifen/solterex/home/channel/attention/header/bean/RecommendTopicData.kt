/*
 * Holds one recommended topic for the attention header and exposes it through IColumnItemData. The
 * display getters format the name through StringUtil and the follow count through DSUtils. isFocus
 * and isLoading carry the follow state and the in-flight flag that callers set through the
 * interface. The companion builds a "more" entry with typeId -1, a localized label, a fixed cover
 * and a router path, and isAttentionMoreItem recognizes that entry by its id alone.
 */
package cn.org.dalrifen.solterex.home.channel.attention.header.bean

import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.column.detail.IColumnItemData
import cn.org.dalrifen.solterex.home.bean.feed.ColumnTypeData
import cn.org.dalrifen.solterex.utils.DSUtils
import cn.org.dalrifen.solterex.utils.StringUtil

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker

class RecommendTopicData : RequestBodyMarker, IColumnItemData {

    /**
     * Defaults to 0 with the no-arg constructor, so such an instance never matches the "more"
     * entry.
     */
    private var typeId = 0L // 话题id
    private var name: String? = null
    private var headUrl: String? = null
    private var focusNum = 0
    private var brief: String? = null
    private var columnAttribute: ColumnTypeData? = null
    var type: Int? = null
    var isRedDot: Boolean? = null
    var routerUrl: String? = null

    override fun getColumnId(): Long {
        return typeId
    }

    override fun getCoverUrl(): String? {
        return headUrl
    }

    override fun getTypeLogo(): ColumnTypeData? {
        return columnAttribute
    }

    override fun getShowBrief(): String? {
        return brief
    }

    override fun getShowTitle(): String? {
        return StringUtil.getFormatTopicTitle(name)
    }

    override fun getShowFocusNum(): String {
        return DSUtils.intCount2Str(focusNum)
    }

    override fun isAttention(): Boolean {
        // True only when isFocus is exactly 1; setAttention stores the raw int, so a value such as
        // 2 reads as not followed.
        return isFocus == 1
    }

    override fun setAttention(isAttention: Int) {
        isFocus = isAttention
    }

    private var isFocus = 0
    private var isLoading = false

    override fun isLoadingAttention(): Boolean {
        return isLoading
    }

    override fun setLoadingAttention(isLoading: Boolean) {
        this.isLoading = isLoading
    }

    constructor()

    constructor(typeId: Long, name: String?, headUrl: String?) {
        this.typeId = typeId
        this.name = name
        this.headUrl = headUrl
    }

    companion object {
        /**
         * Any topic whose id is -1 is treated as the "more" entry by isAttentionMoreItem.
         */
        private const val MORE_ITEM_ID = -1L

        private const val MORE_ITEM_COVER =
            "http://img.cdn.example/1659493768030.png"

        private const val MORE_ITEM_ROUTER = "/app/themeList"

        fun attentionMoreItem(): RecommendTopicData {
            return RecommendTopicData(
                MORE_ITEM_ID, DSApplication.mCtx.getString(R.string.more_column),
                MORE_ITEM_COVER
            ).apply {
                routerUrl = MORE_ITEM_ROUTER
            }
        }

        fun isAttentionMoreItem(data: RecommendTopicData?): Boolean {
            // A null argument gives null == -1L, which is false.
            return data?.typeId == MORE_ITEM_ID
        }
    }
}
