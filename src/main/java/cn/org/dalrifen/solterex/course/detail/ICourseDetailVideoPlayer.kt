/*
 * Declares the playback contract for a course detail screen: choosing, locking, resuming and
 * advancing catalog entries, seeking, switching to portrait, and small-window selection.
 * Implementations are handed an EvaluateCountdown and a CourseDetailClick through setters, and
 * several methods take a list position alongside the catalog. Many calls return a Boolean or a
 * nullable value that callers branch on.
 */
package cn.org.dalrifen.solterex.course.detail

import cn.org.dalrifen.solterex.course.bean.CourseDetailItemCatalog
import cn.org.dalrifen.solterex.course.detail.evaluate.EvaluateCountdown
import cn.org.dalrifen.solterex.engine.bean.TDownloadVideoCatalogTable
import cn.org.dalrifen.solterex.player.base.IPlayerControler

interface ICourseDetailVideoPlayer {
    //课程评估倒计时 handle
    fun setEvaluateCountdown(countdown: EvaluateCountdown?)

    val currentPlayCatalog: CourseDetailItemCatalog?

    fun playLockVideo(catalog: CourseDetailItemCatalog?)

    fun trySeePlay(catalog: CourseDetailItemCatalog?): Boolean

    fun pausePlay()

    /**
     * The table defaults to null, so callers may start automatic playback without a
     * downloaded-video record.
     */
    fun autoPlay(table: TDownloadVideoCatalogTable? = null)

    fun canPlay(catalog: CourseDetailItemCatalog?): Int?

    fun catalogPlay(catalog: CourseDetailItemCatalog,
                    position: Int,
                    from: Int,
                    isSmallPlayer: Boolean? = null): Boolean

    val unplayTitle: String?

    //检测视频位置之前，是否可播放
    fun currentCanPlay(): Boolean

    fun resumePlay(canPlay: Boolean)

    fun playAfterLimit(position: Int, data: TDownloadVideoCatalogTable?)

    val prePlayData: CourseDetailItemCatalog?


    //检测视频之前的视频是否已经播放
    fun resumePre(position: Int): Boolean

    fun playNext(position: Int): Boolean

    fun showPointList()

    fun updateLimit(position: Int)

    fun setClick(click: CourseDetailClick?)

    fun routeCatalog(catalog: CourseDetailItemCatalog, position: Int)

    fun showShareLock(catalog: CourseDetailItemCatalog, position: Int)
    fun hideOuterYimiSubscript()

    fun toProgress(progress: Int)
    /**
     * Takes the controller to resume from rather than resuming whichever one is current.
     */
    fun resumeController(controller: IPlayerControler)

    //竖屏模式
    fun portrait()
    val isFullScreen: Boolean

    fun setSmallWindowPlaySelectedCatalog(playSelectedCatalogId: Long?)
    fun goneShareLock()
    fun getPlayLockCourseId(): Long
}
