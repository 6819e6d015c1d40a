/*
 * Holds one catalog video and implements PlayableCatalogItem, keeping playback duration, state,
 * URL and length in fields read and written through the overridden accessors. Its appId and
 * videoId feed both the play-URL and the play-record request bodies.
 */
package cn.org.dalrifen.solterex.ksbd.classes

import androidx.annotation.Keep

import cn.org.dalrifen.solterex.ksbd.course.KsbdPlayRecordBody
import cn.org.dalrifen.solterex.ksbd.course.KsbdPlayUrlBody
import cn.org.dalrifen.solterex.ksbd.course.PlayableCatalogItem

@Keep
class ClassesCatalogInfoBean: PlayableCatalogItem {

    var appId: Long? = null

    var knowType: String? = null

    private var playDuration: Long = 0

    private var playState: Int = 0

    override fun getPlayDuration(): Long = playDuration

    override fun setPlayDuration(duration: Long) {
        playDuration = duration
    }

    override fun getPlayState(): Int = playState

    override fun setPlayState(state: Int) {
        playState = state
    }

    /**
     * Matches only a non-null otherId equal to videoId, so a bean without a videoId never matches.
     */
    override fun isSame(otherId: Long?) = otherId != null && videoId == otherId

    override fun getUrlBody() = KsbdPlayUrlBody(appId, videoId, type, knowType)

    override fun getPlayRecordBody(playTime: Long?, playUrl: String?) =
        KsbdPlayRecordBody(appId, videoId, playTime, playUrl)

    private var playUrl: String? = null

    override fun getPlayUrl(): String? = playUrl

    override fun setPlayUrl(url: String?) {
        playUrl = url
    }

    var routerUrl: String? = null

    private var duration: Long? = 0

    override fun getDuration(): Long? = duration

    override fun setDuration(duration: Long?) {
        this.duration = duration
    }

    var type: Int? = null

    var videoCode: String?  = null

    var videoId: Long? = null

    var videoName: String?  = null

    override fun getTitle(): String? = videoName
    /**
     * Returns 1, whereas ClassesCatalogListBean returns 0.
     */
    override fun getStep(): Int = 1

    /**
     * Starts at 1 until the fragment copies the list status in or resetCatalogStates sets it to 0.
     */
    private var catalogState: Int = 1

    override fun getCatalogState(): Int = catalogState

    override fun setCatalogState(state: Int) {
        catalogState = state
    }

}
