/*
 * Declares six nested callback interfaces for a live session: session control, view updates,
 * member state, chat messages and gifts, text input, and file upload. LivingSessionControl also
 * inherits the IAgoraManager contract. Both MemberStateListener and LivingInputListener declare
 * clear(), so one class implementing both satisfies them with a single method.
 */
package cn.org.dalrifen.solterex.agora.living;

import android.content.Context;

import app.model.LiveMemberInfo;
import app.model.LiveRoomInfo;
import app.model.LiveSessionState;

import cn.org.dalrifen.solterex.engine.bean.AgoraLivingMember;
import cn.org.dalrifen.solterex.network.body.AgoraFileData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 职责：定义直播会话链路中的共享回调接口与控制契约。
 */
public interface AgoraLivingCallbacks {

    /** 直播生命周期与权限控制接口。 */
    public interface LivingSessionControl extends IAgoraManager {
        /** 开始连麦/发送开始命令。 */
        void onStart();

        /** 结束连麦/发送结束命令。 */
        void onStop();

        /** 重新建立连麦链路。 */
        void onReconnect();

        /** 打开或关闭扬声器。 */
        void setSpeakerOn(boolean on);

        /** 设置摄像头开关。 */
        void setCameraEnabled(boolean enable);

        /** 设置麦克风静音。 */
        void setMicMuted(boolean mute);
    }

    /** 直播视图更新回调。 */
    public interface LivingView {
        @NotNull
        Context getContext();
        /** 展示连麦状态文案。 */
        void showState(int resId);
        /** 屏幕共享开始，参数为共享者的声网 uid。 */
        void onScreenShareStarted(int agoraId);
        /** 展示音频音量。 */
        void setVolume(int audioLevel);
        /** 视图当前是否仍附着在界面层级中。 */
        boolean isAttached();
    }

    /** 成员离开及开关视频/音频功能回调。 */
    public interface MemberStateListener {
        /** 远端成员离开回调 */
        void onMemberLeft();

        /** 通知成员音频权限。 */
        void setAudioEnabled(boolean enable);

        /** 通知成员视频权限。 */
        void setVideoEnabled(boolean enable);

        /** 判断是否展示该成员。 */
        boolean shouldShowMember(@NotNull AgoraLivingMember member, boolean canSwitchPos, boolean haveVideo);

        /** 清空渲染状态。 */
        void clear();
    }

    /** 直播消息、礼物与输入能力接口。 */
    public interface LivingMessageListener {
        /** 刷新聊天消息列表。 */
        void onRefresh();

        /**
         * Takes no paging argument, so any page position or cursor must be kept by the
         * implementer.
         */
        void onLoadMore();

        /** 成员加入。 */
        void onUserJoined(@Nullable String userName, int audienceCount);

        /** 同步当前在线人数。 */
        void onCountChanged(int audienceCount, int roomId);

        /** 收到礼物消息。 */
        void onGiftReceived(@NotNull LiveSessionState roomInfo);

        /** 收到点赞消息。 */
        void onPraiseReceived(@NotNull LiveRoomInfo peerInfo);

        /** 发送消息。 */
        void onMessageSent(@NotNull LiveSessionState roomInfo);

        /** 收到撤回消息。 */
        void onMessageRecalled(@NotNull LiveSessionState roomInfo);

        /** 收到打赏公告。 */
        void onRewardReceived(@Nullable String userName, int levelNo);

        /**
         * Unlike the other message callbacks, its payload is a LiveMemberInfo, and that payload is
         * declared non-null.
         */
        void onFileSent(@NotNull LiveMemberInfo memberInfo);

        /** 收到公告。 */
        void onNoticeReceived(@Nullable String content);
    }

    /** 文字输入控制接口。 */
    public interface LivingInputListener {
        /** 打开软键盘。 */
        void showKeyboard();

        /** 关闭软键盘。 */
        void hideKeyboard();

        /** 发送文本消息。 */
        void sendText(@NotNull String text);

        /** 清空输入内容。 */
        void clear();
    }

    /** 文件上传回调接口。 */
    public interface LivingFileListener {
        /**
         * Receives a non-null AgoraFileData object, not a string, so the upload result is read
         * from that object's fields.
         */
        void onFileUploaded(@NotNull AgoraFileData path);

        /**
         * Carries no error detail; the implementer learns only that the upload did not complete.
         */
        void onUploadFailed();
        void onUploadStart();

        /**
         * Reported apart from onUploadFailed, so a cancelled upload and a failed one can be
         * handled differently.
         */
        void onUploadCancelled();
    }
}
