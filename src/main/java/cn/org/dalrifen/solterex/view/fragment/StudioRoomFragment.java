/*
 * Lists recommended studio subjects in a pull-to-refresh list and handles clicks on them. Refresh
 * and a 20-minute timer request the first 20 subjects from start 0, and load-more requests 20 more
 * from the current list size. Every reply comes back as a BaseStudioNetEvent, which onNetEvent
 * sorts by response tag into a replace or an append. The single subjects list is shared with the
 * adapter, so both paths change it in place and then notify. Row clicks arrive as
 * BaseListClickEvents carrying positions into subjects; a studio subscription sends the row
 * position with its request so the reply can mark that row. Requests are keyed by toString() and
 * are cancelled in onDestroy, along with the timer and the EventBus registration.
 */
package cn.org.dalrifen.solterex.view.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.SubjectInfoBean;
import cn.org.dalrifen.solterex.engine.manager.ToastManager;
import cn.org.dalrifen.solterex.engine.studiochat.StudioHttpHelper;
import cn.org.dalrifen.solterex.net.StudioRequest;
import cn.org.dalrifen.solterex.net.commandhelper.Statistics.StatisticsCommandHelper;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.net.event.BaseStudioNetEvent;
import cn.org.dalrifen.solterex.utils.ToastUtils;
import cn.org.dalrifen.solterex.utils.DimenUtils;
import cn.org.dalrifen.solterex.view.activity.AllStudioListActivity;
import cn.org.dalrifen.solterex.view.activity.MyFocusListActvity;
import cn.org.dalrifen.solterex.view.activity.StudioHomeActivity;
import cn.org.dalrifen.solterex.view.activity.SubjectChatActvity_;
import cn.org.dalrifen.solterex.view.activity.SubjectIntroduceActivity_;
import cn.org.dalrifen.solterex.view.activity.SubjectMyWatchedListActvity;
import cn.org.dalrifen.solterex.view.activity.web.CollegeAcitivity;
import cn.org.dalrifen.solterex.view.adapter.StudioRoomAdapter;
import cn.org.dalrifen.solterex.view.customview.TitleBarView;
import cn.org.dalrifen.solterex.view.customview.recycleview.PullToRefreshRecyclerView;
import cn.org.dalrifen.solterex.view.itemdecoration.MyLinearDividerDecoration;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 工作室推荐话题列表页
 */
@EFragment(R.layout.frag_studio_room)
public class StudioRoomFragment extends FragNormal implements TitleBarView.OnRightViewClickListener,
        PullToRefreshRecyclerView.RefreshLoadMoreListener {

    /**
     * Response tags that route each reply to its branch in onNetEvent or onConcernEvent.
     */
    public static final String TAG_GET_RECOMMEND_LIST = "StudioRecommendFragment_get_recommend_list";
    public static final String TAG_GET_MORE_SUBJECT_LIST = "StudioRecommendFragment_get_more_subject_list";
    public static final String TAG_CONCERN_STUDIO = "StudioRecommendFragment_get_concern_studio";

    @ViewById
    PullToRefreshRecyclerView listView;

    @ViewById
    TitleBarView titleBar;

    private StudioRoomAdapter adapter;

    /**
     * Gson target type for the "subjects" array, built once in initViews and reused by both list
     * replies.
     */
    private Type subjectListType;
    /**
     * Backs the adapter directly; it is cleared and refilled on refresh and appended to on
     * load-more, never reassigned.
     */
    private List<SubjectInfoBean> subjects = new ArrayList<>();
    /**
     * Set from each list reply's isEnd flag; when true, onLoadMore stops paging instead of sending
     * a request.
     */
    private boolean lastPage;

    /**
     * Built on the first right click on the title bar and reused afterwards.
     */
    private PopupWindow moreMenu;

    /**
     * Cancelled in onDestroy so the periodic request stops with the fragment.
     */
    private Timer refreshTimer;

    @AfterViews
    void initViews() {
        EventBus.getDefault().register(this);
        setContentView(listView);
        // Retry handler for the error layout: it shows loading, then requests the first page
        // again.
        setOnRefreshListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingLayout();
                requestRecommendList();
            }
        });

        showLoadingLayout();

        listView.setRecyclerViewBackgroundColor(getResources().getColor(R.color.window_base_color));
        listView.removeItemDecoration();

        // Draws a divider under every item except the last; with 5 items, positions 0 to 3 pass
        // the check and position 4 does not.
        listView.addItemDecoration(new MyLinearDividerDecoration.Builder(getContext())
                .setListener((parent, child) -> parent.getChildAdapterPosition(child) < parent.getAdapter().getItemCount() - 1)
                .builder());
        listView.setRefreshLoadMoreListener(this);
        titleBar.setOnRightClickListener(this);

        // A second refresh listener, which requests the first page without first showing the
        // loading layout.
        setOnRefreshListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestRecommendList();
            }
        });

        // 每20分钟自动刷新一次推荐列表
        refreshTimer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                requestRecommendList();
            }
        };
        // 1200000 ms is 20 minutes, used both as the first delay and as the period, so nothing is
        // sent at creation.
        refreshTimer.schedule(task, 1200000, 1200000);

        subjectListType = new TypeToken<List<SubjectInfoBean>>() {
        }.getType();

    }

    @Override
    protected void loadData() {
        requestRecommendList();
    }


    @Override
    public void onRefresh() {
        requestRecommendList();
    }

    @Override
    public void onLoadMore() {
        // Once a reply has flagged the end, paging is switched off and the pending load-more
        // indicator is closed so it does not keep spinning.
        if (lastPage) {
            listView.setPullLoadMoreEnable(false);
            listView.setLoadMoreCompleted();
            ToastManager.getInstance().showToast("没有更多数据了…");
        } else {
            // The current size is the next offset: after one full page of 20, start is 20 and the
            // reply covers items 20 to 39.
            requestMoreSubjects(subjects.size());
        }
    }

    // 拉取话题列表
    private void requestRecommendList() {
        StudioRequest command = new StudioRequest(new StudioRequest.BodyBuilder("studio_studio", "get_recommend_subject") {
            @Override
            public void putBody(JSONObject params) throws JSONException {
                params.put("start", 0);
                params.put("limit", 20);
            }
        });

        // toString() is the owner key for the request, and onDestroy passes the same key to
        // cancelRequest.
        StudioHttpHelper.getInstance().addRequest(toString(), TAG_GET_RECOMMEND_LIST, command);
    }

    // 拉取更多数据
    private void requestMoreSubjects(final int start) {
        StudioRequest command = new StudioRequest(new StudioRequest.BodyBuilder("studio_studio", "get_recommend_subject") {
            @Override
            public void putBody(JSONObject params) throws JSONException {
                params.put("start", start);
                params.put("limit", 20);
            }
        });

        StudioHttpHelper.getInstance().addRequest(toString(), TAG_GET_MORE_SUBJECT_LIST, command);
    }

    /********************** 访问网络结果回调 ***********************/
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNetEvent(BaseStudioNetEvent<Void> event) {
        if (event.responseTag.equals(TAG_GET_RECOMMEND_LIST)) {
            // The refresh indicator is closed before the result is checked, so it ends on errors
            // too.
            listView.setRefreshCompleted();
            switch (event.result) {
                case 0:
                    Gson gson = new Gson();
                    try {
                        List<SubjectInfoBean> infoList = gson.fromJson(event.response.getJSONArray("subjects").toString(), subjectListType);
                        long serverTime = event.serverTime;
                        lastPage = event.isEnd;
                        // Load-more is re-enabled on each successful refresh, undoing the disable
                        // that onLoadMore applies at the last page.
                        listView.setPullLoadMoreEnable(true);
                        // An empty first page shows the empty layout, and the break leaves the
                        // switch with the previous subjects still in the list.
                        if(infoList.size() == 0) {
                            showEmptyLayout();
                            break;
                        }
                        subjects.clear();
                        subjects.addAll(infoList);
                        // The adapter is made once around subjects; later refreshes only notify,
                        // because it already holds that same list.
                        if (adapter == null) {
                            adapter = new StudioRoomAdapter(subjects);
                            listView.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                        showSuccessLayout();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;
                case 10:
                    // Before any data has been shown, a failure fills the screen with the error
                    // layout (10 for result 10, 20 for anything else); once the list exists, only
                    // a toast appears and the content stays.
                    if (adapter == null) {
                        showErrorLayout(10);
                    } else {
                        showToast(event.failedMsg);
                    }
                    break;
                default:
                    if (adapter == null) {
                        showErrorLayout(20);
                    } else {
                        showToast(event.failedMsg);
                    }
                    break;
            }
        } else if (event.responseTag.equals(TAG_GET_MORE_SUBJECT_LIST)) {
            // A load-more reply appends to the end; on failure the list is left as it was and only
            // a toast shows.
            listView.setLoadMoreCompleted();
            switch (event.result) {
                case 0:
                    Gson gson = new Gson();
                    lastPage = event.isEnd;
                    try {
                        long serverTime = event.serverTime;
                        List<SubjectInfoBean> infoList = gson.fromJson(event.response.getJSONArray("subjects").toString(), subjectListType);
                        subjects.addAll(infoList);
                        adapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    showToast(event.failedMsg);
                    break;
            }
        }
    }

    //关注
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onConcernEvent(BaseStudioNetEvent<Integer> event) {
        // event.t is the row position that concernStudio sent with the request.
        if (event.responseTag.equals(TAG_CONCERN_STUDIO)) {
            closeProgressDlg();
            switch (event.result) {
                case 0:
                    // Marks only that row as followed and redraws it alone.
                    subjects.get(event.t).isFan = true;
                    adapter.notifyItemChanged(event.t);
                    break;
                case 1:
                case 3:
                    // Results 1 and 3 both lead to the login error dialog.
                    showLoginErrorDlg();
                    break;
                default:
                    // Result 502 also marks the row as followed, and its failure message is still
                    // shown.
                    if (event.result == 502) {
                        subjects.get(event.t).isFan = true;
                        adapter.notifyItemChanged(event.t);
                    }
                    showToast(event.failedMsg);
                    break;
            }
        }
    }

    // 列表项点击
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onListViewClicked(BaseListClickEvent event) {
        if (event.tag.equals("StudioTopicVH_click_enter_detail_or_introdyce")) {
            // A non-zero fee sends the user to the subject introduction; a free subject opens its
            // chat directly.
            if (subjects.get(event.position).fee != 0) {
                //如果不能查看详情，则进入介绍页
                SubjectIntroduceActivity_
                        .intent(this)
                        .setStudioId(subjects.get(event.position).studioId)
                        .setSubjectTitle(subjects.get(event.position).subjectTitle)
                        .setSubjectImg(subjects.get(event.position).subjectImg)
                        .setSubjectId(subjects.get(event.position).subjectId)
                        .start();
            } else {
                SubjectChatActvity_
                        .intent(this)
                        .subjectTitle(subjects.get(event.position).subjectTitle)
                        .studioId(subjects.get(event.position).studioId)
                        .subjectId(subjects.get(event.position).subjectId)
                        .start();
            }
        } else if (event.tag.equals("StudioTopicVH_click_concern")) {
            // The progress dialog opened here is closed in onConcernEvent when the
            // TAG_CONCERN_STUDIO reply arrives.
            showProgressDlg();
            concernStudio(subjects.get(event.position).studioId, event.position);
        } else if (event.tag.equals("StudioTopicVH_click_enter_studio")) {
            SubjectInfoBean topic = subjects.get(event.position);

            // A subject with a url opens that page in the web activity; without a url, the
            // studio's home screen opens.
            if (TextUtils.isEmpty(topic.url)) {
                StudioHomeActivity.start(getContext(), topic.studioId);
            } else {
                Intent intent = new Intent(getActivity(), CollegeAcitivity.class);
                intent.putExtra("base_web_url", topic.url);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Cancels this fragment's pending requests before unregistering from EventBus, then stops
        // the refresh timer.
        StudioHttpHelper.getInstance().cancelRequest(toString());
        EventBus.getDefault().unregister(this);
        refreshTimer.cancel();
        super.onDestroy();
    }

    /******---------------------------- 自定义点击事件 -------------------------------******/
    @Override
    public void onRightClick() {
        if (moreMenu == null) {
            View layout = LayoutInflater.from(getContext()).inflate(R.layout.popup_subejct_more_operation, null);
            layout.findViewById(R.id.tv_my_focus_studio).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getContext(), MyFocusListActvity.class));
                    moreMenu.dismiss();
                }
            });

            layout.findViewById(R.id.tv_my_watch_subject).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getContext(), SubjectMyWatchedListActvity.class));
                    moreMenu.dismiss();
                }
            });

            layout.findViewById(R.id.tv_all_recomend_studio).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getContext(), AllStudioListActivity.class));
                    moreMenu.dismiss();
                }
            });

            // Because the popup is focusable, outside-touchable and has a background, a tap
            // outside it closes it.
            moreMenu = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            moreMenu.setFocusable(true);
            moreMenu.setOutsideTouchable(true);
            moreMenu.setBackgroundDrawable(new ColorDrawable(0));
        }

        // Drops below the title bar, shifted right by the bar's width less 135dp, so the menu sits
        // near the right edge.
        moreMenu.showAsDropDown(titleBar, titleBar.getWidth() - DimenUtils.dip2px(135), 0);
        // Records a click statistic under this fragment's key.
        StatisticsCommandHelper.staticsClickEvent(toString(), 16);
    }

    /******---------------------------- 网络请求 -------------------------------******/
    private void concernStudio(final long studioId, int position) {
        StudioRequest command = new StudioRequest(new StudioRequest.BodyBuilder("studio_studio", "subscribe_studio") {
                    @Override
                    public void putBody(JSONObject params) throws JSONException {
                        params.put("studioId", studioId);
                        params.put("isSubscribe", true);
                    }
                });
        // The extra position argument comes back as event.t in onConcernEvent.
        StudioHttpHelper.getInstance().addRequest(toString(), TAG_CONCERN_STUDIO, command, position);
    }
}
