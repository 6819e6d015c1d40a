/*
 * Mutable state of one participant in a live session. It holds the participant's ids and main
 * agora uid, camera and microphone status codes, the boolean video and audio flags, and int codes
 * for hide, login, opera, real-time and share type. It also holds a sort value, the device type, a
 * nickname and several String uids. Every setter stores its value unchecked, and no field is
 * derived from another.
 */
package app.model;

import org.jetbrains.annotations.Nullable;

public final class LiveSessionState {
    private int agoraUid;
    /**
     * cameraStauts and microphoneStauts are int codes kept apart from the boolean video and audio
     * flags. Setting one never changes the other, so callers that need both in step must set both.
     */
    private int cameraStauts;
    @Nullable
    private String deviceType;
    private int hideType;
    private long liveId;
    private int loginType;
    /**
     * mainAgoraUid is an int beside agoraUid, whereas LiveRoomInfo keeps its mainAgoraUid as a
     * String.
     */
    private int mainAgoraUid;
    private int microphoneStauts;
    @Nullable
    private String nickName;
    private int operaType;
    /**
     * operaType, realTimeType and shareType are bare int codes; no values are defined or checked
     * here.
     */
    private int realTimeType;
    private int shareType;
    /**
     * sort is a plain int and nothing here orders instances by it.
     */
    private int sort;
    /**
     * stickieUid, type, uid and updateUid are all nullable Strings, so a fresh instance returns
     * null from each getter.
     */
    @Nullable
    private String stickieUid;
    @Nullable
    private String type;
    @Nullable
    private String uid;
    @Nullable
    private String updateUid;
    /**
     * video and audio start true while every other field starts at 0 or null, so a new instance
     * answers true from isVideo and isAudio until told otherwise.
     */
    private boolean video = true;
    private boolean audio = true;

    public final int getAgoraUid() {
        return this.agoraUid;
    }

    public final boolean isAudio() {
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

    public final boolean isVideo() {
        return this.video;
    }

    public final void setAgoraUid(int agoraUid) {
        this.agoraUid = agoraUid;
    }

    /**
     * Changes only the flag; microphoneStauts keeps its previous code.
     */
    public final void setAudio(boolean audio) {
        this.audio = audio;
    }

    /**
     * Changes only the code; the video flag keeps its value.
     */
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

    /**
     * Changes only the flag; cameraStauts keeps its previous code.
     */
    public final void setVideo(boolean video) {
        this.video = video;
    }
}
