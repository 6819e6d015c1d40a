/*
 * Shows one live class: reads a video id from the intent, requests that video's details from the
 * server, then fills the bottom bar (support count, sign-up state), builds a two-page
 * detail/question pager and adds a player fragment from the response. Every server call goes out
 * as an EncryptedCommand through HttpHelper, and all replies come back as EventBus events to one
 * main-thread handler that branches on the event tag. The parsed videoBean is the shared state: it
 * stays null until the first successful load, and each bottom-bar action checks it first. fromType
 * and videoId must be set before loadVideoInfo runs, because the request body reads them.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.route.Router;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.AddCommentBean;
import cn.org.dalrifen.solterex.engine.bean.LiveFragmentBean;
import cn.org.dalrifen.solterex.engine.bean.LiveVideoBean;
import cn.org.dalrifen.solterex.engine.bean.MeetingInfoBean;
import cn.org.dalrifen.solterex.engine.bean.ShareInfoBean;
import cn.org.dalrifen.solterex.engine.bean.UserInfo;
import cn.org.dalrifen.solterex.engine.listener.SharePresentable;
import cn.org.dalrifen.solterex.engine.cache.SharedPreferencesCache;
import cn.org.dalrifen.solterex.engine.chat.ChatGroupHelper;
import cn.org.dalrifen.solterex.engine.data.dao.DBhelper;
import cn.org.dalrifen.solterex.engine.manager.ToastManager;
import cn.org.dalrifen.solterex.engine.presenter.SharePresenter;
import cn.org.dalrifen.solterex.engine.presenter.impl.SharePresenterImpl;
import cn.org.dalrifen.solterex.engine.presenter.impl.ShareHandlerImpl;
import cn.org.dalrifen.solterex.net.EncryptedCommand;
import cn.org.dalrifen.solterex.net.HttpHelper;
import cn.org.dalrifen.solterex.net.event.BaseNetEvent;
import cn.org.dalrifen.solterex.net.event.BaseResultEvent;
import cn.org.dalrifen.solterex.net.event.LiveClassBookEvent;
import cn.org.dalrifen.solterex.utils.AppDialogUtils;
import cn.org.dalrifen.solterex.utils.DSUtils;
import cn.org.dalrifen.solterex.utils.StringUtil;
import cn.org.dalrifen.solterex.utils.ToastUtils;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.params.CommentParams;
import cn.org.dalrifen.solterex.view.customview.MaterialDialog;
import cn.org.dalrifen.solterex.view.customview.PagerSlidingTabStrip;
import cn.org.dalrifen.solterex.view.fragment.FragForPager;
import cn.org.dalrifen.solterex.view.fragment.LiveClassDetailFragment;
import cn.org.dalrifen.solterex.view.fragment.LiveClassDetailFragment_;
import cn.org.dalrifen.solterex.view.fragment.LiveClassQuestionFragment;
import cn.org.dalrifen.solterex.view.fragment.LiveClassQuestionFragment_;
import cn.org.dalrifen.solterex.view.fragment.LiveFragment_;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播详情
 */
@EActivity(R.layout.act_classroom_live_detail)
public class LiveClassDetailActivity extends BaseActivity implements SharePresentable {
    /**
     * Intent extra key for the source type, which is sent as "src" in the video-info request; a
     * missing extra gives 0.
     */
    public static final String FROM_TYPE = "FROM_TYPE";

    @ViewById
    LinearLayout toolbarLayout;
    @ViewById
    FrameLayout fragmentContainer;
    @ViewById
    PagerSlidingTabStrip tabStrip;
    @ViewById
    ViewPager viewPager;
    @ViewById
    LinearLayout actionLayout;
    @ViewById
    RelativeLayout signUpContainer;
    @ViewById
    DSTextView signUpText;
    @ViewById
    DSTextView questionText;
    @ViewById
    DSTextView supportText;
    @ViewById
    DSTextView shareText;

    /**
     * Tag that routes the video-info reply to the first branch of onEventMainThread.
     */
    private static final String VIDEO_INFO_TAG = "GET_VIDEO_INFO";
    /**
     * Tag for support-toggle replies; result codes 1 and 3 on this request open the login dialog.
     */
    public static final String TAG_SUPPORT_VIDEO = "LiveClassDetailActivity_support_video";
    /**
     * Tag for sign-up replies; it has the same login codes (1 and 3) as the support request.
     */
    public static final String TAG_SIGN_UP = "LiveClassDetailActivity_sign_up_video";
    /**
     * Responder tag passed with each share; it also appears inside the literal share-points tag
     * checked in onEventMainThread.
     */
    public static final String LIVE_SHARE_TAG = "live_share_tag";

    @ViewById
    LinearLayout bottomBar;
    @ViewById
    View placeholderView;

    private List<FragForPager> fragments;
    private MyViewpagerAdapter pagerAdapter;
    /**
     * Copied from the bean on every setupFragments call.
     */
    private boolean isJoined;

    /**
     * Player fragment for the current bean; it is replaced on each successful load and restored by
     * onAttachFragment after the activity is recreated.
     */
    private LiveFragment_ liveFragment;
    private long videoId;
    private long orderNum;
    private int fromType;
    private LiveClassDetailFragment detailFragment;
    private LiveClassQuestionFragment questionFragment;
    /**
     * Null until the first successful video-info reply; every click handler and the sign-up dialog
     * read it.
     */
    private LiveVideoBean videoBean;
    /**
     * Blocks a second sign-up request while one is in flight; any TAG_SIGN_UP reply clears it,
     * whatever its result.
     */
    private boolean signUpPending;
    /**
     * Set only after a bean is parsed, so onBackPressed reads videoBean.cvsid only when the bean
     * exists.
     */
    private boolean dataLoaded = false;

    /**
     * Created in setupViews, handed out by initSharePresent, and released and nulled in onDestroy.
     */
    private SharePresenterImpl sharePresenter;

    /**
     * Runs once the views are injected: it styles the sign-up button, registers for EventBus,
     * reads the intent extras and starts the first load.
     */
    @AfterViews
    void setupViews() {
        questionText.setText("提问");
        placeholderView.setVisibility(View.INVISIBLE);
        signUpContainer.setBackgroundResource(R.drawable.bg_red_gray);
        signUpText.setText("报名");
        signUpText.setTextColor(getResources().getColor(R.color.white));
        signUpText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.selector_video_sign_up), null, null, null);

        // Read before loadVideoInfo because the request body sends it as "src".
        fromType = getIntent().getIntExtra(FROM_TYPE, 0);
        //保持屏幕高亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setSwipeBackEnabled(false);
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        DSUtils.checkIsFirstUse("live_guide", this, R.drawable.zd_share);

        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        // Sets fragmentContainer as the parent of the loading, empty, error and success page
        // states used below.
        setSuccessViewWithParent(fragmentContainer);

        // The error view's retry repeats the same request with the current videoId and fromType.
        setOnErrorViewClickListener(new OnErrorViewClickListener() {
            @Override
            public void onViewClick(ViewType type) {
                loadVideoInfo();
            }
        });

        // A missing "videoID" extra leaves 0, which makes loadVideoInfo show the empty view
        // instead of sending a request.
        this.videoId = getIntent().getLongExtra("videoID", 0);
        this.orderNum = getIntent().getLongExtra("orderNum", 0);

        loadVideoInfo();

        sharePresenter = new SharePresenterImpl();
        sharePresenter.setShareHandler(new ShareHandlerImpl());
    }

    /**
     * Shows the loading state, then either shows the empty view for id 0 or sends the request
     * whose reply arrives under VIDEO_INFO_TAG.
     */
    private void loadVideoInfo() {
        showLoadingView();
        if (videoId == 0) {
            showEmptyView();
        } else {
            EncryptedCommand cmd = new EncryptedCommand("video_video", "get_live_video") {
                @Override
                public Object buildBody() {
                    JSONObject params = new JSONObject();
                    try {
                        params.put("vdoid", videoId);
                        params.put("src", fromType);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return params;
                }
            };

            // This helper gets the activity and calls fetchFullData, and the reply object carries
            // both "head" and "body"; the success branch reads body.video and head.time.
            HttpHelper helper = new HttpHelper(cmd, this, VIDEO_INFO_TAG);
            helper.fetchFullData();
        }
    }

    /**
     * Single receiver for every request this screen sends; it dispatches on event.tag, and each
     * request type reads its own result codes.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(BaseNetEvent event) {
        if (event.getTag().equals(VIDEO_INFO_TAG)) {
            switch (event.result) {
                case 0:
                    Gson gson = new Gson();
                    try {
                        showSuccessView();
                        // The video is parsed from body.video; showSuccessView runs before
                        // parsing, so a JSONException here leaves the success page without a bean.
                        videoBean = gson.fromJson(
                                event.getObj().getJSONObject("body").getJSONObject("video").toString(),
                                new TypeToken<LiveVideoBean>() {
                                }.getType());

                        supportText.setText(String.valueOf(videoBean.supportNum));
                        supportText.setSelected(videoBean.supported == 1);
                        // A signed-up video keeps the button disabled. Otherwise startTime is in
                        // seconds and is compared in milliseconds: with startTime 5,000, now =
                        // 4,999,999 ms enables the button and now = 5,000,000 ms disables it.
                        if (videoBean.signup) {
                            signUpContainer.setEnabled(false);
                        } else {
                            signUpContainer.setEnabled(System.currentTimeMillis() < videoBean.startTime * 1000);
                        }
                        signUpText.setSelected(videoBean.signup);
                        signUpText.setText(videoBean.signup ? "已报名" : "报名");

                        dataLoaded = true;

                        // Runs only after videoBean is assigned, because the detail and question
                        // pages are built from it.
                        setupFragments();

                        // Copies the play state, URLs and time window into the bean that builds
                        // the player fragment; setTime takes head.time from this reply.
                        LiveFragmentBean bean = new LiveFragmentBean.Builder()
                                .setVdoid(videoBean.vdoid)
                                .setLive(videoBean.playing)
                                .setVideoTitle(videoBean.title)
                                .setSignUp(videoBean.signup)
                                .setStartTime(videoBean.startTime)
                                .setEndTime(videoBean.endTime)
                                .setDistance(videoBean.distance)
                                .setPlayUrl(videoBean.playUrl)
                                .setNewPlayUrl(videoBean.newPlayUrl)
                                .setUrl(videoBean.url)
                                .setRtmpUrl(videoBean.rtmpUrl)
                                .setTime(event.obj.getJSONObject("head").getLong("time"))
                                .build();
                        // The fragment is rebuilt from each loaded bean. A later reload, such as after
                        // onNewIntent or retry, removes the old one first rather than keeping a second player.
                        if (liveFragment != null && liveFragment.isAdded())
                            getSupportFragmentManager().beginTransaction().remove(liveFragment).commitAllowingStateLoss();
                        // Each load builds a new player instance, so the isAdded check below
                        // passes on a fresh instance.
                        liveFragment = (LiveFragment_) LiveFragment_.builder().withBean(bean).build();
                        if (!liveFragment.isAdded()) {
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            transaction.add(R.id.ll_frag_container, liveFragment);
                            transaction.commitAllowingStateLoss();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // Codes 10 and 20 each get their own error page; retry goes through the error-view
                // listener.
                case 10:
                    showErrorView(10);
                    break;
                case 20:
                    showErrorView(20);
                    break;
                // Code 30 on this request means the user must log in again.
                case 30:
                    showLoginErrorDlg();
                    break;
                // Any other code shows the server's failure message on the page.
                default:
                    showPageStateWithMessage(BaseActivity.SHOW_MSG_ERROR, event.failedMsg);
                    break;
            }
        } else if (event.tag.equals("submit_share_points_type-1live_share_tag")) {
            try {
                if (event.getObj().has("points")) {
                    int point = event.getObj().getInt("points");
                    // Points are only positive awards. They are added to the global userInfo and
                    // saved with its DAO so the total survives a restart; mission toast 8 marks a
                    // share award.
                    if (point > 0) {
                        ToastManager.getInstance().showMissionToast(8, point);
                        DSApplication.userInfo.points += point;
                        DBhelper.getHelper().getDao(UserInfo.class).update(DSApplication.userInfo);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        } else if (event.tag.equals(TAG_SUPPORT_VIDEO)) {
            switch (event.getResult()) {
                case 0:
                    try {
                        // Flips 0 to 1 or 1 to 0. toggleSupport sent support = (supported == 0),
                        // so after a success the local flag matches what was requested.
                        videoBean.supported ^= 1;
                        // The count shown is the server's "num", not a local plus or minus one.
                        supportText.setText(String.valueOf(event.getObj().getInt("num")));
                        supportText.setSelected(videoBean.supported == 1);
                        // A positive point award replaces the plain liked/unliked toast with
                        // mission toast 6; zero points or no "points" key shows the plain toast.
                        if (event.getObj().has("points")) {
                            int point = event.getObj().getInt("points");
                            if (point > 0) {
                                ToastManager.getInstance().showMissionToast(6, point);
                                DSApplication.userInfo.points += point;
                                DBhelper.getHelper().getDao(UserInfo.class).update(DSApplication.userInfo);
                            } else {
                                ToastManager.getInstance().showToast(videoBean.supported == 1 ? "点赞成功" : "取消点赞");
                            }
                        } else {
                            ToastManager.getInstance().showToast(videoBean.supported == 1 ? "点赞成功" : "取消点赞");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                case 3:
                    showLoginErrorDlg();
                    break;
                default:
                    ToastManager.getInstance().showToast("服务器正在开小差，请稍后再试...");
                    break;
            }
        } else if (event.tag.equals(TAG_SIGN_UP)) {
            // Cleared before the switch, so a failed sign-up can be retried at once.
            signUpPending = false;
            switch (event.result) {
                case 0:
                    final MaterialDialog dialog = new MaterialDialog(this);
                    dialog.setCanceledOnTouchOutside(false);
                    LinearLayout dialogLayout = (LinearLayout) View
                            .inflate(this, R.layout.layout_class_dialog, null);
                    TextView tvSign = (TextView) dialogLayout.findViewById(R.id.message);
                    // startTime is in seconds, so it is scaled to milliseconds for Date before
                    // formatting.
                    Date date = new Date(videoBean.startTime * 1000);
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy年M月dd日  HH:mm");
                    String message = "报名成功!上课时间: " + sdf.format(date) + "，请留意系统上课通知。";
                    // The message goes through ToDBC and then filter before the span is applied,
                    // so the span offsets count characters of the final text.
                    message = StringUtil.filter(StringUtil.ToDBC(message));

                    SpannableString ss = new SpannableString(message);
                    // Colors the first five characters (indices 0 to 4) opaque 0xFF333333;
                    // INCLUSIVE_EXCLUSIVE means text inserted at index 5 is not colored.
                    ss.setSpan(new ForegroundColorSpan(0xFF333333), 0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvSign.setText(ss);

                    Button btOk = (Button) dialogLayout.findViewById(R.id.bt_ok);
                    dialog.setContentView(dialogLayout);
                    btOk.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                    // The local bean and the button are updated only on success, and the button is
                    // disabled so the state matches a loaded signed-up video.
                    videoBean.signup = true;
                    signUpContainer.setEnabled(false);
                    signUpText.setSelected(videoBean.signup);
                    signUpText.setText("已报名");

                    // Sends a tag-only BaseResultEvent so any EventBus subscriber that checks this
                    // tag can show the new sign-up.
                    BaseResultEvent baseResultEvent = new BaseResultEvent();
                    baseResultEvent.tag = "notify_LiveClassRoomFragment_sign_up_success";
                    EventBus.getDefault().post(baseResultEvent);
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
     * Rebuilds both pager pages from the current videoBean and attaches a new adapter; it runs on
     * every successful load.
     */
    private void setupFragments() {
        isJoined = videoBean.isJoin();
        // The previous video's pages are removed first; the new adapter would otherwise find them
        // again by their tags and keep showing the old video.
        if (fragments != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (FragForPager page : fragments) {
                transaction.remove((Fragment) page);
            }
            // The removal is committed now, not queued, so it is finished before setAdapter below
            // asks the adapter for pages.
            transaction.commitNowAllowingStateLoss();
        }
        fragments = new ArrayList<>();
        // Assigns detailFragment inline so the field and the list hold the same new instance.
        fragments.add(detailFragment = LiveClassDetailFragment_.builder().withLiveVideoBean(videoBean).build());
        // The question page reads the video id and whether commenting needs authorization.
        MeetingInfoBean questionInfo = new MeetingInfoBean();
        questionInfo.vdoid = videoBean.vdoid;
        questionInfo.authComment = videoBean.authComment;
        fragments.add(questionFragment = LiveClassQuestionFragment_.builder().withMeetingInfo(questionInfo).build());

        // The adapter's getItem reads this activity's fragments field, so the list must be
        // assigned before setAdapter.
        pagerAdapter = new MyViewpagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        tabStrip.setViewPager(viewPager);
        // The listener goes on the tab strip, which is now bound to the pager, so page scrolls
        // reach it.
        tabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //隐藏底部工具条(评论、点赞、分享、报名)
                bottomBar.setVisibility(position == 2 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
            }
        });
    }

    /**
     * After recreation the fragment manager reattaches saved fragments before any load, so each
     * null field is filled from the matching generated class; a field that is already set is kept.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (detailFragment == null && fragment instanceof LiveClassDetailFragment_) {
            detailFragment = (LiveClassDetailFragment_) fragment;
        } else if (questionFragment == null && fragment instanceof LiveClassQuestionFragment_) {
            questionFragment = (LiveClassQuestionFragment) fragment;
        } else if (liveFragment == null && fragment instanceof LiveFragment_) {
            liveFragment = (LiveFragment_) fragment;
        }
    }

    /**
     * Back first leaves full screen when the player is in it; only a back press outside full
     * screen leaves the conversation and closes the screen.
     */
    @Override
    public void onBackPressed() {
        boolean superBackPressed = true;
        if (liveFragment != null && liveFragment.isFullScreen) {
            liveFragment.toggleFullScreenState();
            superBackPressed = false;
        }
        if (superBackPressed) {
            // cvsid is read only when a bean was loaded; without one the screen just closes.
            if (dataLoaded) {
                ChatGroupHelper.exitConversation(videoBean.cvsid);
            }
            super.onBackPressed();
        }
    }

    /**
     * Reloads for the new "videoID"; orderNum and fromType keep the values read in setupViews, so
     * the new request sends the old fromType.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        videoId = intent.getLongExtra("videoID", 0);
        loadVideoInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Unregisters from EventBus so no reply reaches a destroyed activity, and releases the share
     * presenter before super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);

        if (sharePresenter != null) {
            sharePresenter.release();
            sharePresenter = null;
        }

        super.onDestroy();
    }

    /**
     * One handler for all four bottom-bar actions; rl_video_more is the sign-up button.
     */
    @Click({R.id.rl_video_approve, R.id.rl_video_more, R.id.rl_video_comment, R.id.rl_video_sharednum})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_video_comment:
                openComment();
                break;
            case R.id.rl_video_approve:
                toggleSupport();
                break;
            case R.id.rl_video_sharednum:
                share();
                break;
            case R.id.rl_video_more:
                signUp();
                break;
            default:
                break;
        }
    }

    /**
     * When the video needs comment authorization, opening the comment screen requires a logged-in
     * user with authFlag 1; otherwise the comment screen opens for anyone.
     */
    private void openComment() {
        if (videoBean == null) {
            ToastManager.getInstance().showToast("数据尚未加载完毕，请稍后重试");
        } else {
            AddCommentBean params = new AddCommentBean();
            params.type = 4;
            params.topicId = videoBean.vdoid;
            params.isReplayComment = false;
            boolean authCheckPassed = true;
            if (videoBean.authComment)
                authCheckPassed = checkCommentAuth(params);
            if (authCheckPassed) {
                // comment type 4 on this live video
                Intent intent = Router.ParamsFactory.build(this, CommentActivity.class,
                        new CommentParams(4, videoBean.vdoid, 0, 0, "",
                                DSApplication.userInfo.uid, DSApplication.userInfo.nickName));
                startActivity(intent);
            }
        }
    }

    /**
     * Sends the opposite of the current support state; the local flag changes only when the
     * TAG_SUPPORT_VIDEO reply reports success.
     */
    private void toggleSupport() {
        if (videoBean == null) {
            ToastManager.getInstance().showToast("数据尚未加载完毕，请稍后重试");
        } else {
            EncryptedCommand cmd = new EncryptedCommand("video_video", "set_video_support") {
                @Override
                public Object buildBody() {
                    JSONObject params = new JSONObject();
                    try {
                        params.put("vdoid", videoBean.vdoid);
                        params.put("support", videoBean.supported == 0);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return params;
                }
            };

            // Unlike the video-info request, this helper gets no context and uses fetchData, so
            // the success branch reads its fields from the top-level reply object.
            HttpHelper helper = new HttpHelper(cmd, TAG_SUPPORT_VIDEO);
            helper.fetchData();
        }
    }

    /**
     * Falls back to a fixed title when shareTitle is null and to playUrl when shareUrl is null;
     * share points and the responder tag come from the bean and LIVE_SHARE_TAG.
     */
    private void share() {
        if (videoBean == null) {
            ToastManager.getInstance().showToast("数据尚未加载完毕，请稍后重试");
        } else {
            String title = videoBean.shareTitle == null ? "示例平台" : videoBean.shareTitle;
            String shareUrl = videoBean.shareUrl == null ? videoBean.playUrl : videoBean.shareUrl;
            ShareInfoBean shareInfo = new ShareInfoBean()
                    .setShareTitle(title)
                    .setShareBrief(videoBean.brief)
                    .setShareUrl(shareUrl)
                    .setId(videoBean.vdoid)
                    .setFromType(-1)
                    .setSharePoint(videoBean.sharePrice)
                    .setSharerResponseTag(LIVE_SHARE_TAG);

            // Depends on sharePresenter from setupViews; it is null only after onDestroy.
            sharePresenter.share(this, shareInfo);
        }
    }

    /**
     * Three guards in order: no bean shows a wait toast, an existing sign-up shows a notice, and a
     * pending request makes further taps do nothing.
     */
    private void signUp() {
        if (videoBean == null) {
            ToastManager.getInstance().showToast("数据尚未加载完毕，请稍后重试");
        } else {
            if (videoBean.signup) {
                showToast("您已经报过名了");
            } else if (!signUpPending) {
                signUpPending = true;
                EncryptedCommand cmd = new EncryptedCommand("video_video", "signup_live_video") {
                    @Override
                    public Object buildBody() {
                        JSONObject params = new JSONObject();
                        try {
                            params.put("vdoid", videoBean.vdoid);
                            params.put("isSignup", true);
                            params.put("isIgnore", false);
                            // Marks the request as coming from this activity, using the source
                            // constant that the booking event defines.
                            params.put("src", LiveClassBookEvent.LCB_TYPE_ACTIVITY);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        return params;
                    }
                };

                HttpHelper helper = new HttpHelper(cmd, TAG_SIGN_UP);
                helper.fetchData();
            }
        }
    }

    /**
     * Pager adapter whose page count comes from its titles, not from the list length.
     */
    class MyViewpagerAdapter extends FragmentPagerAdapter {

        /**
         * Tab titles in pager order: index 0 is the detail page and index 1 the question page,
         * matching the order setupFragments adds them.
         */
        String[] titles = new String[]{"详情", "提问"};
        private FragmentManager fragmentManager;

        public MyViewpagerAdapter(FragmentManager fm, List<FragForPager> fragments) {
            super(fm);
            this.fragmentManager = fm;
        }

        /**
         * Reads the enclosing activity's current fragments list, not the constructor argument.
         */
        @Override
        public Fragment getItem(int position) {
            return (Fragment) fragments.get(position);
        }

        /**
         * Always 2, so the fragments list must hold at least two pages.
         */
        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        /**
         * Left empty, so pages stay in the fragment manager when they scroll out of view;
         * setupFragments removes them on reload.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }

    /**
     * Not logged in opens the login dialog and logged in without authFlag 1 opens the
     * comment-limit dialog; both return false, and only authFlag 1 returns true.
     */
    private boolean checkCommentAuth(AddCommentBean params) {
        if (DSApplication.userInfo.isLogin) {
            if (DSApplication.userInfo.authFlag != 1) {
                AppDialogUtils.showCommentLimitDialog(this);
                return false;
            } else {
                return true;
            }
        } else {
            showLoginErrorDlg();
            return false;
        }
    }

    /**
     * Gives the share framework the presenter created in setupViews.
     */
    @Override
    public SharePresenter initSharePresent() {
        return sharePresenter;
    }
}
