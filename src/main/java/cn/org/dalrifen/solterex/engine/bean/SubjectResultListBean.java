/*
 * Holds a subject id with a link URL and a jump flag, all three plain mutable properties with
 * getters and setters.
 */
package cn.org.dalrifen.solterex.engine.bean;

import org.jetbrains.annotations.Nullable;

public final class SubjectResultListBean {
    /**
     * 是否直接跳转到话题详情
     */
    private boolean jumpToWebTopicChatDetail;
    /**
     * Nullable; stays null until set.
     */
    @Nullable
    private String linkUrl;
    /**
     * Defaults to 0 when never set.
     */
    private long subjectId;

    public final boolean getJumpToWebTopicChatDetail() {
        return this.jumpToWebTopicChatDetail;
    }

    public final void setJumpToWebTopicChatDetail(boolean jumpToWebTopicChatDetail) {
        this.jumpToWebTopicChatDetail = jumpToWebTopicChatDetail;
    }

    @Nullable
    public final String getLinkUrl() {
        return this.linkUrl;
    }

    public final void setLinkUrl(@Nullable String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public final long getSubjectId() {
        return this.subjectId;
    }

    public final void setSubjectId(long subjectId) {
        this.subjectId = subjectId;
    }
}
