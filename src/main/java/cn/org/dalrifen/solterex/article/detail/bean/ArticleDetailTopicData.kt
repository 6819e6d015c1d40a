/*
 * Holds the column topic shown on an article detail screen and copies it field by field through a
 * Parcel. ArticleDetailData treats a positive topicId as a column article and flips topicFocus in
 * place on follow changes. The Parcel layout follows declaration order, with columnAttribute last
 * behind a presence flag.
 */
package cn.org.dalrifen.solterex.article.detail.bean

import kotlinx.parcelize.parcelableCreator
import article.ArticleAuthorizable
import android.os.Parcel
import android.os.Parcelable
import cn.org.dalrifen.solterex.home.bean.feed.ColumnTypeData

class ArticleDetailTopicData(
     val linkUrl: String?,
     val topUrl: String?,
     var topicFocus: Boolean,
     val topicId: Long,
     val topicName: String?,
     val topicPvNum: Int,
     val topicTotal: Int,
     var columnAttribute: ColumnTypeData?=null,
) : Parcelable, ArticleAuthorizable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ArticleDetailTopicData> {
            override fun createFromParcel(parcel: Parcel): ArticleDetailTopicData {
                return ArticleDetailTopicData(
                    linkUrl = parcel.readString(),
                    topUrl = parcel.readString(),
                    topicFocus = parcel.readInt() != 0,
                    topicId = parcel.readLong(),
                    topicName = parcel.readString(),
                    topicPvNum = parcel.readInt(),
                    topicTotal = parcel.readInt(),
                    columnAttribute = if(parcel.readInt() == 0) null else parcelableCreator<ColumnTypeData>().createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<ArticleDetailTopicData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(linkUrl)
        dest.writeString(topUrl)
        // Focus travels as 1 or 0, and reading treats any nonzero value as true.
        dest.writeInt(if(topicFocus) 1 else 0)
        dest.writeLong(topicId)
        dest.writeString(topicName)
        dest.writeInt(topicPvNum)
        dest.writeInt(topicTotal)
        // A 1 is followed by the attribute's own payload, while a 0 stands alone, matching the
        // flag check in createFromParcel.
        columnAttribute.let {
            if(it == null){
                dest.writeInt(0)
            }else{
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
