/*
 * Shows a subject's cover image and plays its live stream over it in a TXLivePlayer. After the
 * views are bound, the cover is set and playback starts at once if liveStatus is 1 and the network
 * is up; otherwise a play icon waits for a tap. playVideo always discards the old player before
 * building a new one, and the player's event listener switches between the playing state and a
 * retry layout. isPlaying and isMute are shared by the click handlers and lifecycle methods, and
 * lastClickTime debounces the tap handlers. A host implementing PlayerControlListener receives the
 * control-bar and fullscreen toggles.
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

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.listener.PlayerControlListener;
import cn.org.dalrifen.solterex.engine.bean.SubjectInfoBean;
import cn.org.dalrifen.solterex.engine.studiochat.StudioHttpHelper;
import cn.org.dalrifen.solterex.net.NetworkUtils;
import cn.org.dalrifen.solterex.utils.PlayEventHelper;
import cn.org.dalrifen.solterex.view.BaseFragment;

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

/**
 * PPT图片 + 视频观看(or 暂停后展示封面图)
 */
@EFragment(R.layout.frag_subject_ppt_watcher_video)
public class SubjectPPTWatcherVideoFragment extends BaseFragment {

    @ViewById
    RelativeLayout rlWatcherContainer;

    @ViewById
    SimpleDraweeView sdvPPT;

    @ViewById
    TXCloudVideoView txPlayView;

    @ViewById
    RelativeLayout barPPTInfo;

    @ViewById
    ImageView appVideoPlay;

    @ViewById
    ImageView imgFullscreen; // 切换全屏
    @ViewById
    ImageView imgToggleVoice;
    @ViewById
    RelativeLayout rlRetryLayout;
    @ViewById
    ImageView imgPlayIcon;

    private TXLivePlayer mLivePlayer;
    private boolean isPlaying;
    private boolean isMute;

    /**
     * Shared by the PPT tap, play toggle and fullscreen handlers, so a debounced click on one
     * blocks the others for 500 ms.
     */
    private long lastClickTime;
    private PlayerControlListener mPlayerControlListener;

    @FragmentArg
    SubjectInfoBean subjectInfo;
    /**
     * Records at onStop whether the stream was playing, so that onResume can restart it.
     */
    private boolean paused = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host doesn't implement the interface, this stays null and the toggle calls at 310
        // and 348 are skipped.
        if (context instanceof PlayerControlListener) {
            mPlayerControlListener = (PlayerControlListener) context;
        }
    }

    @AfterViews
    void initViewsAfterCreate() {
        setContentView(rlWatcherContainer);
        initCoverImage();
        txPlayView.setVisibility(View.GONE);
        // Only liveStatus 1 starts playback here; other statuses wait for onReceivedStartEvent.
        if (1 == subjectInfo.liveStatus) {
            if(NetworkUtils.isNetworkAvailable(getContext())) {
                playVideo();
            } else {
                // With no network the play icon is shown, and tapping it calls playVideo again.
                imgPlayIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 直播状态发回来之后，已经是直播了，开始加载视频
     */
    public void onReceivedStartEvent() {
        // Unlike initViewsAfterCreate, this doesn't check liveStatus, because the start event
        // itself means the stream is live.
        if(NetworkUtils.isNetworkAvailable(getContext())) {
            playVideo();
        } else {
            imgPlayIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置封面图，没有封面地址时使用默认图
     */
    private void initCoverImage() {
        GenericDraweeHierarchy hierarchy = sdvPPT.getHierarchy();
        hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
        sdvPPT.setHierarchy(hierarchy);
        // Builds a res: URI whose path is the drawable's numeric id. It is used only when
        // subjectImg is null or empty, since TextUtils.isEmpty is true for both.
        Uri coverUri = new Uri.Builder()
                .scheme("res")
                .path(String.valueOf(R.drawable.pic_zbht))
                .build();
        if (TextUtils.isEmpty(subjectInfo.subjectImg)) {
            sdvPPT.setImageURI(coverUri);
        } else {
            sdvPPT.setImageURI(subjectInfo.subjectImg);
        }
        // The info bar stays hidden until event 2004 calls hideRetryLayout, which shows it.
        barPPTInfo.setVisibility(View.GONE);
    }

    /**
     * 播放视频
     */
    public void playVideo() {
        // Stops and detaches any earlier player, so repeated calls from retry, resume or toggle
        // never leave two streams running. Because stopPlay hides txPlayView, it is shown again
        // below.
        stopPlay();
        mLivePlayer = new TXLivePlayer(getContext());
        mLivePlayer.enableHardwareDecode(false);

        txPlayView.setVisibility(View.VISIBLE);
        mLivePlayer.setPlayerView(txPlayView);
        mLivePlayer.setRenderRotation(0);
        mLivePlayer.setRenderMode(1);
        mLivePlayer.setMute(isMute);

        mLivePlayer.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int event, Bundle param) {
                PlayEventHelper.logEvent(event, param);
                // Every negative event is reported and resets the button to the play icon. For
                // example, -2301 first takes this branch and is then also handled at 242.
                if (event < 0) {
                    StudioHttpHelper.getInstance().reportError(PlayEventHelper.getErrorMessage(event, param), toString());
                    switchPlayImage(false);
                }
                // Event 2004 marks playback as started and hides the retry layout. -2301 and 2006
                // stop the player and offer a retry.
                if (event == 2004) {
                    isPlaying = true;
                    hideRetryLayout();
                } else if (-2301 == event || 2006 == event) {
                    stopPlay();
                    showRetryLayout();
                }
            }

            @Override
            public void onNetStatus(Bundle status) {
            }
        });

        mLivePlayer.startPlay(subjectInfo.livePullUrl, 1);
    }

    @IgnoreWhen(IgnoreWhen.State.VIEW_DESTROYED)
    public void stopPlay() {
        // Cleared even when no player exists, so callers can rely on isPlaying being false
        // afterwards.
        isPlaying = false;
        if (mLivePlayer != null) {
            mLivePlayer.stopPlay(true); //true代表清除最后一帧画面
            mLivePlayer.setPlayListener(null);
        }
        // Guarded because the view reference can be null once the view has been torn down.
        if (txPlayView != null) {
            txPlayView.setVisibility(View.GONE);
        }
    }

    @IgnoreWhen(IgnoreWhen.State.VIEW_DESTROYED)
    public void switchPlayImage(boolean play) {
        // Sets the state and the icon together: the pause icon while playing and the play icon
        // otherwise. The center play icon is always hidden.
        isPlaying = play;
        appVideoPlay.setVisibility(View.VISIBLE);
        appVideoPlay.setImageResource(isPlaying ? R.drawable.icon_zbht_video_pause : R.drawable.icon_zbht_video_play);
        imgPlayIcon.setVisibility(View.GONE);
    }

    @IgnoreWhen(IgnoreWhen.State.VIEW_DESTROYED)
    public void showRetryLayout() {
        // Showing the retry layout also resets the button to play and hides the info bar.
        switchPlayImage(false);
        rlRetryLayout.setVisibility(View.VISIBLE);
        barPPTInfo.setVisibility(View.GONE);
    }

    @IgnoreWhen(IgnoreWhen.State.VIEW_DESTROYED)
    public void hideRetryLayout() {
        switchPlayImage(true);
        rlRetryLayout.setVisibility(View.GONE);
        barPPTInfo.setVisibility(View.VISIBLE);
    }

    @Click(R.id.img_play_icon)
    void onPlayIconClicked() {
        imgPlayIcon.setVisibility(View.GONE);
        playVideo();
    }

    @Click(R.id.rl_retry_layout)
    @IgnoreWhen(IgnoreWhen.State.VIEW_DESTROYED)
    void onRetryClicked() {
        rlRetryLayout.setVisibility(View.GONE);
        playVideo();
    }

    @Click(R.id.sdv_ppt)
    public void onPPTImageClicked() {
        // Toggles the info bar only for a live subject and outside the 500 ms window. The host's
        // control bar is toggled on every tap.
        if (1 == subjectInfo.liveStatus && SystemClock.elapsedRealtime() - lastClickTime > 500) {
            lastClickTime = SystemClock.elapsedRealtime();
            barPPTInfo.setVisibility(barPPTInfo.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }

        if (null != mPlayerControlListener) {
            mPlayerControlListener.onToggleControlBar();
        }

    }

    @Click(R.id.app_video_play)
    void onPlayToggleClicked() {
        // Example: taps at 1000 ms and 1300 ms are 300 ms apart, so the second is ignored.
        if (SystemClock.elapsedRealtime() - lastClickTime > 500) {
            lastClickTime = SystemClock.elapsedRealtime();
            if (isPlaying) {
                switchPlayImage(false);
                stopPlay();
            } else {
                playVideo();
            }
        }
    }

    @Click(R.id.img_toggle_voice)
    @IgnoreWhen(IgnoreWhen.State.VIEW_DESTROYED)
    void onVoiceToggleClicked() {
        // The mute state is kept even without a player, and a player built later by playVideo
        // gets it applied.
        isMute = !isMute;
        imgToggleVoice.setImageResource(isMute ? R.drawable.icon_zbht_jy : R.drawable.icon_zbht_fjy);
        if (null != mLivePlayer) {
            mLivePlayer.setMute(isMute);
        }
    }

    /**
     * 切横屏竖屏
     */
    @Click(R.id.img_fullscreen)
    void onFullscreenClicked() {
        if (SystemClock.elapsedRealtime() - lastClickTime > 500) {
            lastClickTime = SystemClock.elapsedRealtime();
            if (null != mPlayerControlListener) {
                mPlayerControlListener.onToggleFullScreen();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Captured before switchPlayImage and stopPlay clear isPlaying; in the reverse order it
        // would always be false.
        paused = isPlaying;
        switchPlayImage(false);
        stopPlay();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume paused is false, so the initial start is left to
        // initViewsAfterCreate.
        if(paused) {
            playVideo();
        }
    }

    @Override
    public void onDestroy() {
        // Cancels pending requests tagged with this fragment's toString, then stops playback and
        // releases the video view before super.onDestroy.
        StudioHttpHelper.getInstance().cancelRequest(toString());
        stopPlay();
        if (txPlayView != null) {
            txPlayView.onDestroy();
        }
        super.onDestroy();
    }
}
