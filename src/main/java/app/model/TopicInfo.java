/*
 * Mutable description of a topic or live session. It holds numeric ids for studio, type and topic,
 * display texts, image and link URLs, view, focus and total counters, and fee and source codes.
 * Each of the twenty private fields has exactly one matching getter and setter with no logic
 * between them, so any value a setter receives is returned unchanged. Reference fields may be null
 * and numbers are 0 until set.
 */
package app.model;

import org.jetbrains.annotations.Nullable;

/**
 * 说明：话题信息
 */

public final class TopicInfo {

    /**
     * The studio and type ids are long, while topicId below is an int.
     */
    private long studioId;
    private long typeId;
    private int type;
    /**
     * Nullable, as are all the String fields here, so callers must check before use.
     */
    @Nullable
    private String topicName;
    @Nullable
    private String routerUrl;
    private int liveStatus;//直播状态
    private int topicPvNum;//浏览量
    private int topicTotal;//话题数量


    @Nullable
    private String topUrl;
    @Nullable
    private String topicBrief;// 直播简介

    @Nullable
    private String target;//活动链接
    /**
     * linkUrl and jumpToWebTopicChatDetail form the same pair found in ArticleInfo and
     * SubjectLink.
     */
    @Nullable
    private String linkUrl; //话题聊天链接
    /**
     * False by default; nothing here checks it against linkUrl.
     */
    private boolean jumpToWebTopicChatDetail; //是否跳转到web话题聊天详情
    private int topicFocus; //关注量
    @Nullable
    private String title; //直播主题
    @Nullable
    private String originalId;//web 话题 id
    @Nullable
    private String minpicUrl; //直播 icon
    /**
     * An int, unlike the long studioId and typeId; it is 0 until setTopicId is called.
     */
    private int topicId ; //话题 id
    /**
     * Stored as a plain int, with no unit or range enforced here.
     */
    private int fee; //直播收费
    private int subjectType ; //直播来源

    /**
     * The getters and setters below each read or write one field and can be called in any order.
     */
    public final int getType() {
        return this.type;
    }

    public final long getTypeId() {
        return this.typeId;
    }

    public final long getStudioId() {
        return this.studioId;
    }

    @Nullable
    public final String getTopicName() {
        return this.topicName;
    }

    @Nullable
    public final String getRouterUrl() {
        return this.routerUrl;
    }

    public final int getLiveStatus() {
        return this.liveStatus;
    }

    public final int getTopicPvNum() {
        return this.topicPvNum;
    }

    public final int getTopicTotal() {
        return this.topicTotal;
    }

    @Nullable
    public final String getTopUrl() {
        return this.topUrl;
    }

    @Nullable
    public final String getTopicBrief() {
        return this.topicBrief;
    }

    @Nullable
    public final String getTarget() {
        return this.target;
    }

    @Nullable
    public final String getLinkUrl() {
        return this.linkUrl;
    }

    public final boolean isJumpToWebTopicChatDetail() {
        return this.jumpToWebTopicChatDetail;
    }

    public final int getTopicFocus() {
        return this.topicFocus;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    @Nullable
    public final String getOriginalId() {
        return this.originalId;
    }

    @Nullable
    public final String getMinpicUrl() {
        return this.minpicUrl;
    }

    public final int getTopicId() {
        return this.topicId;
    }

    public final int getFee() {
        return this.fee;
    }

    public final int getSubjectType() {
        return this.subjectType;
    }

    /**
     * Setters do no validation, so negative counts or fees are stored as given.
     */
    public final void setType(int type) {
        this.type = type;
    }

    public final void setTypeId(long typeId) {
        this.typeId = typeId;
    }

    public final void setStudioId(long studioId) {
        this.studioId = studioId;
    }

    public final void setTopicName(@Nullable String topicName) {
        this.topicName = topicName;
    }

    public final void setRouterUrl(@Nullable String routerUrl) {
        this.routerUrl = routerUrl;
    }

    public final void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public final void setTopicPvNum(int topicPvNum) {
        this.topicPvNum = topicPvNum;
    }

    public final void setTopicTotal(int topicTotal) {
        this.topicTotal = topicTotal;
    }

    public final void setTopUrl(@Nullable String topUrl) {
        this.topUrl = topUrl;
    }

    public final void setTopicBrief(@Nullable String topicBrief) {
        this.topicBrief = topicBrief;
    }

    public final void setTarget(@Nullable String target) {
        this.target = target;
    }

    public final void setLinkUrl(@Nullable String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public final void setJumpToWebTopicChatDetail(boolean jumpToWebTopicChatDetail) {
        this.jumpToWebTopicChatDetail = jumpToWebTopicChatDetail;
    }

    public final void setTopicFocus(int topicFocus) {
        this.topicFocus = topicFocus;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    public final void setOriginalId(@Nullable String originalId) {
        this.originalId = originalId;
    }

    public final void setMinpicUrl(@Nullable String minpicUrl) {
        this.minpicUrl = minpicUrl;
    }

    public final void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public final void setFee(int fee) {
        this.fee = fee;
    }

    public final void setSubjectType(int subjectType) {
        this.subjectType = subjectType;
    }
}
