/*
 * Pages through recharge records. initViews wires pull to refresh to page 1 and load more to
 * pageNum + 1, and each answer ends in onPageLoaded or onPageFailed on the main thread. items is
 * one flat list of YibiInfo, and each entry's type field picks the row, so the header, the records
 * and the end row all share it.
 */
package cn.org.dalrifen.solterex.view.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.solterex.engine.bean.YibiInfo;
import cn.org.dalrifen.solterex.engine.bean.YibiListInfo;
import cn.org.dalrifen.solterex.network.ApiManager;
import cn.org.dalrifen.solterex.network.base.Result;
import cn.org.dalrifen.solterex.network.body.ListBodyV2;
import cn.org.dalrifen.solterex.view.adapter.YibiAdapter;
import cn.org.dalrifen.solterex.view.customview.BaseTitleTextView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * The coin (yibi) page opened from the wallet: a balance header, then the recharge records page by
 * page, with pull to refresh and load more. MyYibiActivity_ binds the views and calls initViews.
 */
public class MyYibiActivity extends BaseActivity {

    /** View types of YibiAdapter: a record, the balance header and the end row. */
    private static final int TYPE_RECORD = 0;
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_BOTTOM = 2;

    BaseTitleTextView titleBar;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;

    private final List<YibiInfo> items = new ArrayList<>();
    private YibiAdapter adapter;
    /**
     * The last page that loaded successfully, which only onPageLoaded changes. For example, with
     * pageNum 2, a load more asks for page 3. If that fails, pageNum stays 2, so the next load
     * more asks for page 3 again.
     */
    private int pageNum = 1;

    void initViews() {
        titleBar.setOnLeftClickListener(() -> {
            finish();
            return Unit.INSTANCE;
        });
        adapter = new YibiAdapter(items);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(layout -> loadPage(1));
        refreshLayout.setOnLoadMoreListener(layout -> loadPage(pageNum + 1));
        loadPage(1);
    }

    /**
     * Page 1 replaces the list and starts it with the balance header; the end row is added once the
     * server reports the last page.
     */
    private void loadPage(int page) {
        ApiManager.getInstance().getKtServiceV2()
                .yibiRechargeRecord(new ListBodyV2(page))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<Result<YibiListInfo>>bindUntilDestroy())
                .subscribe(result -> onPageLoaded(page, result), error -> onPageFailed(page, error.getMessage()));
    }

    private void onPageLoaded(int page, Result<YibiListInfo> result) {
        YibiListInfo info = result.body;
        // An unsuccessful result or a missing body is treated like a failed request, with the
        // server's msg as the toast.
        if (!result.isSuccess() || info == null) {
            onPageFailed(page, result.msg);
            return;
        }
        // Moved only on success. For example, a successful load of page 3 makes the next load more
        // ask for page 4.
        pageNum = page;
        // A refresh drops everything, including any old end row, and puts the balance header
        // first, so after page 1 the header sits at position 0.
        if (page == 1) {
            items.clear();
            YibiInfo header = new YibiInfo();
            header.type = TYPE_HEADER;
            header.account = info.account;
            items.add(header);
        }
        List<YibiInfo> records = info.getListData();
        if (records != null) {
            for (YibiInfo record : records) {
                // The adapter takes the view type from this field.
                record.type = TYPE_RECORD;
                items.add(record);
            }
        }
        // The end row follows the last records. Load more is then turned off below, so no further
        // page can add a second end row until a refresh clears the list.
        if (info.isEnd()) {
            YibiInfo bottom = new YibiInfo();
            bottom.type = TYPE_BOTTOM;
            items.add(bottom);
        }
        adapter.notifyDataSetChanged();
        // Both indicators are finished, because this method does not know whether a refresh or a
        // load more started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A refresh that returns a page that is not the last turns load more back on.
        refreshLayout.setEnableLoadMore(!info.isEnd());
    }

    private void onPageFailed(int page, String msg) {
        // false marks the refresh or load more as failed; items and pageNum stay as they were.
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
        showToast(msg);
    }
}
