/*
 * Wraps one Agora RtcEngine for a live session. The constructor creates the engine, configures it
 * as a broadcaster with video and audio profiles, and joins the channel for the live id. The event
 * handler logs engine callbacks and reports token problems and local network quality to the view.
 * The view layer then calls setVideo to bind renderers to containers, onStart, onStop or
 * muteWidthSocketState to pause and resume media, and leaveChannel to exit and destroy the engine.
 * If setup throws, engine stays null and every later call does nothing.
 */
package cn.org.dalrifen.solterex.agora.living

import android.annotation.SuppressLint
import android.view.ViewGroup
import cn.org.dalrifen.solterex.agora.AgoraConstant
import cn.org.dalrifen.solterex.engine.bean.AgoraLiveSysData
import cn.org.dalrifen.solterex.utils.LogUtils
import io.agora.rtc.Constants
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import io.agora.rtc.video.VideoCanvas
import io.agora.rtc.video.VideoEncoderConfiguration
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.schedulers.Schedulers
import org.jetbrains.anko.runOnUiThread

class AgoraManager(view: ILivingPresent.IAgoraView, data: AgoraLiveSysData) : ILivingPresent.IAgora {

    private val sysData: AgoraLiveSysData = data
    private val view: ILivingPresent.IAgoraView = view
    /**
     * Counts consecutive poor-quality reports for the local user; only a good report resets it.
     */
    private var badNetworkCount = 0
    private var badNetworkThreshold = 5

    private var engine: RtcEngine? = null

    /**
     * onUserOffline posts its engine call to the UI thread; the other callbacks act directly on
     * the thread that delivers them.
     */
    private val eventHandler = object : IRtcEngineEventHandler() {

        override fun onConnectionStateChanged(state: Int, reason: Int) {
            LogUtils.log("连接状态变化：state = $state，reason = $reason")
            // Reason codes 8 and 9 take the same path and pass the code on to the view through
            // illegalToken; other reasons are only logged.
            when (reason) {
                8 -> {
                    LogUtils.log("dev", "token无效")
                    handleTokenExpired()
                    view.illegalToken(reason)
                }
                9 -> {
                    LogUtils.log("dev", "token过期")
                    handleTokenExpired()
                    view.illegalToken(reason)
                }
                else -> Unit
            }
        }

        override fun onError(err: Int) {
            LogUtils.log("dev", "发生错误：" + RtcEngine.getErrorDescription(err))
        }

        override fun onFirstLocalVideoFrame(width: Int, height: Int, elapsed: Int) {
            LogUtils.log("第一帧本地视频：$width * $height")
        }

        override fun onFirstRemoteVideoFrame(uid: Int, width: Int, height: Int, elapsed: Int) {
            LogUtils.log("dev", "onFirstRemoteVideoFrame：" + "uid = " + uid + ",")
        }

        override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
            LogUtils.log("加入频道成功，uid = ${AgoraConstant.INSTANCE.getAgoraLivingUid(uid)}")
            // Dual-stream mode is switched on once joined, which lets setVideo choose a stream
            // type per remote tile.
            engine?.enableDualStreamMode(true)
        }

        override fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {
            // 只统计本地用户（uid为0）；4、5为网络差，6为网络断开
            if (uid == 0) {
                // Branch order matters: tx 4 with rx 6 counts as poor, not disconnected. With the
                // threshold of 5, reports one to four of a poor run stay silent and the fifth and
                // later send status 1; a disconnected report sends 2 without touching the counter;
                // any other report resets it and sends 0.
                when {
                    txQuality == 4 || txQuality == 5
                            || rxQuality == 4 || rxQuality == 5 -> {
                        badNetworkCount++
                        if (badNetworkCount >= badNetworkThreshold) {
                            view.liveNetStatus(1)
                        }
                    }
                    txQuality == 6 || rxQuality == 6 -> {
                        view.liveNetStatus(2)
                    }
                    else -> {
                        badNetworkCount = 0
                        view.liveNetStatus(0)
                    }
                }
            }
        }

        override fun onRejoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
            LogUtils.log("重新加入频道：channel = $channel，uid = ${AgoraConstant.INSTANCE.getAgoraLivingUid(uid)}")
        }

        override fun onRemoteAudioStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
            LogUtils.log("远端音频流变化：uid = ${AgoraConstant.INSTANCE.getAgoraLivingUid(uid)}，state = $state，reason = $reason，elapsed = $elapsed")
        }

        override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
            LogUtils.log("远端视频流变化：uid = ${AgoraConstant.INSTANCE.getAgoraLivingUid(uid)}，state = $state，reason = $reason，elapsed = $elapsed")
        }

        override fun onRequestToken() {
            LogUtils.log("dev", "token过期，需要刷新Token并重新加入频道")
        }

        override fun onTokenPrivilegeWillExpire(token: String?) {
            LogUtils.log("dev", "Token即将过期：$token")
            handleTokenExpired()
        }

        override fun onUserJoined(uid: Int, elapsed: Int) {
            LogUtils.log("远端用户加入频道，uid = ${AgoraConstant.INSTANCE.getAgoraLivingUid(uid)}")
        }

        override fun onUserOffline(uid: Int, reason: Int) {
            val uidCopy = AgoraConstant.INSTANCE.getAgoraLivingUid(uid)
            LogUtils.log("用户离线：uid = $uidCopy，reason = $reason")

            // The departed uid's remote canvas is replaced by one with no view.
            view.context.runOnUiThread {
                engine?.setupRemoteVideo(VideoCanvas(null, VideoCanvas.RENDER_MODE_FIT, uidCopy))
            }
        }
    }


    /**
     * 销毁engine
     */
    @SuppressLint("CheckResult")
    private fun destroyEngine() {
        // Destruction runs on an IO thread rather than the caller's thread; the Observable emits
        // nothing and its subscription is dropped.
        Observable.create { emitter: ObservableEmitter<Any?> ->
            RtcEngine.destroy()
        }.subscribeOn(Schedulers.io())
                .subscribe()
    }


    private fun handleTokenExpired() {

    }


    init {
        try {
            val appId = sysData.agoraAppId
            // Uses the application context, so the engine is tied to the application rather than
            // the view's context.
            val rtcEngine = RtcEngine.create(view.context.applicationContext, appId, eventHandler)
            rtcEngine.run {
                setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING)
                setClientRole(Constants.CLIENT_ROLE_BROADCASTER)

                enableVideo()
                setAudioProfile(Constants.AUDIO_PROFILE_MUSIC_STANDARD_STEREO, Constants.AUDIO_SCENARIO_CHATROOM_ENTERTAINMENT)
                setParameters("{\"che.audio.live_for_comm\":true}")

                setVideoEncoderConfiguration(VideoEncoderConfiguration(
                        VideoEncoderConfiguration.VD_1280x720,//16：9
                        VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                        -1,
                        VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE
                ));
                // Sets the parameters of the low stream that dual-stream mode sends once it is
                // enabled after joining.
                setParameters("{\"che.video.lowBitRateStreamParameter\":{\"width\":320,\"height\":240,\"frameRate\":15,\"bitRate\":400}}")
                // The channel name is the live id as a string and the local uid is userId, which
                // is why setVideo treats userId as the local user.
                joinChannel(sysData.agoraToken, sysData.liveId.toString(), null, sysData.userId)
            }
            // Assigned only after every call above succeeded.
            engine = rtcEngine
        } catch (e: Exception) {
            LogUtils.e(e)
        }
    }

    override fun leaveChannel() {
        engine?.run {
            stopPreview()
            // The preview stops before leaving, and the engine is destroyed only afterwards.
            leaveChannel()
        }
        destroyEngine()
    }

    override fun onStop() {
        // Stops local capture and silences remote streams without leaving the channel; onStart
        // reverses each step.
        engine?.run {
            enableLocalVideo(false)
            enableLocalAudio(false)
            muteAllRemoteVideoStreams(true)
            muteAllRemoteAudioStreams(true)
        }
    }

    override fun onStart() {
        engine?.run {
            enableLocalVideo(true)
            enableLocalAudio(true)
            muteAllRemoteVideoStreams(false)
            muteAllRemoteAudioStreams(false)
        }
    }

    override fun muteWidthSocketState(state: Boolean) {
        // A true state resumes media only when the view is not stopped, so a stopped screen stays
        // silent; false always pauses.
        when (state) {
            true -> {
                if (!view.isStop()) {
                    onStart()
                }
            }
            false -> {
                onStop()
            }
        }
    }

    override fun setVideo(uid: Int, viewParent: ViewGroup?, isBigVideo: Boolean) {

        val applicationContext = viewParent?.context?.applicationContext ?: return
        engine ?: return
        // Clearing the container first keeps one renderer per container when a tile is bound
        // again.
        viewParent.removeAllViews()
        val videoView = if (isBigVideo) {
            RtcEngine.CreateRendererView(applicationContext).apply {
                viewParent.addView(this)
            }
        } else {
            RtcEngine.CreateRendererView(applicationContext).apply {
                viewParent.addView(this)
            }
        }

        // Big tiles fit the whole frame inside the view; small ones use hidden mode, which fills
        // the tile and crops.
        val canvas = VideoCanvas(
                videoView, if (isBigVideo)
                    VideoCanvas.RENDER_MODE_FIT
                else
                    VideoCanvas.RENDER_MODE_HIDDEN, uid
        )
        when (uid) {
            sysData.userId -> {
                // The local preview is drawn as a media overlay so it stays above other video
                // surfaces.
                videoView.setZOrderMediaOverlay(true)
                engine?.run {
                    setupLocalVideo(canvas)
                    startPreview()
                }
            }
            else -> {
                engine?.run {
                    // Big tiles request stream type 0 and small tiles type 1 from the remote
                    // sender.
                    setRemoteVideoStreamType(uid, if (isBigVideo) {
                        0
                    } else {
                        1
                    })
                    setupRemoteVideo(canvas)
                }
            }
        }

    }

    override fun setLocalVideoMute(isMute: Boolean) {
        engine?.run {
            // Stops sending local video; setLocalAudioMute does the same for audio.
            muteLocalVideoStream(isMute)
        }
    }

    override fun setLocalAudioMute(isMute: Boolean) {
        engine?.run {
            muteLocalAudioStream(isMute)
        }
    }
}
