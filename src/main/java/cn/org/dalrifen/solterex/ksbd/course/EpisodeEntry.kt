package cn.org.dalrifen.solterex.ksbd.course

internal class EpisodeEntry(
    override val title: String?,
    override val step: Int,
    override var catalogState: Int,
    val appId: Long?,
    val type: Int?,
    val videoId: Long?,
    override var playState: Int = 0,
    override var duration: Long? = null,
    override var playDuration: Long = 0,
    var localPath: String? = null,
    val recordStart: Long = 0,
    val recordEnd: Long = 0
) : PlayableCatalogItem {
    override var playUrl: String? = null
    /**
     * Built fresh on each read from the current ids, so later changes are never cached.
     */
    override val urlBody: KsbdPlayUrlBody
        get() = KsbdPlayUrlBody(appId, videoId, type)

    override fun getPlayRecordBody(
        userId: Long?,
        name: String?,
    ): KsbdPlayRecordBody {
        return KsbdPlayRecordBody(appId, videoId, userId, name, recordStart, recordEnd)
    }

    /**
     * A null id never matches, even when videoId is also null.
     */
    override fun isSame(id: Long?): Boolean {
        return id != null && this.videoId == id
    }

    override fun ignoreStepIndent(): Boolean {
        return false
    }
}
