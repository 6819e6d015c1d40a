/*
 * Holds one playable episode with its ids, progress and resolved play URL. It builds the request
 * body for fetching that URL and the body for saving a play record from the same ids. Catalog
 * state, play state, duration, progress and URL change through the PlayableCatalogItem setters,
 * while the ids are fixed.
 */
package cn.org.dalrifen.solterex.ksbd.course

internal class EpisodeEntry(
    private val title: String?,
    private val step: Int,
    private var catalogState: Int,
    val appId: Long?,
    val type: Int?,
    val videoId: Long?,
    private var playState: Int = 0,
    private var duration: Long? = null,
    private var playDuration: Long = 0,
    var localPath: String? = null,
    val courseId: Long = 0,
    val bookId: Long = 0
) : PlayableCatalogItem {
    /**
     * Not a constructor argument: it stays null until setPlayUrl is called.
     */
    private var playUrl: String? = null

    override fun getTitle(): String? = title

    override fun getStep(): Int = step

    override fun getCatalogState(): Int = catalogState

    override fun setCatalogState(state: Int) {
        catalogState = state
    }

    override fun getPlayState(): Int = playState

    override fun setPlayState(state: Int) {
        playState = state
    }

    override fun getDuration(): Long? = duration

    override fun setDuration(duration: Long?) {
        this.duration = duration
    }

    override fun getPlayDuration(): Long = playDuration

    override fun setPlayDuration(duration: Long) {
        playDuration = duration
    }

    override fun getPlayUrl(): String? = playUrl

    override fun setPlayUrl(url: String?) {
        playUrl = url
    }

    override fun getUrlBody(): KsbdPlayUrlBody = KsbdPlayUrlBody(appId, videoId, type)

    override fun getPlayRecordBody(
        userId: Long?,
        name: String?,
    ): KsbdPlayRecordBody {
        return KsbdPlayRecordBody(appId, videoId, userId, name, courseId, bookId)
    }

    /**
     * Matching is by videoId alone; a null id never matches, even when videoId is null too.
     */
    override fun isSame(id: Long?): Boolean {
        return id != null && this.videoId == id
    }

    override fun ignoreStepIndent(): Boolean {
        return false
    }
}
