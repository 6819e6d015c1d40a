/*
 * A Parcelable, selectable complaint label made of an int code that defaults to 1, an optional
 * description and a selection flag.
 */
package cn.org.dalrifen.solterex.article.complaint.bean

import android.os.Parcel
import android.os.Parcelable

class ComplaintLabelBean() : Parcelable {
    var label: Int = 1
    var labelDesc: String? = null
    var isSelected: Boolean = false

    /**
     * Must read in writeToParcel's order: the int, then the string, then a byte where any non-zero
     * value means selected.
     */
    constructor(parcel: Parcel) : this() {
        label = parcel.readInt()
        labelDesc = parcel.readString()
        isSelected = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(label)
        parcel.writeString(labelDesc)
        // The Boolean is stored as a byte, 1 or 0, because it is written with writeByte.
        parcel.writeByte(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ComplaintLabelBean> {
        override fun createFromParcel(parcel: Parcel): ComplaintLabelBean {
            return ComplaintLabelBean(parcel)
        }

        override fun newArray(size: Int): Array<ComplaintLabelBean?> {
            return arrayOfNulls(size)
        }
    }


}
