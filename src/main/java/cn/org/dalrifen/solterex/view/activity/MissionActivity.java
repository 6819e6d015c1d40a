/*
 * Shows a pull-to-refresh list of missions that it fetches over the network, then opens the detail
 * screen for a tapped item. Network responses, list clicks and refresh or close requests from
 * other screens all reach it as EventBus events, so it registers when its views are ready and
 * unregisters in onDestroy. A successful fetch replaces the adapter, copies the unread count into
 * the shared user info and saves it to the database. When the user leaves, that unread count goes
 * back to the caller as the activity result.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.GroupListInfoBean;
import cn.org.dalrifen.solterex.engine.bean.MissionItemBean;
import cn.org.dalrifen.solterex.engine.bean.MissionListBean;
import cn.org.dalrifen.solterex.engine.bean.UserInfo;
import cn.org.dalrifen.solterex.engine.data.dao.DBhelper;
import cn.org.dalrifen.solterex.net.EncryptedCommand;
import cn.org.dalrifen.solterex.net.HttpHelper;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.net.event.BaseNetEvent;
import cn.org.dalrifen.solterex.net.event.BaseResultEvent;
import cn.org.dalrifen.solterex.view.adapter.MissionAdapter;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import com.google.gson.Gson;
import com.j256.ormlite.dao.Dao;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.act_mission)
public class MissionActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * These two tags are matched in the BaseResultEvent handler; MissionDetailActivity posts them
     * to ask this page to reload or to finish.
     */
    public static final String TAG_REFRETCH_PAGE = "tag_refretch_page";
    public static final String TAG_CLOSE_PAGE = "MissionActivity_tag_close_page";
    @ViewById(R.id.tv_title)
    DSTextView titleView;
    @ViewById(R.id.fl_container)
    FrameLayout container;
    @ViewById(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    @ViewById(R.id.rv_content)
    RecyclerView recyclerView;
    /**
     * Stays null until the first successful parse; the back handlers and item clicks depend on
     * whether it has been filled.
     */
    private MissionListBean missionList;
    private MissionAdapter adapter;
    /**
     * Passed with every request and compared on every BaseNetEvent, so responses to other screens'
     * requests on the same bus are ignored.
     */
    private String requestTag = "fetch_mission_list";
    private LinearLayoutManager layoutManager;
    private Dao<UserInfo, Long> userInfoDao;

    @AfterViews
    public void afterView() {
        // Registered before the first fetch so its response event has a subscriber; onDestroy
        // undoes this.
        EventBus.getDefault().register(this);
        titleView.setText("医米任务");
        setSuccessViewWithParent(container);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(R.color.navigate_color);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        showLoadingView();
        // The first adapter wraps a still-null list; it is replaced once data arrives.
        adapter = new MissionAdapter(missionList);
        adapter.setHasHeader(true);
        recyclerView.setAdapter(adapter);
        // The DAO is used by the success handler to save the updated unread count.
        userInfoDao = DBhelper.getHelper().getDao(UserInfo.class);
        fetchMissionList();
        // The error view's retry shows the loading view again and repeats the same request.
        setOnErrorViewClickListener(new OnErrorViewClickListener() {

            @Override
            public void onViewClick(ViewType viewType) {
                showLoadingView();
                fetchMissionList();
            }
        });
    }

    private void fetchMissionList() {
        // The request carries only the two command names; buildBody returns null, so no body is
        // sent.
        EncryptedCommand command = new EncryptedCommand("suggestion_suggestion", "get_new_mission_list") {

            @Override
            public Object buildBody() {
                return 	null;
            }
        };
        HttpHelper httpHelper = new HttpHelper(command,requestTag);
        httpHelper.fetchData();

    }

    @Override
    public void onRefresh() {
        // A swipe reuses the normal fetch; the spinner is stopped when any response with this tag
        // arrives.
        fetchMissionList();
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onFetchSuccess(BaseNetEvent msg) {
        if (msg.tag.equals(requestTag)) {
            // Stopped before the switch so every result code clears the spinner.
            swipeLayout.setRefreshing(false);
            switch (msg.result) {

                case 0: {
                    Gson gson = new Gson();
                    try {
                        // The payload's string form is parsed as JSON. Any exception from parsing,
                        // rebuilding the adapter or the database update shows error view 20. If
                        // only the update fails, missionList is already set, so back still returns
                        // its unread count.
                        missionList = gson.fromJson(msg.getObj().toString(), MissionListBean.class);
                        // The adapter takes the list in its constructor, so a fresh adapter is
                        // built around the new list and its header flag is set again.
                        adapter = new MissionAdapter(missionList);
                        adapter.setHasHeader(true);
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        DSApplication.userInfo.unreadNum = missionList.unreadNum;
                        userInfoDao.update(DSApplication.userInfo);
                        showContent();
                    } catch (Exception e) {
                        showErrorView(20);
                    }
                    break;
                }
                // Codes 1 and 3 both open the login error dialog.
                case 1:
                case 3: {
                    showLoginErrorDlg();
                    break;
                }
                // Code 10 is passed to showErrorView unchanged; any code not listed falls through
                // to 20.
                case 10: {
                    showErrorView(10);
                    break;
                }
                default: {
                    showErrorView(20);
                    break;
                }

            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onItemClicked(BaseListClickEvent msg) {
        if (msg.tag.equals("MissionAdapter_click_item")) {
            // The click carries group and child positions into a list of lists: group 1, child 0
            // reads missionList.list.get(1).get(0).
            GroupListInfoBean info = (GroupListInfoBean) msg.data;
            Intent intent = new Intent(this,MissionDetailActivity_.class);
            MissionItemBean bean = missionList.list.get(info.groupPosition).get(info.childPosition);
            // The whole item goes in as a Parcelable; MissionDetailActivity reads it back with
            // getParcelableExtra.
            intent.putExtra(MissionDetailActivity.EXTRA_MISSION_ITEM, bean);
            startActivity(intent);
        }
    }

    /**
     * 处理其他页面发来的刷新与关闭请求
     * */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onItemClicked(BaseResultEvent msg) {
        if (msg.tag.equals(TAG_REFRETCH_PAGE)) {
            // For a reload asked by another screen, the list scrolls to the top and the spinner is
            // shown by hand, because no swipe started it.
            layoutManager.scrollToPosition(0);
            swipeLayout.setRefreshing(true);
            fetchMissionList();
        }else if(msg.tag.equals(TAG_CLOSE_PAGE)){
            finish();
        }

    }


    @Override
    protected void onDestroy() {
            // Unregistered here, paired with the register in afterView.
            EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The unread count is returned only once a list has loaded; otherwise no result is set and
        // the caller gets the default cancelled result.
        if(missionList != null){
            Intent data = new Intent();
            data.putExtra("mission_unread", missionList.unreadNum);
            setResult(Activity.RESULT_OK, data);
        }
        super.onBackPressed();
    }

    @Click(R.id.bt_back)
    public void onBackClick(View view){
        // Gives the same result as the system back key, then finishes.
        if(missionList != null){
            Intent data = new Intent();
            data.putExtra("mission_unread", missionList.unreadNum);
            setResult(Activity.RESULT_OK, data);
        }
        finish();
    }
}
