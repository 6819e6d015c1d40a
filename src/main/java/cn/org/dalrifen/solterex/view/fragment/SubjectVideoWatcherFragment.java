/*
 * Shows a course cover image with a live video stream over it, and at view setup picks one of
 * three starts: a countdown to the start time, autoplay, or a tap-to-play icon. playVideo creates
 * a TXLivePlayer bound to videoView, and its play-event callback drives the icons, retry panel and
 * info bar through switchPlayImage, showRetryLayout and hideRetryLayout. Those methods share the
 * playing flag with the toggle button and with onStop. The mute flag and the last-click timestamp
 * outlive each player, and onStop and onResume pause and restart playback from a flag recorded
 * before stopping. A host implementing PPTControlListener is told of playback start, control-bar
 * toggles and fullscreen requests.
 */
package cn.org.dalrifen.solterex.view.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.aop.CheckPhoneOnFragment;
import cn.org.dalrifen.solterex.engine.bean.SubjectInfoBean;
import cn.org.dalrifen.solterex.engine.listener.PPTControlListener;
import cn.org.dalrifen.solterex.engine.studiochat.StudioHttpHelper;
import cn.org.dalrifen.solterex.engine.task.SubjectCountDownTimer;
import cn.org.dalrifen.solterex.net.NetworkUtils;
import cn.org.dalrifen.solterex.utils.PlayEventHelper;
import cn.org.dalrifen.solterex.view.BaseFragment;
import cn.org.dalrifen.solterex.view.customview.SubjectCountDownView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.IgnoreWhen;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.frag_subject_ppt_watcher_video)
public class SubjectVideoWatcherFragment extends BaseFragment {
    @FragmentArg
    SubjectInfoBean subjectInfo;

    @FragmentArg
    long serverTime;

    @ViewById
    RelativeLayout containerLayout;

    @ViewById
    SimpleDraweeView pptImage;

    @ViewById
    TXCloudVideoView videoView;

    @ViewById
    RelativeLayout pptInfoBar;

    @ViewById
    ImageView playButtonImage;

    @ViewById
    ImageView fullscreenImage;

    @ViewById
    ImageView voiceImage;

    @ViewById
    RelativeLayout retryLayout;

    @ViewById
    ImageView playIconImage;

    @ViewById
    SubjectCountDownView countDownView;

    private boolean playing;

    private boolean resumeAfterStop = false;

    /**
     * Created only when the course has not started and its start time is still ahead of
     * serverTime; nulled once the start event cancels it.
     */
    private SubjectCountDownTimer countDownTimer;

    /**
     * Replaced on each playVideo call and never nulled, so after stopPlay the stopped instance
     * stays here until the next play.
     */
    private TXLivePlayer livePlayer;

    private PPTControlListener controlListener;

    /**
     * Survives across players: playVideo applies it to each new one.
     */
    private boolean muted;

    /**
     * One timestamp shared by the PPT image, play toggle and fullscreen clicks, so a click on any
     * of them within 500 ms of another accepted click is ignored.
     */
    private long lastClickTime;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener is allowed; every callback site checks for
        // null.
        if (context instanceof PPTControlListener) {
            controlListener = (PPTControlListener) context;
        }
    }

    @AfterViews
    void setupViews() {
        setContentView(containerLayout);
        setupSubjectImage();
        videoView.setVisibility(View.GONE);

        // A liveStatus other than 0 or 1 leaves only the cover image, with no video, play icon or
        // countdown.
        if (subjectInfo.liveStatus == 1) {// 直播中开始播放或显示点击播放 按钮
            // Autoplay happens unless a phone is bound and the device is off Wi-Fi; for example, a
            // bound phone on mobile data shows the play icon instead.
            if (!TextUtils.isEmpty(DSApplication.userInfo.phone) && !NetworkUtils.isWifi(getContext())) {
                playIconImage.setVisibility(View.VISIBLE);
            } else {
                playVideo();
            }
        } else if (subjectInfo.liveStatus == 0) {// 还没开始
            countDownView.setVisibility(View.VISIBLE);
            if (subjectInfo.startTime > serverTime) {
                // The gap is multiplied by 1000 before it reaches the timer; a start time 60 ahead
                // of serverTime gives 60000.
                long countDownTime = (subjectInfo.startTime - serverTime);
                countDownTimer = new SubjectCountDownTimer(countDownTime * 1000, countDownView);
                countDownTimer.start();
            } else {// 开启直播了
                countDownView.showFinished();
            }
        }
    }

    public void onReceivedStartEvent() {// 课程开始，取消倒计时，播放或显示播放按钮
        // Nulled after cancelling so onDestroyView does not cancel it a second time.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        countDownView.setVisibility(View.GONE);
        // Unlike the check in setupViews, an empty phone also leads to the play icon here; only a
        // bound phone on Wi-Fi autoplays.
        if (TextUtils.isEmpty(DSApplication.userInfo.phone) || !NetworkUtils.isWifi(getContext())) {
            playIconImage.setVisibility(View.VISIBLE);
        } else {
            playVideo();
        }
    }

    private void setupSubjectImage() {
        // 设置ppt图片拉伸填充容器
        GenericDraweeHierarchy hierarchy = pptImage.getHierarchy();
        hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
        pptImage.setHierarchy(hierarchy);

        // A res: URI built from the drawable id, so Fresco can load the bundled placeholder when
        // no course image is set.
        Uri holderImage = new Uri.Builder().scheme("res").path(String.valueOf(R.drawable.pic_zbht)).build();
        if(TextUtils.isEmpty(subjectInfo.subjectImg)){
            pptImage.setImageURI(holderImage);
        } else {
            pptImage.setImageURI(subjectInfo.subjectImg);
        }
        // The info bar stays hidden until hideRetryLayout shows it once playback begins.
        pptInfoBar.setVisibility(View.GONE);
    }

    /**
     * Builds a new player on every call, after stopping the previous one and detaching its
     * listener.
     */
    public void playVideo() {
        // Stopping the old player and removing its listener first keeps its callbacks from
        // changing this fragment's state after the new player starts.
        if (livePlayer != null) {
            livePlayer.stopPlay(true);
            livePlayer.setPlayListener(null);
        }
        livePlayer = new TXLivePlayer(getContext());
        livePlayer.enableHardwareDecode(false);
        videoView.setVisibility(View.VISIBLE);
        livePlayer.setPlayerView(videoView);
        livePlayer.setRenderRotation(0);
        livePlayer.setRenderMode(1);
        livePlayer.setMute(muted);
        livePlayer.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int code, Bundle bundle) {
                PlayEventHelper.logEvent(code, bundle);
                // Any negative code is reported and flips the icon to the play state; the two
                // codes checked below may then also bring up the retry panel.
                if (code < 0) {
                    StudioHttpHelper.getInstance().reportError(PlayEventHelper.getErrorMessage(code, bundle), toString());
                    switchPlayImage(false);
                }

                // Code 2004 is the only event that marks playback as running, hides the retry
                // panel, shows the info bar and notifies the host.
                if (code == 2004) {
                    playing = true;
                    hideRetryLayout();
                    if (controlListener != null) {
                        controlListener.onPlaying();
                    }
                } else if (code == -2301 || code == 2006) {
                    stopPlay();
                    showRetryLayout();
                }
            }

            @Override
            public void onNetStatus(Bundle bundle) {
            }
        });

        livePlayer.startPlay(subjectInfo.livePullUrl, TXLivePlayer.PLAY_TYPE_LIVE_FLV);
    }

    @IgnoreWhen(IgnoreWhen.State.VIEW_DESTROYED)
    public void stopPlay() {
        // Clearing playing here means the next toggle click calls playVideo instead of stopping
        // again.
        playing = false;
        if (livePlayer != null) {
            livePlayer.stopPlay(true);
            livePlayer.setPlayListener(null);
        }

        // videoView can be null once SubjectVideoWatcherFragment_ has cleared its view fields.
        if (videoView != null) {
            videoView.setVisibility(View.GONE);
        }
    }

    @IgnoreWhen(IgnoreWhen.State.VIEW_DESTROYED)
    public void switchPlayImage(boolean playing) {
        // Writes the shared playing flag, so updating the icon also changes what the toggle button
        // does next.
        this.playing = playing;
        playButtonImage.setVisibility(View.VISIBLE);
        playButtonImage.setImageResource(this.playing ? R.drawable.icon_zbht_video_pause : R.drawable.icon_zbht_video_play);
        playIconImage.setVisibility(View.GONE);
    }

    @IgnoreWhen(IgnoreWhen.State.VIEW_DESTROYED)
    public void showRetryLayout() {
        // The button shows the play icon while the retry panel is up.
        switchPlayImage(false);
        retryLayout.setVisibility(View.VISIBLE);
        pptInfoBar.setVisibility(View.GONE);
    }

    @IgnoreWhen(IgnoreWhen.State.VIEW_DESTROYED)
    public void hideRetryLayout() {
        // Marks playing true and shows the info bar that was hidden at setup.
        switchPlayImage(true);
        retryLayout.setVisibility(View.GONE);
        pptInfoBar.setVisibility(View.VISIBLE);
    }

    @Click(R.id.img_play_icon)
    @CheckPhoneOnFragment
    void onPlayClicked() {
        playIconImage.setVisibility(View.GONE);
        playVideo();
    }

    @Click(R.id.rl_retry_layout)
    @IgnoreWhen(IgnoreWhen.State.VIEW_DESTROYED)
    void onRetryClicked() {
        retryLayout.setVisibility(View.GONE);
        playVideo();
    }

    @Click(R.id.sdv_ppt)
    public void onPPTImageClicked() {
        // The info bar toggles only during a live course and only past the debounce, but the host
        // is told to toggle its control bar on every click.
        if (subjectInfo.liveStatus == 1) {//直播中才有效
            if (SystemClock.elapsedRealtime() - lastClickTime > 500) {
                lastClickTime = SystemClock.elapsedRealtime();
                pptInfoBar.setVisibility(pptInfoBar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        }

        if (controlListener != null) {
            controlListener.onToggleControlBar();
        }
    }

    @Click(R.id.app_video_play)
    void onPlayToggleClicked() {
        if (SystemClock.elapsedRealtime() - lastClickTime > 500) {
            lastClickTime = SystemClock.elapsedRealtime();
            // While playing, the icon is switched first and the player is then stopped; otherwise
            // a fresh player is built.
            if (playing) {
                switchPlayImage(false);
                stopPlay();
            } else {
                playVideo();
            }
        }
    }

    @Click(R.id.img_toggle_voice)
    @IgnoreWhen(IgnoreWhen.State.VIEW_DESTROYED)
    void onVoiceClicked() {
        muted = !muted;
        // The icon changes even when no player exists yet; the next playVideo applies the flag.
        voiceImage.setImageResource(muted ? R.drawable.icon_zbht_jy : R.drawable.icon_zbht_fjy);
        if (livePlayer != null) {
            livePlayer.setMute(muted);
        }
    }

    @Click(R.id.img_fullscreen)
    void onFullscreenClicked() {
        if (SystemClock.elapsedRealtime() - lastClickTime > 500) {
            lastClickTime = SystemClock.elapsedRealtime();
            if (controlListener != null) {
                controlListener.onToggleFullScreen();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Read before switchPlayImage and stopPlay, which both clear playing; reversing the order
        // would always record false.
        resumeAfterStop = playing;
        switchPlayImage(false);
        stopPlay();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts only if playback was running at the last stop and a phone is bound.
        if (resumeAfterStop && !TextUtils.isEmpty(DSApplication.userInfo.phone)) {
            playVideo();
        }
    }

    @Override
    public void onDestroyView() {
        // Cancels StudioHttpHelper requests tagged with this fragment's toString().
        StudioHttpHelper.getInstance().cancelRequest(toString());
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Runs before super.onDestroyView so SubjectVideoWatcherFragment_ still holds its view
        // references; videoView.onDestroy then releases the render view.
        stopPlay();
        if (videoView != null) {
            videoView.onDestroy();
        }
        super.onDestroyView();
    }
}
