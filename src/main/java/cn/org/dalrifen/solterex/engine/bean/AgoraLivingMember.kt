/*
 * Describes one participant in a live session, covering identity, raise-hand state, permissions,
 * screen layout and audio and video flags, and serializes it through Android parcels.
 * writeToParcel and the parcel constructor follow the same eleven-field order, and the two
 * booleans travel as ints.
 */
package cn.org.dalrifen.solterex.engine.bean

import android.os.Parcel
import android.os.Parcelable

class AgoraLivingMember() : Parcelable {
    var uid:String? = null
    //当前用户登录类型：master = 0;assistant = 1;drDoctor = 2;patient = 3;notlogged = 4;
    var loginType:Int = 0
    //handsType: （手型 0 举手（待审核） 1 审核通过 2 审核拒绝 3 下麦 ）
    var handsType:Int = 0
    //权限 -1 查看主屏 0有画笔操作权 1 主要设备(pc,观看大屏) 2 主要设备(数字助教)
    var jurisdictionType:Int = 0
    var nickName:String? = null
    var agoraUid:Int = 0
    //0小屏 1大屏 2缩小
    var hideType:Int = 0
    //同步视频 1同步 0不同步
    var realTimeType:Int = 0
    var shareScreenAgoraId:Int = 0
    var audio = false
    var video = false

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uid)
        parcel.writeInt(loginType)
        parcel.writeInt(handsType)
        parcel.writeInt(jurisdictionType)
        parcel.writeString(nickName)
        parcel.writeInt(agoraUid)
        parcel.writeInt(hideType)
        parcel.writeInt(realTimeType)
        parcel.writeInt(shareScreenAgoraId)
        // The booleans are stored as ints here: true is written as 1 and false as 0.
        parcel.writeInt(if (audio) 1 else 0)
        parcel.writeInt(if (video) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<AgoraLivingMember>{
        override fun createFromParcel(parcel: Parcel): AgoraLivingMember{
            return AgoraLivingMember(parcel)
        }

        override fun newArray(size: Int): Array<AgoraLivingMember?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel:Parcel):this(){
        uid = parcel.readString()
        loginType = parcel.readInt()
        handsType = parcel.readInt()
        jurisdictionType = parcel.readInt()
        nickName = parcel.readString()
        agoraUid = parcel.readInt()
        hideType = parcel.readInt()
        realTimeType = parcel.readInt()
        shareScreenAgoraId = parcel.readInt()
        // Any non-zero int reads back as true, so a written 1 gives audio true and a 0 gives
        // false; these two reads must stay last to match the write order.
        audio = parcel.readInt() != 0
        video = parcel.readInt() != 0
    }
}
