/*
 * Wraps one title string as a picker item, exposes it as the Labeled label and passes it through a
 * hand-written Parcelable.
 */
package cn.org.dalrifen.solterex.engine.bean

import android.os.Parcel
import android.os.Parcelable
import app.picker.Labeled

class SingleChooseBean(val title: String) : Labeled, Parcelable {
    override val label: String
        get() = title

    /**
     * A null string read from the parcel becomes an empty title, so title is never null after
     * unparcelling.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: ""
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SingleChooseBean> {
        override fun createFromParcel(parcel: Parcel): SingleChooseBean {
            return SingleChooseBean(parcel)
        }

        override fun newArray(size: Int): Array<SingleChooseBean?> {
            return arrayOfNulls(size)
        }
    }

}
