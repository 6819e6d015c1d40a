/*
 * Holds a link address, a type number and the flag read by isJumpToWebTopicChatDetail. Nothing
 * here acts on them, and the flag starts false.
 */
package cn.org.dalrifen.solterex.search.bean;

import org.jetbrains.annotations.Nullable;

public final class SearchSubjectBean {
    @Nullable
    private String linkUrl;

    private boolean jumpToWebTopicChatDetail;

    /**
     * Starts at -1 rather than 0, so an unset type can be told apart from a type explicitly set to
     * 0, as long as -1 itself is never set.
     */
    private int subjectType = -1;

    public final boolean isJumpToWebTopicChatDetail() {
        return this.jumpToWebTopicChatDetail;
    }

    @Nullable
    public final String getLinkUrl() {
        return this.linkUrl;
    }

    public final int getSubjectType() {
        return this.subjectType;
    }

    public final void setJumpToWebTopicChatDetail(boolean jumpToWebTopicChatDetail) {
        this.jumpToWebTopicChatDetail = jumpToWebTopicChatDetail;
    }

    public final void setLinkUrl(@Nullable String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public final void setSubjectType(int subjectType) {
        this.subjectType = subjectType;
    }

}
