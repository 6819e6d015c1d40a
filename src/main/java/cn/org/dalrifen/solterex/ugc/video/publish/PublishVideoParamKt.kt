/*
 * Builds a new PublishVideoParam from the receiver's current values, passed by position in
 * constructor order.
 */
package cn.org.dalrifen.solterex.ugc.video.publish

//复制参数，不复制subjectTagName与subjectTagId
fun PublishVideoParam.copy(): PublishVideoParam {
    return PublishVideoParam(path, firstImg, cover, videoName, size, duration, typeId, isDraft, title, screenType, id)
}
