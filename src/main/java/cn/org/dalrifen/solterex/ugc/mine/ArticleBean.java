/*
 * Mutable holder for one contribution record: its ids, title, status and type codes, publish time,
 * stats, author details and links. Every field except contributionId is a boxed or reference type
 * that starts null and may stay null, so readers must tell a value that was never set apart from
 * zero or empty. Getters and setters pass values straight through, with no checks, defaults or
 * copying.
 */
package cn.org.dalrifen.solterex.ugc.mine;

import androidx.annotation.Keep;

import java.util.List;

import org.jetbrains.annotations.Nullable;

@Keep
public final class ArticleBean {
    /**
     * The only primitive field, so it reads 0 rather than null when no id was set.
     */
    private long contributionId;
    @Nullable
    private List<String> multipleMinpicUrl;
    @Nullable
    private Long publishTime;
    @Nullable
    private String rejectReason;
    @Nullable
    private String routerUrl;
    @Nullable
    private String screenType;
    /**
     * The stat counts are boxed, and unboxing a null one into an int throws NullPointerException,
     * so check for null before arithmetic.
     */
    @Nullable
    private Integer statCommentCount;
    /**
     * Held as a String, unlike the Integer stats beside it, so callers must parse it before any
     * arithmetic.
     */
    @Nullable
    private String statGiveRewardTotalPoints;
    @Nullable
    private Integer statPv;
    @Nullable
    private Integer statShare;
    /**
     * Status and type are bare Integer codes; this class gives no meaning to any value.
     */
    @Nullable
    private Integer status;
    @Nullable
    private String title;
    @Nullable
    private Integer type;
    /**
     * Nullable, unlike contributionId, so callers must handle null before unboxing to long.
     */
    @Nullable
    private Long typeId;
    @Nullable
    private Long uid;
    @Nullable
    private String userHeadUrl;
    @Nullable
    private String userNickName;

    public final long getContributionId() {
        return this.contributionId;
    }

    @Nullable
    public final List<String> getMultipleMinpicUrl() {
        return this.multipleMinpicUrl;
    }

    @Nullable
    public final Long getPublishTime() {
        return this.publishTime;
    }

    @Nullable
    public final String getRejectReason() {
        return this.rejectReason;
    }

    @Nullable
    public final String getRouterUrl() {
        return this.routerUrl;
    }

    @Nullable
    public final String getScreenType() {
        return this.screenType;
    }

    @Nullable
    public final Integer getStatCommentCount() {
        return this.statCommentCount;
    }

    @Nullable
    public final String getStatGiveRewardTotalPoints() {
        return this.statGiveRewardTotalPoints;
    }

    @Nullable
    public final Integer getStatPv() {
        return this.statPv;
    }

    @Nullable
    public final Integer getStatShare() {
        return this.statShare;
    }

    @Nullable
    public final Integer getStatus() {
        return this.status;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    @Nullable
    public final Integer getType() {
        return this.type;
    }

    @Nullable
    public final Long getTypeId() {
        return this.typeId;
    }

    @Nullable
    public final Long getUid() {
        return this.uid;
    }

    @Nullable
    public final String getUserHeadUrl() {
        return this.userHeadUrl;
    }

    @Nullable
    public final String getUserNickName() {
        return this.userNickName;
    }

    public final void setContributionId(long contributionId) {
        this.contributionId = contributionId;
    }

    public final void setMultipleMinpicUrl(@Nullable List<String> multipleMinpicUrl) {
        this.multipleMinpicUrl = multipleMinpicUrl;
    }

    public final void setPublishTime(@Nullable Long publishTime) {
        this.publishTime = publishTime;
    }

    public final void setRejectReason(@Nullable String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public final void setRouterUrl(@Nullable String routerUrl) {
        this.routerUrl = routerUrl;
    }

    public final void setScreenType(@Nullable String screenType) {
        this.screenType = screenType;
    }

    public final void setStatCommentCount(@Nullable Integer statCommentCount) {
        this.statCommentCount = statCommentCount;
    }

    public final void setStatGiveRewardTotalPoints(@Nullable String statGiveRewardTotalPoints) {
        this.statGiveRewardTotalPoints = statGiveRewardTotalPoints;
    }

    public final void setStatPv(@Nullable Integer statPv) {
        this.statPv = statPv;
    }

    public final void setStatShare(@Nullable Integer statShare) {
        this.statShare = statShare;
    }

    public final void setStatus(@Nullable Integer status) {
        this.status = status;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    public final void setType(@Nullable Integer type) {
        this.type = type;
    }

    public final void setTypeId(@Nullable Long typeId) {
        this.typeId = typeId;
    }

    public final void setUid(@Nullable Long uid) {
        this.uid = uid;
    }

    public final void setUserHeadUrl(@Nullable String userHeadUrl) {
        this.userHeadUrl = userHeadUrl;
    }

    public final void setUserNickName(@Nullable String userNickName) {
        this.userNickName = userNickName;
    }
}
