/*
 * A base screen for a list that is loaded from the server one page at a time. onCreate inflates
 * the shared list layout, wires the title bar and the pull-to-refresh view, shows the loading view
 * and starts a first refresh. onRefresh and onLoadMore set the mode and the offset, then call
 * loadData, which queues a request tagged with getResponseTag. The reply comes back through
 * onStudioNetEvent into handleResult, which stops the matching spinner, parses the array with Gson
 * and either replaces or appends to items. Subclasses supply the module, action, tag, row layout,
 * JSON array key, array class and row binding.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.os.Bundle;
import android.support.annotation.LayoutRes;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.DSUrl;
import cn.org.dalrifen.solterex.engine.holder.ItemViewHolder;
import cn.org.dalrifen.solterex.engine.manager.ToastManager;
import cn.org.dalrifen.solterex.engine.studiochat.StudioHttpHelper;
import cn.org.dalrifen.solterex.net.StudioRequest;
import cn.org.dalrifen.solterex.net.event.BaseStudioNetEvent;
import cn.org.dalrifen.solterex.utils.ToastUtil;
import cn.org.dalrifen.solterex.view.adapter.BaseListAdapter;
import cn.org.dalrifen.solterex.view.customview.TitleBarView;
import cn.org.dalrifen.solterex.view.customview.recycleview.PullToRefreshRecyclerView;

import com.google.gson.Gson;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 需要网络请求的列表页基类
 * 通用的列表布局文件activity_base_studio_list
 */
public abstract class BaseListNetActivity<T> extends BaseNetActivity implements TitleBarView.OnLeftViewClickListener, PullToRefreshRecyclerView.RefreshLoadMoreListener {

    private static final int REFRESH_MODE = 10;
    private static final int LOAD_MORE_MODE = 20;
    protected BaseListAdapter<T> adapter;
    protected TitleBarView titleBar;
    protected PullToRefreshRecyclerView recyclerView;
    protected ArrayList<T> items = new ArrayList<>();
    /**
     * Holds the mode of the latest request, REFRESH_MODE or LOAD_MORE_MODE. handleResult reads it
     * to pick which spinner to stop and whether to replace or append items. A newer request
     * overwrites it before an older reply arrives.
     */
    private int mode;
    /**
     * Set from event.isEnd on each reply that parses. Once it is true, onLoadMore sends no more
     * requests until a refresh brings back a reply with isEnd false.
     */
    private boolean noMoreData;
    /**
     * Start index sent as "start": 0 on refresh, and the adapter's item count on load more.
     */
    private int offset = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_studio_list);
        titleBar = (TitleBarView) findViewById(R.id.titlebar_list);
        recyclerView = (PullToRefreshRecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setRefreshLoadMoreListener(this);
        titleBar.setOnleftClickListener(this);
        titleBar.setTitle(getTitleText());
        // Registers the list as the success view, so the loading, empty and error views take its
        // place while shown.
        setSuccessViewWithParent(recyclerView);
        // Retry from the error view goes through the same refresh path as a pull-down.
        setOnErrorViewClickListener(new OnErrorViewClickListener() {
            @Override
            public void onViewClick(ViewType viewType) {
                showLoadingLayout();
                onRefresh();
            }
        });
        showLoadingView();
        // The first load runs in refresh mode, so it asks for offset 0 and will create the
        // adapter.
        onRefresh();
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    /**
     * 请求数据
     */
    private void loadData() {
        StudioRequest request = new StudioRequest.ApiRequestBuilder()
                .setBodyBuilder(new StudioRequest.BodyBuilder(getModule(), getAction()) {
                    @Override
                    public void putBody(JSONObject jsonObject) throws JSONException {
                        // Pages are 20 rows. For example, after two full pages the adapter holds
                        // 40 rows, so the next load more sends start=40, limit=20.
                        jsonObject.put("start", offset);
                        jsonObject.put("limit", 20);
                    }
                })
                .build();
        if (useOtherServer()) {
            // A subclass that overrides useOtherServer sends the same request to
            // DSUrl.SERVER_URL_OTHER. toString() is passed as the first argument, the same value
            // in both branches.
            StudioHttpHelper.getInstance().addRequest(toString(), getResponseTag(), request, null, DSUrl.SERVER_URL_OTHER);
        } else {
            StudioHttpHelper.getInstance().addRequest(toString(), getResponseTag(), request);
        }
    }

    protected boolean useOtherServer() {
        return false;
    }

    @Override
    public void onRefresh() {

        mode = REFRESH_MODE;
        offset = 0;
        loadData();
    }

    @Override
    public void onLoadMore(boolean hasMore) {
        mode = LOAD_MORE_MODE;
        // With no more data, the loader is closed at once with finishRefresh(false) and
        // stopLoadMore, and a toast is shown instead of a request.
        if (noMoreData) {
            recyclerView.finishRefresh(false);
            recyclerView.stopLoadMore();
            ToastManager.getInstance().showToast("没有更多数据了…");
        } else {
            offset = adapter.getItemCount();
            loadData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onStudioNetEvent(BaseStudioNetEvent<Void> event) {
        // The subscriber receives every BaseStudioNetEvent posted on the bus. Only replies
        // carrying this screen's response tag are handled.
        if (event.responseTag.equals(getResponseTag())) {
            handleResult(event);
        }
    }

    protected void handleResult(BaseStudioNetEvent<Void> event) {

        // The spinner of the current mode is stopped before the result is checked, so it also
        // stops on failure.
        if (mode == REFRESH_MODE) {
            recyclerView.stopRefresh();
        } else if (mode == LOAD_MORE_MODE) {
            recyclerView.stopLoadMore();
        }
        // Result 0 parses the data. Result 10 and every other code show the failure message as a
        // toast while rows are shown, or else an error layout, passing 10 or 20.
        switch (event.result) {
            case 0:
                try {
                    JSONObject models = event.response;
                    noMoreData = event.isEnd;
                    Gson gson = new Gson();
                    T[] itemArray;
                    // getArrayKey names the JSON array in the response. The array is turned back
                    // into a string and parsed into T[] through getArrayClass, because the erased
                    // T gives Gson no element type.
                    itemArray = gson.fromJson(models.getJSONArray(getArrayKey()).toString(), getArrayClass());
                    List<T> list = Arrays.asList(itemArray);
                    onDataLoaded(list);
                    switch (mode) {
                        case REFRESH_MODE:
                            // An empty refresh shows the empty view and leaves items unchanged.
                            if (list.size() > 0) {
                                showSuccessView();
                                items.clear();
                                items.addAll(list);
                                // The adapter is built on the first refresh that returns rows and
                                // is reused after that. canDrag is checked only then.
                                if (adapter == null) {
                                    createAdapter();
                                    recyclerView.setAdapter(adapter);
                                    if (canDrag()) {
                                        recyclerView.setCanDrag();
                                    }
                                } else {
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                showEmptyView();
                            }
                            break;
                        case LOAD_MORE_MODE:
                            // Load more appends even an empty page, then notifies the adapter.
                            items.addAll(list);
                            adapter.notifyDataSetChanged();
                            break;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // A parse failure shows an error layout only when no rows are shown. Otherwise
                    // the current list stays as it is.
                    if (items.size() == 0) {
                        showErrorLayout(20);
                    }
                }
                break;
            case 10:
                if (items.size() > 0) {
                    ToastUtil.showToast(BaseListNetActivity.this, event.failedMsg);
                } else {
                    showErrorLayout(10);
                }
                break;
            default:
                if (items.size() > 0) {
                    ToastUtil.showToast(BaseListNetActivity.this, event.failedMsg);
                } else {
                    showErrorLayout(20);
                }
                break;
        }
    }

    private void onDataLoaded(List<T> list) {

    }

    /**
     * Builds the adapter over items with the subclass row layout and tag, and forwards each row
     * binding to the abstract bindItem. An override must assign the adapter field, because
     * handleResult attaches and notifies it.
     */
    protected void createAdapter() {
        adapter = new BaseListAdapter<T>(items, getLayoutId(), getAdapterTag()) {
            @Override
            public void bindItem(ItemViewHolder holder, T item, int position) {
                BaseListNetActivity.this.bindItem(holder, item, position);
            }
        };
    }

    protected String getAdapterTag() {
        return null;
    }

    protected abstract void bindItem(ItemViewHolder holder, T item, int position);

    /**
     * 标题栏的title
     */
    protected abstract String getTitleText();

    protected abstract String getAction();

    protected abstract String getModule();

    protected abstract String getResponseTag();

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract String getArrayKey();

    protected abstract Class<T[]> getArrayClass();

    /**
     * When true, setCanDrag is called once the adapter is first attached.
     */
    protected boolean canDrag() {
        return false;
    }
}
