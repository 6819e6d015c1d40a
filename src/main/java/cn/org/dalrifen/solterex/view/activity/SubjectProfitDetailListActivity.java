/*
 * Shows a paged, pull-to-refresh list of one subject's profit records, either ticket or grant
 * profit as chosen by profitType. initViews sets up the title, list and adapter, then requests the
 * first page. onRefresh and onLoadMore request the first or the next page, and each request
 * carries one of two response tags. onNetEvent runs on the main thread and uses that tag either to
 * replace the list or to append to it, recording whether the server reported the end. profitList
 * is shared with the adapter, so each change to it is followed by a notify call.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.view.View;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.ProfitDetailBean;
import cn.org.dalrifen.solterex.engine.manager.ToastManager;
import cn.org.dalrifen.solterex.engine.studiochat.StudioHttpHelper;
import cn.org.dalrifen.solterex.net.StudioRequest;
import cn.org.dalrifen.solterex.net.event.BaseStudioNetEvent;
import cn.org.dalrifen.solterex.view.adapter.SubjectProfitDetailListAdapter;
import cn.org.dalrifen.solterex.view.customview.TitleBarView;
import cn.org.dalrifen.solterex.view.customview.recycleview.PullToRefreshRecyclerView;
import cn.org.dalrifen.solterex.view.itemdecoration.MyLinearDividerDecoration;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;
import org.json.JSONObject;

@EActivity(R.layout.act_studio_profit_detail_list)
public class SubjectProfitDetailListActivity extends BaseNetActivity
        implements TitleBarView.OnLeftViewClickListener, PullToRefreshRecyclerView.RefreshLoadMoreListener {
    /**
     * Only these two values send a request. Any other profitType makes loadFirstPage and
     * loadNextPage do nothing and selects the generic empty message.
     */
    public static final int TYPE_TICKET = 1;
    public static final int TYPE_GRANT = 2;

    /**
     * The tag set on a request comes back on its response event. In onNetEvent it decides whether
     * the page replaces the list or extends it.
     */
    public static final String TAG_GET_PROFIT_LIST = "SubjectProfitDetailListActivity_tag_get_profit_list";
    public static final String TAG_LOADMORE_PROFIT_LIST = "SubjectProfitDetailListActivity_tag_loadmore_profit_list";

    @ViewById
    TitleBarView titleBar;
    @ViewById
    PullToRefreshRecyclerView refreshList;

    /**
     * SubjectProfitDetailListActivity_ fills these before the views are bound, so initViews and
     * the requests can read them.
     */
    @Extra
    long studioId;
    @Extra
    long subjectId;
    @Extra
    String title;
    @Extra
    int profitType;
    /**
     * Handed to the adapter once, at creation; later changes to this field do not reach it.
     */
    @Extra
    int totalProfit;

    private SubjectProfitDetailListAdapter adapter;

    /**
     * The same list instance the adapter holds. It is cleared and filled in place, never replaced,
     * and its size gives the offset of the next page.
     */
    private List<ProfitDetailBean> profitList;
    /**
     * Copied from the isEnd flag of the latest successful response. onLoadMore reads it to avoid
     * requesting past the last page.
     */
    private boolean endReached;

    @AfterViews
    void initViews() {
        setSuccessViewWithParent(refreshList);

        // Tapping the error view shows the loading state and retries the first page.
        setOnErrorViewClickListener(new OnErrorViewClickListener() {
            @Override
            public void onViewClick(ViewType type) {
                showLoadingLayout();
                loadFirstPage();
            }
        });
        titleBar.setOnleftClickListener(this);
        titleBar.setTitle(title);

        refreshList.setRecyclerViewBackgroundColorRes(R.color.window_base_color);
        refreshList.removeItemDecoration();
        MyLinearDividerDecoration decoration = new MyLinearDividerDecoration.Builder(this)
                .setHeightOrWidth(12).builder();
        refreshList.addItemDecoration(decoration);
        refreshList.setRefreshLoadMoreListener(this);

        // Must exist before the adapter is built, because the adapter is given this list.
        profitList = new ArrayList<>();

        adapter = new SubjectProfitDetailListAdapter(profitList, totalProfit);
        refreshList.setAdapter(adapter);

        showLoading();
        loadFirstPage();
    }

    private void loadFirstPage() {
        if (profitType == TYPE_TICKET) {
            requestTicketProfit(0, TAG_GET_PROFIT_LIST);
        } else if (profitType == TYPE_GRANT) {
            requestGrantProfit(0, TAG_GET_PROFIT_LIST);
        }
    }

    private void loadNextPage() {
        if (profitType == TYPE_TICKET) {
            // The offset is the number of rows loaded so far. After a first page of 20 rows, the
            // next request asks for start 20, limit 20.
            requestTicketProfit(profitList.size(), TAG_LOADMORE_PROFIT_LIST);
        } else if (profitType == TYPE_GRANT) {
            requestGrantProfit(profitList.size(), TAG_LOADMORE_PROFIT_LIST);
        }
    }

    private void requestTicketProfit(final int start, String responseTag) {
        StudioRequest request = new StudioRequest.ApiRequestBuilder()
                .setBody(new StudioRequest.BodyBuilder("studio_studio", "get_subject_ticket_profit_detail") {
                    @Override
                    public void putBody(JSONObject body) throws JSONException {
                        body.put("studioId", studioId);
                        body.put("subjectId", subjectId);
                        // start is captured by the anonymous body builder, which is why the
                        // parameter is final.
                        body.put("start", start);
                        body.put("limit", 20);
                    }
                }).build();

        // Keyed by this activity's toString() and the response tag; the tag returns on the event
        // handled in onNetEvent.
        StudioHttpHelper.getInstance().addRequest(this.toString(), responseTag, request);
    }

    private void requestGrantProfit(final int start, String responseTag) {
        StudioRequest request = new StudioRequest.ApiRequestBuilder()
                .setBody(new StudioRequest.BodyBuilder("studio_studio", "get_subject_grant_profit_detail") {
                    @Override
                    public void putBody(JSONObject body) throws JSONException {
                        body.put("studioId", studioId);
                        body.put("subjectId", subjectId);
                        body.put("start", start);
                        body.put("limit", 20);
                    }
                }).build();

        StudioHttpHelper.getInstance().addRequest(this.toString(), responseTag, request);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNetEvent(BaseStudioNetEvent<Void> event) {
        if (event.responseTag.equals(TAG_GET_PROFIT_LIST)) {
            // The refresh indicator is stopped before the result is examined, so it also ends on
            // failure.
            refreshList.stopRefresh();

            switch (event.result) {
                case 0:
                    endReached = event.isEnd;

                    Gson gson = new Gson();

                    // Cleared before parsing, so a refresh replaces the rows instead of adding to
                    // them.
                    profitList.clear();

                    try {
                        List<ProfitDetailBean> list = gson.fromJson(event.response.getJSONArray("list").toString(),
                                new TypeToken<List<ProfitDetailBean>>() {
                                }.getType());

                        // A null or empty list shows the empty layout, whose view comes from
                        // createDefaultEmptyView.
                        if (list != null && list.size() != 0) {
                            profitList.addAll(list);

                            adapter.notifyDataSetChanged();

                            showSuccessLayout();
                        } else {
                            showEmptyLayout();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();

                        showErrorLayout(20);
                    }
                    break;
                // Result 30 opens the login dialog. Result 10 goes to showErrorLayout unchanged,
                // while every other non-zero result uses 20, as does a parse failure.
                case 10:
                    showErrorLayout(10);
                    break;
                case 30:
                    showLoginErrorDlg();
                    break;
                default:
                    showErrorLayout(20);
                    break;
            }
        } else if (event.responseTag.equals(TAG_LOADMORE_PROFIT_LIST)) {
            // Load-more failures only show a toast with event.failedMsg; the rows loaded so far
            // stay on screen.
            refreshList.stopLoadMore();

            switch (event.result) {
                case 0:
                    endReached = event.isEnd;
                    Gson gson = new Gson();

                    try {
                        List<ProfitDetailBean> list = gson.fromJson(event.response.getJSONArray("list").toString(),
                                new TypeToken<List<ProfitDetailBean>>() {
                                }.getType());

                        // An empty page changes nothing and sends no notification.
                        if (list != null && list.size() != 0) {
                            int start = profitList.size();
                            profitList.addAll(list);

                            // The whole inserted range is notified when several items are added;
                            // the header row comes first, so item start sits at position start + 1.
                            adapter.notifyItemRangeInserted(start + 1, list.size());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();

                        showToast(event.failedMsg);
                    }
                    break;
                case 30:
                    showLoginErrorDlg();
                    break;
                default:
                    showToast(event.failedMsg);
                    break;
            }
        }
    }

    @Override
    public void onRefresh() {
        loadFirstPage();
    }

    @Override
    public void onLoadMore(boolean hasMore) {
        // The hasMore argument is ignored and endReached decides. Past the end, the footer is
        // stopped and a toast is shown instead of sending a request.
        if (endReached) {
            refreshList.finishRefresh(false);
            refreshList.stopLoadMore();
            ToastManager.getInstance().showToast("没有更多数据了…");
        } else {
            loadNextPage();
        }
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    protected View createDefaultEmptyView() {
        // The message follows profitType, with a generic text for any value other than the two
        // types.
        return createEmptyView(R.drawable.icon_htqsy, profitType == TYPE_TICKET ? "直播间尚无收费话题" : (profitType == TYPE_GRANT ? "尚未收到打赏" : "暂无收益"));
    }
}
