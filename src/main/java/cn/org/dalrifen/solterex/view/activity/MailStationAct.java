/*
 * Shows the server's notifications as a paged pull-to-refresh list and acts on taps and long
 * presses on its rows. Requests go out as encrypted commands, and replies and row clicks come back
 * as EventBus events on the main thread. onRefresh and onLoadMore set pageMode and call fetchData
 * with an offset. onNetEvent then uses that mode to stop the right spinner and to either replace
 * or extend mailList, the one list the adapter is bound to. A long press stores selectedPosition
 * and opens a delete popup, whose delete request reply removes that row.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.DSUrl;
import cn.org.dalrifen.solterex.engine.bean.MailBean;
import cn.org.dalrifen.solterex.engine.bean.SystemNotifiBean;
import cn.org.dalrifen.solterex.engine.data.dao.DBhelper;
import cn.org.dalrifen.solterex.engine.manager.ToastManager;
import cn.org.dalrifen.solterex.net.EncryptedCommand;
import cn.org.dalrifen.solterex.net.HttpHelper;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.net.event.BaseNetEvent;
import cn.org.dalrifen.solterex.net.event.BaseResultEvent;
import cn.org.dalrifen.solterex.utils.StringUtil;
import cn.org.dalrifen.solterex.utils.DimenUtils;
import cn.org.dalrifen.solterex.utils.ArticleNavigator;
import cn.org.dalrifen.solterex.view.adapter.MailStationAdaper;
import cn.org.dalrifen.solterex.view.customview.TitleBarView;
import cn.org.dalrifen.solterex.view.customview.popupwindows.MailDetelePopupWindows;
import cn.org.dalrifen.solterex.view.customview.recycleview.PullToRefreshRecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.dao.Dao;
import com.umeng.analytics.MobclickAgent;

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
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * 消息信箱
 */
@EActivity(R.layout.act_mail_list)
public class MailStationAct extends BaseActivity implements
        TitleBarView.OnLeftViewClickListener, MailDetelePopupWindows.onItemClickListener,
        PullToRefreshRecyclerView.RefreshLoadMoreListener {

    /**
     * Tag that routes list replies in onNetEvent; fetchData passes it to HttpHelper.
     */
    public static final String TAG_GET_NOTIFY_LIST = "tag_get_notify_list";
    /**
     * Tag that routes delete replies in onNetEvent; onDelteClicked passes it to HttpHelper.
     */
    public static final String TAG_DELETE_ITEM = "MailStationAct_delete_item";

    @ViewById(R.id.titleBar)
    TitleBarView titleBarView;

    @ViewById(R.id.rv_list)
    PullToRefreshRecyclerView refreshRecyclerView;

    /**
     * Read from the "src" extra and sent as "src" in every list request; it stays 0 when the extra
     * is absent.
     */
    @Extra("src")
    int sourceType;

    private MailStationAdaper mailAdapter;
    private List<SystemNotifiBean> mailList;

    private static final int MODE_REFRESH = 1;
    private static final int MODE_LOAD_MORE = 2;
    /**
     * Set just before each list request and read when its reply arrives, so a reply is handled by
     * the most recently set mode; it is 0 before the first request.
     */
    private int pageMode;

    /**
     * Set once a list reply is applied to mailList; later failures then show a toast instead of
     * replacing the screen with an error layout.
     */
    private boolean hasData;
    /**
     * Index into mailList of the long-pressed row; both the delete request body and the delete
     * reply read it, so it must not change between them.
     */
    private int selectedPosition;
    private MailDetelePopupWindows deletePopup;
    private Dao<MailBean, Integer> mailDao;
    /**
     * Copied from isEnd of the last successful list reply; while true, onLoadMore sends no
     * request.
     */
    private boolean endReached;
    private Gson gson;

    @AfterViews
    void afterViews() {
        // Registration is what lets onNetEvent and itemClick receive events at all; onDestroy
        // undoes it.
        EventBus.getDefault().register(this);
        mailDao = DBhelper.getHelper().getDao(MailBean.class);
        setSuccessViewWithParent(refreshRecyclerView);
        // Created once and later handed to the adapter; refreshes clear and refill this same
        // object so the adapter sees every change.
        mailList = new ArrayList<SystemNotifiBean>();
        gson = new Gson();
        refreshRecyclerView.setRecyclerViewBackgroundColorRes(R.color.ffeeeef3_mail_background);
        refreshRecyclerView.setRefreshLoadMoreListener(this);
        refreshRecyclerView.removeItemDecoration();
        showLoadingLayout();
        refreshRecyclerView.requestRefresh();
        titleBarView.setOnleftClickListener(this);
    }

    @Override
    public void onRefresh() {
        pageMode = MODE_REFRESH;
        // Offset 0 asks for the first page again; the reply then clears mailList before adding.
        fetchData(0);
    }

    @Override
    public void onLoadMore(boolean hasMore) {
        // At the end, both spinners are stopped and a toast is shown without contacting the
        // server.
        if (endReached) {
            refreshRecyclerView.finishRefresh(false);
            refreshRecyclerView.stopLoadMore();
            ToastManager.getInstance().showToast("没有更多数据了…");
        } else {
            pageMode = MODE_LOAD_MORE;
            // The next offset is the number of rows shown, e.g. after two pages of 20 the request
            // asks for start 40.
            fetchData(mailAdapter.getItemCount());
        }
    }

    /**
     * Sends one page request of up to 20 items from start; the body is built inside the command
     * from the captured start and the current sourceType, and the reply arrives in onNetEvent
     * under TAG_GET_NOTIFY_LIST.
     */
    public void fetchData(final int start) {
        EncryptedCommand cmd = new EncryptedCommand("suggestion_suggestion", "get_notify_list") {

            @Override
            public Object buildBody() {
                JSONObject jsonObj = new JSONObject();
                try {
                    jsonObj.put("start", start);
                    jsonObj.put("limit", 20);
                    jsonObj.put("type", 1);
                    jsonObj.put("src", sourceType);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return jsonObj;
            }
        };
        HttpHelper httpHelper = new HttpHelper(cmd, TAG_GET_NOTIFY_LIST, DSUrl.SERVER_URL);
        httpHelper.fetchData();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNetEvent(BaseNetEvent event) {
        // Both request kinds reply with BaseNetEvent, so the tag decides which handler runs.
        if (event.tag.equals(TAG_GET_NOTIFY_LIST)) {
            // Spinners are stopped before looking at the result so that failures end the loading
            // indicator too.
            if (pageMode == MODE_REFRESH) {
                refreshRecyclerView.stopRefresh();
            } else if (pageMode == MODE_LOAD_MORE) {
                refreshRecyclerView.stopLoadMore();
            }
            switch (event.result) {
                case 0:
                    try {
                        // Updated before parsing, so the end flag holds even if reading "list"
                        // then throws.
                        endReached = event.isEnd;
                        JSONObject obj = event.getObj();
                        JSONArray array = obj.getJSONArray("list");
                        List<SystemNotifiBean> list = gson.fromJson(
                                array.toString(),
                                new TypeToken<List<SystemNotifiBean>>() {}.getType());
                        // An empty first page shows the empty layout and returns, leaving mailList
                        // and hasData untouched; an empty later page falls through and appends
                        // nothing.
                        if (list.size() == 0) {
                            if (pageMode == MODE_REFRESH) {
                                showEmptyLayout();
                                return;
                            }
                        }
                        hasData = true;
                        // Refresh replaces the rows and load-more appends, e.g. 20 rows plus a
                        // page of 5 gives 25.
                        if (pageMode == MODE_REFRESH) {
                            mailList.clear();
                        }
                        mailList.addAll(list);
                        // The adapter is created on the first applied reply and bound to mailList;
                        // later replies only notify it.
                        if (mailAdapter == null) {
                            mailAdapter = new MailStationAdaper(mailList);
                            refreshRecyclerView.setAdapter(mailAdapter);

                        } else {
                            mailAdapter.notifyDataSetChanged();
                        }
                        showContent();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // With rows already shown a toast reports the failure; otherwise the whole screen
                // switches to error layout 10.
                case 10:
                    if (hasData) {
                        ToastManager.getInstance().showToast(event.failedMsg);
                    } else {
                        showErrorLayout(10);
                    }

                    break;
                // Results 1 and 3, in both handlers, show the login error dialog instead of the
                // list.
                case 1:
                case 3:
                    showLoginErrorDlg();
                    break;

                // Any other failure code behaves like 10 but passes 20 to the error layout.
                default:
                    if (hasData) {
                        ToastManager.getInstance().showToast(event.failedMsg);
                    } else {
                        showErrorLayout(20);
                    }
                    break;
            }
        } else if (event.tag.equals(TAG_DELETE_ITEM)) {
            switch (event.result) {
                case 0:
                    // The row is removed by the stored index; if rows remain only that one is
                    // animated out, otherwise the empty view replaces the list.
                    mailList.remove(selectedPosition);
                    if (mailList.size() > 0) {
                        mailAdapter.notifyItemRemoved(selectedPosition);
                    } else {
                        showEmptyView();
                        try {
                            //删除消息信箱记录
                            mailDao.deleteById(1);
                            //发布删除所有消息事件
                            EventBus.getDefault().post(new BaseResultEvent(
                                    0, "delete_detail_message_empty"));
                        } catch (java.sql.SQLException e) {
                            e.printStackTrace();
                        }
                    }
                    // The success toast appears whether or not the list became empty.
                    showToast("删除成功");
                    break;
                case 1:
                case 3:
                    showLoginErrorDlg();
                    break;
                default:
                    showToast(event.failedMsg);
                    break;
            }
        }
    }

    /**
     * Handles row events from the adapter: a normal tap opens a screen chosen by the row's type,
     * an unsupported row shows a toast, and a long press starts deletion.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void itemClick(BaseListClickEvent event) {
        if (event.tag.equals("MailStationAdaper_click_item")) {
            // The event position indexes mailList directly, since the adapter was built on it.
            SystemNotifiBean bean = mailList.get(event.getPosition());
            Intent intent = null;
            // Types without a case, such as 2 or 10, do nothing.
            switch (bean.type) {
                case 1:
                    // Type 1 opens the profile screen with act_type 2 only when authFlag is not 1
                    // and the user type is not 6; otherwise it just shows a toast.
                    if (DSApplication.userInfo.authFlag == 1) {
                        showToast("您已认证成功!");
                    } else {
                        if (DSApplication.userInfo.type != 6) {
                            intent = new Intent();
                            intent.setClass(this, CompleteProfileActivity_.class);
                            intent.putExtra("act_type", 2);
                            toOtherActivity(intent);
                        } else {
                            showToast("其他身份无法提交认证!");
                        }
                    }
                    break;
                case 3:
                    intent = new Intent();
                    intent.setClass(this, WebViewActivity.class);
                    intent.putExtra("taget_url", bean.url);
                    intent.putExtra("title", "订单查询");
                    toOtherActivity(intent);
                    break;
                case 4:
                    // Type 4 opens the feedback conversation only if the user has a non-empty
                    // conversation id.
                    if (!StringUtil.isEmpty(DSApplication.userInfo.getCvsid())) {
                        MobclickAgent.onEvent(this, "click_go_to_feed_back");
                        intent = new Intent();
                        intent.setClass(this, ConversationActivity_.class);
                        intent.putExtra("conversation_id", DSApplication.userInfo.getCvsid());
                        intent.putExtra("conversation_title", "意见反馈");
                        intent.putExtra("is_feedback", true);
                        toOtherActivity(intent);
                    } else {
                        showToast("服务器正在开小差，请稍后再试...");
                    }
                    break;
                // Types 5, 6, 8, 11 and 12 all open the article with tempId and source 6.
                case 5:
                    ArticleNavigator.openArticle(this, bean.tempId, 6);
                    break;
                case 6:
                case 8:
                    ArticleNavigator.openArticle(this, bean.tempId, 6);
                    break;
                case 7:
                case 13:
                    //打开h5页面
                    intent = new Intent();
                    intent.setClass(this, PushWebViewActivity.class);
                    intent.putExtra("page_title", bean.title);
                    intent.putExtra("shareContent", bean.brief);
                    intent.putExtra("from_topic", true);
                    intent.putExtra("taget_url", bean.target);
                    intent.putExtra("push_act_share_url", bean.shareUrl);
                    toOtherActivity(intent);
                    break;
                // startTime and endTime are multiplied by 1000 to compare with milliseconds, e.g.
                // startTime 1700000000 becomes 1700000000000.
                case 9:
                    //根据直播的起始时间、过期时间判断跳转的页面
                    if (System.currentTimeMillis() < bean.startTime * 1000L) {
                        //直播未开始
                        ArticleNavigator.openLive(this, bean.tempId, 6);
                    } else if (System.currentTimeMillis() > bean.startTime * 1000L &&
                            System.currentTimeMillis() < bean.endTime * 1000L) {
                        //直播正在直播中
                        ArticleNavigator.openLive(this, bean.tempId, 6);
                    } else {
                        //直播已结束
                        showToast("直播已结束，结束48小时后将发布在“视频“栏目");
                    }
                    break;
                case 11:
                    ArticleNavigator.openArticle(this, bean.tempId, 6);
                    break;
                case 12:
                    ArticleNavigator.openArticle(this, bean.tempId, 6);
                    break;
            }
        } else if (event.tag.equals("mail_list_click_unkow_item")) {
            showToast("暂不支持此通知,请升级版本");
        } else if (event.tag.equals("mail_list_long_click_delete")) {
            // Stored before the popup opens so the later delete click and its reply act on this
            // row.
            selectedPosition = event.getPosition();
            showDeletePopup(event.view);
        }
    }

    /**
     * Creates the popup once and reuses it, placing it at the window's top centre with its y
     * offset set to the row's window y minus 6dp. For example, if dip2px(6) returns 12, a row at y
     * 400 puts the popup at 388.
     */
    private void showDeletePopup(View content) {
        if (deletePopup == null) {
            deletePopup = new MailDetelePopupWindows(this);
            deletePopup.setOnItemClickListener(this);
        }
        int[] location = new int[2];
        content.getLocationInWindow(location);
        deletePopup.showAtLocation(content, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0,
                location[1] - DimenUtils.dip2px(6));
    }

    @Override
    public void onDelteClicked() {
        EncryptedCommand cmd = new EncryptedCommand("suggestion_suggestion", "del_notify") {

            @Override
            public Object buildBody() throws JSONException {
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("type", 1);
                jsonObj.put("id", mailList.get(selectedPosition).id);
                return jsonObj;
            }
        };
        HttpHelper httpHelper = new HttpHelper(cmd, MailStationAct.this,
                TAG_DELETE_ITEM);
        httpHelper.setShouldShowDlg(true);
        httpHelper.fetchData();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends event delivery to this activity, pairing with the registration in afterViews.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLeftClick() {
        // The title bar's left button closes the screen.
        finish();
    }

}
