/*
 * Carries the arguments of a comment or reply across Android components as a Parcelable. The six
 * constructor values and the six body properties are written by writeToParcel and read back by the
 * Parcel constructor in the same fixed order, so the two must always change together.
 */
package cn.org.dalrifen.solterex.engine.bean

import android.os.Parcel
import android.os.Parcelable
import cn.org.dalrifen.solterex.article.comment.bean.CommentTagData

/**
 * 评论参数
 * [type] 评论类型,1文章2视频
 * [mainCommentId] 主评论id
 */
data class CommentArg(
    val type: Int,
    val typeId: Long,
    var replyUid: Long,
    var replyCommentId: Long,
    var price: Int = 0,
    var mainCommentId: Long? = null
) : Parcelable {

    /**
     * Declared in the body, these properties are left out of the data class equals, hashCode,
     * toString and copy, so copy() resets them to defaults.
     */
    var text: String? = null
    var image: ChatImageInfo? = null
    var niceName : String? = null
    var isAuthor : Boolean = false
    var showTag : Boolean = false

    var tags : List<CommentTagData>? =  null



    /**
     * Reads the fields in exactly the order writeToParcel writes them; any mismatch would shift
     * every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readValue(Long::class.java.classLoader) as Long?
    ) {
        text = parcel.readString()
        image = parcel.readParcelable(ChatImageInfo::class.java.classLoader)
        niceName = parcel.readString()
        // Each boolean travels as one byte: 1 is written for true, and any nonzero byte reads back
        // as true.
        isAuthor = parcel.readByte() != 0.toByte()
        showTag = parcel.readByte() != 0.toByte()
        tags = parcel.createTypedArrayList(CommentTagData.CREATOR)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeLong(typeId)
        parcel.writeLong(replyUid)
        parcel.writeLong(replyCommentId)
        parcel.writeInt(price)
        // written with a type tag so that a null value can be read back as well
        parcel.writeValue(mainCommentId)
        parcel.writeString(text)
        parcel.writeParcelable(image, flags)
        parcel.writeString(niceName)
        parcel.writeByte(if (isAuthor) 1 else 0)
        parcel.writeByte(if (showTag) 1 else 0)
        parcel.writeTypedList(tags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion also serves as the CREATOR that Android requires to rebuild instances and
     * arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<CommentArg> {
        const val TYPE_ARTICLE = 1

        const val TYPE_VIDEO = 2

        const val TYPE_SERIES = 5

        // ugc 视频
        const val TYPE_UGC_VIDEO = 6

        override fun createFromParcel(parcel: Parcel): CommentArg {
            return CommentArg(parcel)
        }

        override fun newArray(size: Int): Array<CommentArg?> {
            return arrayOfNulls(size)
        }
    }
}
