/*
 * Comment callbacks for count changes and scrolling; closeReplyList does nothing unless
 * overridden.
 */
package cn.org.dalrifen.solterex.ugc.video.detail.comment;

public interface ICallback {
	void onCommentNumChange(int num);
	void scroll2Position(int position);
	default void closeReplyList(){}
}
