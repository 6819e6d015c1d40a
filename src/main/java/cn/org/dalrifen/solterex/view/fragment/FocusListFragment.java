/*
 * Hosts a followed-content list whose loading and paging are driven by a FocusPresenterImpl; the
 * fragment holds the pull-to-refresh view and carries out the presenter's requests through its
 * ListPageView methods. Pull gestures reach the presenter through onRefresh and onLoadMore, and
 * the presenter calls back to stop spinners, toggle load-more or redraw. Becoming visible triggers
 * a full refresh the first time, and after that only once 20 minutes have passed since the last
 * one.
 */
package cn.org.dalrifen.solterex.view.fragment;

import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.contract.ListLoadCallback;
import cn.org.dalrifen.solterex.engine.contract.ListPageView;
import cn.org.dalrifen.solterex.engine.presenter.ListPresenter;
import cn.org.dalrifen.solterex.engine.presenter.impl.FocusPresenterImpl;
import cn.org.dalrifen.solterex.view.customview.recycleview.PullToRefreshRecyclerView;
import cn.org.dalrifen.solterex.view.itemdecoration.MyLinearDividerDecoration;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * 关注
 */

@EFragment(R.layout.fragment_focus)
public class FocusListFragment extends FragForPager implements ListLoadCallback, ListPageView, PullToRefreshRecyclerView.RefreshLoadMoreListener {

    public static final String CATID_FOCUS = "catid_focus";
    /**
     * Time in ms of the last visibility-driven refresh; at 0 the first check is always due.
     */
    private long lastRefreshTime = 0;

    private int position;
    @ViewById
    PullToRefreshRecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    private ListPresenter presenter;
    private long categoryId;
    private String tag;
    /**
     * True while the page is shown to the user; needRefresh depends on it.
     */
    private boolean visible = false;


    @AfterViews
    public void initViews() {

        setContentView(recyclerView);

        // These are the keys newInstance puts; when one is absent, the read gives 0 or null.
        categoryId = getArguments().getLong("catid");
        tag = getArguments().getString("tag");
        position = getArguments().getInt("pos");
        // The adapter comes from the presenter, which owns the list data.
        presenter = new FocusPresenterImpl(this, categoryId, mActivity);
        adapter = presenter.initMyAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setRefreshLoadMoreListener(this);
        recyclerView.removeItemDecoration();

        RecyclerView.ItemDecoration itemDecoration = new MyLinearDividerDecoration.Builder(getContext())
                .setHeightOrWidth(10)
                .builder();
        recyclerView.addItemDecoration(itemDecoration);
//设置PullToRefreshView显示箭头位置
        recyclerView.refreshLayout.setHeaderInsetStartPx(50);

        // Reports the list height to the presenter on every layout pass; the null check covers
        // passes after onDestroyView has cleared recyclerView.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (recyclerView != null) {
                    presenter.setHeight(recyclerView.getHeight() );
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
     * Builds the subclass with pos, catid and tag in its arguments, the keys initViews reads.
     */
    public static FocusListFragment_ newInstance(int aPosition, long categoryId, String tag) {
        Bundle args = new Bundle();
        args.putInt("pos", aPosition);
        args.putLong("catid", categoryId);
        args.putString("tag", tag);
        FocusListFragment_ fragment = new FocusListFragment_();
        fragment.setArguments(args);
        return fragment;
    }


    private boolean isRefreshDue(Long now) {
        // 20 * 60 * 1000 = 1,200,000 ms; a refresh 25 minutes after the last one is due, and one
        // after 10 minutes is not.
        return now - lastRefreshTime > 20 * 60 * 1000;
    }

    /**
     * Records the time even when the presenter is not built yet, so the next visibility check
     * counts from here.
     */
    public void freshData(long now) {
        lastRefreshTime = now;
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
        Long now = System.currentTimeMillis();
        // recyclerView is null while the view is destroyed. This path refreshes through the view
        // rather than through freshData.
        if (recyclerView != null && isRefreshDue(now)) {

            lastRefreshTime = now;
            recyclerView.refresh();
        }
    }

    @Override
    public void onUserInvisible() {
        super.onUserInvisible();
        visible = false;
    }

    @Override
    public void startRefresh() {
        recyclerView.getLayoutManager().scrollToPosition(0);
        recyclerView.refresh();
    }

    @Override
    public boolean needRefresh() {
        // Asks for a refresh only when the page is visible and has already shown its success view.
        return visible && isHasShowSuccessView();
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
    public void setPullLoadMoreEnable(boolean enable) {
        recyclerView.setPullLoadMoreEnable(enable);
    }

    @Override
    public void scrollToTop() {
        recyclerView.getLayoutManager().scrollToPosition(0);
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
        // The current item count is passed as the offset for the next page.
        presenter.onLoadMore(adapter.getItemCount());
    }

}
