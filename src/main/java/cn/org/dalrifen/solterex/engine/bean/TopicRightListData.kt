/*
 * Holds one topic entry filled by Gson and shows it through IColumnItemData getters, which format
 * the title and focus count for display. The loading and focus fields can be changed so a follow
 * action can update them. Equality and hashing rest only on id.
 */
package cn.org.dalrifen.solterex.engine.bean

import cn.org.dalrifen.solterex.column.detail.IColumnItemData
import cn.org.dalrifen.solterex.home.bean.feed.ColumnTypeData
import cn.org.dalrifen.solterex.utils.DSUtils
import cn.org.dalrifen.solterex.utils.StringUtil

import com.google.gson.annotations.SerializedName

class TopicRightListData( val itemType:Int = 0):TopicLeftListData(),IColumnItemData{

    /**
     * Gson fills id from either the id or the typeId key, so both payload shapes land in one
     * field.
     */
    @SerializedName(value = "id",alternate = ["typeId"])
    private var id: Long = 0
    private var headUrl: String? = null
    private var name: String? = null
    private var brief: String? = null
    private var columnAttribute: ColumnTypeData? = null
    private var focusNum: Int = 0
    private var focusFlag: Int = 0        // 0:没关注 1：已关注
    private var isLoading: Boolean = false
    var pvNum: Int = 0
    var haveUpdate: Int = 0
    var routerUrl:String? = null
    var linkUrl:String? = null

    override fun isLoadingAttention(): Boolean {
        return isLoading
    }

    override fun setLoadingAttention(isLoading: Boolean) {
        this.isLoading = isLoading
    }

    override fun isAttention(): Boolean {
        // Only the value 1 counts as followed; 0 or any other value reads as not followed.
        return focusFlag == 1
    }

    override fun setAttention(isAttention: Int) {
        focusFlag = isAttention
    }

    override fun getShowFocusNum(): String {
        return DSUtils.intCount2Str(focusNum)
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

    override fun getTypeLogo(): ColumnTypeData? {
        return columnAttribute
    }

    override fun getColumnId(): Long {
        return id
    }

    /**
     * True only while haveUpdate is 1; resetDot sets it to 0 to hide the dot.
     */
    val isShowDot: Boolean
        get() = haveUpdate == 1

    fun resetDot() {
        haveUpdate = 0
    }

    /**
     * Two entries with the same id are equal whatever their other fields hold; other types defer
     * to the parent's equals.
     */
    override fun equals(other: Any?): Boolean {
        if (other is TopicRightListData) {
            return id == other.id
        }
        return super.equals(other)
    }

    /**
     * Hashes id alone so that entries equal by id share a hash code.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }

}
