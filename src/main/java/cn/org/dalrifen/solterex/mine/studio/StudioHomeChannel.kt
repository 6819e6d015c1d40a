/*
 * Pushes native studio updates into the studio home Flutter page. The studio id comes from the
 * params Parcelable in the fragment arguments and is added to the common args as typeId. syncLive
 * and syncStudioInfo compare each incoming id with that studio id and call Flutter on
 * syncData.channel only when they match. Attention events go to FlutterHelper with no studio
 * check.
 */
package cn.org.dalrifen.solterex.mine.studio

import android.os.Bundle
import android.os.Parcelable
import cn.org.dalrifen.solterex.engine.bean.SubjectInfoBean
import cn.org.dalrifen.solterex.flutter.FlutterHelper
import cn.org.dalrifen.solterex.flutter.channel.BaseFlutterChannel
import cn.org.dalrifen.solterex.flutter.channel.FlutterChannelShare
import cn.org.dalrifen.solterex.live.studio.UpdateStudioParam
import cn.org.dalrifen.solterex.net.event.AttentionStudioEvent
import cn.org.dalrifen.solterex.view.activity.BaseActivity
import io.flutter.embedding.engine.dart.DartExecutor

class StudioHomeChannel(activity: BaseActivity, dartExecutor: DartExecutor,arguments:Bundle?): BaseFlutterChannel(activity, dartExecutor){

    /**
     * This is null when there are no arguments or when the params entry is not a StudioHomeParam,
     * and every studio check then fails.
     */
    private val param =  arguments?.getParcelable<Parcelable>("params") as? StudioHomeParam


    private val channelShare = FlutterChannelShare(activity,dartExecutor)

    /**
     * 是否是当前直播间
     */
    private fun isCurrentStudio(studioId:Long?):Boolean{
        // A null studioId never matches, and when param is null the comparison is against null, so
        // the method returns false.
        if (studioId != null && studioId == param?.typeId){
            return true
        }
        return false
    }

    override fun addCommonArgs(commonArgMap: HashMap<String, Any?>) {
        // Falls back to 0 when no param is present.
        commonArgMap["typeId"] = param?.typeId ?: 0L
    }

    /**
     * 同步直播信息
     */
    fun syncLive(sib:SubjectInfoBean){
        if (!isCurrentStudio(sib.studioId)){
            return
        }

        callFlutter(syncData.channel,"sync_live_info", mapOf("typeId" to sib.subjectId,
            "title" to sib.subjectTitle,
            "img" to sib.subjectImg,
            "fee" to sib.fee,
            "startTime" to sib.startTime))
    }

    /**
     * 同步关注状态
     */
    fun syncStudioFocus(event: AttentionStudioEvent){
        // Unlike the other two sync methods, this forwards every attention event without checking
        // that it belongs to this studio.
        FlutterHelper.syncStudioAttention(syncData.channel, event)
    }

    /**
     * 同步直播间信息
     */
    fun syncStudioInfo(usp:UpdateStudioParam){
        if (!isCurrentStudio(usp.typeId)){
            return
        }
        callFlutter(syncData.channel,"sync_studio_info", mapOf("typeId" to usp.typeId,
            "title" to usp.title,
            "introduction" to usp.introduction,
            "icon" to usp.icon))
    }
}
