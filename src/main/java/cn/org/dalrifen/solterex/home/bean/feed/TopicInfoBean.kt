/*
 * Carries a topic's name, cover, brief, id and follow flag, and exposes them through AttentionItem
 * getters and setters so shared attention code can read and update them. Only the constructor
 * fields go into the parcel.
 */
package cn.org.dalrifen.solterex.home.bean.feed

import android.os.Parcelable

import androidx.annotation.Keep

import app.attention.AttentionItem

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class TopicInfoBean(
    var columnClassifications: ArrayList<String>? = null,
    var headUrl: String? = null,
    var name: String? = null,
    var tid: Long? = null,
    var routeUrl: String? = null,
    var brief: String? = null,
    var isFocus: Int = 0
) : Parcelable, AttentionItem {
    override fun getShowTitle(): String? = name
    override fun getCoverUrl(): String? = headUrl
    override fun getShowFocusNum(): String = ""
    override fun getShowBrief(): String? = brief
    override fun getTypeLogo(): ColumnTypeData? = null
    /**
     * A null tid is reported as 0, so callers cannot tell a missing id from a real 0.
     */
    override fun getColumnId(): Long = tid ?: 0L
    /**
     * Only the value 1 counts as followed. setAttention stores whatever number it is given.
     */
    override fun isAttention(): Boolean = isFocus == 1

    // Transient UI state, not part of the parcel
    private var isLoading: Boolean = false
    override fun isLoadingAttention(): Boolean = isLoading

    override fun setLoadingAttention(loading: Boolean) {
        isLoading = loading
    }

    override fun setAttention(boolean: Int) {
        isFocus = boolean
    }
}
