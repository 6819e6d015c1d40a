/*
 * Describes one participant of a live session: user, session, role, Agora uid, nickname and
 * whether video and audio are on.
 */
package app.model

data class AgoraWsBody(
        val uid: Long,

        val session: String?,
        val roleNum: Int,
        val liveId: Long,
        val agoraUid: Int,
        val nickName: String?,
        val video : Boolean,
        val audio : Boolean
) {
    /**
     * These fixed values sit outside the constructor, so data-class equals, hashCode and copy
     * ignore them.
     */
    val platform: String = "Android"
    val controllerFlag: Int = 2
    val hideType: Int = 2
    val cameraStauts: Int = 1
    val microphoneStauts: Int = 1
    override fun toString(): String {
        return "AgoraWsEncryptBody(uid=$uid, session=$session, roleNum=$roleNum, liveId=$liveId, agoraUid=$agoraUid, nickName=$nickName, video=$video, audio=$audio)"
    }

}
