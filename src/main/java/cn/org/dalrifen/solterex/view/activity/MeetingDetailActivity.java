/*
 * Shows the detail screen for one live meeting: it loads the meeting by video id through a studio
 * request and handles every network reply in one EventBus main-thread subscriber that branches on
 * the response tag. initViews registers that subscriber, makes the error view retry
 * loadMeetingInfo and starts the first load. A parsed MeetingInfoBean then drives showMeetingInfo,
 * which fills the header and builds a two-tab pager. The bottom-bar actions (question, like,
 * share, sign-up) need meetingInfoBean to be loaded; each one sends its own tagged request or
 * opens another screen. onDestroy unregisters the subscriber and releases the share presenter.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.view.ShareView;
import cn.org.dalrifen.solterex.engine.bean.AddCommentBean;
import cn.org.dalrifen.solterex.engine.bean.MeetingInfoBean;
import cn.org.dalrifen.solterex.engine.bean.ShareInfoBean;
import cn.org.dalrifen.solterex.engine.bean.UserInfo;
import cn.org.dalrifen.solterex.engine.callback.AddCommentCallback;
import cn.org.dalrifen.solterex.engine.listener.SharePresentable;
import cn.org.dalrifen.solterex.engine.cache.SharedPreferencesCache;
import cn.org.dalrifen.solterex.engine.data.dao.DBhelper;
import cn.org.dalrifen.solterex.engine.manager.DialogManager;
import cn.org.dalrifen.solterex.engine.manager.ToastManager;
import cn.org.dalrifen.solterex.engine.presenter.SharePresenter;
import cn.org.dalrifen.solterex.engine.presenter.impl.SharePresenterImpl;
import cn.org.dalrifen.solterex.engine.presenter.impl.ShareHandlerImpl;
import cn.org.dalrifen.solterex.engine.studiochat.StudioHttpHelper;
import cn.org.dalrifen.solterex.net.StudioRequest;
import cn.org.dalrifen.solterex.net.event.BaseStudioNetEvent;
import cn.org.dalrifen.solterex.net.event.LiveClassBookEvent;
import cn.org.dalrifen.solterex.utils.DSUtils;
import cn.org.dalrifen.solterex.utils.TimeUtils;
import cn.org.dalrifen.solterex.utils.AppDialogUtils;
import cn.org.dalrifen.solterex.view.params.CommentParams;
import app.route.Router;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.PagerSlidingTabStrip;
import cn.org.dalrifen.solterex.view.customview.TitleBarView;
import cn.org.dalrifen.solterex.view.fragment.LiveClassQuestionFragment_;
import cn.org.dalrifen.solterex.view.fragment.MeetingDetailFragment_;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 在线课程，会议详情Activity
 */

@EActivity(R.layout.act_meeting_detail)
public class MeetingDetailActivity extends BaseActivity implements ShareView, SharePresentable, AddCommentCallback,
        TitleBarView.OnLeftViewClickListener {

    /**
     * Tag that matches the meeting-info reply in onEventMainThread; every request here is queued
     * with this.toString() as the owner key plus a tag.
     */
    private static final String TAG_GET_MEETING_INFO = "MeetingDetailActivity_get_meeting_info";

    @ViewById
    TitleBarView titleBarView;
    @ViewById
    SimpleDraweeView coverView;
    @ViewById
    DSTextView timeInfoView;
    @ViewById
    DSTextView watchNumView;
    @ViewById
    LinearLayout llMain;
    @ViewById
    PagerSlidingTabStrip tabStrip;
    @ViewById
    ViewPager viewPager;
    @ViewById
    ImageView playButton;

    @ViewById
    DSTextView commentCountView;
    @ViewById
    RelativeLayout moreLayout;
    @ViewById
    DSTextView moreTextView;
    @ViewById
    DSTextView approveView;
    @ViewById
    DSTextView shareCountView;


    /**
     * Filled from the intent extras by the subclass; when it is 0, loadMeetingInfo shows the empty
     * view and sends no request.
     */
    @Extra
    public long mVdoID;
    /**
     * Sent unchanged as "src" in the meeting-info request.
     */
    @Extra
    public int mFromType;
    private SharePresenterImpl sharePresenter;

    /**
     * Null until the first reply with result 0 is parsed, and replaced on each reload; every click
     * action checks it before use.
     */
    private MeetingInfoBean meetingInfoBean;
    private MyViewpagerAdapter pagerAdapter;
    /**
     * Counts the adapters created so far; each new MyViewpagerAdapter increments it to get its own
     * item-id range.
     */
    private int pagerLoadCount;
    /**
     * True while a sign-up request is in flight, so repeated taps send only one request; the
     * sign-up reply clears it whatever the result.
     */
    private boolean signingUp;
    /**
     * The share-points reply is recognised by the tag "submit_share_points_type-1" followed by
     * this value.
     */
    public static final String LIVE_SHARE_TAG = "live_share_tag";

    /**
     * Runs after the views are bound; showMeetingInfo overwrites the default labels set here once
     * data arrives. Registration with EventBus comes before loadMeetingInfo so the reply has a
     * subscriber.
     */
    @AfterViews
    void initViews() {
        titleBarView.setOnleftClickListener(this);
        commentCountView.setText("提问");
        moreLayout.setBackgroundResource(R.drawable.bg_red_gray);
        moreTextView.setText("报名");
        moreTextView.setTextColor(getResources().getColor(R.color.white));
        moreTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.selector_video_sign_up), null, null, null);
        EventBus.getDefault().register(this);

        DSUtils.checkIsFirstUse("live_guide", this, R.drawable.zd_share);
        //数据加载失败和加载中提示
        setSuccessViewWithParent(llMain);
        // Any error view tapped reruns the full load, which shows the loading view again.
        setOnErrorViewClickListener(new OnErrorViewClickListener() {
            @Override
            public void onViewClick(ViewType viewtype) {
                loadMeetingInfo();
            }
        });

        // Created once here and released in onDestroy; initSharePresent hands out this same
        // instance.
        sharePresenter = new SharePresenterImpl();
        sharePresenter.setShareHandler(new ShareHandlerImpl());

        loadMeetingInfo();
    }


    /**
     * Also called on error-view retry and from onNewIntent, so it must be safe to repeat; each
     * successful reply rebuilds the screen.
     */
    private void loadMeetingInfo() {
        if (mVdoID == 0) {
            showEmptyView();
            return;
        }

        showLoadingView();

        // Asks module "video_video" for action "get_live_video" with the current id and source.
        StudioRequest studioRequest = new StudioRequest(new StudioRequest.BodyBuilder("video_video", "get_live_video") {

            @Override
            public void putBody(JSONObject json) throws JSONException {
                json.put("vdoid", mVdoID);
                json.put("src", mFromType);
            }
        });

        StudioHttpHelper.getInstance().addRequest(this.toString(), TAG_GET_MEETING_INFO, studioRequest);
    }

    /**
     * One subscriber for every BaseStudioNetEvent, delivered on the main thread so views can be
     * updated directly. It picks a branch by responseTag, and events with other tags are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(BaseStudioNetEvent event) {
        if (event.responseTag.equals(TAG_GET_MEETING_INFO)) {
            int returnCode = event.result;
            switch (returnCode) {
                case 0:
                    Gson gson = new Gson();
                    try {
                        // A reply without a "video" object throws JSONException and is shown the
                        // same way as result 20.
                        meetingInfoBean = gson.fromJson(event.response.getJSONObject("video").toString(), MeetingInfoBean.class);
                        showMeetingInfo();
                        showContent();

                    } catch (JSONException e) {
                        e.printStackTrace();
                        showErrorView(20);
                    }
                    break;
                case 10:
                    showErrorView(10);
                    break;
                case 20:
                    showErrorView(20);
                    break;
                case 30:
                    // Result 30 opens the login dialog in every branch of this handler.
                    showLoginErrorDlg();

                    break;
                default:
                    // Any other result shows the server's failure message in the error layout.
                    showErrorLayout(SHOW_MSG_ERROR, event.failedMsg);
                    break;
            }

        } else if (event.responseTag.equals("submit_share_points_type-1" + LIVE_SHARE_TAG)) {
                /* 分享获得积分 */
            try {
                // Points are added only when "points" is present and positive. The in-memory user
                // is updated first and then written through the DAO; a database failure is only
                // logged, so memory keeps the new total.
                if (event.response.has("points")) {
                    int points = event.response.getInt("points");
                    if (points > 0) {
                        ToastManager.getInstance().showMissionToast(8, points);
                        DSApplication.userInfo.points = DSApplication.userInfo.points + points;
                        DBhelper.getHelper().getDao(UserInfo.class).update(DSApplication.userInfo);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (SQLException e) {
                e.printStackTrace();
            }

        } else if (event.responseTag.equals(TAG_SUPPORT_VIDEO)) {
            switch (event.result) {
                case 0:
                    try {
                        // XOR with 1 flips the flag between 0 and 1 (0 ^ 1 = 1 after a like, 1 ^ 1
                        // = 0 after an unlike). The shown count is the server's "num", not a local
                        // count.
                        meetingInfoBean.supported = meetingInfoBean.supported ^ 1;
                        approveView.setText(String.valueOf(event.response.getInt("num")));

                        approveView.setSelected(meetingInfoBean.supported == 1);
                        // Without "points", a plain liked/unliked toast shows and the handler
                        // returns; with positive points, a mission toast replaces it and the
                        // points are stored.
                        if (!event.response.has("points")) {
                            ToastManager.getInstance().showToast(meetingInfoBean.supported == 1 ? "点赞成功" : "取消点赞");
                            return;
                        }
                        {
                            int points = event.response.getInt("points");
                            if (points > 0) {
                                ToastManager.getInstance().showMissionToast(6, points);
                                DSApplication.userInfo.points = DSApplication.userInfo.points + points;
                                DBhelper.getHelper().getDao(UserInfo.class).update(DSApplication.userInfo);
                            } else {
                                ToastManager.getInstance().showToast(meetingInfoBean.supported == 1 ? "点赞成功" : "取消点赞");
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast("服务器正在开小差，请稍后再试...");
                    } catch (SQLException e) {
                        e.printStackTrace();
                        showToast("服务器正在开小差，请稍后再试...");
                    }
                    break;
                case 30:
                    showLoginErrorDlg();
                    break;
                default:
                    showToast("服务器正在开小差，请稍后再试...");
                    break;

            }
        } else if (event.responseTag.equals(TAG_SIGN_UP)) {
            // Cleared before the result check, so a failed or login-error reply lets the user tap
            // again.
            signingUp = false;
            switch (event.result) {
                case 0:
                    // On success the button is disabled and marked selected; the assignment inside
                    // setSelected also records signup on the bean.
                    DialogManager.showSignUpSuccessDlg(this, meetingInfoBean.startTime);
                    moreLayout.setEnabled(false);
                    moreTextView.setSelected(meetingInfoBean.signup = true);
                    moreTextView.setText("已报名");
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
     * startTime and endTime are in seconds and are scaled to milliseconds for Date (1,000 s
     * becomes 1,000,000 ms). The start shows month, day and time; the end shows time and weekday,
     * both in the China locale, followed by the server's distance text.
     */
    private void showMeetingInfo() {
        titleBarView.setTitle(meetingInfoBean.title);
        playButton.setVisibility(meetingInfoBean.playing ? View.VISIBLE : View.GONE);
        SimpleDateFormat startFormat = new SimpleDateFormat("M月dd日  HH:mm", Locale.CHINA);
        SimpleDateFormat endFormat = new SimpleDateFormat("HH:mm （E）", Locale.CHINA);
        String startTimeStr = startFormat.format(new Date(meetingInfoBean.startTime * 1000L));
        String endTimeStr = endFormat.format(new Date(meetingInfoBean.endTime * 1000L));
        timeInfoView.setText(String.format("%s-%s，距开课 %s", startTimeStr, endTimeStr, meetingInfoBean.distance));
        coverView.setImageURI(meetingInfoBean.coverpicUrl);
        watchNumView.setText(getString(R.string.number_of_participants, DSUtils.intCount2Str(meetingInfoBean.pvNum)));
        approveView.setText(String.valueOf(meetingInfoBean.supportNum));
        approveView.setSelected(meetingInfoBean.supported == 1);
        // With no comments the label reads "提问" instead of showing 0.
        if (meetingInfoBean.commNum == 0) {
            commentCountView.setText(String.valueOf("提问"));
        } else {
            commentCountView.setText(String.valueOf(meetingInfoBean.commNum));
        }
        // Sign-up is enabled only while not signed up and before the start. For example, start
        // 1,000 s and now 999,000 ms: 999,000 < 1,000,000, so it is enabled.
        if (meetingInfoBean.signup) {
            moreLayout.setEnabled(false);
        } else {
            moreLayout.setEnabled(System.currentTimeMillis() < meetingInfoBean.startTime * 1000L);
        }
        moreTextView.setSelected(meetingInfoBean.signup);
        moreTextView.setText(meetingInfoBean.signup ? "已报名" : "报名");


        // Rebuilt on every successful load, so the tabs pick up the new bean after a reload.
        pagerAdapter = new MyViewpagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabStrip.setViewPager(viewPager);
    }

    /**
     * Two tabs, an introduction fragment and a question fragment, both built from the
     * meetingInfoBean current at creation time.
     */
    class MyViewpagerAdapter extends FragmentPagerAdapter {
        String[] titles = {"介绍", "讨论"};
        /**
         * FragmentPagerAdapter reuses a fragment already in the FragmentManager whose tag holds
         * the same item id. A fresh id range per adapter therefore forces new fragments with the
         * new bean: the first adapter gets idBase 2 (ids 2 and 3), the second gets idBase 4 (ids 4
         * and 5).
         */
        private final long idBase = (long) ++pagerLoadCount * titles.length;

        public MyViewpagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Called only when no fragment with this item id exists yet.
            return position == 0 ? MeetingDetailFragment_.builder().meetingInfoBean(meetingInfoBean).build() : LiveClassQuestionFragment_.builder().withMeetingInfo(meetingInfoBean).build();
        }

        @Override
        public int getCount() {
            // Fixed at two, matching the titles array.
            return 2;
        }

        @Override
        public long getItemId(int position) {
            return idBase + position;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    /**
     * The subclass overrides setIntent to re-read the extras, so this same instance reloads with
     * the new id.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        loadMeetingInfo();
    }

    /**
     * Unregistering stops replies from reaching a destroyed activity; the presenter is released
     * and nulled.
     */
    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (sharePresenter != null) {
            sharePresenter.release();
            sharePresenter = null;
        }
        super.onDestroy();
    }

    /**
     * Opens the video player with the meeting's playUrl as the "path" extra.
     */
    @Click(R.id.iv_play_button)
    public void playUrl() {
        // the file/URL player plays the meeting's playUrl
        Intent intent = new Intent(this, VideoPlayerActivity_.class);
        intent.putExtra("path", meetingInfoBean.playUrl);
        startActivity(intent);
    }

    /**
     * The four bottom-bar layouts share this handler, which dispatches on view id.
     */
    @Click({R.id.rl_video_comment, R.id.rl_video_approve, R.id.rl_video_sharednum, R.id.rl_video_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_video_comment:
                openComment();
                break;
            case R.id.rl_video_approve:
                supportVideo();
                break;
            case R.id.rl_video_sharednum:
                shareVideo();
                break;
            case R.id.rl_video_more:
                signUp();
                break;
        }
    }

    //打开评论选择
    private void openComment() {
        if (meetingInfoBean == null) {
            ToastManager.getInstance().showToast("数据尚未加载完毕，请稍后重试");
            return;
        }

        // The comment bean is passed only to checkCanComment; type 4 with the video id is also
        // what CommentParams receives.
        AddCommentBean addCommentBuilder = new AddCommentBean();
        addCommentBuilder.type = 4;
        addCommentBuilder.topicId = meetingInfoBean.vdoid;
        addCommentBuilder.isReplayComment = false;
        // When authComment is false anyone may open the comment screen. Otherwise checkCanComment
        // must pass, and it shows its own dialog when it fails.
        if (!meetingInfoBean.authComment || checkCanComment(addCommentBuilder)) {
            // comment type 4 on this meeting's video
            Intent intent = Router.ParamsFactory.build(this, CommentActivity.class,
                    new CommentParams(4, meetingInfoBean.vdoid, 0, 0, "",
                            DSApplication.userInfo.uid, DSApplication.userInfo.nickName));
            startActivity(intent);
        }
    }

    //点赞
    private void supportVideo() {
        if (meetingInfoBean == null) {
            ToastManager.getInstance().showToast("数据尚未加载完毕，请稍后重试");
            return;
        }

        // "support" is true when the video is not liked yet, so the request asks for the opposite
        // state; the local flag flips only when the reply arrives with result 0.
        StudioRequest request = new StudioRequest(new StudioRequest.BodyBuilder("video_video", "set_video_support") {

            @Override
            public void putBody(JSONObject json) throws JSONException {
                json.put("vdoid", meetingInfoBean.vdoid);
                json.put("support", meetingInfoBean.supported == 0);
            }
        });

        StudioHttpHelper.getInstance().addRequest(this.toString(), TAG_SUPPORT_VIDEO, request);

    }

    //分享
    private void shareVideo() {
        if (meetingInfoBean == null) {
            ToastManager.getInstance().showToast("数据尚未加载完毕，请稍后重试");
            return;
        }

        // The share title falls back to a fixed title when the server sends none.
        String shareTitle = meetingInfoBean.shareTitle == null ? "健康频道" : meetingInfoBean.shareTitle;
        // Falls back to playUrl when the server sends no share URL.
        String shareUrl = meetingInfoBean.shareUrl == null ? meetingInfoBean.playUrl : meetingInfoBean.shareUrl;
        // LIVE_SHARE_TAG is the suffix that the share-points branch of onEventMainThread matches.
        ShareInfoBean shareBean = new ShareInfoBean().setShareTitle(shareTitle)
                .setShareBrief(meetingInfoBean.brief)
                .setShareUrl(shareUrl)
                .setId(meetingInfoBean.vdoid).setFromType(-1)
                .setSharePoint(meetingInfoBean.sharePrice)
                .setSharerResponseTag(LIVE_SHARE_TAG);
        sharePresenter.share(this, shareBean);
    }

    //报名
    private void signUp() {
        if (meetingInfoBean == null) {
            ToastManager.getInstance().showToast("数据尚未加载完毕，请稍后重试");
            return;
        }

        // Checked in order: data not loaded, already signed up, request already in flight; only
        // then is signingUp set.
        if (meetingInfoBean.signup) {
            showToast("您已经报过名了");
            return;
        }

        if (signingUp) {
            return;
        }
        signingUp = true;

        // Sends module "video_video", action "signup_live_video", with fixed flags and type.
        StudioRequest studioRequest = new StudioRequest(new StudioRequest.BodyBuilder("video_video", "signup_live_video") {

            @Override
            public void putBody(JSONObject json) throws JSONException {
                json.put("vdoid", meetingInfoBean.vdoid);
                json.put("isSignup", true);
                json.put("isIgnore", false);
                json.put("src", LiveClassBookEvent.LCB_TYPE_ACTIVITY);
                json.put("type", 2);
            }
        });

        StudioHttpHelper.getInstance().addRequest(this.toString(), TAG_SIGN_UP, studioRequest);
    }


    /**
     * Returns true only for a logged-in user whose authFlag is 1; otherwise shows the matching
     * dialog and returns false.
     */
    private boolean checkCanComment(AddCommentBean commentBean) {
        if (!DSApplication.userInfo.isLogin) {
            showLoginErrorDlg();
            return false;
        } else if (DSApplication.userInfo.authFlag != 1) {
            // The comment-limit dialog tells an unverified user to get verified.
            AppDialogUtils.showCommentLimitDialog(this);
            return false;
        }
        return true;

    }

    /**
     * Returns the shared presenter, which is null after onDestroy.
     */
    @Override
    public SharePresenter initSharePresent() {
        return sharePresenter;
    }

    /**
     * Takes seconds and scales to milliseconds for both the formatted date and the relative time,
     * joined by a comma.
     */
    private String formatDateTime(long timeMillis) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日 HH:dd", Locale.CHINA);
        String dateStr = dateFormat.format(new Date(timeMillis * 1000L));
        return dateStr + "," + TimeUtils.formatRelativeTime(timeMillis * 1000L);
    }

    /**
     * Increments the bean's commNum before showing it, so the "提问" label changes to a count after
     * the first comment; meetingInfoBean must already be loaded.
     */
    @Override
    public void onAddComment() {
        commentCountView.setText(String.valueOf(++meetingInfoBean.commNum));
    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    /**
     * Tags for the like and sign-up replies, matched in onEventMainThread.
     */
    public static final String TAG_SUPPORT_VIDEO = "LiveClassDetailActivity_support_video";
    public static final String TAG_SIGN_UP = "LiveClassDetailActivity_sign_up_video";

}
