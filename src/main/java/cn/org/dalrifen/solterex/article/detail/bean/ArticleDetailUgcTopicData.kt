/*
 * Carries the UGC author's card data for an article detail screen and copies it field by field
 * through a Parcel. ArticleDetailData uses authorUid as the follow target and toggles focused in
 * place. writeToParcel and CREATOR must keep the same field order and types.
 */
package cn.org.dalrifen.solterex.article.detail.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class ArticleDetailUgcTopicData(
    val authorHeadUrl: String?,
    val contentNum: Int,
    var focused: Boolean,
    val pvNum: Int,
    val authorUid: Long,
    val ugcAuthorName: String?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(authorHeadUrl)
        parcel.writeInt(contentNum)
        parcel.writeInt(if (focused) 1 else 0)
        parcel.writeInt(pvNum)
        parcel.writeLong(authorUid)
        parcel.writeString(ugcAuthorName)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ArticleDetailUgcTopicData> {
            override fun createFromParcel(parcel: Parcel): ArticleDetailUgcTopicData {
                return ArticleDetailUgcTopicData(
                    authorHeadUrl = parcel.readString(),
                    contentNum = parcel.readInt(),
                    focused = parcel.readInt() != 0,
                    pvNum = parcel.readInt(),
                    authorUid = parcel.readLong(),
                    ugcAuthorName = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ArticleDetailUgcTopicData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
