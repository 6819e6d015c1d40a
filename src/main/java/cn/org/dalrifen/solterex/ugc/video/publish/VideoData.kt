/*
 * Holds details of an uploaded video: image and video URLs, duration, size, screen flag, file name
 * and contribution id.
 */
package cn.org.dalrifen.solterex.ugc.video.publish

import androidx.annotation.Keep

@Keep
class VideoData(
        val contentCoverImgUrl: String?,
        val coverImgUrl: String?,
        val videoUrl: String?,
        val duration: Long,
        val fileSize: Long,
        var screenType: Boolean,
        var videoName: String,//视频文件名称
        var contributionId: Long
)
