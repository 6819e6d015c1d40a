/*
 * Mutable message holder for agoraUid, liveId, nickName, roleNum, source and uid, each with a
 * plain getter and setter. Numbers start at 0 and strings at null until set, and setters store
 * values without checks.
 */
package cn.org.dalrifen.solterex.engine.bean;

import org.jetbrains.annotations.Nullable;

public final class AgoraLivingExitLiveMsg {
    /**
     * An int id, while uid is a String, so the two are not directly comparable.
     */
    private int agoraUid;
    /**
     * A long, matching liveId in the other live message types here.
     */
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

    public final void setAgoraUid(int agoraUid) {
        this.agoraUid = agoraUid;
    }

    public final void setLiveId(long liveId) {
        this.liveId = liveId;
    }

    public final void setNickName(@Nullable String nickName) {
        this.nickName = nickName;
    }

    public final void setRoleNum(int roleNum) {
        this.roleNum = roleNum;
    }

    public final void setSource(@Nullable String source) {
        this.source = source;
    }

    public final void setUid(@Nullable String uid) {
        this.uid = uid;
    }
}
