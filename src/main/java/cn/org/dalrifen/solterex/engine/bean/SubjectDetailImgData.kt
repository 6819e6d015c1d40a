/*
 * Carries a subject image URL, live, role and video status, and two timestamps across a parcel.
 * The no-argument constructor creates the object and the parcel constructor then fills its mutable
 * fields.
 */
package cn.org.dalrifen.solterex.engine.bean

import android.os.Parcel
import android.os.Parcelable

class SubjectDetailImgData():Parcelable {
    var subjectImg :String ?= null
    var liveStatus :Int = 0
    var subjectRole :Int = 0
    var videoStatus = 0
    var startTime: Long = 0
    var serverTime: Long = 0
    /**
     * Fields are read in exactly the order writeToParcel writes them: one string, three ints, then
     * two longs. Reordering one side without the other shifts every later value.
     */
    constructor(parcel: Parcel) : this() {
        subjectImg = parcel.readString()
        liveStatus = parcel.readInt()
        subjectRole = parcel.readInt()
        videoStatus = parcel.readInt()
        startTime = parcel.readLong()
        serverTime = parcel.readLong()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subjectImg)
        parcel.writeInt(liveStatus)
        parcel.writeInt(subjectRole)
        parcel.writeInt(videoStatus)
        parcel.writeLong(startTime)
        parcel.writeLong(serverTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubjectDetailImgData> {
        override fun createFromParcel(parcel: Parcel): SubjectDetailImgData {
            return SubjectDetailImgData(parcel)
        }

        override fun newArray(size: Int): Array<SubjectDetailImgData?> {
            return arrayOfNulls(size)
        }
    }
}
