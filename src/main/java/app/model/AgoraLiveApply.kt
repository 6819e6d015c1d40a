/*
 * Payload naming a live-session applicant by uid and nickname, printed by toString.
 */
package app.model

import com.herewhite.sdk.domain.WhiteObject

data class AgoraLiveApply (
        val uid:Int,
        val nickName:String?
):WhiteObject(){
    override fun toString(): String {
        return "AgoraLiveApplyBody(uid=$uid, nickName=$nickName)"
    }
}
