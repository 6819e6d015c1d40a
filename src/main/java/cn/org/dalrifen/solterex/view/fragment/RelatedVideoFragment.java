/*
 * Shows a pull-to-refresh list of videos related to the videoBean argument, with loading and
 * paging delegated to RelatedVideoPresenter. initViews creates the presenter and takes its adapter
 * once the view exists. The first time the page becomes visible the presenter refreshes, pull
 * gestures reach it through onRefresh and onLoadMore, and the presenter calls back through the
 * MvpListView methods to end refresh states, toggle load-more and redraw the list.
 */
package cn.org.dalrifen.solterex.view.fragment;

import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.SaveVideoBean;
import cn.org.dalrifen.solterex.engine.listener.MvpListView;
import cn.org.dalrifen.solterex.engine.presenter.ListPresenter;
import cn.org.dalrifen.solterex.engine.presenter.impl.RelatedVideoPresenter;
import cn.org.dalrifen.solterex.view.customview.recycleview.PullToRefreshRecyclerView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

/**
 * 相关视频
 */
@EFragment(R.layout.frag_related_video_base)
public class RelatedVideoFragment extends FragForPager implements MvpListView, PullToRefreshRecyclerView.RefreshLoadMoreListener {
    @FragmentArg
    SaveVideoBean videoBean;

    @ViewById
    PullToRefreshRecyclerView recyclerView;

    private ListPresenter presenter;

    private RecyclerView.Adapter adapter;

    @AfterViews
    void initViews(){
        setContentView(recyclerView);

        // videoBean has already been read from the arguments during onCreate, so the presenter
        // receives it here; it stays null when no argument was supplied.
        presenter = new RelatedVideoPresenter(this,videoBean);

        adapter = presenter.initAdapter();

        recyclerView.setAdapter(adapter);
        recyclerView.setRefreshLoadMoreListener(this);

    }

    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
        // The first load waits until the page is actually shown to the user rather than running in
        // initViews.
        presenter.onRefresh();
    }

    @Override
    public void setRefreshCompleted() {
        recyclerView.setRefreshCompleted();
    }

    @Override
    public void setLoadMoreCompleted() {
        recyclerView.setLoadMoreCompleted();
    }

    @Override
    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setPullLoadMoreEnable(boolean hasMore) {
        recyclerView.setPullLoadMoreEnable(hasMore);
    }

    @Override
    public void onRefresh() {
        presenter.onRefresh();
    }

    @Override
    public void onLoadMore() {
        // Passes how many items the adapter already holds, e.g. 20 after one page of 20, so the
        // presenter knows how much is loaded.
        presenter.onLoadMore(adapter.getItemCount());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }
}
