/*
 * Bundles the options for opening an article detail screen as a Parcelable, so it can be passed
 * between Android components. Most fields keep defaults until a caller sets them, and the
 * secondary constructor fills only typeId, from4 and title. writeToParcel and the Parcel
 * constructor share one field order that acts as the wire format, so the two must change together.
 */
package cn.org.dalrifen.solterex.article.detail

import article.ArticleAuthorizable
import android.os.Parcel
import android.os.Parcelable

class ArticleDetailParams() : Parcelable, ArticleAuthorizable {
    var typeId: Long = 0
    var title: String? = null

    var fromRecommend = false
    var epidemicFrontUrl: String? = null
    var interactionType: String? = null
    /**
     * Defaults to -100 unless the secondary constructor sets it. releaseMode uses the same
     * default.
     */
    var from4 = -100
    /**
     * Both lists start empty because the Parcel constructor fills them in place with
     * readStringList instead of assigning new lists.
     */
    var channelShow = mutableListOf<String>()
    val channelList = mutableListOf<String>()
    var topicName: String? = null
    var firstOnlineDate: Long = 0
    var fromWechat: String? = null
    var taskId: Long = 0

    var releaseMode = -100
    var topCommentId: Long = 0
    var placeSource = 1
    var meetingId: Long = 0

    /**
     * placeSource is written fifth, right after epidemicFrontUrl, not next to the fields it is
     * declared with. Any reordering must be mirrored in the Parcel constructor, or every later
     * value is misread.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(typeId)
        parcel.writeString(title)
        parcel.writeByte(if (fromRecommend) 1 else 0)
        parcel.writeString(epidemicFrontUrl)
        parcel.writeInt(placeSource)
        parcel.writeString(interactionType)
        parcel.writeInt(from4)
        parcel.writeStringList(channelShow)
        parcel.writeStringList(channelList)
        parcel.writeString(topicName)
        parcel.writeLong(firstOnlineDate)
        parcel.writeString(fromWechat)
        parcel.writeLong(taskId)
        parcel.writeInt(releaseMode)
        parcel.writeLong(topCommentId)
        parcel.writeLong(meetingId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Mirrors writeToParcel field by field. A new field must go at the same position in both
     * methods.
     */
    constructor(parcel: Parcel) : this() {
        typeId = parcel.readLong()
        title = parcel.readString()
        fromRecommend = parcel.readByte() != 0.toByte()
        epidemicFrontUrl = parcel.readString()
        placeSource= parcel.readInt()
        interactionType = parcel.readString()
        from4 = parcel.readInt()
        parcel.readStringList(channelShow)
        parcel.readStringList(channelList)
        topicName = parcel.readString()
        firstOnlineDate = parcel.readLong()
        fromWechat = parcel.readString()
        taskId = parcel.readLong()
        releaseMode = parcel.readInt()
        topCommentId = parcel.readLong()
        meetingId= parcel.readLong()
    }

    /**
     * Every field not passed here keeps its default, for example releaseMode -100, placeSource 1
     * and empty channel lists.
     */
    constructor(typeId: Long, from4: Int, title: String? = null) : this() {
        this.typeId = typeId
        this.from4 = from4
        this.title = title
    }

    companion object CREATOR : Parcelable.Creator<ArticleDetailParams> {
        override fun createFromParcel(parcel: Parcel): ArticleDetailParams {
            return ArticleDetailParams(parcel)
        }

        override fun newArray(size: Int): Array<ArticleDetailParams?> {
            return arrayOfNulls(size)
        }
    }
}
