/*
 * Request payload for publishing a video, marked with RequestBodyMarker and kept from shrinking by
 * @Keep; media fields come from the constructor, while id and typeId start at 0 and can be
 * assigned later.
 */
package cn.org.dalrifen.solterex.ugc.video.publish

import androidx.annotation.Keep

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker

@Keep
class PublishVideoBody(
        var contentImgUrl: String?,
        var coverImgUrl: String?,
        var videoUrl: String,
        var title: String?,
        var duration: Long,
        var fileSize: Long,
        var screenType: Boolean,
        var videoName: String,
        var subjectTagId: Long = 0
) : RequestBodyMarker {

    var id: Long = 0

    private var topicId: Int = 0

    var typeId: Long = 0

}
