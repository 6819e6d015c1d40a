package cn.org.dalrifen.solterex.ksbd.course

/**
 * Playable catalog row; appId, videoId, classifyId and secondaryId identify it in the play-record
 * and play-url requests.
 */
class KsbdCatalogFunctionPlay(override val title: String?,
                              override val step: Int,
                              override var catalogState: Int,
                              val appId: Long?,
                              val type: Int?,
                              val videoId: Long?,
                              override var playState: Int = 0,
                              override var duration: Long? = null,
                              override var playDuration: Long = 0,
                              var url: String? = null,
                              val classifyId: Long = 0,
                              val secondaryId: Long = 0) : IKsbdDetailCatalogPlay {
    override var playUrl: String? = null

    override fun getPlayRecordBody(playTime: Long?, key: String?): KsbdPlayRecordBody =
            KsbdPlayRecordBody(appId, videoId, playTime, key, classifyId, secondaryId)

    override fun getUrlBody(): KsbdPlayUrlBody = KsbdPlayUrlBody(appId, videoId, type)

    /**
     * A null id never matches, even when videoId is also null.
     */
    override fun isSame(id: Long?): Boolean = id != null && videoId == id

    override fun ignoreStepIndent(): Boolean = false
}
