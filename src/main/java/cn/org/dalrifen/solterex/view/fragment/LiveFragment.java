/*
 * Shows one live class described by liveBean and plays it inline. Before playback it shows either
 * a schedule card (not live) or a play button (live); the play button starts a login check whose
 * result returns through the EventBus to onEventMainThread. A passed check plays inline through
 * videoView, or hands playUrl to VideoPlayerActivity_ when no inline stream is set. startPlayback
 * tries url, rtmpUrl and newPlayUrl in that order, and for url it computes the live position from
 * server time plus elapsed realtime and seeks there. Player callbacks, the pause/resume lifecycle
 * and the full-screen toggle all share the playing, resumeAfterPause and firstPlay flags.
 */
package cn.org.dalrifen.solterex.view.fragment;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.dsvideoview.widget.VideoView;
import cn.org.dalrifen.solterex.engine.ManagerFactory;
import cn.org.dalrifen.solterex.engine.bean.LiveFragmentBean;
import cn.org.dalrifen.solterex.engine.manager.AppServerManager;
import cn.org.dalrifen.solterex.engine.manager.UserServerManager;
import cn.org.dalrifen.solterex.net.event.BaseFragmentEvent;
import cn.org.dalrifen.solterex.net.event.BaseNetEvent;
import cn.org.dalrifen.solterex.utils.DisplayUtils;
import cn.org.dalrifen.solterex.utils.LogUtils;
import cn.org.dalrifen.solterex.utils.ToastUtils;
import cn.org.dalrifen.solterex.view.BaseFragment;
import cn.org.dalrifen.solterex.view.activity.VideoPlayerActivity_;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.StringRes;

import tv.danmaku.ijk.media.player.IMediaPlayer;

@EFragment(R.layout.frag_live_base)
public class LiveFragment extends BaseFragment implements VideoView.OnSurfaceCreatedListener,
        IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener, IMediaPlayer.OnInfoListener,
        IMediaPlayer.OnPreparedListener {

    private static final String LOG_TAG = "LiveFragment:";

    /**
     * Copied into hideDelayMs on each start and prepare; the control bar itself hides on the fixed
     * 5-second timer in scheduleHideControlBar.
     */
    private static final int DEFAULT_DELAY_MS = 3000;

    private int hideDelayMs = DEFAULT_DELAY_MS;
    /**
     * Wall-clock time of the latest startPlayback; together with pauseMillis it gives the span
     * reported to statisticUsedTime on pause.
     */
    private long playStartMillis;
    private long pauseMillis;
    /**
     * Elapsed realtime when the views were bound. With liveBean.time it forms a clock, server time
     * at open plus elapsed realtime (sleep included), so it does not move if the device clock is
     * changed.
     */
    private long beginMillis;

    @ViewById
    VideoView videoView;

    @ViewById
    RelativeLayout videoBar;

    @ViewById
    FrameLayout videoContainer;

    @ViewById
    ImageView playToggleImage;

    @ViewById
    ImageView playButton;

    @ViewById
    LinearLayout controlBar;

    @ViewById
    LinearLayout notLiveLayout;

    @ViewById
    DSTextView titleText;

    @ViewById
    DSTextView livingText;

    @ViewById
    DSTextView timeText;

    @StringRes(R.string.livefragment_no_sign_up_tips)
    String noSignUpTips;

    /**
     * Pixel width read once in initViews; the portrait player height is this divided by 1.78, e.g.
     * 1080 gives (int) 606.74 = 606.
     */
    private int screenWidth;

    private float screenDensity;

    /**
     * Set by onPause only when it paused a playing video, so onResume restarts it; cleared by
     * onResume, by completion past endTime and by exhausted retries.
     */
    private boolean resumeAfterPause;

    private Handler handler;

    /**
     * Flipped only by toggleFullScreenState; while it is true the back button leaves full screen
     * instead of closing.
     */
    public boolean isFullScreen = false;

    /**
     * Set by startPlayback and onPrepared, cleared by pausePlayback, by completion past endTime
     * and by exhausted retries; the toggle button and onPause branch on it.
     */
    private boolean playing = false;

    /**
     * The first startPlayback that finds a stream clears this, hides the play button, shows the
     * video view and clears the bar background; on that call url seeks only when more than 2
     * minutes in.
     */
    private boolean firstPlay = true;

    /**
     * Counts automatic restarts done by onError, capped at 3.
     */
    private int retryCount = 0;

    private AppServerManager appServerManager;

    /**
     * Filled from the fragment arguments before the views are bound; init and every playback path
     * dereference it, so the fragment must be built with a bean.
     */
    @FragmentArg
    LiveFragmentBean liveBean;

    @AfterViews
    void init() {
        // Registration lets onEventMainThread receive the login-check result; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);

        // Created on the main thread, so the hide runnable posted by scheduleHideControlBar runs
        // on the UI thread.
        handler = new Handler();
        initViews();
        appServerManager = ManagerFactory.getManager(AppServerManager.class);

        // Taken each time the views are bound, so a recreated view restarts the clock from
        // liveBean.time.
        beginMillis = SystemClock.elapsedRealtime();
    }


    private void initViews() {
        screenWidth = DisplayUtils.getScreenWidth();
        screenDensity = DisplayUtils.getScreenDensity();

        videoView.setOnErrorListener(LiveFragment.this);
        videoView.setOnCompletionListener(LiveFragment.this);
        videoView.setOnInfoListener(LiveFragment.this);
        videoView.setOnPreparedListener(LiveFragment.this);
        videoView.setOnSurfaceCreatedListener(this);
        // After the layout mode is set, the video's grandparent, which must be a LinearLayout or
        // the cast throws, is sized to screen width by width/1.78.
        videoView.setVideoLayout(1);
        ((LinearLayout) videoView.getParent().getParent())
                .setLayoutParams(new LinearLayout.LayoutParams(screenWidth, (int) (screenWidth
                        / 1.78f)));

        // Live items show the title with a play button; others show a schedule card and no play
        // button, and taps on the video bar are ignored for them too.
        if (liveBean.isLive) {
            livingText.setVisibility(View.VISIBLE);
            notLiveLayout.setVisibility(View.GONE);
            controlBar.setVisibility(View.GONE);
            playButton.setVisibility(View.VISIBLE);
            livingText.setText(liveBean.videoTitle);

        } else {
            notLiveLayout.setVisibility(View.VISIBLE);
            livingText.setVisibility(View.GONE);
            controlBar.setVisibility(View.GONE);
            playButton.setVisibility(View.GONE);
            titleText.setText(liveBean.videoTitle);
            // startTime and endTime are seconds, multiplied by 1000L so the product is long; the
            // text is start date and time, end time with weekday, then the distance string from
            // the bean.
            SimpleDateFormat startFormat = new SimpleDateFormat("M月dd日  HH:mm", Locale.CHINA);
            SimpleDateFormat endFormat = new SimpleDateFormat("HH:mm （E）", Locale.CHINA);
            String startTime = startFormat.format(new Date(liveBean.startTime * 1000L));
            String endTime = endFormat.format(new Date(liveBean.endTime * 1000L));
            timeText.setText(String.format("%s-%s，距开课 %s", startTime, endTime, liveBean
                    .distance));
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(BaseNetEvent event) {
        // Only events tagged with this class name plus check_login_status, the tag given to auth
        // by the play button, are handled; other BaseNetEvents are ignored.
        if (event.tag.equals(LiveFragment_.class.getSimpleName() +
                "check_login_status")) {
            // Result 0 means the check passed; 1 and 2/3 ask for a new login, 10 shows the event's
            // failure message, anything else a generic error. Only case 0 leads to playback.
            switch (event.result) {
                case 0:
                    onLoginChecked();
                    break;
                case 1:
                    //登录态失效
                    ToastUtils.show(mActivity, "登录态失效，请重新登录", false);
                    break;
                case 2:
                case 3:
                    //在其他设备登录
                    ToastUtils.show(mActivity, "该帐号在其他设备登录，请重新登录", false);
                    break;
                case 10:
                    ToastUtils.showFailed(mActivity, event.getFailedMsg());
                    break;
                default:
                    //其他错误
                    ToastUtils.showFailed(mActivity, "服务器正在开小差，请稍后再试...");
                    break;
            }
        }
    }

    private void onLoginChecked() {
        // If none of the three stream fields is set, playback falls back to a separate activity
        // (the file player) that plays playUrl instead of playing inline.
        if (TextUtils.isEmpty(liveBean.url) &&
                TextUtils.isEmpty(liveBean.rtmpUrl) &&
                TextUtils.isEmpty(liveBean.newPlayUrl)) {
            Intent intent = new Intent(mActivity, VideoPlayerActivity_.class);
            intent.putExtra("path", liveBean.playUrl);
            startActivity(intent);
        } else {
            // Hides both pre-play panels and shows the controls, then startPlayback hides the play
            // button on first play.
            livingText.setVisibility(View.GONE);
            notLiveLayout.setVisibility(View.GONE);
            controlBar.setVisibility(View.VISIBLE);
            startPlayback();
        }
    }

    @Click({R.id.iv_play_button, R.id.ib_back, R.id.rl_video_bar, R.id.iv_toggle_play,
            R.id.iv_full_screen, R.id.iv_reload})
    void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_play_button:
                // The result reaches onEventMainThread as a BaseNetEvent carrying this tag.
                ManagerFactory.getManager(UserServerManager.class).auth(mActivity,
                        LiveFragment_.class.getSimpleName() +
                                "check_login_status");
                break;
            case R.id.ib_back:
                // In full screen, back only returns to portrait; playback is stopped and the
                // activity's back handling runs only from portrait.
                if (isFullScreen) {
                    toggleFullScreenState();
                    return;
                } else {
                    playing = false;
                    videoView.stopPlayback();
                    mActivity.onBackPressed();
                }
                break;
            case R.id.rl_video_bar:
                if (liveBean == null) {
                    return;
                }
                // Taps on the video area toggle the control bar only for a live video that has
                // started (play button hidden); showing it arms the 5-second auto hide.
                if (liveBean.isLive && playButton.getVisibility() != View.VISIBLE) {
                    int vis = controlBar.getVisibility();
                    if (vis == View.VISIBLE) {
                        controlBar.setVisibility(View.GONE);
                    } else if (vis == View.GONE) {
                        controlBar.setVisibility(View.VISIBLE);
                        scheduleHideControlBar();
                    }
                } else {
                    return;
                }
                break;
            case R.id.iv_toggle_play:
                // The same button pauses or restarts depending on playing.
                if (playing) {
                    pausePlayback();
                } else {
                    startPlayback();
                }
                break;
            case R.id.iv_full_screen:
                toggleFullScreenState();
            case R.id.iv_reload:
                startPlayback();
                break;
        }
    }

    private void scheduleHideControlBar() {
        // Clears every pending callback and message on handler first, so repeated shows restart
        // the 5-second timer instead of stacking hides.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                controlBar.setVisibility(View.GONE);
            }
        }, 5 * 1000);
    }

    //横竖屏切换
    public void toggleFullScreenState() {
        // Leaving full screen: controls shown, portrait requested, the box set back to screenWidth
        // by screenWidth/1.78, and the fullscreen and no-limits window flags cleared.
        if (isFullScreen) {
            controlBar.setVisibility(View.VISIBLE);
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            ViewGroup.LayoutParams lp = videoView.getLayoutParams();
            lp.width = screenWidth;
            lp.height = (int) (screenWidth / 1.78f);
            ((LinearLayout) videoView.getParent().getParent())
                    .setLayoutParams(new LinearLayout.LayoutParams(lp));
            isFullScreen = false;
            WindowManager.LayoutParams attr = mActivity
                    .getWindow().getAttributes();
            attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mActivity.getWindow().setAttributes(attr);
            mActivity.getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            videoView.setVideoLayout(1);

        } else {
            // Entering full screen: hide timer armed, landscape requested, box set to fill its
            // parent, window flags added, and then a fragment event is posted for subscribers.
            scheduleHideControlBar();
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            ((LinearLayout) videoView.getParent().getParent()).setLayoutParams(
                    new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                    ));
            isFullScreen = true;
            WindowManager.LayoutParams attr = mActivity
                    .getWindow().getAttributes();
            attr.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            mActivity.getWindow().setAttributes(attr);
            mActivity.getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

            BaseFragmentEvent e = new BaseFragmentEvent<>();
            // At runtime the instance is LiveFragment_, so the tag is that subclass's simple name.
            e.tag = getClass().getSimpleName();
            EventBus.getDefault().post(e);

            videoView.setVideoLayout(1);
        }
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        LogUtils.log("LiveFragment:onCompletion");
        playing = true;
        // Server "now" in ms is time at open plus realtime elapsed. If the broadcast has not reached
        // endTime, the finished file is restarted, which seeks back to the live position.
        if (SystemClock.elapsedRealtime() - beginMillis + (liveBean.time * 1000L) < (liveBean.endTime * 1000L)) {
            //如果视频播放完成，但是直播还没有结束，则重新播放
            startPlayback();
        } else {
            // Broadcast over: show the play icon and clear resumeAfterPause so onResume won't
            // restart it.
            playToggleImage.setImageResource(R.drawable.jz_bofang);
            resumeAfterPause = false;
            playing = false;
        }
    }

    //播放出现的错误自动重试最多三次
    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
        LogUtils.log("onError---what = " + what + "----extra = " + extra);
        // Errors one to three each restart playback; from the fourth on, the player is left
        // stopped with the play icon. Returning true reports the error as handled.
        if (retryCount < 3) {
            startPlayback();
            retryCount++;
            LogUtils.log("retryTime: " + retryCount);
        } else {
            playToggleImage.setImageResource(R.drawable.jz_bofang);
            resumeAfterPause = false;
            playing = false;
        }
        return true;
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
        // Consumes every info event with no action.
        return true;
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        playing = true;
        // Null-checked because LiveFragment_ clears the views in onDestroyView, and a prepared
        // callback can arrive after that.
        if (playToggleImage != null) {
            playToggleImage.setImageResource(R.drawable.jz_zhanting);
        }
        hideDelayMs = DEFAULT_DELAY_MS;
    }

    private void startPlayback() {
        // Starts the span that the next pausePlayback reports.
        playStartMillis = System.currentTimeMillis();
        hideDelayMs = DEFAULT_DELAY_MS;
        if (firstPlay) {
            if (!TextUtils.isEmpty(liveBean.url)) {
                // Server time now in ms is realtime since init plus liveBean.time*1000. E.g. time
                // 1000 s, startTime 900 s, endTime 2000 s, 30 s after init: 30000+1000000 =
                // 1030000, not past 2000000; minus 900000 gives 130000 ms, over 2 minutes, so
                // first play seeks to 130 s.
                long ms = (SystemClock.elapsedRealtime() - beginMillis + (liveBean.time * 1000L));
                // Past endTime this returns with a toast, leaving firstPlay, the views and playing
                // untouched.
                if (ms > liveBean.endTime * 1000L) {
                    showToast("直播已经结束");
                    return;
                } else {
                    ms = ms - (liveBean.startTime * 1000L);
                    // A negative offset means the computed time is before startTime, so playback
                    // is refused with a toast asking to sync the clock.
                    if (ms < 0) {
                        showToast("本地时间错误,请同步时间后重试");
                        return;
                    }
                }

                videoView.setVideoPath(liveBean.url);
                // On first play, offsets of 2 minutes or less don't seek.
                if (ms > 2 * 60 * 1000) {
                    videoView.seekTo(ms);
                }
                firstPlay = false;
                playButton.setVisibility(View.GONE);
                videoView.setVisibility(View.VISIBLE);
                videoBar.setBackground(null);
            } else if (!TextUtils.isEmpty(liveBean.rtmpUrl)) {
                videoView.setVideoPath(liveBean.rtmpUrl);
                firstPlay = false;
                playButton.setVisibility(View.GONE);
                videoView.setVisibility(View.VISIBLE);
                videoBar.setBackground(null);
            } else if (!TextUtils.isEmpty(liveBean.newPlayUrl)) {
                videoView.setVideoPath(liveBean.newPlayUrl);
                firstPlay = false;
                playButton.setVisibility(View.GONE);
                videoView.setVisibility(View.VISIBLE);
                videoBar.setBackground(null);
            } else {
                // None of the three stream fields is set, so only a toast is shown and firstPlay
                // stays true.
                showToast("暂不支持的播放类型,请升级版本");
            }
        } else {
            // Later calls (resume, retry, completion, toggle, reload) use the same clock; here
            // offsets over 5 s seek, and smaller ones call start() instead.
            if (!TextUtils.isEmpty(liveBean.url)) {
                long ms = (SystemClock.elapsedRealtime() - beginMillis + (liveBean.time * 1000L));
                if (ms > liveBean.endTime * 1000L) {
                    showToast("直播已经结束");
                    return;
                } else {
                    ms = ms - (liveBean.startTime * 1000L);
                    if (ms < 0) {
                        showToast("本地时间错误,请同步时间后重试");
                        return;
                    }
                }

                videoView.setVideoPath(liveBean.url);
                if (ms > 5 * 1000) {
                    videoView.seekTo(ms);
                } else {
                    videoView.start();
                }
            } else if (!TextUtils.isEmpty(liveBean.rtmpUrl)) {
                videoView.setVideoPath(liveBean.rtmpUrl);
            } else if (!TextUtils.isEmpty(liveBean.newPlayUrl)) {
                videoView.setVideoPath(liveBean.newPlayUrl);
            } else {
                showToast("暂不支持的播放类型,请升级版本");
            }
        }
        // Reached by every path that does not return early, including the no-stream toast.
        playing = true;
        playToggleImage.setImageResource(R.drawable.jz_zhanting);
    }


    private void pausePlayback() {
        // Recorded before the null check; the span playStartMillis to pauseMillis is sent to
        // statisticUsedTime along with liveBean.vdoid.
        pauseMillis = System.currentTimeMillis();
        if (videoView == null) return;
        appServerManager.statisticUsedTime(playStartMillis, pauseMillis, 2, -1, liveBean.vdoid);
        playing = false;
        videoView.pause();
        playToggleImage.setImageResource(R.drawable.jz_bofang);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts only what onPause paused, and the flag is cleared either way so it applies
        // once.
        if (!playing && resumeAfterPause) {
            startPlayback();
        }
        resumeAfterPause = false;
    }

    @Override
    public void surfaceCreated() {
        // Each surface creation reported by videoView calls startPlayback, independent of the
        // login check.
        startPlayback();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a playing video is paused and marked for resume.
        if (playing) {
            pausePlayback();
            resumeAfterPause = true;
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering stops bus events during teardown; any pending hide runnable is dropped and
        // the handler reference cleared.
        EventBus.getDefault().unregister(this);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        super.onDestroy();
    }
}
