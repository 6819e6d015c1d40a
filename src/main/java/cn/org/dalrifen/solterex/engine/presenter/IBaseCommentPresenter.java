/*
 * Declares the actions a comment list presenter offers its screen: reacting to an added comment,
 * replying, deleting and reporting by id, supporting, copying text and re-sorting.
 */
package cn.org.dalrifen.solterex.engine.presenter;

import cn.org.dalrifen.solterex.engine.bean.CommentBean;

/**
 * 通用评论列表接口
 */
public interface IBaseCommentPresenter extends BasePresenter {

    /**
     * 添加评论成功
     */
    void addCommentSuccess(CommentBean commentBean);

    /**
     * 回复评论
     */
    void addReplyComment(CommentBean commentBean);

    /**
     * 删除评论
     */
    void deleteComment(long commentId);

    /***
     * 支持评论
     * @param commentBean
     */
    void supprotComment(CommentBean commentBean);

    /**
     * 复制剪切
     * @param text
     */
    void copyStr(String text);

    /**
     * NEW sorts by time and COUNT by popularity, as sortComment's doc puts it.
     */
    enum SortType {
        NEW, COUNT
    }

    /**
     * 按新旧还是热度排序
     * @param sortType
     */
    void sortComment(SortType sortType);

    void reportComment(long commentId);
}
