package cn.org.dalrifen.solterex.engine.view;

/**
 * The same contract as {@link cn.org.dalrifen.solterex.engine.listener.CommentDialogView}.
 */
public interface CommentDialogView extends cn.org.dalrifen.solterex.engine.listener.CommentDialogView {
}
