/*
 * Called before an unfollow so the list can ask for confirmation in a dialog.
 */
package cn.org.dalrifen.solterex.engine.listener;

/**
 * A user list that asks before unfollowing a user.
 */
public interface CancelFollowListener {
    void showCancelFollowDlg();
}
