/*
 * Creates and configures an Agora RTC engine when constructed, sets it up as a live-broadcast
 * broadcaster with a 1280x720, 15 fps main stream and a 320x240 low stream, and joins the channel
 * named by the live id. The event handler logs SDK events, turns local network-quality reports
 * into setVolume codes 0, 1 or 2 on the view, and passes token-error reasons to showState. The
 * LivingSessionControl methods drive the same engine: setVideo binds renderers into containers,
 * onStart and onStop switch capture and remote playback together, and onReconnect leaves and
 * destroys. If creation throws, engine stays null and every engine?. call does nothing.
 */
package cn.org.dalrifen.solterex.agora.living

import android.view.ViewGroup
import cn.org.dalrifen.solterex.agora.living.AgoraLivingCallbacks.LivingSessionControl
import cn.org.dalrifen.solterex.agora.living.AgoraLivingCallbacks.LivingView
import cn.org.dalrifen.solterex.engine.bean.AgoraLiveSysData
import cn.org.dalrifen.solterex.utils.LogUtils
import io.agora.rtc.Constants
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import io.agora.rtc.video.VideoCanvas
import io.agora.rtc.video.VideoEncoderConfiguration
import io.reactivex.Observable
import cn.org.dalrifen.solterex.agora.AgoraConstant
import thread.ThreadUtils
import io.reactivex.schedulers.Schedulers

/**
 * Agora引擎Presenter
 */
class AgoraEnginePresenter(
    private val view: LivingView,
    private val data: AgoraLiveSysData
) : LivingSessionControl {

    /**
     * Set only after every setup call in init, including joinChannel, has returned without
     * throwing.
     */
    private var engine: RtcEngine? = null

    /**
     * Counts poor-quality reports for the local user and is reset only by a report in the else
     * branch. A disconnected report (6) leaves it unchanged.
     */
    private var badNetworkCount = 0

    /**
     * Threshold for badNetworkCount. With 5, the fifth poor report in a row calls setVolume(1),
     * and so does every poor report after it.
     */
    private var maxBadNetworkCount = 5

    private val engineHandler = object : IRtcEngineEventHandler() {

        override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
            LogUtils.debug("加入频道成功，uid = ${AgoraConstant.INSTANCE.getAgoraLivingUid(uid)}")
            // Turns on the second, low-bitrate stream set up in init, so setVideo can ask for
            // VIDEO_STREAM_LOW for small views.
            engine?.enableDualStreamMode(true)
        }

        override fun onRejoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
            LogUtils.debug("重新加入频道：channel = $channel，uid = ${AgoraConstant.INSTANCE.getAgoraLivingUid(uid)}")
        }

        override fun onError(err: Int) {
            LogUtils.info("AgoraLive", "发生错误：${RtcEngine.getErrorDescription(err)}")
        }

        override fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {
            // Agora reports the local user with uid 0, so the counter reflects only this device's
            // link.
            if (uid != 0) return  // 非本地用户
            // 4、5 网络质量差，6 网络已断开
            when {
                // This branch is tested first, so a report with tx 4 and rx 6 counts as poor, not
                // disconnected.
                txQuality == 4 || txQuality == 5 || rxQuality == 4 || rxQuality == 5 -> {
                    badNetworkCount++
                    if (badNetworkCount >= maxBadNetworkCount) {
                        view.setVolume(1)
                    }
                }
                // Signals code 2 at once, whatever the counter holds.
                txQuality == 6 || rxQuality == 6 -> view.setVolume(2)
                else -> {
                    // For example, four poor reports followed by a good one set the count back to
                    // 0, and the next poor streak starts again from 1.
                    badNetworkCount = 0
                    view.setVolume(0)
                }
            }
        }

        override fun onConnectionStateChanged(state: Int, reason: Int) {
            LogUtils.debug("连接状态变化：state = $state，reason = $reason")
            // Only reasons 8 and 9 act: each calls resetState and then passes the raw reason to
            // view.showState. Other reasons are only logged.
            when (reason) {
                9 -> {
                    // token过期
                    LogUtils.info("AgoraLive", "token过期")
                    resetState()
                    view.showState(reason)
                }
                8 -> {
                    // token无效
                    LogUtils.info("AgoraLive", "token无效")
                    resetState()
                    view.showState(reason)
                }
            }
        }

        override fun onFirstLocalVideoFrame(width: Int, height: Int, elapsed: Int) {
            LogUtils.debug("第一帧本地视频：${width} * $height")
        }

        override fun onFirstRemoteVideoFrame(uid: Int, width: Int, height: Int, elapsed: Int) {
            LogUtils.info("AgoraLive", "onFirstRemoteVideoFrame：uid = $uid,")
        }

        override fun onRequestToken() {
            LogUtils.info("AgoraLive", "token过期，需要刷新Token并重新加入频道")
        }

        override fun onUserJoined(uid: Int, elapsed: Int) {
            LogUtils.debug("远端用户加入频道，uid = ${AgoraConstant.INSTANCE.getAgoraLivingUid(uid)}")
        }

        override fun onUserOffline(uid: Int, reason: Int) {
            val realUid = AgoraConstant.INSTANCE.getAgoraLivingUid(uid)
            LogUtils.debug("用户离线：uid = $realUid，reason = $reason")
            // Passing a canvas with a null view detaches the renderer for that user. It uses the
            // id returned by getAgoraLivingUid, not the raw callback uid.
            ThreadUtils.post {
                engine?.setupRemoteVideo(
                    VideoCanvas(null, VideoCanvas.RENDER_MODE_FIT, realUid)
                )
            }
        }

        override fun onRemoteAudioStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
            LogUtils.debug("远端音频流变化：uid = ${AgoraConstant.INSTANCE.getAgoraLivingUid(uid)}，state = $state，reason = $reason，elapsed = $elapsed")
        }

        override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
            LogUtils.debug("远端视频流变化：uid = ${AgoraConstant.INSTANCE.getAgoraLivingUid(uid)}，state = $state，reason = $reason，elapsed = $elapsed")
        }

        override fun onTokenPrivilegeWillExpire(token: String?) {
            LogUtils.info("AgoraLive", "Token即将过期")
            // resetState has an empty body, so this callback in effect only logs.
            resetState()
        }

    }

    init {
        try {
            // Given the application context, so the engine holds no reference to the view's
            // activity.
            val rtcEngine = RtcEngine.create(view.getContext().applicationContext, data.agoraAppId, engineHandler)
            rtcEngine.apply {
                setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING)
                setClientRole(Constants.CLIENT_ROLE_BROADCASTER)
                enableVideo()
                setAudioProfile(3, 1)
                setParameters("{\"che.audio.live_for_comm\":true}")
                setVideoEncoderConfiguration(
                    VideoEncoderConfiguration(
                        VideoEncoderConfiguration.VD_1280x720,
                        VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                        -1,
                        VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE
                    )
                )
                setParameters("{\"che.video.lowBitRateStreamParameter\":{\"width\":320,\"height\":240,\"frameRate\":15,\"bitRate\":400}}")
                // Joining comes after all configuration. The channel name is liveId as a string,
                // and data.userId is the uid that setVideo later compares with to tell local video
                // from remote.
                joinChannel(data.agoraToken, data.liveId.toString(), null, data.userId)
            }
            engine = rtcEngine
        }catch (e: Exception) {
            LogUtils.error(e)
        }
    }

    private fun resetState() = Unit

    //region ~~LivingSessionControl
    override fun setMicMuted(mute: Boolean) {
        if (!mute) {
            // When unmuting while isAttached (the page in the background) reports true, nothing
            // happens; the engine is only started again while the page is shown.
            if (view.isAttached()) {
                return
            }
            onStart()
        }else {
            // Muting goes through onStop, which also stops local video and all remote playback,
            // not just the microphone.
            onStop()
        }
    }

    override fun setCameraEnabled(enable: Boolean) {
        // The flag goes straight to muteLocalVideoStream, so true stops publishing local video.
        engine?.muteLocalVideoStream(enable)
    }
    override fun setVideo(uid: Int, vSurfaceHolder: ViewGroup?, isBigOne: Boolean) {
        val cContext = vSurfaceHolder?.context?.applicationContext ?: return
        val cEngine = engine ?: return
        if (null == vSurfaceHolder) {
            return
        }
        // Clears any earlier renderer, so repeated calls leave a single view in the container.
        vSurfaceHolder.removeAllViews()
        val viewer = RtcEngine.CreateRendererView(cContext)
        vSurfaceHolder.addView(viewer)
        // Big views show the whole frame (FIT). Small views fill the box and crop (HIDDEN).
        val canvas = VideoCanvas(viewer,
            if (isBigOne) VideoCanvas.RENDER_MODE_FIT else VideoCanvas.RENDER_MODE_HIDDEN, uid)
        if (uid == data.userId) {
            // Puts the local preview surface above other video surfaces in the window.
            viewer.setZOrderMediaOverlay(true)
            cEngine.setupLocalVideo(canvas)
            cEngine.startPreview()
        }else {
            // Big views ask for the 1280x720 main stream and small ones for the 320x240 low
            // stream.
            cEngine.setRemoteVideoStreamType(
                uid,
                if (isBigOne) {
                    Constants.VIDEO_STREAM_HIGH
                }else {
                    Constants.VIDEO_STREAM_LOW
                }
            )
            cEngine.setupRemoteVideo(canvas)
        }
    }

    override fun onStart() {
        // Mirrors onStop: it enables local capture and unmutes every remote stream.
        engine?.enableLocalVideo(true)
        engine?.enableLocalAudio(true)
        engine?.let {
            it.muteAllRemoteVideoStreams(false)
            it.muteAllRemoteAudioStreams(false)
        }
    }

    override fun onStop() {
        engine?.enableLocalVideo(false)
        engine?.enableLocalAudio(false)
        engine?.let {
            it.muteAllRemoteVideoStreams(true)
            it.muteAllRemoteAudioStreams(true)
        }
    }

    override fun onReconnect() {
        // Preview stops and the channel is left before the engine is destroyed. RtcEngine.destroy
        // runs as the subscribe body on the io scheduler and emits nothing.
        engine?.stopPreview()
        engine?.leaveChannel()
        // 异步销毁引擎
        Observable.create<Any> { RtcEngine.destroy() }.subscribeOn(Schedulers.io()).subscribe()
    }

    override fun setSpeakerOn(on: Boolean) {
        // The flag goes straight to muteLocalAudioStream, so true stops publishing local audio.
        engine?.muteLocalAudioStream(on)
    }
    //endregion ~~

}
