/*
 * Carries the room identifiers and tokens a live session needs, and passes them through Android
 * parcels. The seven fields are written and read in one shared order: a string, then the long and
 * the int, then four strings. Reordering either side alone makes every later read return the wrong
 * field.
 */
package cn.org.dalrifen.solterex.engine.bean

import android.os.Parcel
import android.os.Parcelable

class AgoraLiveSysData() : Parcelable {
    var agoraAppId: String? = null
    var liveId: Long = 0L
    var userId: Int = 0
    var agoraToken: String? = null
    var netlessRoomToken: String? = null
    var netlessUuid: String? = null
    var netlessSdkToken: String? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(agoraAppId)
        parcel.writeLong(liveId)
        parcel.writeInt(userId)
        parcel.writeString(agoraToken)
        parcel.writeString(netlessRoomToken)
        parcel.writeString(netlessUuid)
        parcel.writeString(netlessSdkToken)
    }

    companion object CREATOR : Parcelable.Creator<AgoraLiveSysData>{
        override fun createFromParcel(parcel: Parcel): AgoraLiveSysData{
            return AgoraLiveSysData(parcel)
        }

        override fun newArray(size: Int): Array<AgoraLiveSysData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Each nullable token string comes back as null if it was null; userId and liveId come back as
     * zero when they were never set before writing.
     */
    constructor(parcel:Parcel):this(){
        agoraAppId = parcel.readString()
        liveId = parcel.readLong()
        userId = parcel.readInt()
        agoraToken = parcel.readString()
        netlessRoomToken = parcel.readString()
        netlessUuid = parcel.readString()
        netlessSdkToken = parcel.readString()
    }
}
