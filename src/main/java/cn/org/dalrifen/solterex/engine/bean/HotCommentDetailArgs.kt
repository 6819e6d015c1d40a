/*
 * Carries the arguments for opening a hot-comment detail screen so they can be passed between
 * Android components as a Parcelable. writeToParcel writes the ten properties in declaration
 * order, and the Parcel constructor reads them back in that same order. CREATOR rebuilds instances
 * through that constructor. The FROM_ constants give the values for from, and each entry point
 * fills only the properties its comments name, leaving the rest at their defaults.
 */
package cn.org.dalrifen.solterex.engine.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 热文详情参数实体类
 */
data class HotCommentDetailArgs(
    /**
     * 入口（置顶入口，消息入口，折叠评论入口，课程评论入口）
     */
    val from: Int,
    /**
     * 是否已认证（置顶入口和消息入口参数）
     */
    var authComment: Boolean,
    /**
     * 评论类型（消息入口参数）
     */
    val type: Int,
    /**
     * 文章/视频/课程 的 typeId（文章入口/课程评论入口参数）
     */
    val typeId: Long,
    /**
     * 指定评论id（消息入口、折叠评论入口 参数）
     */
    val commentId: Long = 0L,
    /**
     * 入口uid（置顶入口、折叠评论入口 参数）
     */
    val uid: Long = 0L,
    /**
     * 入口昵称（置顶入口、折叠评论入口、进入聊天参数）
     */
    val nickName: String? = null,
    /**
     * 如果是视频课程还需要给一个视频价格（折叠评论入口参数）
     */
    val price: Int = 0,
    /**
     * 作者的uid（置顶入口参数）
     */
    val authorUid: Long = 0,
    /**
     * 是否隐藏右上角的更多按钮 (默认false显示)
     */
    val hideMore: Boolean = false,
) : Parcelable{

    /**
     * Reads the values by position, so any change to writeToParcel must be made here in the same
     * place, or every later field shifts. Booleans come back from one byte, where any nonzero
     * value means true. nickName may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(from)
        parcel.writeByte(if (authComment) 1 else 0)
        parcel.writeInt(type)
        parcel.writeLong(typeId)
        parcel.writeLong(commentId)
        parcel.writeLong(uid)
        parcel.writeString(nickName)
        parcel.writeInt(price)
        parcel.writeLong(authorUid)
        parcel.writeByte(if (hideMore) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion object is named CREATOR so it serves as the Parcelable creator. It also holds
     * the FROM_ values used for from, 0 to 3.
     */
    companion object CREATOR : Parcelable.Creator<HotCommentDetailArgs> {
        /**
         * 文章入口
         */
        const val FROM_ARTICLE = 0
        /**
         * 消息入口
         */
        const val FROM_INTERACTIVE_MSG = 1
        /**
         * 折叠评论入口
         */
        const val FROM_FOLD_COMMENT = 2
        /**
         * 课程评论入口
         */
        const val FROM_COURSE_ALL_COMMENT = 3

        override fun createFromParcel(parcel: Parcel): HotCommentDetailArgs {
            return HotCommentDetailArgs(parcel)
        }

        override fun newArray(size: Int): Array<HotCommentDetailArgs?> {
            return arrayOfNulls(size)
        }
    }
}
