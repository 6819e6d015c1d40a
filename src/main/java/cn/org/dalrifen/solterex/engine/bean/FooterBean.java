/*
 * Mutable holder for one item's data: topic fields (id, name, brief, focus, pv and total counts),
 * studio and live status, link, router and target strings, and fee and type codes. Each field is
 * private behind a getter and setter pair that reads it or overwrites it with no checks. Any int,
 * long or string, including null, is accepted and kept as given. Nothing in the class ties one
 * field's value to another's.
 */
package cn.org.dalrifen.solterex.engine.bean;

import org.jetbrains.annotations.Nullable;

public final class FooterBean {
    /**
     * fee and the other int codes (liveStatus, subjectType, topicFocus, type) have no declared
     * range. 0 is both the default and a value the setters accept, so an unset field can't be told
     * from one set to 0.
     */
    private int fee;
    private boolean jumpToWebTopicChatDetail;
    @Nullable
    private String linkUrl;
    private int liveStatus;
    @Nullable
    private String minpicUrl;
    @Nullable
    private String originalId;
    @Nullable
    private String routerUrl;
    private long studioId;
    private int subjectType;
    @Nullable
    private String target;
    @Nullable
    private String title;
    @Nullable
    private String topUrl;
    @Nullable
    private String topicBrief;
    private int topicFocus;
    /**
     * topicId is an int, unlike studioId and typeId, which are long; setTopicId also takes an int,
     * so a topic id above 2147483647 can't be stored here.
     */
    private int topicId;
    @Nullable
    private String topicName;
    private int topicPvNum;
    private int topicTotal;
    private int type;
    private long typeId;

    /**
     * Leaves every field at its default: strings null, numbers 0 and the boolean false. Values
     * arrive only through the setters.
     */
    public FooterBean() {
    }

    public final int getFee() {
        return this.fee;
    }

    /**
     * Boolean getter named with get rather than is; it returns false until
     * setJumpToWebTopicChatDetail(true) is called.
     */
    public final boolean getJumpToWebTopicChatDetail() {
        return this.jumpToWebTopicChatDetail;
    }

    /**
     * Each nullable string getter returns null until its setter runs, and passing null to a setter
     * resets it. Callers must null-check linkUrl, routerUrl, target and the rest.
     */
    @Nullable
    public final String getLinkUrl() {
        return this.linkUrl;
    }

    public final int getLiveStatus() {
        return this.liveStatus;
    }

    @Nullable
    public final String getMinpicUrl() {
        return this.minpicUrl;
    }

    @Nullable
    public final String getOriginalId() {
        return this.originalId;
    }

    @Nullable
    public final String getRouterUrl() {
        return this.routerUrl;
    }

    public final long getStudioId() {
        return this.studioId;
    }

    public final int getSubjectType() {
        return this.subjectType;
    }

    @Nullable
    public final String getTarget() {
        return this.target;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    @Nullable
    public final String getTopUrl() {
        return this.topUrl;
    }

    @Nullable
    public final String getTopicBrief() {
        return this.topicBrief;
    }

    public final int getTopicFocus() {
        return this.topicFocus;
    }

    public final int getTopicId() {
        return this.topicId;
    }

    @Nullable
    public final String getTopicName() {
        return this.topicName;
    }

    public final int getTopicPvNum() {
        return this.topicPvNum;
    }

    public final int getTopicTotal() {
        return this.topicTotal;
    }

    public final int getType() {
        return this.type;
    }

    public final long getTypeId() {
        return this.typeId;
    }

    /**
     * Setters store the value exactly as passed, with no range or format checks; a negative fee,
     * for instance, is kept as is.
     */
    public final void setFee(int fee) {
        this.fee = fee;
    }

    public final void setJumpToWebTopicChatDetail(boolean jumpToWebTopicChatDetail) {
        this.jumpToWebTopicChatDetail = jumpToWebTopicChatDetail;
    }

    public final void setLinkUrl(@Nullable String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public final void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public final void setMinpicUrl(@Nullable String minpicUrl) {
        this.minpicUrl = minpicUrl;
    }

    public final void setOriginalId(@Nullable String originalId) {
        this.originalId = originalId;
    }

    public final void setRouterUrl(@Nullable String routerUrl) {
        this.routerUrl = routerUrl;
    }

    public final void setStudioId(long studioId) {
        this.studioId = studioId;
    }

    public final void setSubjectType(int subjectType) {
        this.subjectType = subjectType;
    }

    public final void setTarget(@Nullable String target) {
        this.target = target;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    public final void setTopUrl(@Nullable String topUrl) {
        this.topUrl = topUrl;
    }

    public final void setTopicBrief(@Nullable String topicBrief) {
        this.topicBrief = topicBrief;
    }

    public final void setTopicFocus(int topicFocus) {
        this.topicFocus = topicFocus;
    }

    public final void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public final void setTopicName(@Nullable String topicName) {
        this.topicName = topicName;
    }

    public final void setTopicPvNum(int topicPvNum) {
        this.topicPvNum = topicPvNum;
    }

    public final void setTopicTotal(int topicTotal) {
        this.topicTotal = topicTotal;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void setTypeId(long typeId) {
        this.typeId = typeId;
    }
}
