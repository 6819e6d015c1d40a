/*
 * Receives comment totals, remaining-comment changes, slide offsets and dismissal events.
 */
package cn.org.dalrifen.solterex.ugc.video.detail.comment;

public interface ISlideCallback {

  void setTotalComment(int totalComment);

  void onDismiss();

  void onSlide(float v);

  void onCommentChange(int leftComments);
}
