package cn.org.dalrifen.solterex.engine.bean

import com.herewhite.sdk.domain.WhiteObject

/**
 * @param uid    申请连麦者的uid
 * @param nickName  申请连麦者的昵称
 */
data class AgoraLiveApplyBody(val uid: Int, val nickName : String?) : WhiteObject()
