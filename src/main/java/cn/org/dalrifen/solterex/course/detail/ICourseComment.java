/*
 * Callbacks for comment changes on the course page: adding comments and replies, deleting them,
 * and voting. Most methods take both a list index and a comment id, and getCommentBean reads the
 * comment stored at an index.
 */
package cn.org.dalrifen.solterex.course.detail;

import cn.org.dalrifen.solterex.engine.bean.CommentNewBean;
import cn.org.dalrifen.solterex.engine.bean.ReplyComment;

import org.jetbrains.annotations.NotNull;

public interface ICourseComment {

  //发布评论成功, 刷新UI
  void addCommentSuccess(@NotNull CommentNewBean data);

  //获取评论bean
  @NotNull CommentNewBean getCommentBean(int index);

  //回复评论成功, 刷新UI
  void addReplyCommentSuccess(@NotNull ReplyComment data, int index, long commentId);

  //删除评论
  void deleteComment(int index, long commentId);

  //赞同或者反对评论成功, 刷新UI
  void supportOrUnsupportSuccess(int index, long commentId, boolean isSupport);

  //删除我的回复评论,从二级评论列表中移除, 刷新UI
  void deleteReplyComment(long commentId, long replyId);
}
