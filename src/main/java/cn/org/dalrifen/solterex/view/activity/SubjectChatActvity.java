/*
 * Runs the live-lesson screen: it loads the lesson, its share data and its interaction list in one
 * batched request, then builds the video, chat and bottom-bar fragments from the parsed info.
 * Viewers and replays are played through a TXLivePlayer, and the presenter streams through a
 * TXLivePusher; both render into the shared videoView. Event-bus handlers react to network
 * responses, lesson status notifications, red-packet events and chat voice playback. The fragments
 * report back through the listener interfaces this class implements. Most handlers read
 * subjectInfo without a null check, so they expect the lesson info to have loaded first; the
 * pushing and playing flags and the nullable fragment fields record what is currently running.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.app.AlertDialog;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.dreamtobe.kpswitch.widget.KPSwitchRootLinearLayout;
import cn.org.dalrifen.solterex.DSApplication;
import app.route.RouteHelper;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.live.create.EditLiveParam;
import cn.org.dalrifen.solterex.engine.callback.ChatActionListener;
import cn.org.dalrifen.solterex.engine.callback.ChatHintListener;
import cn.org.dalrifen.solterex.engine.callback.ChatInputListener;
import cn.org.dalrifen.solterex.engine.callback.ChatMessageListener;
import cn.org.dalrifen.solterex.engine.callback.ChatPanelCallback;
import cn.org.dalrifen.solterex.engine.callback.ChatPanelListener;
import cn.org.dalrifen.solterex.engine.callback.PPTControlListener;
import cn.org.dalrifen.solterex.engine.callback.RecordListener;
import cn.org.dalrifen.solterex.engine.callback.SubjectStatusListener;
import cn.org.dalrifen.solterex.engine.callback.VideoControlListener;
import cn.org.dalrifen.solterex.engine.bean.ActionInfoBean;
import cn.org.dalrifen.solterex.engine.bean.ChatImageInfo;
import cn.org.dalrifen.solterex.engine.bean.ChatVoiceInfo;
import cn.org.dalrifen.solterex.engine.bean.ShareBean;
import cn.org.dalrifen.solterex.engine.bean.ShareInfoBean;
import cn.org.dalrifen.solterex.engine.bean.SubjectInfoBean;
import cn.org.dalrifen.solterex.engine.bean.UserInfo;
import cn.org.dalrifen.solterex.engine.listener.SharePresentable;
import cn.org.dalrifen.solterex.engine.cache.SharedPreferencesCache;
import cn.org.dalrifen.solterex.engine.data.dao.DBhelper;
import cn.org.dalrifen.solterex.engine.manager.DialogManager;
import cn.org.dalrifen.solterex.engine.presenter.ShareCallback;
import cn.org.dalrifen.solterex.engine.presenter.SharePresenter;
import cn.org.dalrifen.solterex.engine.presenter.impl.SharePresenterImpl2;
import cn.org.dalrifen.solterex.engine.studiochat.LuckMoneyEvent;
import cn.org.dalrifen.solterex.engine.studiochat.ReceivedNotifyMessageEvent;
import cn.org.dalrifen.solterex.engine.studiochat.StudioChatState;
import cn.org.dalrifen.solterex.engine.studiochat.StudioHttpHelper;
import cn.org.dalrifen.solterex.engine.task.LuckMoneyCountDown;
import cn.org.dalrifen.solterex.net.NetworkUtils;
import cn.org.dalrifen.solterex.net.StudioRequest;
import cn.org.dalrifen.solterex.net.event.BaseStudioNetEvent;
import cn.org.dalrifen.solterex.net.event.PlayVoiceEvent;
import cn.org.dalrifen.solterex.utils.DimenUtils;
import cn.org.dalrifen.solterex.utils.JsonUtils;
import cn.org.dalrifen.solterex.utils.LogUtils;
import cn.org.dalrifen.solterex.utils.PlayEventHelper;
import cn.org.dalrifen.solterex.utils.ScreenSwitchUtils;
import cn.org.dalrifen.solterex.utils.SocialCustomlUtil;
import cn.org.dalrifen.solterex.utils.StringUtil;
import cn.org.dalrifen.solterex.view.activity.web.CollegeAcitivity;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.DragTXCloudVideoView;
import cn.org.dalrifen.solterex.view.customview.RatioFrameLayout;
import cn.org.dalrifen.solterex.view.customview.TitleBarView;
import cn.org.dalrifen.solterex.view.fragment.SubjectChatBottomAdminFragment;
import cn.org.dalrifen.solterex.view.fragment.SubjectChatBottomAdminFragment_;
import cn.org.dalrifen.solterex.view.fragment.SubjectChatBottomNormalFragment;
import cn.org.dalrifen.solterex.view.fragment.SubjectChatBottomNormalFragment_;
import cn.org.dalrifen.solterex.view.fragment.SubjectChatContentFragment;
import cn.org.dalrifen.solterex.view.fragment.SubjectChatContentFragment_;
import cn.org.dalrifen.solterex.view.fragment.SubjectPPTPusherFragment;
import cn.org.dalrifen.solterex.view.fragment.SubjectPPTPusherFragment_;
import cn.org.dalrifen.solterex.view.fragment.SubjectPPTWatcherFragment;
import cn.org.dalrifen.solterex.view.fragment.SubjectPPTWatcherFragment_;
import cn.org.dalrifen.solterex.view.fragment.SubjectVideoFragment;
import cn.org.dalrifen.solterex.view.fragment.SubjectVideoFragment_;
import cn.org.dalrifen.solterex.view.fragment.SubjectVideoWatcherFragment;
import cn.org.dalrifen.solterex.view.fragment.SubjectVideoWatcherFragment_;
import cn.sharesdk.framework.Platform;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.j256.ormlite.dao.Dao;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.TimerTask;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;
import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/***
 * 直播课讲解界面
 *
 */
@EActivity(R.layout.act_subject_chat)
@RuntimePermissions
public class SubjectChatActvity extends BaseNetActivity implements ChatActionListener, ChatInputListener,
        ChatPanelCallback, RecordListener, SubjectStatusListener, ChatMessageListener, ChatPanelListener, VideoControlListener
        , PPTControlListener, ChatHintListener, SharePresentable, DragTXCloudVideoView.OnToggleFullScreenListener
        , TitleBarView.OnLeftViewClickListener, TitleBarView.OnRightViewClickListener{
    /**
     * Response tag for the subject_video_push request sent by startPushFlow; onNetResponse starts
     * the pusher only when this request returns result 0.
     */
    public static final String TAG_REPORT_VIDEO_PUSH="tag_report_video_push";//上报开启视频推流
    /**
     * Tag for the batched info request; onNetResponse matches it to parse the three response
     * sections and rebuild the fragments.
     */
    private static final String SUBJECT_INFO_TAG="SubjectChatActvity_get_subject_info";//请求直播课信息
    /**
     * Tag for the open_red_package request sent by openRedPackage; the success body must carry
     * score, entImg and redType, or the handler falls into its JSONException toast.
     */
    public static final String TAG_UNPACK_LUCK_MONEY="SubjectChatActvity_tag_unpack_money";//拆红包

    @ViewById
    TitleBarView titleBar;

    //直播布局容器
    @ViewById
    RatioFrameLayout videoContainer;
    @ViewById
    FrameLayout topLayout;
    @ViewById
    FrameLayout bottomLayout;
    //屏蔽的View
    @ViewById
    View maskView;

    //聊天内容Fragment
    private SubjectChatContentFragment chatContentFragment;
    //主播时需要推流的Fragment
    private SubjectPPTPusherFragment pusherFragment;
    //PPT观看者Fragment
    private SubjectPPTWatcherFragment pptWatcherFragment;
    //视频观看者Fragment
    private SubjectVideoWatcherFragment videoWatcherFragment;
    //提问阶段或者视频回放时的Fragment
    private SubjectVideoFragment videoFragment;
    //作为讲解者或管理员时聊天布局下面的操作布局
    private SubjectChatBottomAdminFragment adminBottomFragment;
    //作为观察者时聊天布局下面的操作布局
    private SubjectChatBottomNormalFragment normalBottomFragment;

    //分享presenter
    private SharePresenterImpl2 sharePresenter;
    //分享数据
    private ShareBean shareBean;

    //直播课信息
    private SubjectInfoBean subjectInfo;
    //请求直播课信息时服务器的时间
    private long serverTime;
    //请求直播课信息时本地的elapsedrealtime时间
    private long localTimeBase;

    //腾讯直播推流相关
    private TXLivePusher livePusher;
    /**
     * Built fresh by each startPusher through PlayEventHelper; it stays null until the first push,
     * which is why stopPusher checks it before clearing the pause image.
     */
    private TXLivePushConfig pushConfig;
    //是否正在推流
    private boolean pushing;

    //腾讯直播播放相关
    private boolean playing;
    /**
     * Replaced on every startPlayer after the previous instance is stopped. stopPlayer stops the
     * current instance and drops its listener but keeps the reference, so later pause, resume,
     * seek and mute calls still reach that stopped instance.
     */
    private TXLivePlayer livePlayer;

    //腾讯直播推流和播放使用的View,也允许被用户缩小
    @ViewById
    DragTXCloudVideoView videoView;

    //屏幕切换工具
    private ScreenSwitchUtils screenSwitcher;

    //课程互动信息
    private ActionInfoBean actionInfo;
    //讲解模式时查看提问时提示
    private PopupWindow hintPopup;

    //电话状态监听
    private TelephonyManager telephonyManager;
    //是否需要恢复播放
    private boolean needResumePlay;
    //红包叠加层
    @ViewById
    FrameLayout overlayLayout;
    /**
     * Holds the overlay most recently inflated by onReceivedLuckMoneyEvent. The remove paths take
     * it out of overlayLayout but keep the reference.
     */
    private View luckMoneyView;
    /**
     * Only one countdown runs at a time: it is cancelled before a new one starts, and again on a
     * cancel event, in onNewIntent and in onDestroy.
     */
    private LuckMoneyCountDown luckMoneyCountDown;

    //外部传递过来的直播课id
    @Extra
    long studioId;
    /**
     * Sent in every section of the info request; after parsing, it and studioId are written onto
     * subjectInfo, overriding whatever the body held.
     */
    @Extra
    long subjectId;
    /**
     * Shown as the title until the info response arrives; onNetResponse then overwrites it with
     * the server's subject title.
     */
    @Extra
    String subjectTitle;

    @ViewById
    KPSwitchRootLinearLayout rootLayout;
    /**
     * Passed to setSuccessViewWithParent, so the base activity's loading and error layouts take
     * the place of this layout until showContent is called.
     */
    @ViewById
    LinearLayout chatLayout;
    /**
     * Runs once from onCreate after the views are injected, so the screen switcher and the phone
     * listener are set up here before onStart and onResume use them.
     */
    @AfterViews
    void initViews(){
        setSwipeBackEnabled(false);
        titleBar.setTitle(subjectTitle);
        titleBar.setOnleftClickListener(this);
        titleBar.setOnRightClickListener(this);
        videoView.setOnToggleFullScreenListener(this);
        // The state flag is cleared on entry; dismissLuckMoney clears it again when a red packet
        // is closed.
        StudioChatState.getInstance().setActive(false);
        setSuccessViewWithParent(chatLayout);

        initSharePresenter();

        //请求直播课信息
        showLoadingLayout();
        requestSubjectInfo();
        // A retry tap repeats the whole batched request; the error layout is shown for a parse
        // failure (code 20) and for result 10.
        setOnErrorViewClickListener(new OnErrorViewClickListener() {
            @Override
            public void onViewClick(ViewType viewType) {
                showLoadingLayout();
                requestSubjectInfo();
            }
        });

        // onStart calls screenSwitcher.start, so this must run first; AfterViews methods run
        // during onCreate, which precedes onStart.
        screenSwitcher=ScreenSwitchUtils.init(getApplicationContext());
        //初始化电话管理
        telephonyManager=(TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        // Call-state listening starts here; onPause unregisters it and onResume registers it
        // again, so calls only mute media while the screen is in front.
        telephonyManager.listen(phoneStateListener,PhoneStateListener.LISTEN_CALL_STATE);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        LogUtils.log("onNewIntent");
        super.onNewIntent(intent);
        setIntent(intent);

        //重置状态
        titleBar.setTitle(subjectTitle);
        if (videoFragment!=null){
            videoFragment.stopPlay();
        }
        if(luckMoneyCountDown!=null) {
            luckMoneyCountDown.cancel();
        }
        if (luckMoneyView!=null) {
            overlayLayout.removeView(luckMoneyView);
        }
        stopPusher();
        stopPlayer();
        // Cleared so that an onResume after this point does not try to resume the previous
        // lesson's playback.
        needResumePlay=false;
        //请求直播课信息
        showLoadingLayout();
        requestSubjectInfo();
    }

    /***
     * 初始化分享presenter
     */
    private void initSharePresenter(){
        // Created once per activity; initSharePresent hands out this same instance, and onDestroy
        // releases it.
        sharePresenter=new SharePresenterImpl2();
        sharePresenter.setShareCallback(new ShareCallback() {
            @Override
            public void onShareComplete(Platform platform, int result, HashMap<String, Object> res, ShareInfoBean info) {
                // Each share-completion callback sends one points report.
                reportSharePoints();
            }
        });
    }

    /***
     * 分享成功之后加积分
     */
    private void reportSharePoints(){
        // The body carries type 3 and the subject id. onRightClick only shares once shareBean is
        // set, and that parse runs after subjectInfo is assigned, so subjectInfo is already set
        // here.
        StudioRequest request=new StudioRequest(new StudioRequest.BodyBuilder("ent_hh","share_points") {
            @Override
            public void putBody(JSONObject object) throws JSONException {
                object.put("type",3);
                object.put("type_id",subjectInfo.subjectId);
            }
        });
        // Sent without a response tag, so onNetResponse has no branch for its reply.
        StudioHttpHelper.getInstance().addRequest(this.toString(),request);
    }

    /***
     * 响应标题栏点击
     */
    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    /***
     * 响应分享点击
     */
    @Override
    public void onRightClick() {
        // shareBean stays null until a parse sets it, and it is null when the share section has no
        // body, so the toast covers both cases.
        if (shareBean!=null) {
            // QQ and Qzone entries are turned off, the share id is the studio id rather than the
            // subject id, and an empty shareImg falls back to a fixed default image.
            sharePresenter.share(SubjectChatActvity.this, new ShareInfoBean()
            .setHasQQItem(false).setHasQQZoneItem(false).setShareTitle(shareBean.shareTitle)
            .setShareBrief(shareBean.shareBrief).setShareUrl(shareBean.shareUrl)
            .setShareImg(TextUtils.isEmpty(shareBean.shareImg)?"http://static.example/studioIcon.png":shareBean.shareImg)
            .setId(studioId));

        } else {
            showToast("数据尚未加载完毕");
        }
    }

    /***
     * 请求直播课信息
     */
    private void requestSubjectInfo(){
        // One request carries three sections; the response is a JSON object keyed by each
        // section's method name, which is how onNetResponse pulls out get_subject_info,
        // get_subject_share and get_subject_live_actions.
        StudioRequest request=new StudioRequest.ApiRequestBuilder()
                .add(new StudioRequest.BodyBuilder("studio_studio","get_subject_info") {
                    @Override
                    public void putBody(JSONObject object) throws JSONException {
                        object.put("subjectId",subjectId);
                    }
                })
                .add(new StudioRequest.BodyBuilder("studio_studio","get_subject_share") {
                    @Override
                    public void putBody(JSONObject object) throws JSONException {
                        object.put("subjectId",subjectId);
                    }
                })
                .add(new StudioRequest.BodyBuilder("studio_studio","get_subject_live_actions") {
                    @Override
                    public void putBody(JSONObject object) throws JSONException {
                        object.put("studioId",studioId);
                        object.put("subjectId",subjectId);
                    }
                })
                .build();
        // Keyed by this.toString() as the owner and tagged so the response can be told apart from
        // the push and red-packet replies.
        StudioHttpHelper.getInstance().addRequest(this.toString(),SUBJECT_INFO_TAG,request);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNetResponse(BaseStudioNetEvent<Void> event){
        if (event.responseTag.equals(SUBJECT_INFO_TAG)){
            switch (event.result){
                case 0:{
                    try {
                        // The server time and the local elapsed seconds are captured at the same
                        // moment; startPusher later adds the local seconds elapsed since this
                        // point to serverTime to estimate the current server time.
                        this.serverTime=event.serverTime;
                        this.localTimeBase= SystemClock.elapsedRealtime()/1000;
                        Gson gson=new Gson();
                        // Each section is {msg, result, body} (StudioHttpHelper.toResponseMap); the bean is
                        // the body. A missing subject section throws JSONException (error layout below);
                        // the share and action sections may be missing (null beans).
                        this.subjectInfo=gson.fromJson(event.response.getJSONObject("get_subject_info").getJSONObject("body").toString(),SubjectInfoBean.class);
                        this.shareBean=gson.fromJson(new JSONObject(event.response.optString("get_subject_share","{}")).optString("body"),ShareBean.class);
                        this.actionInfo=gson.fromJson(new JSONObject(event.response.optString("get_subject_live_actions","{}")).optString("body"),ActionInfoBean.class);
                        // The ids from the extras win over the body; for example, a body with
                        // subjectId 0 still ends up carrying the subjectId this screen was opened
                        // with.
                        this.subjectInfo.subjectId=subjectId;
                        this.subjectInfo.studioId=studioId;
                        this.subjectTitle=subjectInfo.subjectTitle;
                        titleBar.setTitle(this.subjectInfo.subjectTitle);

                        //初始化添加Fragment
                        setupFragments(this.subjectInfo);

                        // Roles 1 and 2 get the bind dialog only when the user's opened field is
                        // empty and the per-user preference key "show_bind_tips"+uid is still
                        // false; nothing here sets that key.
                        boolean needBindWechat=(subjectInfo.subjectRole==2
                                ||subjectInfo.subjectRole==1);
                        if (needBindWechat && StringUtil.isEmpty(DSApplication.userInfo.opened)
                                && !SharedPreferencesCache.getBooleanConfigKey("config",
                                "show_bind_tips"+DSApplication.userInfo.uid,false)) {
                            DialogManager.showWehcatBindDialog(SubjectChatActvity.this, getString(R.string.wechat_bind_toast));
                        }
                        // The content is shown before playback is decided, so the fragments just
                        // added are visible even when no stream starts.
                        showContent();

                        // Role 1 on a type 2 or 3 lesson with liveStatus 1 gets the
                        // continue-or-end dialog instead of automatic streaming. Other roles on
                        // types 2, 3 or 4 with liveStatus 1 may start playback. A lesson with
                        // status 9, videoStatus 0 and mPPTStatus 4 starts the replay.
                        if ((subjectInfo.subjectType==3 || subjectInfo.subjectType==2)
                                && subjectInfo.subjectRole==1 && subjectInfo.liveStatus==1) {
                            //讲解者正在直播中，询问是否继续
                            showInterruptedDialog();
                            //需要切换主播摄像头
                            videoView.setSwitchCameraFlag(true);
                        } else if (subjectInfo.liveStatus==1 && subjectInfo.subjectRole!=1
                                && (subjectInfo.subjectType==3 || subjectInfo.subjectType==2 || subjectInfo.subjectType==4)) {
                            //播放直播
                            if (subjectInfo.subjectType==2 && subjectInfo.mPPTStatus==4 || subjectInfo.subjectType==3) {
                                videoView.setSwitchCameraFlag(false);
                                // Playback also requires a non-empty phone number on the cached
                                // user and a connected network; otherwise the player is simply not
                                // created.
                                if (!TextUtils.isEmpty(DSApplication.userInfo.phone) && NetworkUtils.isNetworkConnected(getApplication())) {
                                    startPlayer();
                                }
                            }
                        } else if (subjectInfo.liveStatus==9 &&
                                subjectInfo.videoStatus==0 &&
                                subjectInfo.mPPTStatus==4) {
                            videoView.setSwitchCameraFlag(false);
                            //播放短视频
                            if (!TextUtils.isEmpty(DSApplication.userInfo.phone) && NetworkUtils.isNetworkConnected(getApplication())) {
                                startPlayer();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showErrorLayout(20);
                    }
                    break;
                }case 10:{
                    showErrorLayout(10);
                    break;
                }case 30:{
                    showLoginErrorDlg();
                    break;
                }
                default:{
                    showServerErrorWithHint(event.failedMsg);
                    break;
                }
            }
        } else if (event.responseTag.equals(TAG_REPORT_VIDEO_PUSH)){
            // Closes the progress dialog opened by startPushFlow for every outcome.
            closeProgressDlg();
            switch (event.result){
                case 0:{
                    // The server accepted the push, so the pusher starts. On any other failure the
                    // chat's start button is shown again so the presenter can retry.
                    startPusher();
                    break;
                }case 30:{
                    showLoginErrorDlg();
                    break;
                }default:{
                    if(chatContentFragment!=null){
                        chatContentFragment.showStartBtn();
                    }
                    showToast(event.failedMsg);
                    break;
                }
            }
        } else if (event.responseTag.equals(TAG_UNPACK_LUCK_MONEY)) {
            closeProgressDlg();
            switch (event.result){
                case 0:{
                    try {
                        // A score of 0 shows the empty-packet dialog. Any other score shows the
                        // result dialog with the entImg image and redType. A missing key throws
                        // and ends in the toast below.
                        int score=event.response.getInt("score");
                        if (score==0) {
                            showLuckMoneyError();
                        } else {
                            showLuckMoneySuccess(score, event.response.getString("entImg"),
                                    event.response.getInt("redType"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast("服务器错误");
                    }
                    break;
                }case 30:{
                    showLoginErrorDlg();
                    break;
                }default:
                    showToast(event.failedMsg);
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onReceivedNotifyEvent(ReceivedNotifyMessageEvent event){
        switch (event.type){
            case 201:{
                //开始直播
                subjectInfo.liveStatus=1;
                // Type 1 lessons have no video area, so only the status changes. Otherwise the
                // video-watcher fragment handles the start itself if present; if not, this
                // activity plays directly into videoView.
                if (subjectInfo.subjectType!=1){
                    if(videoWatcherFragment!=null){
                        videoWatcherFragment.onReceivedStartEvent();
                    } else {
                        videoView.setSwitchCameraFlag(false);
                        startPlayer();
                    }
                    if (pptWatcherFragment!=null){
                        pptWatcherFragment.onReceivedStartEvent();
                    }
                }
                break;
            }case 202:{
                //进入提问
                subjectInfo.liveStatus=2;
                if (subjectInfo.subjectType!=1){
                    // The activity's own player only runs when there is no video-watcher fragment,
                    // so it is stopped only in that case before switchToVideoFragment swaps the
                    // live fragments out.
                    if (videoWatcherFragment==null) {
                        stopPlayer();
                    }
                    switchToVideoFragment();
                }
                break;
            }case 203:{
                //直播结束
                subjectInfo.liveStatus=9;
                // The pusher is not stopped here; stopping the video fragment and swapping the
                // admin bottom bar for the normal one is all that status 9 triggers.
                if (videoFragment!=null){
                    videoFragment.stopSubject();
                }
                switchToNormalBottom();
                break;
            }
        }
    }

    /**
     * 收到红包通知执行的操作
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onReceivedLuckMoneyEvent(LuckMoneyEvent event){
        // A true redFlag shows a new overlay; false cancels the countdown, removes the overlay and
        // clears the chat-state flag through dismissLuckMoney.
        if (event.redFlag){
            luckMoneyView= LayoutInflater.from(this).inflate(R.layout.act_subject_chat_luckmoney,overlayLayout,false);
            TextView tvCountDown=(TextView)luckMoneyView.findViewById(R.id.tv_countdown_luck_money);
            // The overlay starts disabled, so a tap reaches openRedPackage only after something
            // enables it; with redTime 0 it is enabled at once below.
            luckMoneyView.setEnabled(false);
            luckMoneyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openRedPackage();
                }
            });
            luckMoneyView.findViewById(R.id.img_luck_money_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (luckMoneyView!=null){
                        overlayLayout.removeView(SubjectChatActvity.this.luckMoneyView);
                    }
                }
            });
            overlayLayout.addView(luckMoneyView);
            if(luckMoneyCountDown!=null) {
                luckMoneyCountDown.cancel();
            }
            // redTime is in seconds and the countdown takes milliseconds; for example, a redTime
            // of 10 becomes a 10000 ms countdown driving tvCountDown and the overlay.
            if (event.redTime!=0) {
                StringUtil.addLuckForegroundColor(tvCountDown, getString(R.string.luck_moeny_countdown, event.redTime), event.redTime);
                luckMoneyCountDown=new LuckMoneyCountDown(event.redTime*1000,tvCountDown,luckMoneyView);
                luckMoneyCountDown.start();
            } else {
                // With no countdown, the packet is immediately tappable, and the label is restyled
                // in bold 27sp with a 9dp bottom margin.
                luckMoneyView.setEnabled(true);
                tvCountDown.setText("抢");
                FrameLayout.LayoutParams params=(FrameLayout.LayoutParams)tvCountDown.getLayoutParams();
                params.bottomMargin=DimenUtils.dip2px(this,9f);
                tvCountDown.setLayoutParams(params);
                tvCountDown.setTypeface(Typeface.DEFAULT_BOLD);
                tvCountDown.setTextSize(TypedValue.COMPLEX_UNIT_SP,27);
                tvCountDown.setTextColor(Color.parseColor("#A5342B"));
            }
        } else {
            //取消红包
            if(luckMoneyCountDown!=null) {
                luckMoneyCountDown.cancel();
            }
            dismissLuckMoney();
        }
    }

    /**
     * 开始拆红包
     */
    private void openRedPackage() {
        // Uses the ids stored on subjectInfo, so it needs the info to have loaded; the progress
        // dialog opened next is closed by the TAG_UNPACK_LUCK_MONEY branch of onNetResponse.
        StudioRequest request=new StudioRequest(new StudioRequest.BodyBuilder("studio_studio",
                "open_red_package") {
            @Override
            public void putBody(JSONObject object) throws JSONException {
                object.put("studioId",subjectInfo.studioId);
                object.put("subjectId",subjectInfo.subjectId);
            }
        });
        StudioHttpHelper.getInstance().addRequest(this.toString(),TAG_UNPACK_LUCK_MONEY,request);
        showProgressDlg();
    }

    /**
     * 显示红包对话框
     * @param score
     * @param imageUrl
     * @param redType
     */
    private void showLuckMoneySuccess(int score,String imageUrl,int redType) {
        // The dialog is not cancelable; the only way out is tapping its view, which also removes
        // the red-packet overlay.
        View dialogView=LayoutInflater.from(this)
                .inflate(R.layout.act_subject_chat_luckmoney_success,null);
        final AlertDialog dialog=new AlertDialog.Builder(SubjectChatActvity.this,
                R.style.AlertDialogTranslucent)
                .setCancelable(false).setView(dialogView).show();
        SimpleDraweeView sdvLogo=(SimpleDraweeView)dialogView.findViewById(R.id.sdv_luckmoney_logo);
        StringUtil.addLuckMoneyResult((DSTextView)dialogView.findViewById(R.id.tv_luckmoney_result)
                ,score,redType);
        //积分红包
        if (redType==1){
            DSApplication.userInfo.points+=score;
            Dao userInfoDao= DBhelper.getHelper().getDao(UserInfo.class);
            try {
                userInfoDao.update(DSApplication.userInfo);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(imageUrl)) {
            sdvLogo.setImageURI(imageUrl);
        }
        dialogView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                dismissLuckMoney();
            }
        });
    }
    /**
     * Shown for a zero score; it has the same tap-to-dismiss behaviour as the success dialog.
     */
    private void showLuckMoneyError() {
        View dialogView=LayoutInflater.from(this)
                .inflate(R.layout.act_subject_chat_luckmoney_error,null);
        final AlertDialog dialog=new AlertDialog.Builder(SubjectChatActvity.this,
                R.style.AlertDialogTranslucent)
                .setCancelable(false).setView(dialogView).show();
        dialogView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                dismissLuckMoney();
            }
        });
    }

    /**
     * Removes the overlay if one was inflated and always marks the shared chat state inactive.
     */
    private void dismissLuckMoney() {
        if (luckMoneyView!=null){
            overlayLayout.removeView(SubjectChatActvity.this.luckMoneyView);
        }
        StudioChatState.getInstance().setActive(false);
    }

    /***
     * 设置Fragment
     */
    private void setupFragments(SubjectInfoBean bean){
        // The removals and the additions share one committed transaction, so the old and new
        // fragment sets are swapped in a single step.
        FragmentTransaction transaction=getSupportFragmentManager().beginTransaction();
        //先移除Fragment
        removeFragments(transaction);
        //然后添加
        addFragments(transaction,bean);
        transaction.commit();
    }

    /***
     * 移除所有Fragment
     * @param transaction
     */
    private void removeFragments(FragmentTransaction transaction){
        // Each field is nulled as its fragment is removed; across the class, a null fragment field
        // means that fragment is not in the layout, and every caller relies on those null checks.
        if (pusherFragment!=null) {
            transaction.remove(pusherFragment);
            pusherFragment=null;
        }
        if (pptWatcherFragment!=null) {
            transaction.remove(pptWatcherFragment);
            pptWatcherFragment=null;
        }
        if (videoWatcherFragment!=null) {
            transaction.remove(videoWatcherFragment);
            videoWatcherFragment=null;
        }
        if (videoFragment!=null) {
            transaction.remove(videoFragment);
            videoFragment=null;
        }
        if (chatContentFragment!=null) {
            transaction.remove(chatContentFragment);
            chatContentFragment=null;
        }
        if (adminBottomFragment!=null) {
            transaction.remove(adminBottomFragment);
            adminBottomFragment=null;
        }
        if (normalBottomFragment!=null) {
            transaction.remove(normalBottomFragment);
            normalBottomFragment=null;
        }
    }

    /***
     * 根据当前的直播状态添加Fragment
     * @param transaction
     */
    private void addFragments(FragmentTransaction transaction,SubjectInfoBean bean){
        // Type 1 hides the video area and lets the screen sleep. Types 2 to 4 keep the screen on
        // and put exactly one fragment into fl_living. Any other type adds nothing there, but chat
        // and the bottom bar are still added.
        switch (bean.subjectType) {
            case 1: {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                videoContainer.setVisibility(View.GONE);
                break;
            } case 2:
             case 3:
             case 4:{
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                videoContainer.setVisibility(View.VISIBLE);
                // Status 9 or 2 gets the replay fragment. Otherwise role 1 gets the pusher, types
                // 2 and 4 without mPPTStatus 4 get the video watcher, and everything else gets the
                // PPT watcher. For example, type 4, role 3, status 1, mPPTStatus 0 gives the video
                // watcher.
                if (subjectInfo.liveStatus==9 ||
                        subjectInfo.liveStatus==2){
                    //短视频/直播结束
                    videoFragment=SubjectVideoFragment_.builder().withSubjectInfo(subjectInfo).withActionList(actionInfo).build();
                    transaction.add(R.id.fl_living,videoFragment);
                } else {
                    if (subjectInfo.subjectRole==1) {
                        //作为直播讲解者显示的Fragment
                        pusherFragment= SubjectPPTPusherFragment_.builder().withSubjectInfoBean(subjectInfo).build();
                        transaction.add(R.id.fl_living,pusherFragment);
                    } else {
                        boolean isSubjectVideo=(subjectInfo.subjectType==2 ||
                                subjectInfo.subjectType==4);
                        if (isSubjectVideo && subjectInfo.mPPTStatus!=4){
                            videoWatcherFragment= SubjectVideoWatcherFragment_.builder().withServerTime(serverTime).withSubjectInfo(subjectInfo).build();
                            transaction.add(R.id.fl_living,videoWatcherFragment);
                        } else {
                            //作为观察者显示的Fragment
                            pptWatcherFragment= SubjectPPTWatcherFragment_.builder().withServerTime(serverTime).withSubjectInfoBean(subjectInfo).build();
                            transaction.add(R.id.fl_living,pptWatcherFragment);
                        }
                    }
                }
                break;
            }
        }
        //加载聊天主布局Fragment
        chatContentFragment=SubjectChatContentFragment_.builder().putServerTime(serverTime).putSubjectInfoBean(bean).build();
        transaction.add(R.id.fl_chat,chatContentFragment);
        // The admin bar is used only for roles 1 and 2 while liveStatus is not 9. For example,
        // role 2 at status 1 gets the admin bar, and the same role at status 9 gets the normal
        // bar.
        if (bean.liveStatus==9
                || (bean.subjectRole!=1
                && bean.subjectRole!=2)) {
            //普通视图
            normalBottomFragment=SubjectChatBottomNormalFragment_.builder().withSubjectInfoBean(bean).build();
            transaction.add(R.id.fl_bottom,normalBottomFragment);
        } else {
            //管理视图
            adminBottomFragment=SubjectChatBottomAdminFragment_.builder().withSubjectInfoBean(bean).build();
            transaction.add(R.id.fl_bottom,adminBottomFragment);
        }
    }

    /**
     * Removes whichever live fragment is present and adds a new replay fragment built from the
     * current subjectInfo and actionInfo. Used by the 202 notification and by onEnterQuestion.
     */
    private void switchToVideoFragment(){
        FragmentTransaction transaction=getSupportFragmentManager().beginTransaction();
        //先移除
        if (pusherFragment!=null){
            transaction.remove(pusherFragment);
            pusherFragment=null;
        }
        if (pptWatcherFragment!=null) {
            transaction.remove(pptWatcherFragment);
            pptWatcherFragment=null;
        }
        if (videoWatcherFragment!=null) {
            transaction.remove(videoWatcherFragment);
            videoWatcherFragment=null;
        }
        //显示视频Fragment
        videoFragment=SubjectVideoFragment_.builder().withSubjectInfo(subjectInfo).withActionList(actionInfo).build();
        transaction.add(R.id.fl_living,videoFragment);
        transaction.commit();
    }

    /**
     * Acts only when the admin bar is present, so a second call, for example after both
     * onStopSubject and a 203 notification, changes nothing.
     */
    private void switchToNormalBottom(){
        if (adminBottomFragment!=null) {
            FragmentTransaction transaction=getSupportFragmentManager().beginTransaction();
            //先移除
            transaction.remove(adminBottomFragment);
            adminBottomFragment=null;
            //后加
            normalBottomFragment=SubjectChatBottomNormalFragment_.builder().withSubjectInfoBean(subjectInfo).build();
            transaction.add(R.id.fl_bottom,normalBottomFragment);
            transaction.commit();
        }
    }

    @Override
    public void showQuestionHintWindow() {
        if (normalBottomFragment!=null) {
            normalBottomFragment.getAnchor().post(new TimerTask() {
                @Override
                public void run() {
                    View contentView= LayoutInflater.from(SubjectChatActvity.this).inflate(R.layout.popup_subejct_hint1,null);
                    if(hintPopup!=null){
                        hintPopup.dismiss();
                    }
                    hintPopup=new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    hintPopup.setOutsideTouchable(true);
                    // A PopupWindow needs a background drawable for outside touches to dismiss it
                    // on older platform versions; tapping the content also dismisses it.
                    hintPopup.setBackgroundDrawable(new BitmapDrawable());
                    contentView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            hintPopup.dismiss();
                        }
                    });
                    // The popup is placed from the top-left corner: x is the anchor's left minus
                    // 6dp, and y is screen height minus status bar minus 50dp. For example, 1920 -
                    // 60 - 150 puts it 1710px down.
                    int offsetX=normalBottomFragment.getAnchor().getLeft()- DimenUtils.dp2px(6);
                    int offsetY= DimenUtils.getScreenHeight()- DimenUtils.getStatusBarHeight()- DimenUtils.dp2px(50);
                    hintPopup.showAtLocation(normalBottomFragment.getAnchor(),Gravity.TOP|Gravity.START,offsetX,offsetY);
                }
            });
        }
    }
    @Override
    public void hideQuestionHintWindow() {
        if (hintPopup!=null && hintPopup.isShowing()) {
            hintPopup.dismiss();
        }
    }

    /**
     * The mask covers the root layout minus the bottom height; for example, a root height of 1800
     * with a 600px bottom gives a 1200px mask. The height is set even when hiding.
     */
    public void setMaskVisibility(boolean show,int bottomHeight){
        FrameLayout.LayoutParams layoutParams=(FrameLayout.LayoutParams)maskView.getLayoutParams();
        layoutParams.height=rootLayout.getHeight()-bottomHeight;
        maskView.setLayoutParams(layoutParams);
        maskView.setVisibility(show?View.VISIBLE:View.GONE);
    }

    /**
     * The back key's release is routed through handleBackPress first, so the fragment,
     * orientation, fullscreen and push checks can consume it before the default handling.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (handleBackPress()) {
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /***
     * 处理返回键
     * @return
     */
    private boolean handleBackPress(){
        boolean shouldInterrupt=false;
        if (adminBottomFragment!=null && adminBottomFragment.onBackPress()) {
            shouldInterrupt=true;
        } else {
            // In landscape, the first back press only rotates to portrait. If the video is
            // fullscreen, onToggle(true) shrinks it to the small window, and the view's flag is
            // flipped to match.
            if (!screenSwitcher.isPortrait()){
                //横屏下需要先竖屏
                screenSwitcher.toggleScreen();
                if (videoView.isFullscreen()){
                    onToggle(videoView.isFullscreen());
                    videoView.setIsFullscreen(!videoView.isFullscreen());
                }
                shouldInterrupt=true;
            } else {
                if (subjectInfo!=null && subjectInfo.subjectType==2
                        && videoView.isFullscreen()){
                    onToggle(videoView.isFullscreen());
                    videoView.setIsFullscreen(!videoView.isFullscreen());
                    shouldInterrupt=true;
                } else {
                    // While pushing, the press is always consumed and the dialog decides: only the
                    // leave button calls finish.
                    if (pushing) {
                        shouldInterrupt=true;
                        new AlertDialog.Builder(SubjectChatActvity.this,R.style.AlertDialogCustom_Destructive)
                                .setMessage("离开本页会导致直播讲解中断，确定要离开吗？").setCancelable(false)
                                .setPositiveButton("离开", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        finish();
                                    }
                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
                    } else if (chatContentFragment!=null && chatContentFragment.needCollapse()){
                        shouldInterrupt=true;
                    }
                }
            }
        }
        return shouldInterrupt;
    }

    @Override
    public void onFragmentBackPressed() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        if (!handleBackPress()) {
            if (subjectInfo!=null && subjectInfo.workpoint==0f
                    && chatContentFragment!=null && chatContentFragment.checkWhenBackPress()) {

            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public SharePresenter initSharePresent() {
        return sharePresenter;
    }

    /***
     *电话监听
     */
    PhoneStateListener phoneStateListener=new PhoneStateListener(){
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            switch (state) {
                //电话挂断
                case TelephonyManager.CALL_STATE_IDLE:
                    if (livePlayer != null) {
                        livePlayer.setMute(false);
                    }
                    if (livePusher != null) {
                        livePusher.setMute(false);
                    }
                    break;
                //电话响铃
                case TelephonyManager.CALL_STATE_RINGING:
                    if (livePlayer != null) {
                        livePlayer.setMute(true);
                    }
                    if (livePusher != null) {
                        livePusher.setMute(true);
                    }
                    break;
                //电话接听
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    if (livePlayer != null) {
                        livePlayer.setMute(true);
                    }
                    if (livePusher != null) {
                        livePusher.setMute(true);
                    }
                    break;
            }
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        if (telephonyManager!=null) {
            //注销电话监听
            telephonyManager.listen(phoneStateListener,PhoneStateListener.LISTEN_NONE);
        }
    }

    @Override
    protected void onStart() {
        screenSwitcher.start(this);
        super.onStart();
    }

    @Override
    protected void onResume() {
        LogUtils.log("onResume");
        super.onResume();
        if (subjectInfo!=null) {
            if (needResumePlay) {
                //恢复播放
                if (subjectInfo.liveStatus==1) {//直播观察者
                    if (!TextUtils.isEmpty(DSApplication.userInfo.phone)) {//关联了手机号
                        if (videoWatcherFragment!=null){
                            videoWatcherFragment.playVideo();
                        } else {
                            startPlayer();
                        }
                    }
                } else if (subjectInfo.videoStatus==0
                        && (subjectInfo.subjectType!=2
                        || subjectInfo.mPPTStatus==4)) {
                    //短视频回放
                    if (videoFragment!=null) {
                        videoFragment.setPlayView();
                    }
                    livePlayer.resume();
                }
            }
            if (videoView!=null) {
                videoView.onResume();
            }
            // The pusher was only paused in onStop, so it resumes here, and type 2 shows its
            // preview window again.
            if (pushing && livePusher!=null) {//讲解者
                livePusher.resumePusher();
                if (subjectInfo.subjectType==2){
                    videoView.setVisibility(View.VISIBLE);
                }
            }
        }
        if (telephonyManager!=null) {
            //注册监听
            telephonyManager.listen(phoneStateListener,PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    @Override
    public void onStop(){
        LogUtils.log("onStop");
        super.onStop();
        screenSwitcher.stop();
        if (subjectInfo!=null) {
            needResumePlay=false;
            if ((subjectInfo.subjectType!=2
                    || subjectInfo.mPPTStatus==4)
                    && playing && livePlayer!=null) {
                //需要暂停播放
                if (videoFragment!=null && !videoFragment.isPause()) {
                    livePlayer.pause();
                    videoFragment.setPauseView();
                    needResumePlay=true;
                }
                if (subjectInfo.liveStatus==1) {
                    if (videoWatcherFragment!=null) {
                        videoWatcherFragment.stopPlay();
                    } else {
                        stopPlayer();
                    }
                    needResumePlay=true;
                }
            }
            if (videoView!=null) {
                videoView.onPause();
            }
            if (pushing && livePusher!=null) {
                //暂停推流
                livePusher.pausePusher();
            }
        }
    }

    @Override
    protected void onDestroy() {
        stopPusher();
        stopPlayer();
        if (videoView!=null) {
            videoView.onDestroy();
        }
        //去除红包倒计时
        if(luckMoneyCountDown!=null) {
            luckMoneyCountDown.cancel();
        }
        if (videoFragment!=null) {
            videoFragment.stopPlay();
        }
        if (sharePresenter!=null){
            sharePresenter.release();
            sharePresenter=null;
        }
        phoneStateListener=null;
        super.onDestroy();
    }

    @Override
    public void onSendText(String text) {
        if (chatContentFragment!=null) {
            chatContentFragment.addLeftTextMessage(text);
        }
    }

    @Override
    public void onSendVoice(ChatVoiceInfo info) {
        if (chatContentFragment!=null) {
            chatContentFragment.addLeftVoiceMessage(info);
        }
    }

    @Override
    public void onSendImage(ChatImageInfo info) {
        if (chatContentFragment!=null) {
            chatContentFragment.addLeftImageMessage(info);
        }
    }

    @Override
    public void onStartRecord(int bottomHeight) {
        setMaskVisibility(true,bottomHeight);
        screenSwitcher.stop();
    }

    @Override
    public void onStopRecord() {
        setMaskVisibility(false,0);
        screenSwitcher.start(this);
    }

    @Override
    public void onNeedScrollBottom() {
        if (chatContentFragment!=null) {
            chatContentFragment.forceScrollLeftBottom();
        }
    }

    /***
     * 开启提问
     */
    @Override
    public void onEnterQuestion() {
        if (adminBottomFragment!=null){
            adminBottomFragment.enterQuestion();
        }
        //停止推流，切换到视频Fragment
        stopPusher();
        switchToVideoFragment();
    }

    /***
     * 开启提问时错误，主播继续讲解
     */
    @Override
    public void onEnterQuestionError() {
        showInterruptedDialog();
    }

    @Override
    public void onStopSubject() {
        subjectInfo.liveStatus=9;
        //停止所有课件交互
        if (videoFragment!=null){
            videoFragment.stopSubject();
        }
        //切换底部视图
        switchToNormalBottom();
    }

    /**
     * 开始播放(直播或者短视频回放)
     */
    private void startPlayer(){
        playing=true;
        if (livePlayer!=null){
            livePlayer.stopPlay(true);
            livePlayer.setPlayListener(null);
        }
        livePlayer=new TXLivePlayer(this);
        if(2== subjectInfo.subjectType){
            livePlayer.setPlayerView(videoView);
            videoView.setVisibility(View.VISIBLE);
        }
        livePlayer.enableHardwareDecode(false);
        livePlayer.setRenderRotation(0);
        livePlayer.setRenderMode(1);
        livePlayer.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int event, Bundle param) {
                PlayEventHelper.logEvent(event,param);
                // Negative event codes are reported as errors and switch the fragments to their
                // retry or stopped state; evaluation then continues with the checks below.
                if (event<0){
                    //播放异常时上报错误
                    StudioHttpHelper.getInstance().reportError(PlayEventHelper
                            .getErrorMessage(event,param),toString());
                    //显示可以点击重试
                    if (pptWatcherFragment!=null){
                        pptWatcherFragment.switchPlayImage(false);
                    }
                    if (videoFragment!=null) {
                        videoFragment.setStopView();
                    }
                }
                // On the first frame, the retry layout is hidden, the replay controls switch to
                // playing unless the user paused, and non-presenters on a lesson with workpoint 0
                // get the score view.
                if(event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN){
                    //开始播放
                    playing=true;
                    if (pptWatcherFragment!=null) {
                        pptWatcherFragment.hideRetryLayout();
                    }
                    if (videoFragment!=null && !videoFragment.isPause()) {
                        videoFragment.setPlayView();
                        videoFragment.stopLoading();
                    }
                    //显示评分
                    if (subjectInfo.subjectRole!=1 &&
                            subjectInfo.workpoint==0f && chatContentFragment!=null) {
                        chatContentFragment.initScoreView();
                    }
                } else if (event == TXLiveConstants.PLAY_EVT_PLAY_LOADING){
                    //视频播放loading
                    if (videoFragment!=null){
                      videoFragment.startLoading();
                    }
                } else if (event == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS){
                    //视频播放进度
                    if (videoFragment!=null && !videoFragment.isStartSeek()) {
                        int progress=param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS);
                        int duration=param.getInt(TXLiveConstants.EVT_PLAY_DURATION);
                        //避免频繁刷新进度
                        long curTS=System.currentTimeMillis();
                        if (Math.abs(curTS-videoFragment.getTrackingTouchTS())<500){
                            return;
                        }
                        videoFragment.setTrackingTouchTS(curTS);
                        videoFragment.setProgress(progress);
                        videoFragment.setCurrentText(StringUtil.getVideoTime(progress));
                        videoFragment.setEndText(StringUtil.getVideoTime(duration));
                        videoFragment.setMax(duration);
                    }
                } else if (event == TXLiveConstants.PLAY_ERR_NET_DISCONNECT || event==TXLiveConstants.PLAY_EVT_PLAY_END){
                    //网络断线或者播放结束
                    stopPlayer();
                    if (pptWatcherFragment!=null) {
                        pptWatcherFragment.showRetryLayout();
                    }
                    //视频停止播放
                    if (videoFragment!=null){
                        videoFragment.setStopView();
                        videoFragment.setProgress(0);
                        videoFragment.setCurrentText("00:00");
                        videoFragment.setEndText("00:00");
                        videoFragment.stopLoading();
                    }
                    if (!screenSwitcher.isPortrait()){
                        //切换到竖屏
                        screenSwitcher.toggleScreen();
                    } else {
                        if (videoView.isFullscreen()){
                            //窗口播放
                            onToggle(videoView.isFullscreen());
                            videoView.setIsFullscreen(!videoView.isFullscreen());
                        }
                    }
                }
            }
            @Override
            public void onNetStatus(Bundle status) {
            }
        });
        // A finished lesson with videoStatus 0 plays its recorded videoUrl as VOD; any other state
        // plays livePullUrl as a live FLV stream.
        if (subjectInfo.liveStatus==9
                && subjectInfo.videoStatus==0){
            // Only http or https URLs are played. The type falls back to MP4, and the .flv and
            // .m3u8 checks are case-sensitive; for example, a URL ending in ".m3u8" selects HLS,
            // while ".M3U8" plays as MP4.
            if (subjectInfo.videoUrl.startsWith("http://")||subjectInfo.videoUrl.startsWith("https://")) {
                int playType=TXLivePlayer.PLAY_TYPE_VOD_MP4;//Mp4回放
                if(subjectInfo.videoUrl.contains(".flv")){//Flv回放
                    playType=TXLivePlayer.PLAY_TYPE_VOD_FLV;
                }else if(subjectInfo.videoUrl.contains(".m3u8")){//Hls回放
                    playType=TXLivePlayer.PLAY_TYPE_VOD_HLS;
                }else if(subjectInfo.videoUrl.toLowerCase().contains(".mp4")){//Mp4回放
                    playType=TXLivePlayer.PLAY_TYPE_VOD_MP4;
                }
                livePlayer.startPlay(subjectInfo.videoUrl, playType);
            }
        } else {
            livePlayer.startPlay(subjectInfo.livePullUrl, TXLivePlayer.PLAY_TYPE_LIVE_FLV);
        }
    }

    /**
     * 正在播放的时候
     */
    @Override
    public void onPlaying() {
        if (subjectInfo.subjectRole!=1 &&
                subjectInfo.workpoint==0f && chatContentFragment!=null) {
            chatContentFragment.initScoreView();
        }
    }

    /***
     * 停止播放
     */
    private void stopPlayer(){
        playing=false;
        if (pptWatcherFragment!=null) {
            pptWatcherFragment.switchPlayImage(false);
            pptWatcherFragment.setAbortAction(true);
        }
        if (livePlayer!=null){
            livePlayer.stopPlay(true);
            livePlayer.setPlayListener(null);
        }
        videoView.setVisibility(View.GONE);
    }

    /***
     * 初始化推流
     */
    private void startPusher(){
        stopPusher();
        livePusher=new TXLivePusher(this);
        pushConfig=PlayEventHelper.createPushConfig(this);
        livePusher.setConfig(pushConfig);
        livePusher.startCameraPreview(videoView);
        videoView.setVisibility(View.VISIBLE);
        if (subjectInfo.subjectType==3){
            //缩到最小，不显示预览
            FrameLayout.LayoutParams layoutParams=(FrameLayout.LayoutParams) videoView.getLayoutParams();
            layoutParams.width=1;
            layoutParams.height=1;
            videoView.setLayoutParams(layoutParams);
        } else if (subjectInfo.subjectType==2) {
            FrameLayout.LayoutParams layoutParams=(FrameLayout.LayoutParams) videoView.getLayoutParams();
            layoutParams.width=DimenUtils.dp2px(67.5f);
            layoutParams.height=DimenUtils.dp2px(120);
            layoutParams.topMargin=DimenUtils.dp2px(48);
        }
        livePusher.setVideoQuality(2);
        livePusher.setPushListener(new ITXLivePushListener() {
            @Override
            public void onPushEvent(int event, Bundle param) {
                PlayEventHelper.logEvent(event,param);
                // pushing becomes true only here, not when the push starts. For example, a
                // serverTime of 1000, a localTimeBase of 500 and an elapsed time of 530 give a
                // delay of 30 and a pushTime of 1030. The chat requests the start status only
                // while liveStatus is 0.
                if (event==TXLiveConstants.PUSH_EVT_PUSH_BEGIN){
                    showToast("讲解开始");
                    pushing=true;

                    //请求返回之后经过的时间
                    long delay=SystemClock.elapsedRealtime()/1000-localTimeBase;
                    //当前服务器时间=返回的时间+经过的时间
                    long basseTime=serverTime+delay;
                    subjectInfo.pushTime=basseTime;
                    if (pusherFragment!=null) {
                        pusherFragment.startPublish(serverTime, localTimeBase, subjectInfo.pushTime);
                    }
                    if (chatContentFragment!=null && subjectInfo.liveStatus==0){
                        chatContentFragment.requestStartStatus();
                    }
                } else if(event==TXLiveConstants.PUSH_WARNING_NET_BUSY){
                    //网路质量不佳
                    showToast("当前网络不太稳定");
                } else if (event<0){
                    if (!screenSwitcher.isPortrait()){
                        //切换到竖屏
                        screenSwitcher.toggleScreen();
                    } else {
                        if (videoView.isFullscreen()){
                            //窗口播放
                            onToggle(videoView.isFullscreen());
                            videoView.setIsFullscreen(!videoView.isFullscreen());
                        }
                    }
                    //推流异常时上报错误
                    StudioHttpHelper.getInstance().reportError(PlayEventHelper
                            .getErrorMessage(event,param),toString());
                    if (pusherFragment!=null) {
                        pusherFragment.stopPublish();
                    }
                    stopPusher();
                    if (chatContentFragment!=null) {
                        chatContentFragment.showStartBtn();
                    }
                    if (event==TXLiveConstants.PUSH_ERR_OPEN_CAMERA_FAIL){
                        DialogManager.showWaringDialog(SubjectChatActvity.this,"打开摄像头失败，请开启摄像头权限");
                    } else if (event==TXLiveConstants.PUSH_ERR_OPEN_MIC_FAIL){
                        DialogManager.showWaringDialog(SubjectChatActvity.this,"打开麦克风失败，请开启录音权限");
                    } else if (event==TXLiveConstants.PUSH_ERR_NET_DISCONNECT){
                        showToast("推流失败,请重新开始直播");
                    }
                }
            }

            @Override
            public void onNetStatus(Bundle bundle) {
            }
        });
        // Streaming begins only after the listener is attached, so the begin event cannot be
        // missed.
        livePusher.startPusher(subjectInfo.livePushUrl);
    }

    /***
     * 开始推流流程
     */
    private void startPushFlow(){
        if (subjectInfo.subjectType==1
                || subjectInfo.subjectType==4
                || pushing){
            //不需要推流
            if (chatContentFragment!=null) {
                chatContentFragment.requestStartStatus();
            }
        } else {
            //请求视频推流
            showProgressDlg();
            StudioRequest request=new StudioRequest(new StudioRequest.BodyBuilder("studio_studio","subject_video_push") {
                @Override
                public void putBody(JSONObject object) throws JSONException {
                    object.put("studioId",subjectInfo.studioId);
                    object.put("subjectId",subjectInfo.subjectId);
                }
            });
            StudioHttpHelper.getInstance().addRequest(this.toString(),TAG_REPORT_VIDEO_PUSH,request);
        }
    }

    /**
     * pushing is cleared first, and each pusher call is guarded by a null check. videoView is
     * hidden even when no pusher was ever created.
     */
    private void stopPusher(){
        pushing=false;
        if (livePusher!=null){//停止推流、取消推流监听
            livePusher.stopCameraPreview(true);
            livePusher.stopScreenCapture();
            livePusher.setPushListener(null);
            livePusher.stopPusher();
        }
        videoView.setVisibility(View.GONE);
        if (pushConfig!=null) {
            pushConfig.setPauseImg(null);
        }
    }

    /***
     * 返回连接继续上课或者结束直播的Dialog
     */
    private void showInterruptedDialog(){
        new AlertDialog.Builder(SubjectChatActvity.this)
                .setMessage("直播讲解已被中断，是否要继续？").setCancelable(false)
                .setPositiveButton("继续直播讲解", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        startPushFlow();
                    }
                }).setNegativeButton("结束讲解，进入课程问答", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (chatContentFragment!=null) {
                    chatContentFragment.requestQuestionStatus();
                }
            }
        }).show();
    }

    @Override
    public void onStartSubject(long pushTime) {
        if (adminBottomFragment!=null) {
            adminBottomFragment.startSubject();
        }
    }

    /***
     * 如果没有在推流则开始推流
     */
    private void startPushIfReady() {
        if (subjectInfo.subjectType==1 || pushing) {
            if (chatContentFragment!=null) {
                chatContentFragment.requestStartStatus();
            }
        } else {
            startPusher();
        }
    }

    /***
     * 请求开始直播(获取相机权限，录音权限)
     */
    @NeedsPermission({ Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO })
    @Override
    public void onStartBtnClicked() {
        String subjectName="直播";
        // Types 3 and 2 name their lesson kind in the prompt, and other types use the generic
        // wording. Cancelling restores the start button, while confirming runs startPushFlow.
        if (subjectInfo.subjectType==3){
            subjectName=getString(R.string.ppt_with_audio_living);
        } else if (subjectInfo.subjectType==2){
            subjectName=getString(R.string.ppt_with_video_living);
        }
        new AlertDialog.Builder(this,R.style.AlertDialogCustom_Destructive)
                .setMessage("确定要开始"+subjectName+"吗？")
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (chatContentFragment!=null) {
                            chatContentFragment.showStartBtn();
                        }
                    }
                }).setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                startPushFlow();
            }
        }).setCancelable(false).show();
    }

    @OnPermissionDenied({ Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO })
    protected void onCameraPermissionDenied() {
        Toast.makeText(this, "相机或者录音权限被拒绝,请前往设置中心打开权限", Toast.LENGTH_SHORT).show();
        if (chatContentFragment!=null) {
            chatContentFragment.showStartBtn();
        }
    }

    /***
     * 触摸列表时隐藏软键盘和表情面板
     */
    @Override
    public void onRcyclerViewTouch() {
        if (adminBottomFragment!=null) {
            adminBottomFragment.tryHidePanelAndkeyboard();
        }
        if (normalBottomFragment!=null){
            normalBottomFragment.tryHideSoftkeyboard();
        }
    }

    /***
     * 编辑直播课
     */
    @Override
    public void onEditSubjectlicked() {
        // Leaving while pushing needs confirmation. The pusher is not stopped here; onStop pauses
        // it once the edit screen covers this one.
        if (pushing) {
            new AlertDialog.Builder(this,R.style.AlertDialogCustom_Destructive).setMessage("离开本页会导致直播讲解中断，确定要离开吗？").setCancelable(false)
                    .setPositiveButton("离开", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            openEditSubject();
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
        } else {
            openEditSubject();
        }
    }

    private void openEditSubject(){
        // The edit screen receives the studio and subject ids from the loaded info through
        // RouteHelper parcel params.
        startActivity(RouteHelper.putParcelableParams(new Intent(this, CreateSubjectActivity.class), new EditLiveParam(subjectInfo.studioId, subjectInfo.subjectId)));
    }

    /***
     * 进入学院首页
     */
    @Override
    public void onEnterHomePageClicked() {
        // Same leave confirmation as editing while a push is running.
        if (pushing) {
            new AlertDialog.Builder(this,R.style.AlertDialogCustom_Destructive).setMessage("离开本页会导致直播讲解中断，确定要离开吗？").setCancelable(false)
                    .setPositiveButton("离开", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            openHomePage();
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
        } else {
            openHomePage();
        }
    }

    private void openHomePage(){
        // Without a college url, the native studio home opens for the studio id; otherwise the web
        // activity gets the url as base_web_url.
        if (TextUtils.isEmpty(subjectInfo.url)) {
            StudioHomeActivity.start(this, subjectInfo.studioId);
        } else {
            Intent intent=new Intent(this, CollegeAcitivity.class);
            intent.putExtra("base_web_url",subjectInfo.url);
            startActivity(intent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onPlayOrStopAudioEvent(PlayVoiceEvent event){
        if (subjectInfo.subjectType != 1){
            if (livePusher!=null && pushing) {
                livePusher.setMute(event.playing);
            }
            if (livePlayer!=null) {
                livePlayer.setMute(event.playing);
            }
        }
    }

    /**
     * 切换全屏
     */
    @Override
    public void onToggleFullScreen() {
        screenSwitcher.toggleScreen();
    }

    /**
     * 点击视频控制条，隐藏输入框和表情面板
     */
    @Override
    public void onToggleControlBar() {
        if (adminBottomFragment!=null) {
            adminBottomFragment.tryHidePanelAndkeyboard();
        }
        if (normalBottomFragment!=null){
            normalBottomFragment.tryHideSoftkeyboard();
        }
    }

    /***
     * 视频控制条，暂停播放/继续播放
     * @param pause
     */
    @Override
    public void onTogglePlay(boolean pause) {
        if (pause){
            stopPlayer();
        } else {
            startPlayer();
        }
    }

    /***
     * 控制视频控制条上的声音
     * @param mute
     */
    @Override
    public void onToggleVoice(boolean mute) {
        if (livePlayer!=null) {
            livePlayer.setMute(mute);
        }
        if (livePusher!=null) {
            livePusher.setMute(mute);
        }
    }

    /***
     * 全屏切换
     * @param fullscreen
     */
    @Override
    public void onToggle(boolean fullscreen) {
        if (fullscreen) {
            videoView.setTranslationX(0);
            videoView.setTranslationY(0);
            FrameLayout.LayoutParams layoutParams=(FrameLayout.LayoutParams) videoView.getLayoutParams();
            layoutParams.width=DimenUtils.dp2px(67.5f);
            layoutParams.height=DimenUtils.dp2px(120);
            layoutParams.topMargin=DimenUtils.dp2px(48);
            videoView.setLayoutParams(layoutParams);

            // At 90 or 270 degrees rotation, the shrunken window is hidden so it does not overlay
            // the landscape layout.
            int rotation = getWindowManager().getDefaultDisplay().getRotation();
            if (rotation == Surface.ROTATION_270 || rotation==Surface.ROTATION_90){
                videoView.setVisibility(View.GONE);
            }
        } else {
            //窗口和最大化
            videoView.setTranslationX(0);
            videoView.setTranslationY(0);
            FrameLayout.LayoutParams layoutParams=(FrameLayout.LayoutParams) videoView.getLayoutParams();
            layoutParams.height=FrameLayout.LayoutParams.MATCH_PARENT;
            layoutParams.width=FrameLayout.LayoutParams.MATCH_PARENT;
            layoutParams.topMargin=DimenUtils.dp2px(0);
            videoView.setLayoutParams(layoutParams);
        }

    }

    /***
     * 切换前后置摄像头
     */
    @Override
    public void onSwitch() {
        //切换摄像头
        if (livePusher!=null && livePusher.isPushing()){
            livePusher.switchCamera();
        }
    }

    /***
     * 横竖屏切换
     * @param newConfig
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        updateSystemUi(newConfig);
        //如果没有视频观看Fragment
        if (videoWatcherFragment==null){
            updateHomeOrientation();
        }
        updateFragmentsForOrientation(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    /***
     * 根据屏幕方向显示或者隐藏状态栏和导航栏
     * @param newConfig
     */
    private void updateSystemUi(Configuration newConfig) {
        // Portrait restores the bars. Landscape hides both bars, and on KitKat and later adds
        // sticky immersive mode so they re-hide after being swiped in.
        boolean isPortrait = (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT);
        if (isPortrait) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        } else {
            int flags;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                flags = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                        | View.SYSTEM_UI_FLAG_FULLSCREEN; // hide status bar
            } else {
                flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                        | View.SYSTEM_UI_FLAG_FULLSCREEN; // hide status bar
            }
            getWindow().getDecorView().setSystemUiVisibility(flags);
        }
    }

    private void updateFragmentsForOrientation(Configuration newConfig){
        // Skipped until the info loads and for type 1. commitAllowingStateLoss keeps a rotation
        // that arrives after the state is saved from throwing.
        if (subjectInfo!=null && subjectInfo.subjectType!=1) {
            FragmentTransaction transaction=getSupportFragmentManager().beginTransaction();
            if (newConfig.orientation==Configuration.ORIENTATION_PORTRAIT){
                //竖屏
                if (!videoView.isFullscreen() && subjectInfo.subjectType==2
                        && ((playing || pushing) && videoWatcherFragment==null)){
                    videoView.setVisibility(View.VISIBLE);
                }
                titleBar.setVisibility(View.VISIBLE);
                // 1.78 is roughly 16:9 (16 / 9 = 1.777...) for the portrait video area.
                videoContainer.setViewAspectRaion(1.78f);
                if (chatContentFragment!=null) {
                    transaction.show(chatContentFragment);
                }
                if (adminBottomFragment!=null){
                    transaction.show(adminBottomFragment);
                }
                if (normalBottomFragment!=null){
                    transaction.show(normalBottomFragment);
                }
            } else {
                //横屏
                hideQuestionHintWindow();
                videoContainer.setViewAspectRaion(0);
                // Landscape hides the title, chat and bottom bar, and hides the small window
                // unless it is fullscreen or a video-watcher fragment is present.
                if (!videoView.isFullscreen() && videoWatcherFragment==null){
                    videoView.setVisibility(View.GONE);
                }
                titleBar.setVisibility(View.GONE);
                if (chatContentFragment!=null) {
                    transaction.hide(chatContentFragment);
                }
                if (adminBottomFragment!=null){
                    transaction.hide(adminBottomFragment);
                }
                if (normalBottomFragment!=null){
                    transaction.hide(normalBottomFragment);
                }
            }
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Only a type 2 pusher is adjusted. Rotation 90 maps to home orientation 0, 270 to 2, and
     * anything else to 1, and the config is re-applied so the change takes effect.
     */
    private void updateHomeOrientation(){
        //记录横竖屏方向
        if(livePusher!=null && subjectInfo.subjectType==2) {
            //获取当前方向
            int screenDirection=1;
            int screenRotation=getWindowManager().getDefaultDisplay().getRotation();
            switch(screenRotation){
                case Surface.ROTATION_90:
                    screenDirection=0;
                    break;
                case Surface.ROTATION_270:
                    screenDirection=2;
                    break;
                default:
                    break;
            }
            livePusher.setRenderRotation(0);
            livePusher.getConfig().setHomeOrientation(screenDirection);
            livePusher.setConfig(livePusher.getConfig());
        }
    }

    /***
     * 拖动播放的进度
     * @param progress
     */
    @Override
    public void onSeek(int progress) {
        if (livePlayer!=null) {
            livePlayer.seek(progress);
        }
    }

    /**
     * start rebuilds the player through startPlayer, while pause and resume act on the existing
     * instance and do nothing before the first play.
     */
    @Override
    public void start() {
        startPlayer();
    }

    @Override
    public void pause() {
        if (livePlayer!=null) {
            livePlayer.pause();
        }
    }

    @Override
    public void resume() {
        if (livePlayer!=null) {
            livePlayer.resume();
        }
    }

    /***
     * 切换面板
     */
    @Override
    public void onPagerChange(int position) {
        if (position==2) {
            FragmentTransaction transaction=getSupportFragmentManager().beginTransaction();
            if (adminBottomFragment!=null) {
                transaction.hide(adminBottomFragment);
            } else if (normalBottomFragment!=null) {
                transaction.hide(normalBottomFragment);
            }
            transaction.commit();
        } else {
            //恢复
            FragmentTransaction transaction=getSupportFragmentManager().beginTransaction();
            if (adminBottomFragment!=null) {
                transaction.show(adminBottomFragment);
            } else if (normalBottomFragment!=null) {
                transaction.show(normalBottomFragment);
            }
            transaction.commit();
        }
    }

    /***
     * 显示或者隐藏直播主视图
     * @param expand
     */
    @Override
    public void onExpandOrCollapse(boolean expand) {
        FragmentTransaction transaction=getSupportFragmentManager().beginTransaction();
        if (expand) {
            if (videoFragment!=null) {
                transaction.hide(videoFragment);
            } else if (videoWatcherFragment!=null){
                transaction.hide(videoWatcherFragment);
            } else if (pusherFragment!=null) {
                transaction.hide(pusherFragment);
            } else if(pptWatcherFragment!=null) {
                transaction.hide(pptWatcherFragment);
            }
            videoContainer.setVisibility(View.GONE);
        } else {
            if (videoFragment!=null) {
                transaction.show(videoFragment);
            } else if (videoWatcherFragment!=null){
                transaction.show(videoWatcherFragment);
            } else if (pusherFragment!=null) {
                transaction.show(pusherFragment);
            } else if(pptWatcherFragment!=null) {
                transaction.show(pptWatcherFragment);
            }
            videoContainer.setVisibility(View.VISIBLE);
        }
        if (chatContentFragment!=null) {
            chatContentFragment.onExpandOrCollapse(expand);
        }
        transaction.commit();
    }

    /**
     * 收到所发送的红包
     * @param redId
     * @param redType
     */
    @Override
    public void addGrantMessage(String redId, int redType) {
        if (chatContentFragment!=null) {
            chatContentFragment.addLeftGrantMsg(redId,redType);
        }
    }
}
