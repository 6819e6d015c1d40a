/*
 * Each method opens one dialog; the reply and delete dialogs get the comment the user acted on.
 */
package cn.org.dalrifen.solterex.engine.listener;

import cn.org.dalrifen.solterex.engine.bean.AddCommentBean;
import cn.org.dalrifen.solterex.engine.bean.CommentBean;

/**
 * The dialogs a comment list opens on a comment: sort order, reply, delete, and the notice that
 * the user may not comment yet.
 */
public interface CommentDialogView {
    /**
     * Lets the user pick the order in which comments are listed.
     */
    void showSortDlg();

    void showReplyDlg(CommentBean comment);

    void showDelDlg(CommentBean comment);

    /**
     * noAuthType is the server's reason code; bean is the comment that was refused.
     */
    void showNoAuthDlg(int noAuthType, AddCommentBean bean);
}
