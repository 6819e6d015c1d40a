/*
 * Mutable holder for scan extras: an int subject type, one boolean flag and a nullable link url.
 */
package cn.org.dalrifen.solterex.search.bean;

import org.jetbrains.annotations.Nullable;

public final class ScanExtraSubject {

	/**
	 * subjectType starts at -1, not 0, so an instance that never calls setSubjectType reports -1;
	 * the boolean defaults to false.
	 */
	private int subjectType = -1;
	private boolean jumpToWebTopicChatDetail;

	@Nullable
	private String linkUrl;

	public final int getSubjectType() {
		return subjectType;
	}

	public final void setSubjectType(final int subjectType) {
		this.subjectType = subjectType;
	}

	public final boolean getJumpToWebTopicChatDetail() {
		return jumpToWebTopicChatDetail;
	}

	public final void setJumpToWebTopicChatDetail(final boolean jumpToWebTopicChatDetail) {
		this.jumpToWebTopicChatDetail = jumpToWebTopicChatDetail;
	}

	@Nullable
	public final String getLinkUrl() {
		return linkUrl;
	}

	public final void setLinkUrl(@Nullable final String linkUrl) {
		this.linkUrl = linkUrl;
	}
}
