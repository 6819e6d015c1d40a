/*
 * Shows a recorded subject's playback area, either a video played by its own TXLivePlayer or a
 * slide image, with a bottom bar holding a play button, a seek bar and time labels. initView picks
 * the mode from subjectInfo's status and type fields. In the player mode, the player's event
 * callback drives the seek bar, time texts and loading view. In the other mode, play, pause and
 * seek go to the hosting VideoControlListener, and the host pushes progress in through
 * setProgress, setMax and the text setters. Click handlers, lifecycle methods and the player
 * callback all share started, paused and the stop/resume flags.
 */
package cn.org.dalrifen.solterex.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.listener.VideoControlListener;
import cn.org.dalrifen.solterex.engine.bean.ActionInfoBean;
import cn.org.dalrifen.solterex.engine.bean.SubjectInfoBean;
import cn.org.dalrifen.solterex.engine.studiochat.StudioHttpHelper;
import cn.org.dalrifen.solterex.net.NetworkUtils;
import cn.org.dalrifen.solterex.net.event.AnchorChangeEvent;
import cn.org.dalrifen.solterex.net.event.PlayProgressChangeEvent;
import cn.org.dalrifen.solterex.utils.LogUtils;
import cn.org.dalrifen.solterex.utils.PlayEventHelper;
import cn.org.dalrifen.solterex.utils.StringUtil;
import cn.org.dalrifen.solterex.view.BaseFragment;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.IgnoreWhen;
import org.androidannotations.annotations.ViewById;

/**
 * 播放视频
 */
@EFragment(R.layout.frag_subject_ppt)
public class SubjectVideoFragment extends BaseFragment {

    /**
     * Filled from the "mActionList" argument; its actionList entries pair an actionTime with an
     * image url. When it or its list is null or empty, the slide image falls back to
     * subjectInfo.subjectImg.
     */
    @FragmentArg("mActionList")
    ActionInfoBean actionInfo;

    /**
     * Read without a null check throughout, so the "mSubjectInfoBean" argument must be set before
     * the view is created.
     */
    @FragmentArg("mSubjectInfoBean")
    SubjectInfoBean subjectInfo;

    @ViewById(R.id.sdv_ppt)
    SimpleDraweeView pptImage;
    @ViewById(R.id.app_video_play)
    ImageView playButton;
    @ViewById(R.id.app_video_currentTime)
    DSTextView currentTimeText;
    @ViewById(R.id.app_video_endTime)
    DSTextView endTimeText;
    @ViewById(R.id.app_video_seekBar)
    SeekBar seekBar;
    @ViewById(R.id.tv_video_hint)
    DSTextView hintText;

    @ViewById(R.id.app_video_fullscreen)
    ImageView fullScreenButton;
    @ViewById(R.id.img_play_icon)
    ImageView playIcon;
    @ViewById(R.id.ll_bottom_bar)
    LinearLayout bottomBar;
    @ViewById(R.id.video_loading)
    LinearLayout loadingView;
    @ViewById(R.id.tx_play_view)
    TXCloudVideoView playView;

    /**
     * 开始播放视频后为true
     */
    private boolean started;
    /**
     * 播放暂停后为true
     */
    private boolean paused;
    /**
     * Set when startPlayer runs or playback begins, and cleared by stopPlay; pauseOnStop only
     * pauses while it is true.
     */
    private boolean videoPlaying;
    /**
     * Set only by pauseOnStop after it paused the player for a stopped view; onResume then calls
     * resume(), and stopPlay or onStop clear it.
     */
    private boolean needResume;
    /**
     * True between onStop and onResume; the player's progress callback checks it to pause playback
     * while the fragment is not visible.
     */
    private boolean viewStopped;
    /**
     * True while the user drags the seek bar, so player progress events do not move the thumb
     * under the finger.
     */
    private boolean startSeek;

    /**
     * Time in milliseconds of the last seek bar release or accepted progress update; progress
     * events arriving within 500 ms of it are dropped.
     */
    private long trackingTouchTS;
    /**
     * Compared with findActionUrl's result, so the slide image is reloaded only when the slide
     * actually changes.
     */
    private String currentUrl = "";

    /**
     * Recreated by each startPlayer call; it stays null in the host-controlled mode, where the
     * listener handles playback.
     */
    private TXLivePlayer player;
    /**
     * Set only if the host context implements VideoControlListener; every use checks for null, so
     * without it host-controlled playback does nothing.
     */
    private VideoControlListener controlListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof VideoControlListener) {
            controlListener = (VideoControlListener) context;
        }
    }

    /**
     * Index of the anchor last posted in an AnchorChangeEvent; it starts at 0, so no event is
     * posted while progress stays within the first anchor.
     */
    private int anchorIndex;

    @AfterViews
    void initView() {

        // Registered here and unregistered in onDestroyView, so PlayProgressChangeEvent is
        // received only while the view exists.
        EventBus.getDefault().register(this);
        // Only this status pair sets up the playback controls; any other leaves the bottom bar
        // hidden and shows the subject image with a status hint.
        if (subjectInfo.liveStatus == 9 && subjectInfo.videoStatus == 0) {
            // A zero duration leaves the end time text as laid out until the player or host
            // reports one.
            if (subjectInfo.duration != 0) {
                setEndText(StringUtil.getVideoTime(subjectInfo.duration));
            }


            hintText.setVisibility(View.GONE);

            boolean networkAvailable = NetworkUtils.isNetworkAvailable(getContext());
            // Without a network, or with an empty phone in the user info, the large play icon is
            // shown and the bar hidden instead of starting playback.
            if (networkAvailable) {
                if (TextUtils.isEmpty(DSApplication.userInfo.phone)) {
                    playIcon.setVisibility(View.VISIBLE);
                    bottomBar.setVisibility(View.GONE);
                    stopLoading();
                    playButton.setImageResource(R.drawable.icon_zbht_video_play);
                } else {
                    playIcon.setVisibility(View.GONE);
                }
            } else {
                playIcon.setVisibility(View.VISIBLE);
                bottomBar.setVisibility(View.GONE);
                stopLoading();
                playButton.setImageResource(R.drawable.icon_zbht_video_play);
            }

            // This condition, repeated in the handlers below, selects the mode where this fragment
            // plays subjectInfo.videoUrl itself; otherwise the host drives playback and this view
            // only shows slide images.
            if ((2 == subjectInfo.subjectType && subjectInfo.mPPTStatus != 4) || 4 == subjectInfo.subjectType) {
                // Auto-start needs both a network and a non-empty phone, the same test as above.
                if (networkAvailable && !TextUtils.isEmpty(DSApplication.userInfo.phone)) {
                    startLoading();
                    startPlayer();
                } else {
                    pptImage.setImageURI(subjectInfo.subjectImg);
                    bottomBar.setVisibility(View.GONE);
                }
            } else {
                stopLoading();
                playView.setVisibility(View.GONE);

                // The first action's image is shown fit-centered as the opening slide; without
                // actions the subject image is shown center-cropped.
                if (actionInfo != null && actionInfo.actionList != null && actionInfo.actionList.size() != 0) {
                    currentUrl = actionInfo.actionList.get(0).url;
                    GenericDraweeHierarchy hierarchy = pptImage.getHierarchy();
                    hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
                    pptImage.setHierarchy(hierarchy);
                    pptImage.setImageURI(currentUrl);
                } else {
                    GenericDraweeHierarchy hierarchy = pptImage.getHierarchy();
                    hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
                    pptImage.setHierarchy(hierarchy);
                    pptImage.setImageURI(subjectInfo.subjectImg);
                }
            }

            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // A release before playback has started only updates the timestamp and the
                    // drag flag.
                    if (started) {
                        if ((2 == subjectInfo.subjectType && subjectInfo.mPPTStatus != 4) || 4 == subjectInfo.subjectType) {
                            seekTo(seekBar.getProgress());
                        } else {
                            if (controlListener != null) {
                                controlListener.onSeek(seekBar.getProgress());
                            }
                        }
                    }
                    // Stamping the release time makes the player's progress callback skip updates
                    // for the next 500 ms, so the thumb is not pulled back to the pre-seek
                    // position.
                    trackingTouchTS = System.currentTimeMillis();
                    startSeek = false;
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    startSeek = true;
                }

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    currentTimeText.setText(StringUtil.getVideoTime(progress));


                    // Slides follow progress only when mPPTStatus is 4, only for programmatic
                    // changes from the player or host, and only with more than one action. The
                    // format string adds the image view's current pixel width and height to the
                    // URL.
                    if (subjectInfo.mPPTStatus == 4 && !fromUser && actionInfo != null && actionInfo.actionList != null && actionInfo.actionList.size() > 1) {
                        String url = findActionUrl(progress);
                        if (!currentUrl.equals(url)){
                            currentUrl = url;
                            pptImage.setImageURI(currentUrl + getString(R.string.qiniu_image_api, pptImage.getWidth(), pptImage.getHeight()));
                        }
                    }

                    // An anchor change is posted only when the index differs, so progress ticks
                    // within one anchor post nothing.
                    if (subjectInfo.anchors != null && subjectInfo.anchors.size() > 0) {
                        int index = findAnchorIndex(progress);
                        if (anchorIndex != index) {
                            anchorIndex = index;
                            EventBus.getDefault().post(new AnchorChangeEvent(anchorIndex));
                        }
                    }
                }
            });
        } else {
            // The hint text is set for liveStatus 2 and 9 only; other values keep the layout's
            // text.
            stopLoading();
            if (subjectInfo.liveStatus == 2) {
                hintText.setText("问答中...");
            } else if (subjectInfo.liveStatus == 9) {
                hintText.setText("生成回放中...");
            }
            bottomBar.setVisibility(View.GONE);
            GenericDraweeHierarchy hierarchy = pptImage.getHierarchy();
            hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
            pptImage.setHierarchy(hierarchy);
            pptImage.setImageURI(subjectInfo.subjectImg);
        }
    }

    /**
     * Seeks to 3 past the requested progress and moves the bar to match, on the local player or
     * through the host. Before playback has started, it only shows a loading toast and posts an
     * AnchorChangeEvent carrying the event's lastPos.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onProgressChangeEvent(PlayProgressChangeEvent event) {
        if (started) {
            if ((2 == subjectInfo.subjectType && subjectInfo.mPPTStatus != 4) || 4 == subjectInfo.subjectType) {
                seekTo(event.progress + 3);
                // setProgress fires onProgressChanged with fromUser false, which may swap the
                // slide and post an anchor change.
                seekBar.setProgress(event.progress + 3);
            } else {
                if (controlListener != null) {
                    controlListener.onSeek(event.progress + 3);
                    seekBar.setProgress(event.progress + 3);
                }
            }
        } else {
            showToast("数据正在加载中...");
            EventBus.getDefault().post(new AnchorChangeEvent(event.lastPos));
        }
    }

    /**
     * The first click starts playback in whichever mode applies; later clicks toggle pause and
     * resume, preferring the local player over the host.
     */
    @Click(R.id.app_video_play)
    public void onTogglePlayClicked(){
        if (started){
            if (paused){
                if (player != null){
                    player.resume();
                } else if (controlListener != null){
                    controlListener.resume();
                }
                // setPlayView and setPauseView record paused, which the player callback reads
                // before showing the play state.
                setPlayView();
            } else  {
                if (player != null){
                    player.pause();
                } else if (controlListener != null){
                    controlListener.pause();
                }
                setPauseView();
            }
        } else {
            if ((2 == subjectInfo.subjectType && subjectInfo.mPPTStatus != 4) || 4 == subjectInfo.subjectType) {
                startPlayer();
            } else {
                if (controlListener != null) {
                    controlListener.start();
                }
            }
            // Marks started at once, before the player reports PLAY_EVT_PLAY_BEGIN.
            setPlayView();
        }
    }

    /**
     * Starts playback like a first play-button click but does not call setPlayView, so started is
     * not set here.
     */
    @Click(R.id.img_play_icon)
    void onPlayIconClicked(){
        playIcon.setVisibility(View.GONE);
        if ((2 == subjectInfo.subjectType && subjectInfo.mPPTStatus != 4) || 4 == subjectInfo.subjectType) {
            startPlayer();
        } else {
            if (controlListener != null) {
                controlListener.start();
            }
        }
    }

    @Click(R.id.tx_play_view)
    void onPlayViewClicked(){
        onPPTImageClicked();
    }

    /**
     * Shared by the slide tap and full-screen handlers, so an accepted click on either blocks both
     * for 500 ms.
     */
    private long lastClickTime;
    @Click(R.id.sdv_ppt)
    public void onPPTImageClicked(){
        // The bottom bar toggles only when videoStatus is 0, while the host's control bar is
        // toggled on every tap, even inside the 500 ms window.
        if (subjectInfo.videoStatus == 0 && SystemClock.elapsedRealtime() - lastClickTime > 500) {
            lastClickTime = SystemClock.elapsedRealtime();
            bottomBar.setVisibility(bottomBar.getVisibility() == View.VISIBLE ? View.GONE :  View.VISIBLE);
        }
        if (controlListener != null){
            controlListener.onToggleControlBar();
        }
    }

    @Click(R.id.app_video_fullscreen)
    void onFullScreenClicked(){
        if (SystemClock.elapsedRealtime() - lastClickTime > 500) {
            lastClickTime = SystemClock.elapsedRealtime();
            if (controlListener != null){
                controlListener.onToggleFullScreen();
            }
        }
    }

    /**
     * Picks the action with the latest actionTime not above currentTime, assuming ascending times.
     * With times 0, 10 and 30, a time of 15 fails both end checks and matches the 10 to 30 gap in
     * the loop, giving the second url. Times at or before the first give the first url, and times
     * at or after the last give the last. If no gap matches, currentUrl is kept.
     */
    private String findActionUrl(int currentTime) {
        String url;
        if (currentTime <= actionInfo.actionList.get(0).actionTime) {
            url = actionInfo.actionList.get(0).url;
            return url;
        } else {
            if (currentTime >= actionInfo.actionList.get(actionInfo.actionList.size() - 1).actionTime) {
                return actionInfo.actionList.get(actionInfo.actionList.size() - 1).url;
            } else {
                for (int i = 0; i < actionInfo.actionList.size() - 1; i++) {
                    if (currentTime == actionInfo.actionList.get(i).actionTime) {
                        return actionInfo.actionList.get(i).url;
                    } else if ((currentTime > actionInfo.actionList.get(i).actionTime) &&
                            (currentTime < actionInfo.actionList.get(i + 1).actionTime)) {
                        return actionInfo.actionList.get(i).url;
                    } else {
                        continue;
                    }
                }
                return currentUrl;
            }
        }
    }

    /**
     * Needs a non-empty anchors list, which the caller checks. With anchor times 5, 20 and 40, a
     * time of 25 returns 1 from the loop, and a time of 50 returns 2 from the outer else. A time
     * equal to the last anchor, or one matching no gap, also returns the last index.
     */
    private int findAnchorIndex(int currentTime) {
        int index;
        if (currentTime <= subjectInfo.anchors.get(subjectInfo.anchors.size() - 1).time) {
            for (int i = 0; i < subjectInfo.anchors.size() - 1; i++) {
                if (currentTime == subjectInfo.anchors.get(i).time) {
                    index = i;
                    return index;
                } else if ((currentTime > subjectInfo.anchors.get(i).time) &&
                        (currentTime < subjectInfo.anchors.get(i + 1).time)) {
                    index = i;
                    return index;
                } else {
                    continue;
                }
            }
            return subjectInfo.anchors.size() - 1;
        } else {
            index = subjectInfo.anchors.size() - 1;
            return index;
        }
    }

    @IgnoreWhen(IgnoreWhen.State.VIEW_DESTROYED)
    public void setPauseView(){
        // Pausing also counts as started, so the next toggle click resumes rather than restarts.
        started = true;
        paused = true;
        playButton.setImageResource(R.drawable.icon_zbht_video_play);
    }

    @IgnoreWhen(IgnoreWhen.State.VIEW_DESTROYED)
    public void setPlayView() {
        started = true;
        paused = false;
        playButton.setImageResource(R.drawable.icon_zbht_video_pause);
    }

    @IgnoreWhen(IgnoreWhen.State.VIEW_DESTROYED)
    public void setStopView() {
        // Leaves paused as it was; started false makes the next play click call startPlayer or the
        // host's start again.
        started = false;
        playButton.setImageResource(R.drawable.icon_zbht_video_play);
    }


    /**
     * Read by the player callback; it is true only between onStartTrackingTouch and
     * onStopTrackingTouch.
     */
    public boolean isStartSeek() {
        return startSeek;
    }

    public long getTrackingTouchTS() {
        return trackingTouchTS;
    }

    public void setTrackingTouchTS(long trackingTouchTS) {
        this.trackingTouchTS = trackingTouchTS;
    }


    @IgnoreWhen(IgnoreWhen.State.VIEW_DESTROYED)
    public void setProgress(int progress) {
        // Called by the player callback and by the host; it fires onProgressChanged with fromUser
        // false.
        seekBar.setProgress(progress);
    }

    @IgnoreWhen(IgnoreWhen.State.VIEW_DESTROYED)
    public void setCurrentText(String current) {
        currentTimeText.setText(current);
    }

    @IgnoreWhen(IgnoreWhen.State.VIEW_DESTROYED)
    public void setEndText(String endText) {
        endTimeText.setText(endText);
    }

    @IgnoreWhen(IgnoreWhen.State.VIEW_DESTROYED)
    public void setMax(int max) {
        seekBar.setMax(max);
    }

    /**
     * Read by the player callback, which keeps the pause icon if the user paused before playback
     * began.
     */
    public boolean isPause() {
        return paused;
    }

    @IgnoreWhen(IgnoreWhen.State.VIEW_DESTROYED)
    public void startLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    @IgnoreWhen(IgnoreWhen.State.VIEW_DESTROYED)
    public void stopLoading() {
        loadingView.setVisibility(View.GONE);
    }

    @IgnoreWhen(IgnoreWhen.State.VIEW_DESTROYED)
    public void stopSubject() {
        // Only the hint text changes; the playback state is not touched.
        hintText.setText("生成回放中...");
    }

    /**
     * A new TXLivePlayer is created on every call after stopping the previous one. Hardware
     * decoding is off, and render mode 1 and rotation 0 are passed through as given.
     */
    private void startPlayer() {
        // The slide image stays hidden for as long as the player view is in use.
        videoPlaying = true;
        pptImage.setVisibility(View.GONE);
        // Stopping the old player and dropping its listener keeps its late events from updating
        // this view alongside the new one.
        if (player != null) {
            player.stopPlay(true);
            player.setPlayListener(null);
        }
        player = new TXLivePlayer(getContext());
        player.setPlayerView(playView);
        playView.setVisibility(View.VISIBLE);
        player.enableHardwareDecode(false);
        player.setRenderRotation(0);
        player.setRenderMode(1);

        player.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int event, Bundle bundle) {
                PlayEventHelper.logEvent(event, bundle);
                // Any negative event counts as an error. It is reported with the listener's
                // toString and the button is reset, and the event still falls through to the
                // checks below.
                if (event < 0) {
                    String errorMsg = PlayEventHelper.getErrorMessage(event, bundle);
                    StudioHttpHelper.getInstance().reportError(errorMsg, toString());
                    setStopView();
                }

                if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
                    videoPlaying = true;
                    // A pause clicked before playback began is kept rather than overwritten by the
                    // play icon.
                    if (!isPause()) {
                        setPlayView();
                    }
                    stopLoading();
                    if (controlListener != null){
                        controlListener.onPlaying();
                    }
                } else if (event == TXLiveConstants.PLAY_EVT_PLAY_LOADING) {
                    startLoading();
                } else if (event == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
                    // 拖动进度条时不更新进度
                    if (!isStartSeek()) {

                        // The pause for a stopped fragment is applied here on the next progress
                        // tick, because onStop itself does not pause.
                        if (viewStopped) {
                            pauseOnStop();
                            LogUtils.log("isViewStop:" + viewStopped + "pause");
                        }


                        int progress = bundle.getInt(TXLiveConstants.EVT_PLAY_PROGRESS);
                        int duration = bundle.getInt(TXLiveConstants.EVT_PLAY_DURATION);
                        long time = System.currentTimeMillis();
                        // The absolute value keeps the check working if the wall clock moves
                        // backward.
                        long elapsedTime = Math.abs(time - getTrackingTouchTS());

                        // Updates at most every 500 ms, and never within 500 ms of a seek release;
                        // the max is set from each accepted event's duration.
                        if (elapsedTime >= 500) {
                            setTrackingTouchTS(time);
                            setProgress(progress);
                            setCurrentText(StringUtil.getVideoTime(progress));
                            setEndText(StringUtil.getVideoTime(duration));
                            setMax(duration);
                        }
                    }
                } else if (event == TXLiveConstants.PLAY_ERR_NET_DISCONNECT
                        || event == TXLiveConstants.PLAY_EVT_PLAY_END) {
                    // stopPlay clears videoPlaying, viewStopped and needResume, so onResume will
                    // not resume this stopped playback.
                    stopPlay();
                    setStopView();
                    //网络断开或播放结束时重置进度和时间
                    setProgress(0);
                    setCurrentText("00:00");
                    setEndText("00:00");
                    stopLoading();
                }
            }

            @Override
            public void onNetStatus(Bundle bundle) {

            }
        });


        int playType = TXLivePlayer.PLAY_TYPE_VOD_MP4;
        if (subjectInfo.videoUrl.startsWith("http://") || subjectInfo.videoUrl.startsWith("https://")) {
            if (subjectInfo.videoUrl.contains(".flv")) {
                playType = TXLivePlayer.PLAY_TYPE_VOD_FLV;
            } else if (subjectInfo.videoUrl.contains(".m3u8")) {
                playType = TXLivePlayer.PLAY_TYPE_VOD_HLS;
            } else if (subjectInfo.videoUrl.toLowerCase().contains(".mp4")) {
                // default is mp4
            }

            player.startPlay(subjectInfo.videoUrl, playType);
        }
    }

    /**
     * The player object is kept rather than cleared, and is stopped again by the next startPlayer
     * or by onDestroyView.
     */
    public void stopPlay() {
        videoPlaying = false;
        viewStopped = false;
        needResume = false;
        if (player != null) {
            player.stopPlay(true);
            player.setPlayListener(null);
        }
    }


    /**
     * In host mode the player is null and this does nothing, so callers route those seeks to
     * controlListener.onSeek instead.
     */
    private void seekTo(int progress) {
        if (player != null) {
            player.seek(progress);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        viewStopped = false;
        // Resumes only if pauseOnStop paused the player while the fragment was stopped.
        if (needResume) {
            resume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Clears needResume and leaves the actual pause to the next player progress event.
        LogUtils.log("needResume mVideoPlay:" + videoPlaying + " isPause:" + isPause());
        needResume = false;
        viewStopped = true;
    }

    /**
     * Pauses only local playback that is running and was not paused by the user. It marks
     * needResume so onResume restores it, while a user pause stays paused.
     */
    private void pauseOnStop() {
        if (videoPlaying && (player != null) && !isPause()) {
            LogUtils.log("txLivePlayer.pause()");
            player.pause();
            setPauseView();
            needResume = true;
        }
    }

    /**
     * Calls the local player directly; it is reached from onResume only when needResume is set,
     * and only pauseOnStop sets that, with a non-null player.
     */
    public void resume() {
        setPlayView();
        player.resume();
    }


    @Override
    public void onDestroyView() {
        // Stops the player and destroys the video view before super, while the view fields are
        // still bound; the subclass clears them after this returns.
        if (player != null) {
            player.stopPlay(true);
        }
        playView.onDestroy();
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
