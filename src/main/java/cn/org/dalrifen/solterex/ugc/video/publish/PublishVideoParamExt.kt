@file:JvmName("PublishVideoParamKt")

package cn.org.dalrifen.solterex.ugc.video.publish

// Copies the publish fields; the remaining constructor parameters keep their defaults.
fun PublishVideoParam.copy(): PublishVideoParam {
    return PublishVideoParam(
        path, firstImg, cover, videoName, size, duration,
        typeId, isDraft, title, screenType, id
    )
}
