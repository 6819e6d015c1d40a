/*
 * Mutable message holder: each field has a plain getter and setter with no checks, so any value
 * passed in, such as hideType 5, is stored as is. Audio and video start as true, every other
 * number starts at 0 and every string at null until set.
 */
package cn.org.dalrifen.solterex.engine.bean;

import org.jetbrains.annotations.Nullable;

public final class AgoraLivingCustomMsg {
    /**
     * Starts true, so a new instance reads as audio on until setAudio(false) is called; video
     * below follows the same rule.
     */
    private boolean audio = true;
    /**
     * Held as an int, while uid, updateUid and stickieUid are strings, so comparing an agoraUid
     * with those ids needs a conversion.
     */
    private int agoraUid;
    /**
     * Read and written through getCameraStauts and setCameraStauts, spelled as the field is; a new
     * instance holds 0.
     */
    private int cameraStauts;
    @Nullable
    private String deviceType;
    // 收起手卡状态 0未收起 1收起
    private int hideType;
    /**
     * A long, unlike the int ids here, so it keeps ids larger than Integer.MAX_VALUE.
     */
    private long liveId;
    private int loginType;
    /**
     * An int here, while AgoraWsConnectSuccessData holds a field of the same name as a String.
     */
    private int mainAgoraUid;
    // 麦克风状态 0关闭 1打开
    private int microphoneStauts;
    @Nullable
    private String nickName;
    private int operaType;
    /**
     * realTimeType, shareType and sort are plain ints with no range checks, each 0 until set.
     */
    private int realTimeType;
    private int shareType;
    private int sort;
    // 置顶用户UID
    @Nullable
    private String stickieUid;
    @Nullable
    private String type;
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

    public final void setAgoraUid(int agoraUid) {
        this.agoraUid = agoraUid;
    }

    public final void setAudio(boolean audio) {
        this.audio = audio;
    }

    public final void setCameraStauts(int cameraStauts) {
        this.cameraStauts = cameraStauts;
    }

    public final void setDeviceType(@Nullable String deviceType) {
        this.deviceType = deviceType;
    }

    public final void setHideType(int hideType) {
        this.hideType = hideType;
    }

    public final void setLiveId(long liveId) {
        this.liveId = liveId;
    }

    public final void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public final void setMainAgoraUid(int mainAgoraUid) {
        this.mainAgoraUid = mainAgoraUid;
    }

    /**
     * Any int is stored, so values outside the 0 and 1 noted on the field are kept unchanged.
     */
    public final void setMicrophoneStauts(int microphoneStauts) {
        this.microphoneStauts = microphoneStauts;
    }

    public final void setNickName(@Nullable String nickName) {
        this.nickName = nickName;
    }

    public final void setOperaType(int operaType) {
        this.operaType = operaType;
    }

    public final void setRealTimeType(int realTimeType) {
        this.realTimeType = realTimeType;
    }

    public final void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public final void setSort(int sort) {
        this.sort = sort;
    }

    public final void setStickieUid(@Nullable String stickieUid) {
        this.stickieUid = stickieUid;
    }

    public final void setType(@Nullable String type) {
        this.type = type;
    }

    public final void setUid(@Nullable String uid) {
        this.uid = uid;
    }

    public final void setUpdateUid(@Nullable String updateUid) {
        this.updateUid = updateUid;
    }

    public final void setVideo(boolean video) {
        this.video = video;
    }
}
