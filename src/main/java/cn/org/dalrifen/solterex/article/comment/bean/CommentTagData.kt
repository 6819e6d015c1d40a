/*
 * A Parcelable tag record holding an id, a name, an optional route URL and a start value, whose
 * natural ordering follows start.
 */
package cn.org.dalrifen.solterex.article.comment.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CommentTagData(val tagId: Int, var tagName: String, val tagRouteUrl: String?, var start: Int = 0) : Comparable<CommentTagData>, Parcelable {
    /**
     * Reads the fields in the same order that writeToParcel writes them. A null name becomes an
     * empty string because tagName is non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString().orEmpty(),
        parcel.readString(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(tagId)
            writeString(tagName)
            writeString(tagRouteUrl)
            writeInt(start)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Sorts ascending by start: comparing a tag with start 5 to one with 12 returns -7, so the
     * first tag sorts earlier.
     */
    override fun compareTo(other: CommentTagData): Int = start - other.start

    companion object CREATOR : Parcelable.Creator<CommentTagData> {
        override fun createFromParcel(parcel: Parcel): CommentTagData {
            return CommentTagData(parcel)
        }

        override fun newArray(size: Int): Array<CommentTagData?> {
            return arrayOfNulls(size)
        }
    }
}
