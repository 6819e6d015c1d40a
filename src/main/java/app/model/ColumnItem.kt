/*
 * Models a column entry read by Gson, exposing its id, cover, formatted title, brief and follower
 * count through the TopicLeftListData and AttentionItem overrides. Follow state is an integer flag
 * that counts as followed only when it is 1, and callers set a separate loading flag. Update state
 * is read the same way. Equality and hashing use only the id, so entries with the same id match in
 * lists and sets.
 */
package app.model

import app.attention.AttentionItem
import cn.org.dalrifen.solterex.engine.bean.TopicLeftListData
import cn.org.dalrifen.solterex.home.bean.feed.ColumnTypeData
import cn.org.dalrifen.solterex.utils.CommonUtils
import cn.org.dalrifen.solterex.utils.StringUtil
import com.google.gson.annotations.SerializedName

class ColumnItem(private val itemType: Int = 0) : TopicLeftListData(), AttentionItem {
    var pvNum: Int = 0

    /**
     * Gson fills this from either the id or the typeId JSON key.
     */
    @SerializedName("id", alternate = ["typeId"])
    private var id: Long = 0
    private var routerUrl: String? = null
    private var linkUrl: String? = null
    private var headUrl: String? = null
    private var name: String? = null
    private var brief: String? = null
    private var focusNum: Int = 0
    private var columnAttribute: ColumnTypeData? = null
    private var focusFlag: Int = 0

    /**
     * Changed only through setHaveUpdate and resetHaveUpdate; a value of 1 means updated.
     */
    var haveUpdate: Int = 0
        private set
    private var isLoading: Boolean = false


    override fun getColumnId(): Long {
        return id
    }

    override fun getCoverUrl(): String? {
        return headUrl
    }


    override fun getShowTitle(): String? {
        return StringUtil.getFormatTopicTitle(name)
    }

    override fun getShowBrief(): String? {
        return brief
    }

    override fun getShowFocusNum(): String {
        return CommonUtils.formatTenThousand(focusNum)
    }


    override fun getTypeLogo(): ColumnTypeData? {
        return columnAttribute
    }

    override fun setAttention(focusFlag: Int) {
        this.focusFlag = focusFlag
    }

    /**
     * Any value other than 1, such as 0 or 2, reads as not followed.
     */
    override fun isAttention(): Boolean {
        return focusFlag == 1
    }

    override fun setLoadingAttention(isLoading: Boolean) {
        this.isLoading = isLoading
    }

    override fun isLoadingAttention(): Boolean {
        return isLoading
    }

    fun getLinkUrl(): String? {
        return linkUrl
    }

    fun setLinkUrl(linkUrl: String?) {
        this.linkUrl = linkUrl
    }

    fun setHaveUpdate(haveUpdate: Int) {
        this.haveUpdate = haveUpdate
    }

    fun isHaveUpdate(): Boolean {
        return haveUpdate == 1
    }

    fun resetHaveUpdate() {
        this.haveUpdate = 0
    }

    fun getItemType(): Int {
        return itemType
    }

    fun getRouterUrl(): String? {
        return routerUrl
    }

    fun setRouterUrl(routerUrl: String?) {
        this.routerUrl = routerUrl
    }

    /**
     * Two items with the same id are equal even if their other fields differ.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is ColumnItem) {
            id == other.id
        } else super.equals(other)
    }

    /**
     * Uses the id alone to stay consistent with equals.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }
}
