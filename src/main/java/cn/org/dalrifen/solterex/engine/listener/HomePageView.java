/*
 * Adds the profile header data and closing the page to the paged list callbacks of MvpListView.
 */
package cn.org.dalrifen.solterex.engine.listener;

import cn.org.dalrifen.solterex.engine.bean.HomePageBean;

/**
 * A user's home page: the profile header and the paged list of the user's posts.
 */
public interface HomePageView extends MvpListView {
    /**
     * Fills the profile header from the loaded bean.
     */
    void setData(HomePageBean bean);

    /**
     * Closes the page (e.g. after the friend was deleted).
     */
    void onFinish();
}
