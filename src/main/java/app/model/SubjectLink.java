/*
 * Mutable link target made of a subject id, a nullable link URL and a flag that chooses the web
 * topic chat page; ArticleInfo and TopicInfo carry the same trio of fields.
 */
package app.model;

import org.jetbrains.annotations.Nullable;

public final class SubjectLink {
    private long subjectId;
    @Nullable
    private String linkUrl;
    /**
     * Stays false until setJumpToWebTopicChatDetail is called.
     */
    private boolean jumpToWebTopicChatDetail;

    public final boolean isJumpToWebTopicChatDetail() {
        return this.jumpToWebTopicChatDetail;
    }

    @Nullable
    public final String getLinkUrl() {
        return this.linkUrl;
    }

    public final long getSubjectId() {
        return this.subjectId;
    }

    public final void setJumpToWebTopicChatDetail(boolean jumpToWebTopicChatDetail) {
        this.jumpToWebTopicChatDetail = jumpToWebTopicChatDetail;
    }

    public final void setLinkUrl(@Nullable String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public final void setSubjectId(long subjectId) {
        this.subjectId = subjectId;
    }

}
