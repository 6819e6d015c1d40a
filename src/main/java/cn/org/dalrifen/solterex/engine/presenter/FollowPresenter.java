/*
 * Both calls act on the row chosen before them; neither takes a user or position.
 */
package cn.org.dalrifen.solterex.engine.presenter;

/**
 * A user list that follows / unfollows the user of the row last acted on.
 */
public interface FollowPresenter {
    void followUser();

    /**
     * Shows the new follow state of that row.
     */
    void updateItem(boolean subscribe);
}
