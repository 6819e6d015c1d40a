/*
 * Shows a paged list of interaction notifications fetched from the server and lets the user open,
 * reply to or delete each one. initViews registers with EventBus and starts a refresh. onRefresh
 * and onLoadMore both call fetchData, and its response comes back later as a BaseNetEvent in
 * onNetEvent, which reads the shared loadMode to decide whether to replace or extend mailList.
 * Adapter clicks arrive as BaseListClickEvent in itemClick, which records selectedPosition; a
 * long-click opens the delete popup, and both onDelteClicked and the delete response read that
 * position. The server time from each list response is kept so that live items can be checked
 * against it.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.content.Intent;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;

import app.route.Router;
import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.params.CommentParams;
import cn.org.dalrifen.solterex.engine.DSUrl;
import cn.org.dalrifen.solterex.engine.bean.MailBean;
import cn.org.dalrifen.solterex.engine.bean.MailInteracationBean;
import cn.org.dalrifen.solterex.engine.data.dao.DBhelper;
import cn.org.dalrifen.solterex.engine.manager.ToastManager;
import cn.org.dalrifen.solterex.net.EncryptedCommand;
import cn.org.dalrifen.solterex.net.HttpHelper;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.net.event.BaseNetEvent;
import cn.org.dalrifen.solterex.net.event.BaseResultEvent;
import cn.org.dalrifen.solterex.utils.DimenUtils;
import cn.org.dalrifen.solterex.utils.ArticleNavigator;
import cn.org.dalrifen.solterex.view.adapter.MailInteractionAdaper;
import cn.org.dalrifen.solterex.view.customview.TitleBarView;
import cn.org.dalrifen.solterex.view.customview.popupwindows.MailDetelePopupWindows;
import cn.org.dalrifen.solterex.view.customview.recycleview.PullToRefreshRecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.dao.Dao;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The generated subclass MailInteractionAct_ sets this layout, binds titleBar and recyclerView,
 * and then calls initViews.
 */
@EActivity(R.layout.act_mail_list)
public class MailInteractionAct extends BaseActivity implements BaseActivity.OnErrorViewClickListener,
        TitleBarView.OnLeftViewClickListener, MailDetelePopupWindows.onItemClickListener, PullToRefreshRecyclerView.RefreshLoadMoreListener {

    /**
     * HttpHelper attaches this tag to list responses, and onNetEvent matches on it to tell them
     * apart from delete responses.
     */
    public static final String TAG_GET_HUDONG_LIST = "tag_get_hudong_list";
    public static final String TAG_DELETE_ITEM = "MailInteractionAct_delete_item";
    /**
     * These are the values of loadMode; onNetEvent uses them to pick which spinner to stop and
     * whether to clear mailList before appending.
     */
    private static final int REFRESH_ACTION = 1;
    private static final int LOAD_MORE_ACTION = 2;

    @ViewById
    TitleBarView titleBar;
    @ViewById
    PullToRefreshRecyclerView recyclerView;
    /**
     * MailInteractionAct_ fills this from the intent extra "src", and it is sent unchanged in
     * every list request.
     */
    @Extra
    public int src;

    private MailInteractionAdaper adapter;
    /**
     * The adapter is built on this same list, so it is cleared and appended in place instead of
     * being replaced.
     */
    private List<MailInteracationBean> mailList;
    private MailDetelePopupWindows deletePopup;
    private Gson gson;
    /**
     * Index into mailList of the last clicked or long-clicked item; both the delete request body
     * and the removal after a successful delete read it.
     */
    private int selectedPosition;
    /**
     * Set just before each list request; whatever value it holds when the response arrives decides
     * how that response is applied.
     */
    private int loadMode;
    /**
     * Copied from the last successful list response; while it is true, onLoadMore sends no
     * request.
     */
    private boolean isEnd;
    /**
     * Becomes true once any non-empty page is shown; after that, failures show a toast instead of
     * replacing the list with an error layout.
     */
    private boolean hasData;
    /**
     * Holds the server time in milliseconds, paired with receivedUptime; itemClick adds the
     * realtime elapsed since then to estimate the server's current time.
     */
    private long serverTimeMillis;
    private long receivedUptime;
    private Dao<MailBean, Integer> mailDao;

    @AfterViews
    void initViews() {
        // Registered before the first request so that the response, delivered through EventBus,
        // has a receiver; onDestroy unregisters.
        EventBus.getDefault().register(this);
        mailDao = DBhelper.getHelper().getDao(MailBean.class);
        setSuccessViewWithParent(recyclerView);
        mailList = new ArrayList<>();
        gson = new Gson();
        recyclerView.setRecyclerViewBackgroundColorRes(R.color.ffeeeef3_mail_background);
        recyclerView.setRefreshLoadMoreListener(this);
        recyclerView.removeItemDecoration();
        showLoadingLayout();
        recyclerView.requestRefresh();
        titleBar.setOnleftClickListener(this);
        titleBar.setTitle("互动消息");
        setOnErrorViewClickListener(this);
    }


    @Override
    public void onRefresh() {
        // Set before the request so that onNetEvent treats the response as a full replacement of
        // the list.
        loadMode = REFRESH_ACTION;
        fetchData(0);
    }


    @Override
    public void onLoadMore(boolean hasMore) {
        // When the last response marked the end, both spinners are stopped and a toast is shown
        // instead of fetching.
        if (isEnd) {
            recyclerView.finishRefresh(false);
            recyclerView.stopLoadMore();
            ToastManager.getInstance().showToast("没有更多数据了…");
        } else {
            loadMode = LOAD_MORE_ACTION;
            // The next page starts at the number of items already shown; for example, after two
            // full pages of 20 the request asks from start 40.
            final int start = adapter.getItemCount();
            fetchData(start);
        }
    }


    /**
     * Sends one request for at most 20 items starting at offset start; nothing is returned here,
     * and the result is posted later as a BaseNetEvent tagged TAG_GET_HUDONG_LIST.
     */
    public void fetchData(final int start) {
        EncryptedCommand command = new EncryptedCommand("suggestion_suggestion", "get_hudong_list") {

            @Override
            public Object buildBody() {
                JSONObject object = new JSONObject();
                try {
                    object.put("start", start);
                    object.put("limit", 20);
                    object.put("src", src);
                } catch (JSONException e) {
                    // A failed put is only logged, so the request still goes out with the fields
                    // already set.
                    e.printStackTrace();
                }
                return object;
            }
        };
        HttpHelper helper = new HttpHelper(command, TAG_GET_HUDONG_LIST, DSUrl.SERVER_URL);
        helper.fetchData();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNetEvent(BaseNetEvent event) {
        if (event.tag.equals(TAG_GET_HUDONG_LIST)) {
            // The spinner for the current mode is stopped before the result is examined, so it
            // stops on success and on every failure code.
            if (loadMode == REFRESH_ACTION) {
                recyclerView.stopRefresh();
            } else if (loadMode == LOAD_MORE_ACTION) {
                recyclerView.stopLoadMore();
            }
            // Result 0 is handled as success and 1 or 3 open the login error dialog. Code 10 and
            // any other code show a toast when content is already on screen, or otherwise an error
            // layout (10 or 20).
            switch (event.result) {
                case 0:
                    try {
                        // The server sends "now" in seconds; it is scaled to milliseconds and
                        // paired with the elapsed realtime of the same moment below, so elapsed time can be
                        // added later.
                        serverTimeMillis = event.obj.getLong("now") * 1000L;
                        // Elapsed realtime counts sleep and is unaffected by the user changing the device
                        // clock, which keeps the live-end check above independent of local time.
                        receivedUptime = SystemClock.elapsedRealtime();
                        isEnd = event.isEnd;
                        // The "list" array is turned back into a string and parsed by Gson into
                        // beans; a missing field throws JSONException and is handled like a
                        // generic failure.
                        List<MailInteracationBean> tempList = gson.fromJson(event.getObj().getJSONArray("list").toString(), new TypeToken<List<MailInteracationBean>>() {
                        }.getType());
                        // An empty first page shows the empty layout. An empty later page appends
                        // nothing and only notifies the adapter.
                        if (tempList.size() == 0 && loadMode == REFRESH_ACTION) {
                            showEmptyLayout();
                        } else {
                            hasData = true;
                            if (loadMode == REFRESH_ACTION) {
                                mailList.clear();
                            }
                            mailList.addAll(tempList);
                            // The adapter is created on the first non-empty page and reused
                            // afterwards, since it already holds mailList.
                            if (adapter == null) {
                                adapter = new MailInteractionAdaper(mailList);
                                recyclerView.setAdapter(adapter);
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                            showContent();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A malformed response keeps any existing content and shows a toast; with
                        // nothing shown yet, the error layout replaces the list.
                        if (hasData) {
                            ToastManager.getInstance().showToast(event.failedMsg);
                        } else {
                            showErrorLayout(20);
                        }
                    }
                    break;
                case 1:
                case 3:
                    showLoginErrorDlg();
                    break;
                case 10:
                    if (hasData) {
                        ToastManager.getInstance().showToast(event.failedMsg);
                    } else {
                        showErrorLayout(10);
                    }
                    break;
                default:
                    if (hasData) {
                        ToastManager.getInstance().showToast(event.failedMsg);
                    } else {
                        showErrorLayout(20);
                    }
            }
        } else if (event.tag.equals(TAG_DELETE_ITEM)) {
            switch (event.result) {
                case 0:
                    // Removes the item that selectedPosition points to, which the long-click set
                    // before the popup opened.
                    mailList.remove(selectedPosition);
                    if (mailList.size() > 0) {
                        adapter.notifyItemRemoved(selectedPosition);
                    } else {
                        // Removing the last item shows the empty view, deletes the MailBean row
                        // with id 3, and posts a BaseResultEvent tagged
                        // delete_detail_message_empty for other subscribers.
                        showEmptyView();
                        //消息清空
                        try {
                            mailDao.deleteById(3);
                            EventBus.getDefault().post(new BaseResultEvent(0, "delete_detail_message_empty"));
                        } catch (SQLException e) {
                            // A database failure is only logged; the success toast below is still
                            // shown.
                            e.printStackTrace();
                        }
                    }
                    showToast("删除成功");
                    break;
                case 1:
                case 3:
                    showLoginErrorDlg();
                    break;
                default:
                    showToast(event.failedMsg);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void itemClick(BaseListClickEvent event) {
        // Each branch records the clicked position first, so a later delete or result refers to
        // this item.
        if (event.tag.equals("MailStationAdaper_to_detail")) {
            selectedPosition = event.getPosition();
            MailInteracationBean bean = mailList.get(event.getPosition());
            // Types 1 and 2 open an article, 3 and 4 a video, and 5 and 6 a live page; any other
            // type does nothing.
            switch (bean.type) {
                case 1:
                case 2:
                    ArticleNavigator.openArticle(this, bean.topicId, 6);
                    break;
                case 3:
                case 4:
                    ArticleNavigator.openVideo(this, bean.topicId, 6);
                    break;
                case 5:
                case 6:
                    // Estimates the server's current time: the server's "now" plus the realtime
                    // elapsed since that response. For example, now=1000 s gives 1,000,000 ms;
                    // 5,000 ms later the estimate is 1,005,000. bean.endTime is compared in the
                    // same milliseconds, and the device wall clock is never used.
                    if (SystemClock.elapsedRealtime() - receivedUptime + serverTimeMillis > bean.endTime) {
                        showToast("该提问所在直播已结束，请转为录播后再查看");
                    } else {
                        ArticleNavigator.openLive(this, bean.topicId, 6);
                    }
                    break;
            }
        } else if (event.tag.equals("MailStationAdaper_to_homepage")) {
            selectedPosition = event.getPosition();
            Intent intent = new Intent(this, HomePageActivity_.class);
            // The uid extra is cast from event.data, so events with this tag must carry a Long.
            intent.putExtra("uid", (Long) event.data);
            toOtherActivity(intent);
        } else if (event.tag.equals("MailStationAdaper_click_to_reply")) {
            selectedPosition = event.getPosition();
            MailInteracationBean bean = mailList.get(event.position);
            // Type 1 maps to comment type 1, 4 to 2 and 6 to 4; every other type keeps the default
            // of 1.
            int commentType = 1;
            if (bean.type == 1) {
                commentType = 1;
            } else if (bean.type == 4) {
                commentType = 2;
            } else if (bean.type == 6) {
                commentType = 4;
            }
            // a reply on topic bean.topicId to comment bean.commentId of bean.uid (bean.title)
            Intent intent = Router.ParamsFactory.build(this, CommentActivity.class,
                    new CommentParams(commentType, bean.topicId, bean.commentId, bean.uid, bean.title,
                            DSApplication.userInfo.uid, DSApplication.userInfo.nickName));
            toOtherActivity(intent);
        } else if (event.tag.equals("mail_list_click_unkow_item")) {
            //点击升级通知
            selectedPosition = event.getPosition();
            showToast("暂不支持此通知,请升级版本");

        } else if (event.tag.equals("mail_list_long_click_delete")) {
            selectedPosition = event.getPosition();
            showDeletePopup(event.view);
        }
    }

    /**
     * The popup is created once and reused, and it is shown centered horizontally with its top 30
     * dp above the top of the pressed view in window coordinates.
     */
    private void showDeletePopup(View view) {
        if (deletePopup == null) {
            deletePopup = new MailDetelePopupWindows(this);
            deletePopup.setOnItemClickListener(this);
        }
        int[] location = new int[2];
        view.getLocationInWindow(location);
        deletePopup.showAtLocation(view, Gravity.TOP | Gravity.CENTER_HORIZONTAL,
                0, location[1] - DimenUtils.dp2px(30));
    }


    /**
     * Sends a delete for the item at selectedPosition with a progress dialog shown; the outcome
     * arrives in onNetEvent under TAG_DELETE_ITEM.
     */
    @Override
    public void onDelteClicked() {
        EncryptedCommand command = new EncryptedCommand("suggestion_suggestion", "del_notify") {
            @Override
            public Object buildBody() throws JSONException {
                JSONObject object = new JSONObject();
                object.put("type", 3);
                object.put("id", mailList.get(selectedPosition).id);
                return object;
            }
        };
        HttpHelper helper = new HttpHelper(command, this, TAG_DELETE_ITEM);
        helper.setShouldShowDlg(true);
        helper.fetchData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching this destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    /**
     * Retrying from the error layout restarts at offset 0 but leaves loadMode as it was, so the
     * response is applied under the last mode set.
     */
    @Override
    public void onViewClick(ViewType type) {
        showLoadingLayout();
        fetchData(0);
    }


}
