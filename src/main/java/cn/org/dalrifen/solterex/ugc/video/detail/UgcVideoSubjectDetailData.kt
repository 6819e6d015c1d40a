/*
 * Details of a video subject tag: display, share, timing and status fields.
 */
package cn.org.dalrifen.solterex.ugc.video.detail

import androidx.annotation.Keep

@Keep
class UgcVideoSubjectDetailData(
    val contentType: String ?= null,
    val coverPic: String ?= null,
    val startTime: Long,
    val endTime: Long ,
    val linkUrl: String?=null,
    val pvNum: Int,
    val rulePic: String?=null,
    val tagId: Long,//"tagId" 标签的id
    val tagName: String?=null,
    val typeId: Long,
    val showPic: String,
    val status:Int,//2：进行中
    val routeUrl: String,
    val rewardButtonPic: String,
    val shareTitle: String,
    val shareBrief: String,
    val shareUrl: String,
    private val enableStatus: Int, //enableStatus：活动状态：0: false,1: true
    private var tagType :Int
) {

    /**
     * Each check compares one code with a single value, so any other code reads as false. Tagging
     * needs enableStatus 1, starting needs status 2, and a content tag needs tagType 1.
     */
    fun isTagAble(): Boolean = enableStatus == 1

    fun isStart(): Boolean = status == 2

    fun isContentTag():Boolean {
        return tagType == 1
    }
}
