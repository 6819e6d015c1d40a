/*
 * Shows the detail screen for one saved video. It reads a video id from the launching Intent and
 * asks VideoServerManager for the record. The SaveVideoDataEvent that comes back over EventBus is
 * rendered either as a player with three tabbed fragments or, when thirdFlag is 1, as WebView
 * content with playback handed to WebViewActivity. Support, collect and score actions go out as
 * StudioRequest calls keyed by this activity's toString(), and the matching BaseStudioNetEvent
 * replies update videoBean and the counters. Watch time is summed between onResume and onPause and
 * stored per video through questionDao, and the play position is sent by recordPlayHistory when a
 * new Intent replaces the video or the screen is destroyed.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import app.route.Router;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.ServiceLocator;
import cn.org.dalrifen.solterex.engine.aop.CheckPhoneOnAct;
import cn.org.dalrifen.solterex.engine.bean.AddCommentBean;
import cn.org.dalrifen.solterex.engine.bean.QuestionVideoBean;
import cn.org.dalrifen.solterex.engine.bean.SaveVideoBean;
import cn.org.dalrifen.solterex.engine.bean.ShareInfoBean;
import cn.org.dalrifen.solterex.engine.bean.UserInfo;
import cn.org.dalrifen.solterex.engine.cache.SharedPreferencesCache;
import cn.org.dalrifen.solterex.engine.callback.AddCommentCallback;
import cn.org.dalrifen.solterex.engine.data.dao.DBhelper;
import cn.org.dalrifen.solterex.engine.listener.SharePresentable;
import cn.org.dalrifen.solterex.engine.manager.AppServerManager;
import cn.org.dalrifen.solterex.engine.manager.ToastManager;
import cn.org.dalrifen.solterex.engine.manager.UserServerManager;
import cn.org.dalrifen.solterex.engine.manager.VideoServerManager;
import cn.org.dalrifen.solterex.engine.presenter.SharePresenter;
import cn.org.dalrifen.solterex.engine.presenter.impl.ActivityShareHandler;
import cn.org.dalrifen.solterex.engine.presenter.impl.DefaultShareListener;
import cn.org.dalrifen.solterex.engine.presenter.impl.SharePresenterImpl2;
import cn.org.dalrifen.solterex.engine.studiochat.ScoreReminderTask;
import cn.org.dalrifen.solterex.engine.studiochat.StudioChatTask;
import cn.org.dalrifen.solterex.engine.studiochat.StudioHttpHelper;
import cn.org.dalrifen.solterex.engine.video.VideoPlayerView;
import cn.org.dalrifen.solterex.engine.video.listener.OnFullscreenToggleListener;
import cn.org.dalrifen.solterex.engine.video.listener.OnStartOrPauseListener;
import cn.org.dalrifen.solterex.net.StudioRequest;
import cn.org.dalrifen.solterex.net.event.BaseFragmentEvent;
import cn.org.dalrifen.solterex.net.event.BaseNetEvent;
import cn.org.dalrifen.solterex.net.event.BaseResultEvent;
import cn.org.dalrifen.solterex.net.event.BaseStudioNetEvent;
import cn.org.dalrifen.solterex.net.event.SaveVideoDataEvent;
import cn.org.dalrifen.solterex.utils.AppDialogUtils;
import cn.org.dalrifen.solterex.utils.DSUtils;
import cn.org.dalrifen.solterex.utils.LogUtils;
import cn.org.dalrifen.solterex.utils.StringUtil;
import cn.org.dalrifen.solterex.utils.ToastUtil;
import cn.org.dalrifen.solterex.view.customview.DSProgressBar;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.PagerSlidingTabStrip;
import cn.org.dalrifen.solterex.view.customview.RatioFrameLayout;
import cn.org.dalrifen.solterex.view.customview.TitleBarView;
import cn.org.dalrifen.solterex.view.params.CommentParams;
import cn.org.dalrifen.solterex.view.fragment.DownLoadFragment_;
import cn.org.dalrifen.solterex.view.fragment.RelatedVideoFragment;
import cn.org.dalrifen.solterex.view.fragment.RelatedVideoFragment_;
import cn.org.dalrifen.solterex.view.fragment.VideoCommentFragment;
import cn.org.dalrifen.solterex.view.fragment.VideoCommentFragment_;
import cn.org.dalrifen.solterex.view.fragment.VideoDetailFragment;
import cn.org.dalrifen.solterex.view.fragment.VideoDetailFragment_;

import com.facebook.drawee.view.SimpleDraweeView;
import com.j256.ormlite.dao.Dao;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.sql.SQLException;
import java.util.ArrayList;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;
import org.json.JSONObject;

import tv.danmaku.ijk.media.player.IMediaPlayer;

@EActivity(R.layout.act_classroom_save_detail)
public class SaveClassDetailActivity extends BaseActivity implements AddCommentCallback, SharePresentable, TitleBarView.OnLeftViewClickListener {

    @ViewById
    ScrollView contentScrollView;
    @ViewById
    LinearLayout webContainer;
    @ViewById
    LinearLayout mainContentLayout;
    @ViewById
    DSProgressBar progressBar;

    @ViewById
    DSTextView commentCountText;
    @ViewById
    DSTextView supportCountText;
    @ViewById
    DSTextView bottomTextView;
    @ViewById
    DSTextView moreButtonText;
    @ViewById
    View shareAnchorView;
    @ViewById
    RelativeLayout popupParentLayout;
    @ViewById
    ImageView questionIcon;
    @ViewById
    TitleBarView titleBar;
    @ViewById
    RatioFrameLayout ratioVideoLayout;
    @ViewById
    ViewStub errorViewStub;
    /**
     * Stays null until the player first reports an error. onError inflates errorViewStub once and
     * keeps the layout here, and onPrepared and onStart hide it only when it already exists.
     */
    RelativeLayout errorRetryLayout;

    /**
     * Handed to StudioChatTask when the delayed chat prompt is scheduled in onPrepared.
     */
    @ViewById
    FrameLayout studioChatContainer;

    /**
     * Created near the end of afterViews, returned by initSharePresent, and released and nulled in
     * onDestroy.
     */
    private SharePresenterImpl2 sharePresenter;

    /**
     * Created only in onPrepared, so null means no chat or score timers were scheduled. Its null
     * check in onPrepared also makes the scheduling happen at most once per activity instance, and
     * the rating and score code test it before posting or removing callbacks.
     */
    private Handler handler;
    private StudioChatTask studioChatTask;
    private ScoreReminderTask scoreReminderTask;
    /**
     * elapsedRealtime when the timers were scheduled. 0 means never scheduled. onBackPressed
     * offers the score dialog only when more than 180000 ms have passed since this value.
     */
    private long studioChatStartTime;
    /**
     * Assigned only inside showScoreDialog. It is read by that dialog's confirm button and by the
     * TAG_ADD_WORKPOINT_BACK reply, so both depend on the dialog having been shown.
     */
    private MaterialRatingBar dialogRatingBar;

    /**
     * Request tag passed to UserServerManager.auth. The BaseNetEvent handler matches it to decide
     * whether to open the questionnaire.
     */
    public static final String CHECK_GO_2_QUESTION = "check_go_2_question";
    /**
     * Intent extra key. afterViews reads the same key with default 0 and sends it with the detail
     * request, while onBackPressed reads it with default -1.
     */
    public static final String FROM_TYPE = "FROM_TYPE";
    /**
     * Tags posted by initViewpage when a later video arrives while the adapter already exists, so
     * the existing comment and detail fragments can take the new bean.
     */
    public static final String POST_NEW_DATA_TO_REFRESH_COMMENT = "post_new_data_to_refresh_comment";
    public static final String POST_NEW_DATA_TO_REFRESH_DETAIL = "post_new_data_to_refresh_detail";
    /**
     * The BaseFragmentEvent handler matches this same text as a literal and pauses the player.
     */
    public static final String PAUSE_CURRENT_VIDEO = "pause_current_video";

    /**
     * Passed to ShareInfoBean.setFromType for every share from this screen.
     */
    private static final int SHARE_FROM_TYPE_VIDEO = 2;
    /**
     * Mission id given to showMissionToast when a support reply carries positive points.
     */
    private static final int MISSION_SUPPORT_VIDEO = 6;


    private static String LOGIN_REQUIRED_MESSAGE = "请登录后再进行收藏";

    /**
     * The two score submissions differ only by this tag. CONFIRM comes from the inline score
     * panel; BACK comes from the dialog shown when leaving, and its reply continues the back
     * navigation.
     */
    public static final String TAG_ADD_WORKPOINT_CONFIRM = "tag_add_workpoint_confirm";
    public static final String TAG_ADD_WORKPOINT_BACK = "tag_add_workpoint_back";

    /**
     * Builds the three tab fragments once and stores them in the activity's detailFragment,
     * commentFragment and relatedFragment fields. initViewpage creates it only while
     * viewPagerAdapter is null, so later videos reach these same fragments through EventBus, not
     * through new instances.
     */
    class MyAdapter extends FragmentPagerAdapter {
        /**
         * getCount returns this array's length, so it must stay equal to the number of fragments
         * added in the constructor, three here.
         */
        private final String[] pageTitles = {"介绍", "讨论", "相关内容"};
        private ArrayList<Fragment> fragments;

        public MyAdapter(FragmentManager fm) {
            super(fm);
            this.fragments = new ArrayList<Fragment>();

            // Each builder captures videoBean at construction, so the adapter must be created only
            // after a SUCCESS event has set videoBean.
            detailFragment = VideoDetailFragment_.builder().setVideoBean(videoBean).build();
            commentFragment = VideoCommentFragment_.builder().setVideoBean(videoBean).build();
            relatedFragment = RelatedVideoFragment_.builder().setVideoBean(videoBean).build();
            fragments.add(detailFragment);
            fragments.add(commentFragment);
            fragments.add(relatedFragment);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance for positions 0 to 2; no fragment is created lazily
            // here.
            return fragments.get(position);
        }

        /**
         * An empty body keeps each page's fragment attached when it scrolls out of range, where
         * the superclass would detach it, so all three fragments and their state stay alive.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        @Override
        public int getCount() {
            return pageTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles[position];
        }
    }

    /**
     * Static start time, in currentTimeMillis, of the current play span. It is set by the player's
     * onStart and by onPlayClicked, and read in onPause when the span is reported.
     */
    public static long from;

    /**
     * Static flag that is true while a play span is open. onPause reports the span only when this
     * is true and then clears it, so each span is reported once.
     */
    public static boolean isPlayed;

    @ViewById
    public DSTextView tv_play_history;

    @ViewById
    public SimpleDraweeView iv_video_photo;

    @ViewById
    public SimpleDraweeView iv_play_button;

    @ViewById
    LinearLayout mainContentView;

    @ViewById
    public VideoPlayerView player_view;

    @ViewById
    FrameLayout playerContainer;

    /**
     * Set to true in onPrepared once the player has prepared a source.
     */
    public boolean isLoadComplete = false;

    /**
     * Set in onPause only when the player was actually playing, and consumed in onResume to
     * restart it. onNewIntent clears it so a newly loaded video does not start on its own.
     */
    private boolean wasPlayingBeforePause = false;
    /**
     * Mirrors the orientation applied by updateLayoutForOrientation. onBackPressed checks it first
     * so the back key leaves fullscreen before doing anything else.
     */
    private boolean isFullscreen = false;

    @ViewById
    LinearLayout headerLayout;

    @ViewById
    FrameLayout fullscreenHideLayout;

    /**
     * Null until the first SUCCESS event, which is why each user action method first shows a toast
     * and returns while it is null.
     */
    public SaveVideoBean videoBean;

    @ViewById
    DSTextView titleText;

    @ViewById
    DSTextView numberOfParticipantsText;

    @ViewById
    PagerSlidingTabStrip tabStrip;

    @ViewById
    ViewPager viewPager;

    /**
     * Created only for thirdFlag 1 content and destroyed in onDestroy. While both are null, the
     * proDetail view goes in at a different child index.
     */
    WebView contentWebView;
    WebView proDetailWebView;

    /**
     * Added hidden in afterViews, then shown or hidden by the open and close download list events.
     */
    DownLoadFragment_ downloadFragment;

    /**
     * Kept as a field but reassigned before every use, since a committed FragmentTransaction
     * cannot be committed again.
     */
    FragmentTransaction fragmentTransaction;


    /**
     * Position captured in onPause. onDestroy uses it for the play history because onPause always
     * runs before onDestroy, while the player is still intact.
     */
    private long savedPlayPosition;


    /**
     * Reset to true by afterViews and onNewIntent, and cleared by onPlayClicked. While it is true,
     * the first play click resumes from the saved history, and onBackPressed and onDestroy skip
     * recording history.
     */
    public static boolean isFirst;//判断是进入界面点击的first，还是通过onNewIntent传入。
    /**
     * Milliseconds of uptimeMillis summed over resumed spans. It is seeded from the stored
     * QuestionVideoBean row when a video with ansUrl loads, and it gates the questionnaire at ten
     * minutes.
     */
    private long totalWatchTime;
    /**
     * Start of the current resumed span. It is reset whenever time is added to totalWatchTime so
     * no interval is counted twice.
     */
    private long lastResumeTime;
    /**
     * Taken from the "videoID" extra. A value of 0 makes getDataFromNet send no request.
     */
    private long videoId;
    private int fromType;
    private VideoServerManager videoServerManager;

    private MyAdapter viewPagerAdapter;
    private VideoCommentFragment commentFragment;
    private RelatedVideoFragment relatedFragment;
    private VideoDetailFragment detailFragment;

    /**
     * Wall-clock time of the last player pause; it is the end time of the reported span.
     */
    private long pauseTime;

    // 评分
    @ViewById
    LinearLayout scoreLayout;
    /**
     * Any change on this inline bar cancels the pending score reminder and changes
     * scoreButtonText, so the next tap on the score row submits instead of toggling the panel.
     */
    @ViewById
    MaterialRatingBar ratingBar;
    /**
     * Its current text selects the branch in onScoreClicked: the initial label toggles the panel,
     * any other text submits the rating.
     */
    @ViewById
    DSTextView scoreButtonText;

    /**
     * Logged-in users go through UserServerManager.auth with CHECK_GO_2_QUESTION. The answer
     * arrives as a BaseNetEvent, where watch time and profile completeness decide whether the
     * questionnaire opens.
     */
    @Click(2131820854)
    public void go2Questionnaire(View view) {
        if (DSApplication.userInfo.getLogin()) {
            ServiceLocator.getManager(UserServerManager.class).auth(this,
                    CHECK_GO_2_QUESTION);
        } else {
            ToastUtil.showLoginTip(this, "请先登录");
        }
    }

    /**
     * One shared listener serves both popup entries and branches on the clicked view's id.
     */
    private MenuItemClickListener menuItemClickListener = new MenuItemClickListener();

    /**
     * Built once in afterViews; showMoreOptions only positions and shows it.
     */
    private PopupWindow moreOptionsPopup;
    private View moreOptionsView;
    /**
     * Rows are keyed by the video id. Reads use queryForId with vdoid, and writes use
     * createOrUpdate from onPause and onDestroy.
     */
    private Dao<QuestionVideoBean, Long> questionDao;

    class MenuItemClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The popup is dismissed before the action runs, so it closes even when the action
            // returns early.
            moreOptionsPopup.dismiss();
            switch (v.getId()) {
                case R.id.tv_download:
                    downloadVideo();
                    break;
                case R.id.tv_collect:
                    collectVideo();
                    break;
            }
        }
    }

    /**
     * With no shareTitle, a fixed title literal is used. With no shareUrl, playUrl is used. The
     * sharer tag is this.toString(), the same string that ends the tag the share points reply is
     * matched on.
     */
    private void shareVideo() {
        if (videoBean == null) {
            ToastManager.getInstance().showToast("数据尚未加载完毕");
            return;
        }
        String shareTitle = videoBean.shareTitle == null ? "示例平台" : videoBean.shareTitle;
        String shareUrl = videoBean.shareUrl == null ? videoBean.playUrl : videoBean.shareUrl;
        ShareInfoBean shareInfo = new ShareInfoBean();
        shareInfo.setShareTitle(shareTitle)
                .setShareBrief(videoBean.brief)
                .setShareUrl(shareUrl)
                .setId(videoBean.vdoid)
                .setFromType(SHARE_FROM_TYPE_VIDEO)
                .setSharePoint(videoBean.sharePrice)
                .setSharerResponseTag(this.toString());

        sharePresenter.share(this, shareInfo);
    }

    private void showMoreOptions() {
        if (videoBean == null) {
            ToastManager.getInstance().showToast("数据尚未加载完毕");
            return;
        }
        // The popup's x comes from shareAnchorView and its y from the more button's top minus
        // twice its height. For example, a button at y 1800 with height 60 gives a popup at y
        // 1680.
        int[] shareAnchorLocation = new int[2];
        int[] moreButtonLocation = new int[2];

        shareAnchorView.getLocationOnScreen(shareAnchorLocation);
        moreButtonText.getLocationOnScreen(moreButtonLocation);

        moreOptionsPopup.showAtLocation(shareAnchorView, Gravity.NO_GRAVITY,
                shareAnchorLocation[0], moreButtonLocation[1] - moreButtonText.getHeight() * 2);
        // Resized after showing, to the parent layout's full width and a wrapped height; the
        // constructor set both to WRAP_CONTENT.
        moreOptionsPopup.update(popupParentLayout.getWidth(),
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public SharePresenter initSharePresent() {
        // Returns null if called before afterViews has created the presenter.
        return sharePresenter;
    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    public void onAddComment() {
        // Pre-increment, so the model and the label both hold the new count. For example, commNum
        // 4 becomes 5 and the label shows 5, replacing the text label that is shown when the count
        // was 0.
        commentCountText.setText(String.valueOf(++videoBean.commNum));
    }

    /**
     * Only requests an orientation. The resulting configuration change reaches
     * onConfigurationChanged, which swaps the layout and updates isFullscreen.
     */
    private OnFullscreenToggleListener fullscreenListener = new OnFullscreenToggleListener() {
        @Override
        public void onToggleFullscreen(boolean fullscreen) {
            if(fullscreen){
                //打开全屏
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }else {
                //关闭全屏
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    };

    /**
     * Order matters here: the DAO and FROM_TYPE are read first, then the download fragment, player
     * listeners and popup are set up, and initData must set videoId before getDataFromNet sends
     * the request.
     */
    @AfterViews
    public void afterViews() {
        questionDao = DBhelper.getHelper().getDao(QuestionVideoBean.class);
        // Read with default 0 and passed to getSaveVideo in getDataFromNet.
        fromType = getIntent().getIntExtra("FROM_TYPE", 0);
        fragmentTransaction = getSupportFragmentManager().beginTransaction();

        downloadFragment = new DownLoadFragment_();
        //避免重复添加fragment
        if (!downloadFragment.isAdded()) {
            fragmentTransaction.add(R.id.fl_frag_container, downloadFragment);
            // The fragment is added hidden, so it occupies fl_frag_container without being seen
            // until the open_download_list event shows it. commitAllowingStateLoss does not throw
            // if state has already been saved.
            fragmentTransaction.hide(downloadFragment);
            fragmentTransaction.commitAllowingStateLoss();
        }

        // Both flags are static and outlive earlier instances, so each new screen resets them
        // here.
        isPlayed = false;
        isFirst = true;

        // 保持亮屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Registered before getDataFromNet, because the result is delivered only as an event. It
        // is unregistered in onDestroy.
        EventBus.getDefault().register(this);

        setStateContainer(playerContainer);

        // Rating changes cancel the pending reminder only when both it and the handler exist, that
        // is, after onPrepared scheduled timers.
        ratingBar.setOnRatingChangeListener(new MaterialRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(MaterialRatingBar ratingBar, float rating) {
                if (scoreReminderTask != null && handler != null) {
                    handler.removeCallbacks(scoreReminderTask);
                    scoreReminderTask = null;
                }
                scoreButtonText.setText("确定");
            }
        });
        // Retrying shows the loading view and repeats the same request for the current videoId.
        setOnErrorViewClickListener(new OnErrorViewClickListener() {

            @Override
            public void onViewClick(ViewType type) {
                showLoadingView();
                getDataFromNet();
            }
        });

        player_view.setOnToggleFullscreenListener(fullscreenListener);
        player_view.initPlayer();
        player_view.setOnPreparedListener(new VideoPlayerView.PreparedListener() {

            @Override
            public void onPrepared(IMediaPlayer mp) {
                // Prepare clears any error overlay left from a failed attempt.
                isLoadComplete = true;

                if (errorRetryLayout != null) {
                    errorRetryLayout.setVisibility(View.GONE);
                }

                // Timers start only for in-app playback of a video that has not been scored
                // (workpoint 0), and only once per instance because handler is still null. The
                // chat prompt is posted at 180000 ms and the score reminder at 240000 ms.
                if (videoBean.thirdFlag != 1) {
                    if (videoBean.workpoint == 0 && handler == null) {
                        // elapsedRealtime keeps counting through deep sleep, so onBackPressed
                        // measures the real time since scheduling.
                        studioChatStartTime = SystemClock.elapsedRealtime();
                        handler = new Handler();
                        studioChatTask = new StudioChatTask(studioChatContainer);
                        scoreReminderTask = new ScoreReminderTask(scoreLayout);
                        // 3分钟后显示
                        handler.postDelayed(studioChatTask, 180000);

                        // 4分钟后提示评分
                        handler.postDelayed(scoreReminderTask, 240000);
                    }
                }
            }
        });
        player_view.setOnStartorPauseListener(new OnStartOrPauseListener() {

            @Override
            public void onStart() {
                if (errorRetryLayout != null) {
                    errorRetryLayout.setVisibility(View.GONE);
                }
                LogUtils.logc("videoView : start");
                isPlayed = true;
                // Opens a new play span that onPause will close and report.
                from = System.currentTimeMillis();
            }

            @Override
            public void onPause() {
                LogUtils.logc("videoView : pause");
                // The span sent is from to pauseTime. For example, from 10000 and a pause at 70000
                // report a 60000 ms span. The 1 and -1 arguments go to statisticUsedTime
                // unchanged.
                pauseTime = System.currentTimeMillis();
                if (isPlayed) {
                    AppServerManager appServerManager = ServiceLocator.getManager(AppServerManager.class);
                    LogUtils.logc("from: " + from + ";to:" + pauseTime);
                    appServerManager.statisticUsedTime(from, pauseTime, 1, -1,
                            videoId);
                    isPlayed = false;
                }
            }
        });
        player_view.setOnCompletionListener(new VideoPlayerView.CompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mp) {
                // playNext returning false means no further item was started, so the cover and
                // play button are shown again.
                if (!detailFragment.playNext()) {
                    iv_video_photo.setVisibility(View.VISIBLE);
                    iv_play_button.setVisibility(View.VISIBLE);
                }
            }
        });
        player_view.setOnErrorListener(new VideoPlayerView.ErrorListener() {
            @Override
            public boolean onError(IMediaPlayer iMediaPlayer, int i, int k) {
                // A ViewStub can be inflated only once, so the retry layout is inflated on the
                // first error and reused after that. Returning true tells the player the error was
                // handled.
                if (errorRetryLayout == null) {
                    View view = errorViewStub.inflate();
                    errorRetryLayout = (RelativeLayout) view.findViewById(R.id.rl_retry_layout);
                    DSTextView retryText = (DSTextView) view.findViewById(R.id.tv_error_tips);
                    errorRetryLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Retrying goes through onPlayClicked, so the same resume rules apply.
                            onPlayClicked();
                        }
                    });
                    retryText.setText("请点击这里重新连接");
                }

                errorRetryLayout.setVisibility(View.VISIBLE);
                return true;
            }
        });
        player_view.setDisableFullScreen(false);
        player_view.setGestureEnabled(false);

        // The popup's collect entry doubles as the collected state. Its selection is set from
        // videoBean.collect and read by collectVideo to decide the request.
        moreOptionsView = getLayoutInflater().inflate(R.layout.popwindow_video_more_options, null);
        collectText = (DSTextView)moreOptionsView.findViewById(R.id.tv_collect);
        downloadText = (DSTextView)moreOptionsView.findViewById(R.id.tv_download);
        collectText.setOnClickListener(menuItemClickListener);
        downloadText.setOnClickListener(menuItemClickListener);

        if (moreOptionsPopup == null) {
            moreOptionsPopup = new PopupWindow(moreOptionsView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            moreOptionsPopup.setOutsideTouchable(true);
            // A background drawable is needed for setOutsideTouchable to dismiss the popup on
            // older platform versions.
            moreOptionsPopup.setBackgroundDrawable(new BitmapDrawable());
        }
        // Must run before getDataFromNet, which sends nothing while videoId is still 0.
        initData();

        showLoadingView();
        getDataFromNet();
        setSwipeBackEnabled(false);
        // The scroll content stays hidden until a SUCCESS event with thirdFlag 1 shows it.
        contentScrollView.setVisibility(View.GONE);
        // Created after the first request is sent. initSharePresent returns null before this
        // point.
        sharePresenter = new SharePresenterImpl2();
        sharePresenter.setShareListener(new DefaultShareListener());
        sharePresenter.setShareHandler(new ActivityShareHandler(this));
        titleBar.setOnleftClickListener(this);
    }

    /**
     * Does nothing when videoId is 0. The result is not returned here; it arrives later as a
     * SaveVideoDataEvent.
     */
    public void getDataFromNet() {
        if (videoId != 0) {
            if (videoServerManager == null) {
                videoServerManager = ServiceLocator
                        .getManager(VideoServerManager.class);
            }
            videoServerManager.getSaveVideo(videoId, fromType);
        }
    }

    /**
     * The first call builds the adapter and tab strip. Later calls, after onNewIntent loads
     * another video, go back to the first tab and post the new bean to the existing fragments,
     * since they were built with the old one.
     */
    public void initViewpage() {
        if (viewPagerAdapter == null) {
            viewPagerAdapter = new MyAdapter(getSupportFragmentManager());
            viewPager.setAdapter(viewPagerAdapter);
            tabStrip.setViewPager(viewPager);
            tabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Only tabs 0 and 1 send an analytics event; selecting tab 2 logs nothing.
                    if (position == 0) {
                        MobclickAgent.onEvent(SaveClassDetailActivity.this,
                                "click_save_video_left_tab");
                    } else if (position == 1) {
                        MobclickAgent.onEvent(SaveClassDetailActivity.this,
                                "click_save_video_right_tab");
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        } else {
            viewPager.setCurrentItem(0);
            BaseFragmentEvent<SaveVideoBean> event = new BaseFragmentEvent<>();
            event.data = videoBean;
            event.tag = POST_NEW_DATA_TO_REFRESH_DETAIL;
            EventBus.getDefault().post(event);
            BaseFragmentEvent<SaveVideoBean> refreshCommentEvent = new BaseFragmentEvent<>();
            refreshCommentEvent.data = videoBean;
            refreshCommentEvent.tag = POST_NEW_DATA_TO_REFRESH_COMMENT;
            EventBus.getDefault().post(refreshCommentEvent);
        }
    }

    public void initData() {
        videoId = getIntent().getLongExtra(
                "videoID", 0);

    }

    /**
     * A single handler for the bottom actions and the back button, dispatched by view id.
     */
    @Click(value = {R.id.rl_video_comment, R.id.rl_video_approve, R.id.rl_video_sharednum, R.id.rl_video_more, R.id.ib_back})
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.rl_video_comment:
                addComment();
                break;
            case R.id.rl_video_approve:
                supportVideo();
                break;
            case R.id.rl_video_sharednum:
                shareVideo();
                break;
            case R.id.rl_video_more:
                showMoreOptions();
                break;
            case R.id.ib_back:
                onBackPressed();
                break;
        }
    }

    /**
     * When thirdFlag is 1, the play URL opens in WebViewActivity without a title bar. Otherwise
     * playback goes through detailFragment, starting at its currentPos and position 0 unless the
     * first-play history rule applies.
     */
    @CheckPhoneOnAct
    @Click(R.id.iv_play_button)
    void onPlayClicked() {
        if (videoBean == null) {
            ToastManager.getInstance().showToast("数据尚未加载完毕");
            return;
        }

        if (videoBean.getThirdFlag() == 1) {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("taget_url", videoBean.getPlayUrl());
            intent.putExtra("hasTitleBar", false);
            startActivity(intent);
        } else {
            from = System.currentTimeMillis();
            int currentPos = detailFragment.currentPos;

            int currentDuration = 0;
            // 首次播放时从上次观看的分集和进度继续
            if (isFirst && videoBean.classifyId > 0 && videoBean.scanDuration > 0) {
                int i = 0;
                while (i < videoBean.classify.size()) {
                    if (videoBean.classifyId == videoBean.classify.get(i).classifyId) {
                        currentPos = i;
                        currentDuration = videoBean.scanDuration;
                        if (videoBean.classify.size() != 1
                                && currentPos == videoBean.classify.size() - 1
                                && player_view.getDuration() - currentDuration < 2000) {
                            currentDuration = 0;
                            currentPos = 0;
                        }
                        break;
                    }
                    i++;
                }
            }
            // Hides the history banner once playback starts through the fragment.
            detailFragment.playVideoByPosition(currentPos, currentDuration);
            tv_play_history.setVisibility(View.GONE);
        }
        // From now on, clicks continue from detailFragment.currentPos, and back and destroy will
        // record history.
        isPlayed = true;
        isFirst = false;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(BaseFragmentEvent event) {
        // Showing the list hides the main content and then sends the current videoBean to the
        // download fragment. The SaveVideoBean created first is replaced at once by videoBean.
        if (event.getTag().equals("open_download_list")) {
            fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.show(downloadFragment);
            fragmentTransaction.commitAllowingStateLoss();
            mainContentLayout.setVisibility(View.GONE);
            BaseFragmentEvent<SaveVideoBean> downloadEvent = new BaseFragmentEvent<>();
            downloadEvent.data = new SaveVideoBean();
            downloadEvent.data = videoBean;
            downloadEvent.tag = "post_video_data_to_DownLoadFragment";
            EventBus.getDefault().post(downloadEvent);
        } else if (event.getTag().equals("close_download_list")) {
            fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.hide(downloadFragment);
            fragmentTransaction.commitAllowingStateLoss();
            mainContentLayout.setVisibility(View.VISIBLE);
        } else if (event.tag.equals("save_detail_class_share_dlg")) {
            shareVideo();
        } else if (event.tag.equals("pause_current_video")) {
            player_view.pause();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(BaseNetEvent netEventInfo) {
        // A result of 0 checks profile completeness and watch time, 30 shows the login error
        // dialog, and any other result shows the failure message.
        if (netEventInfo.getTag().equals(CHECK_GO_2_QUESTION)) {
            switch (netEventInfo.result) {
                case 0:
                    if (DSUtils.checkInfoIsComplete(DSApplication.userInfo.type)) {
                        // The time since the last resume is added and lastResumeTime is reset, so
                        // the next onPause does not count it again. For example, a stored 420000
                        // plus 200000 this session gives 620000, which is above 600000, so the
                        // questionnaire opens.
                        totalWatchTime += SystemClock.uptimeMillis() - lastResumeTime;
                        lastResumeTime = SystemClock.uptimeMillis();
                        if (totalWatchTime > 10 * 60 * 1000) {
                            QuestionnaireActivity_.intent(this).setUrl(videoBean.ansUrl).start();
                        } else {
                            ToastUtil.show(this, "观看满10分钟后才能参与问卷");
                        }
                    } else {
                        // 完善个人信息
                        ToastUtil.show(this, "请先完善个人资料");
                    }
                    break;
                case 30:
                    showLoginErrorDlg();
                    break;
                default:
                    showToast(netEventInfo.failedMsg);
                    break;
            }
        }
    }

    /**
     * Replies are routed by responseTag; each tag matches one request sent from this activity.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(BaseStudioNetEvent event) {
        if (event.responseTag.equals("support video")) {
            switch (event.result) {
                case 0:
                    try {
                        // XOR with 1 flips 0 to 1 and 1 to 0, so this toggles correctly only while
                        // supported is 0 or 1. The count shown comes from the response's num
                        // field.
                        videoBean.supported = videoBean.supported ^ 1;
                        supportCountText.setText(String.valueOf(event.response.getInt("num")));
                        supportCountText.setSelected(videoBean.supported == 1);
                        // Positive points show the mission toast, add to the cached user's points
                        // and persist that user through the DAO. Zero or missing points only show
                        // the plain result toast.
                        if (event.response.has("points")) {
                            int points = event.response.getInt("points");
                            if (points > 0) {
                                ToastManager.getInstance().showMissionToast(MISSION_SUPPORT_VIDEO, points);

                                DSApplication.userInfo.points += points;
                                DBhelper.getHelper().getDao(UserInfo.class).update(DSApplication.userInfo);
                            } else {
                                showToast(videoBean.supported == 1 ? "点赞成功" : "取消点赞");
                            }
                        } else {
                            showToast(videoBean.supported == 1 ? "点赞成功" : "取消点赞");
                        }
                    } catch (JSONException | SQLException e) {
                        e.printStackTrace();
                    }
                    break;
                case 30:
                    showLoginErrorDlg();
                    break;
                default:
                    showToast(event.failedMsg);
                    break;
            }
        } else if (event.responseTag.equals("save_class_page_add_favo")) {
            switch (event.result) {
                case 0:
                    // Flips the collected flag. The toast is chosen from the selection just
                    // applied, and an uncollect also posts cancel_collect_video for other
                    // subscribers.
                    videoBean.collect = !videoBean.collect ? true : false;
                    collectText.setSelected(videoBean.collect);
                    ToastManager.getInstance().showToast(collectText.isSelected() ? "收藏成功" : "取消收藏");
                    if (!collectText.isSelected()) {
                        EventBus.getDefault().post(new BaseResultEvent(1, "cancel_collect_video"));
                    }
                    break;
                case 30:
                    showLoginErrorDlg();
                    break;
                default:
                    showToast(event.failedMsg);
                    break;
            }
        } else if (event.responseTag.equals("submit_share_points_type2" + this.toString())) {
            try {
                if (event.response.has("points")) {
                    int points = event.response.getInt("points");
                    if (points > 0) {
                        ToastManager.getInstance().showMissionToast(8, points);

                        DSApplication.userInfo.points += points;
                        DBhelper.getHelper().getDao(UserInfo.class).update(DSApplication.userInfo);
                    }
                }
            } catch (JSONException | SQLException e) {
                e.printStackTrace();
            }
        } else if (event.responseTag.equals(TAG_ADD_WORKPOINT_CONFIRM)) {
            // Closes the progress dialog opened by submitWorkpoint before branching, so it closes
            // on failure too.
            closeProgressDlg();
            switch (event.result) {
                case 0:
                    // Storing the rating makes workpoint nonzero, unless the rating was 0, which
                    // stops onBackPressed from offering the score dialog. The panel then shrinks
                    // toward its right edge because the pivot is set to its width.
                    videoBean.workpoint = ratingBar.getRating();
                    scoreLayout.setPivotX(scoreLayout.getWidth());
                    scoreLayout.animate().alpha(0f).scaleX(0f).setDuration(200).start();
                    break;
                default:
                    showToast(event.failedMsg);
                    break;
            }
        } else if (event.responseTag.equals(TAG_ADD_WORKPOINT_BACK)) {
            closeProgressDlg();
            switch (event.result) {
                case 0:
                    // Both outcomes set workpoint and call onBackPressed again. -1 on failure, or
                    // a nonzero rating, keeps the score branch from firing, so back navigation
                    // continues.
                    videoBean.workpoint = dialogRatingBar.getRating();
                    onBackPressed();
                    break;
                default:
                    videoBean.workpoint = -1;
                    showToast(event.failedMsg);
                    onBackPressed();
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(SaveVideoDataEvent event) throws SQLException {
        // EMPTY and NETERROR show the base activity's state views, SUCCESS renders the bean, and
        // any other type shows the server message.
        switch (event.resultType) {
            case EMPTY:
                showEmptyView();
                break;
            case NETERROR:
                showErrorView(10);
                break;
            case SUCCESS:
                showContent();
                videoBean = event.saveVideoBean;
                titleBar.setTitle(videoBean.getTitle());
                // The questionnaire icon and watch time apply only when ansUrl is set. Watch time
                // starts from the stored row for this video, or 0 when there is none.
                if (!TextUtils.isEmpty(videoBean.ansUrl)) {
                    totalWatchTime = 0;
                    QuestionVideoBean questionVideoBean = questionDao.queryForId(videoBean.vdoid);
                    if (questionVideoBean != null) {
                        totalWatchTime = questionVideoBean.watchTime;
                    }
                    questionIcon.setVisibility(View.VISIBLE);
                } else {
                    questionIcon.setVisibility(View.INVISIBLE);
                }
                numberOfParticipantsText.setText(getResources().getString(R.string.number_of_participants,
                        DSUtils.intCount2Str(videoBean.clickCount)));
                supportCountText.setText(String.valueOf(videoBean.supportNum));

                // A count of 0 shows a text label instead of the number.
                if (videoBean.commNum == 0) {
                    commentCountText.setText(String.valueOf("评论"));
                } else {
                    commentCountText.setText(String.valueOf(videoBean.commNum));
                }

                supportCountText.setSelected(videoBean.supported == 1);
                collectText.setSelected(videoBean.collect);

                // Children are inserted at fixed indices in webContainer. Adding contentWebView at
                // index 2 shifts later children by one, so proDetailWebView goes in at 6 instead
                // of 5 to land in the same slot.
                if (videoBean.getThirdFlag() == 1) {
                    tabStrip.setVisibility(View.GONE);
                    viewPager.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    contentScrollView.setVisibility(View.VISIBLE);
                    webContainer.setVisibility(View.VISIBLE);
                    if (!StringUtil.isEmpty(videoBean.content)) {
                        // The WebViews are built with the application context, not the activity.
                        contentWebView = new WebView(getApplicationContext());
                        LinearLayout.LayoutParams webLayout = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        contentWebView.getSettings().setDefaultTextEncodingName("UTF-8");
                        contentWebView.loadData(videoBean.content, "text/html; charset=UTF-8", null);
                        webContainer.addView(contentWebView, 2, webLayout);
                    }
                    if (!StringUtil.isEmpty(videoBean.proDetail)) {
                        proDetailWebView = new WebView(getApplicationContext());
                        LinearLayout.LayoutParams webLayout = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        proDetailWebView.getSettings().setDefaultTextEncodingName("UTF-8");
                        proDetailWebView.loadData(videoBean.proDetail, "text/html; charset=UTF-8", null);
                        if (contentWebView != null) {
                            webContainer.addView(proDetailWebView, 6, webLayout);
                        } else {
                            webContainer.addView(proDetailWebView, 5, webLayout);
                        }
                    }
                } else {
                    iv_video_photo.setImageURI(Uri.parse(videoBean.coverpicUrl));

                    tabStrip.setVisibility(View.VISIBLE);
                    viewPager.setVisibility(View.VISIBLE);
                    contentScrollView.setVisibility(View.GONE);
                    player_view.setFocusable(true);
                    player_view.setFocusableInTouchMode(true);
                    // The banner names the episode that matches the saved classifyId. Only when
                    // that episode is the last one is its URL preloaded into the player, which
                    // gives onPlayClicked a duration to check. The banner shows whenever both
                    // saved values are nonzero, even when no episode matched.
                    if (videoBean.scanDuration != 0 && videoBean.classifyId != 0) {
                        for (int i = 0; i < videoBean.classify.size(); i++) {
                            if (videoBean.classifyId == videoBean.classify.get(i).classifyId) {
                                tv_play_history.setText(
                                        getString(
                                                R.string.video_last_watch,
                                                videoBean.classify.get(i).title
                                        )
                                );
                                if (i == videoBean.classify.size() - 1) {
                                    player_view.setVideoUrl(videoBean.classify.get(i).newUrl, false);
                                }
                                break;
                            }
                        }
                        tv_play_history.setVisibility(View.VISIBLE);
                    } else {
                    tv_play_history.setVisibility(View.GONE);
                    }

                    // Runs only for videos played in-app; for thirdFlag 1 the tabs stay hidden.
                    initViewpage();
                }

                showContent();
                break;
            default:
                // Other result types show the server's failure message.
                showServerErrorWithHint(event.failMsg);
                break;
        }
    }

    /**
     * Reuses this instance for another video. The outgoing video's position is recorded first, if
     * it was played, then the cover and play button are shown again and the new videoId is
     * fetched. getIntent() is not replaced, so FROM_TYPE and initData still see the original
     * Intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (!isFirst && detailFragment != null && videoBean.getThirdFlag() != 1) {
            recordPlayHistory(videoBean.vdoid, videoBean.classify.get(detailFragment.currentPos).classifyId, player_view.getCurrentPosition());
        }
        isFirst = true;
        wasPlayingBeforePause = false;
        iv_play_button.setVisibility(View.VISIBLE);
        iv_video_photo.setVisibility(View.VISIBLE);
        videoId = intent.getLongExtra("videoID", 0);
        if (detailFragment != null) {
            // Resets to the first episode so the next play click does not carry the old video's
            // index.
            detailFragment.currentPos = 0;
        }
        player_view.requestLayout();
        player_view.setAutoPlay(false);
        showLoadingView();
        getDataFromNet();
    }

    /**
     * Checked in order: leave fullscreen, offer scoring when unscored and more than 180000 ms have
     * passed since the timers were scheduled, plain back when nothing was played, otherwise an
     * optional result and then back. For example, scheduled at 1000000 and back at 1200000 gives
     * 200000, which opens the dialog.
     */
    @Override
    public void onBackPressed() {
        if (isFullscreen) {
            player_view.exitFullscreen();
        } else if (videoBean != null && videoBean.workpoint == 0 && studioChatStartTime != 0
                && SystemClock.elapsedRealtime() - studioChatStartTime > 180000) {
            showScoreDialog();
        } else if (isFirst || detailFragment == null) {
            super.onBackPressed();
        } else {
            LogUtils.log("onBackPressed  currentPos:" + detailFragment.currentPos
                    + "playPosition:" + player_view.getCurrentPosition());
            // Only for a launching FROM_TYPE of 10, the caller receives the current position, the
            // duration and the current episode's title as the result.
            if (getIntent().getIntExtra(FROM_TYPE, -1) == 10) {
                Intent intent = new Intent();
                intent.putExtra("currentDuration", player_view.getCurrentPosition());
                intent.putExtra("duration", player_view.getDuration());
                intent.putExtra("breif", videoBean.classify.get(detailFragment.currentPos).title);
                setResult(Activity.RESULT_OK, intent);
            }
            super.onBackPressed();
        }
    }

    /**
     * Cancel sets workpoint to -1 and repeats onBackPressed, which then skips the score branch.
     * Confirm dismisses the dialog and submits, and back navigation resumes in the
     * TAG_ADD_WORKPOINT_BACK reply.
     */
    private void showScoreDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(SaveClassDetailActivity.this).create();
        View view = LayoutInflater.from(SaveClassDetailActivity.this).inflate(R.layout.dlg_score, null);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoBean.workpoint = -1;
                onBackPressed();
            }
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                submitWorkpointBack(dialogRatingBar.getRating());
            }
        });
        // Assigned after the listeners are set, but they read it only when clicked, after the
        // dialog is shown.
        dialogRatingBar = (MaterialRatingBar) view.findViewById(R.id.mark_ratingbar);
        dialog.setView(view);
        dialog.show();
    }

    @Override
    protected void onPause() {
        if (player_view != null) {
            // The position is saved before pausing, for use by onDestroy, and the flag records
            // that playback should resume in onResume.
            savedPlayPosition = player_view.getCurrentPosition();
            if (player_view.isPlaying()) {
                player_view.pause();
                wasPlayingBeforePause = true;
            }
        }

        if (videoBean != null && !TextUtils.isEmpty(videoBean.ansUrl)) {
            // uptimeMillis does not advance during deep sleep, so only awake time counts. For
            // example, a resume at 50000 and a pause at 170000 add 120000 before the row is saved.
            totalWatchTime += SystemClock.uptimeMillis() - lastResumeTime;
            lastResumeTime = SystemClock.uptimeMillis();
            QuestionVideoBean questionVideoBean = new QuestionVideoBean();
            questionVideoBean.watchTime = totalWatchTime;
            questionVideoBean.videoId = videoBean.vdoid;
            try {
                questionDao.createOrUpdate(questionVideoBean);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

        // The superclass call comes after the player and DAO work.
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts only playback that onPause stopped, then opens a new watch-time span.
        if (player_view != null && wasPlayingBeforePause) {
            iv_play_button.setVisibility(View.GONE);
            player_view.start();
            wasPlayingBeforePause = false;
        }
        lastResumeTime = SystemClock.uptimeMillis();
    }

    @Override
    protected void onDestroy() {
        LogUtils.logc("onDestroy");
        // Unregistering first stops replies from reaching views that are about to be torn down.
        // cancelRequest drops requests tagged with this instance's toString().
        EventBus.getDefault().unregister(this);
        StudioHttpHelper.getInstance().cancelRequest(this.toString());
        if (handler != null) {
            // A null token removes every pending callback and message, including the chat and
            // score reminders.
            handler.removeCallbacksAndMessages(null);
        }
        if (contentWebView != null) {
            contentWebView.removeAllViews();
            contentWebView.destroy();
        }
        if (proDetailWebView != null) {
            proDetailWebView.removeAllViews();
            proDetailWebView.destroy();
        }
        if (videoBean != null) {
            if (!TextUtils.isEmpty(videoBean.ansUrl)) {
                // Final save of watch time, covering the time since the last resume.
                totalWatchTime += SystemClock.uptimeMillis() - lastResumeTime;
                QuestionVideoBean questionVideoBean = new QuestionVideoBean();
                questionVideoBean.watchTime = totalWatchTime;
                questionVideoBean.videoId = videoBean.vdoid;
                try {
                    questionDao.createOrUpdate(questionVideoBean);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
            // History uses the position captured in onPause and is skipped when nothing was
            // played, when thirdFlag is 1, or when currentPos is -1.
            if (!isFirst && videoBean.getThirdFlag() != 1 && detailFragment.currentPos != -1) {
                recordPlayHistory(videoBean.vdoid, videoBean.classify.get(detailFragment.currentPos).classifyId, savedPlayPosition);
            }
        }
        // The player is released after history, since onNewIntent and onBackPressed read its
        // position before this point.
        player_view.release();
        player_view.removeAllViews();
        if (sharePresenter != null) {
            sharePresenter.release();
            sharePresenter = null;
        }
        super.onDestroy();
    }

    /**
     * Sends play_record_ope with opeType 0 and the given video, episode and position. The values
     * are captured as finals so the body builder can read them later, and nothing is sent while
     * detailFragment is null.
     */
    private void recordPlayHistory(final long videoId, final long classifyId, final long playDuration) {
        if (detailFragment != null) {
            StudioRequest request = new StudioRequest(new StudioRequest.BodyBuilder("video_video", "play_record_ope") {
                @Override
                public void putBody(JSONObject requestJsonObject) throws JSONException {
                    requestJsonObject.put("opeType", 0);
                    requestJsonObject.put("vdoid", videoId);
                    requestJsonObject.put("classifyId", classifyId);
                    requestJsonObject.put("playDuration", playDuration);
                }
            });
            StudioHttpHelper.getInstance().addRequest(request);
        }
    }

    /**
     * System UI flags and layout are updated before the superclass call.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        updateSystemUiVisibility(newConfig);
        updateLayoutForOrientation(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    private void updateSystemUiVisibility(Configuration newConfig) {
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        } else {
            int uiFlags;
            // IMMERSIVE_STICKY exists from API 19, so older versions get the same flags without
            // it.
            if (Build.VERSION.SDK_INT >= 19) {
                uiFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            } else {
                uiFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            }
            getWindow().getDecorView().setSystemUiVisibility(uiFlags);
        }
    }

    private void updateLayoutForOrientation(Configuration newConfig) {
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Portrait uses a 1.78 width-to-height ratio with the header and title visible.
            // Landscape sets the ratio to 0 and hides them, and isFullscreen follows the
            // orientation.
            ratioVideoLayout.setViewAspectRaion(1.78f);

            // The questionnaire icon is shown only in landscape, and only for videos with ansUrl.
            if (videoBean != null && !TextUtils.isEmpty(videoBean.ansUrl)) {
                questionIcon.setVisibility(View.INVISIBLE);
            }
            headerLayout.setVisibility(View.VISIBLE);
            titleBar.setVisibility(View.VISIBLE);
            isFullscreen = false;
        } else {
            ratioVideoLayout.setViewAspectRaion(0);
            if (videoBean != null && !TextUtils.isEmpty(videoBean.ansUrl)) {
                questionIcon.setVisibility(View.VISIBLE);
            }
            headerLayout.setVisibility(View.GONE);
            titleBar.setVisibility(View.GONE);
            isFullscreen = true;
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Re-links fragments that the FragmentManager attaches to the fields, filling only fields
        // that are still null, so fragments created by this activity are never overwritten.
        if (downloadFragment == null && fragment instanceof DownLoadFragment_) {
            downloadFragment = (DownLoadFragment_) fragment;
        } else if (commentFragment == null && fragment instanceof VideoCommentFragment_) {
            commentFragment = (VideoCommentFragment_) fragment;
        } else if (relatedFragment == null && fragment instanceof RelatedVideoFragment_) {
            relatedFragment = (RelatedVideoFragment_) fragment;
        } else if (detailFragment == null && fragment instanceof VideoDetailFragment_) {
            detailFragment = (VideoDetailFragment) fragment;
        }
    }

    /**
     * Not calling the superclass means the framework stores no instance state for this activity,
     * including fragment state.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Goes through EventBus so the download list opens along the same path that fragments use;
     * this activity receives its own event.
     */
    private void openDownloadList() {
        BaseFragmentEvent event = new BaseFragmentEvent<>();
        event.tag = "open_download_list";
        EventBus.getDefault().post(event);
    }

    // 收藏
    private void collectVideo() {
        if (videoBean == null) {
            ToastManager.getInstance().showToast("数据尚未加载完毕");
            return;
        }

        // isCollect is the opposite of the current selection, so a collected video asks for
        // removal. The reply arrives under save_class_page_add_favo.
        StudioRequest request = new StudioRequest(new StudioRequest.BodyBuilder("video_video", "collect_save_video") {
            @Override
            public void putBody(JSONObject requestJsonObject) throws JSONException {
                requestJsonObject.put("vdoid", videoBean.vdoid);
                requestJsonObject.put("isCollect", !collectText.isSelected());
            }
        });
        StudioHttpHelper.getInstance().addRequest(this.toString(), "save_class_page_add_favo", request);
    }

    // 下载
    @SuppressWarnings("ConstantConditions")
    private void downloadVideo() {
        if (videoBean == null) {
            ToastManager.getInstance().showToast("数据尚未加载完毕");
            return;
        }

        // The scan_video flag defaults to true, so the download list opens only after that config
        // value has been stored as false.
        if (SharedPreferencesCache.getBooleanConfigKey("config",
                "scan_video", true)) {
            ToastManager.getInstance().showToast("正在还原数据，请稍后重试");
            return;
        }

        openDownloadList();
    }

    /**
     * Both are assigned from the popup view in afterViews. collectText's selection stays in step
     * with videoBean.collect.
     */
    private DSTextView downloadText;
    private DSTextView collectText;

    @CheckPhoneOnAct
    private void supportVideo() {
        if (videoBean == null) {
            ToastManager.getInstance().showToast("数据尚未加载完毕");
            return;
        }

        StudioRequest request = new StudioRequest(new StudioRequest.BodyBuilder("video_video",
                "set_video_support") {
            @Override
            public void putBody(JSONObject requestJsonObject) throws JSONException {
                requestJsonObject.put("vdoid", videoBean.vdoid);
                // support is true only while supported is 0, so the request asks for the opposite
                // of the current state. The reply tag is "support video".
                requestJsonObject.put("support", videoBean.supported == 0);
            }
        });
        StudioHttpHelper.getInstance().addRequest(SaveClassDetailActivity.this.toString(), "support video", request);

    }

    @CheckPhoneOnAct
    private void addComment() {
        if (videoBean == null) {
            ToastManager.getInstance().showToast("数据尚未加载完毕");
            return;
        }

        AddCommentBean commentBean = new AddCommentBean();
        commentBean.type = 2;
        commentBean.topicId = videoBean.vdoid;
        commentBean.isReplayComment = false;
        // The comment screen opens when the video needs no comment authorization, or when
        // checkCommentAuth allows it.
        if (!videoBean.authComment || checkCommentAuth(commentBean)) {
            // comment type 2 on this video
            Intent intent = Router.ParamsFactory.build(this, CommentActivity.class,
                    new CommentParams(2, videoBean.vdoid, 0, 0, "",
                            DSApplication.userInfo.uid, DSApplication.userInfo.nickName));
            SaveClassDetailActivity.this.startActivity(intent);
        }
    }

    /**
     * Returns true only for a logged-in user whose authFlag is 1. Other logged-in users get the
     * comment-limit dialog, and logged-out users get the login error dialog, both returning false.
     */
    private boolean checkCommentAuth(AddCommentBean commentBean) {
        if (DSApplication.userInfo.isLogin) {
            if (DSApplication.userInfo.authFlag != 1) {
                AppDialogUtils.showCommentLimitDialog(this);
                return false;
            }
        } else {
            showLoginErrorDlg();
            return false;
        }
        return true;
    }

    @Click(R.id.rl_score)
    public void onScoreClicked() {
        // Any text other than this initial literal, which the rating listener sets, leads to
        // submitWorkpointConfirm.
        if (scoreButtonText.getText().equals("评分")) {
            // A scaleX of 0 means the panel is hidden. Opening it re-arms the reminder for 60000
            // ms, which is 1 minute, when handler was already created in onPrepared.
            if (scoreLayout.getScaleX() != 0) {
                scoreLayout.animate().alpha(0f).scaleX(0f).setDuration(200).start();
                if (handler != null) {
                    handler.removeCallbacks(scoreReminderTask);
                }
            } else {
                scoreLayout.animate().alpha(100f).scaleX(1f).setDuration(200).start();
                scoreReminderTask = new ScoreReminderTask(scoreLayout);
                if (handler != null) {
                    handler.postDelayed(scoreReminderTask, 60000);
                }
            }
        } else {
            submitWorkpointConfirm();
        }
    }

    /**
     * The tag chooses which BaseStudioNetEvent branch handles the reply, and so what happens after
     * success.
     */
    private void submitWorkpointBack(float rating) {
        submitWorkpoint(TAG_ADD_WORKPOINT_BACK, rating);
    }

    /**
     * Takes the rating from the inline panel's bar, not from the dialog.
     */
    private void submitWorkpointConfirm() {
        submitWorkpoint(TAG_ADD_WORKPOINT_CONFIRM, ratingBar.getRating());
    }

    /**
     * Opens a progress dialog that both workpoint reply branches close. The body sends the video
     * id as sbtid, the rating, and type 2, and the request is keyed by this instance so onDestroy
     * can cancel it.
     */
    private void submitWorkpoint(final String requestTag, final float workpoint) {
        showProgressDlg();
        StudioRequest request = new StudioRequest(new StudioRequest.BodyBuilder("studio_studio",
                "add_workpoint") {
            @Override
            public void putBody(JSONObject requestJsonObject) throws JSONException {
                requestJsonObject.put("sbtid", videoBean.vdoid);
                requestJsonObject.put("workpoint", workpoint);
                requestJsonObject.put("type", 2);
            }
        });
        StudioHttpHelper.getInstance().addRequest(this.toString(), requestTag, request);
    }
}
