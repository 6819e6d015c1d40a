/*
 * Immutable connection payload built from the caller's ids, session and audio/video choices, plus
 * fixed values.
 */
package cn.org.dalrifen.solterex.engine.bean

data class AgoraWsEncryptBody(
    val uid: Long,
    val session: String?,
    val roleNum: Int,
    val liveId: Long,
    val agoraUid: Int,
    val nickName: String?,
    val video: Boolean,
    val audio: Boolean
) {
    /**
     * Fixed body properties stay out of the generated equals, hashCode, toString and copy.
     */
    val platform: String = "Android"
    val controllerFlag: Int = 2
    val hideType: Int = 2
    val cameraStauts: Int = 1
    val microphoneStauts: Int = 1
}
