/*
 * Wraps a single session string so it can travel inside a parcel; the write and read sides each
 * touch only that one string, and a null session comes back as null.
 */
package cn.org.dalrifen.solterex.engine.bean

import android.os.Parcel
import android.os.Parcelable

class AgoraLiveMasterData() : Parcelable {
    var session: String? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(session)
    }

    companion object CREATOR : Parcelable.Creator<AgoraLiveMasterData>{
        override fun createFromParcel(parcel: Parcel): AgoraLiveMasterData{
            return AgoraLiveMasterData(parcel)
        }

        override fun newArray(size: Int): Array<AgoraLiveMasterData?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel:Parcel):this(){
        session = parcel.readString()
    }
}
