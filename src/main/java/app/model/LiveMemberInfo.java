/*
 * Mutable record of one member of a live session, holding an int agoraUid, a long liveId,
 * nickname, roleNum, source and a String uid. Every field starts at 0 or null, and the setters
 * accept any value without checks.
 */
package app.model;

import org.jetbrains.annotations.Nullable;

public final class LiveMemberInfo {
    /**
     * agoraUid is an int while uid is a String. They are separate ids, and nothing here converts
     * one into the other or keeps them in step.
     */
    private int agoraUid;
    private long liveId;
    @Nullable
    private String nickName;
    /**
     * roleNum is a bare int code; setRoleNum stores whatever it is given.
     */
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
