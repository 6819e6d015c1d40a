/*
 * Shows the current slide of a live subject to a viewer and forwards play, fullscreen, voice and
 * control-bar taps to a PPTControlListener taken from the attaching context. Once views exist,
 * initViews registers for EventBus events and either requests the current slide (liveStatus 1) or
 * shows the cover image, adding a countdown to the start time for liveStatus 0. The reply arrives
 * in onNetEvent, which parses it into pptInfo and sets the redraw delay; later slide changes
 * arrive as PPTActionEvent, update pptInfo and schedule updatePptView after that delay. The
 * aborted flag, raised when playback waits for a tap or the retry layout is shown, makes
 * updatePptView draw nothing. onDestroyView cancels the request, unregisters, drops pending
 * redraws and stops the countdown.
 */
package cn.org.dalrifen.solterex.view.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.aop.CheckPhoneOnFragment;
import cn.org.dalrifen.solterex.engine.bean.PPTIndexInfoBean;
import cn.org.dalrifen.solterex.engine.bean.SubjectInfoBean;
import cn.org.dalrifen.solterex.engine.listener.PPTControlListener;
import cn.org.dalrifen.solterex.engine.manager.DialogManager;
import cn.org.dalrifen.solterex.engine.studiochat.PPTActionEvent;
import cn.org.dalrifen.solterex.engine.studiochat.StudioHttpHelper;
import cn.org.dalrifen.solterex.engine.task.SubjectCountDownTimer;
import cn.org.dalrifen.solterex.net.NetworkUtils;
import cn.org.dalrifen.solterex.net.StudioRequest;
import cn.org.dalrifen.solterex.net.event.BaseStudioNetEvent;
import cn.org.dalrifen.solterex.utils.StringUtil;
import cn.org.dalrifen.solterex.utils.ToastUtil;
import cn.org.dalrifen.solterex.view.BaseFragment;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.SubjectCountDownView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.IgnoreWhen;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bound to the watcher layout; the subclass SubjectPPTWatcherFragment_ fills the view fields below
 * and routes the click handlers.
 */
@EFragment(R.layout.frag_subject_ppt_watcher)
public class SubjectPPTWatcherFragment extends BaseFragment {

    /**
     * Read from the mSubjectInfoBean argument and dereferenced without a null check in initViews,
     * the request body and onPPTImageClicked, so it must be supplied.
     */
    @FragmentArg("mSubjectInfoBean")
    SubjectInfoBean subjectInfo;
    /**
     * Compared with subjectInfo.startTime in the same unit; the difference is multiplied by 1000
     * for the countdown, so both are treated as seconds.
     */
    @FragmentArg("mServerTime")
    long serverTime;

    @ViewById(R.id.img_play_icon)
    ImageView playIcon;
    @ViewById(R.id.app_video_play)
    ImageView videoPlayButton;
    @ViewById(R.id.img_fullscreen)
    ImageView fullscreenButton;
    @ViewById(R.id.img_toggle_voice)
    ImageView voiceToggle;

    @ViewById(R.id.rl_watcher_container)
    RelativeLayout watcherContainer;

    @ViewById(R.id.sdv_ppt)
    SimpleDraweeView pptImage;

    @ViewById(R.id.bar_ppt_info)
    RelativeLayout pptInfoBar;

    @ViewById(R.id.tv_index)
    DSTextView pageIndexText;

    @ViewById(R.id.rl_retry_layout)
    RelativeLayout retryLayout;

    @ViewById(R.id.view_countdown)
    SubjectCountDownView countdownView;

    /**
     * Latest slide: null until the first successful reply or the first accepted push event, which
     * creates it if needed.
     */
    private PPTIndexInfoBean pptInfo;

    /**
     * Set only when the attaching context implements PPTControlListener; when it is null every
     * forward below is skipped.
     */
    private PPTControlListener listener;

    /**
     * Last state given to switchPlayImage; it is passed unchanged to onTogglePlay, leaving the
     * listener to act on it.
     */
    private boolean playing;
    private boolean voiceOn;
    /**
     * While true updatePptView draws nothing; it is set when a reply shows the play icon or the
     * retry layout is shown, and cleared by onPlayClicked, hideRetryLayout or setAbortAction.
     */
    private boolean aborted;

    /**
     * Shared by three tap handlers, so a tap on any of them within 500 ms of the last accepted one
     * is dropped: fullscreen accepted at 10000 ms, then the play toggle at 10300 ms, is ignored
     * because 300 is not above 500.
     */
    private long lastClickTime;

    /**
     * Needs a logged-in user with a bound phone; otherwise it shows the bind-phone dialog or a
     * login prompt toast. On success it hides the play icon and clears aborted so later redraws
     * show again, then forwards the current play state.
     */
    @CheckPhoneOnFragment
    @Click(R.id.img_play_icon)
    void onPlayClicked() {

        Fragment f = (Fragment) this;

        if (DSApplication.userInfo.getLogin()) {

            if (!TextUtils.isEmpty(DSApplication.userInfo.phone)) {
                playIcon.setVisibility(View.GONE);
                aborted = false;
                if (listener != null)
                    listener.onTogglePlay(playing);

            } else {
                DialogManager.showBindPhoneDialog(f.getContext());
            }

        } else {
            ToastUtil.showToast(f.getContext(), "请先登录");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof PPTControlListener) {
            listener = (PPTControlListener) context;
        }
    }

    @AfterViews
    void initViews() {

        // Registered here, once views exist, and unregistered in onDestroyView, tying the
        // subscription to the view's lifetime.
        EventBus.getDefault().register(this);

        setContentView(watcherContainer);

        // liveStatus 1 fetches the current slide; any other value shows the cover, and only 0 also
        // starts a countdown.
        if (subjectInfo.liveStatus == 1) {
            refreshData();
        } else {
            // CENTER_CROP for the cover; updatePptView switches to FIT_CENTER once it draws a
            // slide URL.
            GenericDraweeHierarchy hierarchy = pptImage.getHierarchy();
            hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
            pptImage.setHierarchy(hierarchy);
            // Fallback cover, used when subjectImg is empty: a res URI whose path is the
            // drawable's resource id.
            Uri uri = new Uri.Builder().scheme("res")
                    .path(String.valueOf(R.drawable.pic_zbht)).build();
            if (TextUtils.isEmpty(subjectInfo.subjectImg)) {
                pptImage.setImageURI(uri);
            } else {
                pptImage.setImageURI(subjectInfo.subjectImg);
            }
            pptInfoBar.setVisibility(View.GONE);

            if (subjectInfo.liveStatus == 0) {
                countdownView.setVisibility(View.VISIBLE);

                // Example: startTime 1000 and serverTime 940 give 60, so the timer runs 60000 ms;
                // a start time at or before the server time shows the finished state at once.
                if (subjectInfo.startTime > serverTime) {

                    long aMillis = (subjectInfo.startTime - serverTime);
                    countDownTimer = new SubjectCountDownTimer(aMillis * 1000, countdownView);
                    countDownTimer.start();
                } else {
                    countdownView.showFinished();
                }
            }
        }

        // A refresh tap shows the loading state and sends the same request again.
        setOnRefreshListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData();
            }
        });
    }

    /**
     * The loading state goes up before the request so onNetEvent can replace it with success or an
     * error.
     */
    public void refreshData() {
        showLoadingLayout();
        requestCurrentPpt();
    }

    private SubjectCountDownTimer countDownTimer;

    /**
     * Called from outside when the subject starts: it stops and drops any countdown, hides it and
     * fetches the current slide, as liveStatus 1 does in initViews.
     */
    public void onReceivedStartEvent() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        countdownView.setVisibility(View.GONE);
        showLoadingLayout();
        requestCurrentPpt();
    }

    /**
     * Response tag; onNetEvent ignores events with any other tag, since it receives every
     * BaseStudioNetEvent posted.
     */
    public static final String GET_CURRENT_PPT_INFO = "get_current_ppt_info";

    private void requestCurrentPpt() {
        StudioRequest request = new StudioRequest(new StudioRequest.BodyBuilder("studio_studio", "get_current_ppt_img") {
            @Override
            public void putBody(JSONObject jsonObject) throws JSONException {
                jsonObject.put("studioId", subjectInfo.studioId);
                jsonObject.put("subjectId", subjectInfo.subjectId);
            }
        });

        // Keyed by toString(), the same key onDestroyView passes to cancelRequest, so a pending
        // request is cancelled along with the view.
        StudioHttpHelper.getInstance().addRequest(toString(), GET_CURRENT_PPT_INFO, request);
    }

    @Subscribe(
            threadMode = ThreadMode.MainThread
    )
    public void onNetEvent(BaseStudioNetEvent<Void> event) {
        // Runs on the main thread, so the view changes below are allowed.
        if (event.responseTag.equals(GET_CURRENT_PPT_INFO)) {
            switch (event.result) {
                case 0:
                    // Without a bound phone or when the network check fails, playback waits for a tap
                    if (TextUtils.isEmpty(DSApplication.userInfo.phone) || !NetworkUtils.isWifiConnected(getContext())) {
                        playIcon.setVisibility(View.VISIBLE);
                        aborted = true;
                    }
                    // Parses the response's string form; a null parse result sets pptInfo to null
                    // and keeps the previous delayMillis.
                    pptInfo = new Gson().fromJson(event.response.toString(), PPTIndexInfoBean.class);
                    if (pptInfo != null) {
                        // A delay of 0 means the 2000 ms default: delay 500 gives 500 ms, delay 0
                        // gives 2000 ms.
                        delayMillis = pptInfo.delay != 0 ? pptInfo.delay : 2000;
                    }
                    showSuccessLayout();
                    // Draws nothing if aborted was set just above, until a later call finds it
                    // cleared.
                    updatePptView();
                    break;

                // Result 30 shows the login-error dialog, 10 the network error, and any other
                // non-zero value the server's failure message.
                case 30:
                    showLoginErrorDlg();
                    break;

                case 10:
                    showNetError();
                    break;
                default:
                    showServerErrorWithHint(event.failedMsg);
                    break;
            }
        }
    }

    /**
     * Delay before each push-triggered redraw; only a successful reply changes it.
     */
    private int delayMillis = 2000;
    /**
     * Bound to the looper of the thread that creates the fragment; onDestroyView removes every
     * pending redraw from it.
     */
    private Handler handler = new Handler();


    /**
     * Shows the pause icon when playing and the play icon otherwise, and always hides the large
     * play icon.
     */
    @IgnoreWhen(IgnoreWhen.State.VIEW_DESTROYED)
    public void switchPlayImage(boolean playing) {
        this.playing = playing;
        videoPlayButton.setVisibility(View.VISIBLE);
        videoPlayButton.setImageResource(this.playing ? R.drawable.icon_zbht_video_pause : R.drawable.icon_zbht_video_play);
        playIcon.setVisibility(View.GONE);
    }

    /**
     * Raising aborted here stops push redraws from replacing the retry view.
     */
    @IgnoreWhen(IgnoreWhen.State.VIEW_DESTROYED)
    public void showRetryLayout() {
        switchPlayImage(false);
        retryLayout.setVisibility(View.VISIBLE);
        pptInfoBar.setVisibility(View.GONE);
        aborted = true;
    }

    public void setAbortAction(boolean abort) {
        aborted = abort;
    }

    /**
     * aborted is cleared before updatePptView, which would otherwise draw nothing; the redraw
     * shows whatever slide arrived in the meantime.
     */
    @IgnoreWhen(IgnoreWhen.State.VIEW_DESTROYED)
    public void hideRetryLayout() {
        switchPlayImage(true);
        retryLayout.setVisibility(View.GONE);
        pptInfoBar.setVisibility(View.VISIBLE);
        aborted = false;
        updatePptView();
    }

    @IgnoreWhen(IgnoreWhen.State.VIEW_DESTROYED)
    protected void updatePptView() {
        if (!aborted) {
            // With no slide URL yet, the subject cover is shown.
            if (pptInfo == null || TextUtils.isEmpty(pptInfo.url)) {
                pptImage.setImageURI(subjectInfo.subjectImg);
            } else {
                GenericDraweeHierarchy hierarchy = pptImage.getHierarchy();
                // The hierarchy is set again only when the scale type differs, not on every slide.
                if (hierarchy.getActualImageScaleType() != ScalingUtils.ScaleType.FIT_CENTER) {
                    hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
                    pptImage.setHierarchy(hierarchy);
                }
                pptImage.setImageURI(pptInfo.url);
            }

            if (pptInfo != null) {
                // The page is shown plus one: page 0 of 12 passes 1 and 12 to the page_numbers
                // format; a total of 0 hides the text.
                if (pptInfo.totalPage == 0) {
                    pageIndexText.setVisibility(View.GONE);
                } else {
                    pageIndexText.setText(getString(R.string.page_numbers, pptInfo.page + 1, pptInfo.totalPage));
                    pageIndexText.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * actionTime of the newest accepted push event; older events are dropped and equal ones pass.
     */
    private int lastActionTime;

    @Subscribe(
            threadMode = ThreadMode.MainThread
    )
    public void onReceiverPPTEvent(PPTActionEvent event) {
        // Accepted only with a non-empty URL, an actionTime not older than the last accepted one,
        // and a URL different from the one held.
        if (!StringUtil.isEmpty(event.info.url)
                && lastActionTime <= event.info.actionTime
                && (pptInfo == null || !event.info.url.equals(pptInfo.url))) {
            if (pptInfo == null) {
                pptInfo = new PPTIndexInfoBean();
            }

            lastActionTime = event.info.actionTime;
            // pptInfo changes now but the view only after delayMillis; each posted redraw reads
            // pptInfo when it runs, so two pushes inside one delay both end on the latest slide.
            pptInfo.url = event.info.url;
            pptInfo.page = event.info.page;
            pptInfo.totalPage = event.info.totalPage;

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    updatePptView();
                }
            }, delayMillis);
        }
    }

    @Click(R.id.app_video_play)
    void onPlayToggleClicked() {
        // 500 ms debounce shared with the other handlers through lastClickTime.
        if (SystemClock.elapsedRealtime() - lastClickTime > 500) {
            lastClickTime = SystemClock.elapsedRealtime();
            // Like the other handlers this call is skipped when no listener is set.
            if (listener != null) {
                listener.onTogglePlay(playing);
            }
        }
    }

    @Click(R.id.img_fullscreen)
    void onFullscreenClicked() {
        if (SystemClock.elapsedRealtime() - lastClickTime > 500) {
            lastClickTime = SystemClock.elapsedRealtime();
            if (listener != null) {
                listener.onToggleFullScreen();
            }
        }
    }

    @Click({R.id.sdv_ppt})
    public void onPPTImageClicked() {
        // The info bar toggles only for liveStatus 1, or 9 with videoStatus 0, and only past the
        // debounce; the listener call below runs on every tap regardless.
        if (subjectInfo.liveStatus == 1
                || (subjectInfo.liveStatus == 9
                && subjectInfo.videoStatus == 0)) {
            if (SystemClock.elapsedRealtime() - lastClickTime > 500) {
                lastClickTime = SystemClock.elapsedRealtime();
                pptInfoBar.setVisibility(pptInfoBar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        }
        if (listener != null) {
            listener.onToggleControlBar();
        }
    }

    @Click(R.id.rl_retry_layout)
    void onRetryClicked() {
        // Hides the retry view but leaves aborted set; hideRetryLayout or setAbortAction clears
        // it.
        retryLayout.setVisibility(View.GONE);
        if (listener != null)
            listener.onTogglePlay(playing);
    }

    @Click(R.id.img_toggle_voice)
    @IgnoreWhen(IgnoreWhen.State.VIEW_DESTROYED)
    void onVoiceClicked() {
        // voiceOn starts false, so the first tap sets it true and shows icon_zbht_jy.
        voiceOn = !voiceOn;
        voiceToggle.setImageResource(voiceOn ? R.drawable.icon_zbht_jy : R.drawable.icon_zbht_fjy);
        if (listener != null) {
            listener.onToggleVoice(voiceOn);
        }
    }

    @Override
    public void onDestroyView() {
        // Cleanup runs before super.onDestroyView, while the subclass still holds the views: the
        // pending request, the event subscription, queued redraws and the countdown.
        StudioHttpHelper.getInstance().cancelRequest(toString());
        EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);
        if (countDownTimer != null) {
            // The timer is cancelled but the field keeps its reference.
            countDownTimer.cancel();
        }
        super.onDestroyView();
    }
}
