/*
 * Shows a subject's slide images in a ViewPager on the live-publishing screen and reports page
 * turns to the studio server. After views are bound, it registers with EventBus and either
 * requests the image list or, for subjectType 4, shows only a cover hint. Replies arrive as
 * BaseStudioNetEvent and are matched by response tag; a successful image reply fills imageList,
 * and showPages then builds the pager. Page changes update the indicator and, once startPublish
 * has supplied the timing bases and liveStatus is 1, send a report whose actionTime is derived
 * from elapsed realtime. onDestroyView stops the hide timer, unregisters from EventBus and cancels
 * every request tagged with toString().
 */
package cn.org.dalrifen.solterex.view.fragment;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.SystemClock;
import androidx.viewpager.widget.ViewPager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.listener.PPTControlListener;
import cn.org.dalrifen.solterex.engine.bean.ImageInfo;
import cn.org.dalrifen.solterex.engine.bean.SubjectInfoBean;
import cn.org.dalrifen.solterex.engine.studiochat.PPTActionEvent;
import cn.org.dalrifen.solterex.engine.studiochat.StudioHttpHelper;
import cn.org.dalrifen.solterex.net.StudioRequest;
import cn.org.dalrifen.solterex.net.event.BaseResultEvent;
import cn.org.dalrifen.solterex.net.event.BaseStudioNetEvent;
import cn.org.dalrifen.solterex.utils.LogUtils;
import cn.org.dalrifen.solterex.utils.StringUtil;
import cn.org.dalrifen.solterex.view.BaseFragment;
import cn.org.dalrifen.solterex.view.activity.UploadPPTActivity_;
import cn.org.dalrifen.solterex.view.adapter.viewpager.PPTPagerAdapter;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.VideoHintLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.lang.ref.WeakReference;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.IgnoreWhen;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播发布界面 PPT展示界面
 */
@EFragment(R.layout.frag_subject_ppt_pusher)
public class SubjectPPTPusherFragment extends BaseFragment {


    /**
     * Public tags compared with BaseResultEvent.tag in onRereshEvent: the first reloads the list,
     * and the second re-applies the page-flag banner from subjectInfo.pageFlag.
     */
    public static final String TAG_REFRESH_DATA = "tag_refresh_ppt_list";
    public static final String TAG_PAGE_FLAG_CHANGE = "tag_page_flag_change";

    /**
     * onNetEvent dispatches on these response tags, so each request type must be sent under its
     * own tag.
     */
    private static final String GET_PPT_IMAGES_TAG = "SubjectPPTPusherFragment_get_ppt_images";
    private static final String CANCEL_OPERATE_TAG = "SubjectPPTPusherFragment_tag_cancel_operate";
    private static final String REPORT_ACTION_TAG = "SubjectPPTPusherFragment_report_action";

    @ViewById
    ViewPager viewPager;
    @ViewById
    RelativeLayout controlBar;
    @ViewById
    RelativeLayout bottomBar;
    @ViewById
    DSTextView pageNumberText;
    @ViewById
    ImageView backwardButton;
    @ViewById
    ImageView forwardButton;
    @ViewById
    VideoHintLayout emptyHintLayout;
    @ViewById
    LinearLayout topBar;
    @ViewById
    ImageView voiceToggle;
    @ViewById
    RelativeLayout pageFlagLayout;



    private List<ImageInfo> imageList;
    /**
     * Starts false; each voice-toggle click flips it and passes the new state to the listener.
     */
    private boolean voiceOn;

    /**
     * Created without a looper argument, so it runs posted work on the looper of the thread that
     * constructs the fragment.
     */
    private Handler handler = new Handler();

    /**
     * Created once in showPages; toggleControlBar posts and removes this same instance.
     */
    private DelayRunnable hideControlsRunnable;

    private GestureDetector gestureDetector;

    @FragmentArg
    SubjectInfoBean subjectInfo;
    /**
     * Set only when the attaching context implements PPTControlListener; every use checks for
     * null.
     */
    private PPTControlListener controlListener;
    /**
     * True from startPublish until stopPublish; page turns are reported only while it is set.
     */
    private boolean publishing;

    //开始直播的基础时间， 格式秒;
    private long baseActionTime;
    //开始直播时设备上次运行的时间，格式秒;
    private long elapsedRealtimeBase;
    /**
     * Unchanged when the selected position equals the current one, so it keeps the previous
     * direction.
     */
    private boolean isForward = true;
    //暂停时长 单位秒
    private long pausedDuration;

    //记录课件 翻页
    private int currentPosition;
    /**
     * Previous and new page of the latest turn; they fill actionData, and toPosition picks the
     * image URL that is reported.
     */
    private int fromPosition;
    private int toPosition;
    /**
     * The newest actionTime applied from a received page event; events older than it are ignored.
     */
    private int lastActionTime;

    /**
     * Blocks repeat cancel requests until the CANCEL_OPERATE_TAG reply arrives, whatever its
     * result.
     */
    private boolean cancelPending;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof PPTControlListener) {
            controlListener = (PPTControlListener) context;
        }
    }

    @AfterViews
    void initViews() {
        // Registered before any request is sent, so the image reply cannot arrive unheard;
        // unregistered in onDestroyView.
        EventBus.getDefault().register(this);
        setContentView(controlBar);
        voiceToggle.setVisibility(View.INVISIBLE);

        setOnRefreshListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reload();
            }
        });

        // Subjects of type 4 never request slides and show only the cover hint.
        if (subjectInfo.subjectType != 4)
            reload();
        else showLiveHint();

    }

    /**
     * Shared by the first load, the refresh click and TAG_REFRESH_DATA events.
     */
    private void reload() {
        showLoadingLayout();
        requestPptImages();
    }

    @SuppressWarnings("unused")
    public void startPublish(long time, long realtimeBase, long pausedDuration) {
        publishing = true;
        this.baseActionTime = time;
        this.elapsedRealtimeBase = realtimeBase;
        this.pausedDuration = pausedDuration;
        reportCurrentAction();
    }

    private void reportCurrentAction() {
        // Does nothing until images have loaded, because toPosition indexes imageList.
        if (imageList == null || imageList.size() <= 0) return;
        StudioRequest request = new StudioRequest(new StudioRequest.BodyBuilder("studio_studio", "report_subject_live_action") {
            @Override
            public void putBody(JSONObject object) throws JSONException {
                object.put("studioId", subjectInfo.studioId);
                object.put("subjectId", subjectInfo.subjectId);
                object.put("action", isForward ? "ppt_forward" : "ppt_backward");
                object.put("actionTime", getActionTime());
                object.put("actionData", getContext().getString(R.string.report_action_data, fromPosition, toPosition));
                object.put("url", imageList.get(toPosition).url);
            }
        });
        // Tagging with toString() lets onDestroyView cancel all of this fragment's requests with
        // one call.
        StudioHttpHelper.getInstance().addRequest(toString(), REPORT_ACTION_TAG, request);
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNetEvent(BaseStudioNetEvent<Void> event) {
        if (event.responseTag.equals(GET_PPT_IMAGES_TAG)) {
            switch (event.result) {
                case 0: {
                    Gson gson = new Gson();
                    try {
                        // A missing "curentPage" or "imgs" key throws JSONException, which lands
                        // in the server-error branch.
                        int currentPage = event.response.getInt("curentPage");
                        // The TypeToken keeps the List<ImageInfo> element type, which Gson needs
                        // to build ImageInfo objects.
                        imageList = gson.fromJson(event.response.getJSONArray("imgs").toString(),
                                new TypeToken<List<ImageInfo>>() {}.getType());
                        // The success layout comes first; inside it either the no-courseware hint
                        // or the pager is then shown.
                        showSuccessLayout();
                        if (imageList == null || imageList.size() == 0)
                            showNoCourseware();
                        else showPages(currentPage);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showServerError();
                    }
                }
                break;
                // Result 10 shows the empty layout; every result other than 0 and 10 shows the
                // server error.
                case 10:
                    showEmptyLayout();
                    break;
                default:
                    showServerError();
                    break;
            }
        } else if (event.responseTag.equals(REPORT_ACTION_TAG)) {
            switch (event.result) {
                case 0:
                    break;
                // For action reports, result 0 is silent, 30 opens the login error dialog and any
                // other result shows the server's message.
                case 30:
                    showLoginErrorDlg();
                    break;
                default:
                    showToast(event.failedMsg);
            }
        } else if (event.responseTag.equals(CANCEL_OPERATE_TAG)) {
            // Cleared for every result, so the user can press cancel again after a failure.
            cancelPending = false;
            switch (event.result) {
                case 0:
                    pageFlagLayout.setVisibility(View.GONE);
                    break;
                case 30:
                    showLoginErrorDlg();
                    break;
                default:
                    showToast(event.failedMsg);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onRereshEvent(BaseResultEvent event) {
        if (event.tag.equals(TAG_REFRESH_DATA)) {
            reload();
        } else if (event.tag.equals(TAG_PAGE_FLAG_CHANGE)) {
            // Same rule as at the end of showPages: pageFlag true hides the banner, false shows
            // it.
            if (subjectInfo.pageFlag) {
                pageFlagLayout.setVisibility(View.GONE);
            } else {
                pageFlagLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 接收翻页
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onReceiverPPTEvent(PPTActionEvent event) {
        // Only events without pageFlag and with a non-empty image URL move the pager.
        if (!event.pageFlag && !StringUtil.isEmpty(event.info.url)) {
            // Equal times pass: with lastActionTime 120, an event at 100 is dropped, while events
            // at 120 or 130 are applied.
            if (lastActionTime > event.info.actionTime) return;
            lastActionTime = event.info.actionTime;
            // A change of page here also fires onPageSelected, which reports the turn if
            // publishing.
            viewPager.setCurrentItem(event.info.page);
        }
    }

    @Click(R.id.pageflag_cancel)
    public void onCancelOperate() {
        if (!cancelPending) {
            cancelPending = true;
            StudioRequest request = new StudioRequest(new StudioRequest.BodyBuilder("studio_studio", "change_page_status") {
                @Override
                public void putBody(JSONObject object) throws JSONException {
                    object.put("studioId", subjectInfo.studioId);
                    object.put("subjectId", subjectInfo.subjectId);
                    // Sends pageFlag false; on result 0 the banner is hidden locally without
                    // reloading subjectInfo.
                    object.put("pageFlag", false);
                }
            });
            StudioHttpHelper.getInstance().addRequest(toString(), CANCEL_OPERATE_TAG, request);
        }
    }

    @SuppressWarnings("unused")
    @Click(R.id.fullscreen_toggle)
    public void onFullscreenClicked() {
        if (controlListener != null) {
            controlListener.onToggleFullScreen();
        }
    }


    @SuppressWarnings("unused")
    @Click(R.id.control_backward)
    public void onBackwardClicked() {
        // ViewPager clamps the index, so at the first page this stays on page 0;
        // updatePageIndicator also hides the button there.
        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true);
    }

    @SuppressWarnings("unused")
    @Click(R.id.control_forward)
    public void onForwardClicked() {
        // At the last page the index is clamped to the last item, and the forward button is
        // already hidden there.
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
    }

    @SuppressWarnings("unused")
    @Click(R.id.voice_toggle)
    @IgnoreWhen(IgnoreWhen.State.VIEW_DESTROYED)
    void onVoiceClicked() {
        voiceOn = !voiceOn;
        // The icon follows the new state, set before the listener is told.
        voiceToggle.setImageResource(voiceOn ? R.drawable.icon_zbht_jy : R.drawable.icon_zbht_fjy);
        if (controlListener != null) {
            controlListener.onToggleVoice(voiceOn);
        }
    }

    @SuppressWarnings("unused")
    @Click(R.id.control_root_layout)
    @IgnoreWhen(IgnoreWhen.State.VIEW_DESTROYED)
    void onControlBarClicked() {
        if (controlListener != null) {
            controlListener.onToggleControlBar();
        }
    }

    @SuppressWarnings("unused")
    @Click(R.id.control_upload)
    @IgnoreWhen(IgnoreWhen.State.VIEW_DESTROYED)
    void onUploadClicked() {
        // The upload screen shows where this subject's slides are uploaded (subjectInfo.pptUrl).
        UploadPPTActivity_.intent(getContext()).subjectInfo(subjectInfo).start();
    }

    /**
     * The reply comes back through onNetEvent under GET_PPT_IMAGES_TAG.
     */
    private void requestPptImages() {
        StudioRequest request = new StudioRequest(new StudioRequest.BodyBuilder("studio_studio", "get_subject_ware_imgs") {
            @Override
            public void putBody(JSONObject object) throws JSONException {
                object.put("studioId", subjectInfo.studioId);
                object.put("subjectId", subjectInfo.subjectId);
            }
        });
        StudioHttpHelper.getInstance().addRequest(toString(), GET_PPT_IMAGES_TAG, request);
    }

    /**
     * Same body as reportCurrentAction, but the direction comes from the argument; onPageSelected
     * calls it after the positions are updated.
     */
    private void reportAction(final boolean forward) {
        StudioRequest request = new StudioRequest(new StudioRequest.BodyBuilder("studio_studio", "report_subject_live_action") {
            @Override
            public void putBody(JSONObject object) throws JSONException {
                object.put("studioId", subjectInfo.studioId);
                object.put("subjectId", subjectInfo.subjectId);
                object.put("action", forward ? "ppt_forward" : "ppt_backward");
                object.put("actionTime", getActionTime());
                object.put("actionData", getContext().getString(R.string.report_action_data, fromPosition, toPosition));
                object.put("url", imageList.get(toPosition).url);
            }
        });
        StudioHttpHelper.getInstance().addRequest(toString(), REPORT_ACTION_TAG, request);
    }



    private long getActionTime() {
        // Server base time plus device seconds since the base, minus paused seconds. Example: base
        // 1000, realtime base 5000, now 5600 s, paused 100 gives 1000 + 600 − 100 = 1500.
        long actionTime = this.baseActionTime + (SystemClock.elapsedRealtime() / 1000 - elapsedRealtimeBase) - pausedDuration;
        LogUtils.log("getActionTime" + actionTime);
        return actionTime;
    }

    private void showNoCourseware() {
        emptyHintLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.GONE);
        backwardButton.setVisibility(View.GONE);
        forwardButton.setVisibility(View.GONE);
        bottomBar.setVisibility(View.GONE);
        emptyHintLayout.setCoverUrl(subjectInfo.subjectImg);
        emptyHintLayout.setHintText(R.string.no_courseware);
    }


    /**
     * Differs from showNoCourseware only in hiding the hint text, leaving just the cover.
     */
    private void showLiveHint() {
        emptyHintLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.GONE);
        backwardButton.setVisibility(View.GONE);
        forwardButton.setVisibility(View.GONE);
        bottomBar.setVisibility(View.GONE);
        emptyHintLayout.setCoverUrl(subjectInfo.subjectImg);
        emptyHintLayout.setHintTextVisibility(View.GONE);
    }

    private void showPages(int currentPage) {
        emptyHintLayout.setVisibility(View.GONE);
        viewPager.setVisibility(View.VISIBLE);
        backwardButton.setVisibility(View.VISIBLE);
        forwardButton.setVisibility(View.VISIBLE);
        bottomBar.setVisibility(View.VISIBLE);

        // Created on the first load only; later loads post the same runnable.
        if (hideControlsRunnable == null)
            hideControlsRunnable = new DelayRunnable(topBar, bottomBar);
        // Both bars hide 5 seconds after the pages appear unless the timer is removed.
        handler.postDelayed(hideControlsRunnable, 5000);

        // Drops the listener from an earlier load, so a reload does not report each turn twice; it
        // also keeps the setCurrentItem below from reaching a listener.
        viewPager.clearOnPageChangeListeners();
        viewPager.setAdapter(new PPTPagerAdapter(imageList));
        // Page 0 is the pager's default, so the pager is only moved for other pages; the
        // recorded positions always start at the current page.
        if (currentPage != 0) {
            viewPager.setCurrentItem(currentPage);
        }
        // Both start at the opening page, so the first turn reports it as fromPosition.
        toPosition = currentPage;
        currentPosition = currentPage;
        gestureDetector = new GestureDetector(getContext(), new TapGestureListener());
        // Returning false lets the pager still handle swipes; the detector only watches for taps.
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                return false;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updatePageIndicator(position);
                // A move to a higher index counts as forward and a lower one as backward.
                if (currentPosition < position) isForward = true;
                else if (currentPosition > position) isForward = false;

                toPosition = position;
                fromPosition = currentPosition;
                currentPosition = position;
                LogUtils.log("isForward:" + isForward + ";mfromPosition:" + fromPosition + ";mToPosition:" + toPosition);
                // Reported only when liveStatus is 1 and startPublish has run without a later
                // stopPublish.
                if (subjectInfo.liveStatus == 1 && publishing) {
                    reportAction(isForward);
                }
            }
        });
        // Called directly because no page listener was attached when the opening item was set.
        updatePageIndicator(currentPage);

        if (subjectInfo.pageFlag) {
            pageFlagLayout.setVisibility(View.GONE);
        } else {
            pageFlagLayout.setVisibility(View.VISIBLE);
        }
    }

    public void stopPublish() {
        publishing = false;
    }

    @SuppressWarnings("unused")
    private class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            toggleControlBar();
            return true;
        }
    }

    private void updatePageIndicator(int index) {
        // Index 2 of 10 images passes 3 and 10 to the page_numbers string.
        pageNumberText.setText(getString(R.string.page_numbers, index + 1, imageList.size()));
        // The first page hides back, the last page hides forward, and pages in between show both.
        if (index == 0) {
            backwardButton.setVisibility(View.GONE);
            forwardButton.setVisibility(View.VISIBLE);
        } else if (index == imageList.size() - 1) {
            backwardButton.setVisibility(View.VISIBLE);
            forwardButton.setVisibility(View.GONE);
        } else {
            backwardButton.setVisibility(View.VISIBLE);
            forwardButton.setVisibility(View.VISIBLE);
        }
    }

    private void toggleControlBar() {
        // Hiding also cancels the pending auto-hide; showing restarts the 5-second timer.
        if (bottomBar.getVisibility() == View.VISIBLE) {
            bottomBar.setVisibility(View.GONE);
            handler.removeCallbacks(hideControlsRunnable);
        } else {
            bottomBar.setVisibility(View.VISIBLE);
            handler.postDelayed(hideControlsRunnable, 5000);
        }
        // The listener is told about both hiding and showing.
        if (controlListener != null) {
            controlListener.onToggleControlBar();
        }
    }


    /**
     * Holds the bars weakly, so a pending post does not keep destroyed views alive.
     */
    private class DelayRunnable implements Runnable {
        WeakReference<LinearLayout> topBarRef;
        WeakReference<RelativeLayout> bottomBarRef;

        DelayRunnable(LinearLayout topLayout, RelativeLayout bottomLayout) {
            this.topBarRef = new WeakReference<>(topLayout);
            this.bottomBarRef = new WeakReference<>(bottomLayout);
        }

        @Override
        public void run() {
            // Both bars are hidden only while the top bar is still reachable.
            if (topBarRef.get() != null) {
                topBarRef.get().setVisibility(View.GONE);
                bottomBarRef.get().setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogUtils.log("onConfigurationChanged");
    }

    @Override
    public void onDestroyView() {
        // Removes a pending hide so it does not run after the views are gone.
        if (handler != null && hideControlsRunnable != null)
            handler.removeCallbacks(hideControlsRunnable);
        EventBus.getDefault().unregister(this);
        // Uses the same toString() tag as every addRequest in this class.
        StudioHttpHelper.getInstance().cancelRequest(this.toString());
        super.onDestroyView();
    }


}
