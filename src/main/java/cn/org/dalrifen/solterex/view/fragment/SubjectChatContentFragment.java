/*
 * Hosts a swipeable pager of up to three subject pages (introduce, chat, material) and runs a
 * timed score prompt for one subject. setupViews connects the pager and tab strip, registers with
 * EventBus and picks the opening page from liveStatus. When the host context implements
 * HostCallback, it is told about page changes and back presses. Score submissions go through
 * sendWorkpointRequest to StudioHttpHelper under this fragment's toString key, and the replies
 * return through onNetEvent, matched by response tag. initScoreView must run before
 * checkWhenBackPress can ever show the score dialog, because it records the start time that check
 * needs.
 */
package cn.org.dalrifen.solterex.view.fragment;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.callback.HostCallback;
import cn.org.dalrifen.solterex.engine.bean.ChatImageInfo;
import cn.org.dalrifen.solterex.engine.bean.ChatVoiceInfo;
import cn.org.dalrifen.solterex.engine.bean.SubjectInfoBean;
import cn.org.dalrifen.solterex.engine.studiochat.HideScoreFrameRunnable;
import cn.org.dalrifen.solterex.engine.studiochat.HideScoreLayoutRunnable;
import cn.org.dalrifen.solterex.engine.studiochat.StudioHttpHelper;
import cn.org.dalrifen.solterex.net.StudioRequest;
import cn.org.dalrifen.solterex.net.event.BaseStudioNetEvent;
import cn.org.dalrifen.solterex.view.BaseFragment;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.PagerSlidingTabStrip;
import cn.org.dalrifen.solterex.view.customview.photoview.HackyViewPager;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;
import org.json.JSONObject;

@EFragment(R.layout.frag_subejct_chat_content)
public class SubjectChatContentFragment extends BaseFragment {

    /**
     * Response tags that tell apart a score sent from the inline score bar and one sent from the
     * back-press dialog; onNetEvent branches on them.
     */
    public static final String TAG_ADD_WORKPOINT_CONFIRM = "SubjectChatContentFragment_tag_add_workpoint_confirm";
    public static final String TAG_ADD_WORKPOINT_BACK = "SubjectChatContentFragment_tag_add_workpoint_back";

    /*Views*/
    @ViewById
    PagerSlidingTabStrip tabLayout;

    @ViewById
    HackyViewPager pager;

    @ViewById
    FrameLayout scoreFrameLayout;

    @ViewById
    LinearLayout scoreLinearLayout;

    @ViewById
    MaterialRatingBar scoreRatingBar;

    @ViewById
    DSTextView scoreConfirmText;

    /*Fragments*/
    private SubjectIntroduceFragment introduceFragment;
    private SubjectChatFragment chatFragment;
    private SubjectMaterialFragment materialFragment;

    /*others*/
    @FragmentArg
    SubjectInfoBean subjectInfo;

    @FragmentArg
    long serverTime;

    /**
     * Set only when the attaching context implements HostCallback, so every use checks it for null
     * first.
     */
    private HostCallback pagerCallback;

    /**
     * Whether the material page is expanded; combined with the current page to decide whether
     * pager swiping is locked.
     */
    private boolean expanded;

    /**
     * Page positions; they must match the case order in PagerAdapter.getItem and the order of
     * pageTitles.
     */
    public static final int INDEX_OF_INTRODUCE_PAGE = 0;
    public static final int INDEX_OF_CHAT_PAGE = 1;
    public static final int INDEX_OF_MATERIAL_PAGE = 2;

    private HideScoreLayoutRunnable hideScoreLayoutTask;
    private Handler handler;
    private MaterialRatingBar dialogRatingBar;
    private HideScoreFrameRunnable hideScoreFrameTask;
    /**
     * Elapsed-realtime value taken when initScoreView starts the hide timers; it stays 0 until
     * then, which keeps checkWhenBackPress from showing the dialog.
     */
    private long scoreStartTime;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof HostCallback) {
            pagerCallback = (HostCallback) context;
        }
    }

    @AfterViews
    void setupViews() {

        // Registered here and unregistered in onDestroyView, so network events arrive only while
        // the view exists.
        EventBus.getDefault().register(this);
        pager.setAdapter(new PagerAdapter(getChildFragmentManager()));
        tabLayout.setViewPager(pager);
        tabLayout.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Swiping locks only when the material page is showing and expanded: position 2
                // with expanded true locks, while position 1 with expanded true unlocks.
                pager.setLocked(position == INDEX_OF_MATERIAL_PAGE && expanded);
                if (pagerCallback != null) {
                    pagerCallback.onPagerChange(position);
                }
            }
        });

        // Any liveStatus other than 9 opens on the chat page, which fires the listener above. With
        // 9 the pager stays on page 0 and no page change fires, so the host is told about page 0
        // directly.
        if (subjectInfo.liveStatus != 9) {
            pager.setCurrentItem(INDEX_OF_CHAT_PAGE);
        } else {
            if (pagerCallback != null) {
                pagerCallback.onPagerChange(INDEX_OF_INTRODUCE_PAGE);
            }
        }

        scoreRatingBar.setOnRatingChangeListener(new MaterialRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(MaterialRatingBar ratingBar, float rating) {
                // Touching the rating cancels the pending task that would hide the rating layout.
                // The label change makes onScoreClicked submit instead of toggling the layout.
                if (hideScoreLayoutTask != null && handler != null) {
                    handler.removeCallbacks(hideScoreLayoutTask);
                    hideScoreLayoutTask = null;
                }
                scoreConfirmText.setText("确定");
            }
        });
    }

    //接收事件
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNetEvent(BaseStudioNetEvent event) {
        // Only the two workpoint tags are handled, and any other response on the bus is ignored; a
        // result of 0 is treated as success.
        if (event.responseTag.equals(TAG_ADD_WORKPOINT_CONFIRM)) {
            closeProgressDlg();
            switch (event.result) {
                case 0:
                    // Storing the rating makes workpoint non-zero, so checkWhenBackPress stops
                    // prompting. The frame then shrinks toward its right edge and fades out over
                    // 200 ms.
                    subjectInfo.workpoint = scoreRatingBar.getRating();
                    scoreFrameLayout.setPivotX(scoreFrameLayout.getWidth());
                    scoreFrameLayout.animate().alpha(0f).scaleX(0f).setDuration(200).start();
                    break;
                default:
                    showToast(event.failedMsg);
                    break;
            }
        } else if (event.responseTag.equals(TAG_ADD_WORKPOINT_BACK)) {
            closeProgressDlg();
            switch (event.result) {
                case 0:
                    // Both outcomes still complete the pending back press. On failure workpoint
                    // becomes -1, which also blocks a second prompt, because the back-press check
                    // requires 0.
                    subjectInfo.workpoint = dialogRatingBar.getRating();
                    if (pagerCallback != null) {
                        pagerCallback.onFragmentBackPressed();
                    }
                    break;
                default:
                    subjectInfo.workpoint = -1;
                    showToast(event.failedMsg);
                    if (pagerCallback != null) {
                        pagerCallback.onFragmentBackPressed();
                    }
                    break;
            }
        }
    }


    // Schedules hiding of the score views for users who have not scored yet
    public void initScoreView() {
        // Runs only for a subjectRole other than 1 with workpoint still 0. The null check on
        // handler makes repeat calls do nothing, so the timers start once per fragment instance.
        if (subjectInfo.subjectRole != 1 && subjectInfo.workpoint == 0) {
            if (handler == null) {
                scoreStartTime = SystemClock.elapsedRealtime();
                handler = new Handler();
                hideScoreFrameTask = new HideScoreFrameRunnable(scoreFrameLayout);
                hideScoreLayoutTask = new HideScoreLayoutRunnable(scoreLinearLayout);
                // The frame hides after 3 minutes (180000 ms) and the rating layout after 4
                // minutes (240000 ms).
                handler.postDelayed(hideScoreFrameTask, 1000 * 60 * 3);
                handler.postDelayed(hideScoreLayoutTask, 1000 * 60 * 4);
            }
        }
    }

    // Returns true when the back press is taken over by the score dialog
    public boolean checkWhenBackPress() {
        // All three conditions must hold: not yet scored, timers started, and more than 3 minutes
        // elapsed. For example, with a start at 10000 ms, a back press at 190001 ms elapsed shows
        // the dialog, and one at 190000 ms does not.
        if (subjectInfo != null && subjectInfo.workpoint == 0
                && scoreStartTime != 0
                && SystemClock.elapsedRealtime() - scoreStartTime > 1000 * 60 * 3) {
            showScoreDialog();
            return true;
        }
        return false;
    }

    private void showScoreDialog() {
        // Cancel marks workpoint -1 and finishes the back press at once. Confirm sends the rating
        // and leaves the back press to finish when onNetEvent gets the TAG_ADD_WORKPOINT_BACK
        // reply.
        final AlertDialog dialog = new AlertDialog.Builder(getContext()).create();
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dlg_score, null);
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                subjectInfo.workpoint = -1;
                if (pagerCallback != null) {
                    pagerCallback.onFragmentBackPressed();
                }
            }
        });
        contentView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                submitBackWorkpoint(dialogRatingBar.getRating());
            }
        });

        // Kept in a field because onNetEvent reads this rating again after the dialog has been
        // dismissed.
        dialogRatingBar = (MaterialRatingBar) contentView.findViewById(R.id.mark_ratingbar);
        dialog.setView(contentView);
        dialog.show();
    }

    @Click(R.id.tv_score_confirm)
    public void onScoreClicked() {
        // While the label still has its initial text, a click toggles the rating layout.
        // Collapsing it cancels the pending hide task, and expanding it posts a new one that hides
        // it after 1 minute (60000 ms). After any rating change the label differs, so a click
        // submits the score.
        if (scoreConfirmText.getText().equals("评分")) {
            if (scoreLinearLayout.getScaleX() != 0) {
                scoreLinearLayout.animate().alpha(0).scaleX(0).setDuration(200).start();
                handler.removeCallbacks(hideScoreLayoutTask);
            } else {
                scoreLinearLayout.animate().alpha(100).scaleX(1).setDuration(200).start();
                hideScoreLayoutTask = new HideScoreLayoutRunnable(scoreLinearLayout);
                handler.postDelayed(hideScoreLayoutTask, 1000 * 60);
            }
        } else {
            submitConfirmWorkpoint();
        }
    }

    private void submitBackWorkpoint(float rating) {
        sendWorkpointRequest(TAG_ADD_WORKPOINT_BACK, rating);
    }

    private void submitConfirmWorkpoint() {
        sendWorkpointRequest(TAG_ADD_WORKPOINT_CONFIRM, scoreRatingBar.getRating());
    }

    /**
     * Opens a progress dialog that onNetEvent closes when the reply arrives. The request body
     * carries the subject id, the rating and type 1. It is queued under this fragment's toString,
     * the same key onDestroyView cancels.
     */
    private void sendWorkpointRequest(String tag, final float rating) {
        showProgressDlg();
        StudioRequest request = new StudioRequest(new StudioRequest.BodyBuilder("studio_studio", "add_workpoint") {
            @Override
            public void putBody(JSONObject body) throws JSONException {
                body.put("sbtid", subjectInfo.subjectId);
                body.put("workpoint", rating);
                body.put("type",1);
            }
        });
        StudioHttpHelper.getInstance().addRequest(this.toString(), tag, request);
    }

    /**
     * Hides the tab strip while expanded and reapplies the same lock rule the page listener uses,
     * for the page currently shown.
     */
    public void onExpandOrCollapse(boolean expanded) {
        this.expanded = expanded;
        tabLayout.setVisibility(expanded ? View.GONE : View.VISIBLE);
        pager.setLocked(pager.getCurrentItem() == INDEX_OF_MATERIAL_PAGE && expanded);
    }

    /**
     * Returns true when the back press was spent on collapsing the material page; this holds even
     * if materialFragment is null and nothing is toggled.
     */
    public boolean needCollapse() {
        if (expanded) {
            if (materialFragment != null) {
                materialFragment.onExpandOrCollapse();
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * These forwarders do nothing until the adapter has created or restored the chat page.
     */
    public void showStartBtn() {
        if (chatFragment != null) {
            chatFragment.showStartBtn();
        }
    }

    public void requestStartStatus() {
        if (chatFragment != null) {
            chatFragment.requestStartStatus();
        }
    }

    public void requestQuestionStatus() {
        if (chatFragment != null) {
            chatFragment.requestQuestionStatus(true);
        }
    }

    public void addLeftGrantMsg(String toUsername, int workpoint) {
        if (chatFragment != null) {
            chatFragment.addLeftGrantMsg(toUsername, workpoint);
        }
    }

    public void addLeftTextMessage(String message) {
        if (chatFragment != null) {
            chatFragment.addLeftTextMessage(message);
        }
    }

    public void addLeftVoiceMessage(ChatVoiceInfo info) {
        if (chatFragment != null) {
            chatFragment.addLeftVoiceMessage(info);
        }
    }

    public void addLeftImageMessage(ChatImageInfo info) {
        if (chatFragment != null) {
            chatFragment.addLeftImageMessage(info);
        }
    }

    public void forceScrollLeftBottom() {
        if (chatFragment != null) {
            chatFragment.forceScrollLeftBottom();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        EventBus.getDefault().unregister(this);

        // Drops any workpoint request still queued under this fragment's key, so no reply is
        // handled after the view is gone.
        StudioHttpHelper.getInstance().cancelRequest(this.toString());
    }

    //***************************************viewpager****************************************

    public class PagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Titles by page index, in the same order as the INDEX_OF constants.
         */
        private final String[] pageTitles = {"介绍", "讨论", "资料"};

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After recreation the state adapter may restore a saved fragment without calling
            // getItem, so chatFragment is reassigned here to the instance actually shown.
            Object item = super.instantiateItem(container, position);
            if (position == INDEX_OF_CHAT_PAGE && item instanceof SubjectChatFragment) {
                chatFragment = (SubjectChatFragment) item;
            }
            return item;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            switch (position) {
                case INDEX_OF_INTRODUCE_PAGE:
                    introduceFragment = SubjectIntroduceFragment_.builder()
                            .withSubjectInfo(subjectInfo)
                            .build();
                    fragment = introduceFragment;
                    break;
                case INDEX_OF_CHAT_PAGE:
                    chatFragment = SubjectChatFragment_.builder()
                            .putServerTime(serverTime)
                            .putSubjectInfoBean(subjectInfo)
                            .build();
                    fragment = chatFragment;
                    break;
                case INDEX_OF_MATERIAL_PAGE:
                    materialFragment = SubjectMaterialFragment_.builder()
                            .setLinkUrl(subjectInfo.linkUrl)
                            .build();
                    fragment = materialFragment;
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // The material page exists only when linkUrl is non-empty. With a count of 2, index 2
            // is never created and materialFragment stays null.
            return TextUtils.isEmpty(subjectInfo.linkUrl) ? 2 : 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles[position];
        }

    }
}
