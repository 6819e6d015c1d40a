/*
 * Bundles the parameters for opening a subject detail and sends them through a hand-written
 * parcel. Defaults are -1 for typeId and sort, -100 for from4, false for isFromRecommend and 0 for
 * gift.
 */
package cn.org.dalrifen.solterex.engine.bean

import android.os.Parcel
import android.os.Parcelable

class SubjectDetailParams(
    var typeId: Long = -1,
    var from4: Int = -100,
) : Parcelable {
    var sort: Int = -1

    var isFromRecommend: Boolean = false

    var gift: Int = 0

    /**
     * The parcel order is typeId, isFromRecommend, sort, gift, from4, which differs from the
     * declaration order and must match writeToParcel.
     */
    constructor(parcel: Parcel) : this() {
        typeId = parcel.readLong()
        isFromRecommend = parcel.readByte() != 0.toByte()
        sort = parcel.readInt()
        gift = parcel.readInt()
        from4 = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(typeId)
        parcel.writeByte(if (isFromRecommend) 1 else 0)
        parcel.writeInt(sort)
        parcel.writeInt(gift)
        parcel.writeInt(from4)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubjectDetailParams> {
        override fun createFromParcel(parcel: Parcel): SubjectDetailParams {
            return SubjectDetailParams(parcel)
        }

        override fun newArray(size: Int): Array<SubjectDetailParams?> {
            return arrayOfNulls(size)
        }
    }

}
