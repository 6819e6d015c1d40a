package cn.org.dalrifen.solterex.ksbd.classes

import androidx.annotation.Keep

import cn.org.dalrifen.solterex.ksbd.course.KsbdPlayRecordBody
import cn.org.dalrifen.solterex.ksbd.course.KsbdPlayUrlBody
import cn.org.dalrifen.solterex.ksbd.course.PlayableCatalogItem

@Keep
class ClassesCatalogInfoBean: PlayableCatalogItem {

    var appId: Long? = null

    var knowType: String? = null

    override var playDuration: Long = 0

    override var playState: Int = 0

    /**
     * A null id never matches, even when this video's own id is null.
     */
    override fun isSame(otherId: Long?) = otherId != null && videoId == otherId

    override fun getUrlBody() = KsbdPlayUrlBody(appId, videoId, type, knowType)

    override fun getPlayRecordBody(playTime: Long?, playUrl: String?) =
        KsbdPlayRecordBody(appId, videoId, playTime, playUrl)

    override var playUrl: String? = null

    var routerUrl: String? = null

    override var duration: Long? = 0

    var type: Int? = null

    var videoCode: String?  = null

    var videoId: Long? = null

    var videoName: String?  = null

    override val title: String?
        get() = videoName
    /**
     * Step 1 marks a video row; groups use step 0.
     */
    override val step: Int = 1

    /**
     * Defaults to 1 until the fragment copies its status in or resets it to 0.
     */
    override var catalogState: Int = 1

}
