/*
 * Describes one member of a subject by uid, avatar URL, nickname, reward flag and role. Equality
 * compares only uid, and only uid, isReward and role go through the parcel.
 */
package cn.org.dalrifen.solterex.engine.bean

import android.os.Parcel
import android.os.Parcelable

class SubjectMemberBean() : Parcelable {
    var uid: Long = 0
    /**
     * Null can be stored here but reads back as an empty string, and nickName behaves the same
     * way, so neither getter returns null.
     */
    var headUrl: String? = null
        get() {
            return field ?: ""
        }
    var nickName: String? = null
        get() {
            return field ?: ""
        }
    var isReward: Boolean = false
    var role = 0

    constructor(parcel: Parcel) : this() {
        uid = parcel.readLong()
        isReward = parcel.readByte() != 0.toByte()
        role = parcel.readInt()
    }

    override fun equals(other: Any?): Boolean {
        if (other is SubjectMemberBean) {
            // Two members with the same uid are equal even when their names, roles or reward flags
            // differ.
            return other.uid == uid
        }
        return super.equals(other)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(uid)
        parcel.writeByte(if (isReward) 1 else 0)
        parcel.writeInt(role)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubjectMemberBean> {
        override fun createFromParcel(parcel: Parcel): SubjectMemberBean {
            return SubjectMemberBean(parcel)
        }

        override fun newArray(size: Int): Array<SubjectMemberBean?> {
            return arrayOfNulls(size)
        }
    }

}
