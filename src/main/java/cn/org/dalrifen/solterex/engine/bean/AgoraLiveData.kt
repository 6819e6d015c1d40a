package cn.org.dalrifen.solterex.engine.bean

import android.os.Parcel
import android.os.Parcelable

class AgoraLiveData() : Parcelable {

    //身份
    var master:AgoraLiveMasterData? = null
    var uid: String? = null
    //当前用户登录类型：master = 0;assistant = 1;drDoctor = 2;patient = 3;notlogged = 4;
    var loginType: Int = 0
    //会议数据
    var sys: AgoraLiveSysData? = null
    //直播信息
    var live: AgoraLiveInfoData? = null

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in a fixed order that the Parcel constructor must read back in the same
     * order. Reordering or adding a field on one side only shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(master, flags)
        parcel.writeString(uid)
        parcel.writeInt(loginType)
        // A null sys or live is written as a null marker, and readParcelable returns null for it.
        parcel.writeParcelable(sys, flags)
        parcel.writeParcelable(live, flags)
    }

    companion object CREATOR : Parcelable.Creator<AgoraLiveData>{
        override fun createFromParcel(parcel: Parcel): AgoraLiveData{
            return AgoraLiveData(parcel)
        }

        override fun newArray(size: Int): Array<AgoraLiveData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads master, uid, loginType, sys, live in the same order writeToParcel writes them. The
     * nested readParcelable calls use each class's own loader so the nested type can be found.
     */
    constructor(parcel:Parcel):this(){
        master = parcel.readParcelable(AgoraLiveMasterData::class.java.classLoader)
        uid = parcel.readString()
        loginType = parcel.readInt()
        sys = parcel.readParcelable(AgoraLiveSysData::class.java.classLoader)
        live = parcel.readParcelable(AgoraLiveInfoData::class.java.classLoader)
    }
}
