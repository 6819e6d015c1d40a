/*
 * Mutable holder of a live id and status, the main user ids, a share type and a member list.
 * Setters store values without checks or copies, so getMembers returns the very list passed to
 * setMembers and changes to that list show through.
 */
package cn.org.dalrifen.solterex.engine.bean;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class AgoraWsConnectSuccessData {
    private long liveId;
    private int livestatus;
    /**
     * A String here, while AgoraLivingCustomMsg keeps mainAgoraUid as an int, so moving the value
     * between them needs a conversion.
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

    public final void setMembers(@Nullable List<AgoraLivingMember> members) {
        this.members = members;
    }

    public final void setShareType(int shareType) {
        this.shareType = shareType;
    }
}
