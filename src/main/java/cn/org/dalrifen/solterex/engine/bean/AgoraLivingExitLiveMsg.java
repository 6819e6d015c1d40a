package cn.org.dalrifen.solterex.engine.bean;

import org.jetbrains.annotations.Nullable;

/**
 * Message sent when a member leaves the live room. Agora uid is an int, user uid a String.
 */
public final class AgoraLivingExitLiveMsg {
    private int agoraUid;
    private long liveId;
    @Nullable
    private String nickName;
    private int roleNum;
    @Nullable
    private String source;
    @Nullable
    private String uid;

    public final int getAgoraUid() {
        return this.agoraUid;
    }

    public final long getLiveId() {
        return this.liveId;
    }

    @Nullable
    public final String getNickName() {
        return this.nickName;
    }

    public final int getRoleNum() {
        return this.roleNum;
    }

    @Nullable
    public final String getSource() {
        return this.source;
    }

    @Nullable
    public final String getUid() {
        return this.uid;
    }

    public final void setAgoraUid(int intValue) {
        this.agoraUid = intValue;
    }

    public final void setLiveId(long longValue) {
        this.liveId = longValue;
    }

    public final void setNickName(@Nullable String stringValue) {
        this.nickName = stringValue;
    }

    public final void setRoleNum(int intValue) {
        this.roleNum = intValue;
    }

    public final void setSource(@Nullable String stringValue) {
        this.source = stringValue;
    }

    public final void setUid(@Nullable String stringValue) {
        this.uid = stringValue;
    }
}
