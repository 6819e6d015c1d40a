/*
 * Mutable file record that can be passed between components as a Parcelable. Equality and hash
 * depend only on id, so records with the same id match in sets and maps even when their other
 * fields differ. writeToParcel and the Parcel constructor must write and read the fields in the
 * same order and with the same types.
 */
package cn.org.dalrifen.solterex.network.body

import android.os.Parcel
import android.os.Parcelable

class AgoraFileData():Parcelable{
    var fileName: String? = null
    var netlessScenes: String? = null
    var uploadStatus: Int = 0
    var liveId: Long = 0
    var deleteFlag: Int = 0
    var fileSize: String? = null
    var fileUrl: String? = null
    var id: String? = null
    var fileType: String? = null
    var taskId: String? = null
    override fun equals(other: Any?): Boolean {
        // Two records whose ids are both null count as equal, while comparing with any other type
        // falls back to identity.
        return if(other is AgoraFileData) other.id==id else super.equals(other)
    }

    override fun hashCode(): Int {
        return id?.hashCode()?:0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run{
        writeString(fileName)
        writeString(netlessScenes)
        writeInt(uploadStatus)
        writeLong(liveId)
        writeInt(deleteFlag)
        writeString(fileSize)
        writeString(fileUrl)
        writeString(id)
        writeString(fileType)
        writeString(taskId)
    }

    override fun describeContents(): Int = 0

    /**
     * Fields are read back by position, so adding a field means adding it at the same spot in
     * writeToParcel.
     */
    constructor(parcel: Parcel) : this() {
        fileName=parcel.readString()
        netlessScenes=parcel.readString()
        uploadStatus=parcel.readInt()
        liveId=parcel.readLong()
        deleteFlag=parcel.readInt()
        fileSize=parcel.readString()
        fileUrl=parcel.readString()
        id=parcel.readString()
        fileType=parcel.readString()
        taskId=parcel.readString()
    }

    companion object CREATOR : Parcelable.Creator<AgoraFileData> {
        override fun createFromParcel(parcel: Parcel): AgoraFileData = AgoraFileData(parcel)
        override fun newArray(size: Int): Array<AgoraFileData?> = arrayOfNulls(size)
    }
}
