/*
 * A base list screen that hands loading to a ListPresenter and acts as that presenter's
 * MvpListView. onCreate inflates act_base_list, makes the back button finish the screen, and calls
 * initPresenter, which must assign presenter. It then takes the adapter from
 * presenter.initAdapter, attaches it and asks for a first refresh. Pull-down and load more are
 * forwarded to the presenter. The presenter calls back the MvpListView methods to stop spinners,
 * notify the adapter and toggle load more, and is destroyed after super.onDestroy.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.os.Bundle;
import android.view.View;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.listener.MvpListView;
import cn.org.dalrifen.solterex.engine.presenter.ListPresenter;
import cn.org.dalrifen.solterex.view.adapter.BaseListAdapter;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.recycleview.PullToRefreshRecyclerView;

public abstract class BaseMVPListActivity<T> extends BaseActivity implements MvpListView, PullToRefreshRecyclerView.RefreshLoadMoreListener {

    protected PullToRefreshRecyclerView recyclerView;
    protected DSTextView titleView;
    protected ListPresenter presenter;
    protected BaseListAdapter<T> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_base_list);
        recyclerView = (PullToRefreshRecyclerView) findViewById(R.id.rv_list);
        titleView = (DSTextView) findViewById(R.id.tv_title);
        findViewById(R.id.bt_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initPresenter();
        // Fails fast when a subclass's initPresenter leaves presenter null, since every later step
        // uses it.
        if (presenter == null) {
            throw new RuntimeException("please init mPresenter first");
        }
        adapter = presenter.initAdapter();
        recyclerView.setRefreshLoadMoreListener(this);
        recyclerView.setAdapter(adapter);
        setSuccessViewWithParent(recyclerView);
        showLoadingView();
        // Retry from the error view shows the loading view again and asks the presenter to
        // refresh.
        setOnErrorViewClickListener(new OnErrorViewClickListener() {
            @Override
            public void onViewClick(ViewType viewType) {
                showLoadingView();
                presenter.onRefresh();
            }
        });
        presenter.onRefresh();


    }

    protected abstract void initPresenter();

    @Override
    public void onRefresh() {
        presenter.onRefresh();
    }

    @Override
    public void onLoadMore(boolean hasMore) {
        // The number of rows already in the adapter is passed as the offset for the next page.
        presenter.onLoadMore(adapter.getItemCount());
    }

    @Override
    public void setRefreshCompleted() {
        recyclerView.stopRefresh();
    }

    @Override
    public void setLoadMoreCompleted() {
        recyclerView.stopLoadMore();
    }

    @Override
    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setPullLoadMoreEnable(boolean enable) {
        // The presenter's enable flag goes straight to finishRefresh, which turns
        // pull-to-load-more on or off.
        recyclerView.finishRefresh(enable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }
}
