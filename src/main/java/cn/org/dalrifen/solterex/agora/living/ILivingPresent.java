/*
 * Groups the live-room contracts into pairs. IAgoraView and IAgora cover the media engine,
 * ISocketView and ISocket cover signalling messages, and IWhiteboradView and IWhiteboard cover
 * courseware. The View interfaces receive callbacks, and their partners expose commands. The
 * nesting only serves as a namespace; no interface here refers to another pair.
 */
package cn.org.dalrifen.solterex.agora.living;

import android.content.Context;

import cn.org.dalrifen.solterex.engine.bean.AgoraLivingCustomMsg;
import cn.org.dalrifen.solterex.engine.bean.AgoraLivingExitLiveMsg;
import cn.org.dalrifen.solterex.engine.bean.AgoraLivingMember;
import cn.org.dalrifen.solterex.engine.bean.AgoraWsConnectSuccessData;
import cn.org.dalrifen.solterex.network.body.AgoraFileData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ILivingPresent {
    interface IAgoraView {
        boolean isStop();

        @NotNull
        Context getContext();

        void startScreenShare(int userId);

        void illegalToken(int code);

        void liveNetStatus(int txQuality);
    }

    /**
     * Inherits setVideo from IAgoraManager, so an implementation must supply video binding as well
     * as onStart/onStop and the mute controls.
     */
    interface IAgora extends IAgoraManager {
        void onStart();

        void onStop();

        void setLocalAudioMute(boolean mute);

        void setLocalVideoMute(boolean mute);


        void muteWidthSocketState(boolean enable);

        //离开声网频道
        void leaveChannel();

    }

    interface ISocketView {
        //连接成功回调
        void connectSuccess(@NotNull AgoraWsConnectSuccessData data);

        void userJoinLive(@NotNull AgoraLivingCustomMsg customMsg);

        void endLive();


        void switchAudio(@Nullable String targetUid, int value);

        void switchVideo(@Nullable String targetUid, int value);

        void modifyNick(@NotNull AgoraLivingCustomMsg customMsg);

        void top(@Nullable String targetUid);

        void kickOutLive(@NotNull AgoraLivingCustomMsg customMsg);

        void exitLive(@NotNull AgoraLivingExitLiveMsg customMsg);

        //全员禁言
        void allForbidden();

        //通知展示类型改变（展示类型 - 0: 默认视频, 1: 白板, 2: 屏幕共享，小窗口显示/隐藏类型: -1、减少， 0、显示， 1、增加， 2、初始化， 3、置顶显示）
        void onShowChange(int showType, int smallVideoChangeType);
    }

    /*socket*/
    interface ISocket {
        void clear();

        /**
         * Carries the local member together with its current audio and video flags in a single
         * call.
         */
        boolean sendJoinLive(@NotNull AgoraLivingMember agoraLivingMember, boolean isAudioEnable, boolean isVideoEnable);

        void sendOpenMike(boolean isOpen);

        void sendOpenCamera(boolean isOpen);

        //开始共享资料
        void sendShareFile();
    }


    interface IWhiteboradView {
        void shareCourseware(@NotNull AgoraFileData agoraFileData);

        void onShareFileFail();

        void onShowRoomHintWhenUnconnected();

        void onShareFileSuccess();
    }

    /**
     * Page navigation, clearing and display of courseware; showPPT takes a non-null resource path.
     */
    interface IWhiteboard {
        void nextPage();

        void prePage();

        void clear();

        void showPPT(@NotNull String resourcePath);
    }
}
