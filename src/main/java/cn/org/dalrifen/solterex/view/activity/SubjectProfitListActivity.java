/*
 * Shows a paged list of per-topic profit rows of one kind, ticket or grant, chosen by the mType
 * extra, with mTotalProfit handed to the adapter. afterViews sets up the title, list and adapter
 * and asks for the first page. Pull-to-refresh calls loadFirstPage and load-more calls
 * loadNextPage; each picks the request by type and tags it. onNetEvent routes each reply by that
 * tag, either replacing or appending to the shared subjects list. endReached, taken from the
 * latest successful reply, decides whether load-more sends another request, and tapping a row
 * opens a detail screen for that topic.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.view.View;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.SubjectInfoBean;
import cn.org.dalrifen.solterex.engine.manager.ToastManager;
import cn.org.dalrifen.solterex.engine.studiochat.StudioHttpHelper;
import cn.org.dalrifen.solterex.net.StudioRequest;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.net.event.BaseStudioNetEvent;
import cn.org.dalrifen.solterex.view.adapter.SubjectProfitListAdapter;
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

/**
 * 直播间收益列表
 *
 */
@EActivity(R.layout.act_studio_profit_list)
public class SubjectProfitListActivity extends BaseNetActivity implements TitleBarView.OnLeftViewClickListener, PullToRefreshRecyclerView.RefreshLoadMoreListener {

    /**
     * Each request carries one of these tags, and it comes back as responseTag, so onNetEvent can
     * tell a first-page or refresh reply from a load-more reply.
     */
    public static final String TAG_GET_PROFIT_LIST = "StudioProfitListActivity_tag_get_profit_list";
    public static final String TAG_LOADMORE_PROFIT_LIST = "StudioProfitListActivity_tag_loadmore_profit_list";
    /**
     * Values for mType that choose the request, title and empty text; any other value, including 0
     * when the extra is absent, sends no request and falls back to the default title and empty
     * text.
     */
    public static final int TYPE_TICKET = 1;
    public static final int TYPE_GRANT = 2;

    @ViewById
    TitleBarView titleBar;
    @ViewById
    PullToRefreshRecyclerView profitList;

    /**
     * Filled from the launching intent before afterViews runs; mTotalProfit is read only once,
     * when the adapter is built.
     */
    @Extra
    int mType;
    @Extra
    int mTotalProfit;

    /**
     * Copied from isEnd of the latest successful reply of either kind; while true, onLoadMore
     * shows a toast instead of requesting.
     */
    private boolean endReached;
    /**
     * Shared with the adapter and changed in place; its size is the start offset of the next page.
     */
    private List<SubjectInfoBean> subjects;
    private SubjectProfitListAdapter adapter;

    @AfterViews
    void afterViews() {
        // Binding the content view comes before any showLoading or showErrorView call, since those act
        // on the bound view.
        setSuccessViewWithParent(profitList);
        // Retry from the error view shows the loading layout again and restarts from offset 0.
        setOnErrorViewClickListener(new OnErrorViewClickListener() {
            @Override
            public void onViewClick(ViewType type) {
                showLoadingLayout();
                loadFirstPage();
            }
        });

        titleBar.setOnleftClickListener(this);
        // Fallback title for a type that is neither ticket nor grant.
        String title = "医生站";
        if (mType == TYPE_TICKET)
            title = getString(R.string.ticket_profit_detail);
        else if (mType == TYPE_GRANT)
            title = getString(R.string.grant_profit_detail);

        titleBar.setTitle(title);
        profitList.setRecyclerViewBackgroundColorRes(R.color.window_base_color);
        profitList.removeItemDecoration();
        profitList.addItemDecoration(new MyLinearDividerDecoration.Builder(this).setHeightOrWidth(12).builder());
        profitList.setRefreshLoadMoreListener(this);

        // The adapter must get this same list instance, since replies only mutate it and then
        // notify the adapter.
        subjects = new ArrayList<SubjectInfoBean>();
        adapter = new SubjectProfitListAdapter(subjects, mTotalProfit);
        profitList.setAdapter(adapter);

        // Loading stays up until the first reply selects the success, empty or error layout.
        showLoading();

        loadFirstPage();
    }

    /**
     * Always start 0 with the first-page tag, whether on first load, retry or pull refresh, so
     * each of these replaces the rows rather than appending.
     */
    private void loadFirstPage() {
        if (mType == TYPE_TICKET)
            requestTicketProfit(0, TAG_GET_PROFIT_LIST);
        else if (mType == TYPE_GRANT) {
            requestGrantProfit(0, TAG_GET_PROFIT_LIST);
        }
    }

    /**
     * The offset is the count of rows already held: with 40 rows loaded the request asks for start
     * 40, limit 20.
     */
    private void loadNextPage() {
        if (mType == TYPE_TICKET)
            requestTicketProfit(subjects.size(), TAG_LOADMORE_PROFIT_LIST);
        else if (mType == TYPE_GRANT)
            requestGrantProfit(subjects.size(), TAG_LOADMORE_PROFIT_LIST);
    }

    /**
     * 主播直播话题门票收益列表
     */
    private void requestTicketProfit(final int start, String tag) {
        // The body holds the offset and a fixed page size of 20; the request is queued under this
        // activity's toString() together with the tag.
        StudioRequest studioRequest = new StudioRequest.ApiRequestBuilder()
                .setBody(new StudioRequest.BodyBuilder("studio_studio", "get_subject_ticket_profit_list") {
                    @Override
                    public void putBody(JSONObject body) throws JSONException {
                        body.put("start", start);
                        body.put("limit", 20);
                    }
                })
                .build();
        StudioHttpHelper.getInstance().addRequest(toString(), tag, studioRequest);
    }

    /**
     * 主播直播话题赠送礼物收益列表
     */
    private void requestGrantProfit(final int start, String tag) {
        // Same paging body as the ticket request; only the method name differs.
        StudioRequest studioRequest = new StudioRequest.ApiRequestBuilder()
                .setBody(new StudioRequest.BodyBuilder("studio_studio", "get_subject_grant_profit_list") {
                    @Override
                    public void putBody(JSONObject body) throws JSONException {
                        body.put("start", start);
                        body.put("limit", 20);
                    }
                })
                .build();
        StudioHttpHelper.getInstance().addRequest(toString(), tag, studioRequest);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNetEvent(BaseStudioNetEvent<Void> event) {
        if (event.responseTag.equals(TAG_GET_PROFIT_LIST)) {   //加载首页
            // The refresh indicator stops for every result, not only success.
            profitList.stopRefresh();
            switch (event.result) {
                case 0:   //请求成功
                    endReached = event.isEnd;
                    Gson gson = new Gson();
                    // Cleared before parsing, so a refreshed page never keeps earlier rows.
                    subjects.clear();

                    try {
                        // Gson needs a TypeToken to produce a generic List from the "subjects"
                        // array.
                        List<SubjectInfoBean> items = gson.fromJson(event.response.getJSONArray("subjects").toString(), new TypeToken<List<SubjectInfoBean>>() {
                        }.getType());
                        // An empty first page shows the layout built by createDefaultEmptyView.
                        if (items == null || items.size() == 0) {
                            showEmptyLayout();
                            return;
                        }

                        subjects.addAll(items);
                        adapter.notifyDataSetChanged();
                        showSuccessLayout();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showErrorView(20);
                    }

                    break;
                // Result codes are passed through to the error view unchanged; 30 opens the login
                // dialog instead.
                case 10:
                    showErrorView(10);
                    break;
                case 30:
                    showLoginErrorDlg();
                    break;
                default:
                    showErrorView(20);
                    break;
            }
        } else if (event.responseTag.equals(TAG_LOADMORE_PROFIT_LIST)) {
            // The load-more indicator stops for every result.
            profitList.stopLoadMore();
            switch (event.result) {
                case 0:   //请求成功
                    endReached = event.isEnd;

                    Gson gson = new Gson();
                    int startPos;
                    try {
                        List<SubjectInfoBean> items = gson.fromJson(event.response.getJSONArray("subjects").toString(), new TypeToken<List<SubjectInfoBean>>() {
                        }.getType());
                        // An empty page adds nothing and leaves the layout as it is.
                        if (items == null || items.size() == 0) {
                            return;
                        }

                        // startPos is taken before adding: with 20 rows held and 5 arriving, the
                        // adapter hears of 5 inserts starting at position 21.
                        startPos = subjects.size();
                        subjects.addAll(items);
                        // Every added row is reported as inserted, after the header row.
                        adapter.notifyItemRangeInserted(startPos + 1, items.size());
                    } catch (JSONException e) {
                        // A failed page leaves the shown rows untouched and only shows failedMsg.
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

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onItemClicked(BaseListClickEvent event) {
        // Only this tag is handled; event.position indexes subjects directly to fill the detail
        // screen's extras, and totalProfit is narrowed to int.
        if (event.tag.equals("SubjectProfitListVH_click_item")) {
            SubjectProfitDetailListActivity_
                    .intent(this)
                    .setProfitType(mType)
                    .setTitle(subjects.get(event.position).subjectTitle)
                    .setStudioId(subjects.get(event.position).studioId)
                    .setSubjectId(subjects.get(event.position).subjectId)
                    .setTotalProfit((int) subjects.get(event.position).totalProfit)
                    .start();
        }
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRefresh() {
        loadFirstPage();
    }

    @Override
    public void onLoadMore(boolean hasMore) {
        // At the end both indicators are stopped and a toast replaces the request.
        if (endReached) {
            profitList.finishRefresh(false);
            profitList.stopLoadMore();
            ToastManager.getInstance().showToast("没有更多数据了…");
        } else {
            loadNextPage();
        }
    }

    @Override
    protected View createDefaultEmptyView() {
        // Empty text follows the same type choice as the title, with its own fallback.
        return createEmptyView(R.drawable.icon_htqsy, mType == TYPE_TICKET ? "直播间尚无收费话题" : (mType == TYPE_GRANT ? "尚未收到打赏" : "暂无收益"));
    }
}
