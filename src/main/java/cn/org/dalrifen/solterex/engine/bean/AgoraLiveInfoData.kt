/*
 * Holds one live session's settings and state, and moves them across Android parcels.
 * writeToParcel and the parcel constructor handle all thirteen fields in one fixed order, which
 * lets the CREATOR companion rebuild an equal copy. Changing the order on only one side shifts
 * every later field.
 */
package cn.org.dalrifen.solterex.engine.bean

import android.os.Parcel
import android.os.Parcelable

class AgoraLiveInfoData() : Parcelable {
    var type: Int = 0   //0: 开播时关闭视频； 1: 开播时打开视频
    var nowTime: Long = 0L  //服务器当前时间
    var interactVerifyType: Int = 0  //连麦是否需要审核
    var uploadPptFlag: Int = 0  //是否允许上传ppt
    var liveStatus: Int = 0  //直播状态: 0: 未开播 1: 直播中
    var examineFlag: Int = 0  //是否需要审核
    var masterPw: String? = null  //直播授权码(系统使用)
    var forceEndFlag: Int = 0  //需要强制结束的标志
    var liveId: Long = 0L  //直播id
    var coverUrl: String? = null  //封面地址
    var createTime: Long = 0L  //创建时间
    var name: String? = null  //直播名称
    var status: Int = 0  //直播状态：0：预约，正常 1：直播中 2：直播结束 3：删除

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Nullable strings go through writeString, so a null masterPw, coverUrl or name comes back as
     * null. The ints and longs have no null form and arrive as whatever value was set, zero by
     * default.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeLong(nowTime)
        parcel.writeInt(interactVerifyType)
        parcel.writeInt(uploadPptFlag)
        parcel.writeInt(liveStatus)
        parcel.writeInt(examineFlag)
        parcel.writeString(masterPw)
        parcel.writeInt(forceEndFlag)
        parcel.writeLong(liveId)
        parcel.writeString(coverUrl)
        parcel.writeLong(createTime)
        parcel.writeString(name)
        parcel.writeInt(status)
    }

    /**
     * The companion is named CREATOR so the Android framework can find it as the class's static
     * creator field.
     */
    companion object CREATOR : Parcelable.Creator<AgoraLiveInfoData>{
        override fun createFromParcel(parcel: Parcel): AgoraLiveInfoData{
            return AgoraLiveInfoData(parcel)
        }

        override fun newArray(size: Int): Array<AgoraLiveInfoData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads must follow exactly the writeToParcel order; for example, swapping the liveId and
     * createTime reads would give liveId the creation time.
     */
    constructor(parcel:Parcel):this(){
        type = parcel.readInt()
        nowTime = parcel.readLong()
        interactVerifyType = parcel.readInt()
        uploadPptFlag = parcel.readInt()
        liveStatus = parcel.readInt()
        examineFlag = parcel.readInt()
        masterPw = parcel.readString()
        forceEndFlag = parcel.readInt()
        liveId = parcel.readLong()
        coverUrl = parcel.readString()
        createTime = parcel.readLong()
        name = parcel.readString()
        status = parcel.readInt()
    }
}
