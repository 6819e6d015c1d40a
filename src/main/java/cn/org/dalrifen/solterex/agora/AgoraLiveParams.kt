/*
 * Carries the display name, the mic and camera choices and the server's live data between screens
 * as a Parcelable. The parcel constructor must read the fields in exactly the order that
 * writeToParcel writes them, or the values shift into the wrong fields.
 */
package cn.org.dalrifen.solterex.agora

import android.os.Parcel
import android.os.Parcelable
import cn.org.dalrifen.solterex.engine.bean.AgoraLiveData

data class AgoraLiveParams(
        var name: String?,
        var isOpenMike:Boolean,
        var isOpenCamera:Boolean,
        var data: AgoraLiveData
) : Parcelable {

    /**
     * Booleans travel as one byte each, 1 or 0, and any nonzero byte reads as true. A missing live
     * data object becomes a new empty AgoraLiveData instead of null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readParcelable(AgoraLiveData::class.java.classLoader)?:AgoraLiveData()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeByte(if (isOpenMike) 1 else 0)
        parcel.writeByte(if (isOpenCamera) 1 else 0)
        parcel.writeParcelable(data, flags)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String {
        return "AgoraLiveParams(name=$name, isOpenMike=$isOpenMike, isOpenCamera=$isOpenCamera, data=$data)"
    }

    companion object CREATOR : Parcelable.Creator<AgoraLiveParams> {
        override fun createFromParcel(parcel: Parcel): AgoraLiveParams {
            return AgoraLiveParams(parcel)
        }

        override fun newArray(size: Int): Array<AgoraLiveParams?> {
            return arrayOfNulls(size)
        }
    }


}
