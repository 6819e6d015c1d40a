/*
 * Shows one category's article list inside a pager and hands loading to a presenter built from
 * categoryId in initViews. Pull gestures go from the list to onRefresh and onLoadMore, and from
 * there to the presenter. The presenter calls back through the view methods here to stop
 * indicators, notify the adapter and toggle load-more. Visibility callbacks drive refreshing: the
 * first time the page is shown it loads everything, and later it refreshes only when the last
 * refresh is more than 20 minutes old.
 */
package cn.org.dalrifen.solterex.view.fragment;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.listener.ArticleListView;
import cn.org.dalrifen.solterex.engine.listener.LoadMoreView;
import cn.org.dalrifen.solterex.engine.presenter.ArticleListPresenter;
import cn.org.dalrifen.solterex.engine.presenter.impl.ChannelArticleListPresenterImpl;
import cn.org.dalrifen.solterex.view.customview.recycleview.PullToRefreshRecyclerView;
import cn.org.dalrifen.solterex.view.itemdecoration.MyLinearDividerDecoration;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_focus)
public class ChannelArticleListFragment extends FragForPager implements ArticleListView, LoadMoreView, PullToRefreshRecyclerView.RefreshLoadMoreListener {

    public static final String CATID_FOCUS = "catid_focus";
    @ViewById
    PullToRefreshRecyclerView listView;

    @FragmentArg
    long categoryId;

    @FragmentArg
    int position;

    @FragmentArg
    String tag;

    private ArticleListPresenter presenter;
    private RecyclerView.Adapter adapter;

    private boolean visible;

    private long lastRefreshTime = 0;

    @AfterViews
    public void initViews() {
        presenter = new ChannelArticleListPresenterImpl(this, categoryId, mActivity);

        // The presenter supplies the adapter. The field is kept for notifyDataSetChanged and for
        // the load-more offset.
        adapter = presenter.initMyAdapter();
        listView.setAdapter(adapter);

        listView.setRefreshLoadMoreListener(this);
        listView.removeItemDecoration();
        listView.addItemDecoration(new MyLinearDividerDecoration.Builder(getContext()).setHeightOrWidth(10).builder());

        listView.refreshLayout.setHeaderInsetStartPx(50);
        listView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // listView is set to null when the view is destroyed, so a late layout callback
                // must not touch it. Otherwise the presenter receives the list height on every
                // layout pass.
                if (listView != null) {
                    presenter.setHeight(listView.getHeight());
                }
            }
        });

        setOnRefreshListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.refreshAll();
            }
        });

    }

    /**
     * The window is 20 * 60 * 1000 = 1,200,000 ms. While lastRefreshTime is still 0, any current
     * time counts as expired.
     */
    private boolean isRefreshTimeout(Long nowMills) {
        return (nowMills - lastRefreshTime) > (20 * 60 * 1000);//20分钟
    }

    /**
     * Records the refresh time before asking the presenter to reload everything. The presenter may
     * be null if the views are not set up yet.
     */
    public void freshData(long freshTime) {
        lastRefreshTime = freshTime;

        if (presenter != null) {
            presenter.refreshAll();
        }
    }

    @Override
    public void onFirstUserVisible() {
        visible = true;
        showLoadingView();
        freshData(System.currentTimeMillis());
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        visible = true;
        
        Long nowMills = System.currentTimeMillis();
        // For example, shown again 25 minutes after the last refresh: the timestamp is reset and a
        // pull-refresh starts. After only 5 minutes, nothing happens.
        if (isRefreshTimeout(nowMills)) {
            lastRefreshTime = nowMills;
            listView.refresh();
        }
    }

    @Override
    public void onUserInvisible() {
        super.onUserInvisible();
        visible = false;
    }

    @Override
    public void startRefresh() {
        listView.getLayoutManager().scrollToPosition(0);
        listView.refresh();
    }

    @Override
    public boolean needRefresh() {
        return (visible && isHasShowSuccessView());
    }


    @Override
    public void setRefreshCompleted() {
        listView.setRefreshCompleted();
    }

    @Override
    public void setLoadMoreCompleted() {
        listView.setLoadMoreCompleted();
    }

    @Override
    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setPullLoadMoreEnable(boolean enable) {
        listView.setPullLoadMoreEnable(enable);
    }

    @Override
    public void scrollToTop() {
        listView.getLayoutManager().scrollToPosition(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void onRefresh() {
        presenter.onRefresh();
    }

    @Override
    public void onLoadMore() {
        // The current item count serves as the offset of the next page.
        presenter.onLoadMore(adapter.getItemCount());
    }

}
