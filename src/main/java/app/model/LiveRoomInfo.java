/*
 * Mutable snapshot of a live room, holding its liveId, an int livestatus, the main user's ids, a
 * shareType code and the member list. Fields start at 0 or null, and the setters store values
 * unchecked.
 */
package app.model;

import cn.org.dalrifen.solterex.engine.bean.AgoraLivingMember;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class LiveRoomInfo {
    private long liveId;
    private int livestatus;
    /**
     * mainAgoraUid is a String here, while LiveMemberInfo and LiveSessionState keep agoraUid as an
     * int, so comparing them needs a conversion.
     */
    @Nullable
    private String mainAgoraUid;
    @Nullable
    private String mainUid;
    @Nullable
    private List<AgoraLivingMember> members;
    private int shareType;

    public final long getLiveId() {
        return this.liveId;
    }

    public final int getLivestatus() {
        return this.livestatus;
    }

    @Nullable
    public final String getMainAgoraUid() {
        return this.mainAgoraUid;
    }

    @Nullable
    public final String getMainUid() {
        return this.mainUid;
    }

    /**
     * Returns the stored list itself, so changes made through it show in this object. Null means
     * no list was set.
     */
    @Nullable
    public final List<AgoraLivingMember> getMembers() {
        return this.members;
    }

    public final int getShareType() {
        return this.shareType;
    }

    public final void setLiveId(long liveId) {
        this.liveId = liveId;
    }

    public final void setLivestatus(int livestatus) {
        this.livestatus = livestatus;
    }

    public final void setMainAgoraUid(@Nullable String mainAgoraUid) {
        this.mainAgoraUid = mainAgoraUid;
    }

    public final void setMainUid(@Nullable String mainUid) {
        this.mainUid = mainUid;
    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public final void setMembers(@Nullable List<AgoraLivingMember> list) {
        this.members = list;
    }

    public final void setShareType(int shareType) {
        this.shareType = shareType;
    }
}
