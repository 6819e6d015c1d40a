/*
 * Represents a playable catalog entry. It keeps mutable catalog state, play state and durations,
 * and builds the play-record and play-URL request bodies from its ids.
 */
package cn.org.dalrifen.solterex.ksbd.course

class KsbdCatalogFunctionPlay(private val title: String?,
                              private val step: Int,
                              private var catalogState: Int,
                              val appId: Long?,
                              val type: Int?,
                              val videoId: Long?,
                              private var playState: Int = 0,
                              private var duration: Long? = null,
                              private var playDuration: Long = 0,
                              var url: String? = null,
                              val classifyId: Long = 0,
                              val secondaryId: Long = 0) : IKsbdDetailCatalogPlay {
    /**
     * Kept apart from the public url constructor property. getPlayUrl and setPlayUrl read and
     * write only this field.
     */
    private var playUrl: String? = null

    override fun getTitle(): String? = title

    override fun getStep(): Int = step

    override fun getCatalogState(): Int = catalogState

    override fun setCatalogState(catalogState: Int) {
        this.catalogState = catalogState
    }

    override fun getPlayState(): Int = playState

    override fun setPlayState(playState: Int) {
        this.playState = playState
    }

    override fun getDuration(): Long? = duration

    override fun setDuration(duration: Long?) {
        this.duration = duration
    }

    override fun getPlayDuration(): Long = playDuration

    override fun setPlayDuration(playDuration: Long) {
        this.playDuration = playDuration
    }

    override fun getPlayUrl(): String? = playUrl

    override fun setPlayUrl(url: String?) {
        playUrl = url
    }

    /**
     * Combines the ids held here with the caller's playTime and key to build the record body.
     */
    override fun getPlayRecordBody(playTime: Long?, key: String?): KsbdPlayRecordBody =
            KsbdPlayRecordBody(appId, videoId, playTime, key, classifyId, secondaryId)

    override fun getUrlBody(): KsbdPlayUrlBody = KsbdPlayUrlBody(appId, videoId, type)

    /**
     * A null id never matches, even when videoId is also null. Otherwise it matches when id equals
     * videoId.
     */
    override fun isSame(id: Long?): Boolean = id != null && videoId == id

    /**
     * Returns false, so the adapter hides the indent view only when this returns true.
     */
    override fun ignoreStepIndent(): Boolean = false
}
