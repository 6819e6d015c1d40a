/*
 * Shows live classes grouped in an expandable list, loads that list from the server filtered by a
 * chosen category, and lets the user open a class or sign up for one. Each request goes through
 * HttpHelper under one of the tag constants, and onNetEvent picks its branch by matching the
 * BaseNetEvent tag against those constants. The fragment registers with EventBus in afterViews and
 * unregisters in onDestroy. Click handlers write the shared selection fields (selectedVideo,
 * signUpItemView, selectedCategory), which the event handlers read later. Picking a category from
 * the popup built out of the category reply reloads the list.
 */
package cn.org.dalrifen.solterex.view.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.Focus;
import cn.org.dalrifen.solterex.engine.bean.LiveVideoListItemBean;
import cn.org.dalrifen.solterex.engine.bean.NewLiveListBean;
import cn.org.dalrifen.solterex.net.EncryptedCommand;
import cn.org.dalrifen.solterex.net.HttpHelper;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.net.event.BaseNetEvent;
import cn.org.dalrifen.solterex.net.event.BaseResultEvent;
import cn.org.dalrifen.solterex.net.event.LiveClassBookEvent;
import cn.org.dalrifen.solterex.utils.StringUtil;
import cn.org.dalrifen.solterex.utils.ArticleNavigator;
import cn.org.dalrifen.solterex.view.adapter.LiveGroupAdapter;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.MaterialDialog;
import cn.org.dalrifen.solterex.view.customview.popupwindows.CategoryPopupWindows;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播课堂
 */
@EFragment(R.layout.frag_live_class_room)
public class LiveClassRoomFragment extends FragForPager {

    /**
     * Tags handed to HttpHelper and compared with BaseNetEvent.tag in onNetEvent to tell the three
     * request kinds apart, so each must stay distinct.
     */
    private static final String FETCH_LIST_TAG = "LiveClassRoomFragment_fetch_list";
    private static final String FETCH_CATEGORY_LIST_TAG = "LiveClassRoomFragment_fetch_category_list";
    private static final String SIGN_UP_TAG = "LiveClassRoomFragment_sign_up";

    @ViewById
    SwipeRefreshLayout swipeLayout;

    @ViewById(R.id.ll_container)
    LinearLayout containerLayout;

    @ViewById(R.id.tv_category)
    DSTextView categoryView;

    @ViewById(R.id.elv)
    ExpandableListView listView;

    //点击报名的itemView
    private View signUpItemView;

    private LiveGroupAdapter adapter;

    /**
     * Item last tapped or chosen for sign-up; playLiveVideo and the external sign-up-success event
     * both read it.
     */
    private LiveVideoListItemBean selectedVideo;
    /**
     * Copies of selectedVideo and signUpItemView taken when a sign-up request is sent, so the
     * reply updates that item even if the user has tapped another meanwhile.
     */
    private LiveVideoListItemBean signUpVideo;
    private View signUpVideoView;
    /**
     * Parsed list reply; videos is indexed by group and then child, the same positions the list
     * and adapter report.
     */
    private NewLiveListBean liveList;
    /**
     * Positions from the last adapter sign-up click, passed straight on to trySignUp.
     */
    private int groupPosition;
    private int childPosition;
    /**
     * Filled by the category reply and indexed by the click position the category popup reports.
     */
    private List<Focus> categories;
    private CategoryPopupWindows categoryPopup;
    /**
     * Its catid goes into every list request; it starts as catid 0 and changes only when a popup
     * entry is picked.
     */
    private Focus selectedCategory;

    /**
     * Public so other code can post a BaseResultEvent with this tag; onEventForResult then reloads
     * the list.
     */
    public static final String TAG_RESULT_REFRESH_BY_MAIL = "mail_notify_class_refresh";
    /**
     * Time in milliseconds of the last refresh triggered by onUserVisible; it starts at 0, so the
     * first check there always passes.
     */
    private long lastRefreshTime;

    @ViewById(R.id.rl_top)
    RelativeLayout topBar;

    @AfterViews
    public void afterViews() {
        // Default category "全部" with catid 0, the value fetchLiveList sends until the user picks
        // another category.
        selectedCategory = new Focus();
        selectedCategory.name = "全部";
        selectedCategory.catid = 0;
        setContentView(swipeLayout);

        // The guard matters because the view bindings can run afterViews again after a view is
        // recreated, and EventBus throws when an object is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Retry handler: shows the loading layout again and re-requests the list.
        setOnRefreshListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoadingLayout();
                fetchLiveList();
            }
        });
        swipeLayout.setColorSchemeResources(R.color.navigate_color);
        // Pull-to-refresh only re-requests; the list branch of onNetEvent turns the spinner off
        // whatever the result.
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchLiveList();
            }
        });

        // Returning false leaves normal expand and collapse behaviour on group taps.
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                return false;
            }
        });

        // Children exist only after a list reply set liveList, so the lookup by group and child
        // position is valid here; returning true marks the tap as handled.
        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
                signUpItemView = view;
                selectedVideo = liveList.videos.get(groupPosition).get(childPosition);
                playLiveVideo(selectedVideo);
                return true;
            }
        });

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                // Pull-to-refresh is enabled only when the list sits at its very top (position 0
                // visible and its top edge at 0), so a downward swipe mid-list scrolls instead of
                // refreshing; with no children it stays disabled.
                boolean enable = false;
                if (listView != null && listView.getChildCount() > 0) {
                    // check if the first item of the list is visible
                    boolean firstItemVisible = listView.getFirstVisiblePosition() == 0;
                    // check if the top of the first item is visible
                    boolean topOfFirstItemVisible = listView.getChildAt(0).getTop() == 0;
                    // enabling or disabling the refresh layout
                    enable = firstItemVisible && topOfFirstItemVisible;
                }
                swipeLayout.setEnabled(enable);
            }
        });

        // From API 21 the list takes part in nested scrolling. Below that, swipeLayout gets a
        // bottom margin equal to the theme's actionBarSize height. The cast needs swipeLayout's
        // parent to be a FrameLayout.
        if (Build.VERSION.SDK_INT >= 21) {
            listView.setNestedScrollingEnabled(true);
        } else {
            FrameLayout.LayoutParams params =
                    (FrameLayout.LayoutParams) swipeLayout.getLayoutParams();
            TypedValue tv = new TypedValue();
            getActivity().getTheme().resolveAttribute(
                    android.R.attr.actionBarSize, tv, true);
            params.bottomMargin = getResources().getDimensionPixelSize(tv.resourceId);
            swipeLayout.setLayoutParams(params);
        }
        // The loading layout stays up until onFirstUserVisible sends the first request.
        showLoadingLayout();
    }

    /**
     * 第一次可见的时候再取数据
     */
    @Override
    public void onFirstUserVisible() {
        // Data is fetched only on first visibility, not in afterViews.
        fetchLiveList();
    }

    @Override
    public void onUserVisible() {
        super.onUserInvisible();
        //如果距离上次刷新超过10分钟，则刷新
        long now = System.currentTimeMillis();
        // 600000 ms is 10 minutes: coming back after 11 minutes refetches and restarts the timer,
        // coming back after 5 does nothing.
        if (now - lastRefreshTime > 600000) {
            lastRefreshTime = now;
            swipeLayout.setRefreshing(true);
            fetchLiveList();
        }
    }

    private void fetchLiveList() {
        // buildBody reads selectedCategory.catid when the command builds its body, giving
        // {"catid": n}, for example 0 for the default category.
        EncryptedCommand command = new EncryptedCommand("video_video", "get_live_list") {
            @Override
            public Object buildBody() {
                JSONObject json = new JSONObject();
                try {
                    json.put("catid", selectedCategory.catid);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return json;
            }
        };

        HttpHelper httpHelper = new HttpHelper(command, FETCH_LIST_TAG);
        httpHelper.fetchData();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNetEvent(BaseNetEvent event) {
        // List reply: the spinner always stops; result 0 parses the JSON, and results 10 and
        // anything else map to error layouts 10 and 20.
        if (event.tag.equals(FETCH_LIST_TAG)) {
            swipeLayout.setRefreshing(false);
            switch (event.result) {
                case 0:
                    Gson gson = new Gson();
                    liveList = gson.fromJson(event.obj.toString(), new TypeToken<NewLiveListBean>() {
                    }.getType());
                    // A null parse or an empty videos list shows the empty layout; otherwise a new
                    // adapter replaces the old one.
                    if (liveList != null && liveList.videos.size() > 0) {
                        adapter = new LiveGroupAdapter(mActivity.getApplication(), liveList);
                        listView.setAdapter(adapter);
                        // Every group is expanded so all classes show without extra taps.
                        for (int i = 0; i < adapter.getGroupCount(); i++) {
                            listView.expandGroup(i);
                        }
                        showSuccessLayout();
                    } else {
                        showEmptyLayout();
                    }
                    break;
                case 10:
                    showErrorLayout(10);
                    break;
                default:
                    showErrorLayout(20);
                    break;
            }
        } else if (event.tag.equals(SIGN_UP_TAG)) {
            //报名
            signingUp = false;
            // signingUp is cleared before the switch, so a failed reply allows the next sign-up
            // attempt as well.
            switch (event.result) {
                case 0:
                    final MaterialDialog dialog = new MaterialDialog(mActivity);
                    dialog.setCancelable(false);
                    LinearLayout v = (LinearLayout) View.inflate(mActivity, R.layout.layout_class_dialog, null);
                    TextView tv = (TextView) v.findViewById(R.id.message);
                    // startTime is in seconds; multiplying by 1000L converts to milliseconds in
                    // long arithmetic, for example 1500000000 becoming 1500000000000.
                    Date date = new Date(signUpVideo.startTime * 1000L);
                    SimpleDateFormat sf = new SimpleDateFormat("yyyy年M月dd日  HH:mm");
                    String signupSuccess = StringUtil.filter(StringUtil.ToDBC(
                                    "报名成功!上课时间: "
                                            + sf.format(date) + "，请留意系统上课通知。"
                    ));
                    SpannableString ss = new SpannableString(signupSuccess);
                    // Colours characters 0 to 4 grey 0x333333; the end index 5 is exclusive.
                    ss.setSpan(new ForegroundColorSpan(Color.rgb(0x33, 0x33, 0x33)), 0, 5,
                                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    );
                    tv.setText(ss);
                    Button btOk = (Button) v.findViewById(R.id.bt_ok);
                    dialog.setContentView(v);
                    btOk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                    //报名成功
                    signUpVideo.signup = true;
                    //改报名图标
                    ImageView signUpImage = (ImageView) signUpVideoView.findViewById(R.id.img_sign_up);
                    // The flag and icon change apply to signUpVideo and signUpVideoView captured
                    // in signUp, not to the current selection.
                    signUpImage.setImageResource(R.drawable.icon_ybm);
                    break;
                // Results 1 and 3 both lead to the login prompt instead of a toast.
                case 1:
                case 3:
                    showLoginErrorDlg();
                    break;
                default:
                    showToast(event.failedMsg);
                    break;
            }
        } else if (event.tag.equals(FETCH_CATEGORY_LIST_TAG)) {
            switch (event.result) {
                case 0:
                    Gson gson = new Gson();
                    try {
                        // Reads the "focuses" array from the reply. Each tap on the category label
                        // builds a new popup that is shown under topBar and passed the current
                        // category name. The arrow icon becomes the expand icon, and
                        // MyOnDismissListener switches it back. A JSONException is only logged.
                        categories = gson.fromJson(event.obj.getJSONArray("focuses").toString(),
                                        new TypeToken<List<Focus>>() {
                                        }.getType()
                        );
                        if (categories != null) {
                            categoryPopup = new CategoryPopupWindows(
                                            mActivity, categories, selectedCategory.name
                            );
                            categoryPopup.setOnDismissListener(new MyOnDismissListener());
                            categoryPopup.showAsDropDown(topBar);
                            Drawable img = mActivity.getResources().getDrawable(R.drawable.icon_red_expand);
                            categoryView.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
                        } else {
                            showToast("暂无分类");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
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

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventForResult(BaseResultEvent event) {
        // Reload requested from elsewhere by TAG_RESULT_REFRESH_BY_MAIL; it also shows the
        // spinner.
        if (event.tag.equals(TAG_RESULT_REFRESH_BY_MAIL)) {
            swipeLayout.setRefreshing(true);
            fetchLiveList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(BaseResultEvent e) {
        // Both BaseResultEvent subscribers receive every such event and filter by tag. This one
        // marks selectedVideo signed up and bought and changes the icon on signUpItemView, so both
        // must already be set by an earlier tap.
        if (e.tag.equals("notify_LiveClassRoomFragment_sign_up_success")) {
            //报名成功
            selectedVideo.signup = true;
            //补齐预约信息
            selectedVideo.buy = true;
            //改报名图标
            ImageView signUpImage = (ImageView) signUpItemView.findViewById(R.id.img_sign_up);
            signUpImage.setImageResource(R.drawable.icon_ybm);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onClickEvent(BaseListClickEvent event) {
        // For an adapter sign-up click, event.data carries the group position and event.position
        // the child position.
        if (event.tag.equals("LiveGroupAdapter_click_sign_up")) {
            signUpItemView = event.view;
            groupPosition = (int) event.data;
            childPosition = event.position;
            trySignUp(groupPosition, childPosition);
        } else if (event.tag.equals("LiveClassCategoryAdapter_click_item")) {
            // Choosing a category closes the popup, shows "全部" as "全部频道" on the label and reloads
            // the list with the new catid.
            categoryPopup.dismiss();
            swipeLayout.setRefreshing(true);
            selectedCategory = categories.get(event.position);
            categoryView.setText(selectedCategory.name.equals("全部") ? "全部频道" : selectedCategory.name);
            fetchLiveList();
        }
    }


    @Click(R.id.tv_category)
    public void onCategoryClicked() {
        fetchCategoryList();

    }

    public void fetchCategoryList() {
        // The body is null. Unlike the list and sign-up requests, this one passes the activity and
        // turns on setShouldShowDlg.
        EncryptedCommand command = new EncryptedCommand("user_user", "get_video_focus_list") {
            @Override
            public Object buildBody() {
                return null;
            }
        };
        HttpHelper httpHelper = new HttpHelper(command, mActivity, FETCH_CATEGORY_LIST_TAG);
        httpHelper.setShouldShowDlg(true);
        httpHelper.fetchData();
    }


    /**
     * Checks run in order: logged in, not already signed up, not ended, not running; only a class
     * that has not yet started reaches signUp. The ended and running cases also refresh the list
     * so stale entries update.
     */
    private void trySignUp(int groupPosition, int childPosition) {
        if (!DSApplication.userInfo.isLogin) {
            showLoginErrorDlg();
        } else {
            LiveVideoListItemBean item = liveList.videos.get(groupPosition).get(childPosition);
            selectedVideo = item;
            if (item.signup) {
                showToast("您已经报过名了");
                return;
            }

            Long now = System.currentTimeMillis();
            // Times are in seconds. For startTime 1000 and endTime 4600, a now of 2000000 ms lies
            // between 1000000 and 4600000, so the class counts as running.
            if (now > item.endTime * 1000L) {
                showToast("课程已经结束了，请留意其他课程");
                swipeLayout.setRefreshing(true);
                fetchLiveList();
            } else if (item.startTime * 1000L <= now && now < item.endTime * 1000L) {
                showToast("课程已经开始了，赶快点击播放上课吧");
                swipeLayout.setRefreshing(true);
                fetchLiveList();
            } else {
                signUp();
            }
        }
    }

    /**
     * 报名标志
     */
    private boolean signingUp = false;

    /**
     * signingUp ignores repeat taps while a request is pending. It snapshots the selection, then
     * sends vdoid with isSignup true, isIgnore false and src LiveClassBookEvent.LCB_TYPE_LIST.
     */
    private void signUp() {
        if (!signingUp) { //如果不是在报名中
            signingUp = true;
            signUpVideo = selectedVideo;
            signUpVideoView = signUpItemView;
            EncryptedCommand command = new EncryptedCommand("video_video", "signup_live_video") {
                @Override
                public Object buildBody() {
                    JSONObject json = new JSONObject();
                    try {
                        json.put("vdoid", signUpVideo.vdoid);
                        json.put("isSignup", true);
                        json.put("isIgnore", false);
                        json.put("src", LiveClassBookEvent.LCB_TYPE_LIST);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return json;
                }
            };

            HttpHelper httpHelper = new HttpHelper(command, SIGN_UP_TAG);
            httpHelper.fetchData();
        }
    }

    private void playLiveVideo(LiveVideoListItemBean item) {
        Long now = System.currentTimeMillis();
        // The only caller passes selectedVideo, so the end-time check and the opened vdoid refer
        // to the same item; an ended class shows a toast and triggers a refresh instead of
        // opening.
        if (now > selectedVideo.endTime * 1000L) {
            showToast("课程已经结束了，请留意其他课程");
            swipeLayout.setRefreshing(true);
            fetchLiveList();
        } else {
            ArticleNavigator.openLive(mActivity, item.vdoid, 0);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering here stops event handlers from touching this fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * PopupWindow消失事件
     */
    private class MyOnDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            // Puts back the collapse arrow that the category reply swapped for the expand arrow.
            Drawable img = mActivity.getResources().getDrawable(R.drawable.icon_red_collapse);
            categoryView.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
        }
    }
}
