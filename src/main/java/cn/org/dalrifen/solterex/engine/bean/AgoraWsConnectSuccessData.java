package cn.org.dalrifen.solterex.engine.bean;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * Data returned when the live socket connects. members may be null, so callers check it before
 * iterating.
 */
public final class AgoraWsConnectSuccessData {
    private long liveId;
    private int livestatus;
    /**
     * Held as a String here, unlike the int Agora uids in the other live messages.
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

    public final void setLiveId(long longValue) {
        this.liveId = longValue;
    }

    public final void setLivestatus(int intValue) {
        this.livestatus = intValue;
    }

    public final void setMainAgoraUid(@Nullable String stringValue) {
        this.mainAgoraUid = stringValue;
    }

    public final void setMainUid(@Nullable String stringValue) {
        this.mainUid = stringValue;
    }

    public final void setMembers(@Nullable List<AgoraLivingMember> listValue) {
        this.members = listValue;
    }

    public final void setShareType(int intValue) {
        this.shareType = intValue;
    }
}
