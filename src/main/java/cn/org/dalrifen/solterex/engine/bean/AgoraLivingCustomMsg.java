package cn.org.dalrifen.solterex.engine.bean;

import org.jetbrains.annotations.Nullable;

/**
 * Custom live-room message. Audio and video default to true, so a message without those fields
 * reads as both on.
 */
public final class AgoraLivingCustomMsg {
    private boolean audio = true;
    private int agoraUid;
    private int cameraStauts;
    @Nullable
    private String deviceType;
    // 收起手卡状态 0未收起 1收起
    private int hideType;
    private long liveId;
    private int loginType;
    /**
     * An int here, while AgoraWsConnectSuccessData holds mainAgoraUid as a String.
     */
    private int mainAgoraUid;
    // 麦克风状态 0关闭 1打开
    private int microphoneStauts;
    @Nullable
    private String nickName;
    private int operaType;
    private int realTimeType;
    private int shareType;
    private int sort;
    // 置顶用户UID
    @Nullable
    private String stickieUid;
    @Nullable
    private String type;
    /**
     * User IDs are strings in this message, while agoraUid is an int.
     */
    @Nullable
    private String uid;
    // 最后更新用户
    @Nullable
    private String updateUid;
    private boolean video = true;

    public final int getAgoraUid() {
        return this.agoraUid;
    }

    public final boolean getAudio() {
        return this.audio;
    }

    public final int getCameraStauts() {
        return this.cameraStauts;
    }

    @Nullable
    public final String getDeviceType() {
        return this.deviceType;
    }

    public final int getHideType() {
        return this.hideType;
    }

    public final long getLiveId() {
        return this.liveId;
    }

    public final int getLoginType() {
        return this.loginType;
    }

    public final int getMainAgoraUid() {
        return this.mainAgoraUid;
    }

    public final int getMicrophoneStauts() {
        return this.microphoneStauts;
    }

    @Nullable
    public final String getNickName() {
        return this.nickName;
    }

    public final int getOperaType() {
        return this.operaType;
    }

    public final int getRealTimeType() {
        return this.realTimeType;
    }

    public final int getShareType() {
        return this.shareType;
    }

    public final int getSort() {
        return this.sort;
    }

    @Nullable
    public final String getStickieUid() {
        return this.stickieUid;
    }

    @Nullable
    public final String getType() {
        return this.type;
    }

    @Nullable
    public final String getUid() {
        return this.uid;
    }

    @Nullable
    public final String getUpdateUid() {
        return this.updateUid;
    }

    public final boolean getVideo() {
        return this.video;
    }

    public final void setAgoraUid(int intValue) {
        this.agoraUid = intValue;
    }

    public final void setAudio(boolean booleanValue) {
        this.audio = booleanValue;
    }

    public final void setCameraStauts(int intValue) {
        this.cameraStauts = intValue;
    }

    public final void setDeviceType(@Nullable String stringValue) {
        this.deviceType = stringValue;
    }

    public final void setHideType(int intValue) {
        this.hideType = intValue;
    }

    public final void setLiveId(long longValue) {
        this.liveId = longValue;
    }

    public final void setLoginType(int intValue) {
        this.loginType = intValue;
    }

    public final void setMainAgoraUid(int intValue) {
        this.mainAgoraUid = intValue;
    }

    public final void setMicrophoneStauts(int intValue) {
        this.microphoneStauts = intValue;
    }

    public final void setNickName(@Nullable String stringValue) {
        this.nickName = stringValue;
    }

    public final void setOperaType(int intValue) {
        this.operaType = intValue;
    }

    public final void setRealTimeType(int intValue) {
        this.realTimeType = intValue;
    }

    public final void setShareType(int intValue) {
        this.shareType = intValue;
    }

    public final void setSort(int intValue) {
        this.sort = intValue;
    }

    public final void setStickieUid(@Nullable String stringValue) {
        this.stickieUid = stringValue;
    }

    public final void setType(@Nullable String stringValue) {
        this.type = stringValue;
    }

    public final void setUid(@Nullable String stringValue) {
        this.uid = stringValue;
    }

    public final void setUpdateUid(@Nullable String stringValue) {
        this.updateUid = stringValue;
    }

    public final void setVideo(boolean booleanValue) {
        this.video = booleanValue;
    }
}
