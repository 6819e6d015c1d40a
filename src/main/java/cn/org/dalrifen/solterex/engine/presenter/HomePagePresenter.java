/*
 * Operations a user's home page calls: build an adapter for the post list, refresh or page it,
 * load the profile by uid, and run the follow and friend actions.
 */
package cn.org.dalrifen.solterex.engine.presenter;

import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.solterex.engine.bean.HomePageListBean;
import cn.org.dalrifen.solterex.view.adapter.BaseListAdapter;

/**
 * A user's home page: profile, friend actions and the list of the user's posts.
 */
public interface HomePagePresenter extends IBasePresenter {
    BaseListAdapter initAdapter();

    RecyclerView.Adapter initNewAdapter();

    void onRefresh();

    void onLoadMore(int currentPage);

    /**
     * Loads the user's full info; getUserBriefFromNet loads only a brief for the same uid.
     */
    void getUserInfoFromNet(long uid);

    void getUserBriefFromNet(long uid);

    void addFocus(long uid, String name);

    void showFriendDilog(long uid);

    /**
     * Puts a post the user just published at the top of the list.
     */
    void insertTrends(HomePageListBean bean);
}
