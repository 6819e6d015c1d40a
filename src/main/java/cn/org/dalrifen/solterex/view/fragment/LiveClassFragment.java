/*
 * Shows the recommended subject list in a pull-to-refresh RecyclerView and handles follow and
 * sign-up actions on its rows. Requests go through StudioHttpHelper keyed by toString() and a tag;
 * replies come back as EventBus events on the main thread, where the tag picks the handler and the
 * event's position index points back into subjects. The list is loaded when the fragment is first
 * shown, on pull-to-refresh, from the refresh action and every 20 minutes by a Timer, and is paged
 * by onLoadMore using the current list size as the offset. Row clicks arrive as BaseListClickEvent
 * tags and open detail pages or start the follow or sign-up requests.
 */
package cn.org.dalrifen.solterex.view.fragment;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.aop.CheckPhoneOnFragment;
import cn.org.dalrifen.solterex.engine.bean.SubjectInfoBean;
import cn.org.dalrifen.solterex.engine.manager.DialogManager;
import cn.org.dalrifen.solterex.engine.manager.ToastManager;
import cn.org.dalrifen.solterex.engine.studiochat.StudioHttpHelper;
import cn.org.dalrifen.solterex.net.StudioRequest;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.net.event.BaseStudioNetEvent;
import cn.org.dalrifen.solterex.net.event.LiveClassBookEvent;
import cn.org.dalrifen.solterex.utils.ArticleNavigator;
import cn.org.dalrifen.solterex.view.activity.AllStudioListActivity;
import cn.org.dalrifen.solterex.view.activity.MeetingDetailActivity_;
import cn.org.dalrifen.solterex.view.activity.MyFocusListActvity;
import cn.org.dalrifen.solterex.view.activity.SubjectMyWatchedListActvity;
import cn.org.dalrifen.solterex.view.adapter.StudioRoomAdapter;
import cn.org.dalrifen.solterex.view.customview.TitleBarView;
import cn.org.dalrifen.solterex.view.customview.recycleview.PullToRefreshRecyclerView;
import cn.org.dalrifen.solterex.view.itemdecoration.MyLinearDividerDecoration;
import cn.org.dalrifen.solterex.view.itemdecoration.MyLinearOffestDecoration;
import cn.org.dalrifen.solterex.view.itemdecoration.OnDrawItemListener;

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
 * 推荐页面
 */
@EFragment(R.layout.frag_living_save)
public class LiveClassFragment extends FragNormal implements
        TitleBarView.OnRightViewClickListener, PullToRefreshRecyclerView.RefreshLoadMoreListener {

    /**
     * Each tag is sent with its request and comes back as event.responseTag, which is how the
     * subscribers below tell replies apart.
     */
    public static final String TAG_GET_RECOMMEND_LIST = "StudioRecommendFragment_get_recommend_list";//推荐咨询列表
    public static final String TAG_GET_MORE_SUBJECT_LIST = "StudioRecommendFragment_get_more_subject_list";//更多推荐咨询列表
    public static final String TAG_CONCERN_STUDIO = "StudioRecommendFragment_get_concern_studio";//关注工作室
    public static final String TAG_SIGNUP_SUBJECT = "StudioRecommendFragment_sign_up_subject";//报名专题

    @ViewById
    PullToRefreshRecyclerView recyclerView;//列表
    @ViewById
    TitleBarView titleBar;//标题栏

    /**
     * Copied from the latest successful reply; true means the server has no more pages, so
     * onLoadMore stops paging.
     */
    private boolean isEnd;

    /**
     * The adapter is built on this same list instance, so replies refill it with clear and addAll
     * rather than replacing it.
     */
    private List<SubjectInfoBean> subjects = new ArrayList<>();//推荐咨询列表信息
    /**
     * Stays null until the first successful list reply; the handlers treat null as nothing on
     * screen yet and show an error layout instead of a toast.
     */
    private StudioRoomAdapter adapter;//推荐专题适配器

    private Timer refreshTimer;//定时刷新

    private OnMoreClickedListener moreClickedListener;//结束栏-更多被点击所作出改变的被触发的接口
    /**
     * Set in initViews and used by Gson to parse the subjects array.
     */
    private Type listType;

    @AfterViews
    void initViews() {
        // initViews runs again each time the view is recreated, so this check keeps the fragment
        // from registering with EventBus twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setContentView(recyclerView);//设置可刷新和加载更多
        setOnRefreshListener(new View.OnClickListener() {//设置刷新监听，在刷新前出现动画
            @Override
            public void onClick(View v) {
                showLoadingLayout();
                loadRecommendList();
            }
        });
        // The custom refresh and load-more layouts come with PullToRefreshRecyclerView itself
        // (its view_pull_to_refresh_recyclerview layout), so nothing is set here.
        recyclerView.setRecyclerViewBackgroundColor(getResources().getColor(R.color.window_base_color));//设置列表背景色

        recyclerView.removeItemDecoration();//移除所有的分割线，自定义的分割线
        // White divider of thickness 5 under rows before the end bar: with getBarPosition() at 6,
        // positions 0 to 4 get one and position 5 does not.
        recyclerView.addItemDecoration(new MyLinearDividerDecoration.Builder(getContext())
                .setListener(new OnDrawItemListener() {
                    @Override
                    public boolean needDrawDivider(RecyclerView parent, View child) {
                        return (parent.getChildAdapterPosition(child) < (adapter.getBarPosition() - 1));
                    }
                })
                .setHeightOrWidth(5)
                .setColor(R.color.white)
                .builder());
        // Second divider, inset 12 on both ends, drawn only under rows of view type 3.
        recyclerView.addItemDecoration(new MyLinearDividerDecoration.Builder(getContext())
                .setListener(new OnDrawItemListener() {

                    @Override
                    public boolean needDrawDivider(RecyclerView parent, View child) {
                        return parent.getChildViewHolder(child).getItemViewType() == 3;
                    }
                }).setPaddingLeftOrTop(12).setPaddingRightOrBottom(12)
                .builder());
        recyclerView.addItemDecoration(new MyLinearOffestDecoration(10, getContext())//为类型为2的item增加10的偏移
                .setListener(new OnDrawItemListener() {
                    @Override
                    public boolean needDrawDivider(RecyclerView parent, View child) {
                        return parent.getChildViewHolder(child).getItemViewType() == 2;
                    }
                }));
        // Pull-down and pull-up gestures call onRefresh and onLoadMore below.
        recyclerView.setRefreshLoadMoreListener(this);//设置刷新监听

        titleBar.setOnRightClickListener(this);
        setOnRefreshListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadRecommendList();
            }
        });

        // Cancel any timer from an earlier view creation so repeated initViews calls don't leave
        // several timers refreshing in parallel.
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        refreshTimer = new Timer();//设置计时器20分钟
        TimerTask refreshTask = new TimerTask() {
            @Override
            public void run() {
                loadRecommendList();
            }
        };
        // 1000 * 60 * 20 = 1,200,000 ms, so the first refresh comes 20 minutes after setup and
        // then every 20 minutes; the task runs on the Timer's own thread, not the main thread.
        refreshTimer.schedule(refreshTask, 1000 * 60 * 20, 1000 * 60 * 20);

        // The anonymous TypeToken subclass keeps the generic List<SubjectInfoBean> type, which
        // Gson needs to build SubjectInfoBean elements instead of generic maps.
        listType = new TypeToken<List<SubjectInfoBean>>() {
        }.getType();
    }

    @Override
    protected void loadData() {
        loadRecommendList();
    }

    @Override
    public void onRefresh() {
        loadRecommendList();
    }

    @Override
    public void onLoadMore() {
        // Once the server has reported the end, paging is switched off and the spinner stopped
        // instead of sending a request.
        if (isEnd) {
            recyclerView.setPullLoadMoreEnable(false);
            recyclerView.setLoadMoreCompleted();
            ToastManager.getInstance().showToast("没有更多数据了…");
        } else {
            // The offset is the count already held: with 20 subjects loaded, the next page asks
            // for start 20, limit 20.
            loadMoreSubjects(subjects.size());
        }
    }

    /**
     * 加载推荐列表
     */
    private void loadRecommendList() {
        // Always fetches the first page (start 0, limit 20); the reply replaces the whole list
        // rather than appending to it.
        StudioRequest request = new StudioRequest.ApiRequestBuilder()
                .setBody(new StudioRequest.BodyBuilder("studio_studio", "get_recommend_subject") {
                    @Override
                    public void putBody(JSONObject requestJson) throws JSONException {
                        requestJson.put("start", 0);
                        requestJson.put("limit", 20);
                    }
                }).build();
        // toString() identifies this fragment as the request owner, which onDestroy uses to cancel
        // whatever is still pending.
        StudioHttpHelper.getInstance().addRequest(toString(), TAG_GET_RECOMMEND_LIST, request);
    }

    /**
     * 获取更多专题
     */
    private void loadMoreSubjects(final int start) {
        // Same server method as loadRecommendList but with a caller-chosen offset; the reply is
        // appended under TAG_GET_MORE_SUBJECT_LIST.
        StudioRequest request = new StudioRequest.ApiRequestBuilder()
                .setBody(new StudioRequest.BodyBuilder("studio_studio", "get_recommend_subject") {
                    @Override
                    public void putBody(JSONObject requestJson) throws JSONException {
                        requestJson.put("start", start);
                        requestJson.put("limit", 20);
                    }
                }).build();
        StudioHttpHelper.getInstance().addRequest(toString(), TAG_GET_MORE_SUBJECT_LIST, request);
    }

    /**
     * EventBus matches subscribers by the erased event class, so this method and onConcernEvent
     * both receive every BaseStudioNetEvent; the responseTag checks decide which one acts.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNetEvent(BaseStudioNetEvent<Void> event) {
        if (event.responseTag.equals(TAG_GET_RECOMMEND_LIST)) {
            // The refresh spinner is stopped before the result is inspected, so it ends on success
            // and failure alike.
            recyclerView.setRefreshCompleted();
            switch (event.result) {
                case 0:
                    Gson gson = new Gson();
                    try {
                        // A missing subjects array throws JSONException, which is only logged and
                        // leaves the list and layout as they were.
                        List<SubjectInfoBean> subjects = gson.fromJson(event.response.getJSONArray("subjects").toString(),
                                listType);
                        isEnd = event.isEnd;
                        // Paging is re-enabled after a refresh in case onLoadMore had switched it
                        // off after an earlier end-of-list reply.
                        if (!isEnd) {
                            recyclerView.setPullLoadMoreEnable(true);
                        }
                        this.subjects.clear();
                        this.subjects.addAll(subjects);
                        // The first success builds the adapter; later ones recompute the end-bar
                        // position for the new list before notifying.
                        if (adapter == null) {
                            adapter = new StudioRoomAdapter(this.subjects);
                            adapter.calculateBarPosition();
                            adapter.setShowmoreFlag(isEnd);
                            recyclerView.setAdapter(adapter);
                        } else {
                            adapter.setShowmoreFlag(isEnd);
                            adapter.calculateBarPosition();
                            adapter.notifyDataSetChanged();
                        }
                        showSuccessLayout();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // Result 10 and other failures differ only in the code handed to showErrorLayout;
                // with data already shown, both just toast so the old list stays visible.
                case 10:
                    if (adapter == null) {
                        showErrorLayout(10);
                    } else {
                        showToast(event.failedMsg);
                    }
                    break;
                default:
                    //加载失败
                    if (adapter == null) {
                        showErrorLayout(20);
                    } else {
                        showToast(event.failedMsg);
                    }
                    break;
            }
        } else if (event.responseTag.equals(TAG_GET_MORE_SUBJECT_LIST)) {
            recyclerView.setLoadMoreCompleted();//不管是否有更多数据都停止动画
            switch (event.result) {
                case 0:
                    Gson gson = new Gson();
                    isEnd = event.isEnd;
                    // The show-more flag is updated from isEnd before parsing, so it changes even
                    // if parsing then fails.
                    adapter.setShowmoreFlag(isEnd);
                    try {
                        List<SubjectInfoBean> subjects = gson.fromJson(event.response.getJSONArray("subjects").toString(),
                                listType);
                        this.subjects.addAll(subjects);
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

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onConcernEvent(BaseStudioNetEvent<Integer> event) {
        if (event.responseTag.equals(TAG_CONCERN_STUDIO)) {
            closeProgressDlg();//关闭动画
            switch (event.result) {
                case 0:
                    // event.t is the row index handed to addRequest by concernStudio; a success
                    // flips the stored follow state to match the isSubscribe value that was sent.
                    subjects.get(event.t).isFan = !subjects.get(event.t).isFan;
                    // Adapter rows sit one ahead of subjects, so subject 3 is redrawn at adapter
                    // position 4.
                    adapter.notifyItemChanged(event.t + 1);//这里进行的是布局的刷新
                    break;
                case 30:
                    showLoginErrorDlg();
                    break;
                default:
                    // Result 502 is treated as already following, so the row is marked as followed
                    // whatever the request asked for.
                    if (event.result == 502) {
                        subjects.get(event.t).isFan = true;//已经是粉丝了，则到此处
                        adapter.notifyItemChanged(event.t + 1);
                    } else {
                        showToast(event.failedMsg);
                    }
                    break;
            }
        } else if (event.responseTag.equals(TAG_SIGNUP_SUBJECT)) {
            closeProgressDlg();//关闭动画
            switch (event.result) {
                case 0:
                    // The success dialog shows the subject's startTime before the signed-up flag
                    // is toggled and the row redrawn at index + 1.
                    DialogManager.showSignUpSuccessDlg(getContext(), subjects.get(event.t).startTime);
                    subjects.get(event.t).signup = !subjects.get(event.t).signup;
                    adapter.notifyItemChanged(event.t + 1);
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

    /**
     * 点击某个item后触发的事件
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onListViewClicked(BaseListClickEvent event) {
        // These tags must match, character for character, the strings posted by the view holders.
        if (event.tag.equals("StudioRoomStartingVH_click_enter_detail_or_introdyce")
                || event.tag.equals("StudioRoomNoStartingVH_click_enter_detail_or_introdyce")) {//点击vh 和vh2跳入页面
            // Type 2 opens the meeting detail page using studioId as mVdoID; every other type
            // opens the subject page with subjectId and 0.
            if (subjects.get(event.position).type == 2) {//如果是网络会议则跳入会议详情页面
                MeetingDetailActivity_.intent(getContext()).mVdoID(subjects.get(event.position).studioId).start();
            } else if (subjects.get(event.position).fee != 0) {
                ArticleNavigator.openSubject(getContext(), subjects.get(event.position).subjectId, 0);
            } else {
                ArticleNavigator.openSubject(getContext(), subjects.get(event.position).subjectId, 0);
            }
        } else if (event.tag.equals("StudioRoomNoStartingVH_sign_up")) {
            SubjectInfoBean subject = subjects.get(event.position);
            if (subject.liveStatus == 9) {//liveStatus为9时关注工作室，否则报名专题
                // The current isFan is passed so that the request asks for the opposite state.
                concernStudio(subject.studioId, event.position, subject.isFan);
            } else {
                signUpSubject(subject.subjectId, event.position, subject.signup);
            }
        } else if (event.tag.equals("StudioTopicVH_click_enter_focus_studio")) {
            Intent intent = new Intent(getContext(), MyFocusListActvity.class);
            startActivity(intent);
        } else if (event.tag.equals("StudioTopicVH_click_enter_studio_history")) {
            Intent intent = new Intent(getContext(), SubjectMyWatchedListActvity.class);//观看历史列表
            startActivity(intent);
        } else if (event.tag.equals("StudioRoomEndBarVH_clicl_more")) {
            if (moreClickedListener != null) {
                moreClickedListener.onChange();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Cancels every request queued under this fragment's toString() key, then stops event
        // delivery and the refresh timer.
        StudioHttpHelper.getInstance().cancelRequest(toString());
        EventBus.getDefault().unregister(this);
        refreshTimer.cancel();
        super.onDestroy();
    }

    @CheckPhoneOnFragment
    private void concernStudio(long studioId, int position, boolean isFan) {
        showProgressDlg();
        StudioRequest request = new StudioRequest.ApiRequestBuilder()
                .setBody(new StudioRequest.BodyBuilder("studio_studio", "subscribe_studio") {
                    @Override
                    public void putBody(JSONObject requestJson) throws JSONException {
                        requestJson.put("studioId", studioId);
                        requestJson.put("isSubscribe", !isFan);
                    }
                }).build();
        StudioHttpHelper.getInstance().addRequest(toString(), TAG_CONCERN_STUDIO,
                request, position);
    }

    @CheckPhoneOnFragment
    private void signUpSubject(long subjectId, int position, final boolean isSigned) {
        showProgressDlg();
        // Uses the StudioRequest constructor directly instead of the builder; subjectId is sent as
        // vdoid, isSignup is always true, and position returns as event.t.
        StudioRequest request = new StudioRequest(
                new StudioRequest.BodyBuilder("video_video", "signup_live_video") {
                    @Override
                    public void putBody(JSONObject requestJson) throws JSONException {
                        requestJson.put("vdoid", subjectId);
                        requestJson.put("isSignup", true);
                        requestJson.put("isIgnore", false);
                        requestJson.put("src", LiveClassBookEvent.LCB_TYPE_LIST);
                        requestJson.put("type", 1);
                    }
                });
        StudioHttpHelper.getInstance().addRequest(toString(), TAG_SIGNUP_SUBJECT,
                request, position);
    }

    @Override
    public void onRightClick() {
        startActivity(new Intent(getContext(), AllStudioListActivity.class));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host activity that implements OnMoreClickedListener receives the end bar's more
        // clicks; any other host leaves the listener null, so those clicks are ignored.
        if (context instanceof OnMoreClickedListener) {
            moreClickedListener = (OnMoreClickedListener) context;
        }
    }

    public interface OnMoreClickedListener {
        void onChange();
    }
}
