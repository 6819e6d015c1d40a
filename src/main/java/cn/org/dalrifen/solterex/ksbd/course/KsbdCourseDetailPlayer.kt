/*
 * Drives one VideoWrappView on a course detail page and passes its events on to an IKsbdPlayer
 * callback. The constructor hides the share, catalog, lock and next controls and installs two
 * listeners. After that, play and togglePlay choose a catalog, and the listeners update it.
 * currentCatalog is the state all paths share: onProgress writes its position, while pauses,
 * completion and catalog switches upload its record and report watch time through the callback.
 */
package cn.org.dalrifen.solterex.ksbd.course

import android.widget.PopupWindow

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.AppEngine
import cn.org.dalrifen.solterex.engine.video.VideoWrappView
import cn.org.dalrifen.solterex.player.base.IPlayerOtherListener
import cn.org.dalrifen.solterex.player.base.PlayerParams
import app.privacy.PrivacyManager
import cn.org.dalrifen.solterex.utils.StringUtil
import cn.org.dalrifen.solterex.utils.ToastHelper

/**
 * 课程详情页播放控制器：负责课件的播放、暂停、恢复，
 * 以及播放进度记录和播放状态回调的统一管理。
 */
class KsbdCourseDetailPlayer(
    private val videoView: VideoWrappView,
    private val callback: IKsbdPlayer,
) {
    init {
        videoView.isShareShow = false
        videoView.isShowCatalog = false
        videoView.isLockShow = false
        videoView.isShowNext = false

        // 视频播放状态回调：播完上报记录、暂停上报记录等
        videoView.setOnPlayStatusChangeListener(object : VideoWrappView.SimplePlayStatusChangeListener() {
            // Timing is stopped and watch time reported before the catalog is touched. Its
            // duration is then reset to 0, so the uploaded record and any later play of it start
            // from the beginning, and the callback picks the next catalog.
            override fun onCompletion() {
                // 播放完成后上报最终播放记录并切换到下一个
                callback.catalogPlayTiming(true)
                reportPlayTime()
                currentCatalog?.let {
                    it.togglePlay()
                    it.setPlayDuration(0L)
                    uploadPlayRecord()
                    callback.playNext(it)
                }
            }

            // Every pause, whether from the user or the system, stops timing and uploads the
            // current catalog's record with the position onProgress last stored.
            override fun onPause() {
                callback.catalogPlayTiming(true)
                uploadPlayRecord()
            }

            override fun onPrepare() {
                // 准备好后隐藏封面图
                callback.showCover(false)
            }

            // The position is saved on the catalog while it plays. play later passes it into
            // PlayerParams, so choosing the catalog again carries its saved position.
            override fun onProgress(position: Int, duration: Int) {
                currentCatalog?.setPlayDuration(position.toLong())
            }

            override fun onStart() {
                callback.catalogPlayTiming(false)
            }
        })

        videoView.setOtherListener(object : IPlayerOtherListener {
            override fun buy() {
                // The player's own back handling runs first, then the callback opens the purchase
                // flow.
                videoView.onBackPressed()
                callback.horizontalBuy()
            }

            // The result is the negated privacy flag, so it is true only while the agreement has
            // not been accepted.
            override fun clickMobilePlay(): Boolean {
                // 未同意隐私协议时返回true
                return !PrivacyManager.isAgreed
            }

            override fun mobilePause() {
                // 流量提示文案
                videoView.setRecordingDes(StringUtil.getString(R.string.flow_watch))
            }

            // The state argument is ignored; playback resumes only when the callback reports the
            // page as started.
            override fun resumeAtWifi(state: Boolean) {
                if (callback.isStarted()) {
                    resumeFromWifi()
                }
            }

            override fun share(): PopupWindow? = callback.share()

            override fun showTitleBar(show: Boolean) {
                callback.showTitleBar(show)
            }
        })
    }

    /**
     * Holds the catalog last passed to play and is null until then. It stays set even when play
     * returns early on an empty url.
     */
    private var currentCatalog: IKsbdDetailCatalogPlay? = null

    /**
     * 从WiFi恢复播放：继续播放当前目录
     */
    private fun resumeFromWifi() {
        resumePlay(false)
    }

    /**
     * 上报当前播放记录
     */
    private fun uploadPlayRecord() {
        currentCatalog?.let {
            callback.uploadPlayRecord(it)
        }
    }

    /**
     * 暂停播放
     */
    fun pausePlay(user: Boolean) {
        videoView.pause(user)
    }

    /**
     * 播放指定目录
     */
    fun play(catalog: IKsbdDetailCatalogPlay) {
        // The record and watch time are flushed for the outgoing catalog before currentCatalog is
        // replaced. Swapping first would credit them to the new catalog.
        uploadPlayRecord()
        callback.catalogPlayTiming(true)
        // 切换前先上报观看时长
        reportPlayTime()
        currentCatalog = catalog
        val url = catalog.getPlayUrl()
        // 校验播放地址是否存在
        if (url.isNullOrEmpty()) {
            ToastHelper.show(AppEngine.getInstance().applicationContext, R.string.lack_of_necessary_parameters)
            return
        }
        videoView.isDragEnable = true
        videoView.play(PlayerParams(url, 0, catalog.getPlayDuration()))
    }

    /**
     * 上报播放时长埋点
     */
    fun reportPlayTime() {
        callback.catalogPlayReport(currentCatalog?.title)
    }

    /**
     * 恢复播放
     */
    fun resumePlay(user: Boolean) {
        videoView.resume(user)
    }

    /**
     * 切换目录：新目录则开始播放，否则按目录的播放状态恢复或暂停
     */
    fun togglePlay(catalog: IKsbdDetailCatalogPlay) {
        // Catalogs are compared with equals, so an equal but distinct instance counts as the
        // current one.
        if (currentCatalog != catalog) {
            // 点击的是新目录，开始播放
            play(catalog)
            return
        }
        // 点击当前目录，切换播放/暂停状态
        if (catalog.isPlaying()) {
            resumePlay(true)
        } else {
            pausePlay(true)
        }
    }
}
