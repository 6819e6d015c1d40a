/*
 * Runs an article detail page. When the article response arrives, onArticleLoaded stores it in
 * articleDetail, then sets up the focus helper, the authorization view, the auth-limit dialog and
 * the comment dialog, and builds the comment list. The list is one flat commentItems list: related
 * articles, hot comments, an optional "more hot" row, a sort row, normal comments and footer rows.
 * relateCount, hotCount and hotCommentEnd mark the header boundaries that search, insert and
 * remove depend on. Reward, read and meeting countdowns pause and resume with the page, and a
 * Handler-driven countdown steps through reshow delays; onDestroy undoes the EventBus registration
 * made in the constructor and clears view.
 */
package article.detail.presenter;

import io.reactivex.schedulers.Schedulers;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.article.comment.CommentDialogController;
import cn.org.dalrifen.solterex.article.comment.CommentEventSubscriber;
import cn.org.dalrifen.solterex.article.comment.CommentTagHelper;
import cn.org.dalrifen.solterex.article.comment.bean.CommentFlagBean;
import cn.org.dalrifen.solterex.article.comment.bean.CommentFoldItem;
import cn.org.dalrifen.solterex.article.comment.bean.CommentGroup;
import cn.org.dalrifen.solterex.article.comment.bean.CommentItem;
import cn.org.dalrifen.solterex.article.comment.bean.CommentSortItem;
import cn.org.dalrifen.solterex.article.comment.bean.CommentTagData;
import cn.org.dalrifen.solterex.article.comment.bean.CommentTitleItem;
import cn.org.dalrifen.solterex.article.complaint.bean.ComplaintLabelBean;
import cn.org.dalrifen.solterex.article.detail.ArticleDetailParams;
import cn.org.dalrifen.solterex.article.detail.admire.AdmireBody;
import cn.org.dalrifen.solterex.article.detail.admire.ArticleAdmireInfoBody;
import cn.org.dalrifen.solterex.article.detail.admire.ArticleAdmireInfoData;
import cn.org.dalrifen.solterex.article.detail.bean.ArticleAwardData;
import cn.org.dalrifen.solterex.article.detail.bean.ArticleContentData;
import cn.org.dalrifen.solterex.article.detail.bean.ArticleDetailData;
import cn.org.dalrifen.solterex.article.detail.bean.ArticleLimitData;
import cn.org.dalrifen.solterex.engine.bean.ArticleContentBean;
import cn.org.dalrifen.solterex.engine.bean.ArticleTopicDetailParams;
import cn.org.dalrifen.solterex.engine.bean.CommentNewBean;
import cn.org.dalrifen.solterex.engine.bean.HotCommentDetailArgs;
import cn.org.dalrifen.solterex.engine.bean.NewsRelativeBean;
import cn.org.dalrifen.solterex.engine.bean.ReplyComment;
import cn.org.dalrifen.solterex.engine.bean.ShareBean;
import cn.org.dalrifen.solterex.engine.bean.ShareIconBean;
import cn.org.dalrifen.solterex.engine.init.ComplaintLabelLoader;
import cn.org.dalrifen.solterex.subject.limit.bean.ContentLimitBaseData;
import cn.org.dalrifen.solterex.ugc.mine.FocusBean;
import cn.org.dalrifen.solterex.ugc.mine.UgcUserCenterActivity;
import cn.org.dalrifen.solterex.ugc.mine.UgcUserCenterParams;
import cn.org.dalrifen.solterex.ugc.video.detail.DeleteUgcBody;
import cn.org.dalrifen.solterex.utils.ActivityStack;
import cn.org.dalrifen.solterex.utils.BaseRequestPresenter;
import cn.org.dalrifen.solterex.utils.EventBusHelper;
import cn.org.dalrifen.solterex.utils.FocusListPresenter;
import cn.org.dalrifen.solterex.utils.FocusRequestHelper;
import cn.org.dalrifen.solterex.utils.ListUtils;
import cn.org.dalrifen.solterex.utils.LogUtils;
import cn.org.dalrifen.solterex.utils.ToastUtils;
import cn.org.dalrifen.solterex.utils.UserSessionHelper;
import cn.org.dalrifen.solterex.utils.WebNavigator;
import cn.org.dalrifen.solterex.view.SetTextSizeBottomDialog;
import cn.org.dalrifen.solterex.view.activity.ArticleTopicDetailActivity;
import cn.org.dalrifen.solterex.view.activity.BaseH5Activity;
import cn.org.dalrifen.solterex.view.activity.FoldedCommentActivity;
import cn.org.dalrifen.solterex.view.activity.HotCommentDetailActivity;
import cn.org.dalrifen.solterex.net.commandhelper.Statistics.ShareStatsReporter;
import cn.org.dalrifen.solterex.net.commandhelper.Statistics.StatisticsCommandHelper;
import cn.org.dalrifen.solterex.network.kt.EmptyRequestBody;
import cn.org.dalrifen.solterex.network.kt.PageResult;

import analytics.EventTracker;
import app.agreement.LoginChecker;
import app.adapter.ArticleCommentAdapter;
import api.ApiClient;
import app.comment.item.CommentItemHolder;
import cn.org.dalrifen.solterex.engine.DSUrl;
import cn.org.dalrifen.solterex.analytics.sensor.ArticleAnalytics;
import app.device.ApiResponse;
import app.device.ApiResponse2;
import app.device.BaseBean;
import cache.CacheKeys;
import app.expiry.DataCache;
import app.mission.MissionType;
import app.model.CommentList;
import app.model.DurationReport;
import app.model.PointsReward;
import app.model2.RecommendView;
import app.model2.ThirdAuthFactory;
import app.model2.TimedRecommendView;
import app.network.body.ArticleIdBody;
import app.network.body.CollectBody;
import app.network.body.HotCommentBody;
import app.network.body.PraiseCommentBody;
import app.network.body.ReadRewardBody;
import app.network.report.AuthPromptConfig;
import app.presenter.ApiCallback;
import app.presenter.BaseApiObserver;
import app.presenter.ErrorToastApiObserver;
import app.presenter.SchedulerUtils;
import app.recommend.AuthLimitDialog;
import app.route.Router;
import app.task.AwardTask;
import app.task.CountdownListener;
import app.task.FloatingPlayerHost;
import app.task.MeetingTask;
import app.task.TaskCountdown;
import contract.ArticleDetailView;
import cn.org.dalrifen.solterex.net.event.CancelFavoriteEvent;
import event.FocusEvent;
import event.FocusEvent3;
import org.greenrobot.eventbus.EventBus;
import prefs.PreferenceUtils;
import io.reactivex.Observable;
import share.ShareChannelManager;
import cn.org.dalrifen.solterex.analytics.simplybrand.ISimplyBrandReport;
import cn.org.dalrifen.solterex.analytics.simplybrand.SimplyBrand;
import videoevent.DeleteEvent;
import ui.contract.ShareView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class ArticleDetailPresenter implements ShareView {
    /**
     * Values stored in loadStatus and pageState.
     */
    public static final int STATE_INIT = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_DONE = 2;
    public final long typeId;
    /**
     * loading blocks overlapping page requests in loadMoreComments. hasEnd is true once the normal
     * comments have reached their end, and it also gates every footer row in applyFooter.
     * hotCommentEnd false adds a "more hot" row, which getHeaderSize counts.
     */
    public boolean loading = false, hasEnd = false, hotCommentEnd;
    /**
     * Paging cursor sent to the server as the id of the last normal comment already shown.
     * reloadComments resets it to Integer.MAX_VALUE so the next request starts from the top, and
     * each appended page moves it to that page's last comment id.
     */
    public long lastCommentId = Integer.MAX_VALUE;
    public int loadStatus = STATE_INIT;
    public int pageState = STATE_INIT;
    public RecommendView adController;
    public AwardTask readTimer;
    public TimedRecommendView countdown;
    public TaskCountdown rewardTimer;
    public MeetingTask meetingManager;
    public ArticleDetailParams params;
    public BaseRequestPresenter<Long, FocusBean> focusHelper;
    public ArticleDetailView view;
    public AlertDialog authDialog;
    public CommentDialogController commentDialog;
    public boolean collectChanged = false;
    public int commentSort = 0;
    /**
     * Flat adapter data. Worked example: 2 related articles give a title plus 2 rows, so
     * relateCount = 3; 3 hot comments give a title plus 3, so hotCount = 4; with hotCommentEnd
     * false the "more hot" row sits at index 7, getHeaderSize() is 8, the sort row is at 8 and
     * normal comments start at 9.
     */
    public List<CommentItem> commentItems = new ArrayList<>();
    public ArrayList<ComplaintLabelBean> complaintLabels = new ArrayList<>();
    public ArticleCommentAdapter adapter;
    /**
     * Both counts include their own title row, so they are row counts, not comment counts.
     */
    public int relateCount, hotCount;
    public CommentEventSubscriber commentListener;
    public boolean ready;
    public ArticleDetailData articleDetail;
    /**
     * Reshow delays in seconds, taken from the authorization config by setupCountdown. reshowIndex
     * is the next entry startNextCountdown will use.
     */
    public final List<Integer> reshowDelays = new ArrayList<>();
    public int reshowIndex;
    /**
     * Used only to dismiss a replaced auth dialog after a short delay. onDestroy clears its
     * callbacks.
     */
    public Handler uiHandler;
    /**
     * delayHandler runs delayTask once remainingMillis has elapsed. startTime is the
     * elapsedRealtime at which the task was posted, and 0 while nothing is posted, which
     * pauseTimer checks before subtracting.
     */
    public Handler delayHandler;
    public Runnable delayTask;
    public long startTime;
    public boolean counting;
    public long remainingMillis;

    /**
     * Registering with EventBus here must be paired with the unregister in onDestroy, or the bus
     * keeps this presenter and its view reachable.
     */
    public ArticleDetailPresenter(ArticleDetailView view, final ArticleDetailParams params) {
        this.view = view;
        this.params = params;
        this.typeId = params.getTypeId();
        EventBus.getDefault().register(this);
        // The callback appends to the shared list rather than replacing it, and returns null
        // because the loader expects a value back.
        ComplaintLabelLoader.loadLabels(list -> {
            // The page reads complaintLabels when it opens the complaint dialog.
            complaintLabels.addAll(list);
            return null;
        });
    }

    /**
     * Any previous meeting task is paused before the field is replaced, so the old countdown stops
     * running. MeetingTask.create can yield null, hence the second hasMeetingTask check before
     * fetching.
     */
    public final void initMeetingTask(FloatingPlayerHost host) {
        if (hasMeetingTask()) {
            meetingManager.pauseCountdown();
        }
        meetingManager = MeetingTask.create(params.getFrom4(), view, params.getMeetingId(),
                new MissionType.TypeTwo(), params.getTypeId(), host);
        if (hasMeetingTask()) {
            meetingManager.fetchIfLoggedIn();
        }
    }

    /**
     * A non-positive mission id leaves any existing read timer untouched. Otherwise the previous
     * timer is paused before it is replaced, and the new one fetches its state right away.
     */
    public final void startReadTimer(final long missionId, FloatingPlayerHost host) {
        if (missionId <= 0) {
            return;
        }
        if (readTimer != null) {
            readTimer.pauseCountdown();
        }
        readTimer = new AwardTask(missionId, this.view, host);
        readTimer.fetchIfLoggedIn();
    }

    /**
     * Header rows are the related block, the hot block and, while hotCommentEnd is false, one
     * "more hot" row. Example: relateCount 3, hotCount 4 and more hot comments pending give 3 + 4
     * + 1 = 8; with hotCommentEnd true it is 7.
     */
    public final int getHeaderSize() {
        int count = relateCount + hotCount;
        if (!hotCommentEnd) {
            count++;
        }
        return count;
    }

    /**
     * Looks at the second-to-last row because applyFooter keeps the divider as the last row and
     * places the fold item right before it. Returns null when the list is empty, no adapter exists
     * yet, or that row is not a fold item.
     */
    public final CommentFoldItem findTailItem() {
        if (commentItems.isEmpty() || adapter == null) {
            return null;
        }
        int position = commentItems.size() - 2;
        CommentItem bean = commentItems.get(position);
        if (!(bean instanceof CommentFoldItem)) {
            return null;
        }
        return (CommentFoldItem) bean;
    }

    /**
     * True only when the row at position is a title row or the all-comment title row. Out-of-range
     * positions give false.
     */
    public boolean canLikeAt(int position) {
        CommentItem item = getItemAt(position);
        if (item == null) {
            return false;
        }
        int type = item.getType();
        return type == CommentItem.ITEM_TYPE_TITLE || type == CommentItem.ITEM_TYPE_ALL_COMMENT_TITLE;
    }

    /**
     * True only for related article, course and guide rows. Related live rows and every comment
     * row give false.
     */
    public boolean canReplyAt(int position) {
        CommentItem item = getItemAt(position);
        if (item == null) {
            return false;
        }
        int type = item.getType();
        switch (type) {
            case CommentItem.ITEM_TYPE_RELATION_ARTICLE:
            case CommentItem.ITEM_TYPE_RELATION_COURSE:
            case CommentItem.ITEM_TYPE_RELATION_GUIDE:
                return true;
        }
        return false;
    }

    public boolean isShowAdmireTip() {
        return articleDetail != null && articleDetail.isShowAdmireTip();
    }

    public boolean isCommentAt(int position) {
        return getCommentAt(position) != null;
    }

    /**
     * Returns null both for positions outside the list and for non-comment rows such as titles,
     * the sort row or footer rows. Callers can therefore pass -1 from the position lookups without
     * a separate check.
     */
    @Nullable
    public final CommentNewBean getCommentAt(int position) {
        if (!ListUtils.isValidIndex(commentItems, position)) {
            return null;
        }
        CommentItem item = commentItems.get(position);
        if (!(item instanceof CommentNewBean)) {
            return null;
        }
        return (CommentNewBean) item;
    }

    /**
     * Needs a logged-in user, a loaded article and a focus helper; articles that are neither UGC
     * nor column get no helper, so nothing happens. The request code is 0 when the topic is
     * already followed and 1 otherwise, which initFocusHelper's onSuccess reads back as the new
     * state.
     */
    public void followTopic() {
        if (!LoginChecker.checkLogin()) {
            return;
        }
        if (articleDetail == null || focusHelper == null) {
            return;
        }
        long focusId = articleDetail.getFocusId();
        focusHelper.requestWithCheck(focusId, articleDetail.isFocus() ? 0 : 1, focusId);
    }

    public boolean hasHtml() {
        return articleDetail != null && !TextUtils.isEmpty(articleDetail.getHtml());
    }

    public boolean isUgcAuthor() {
        return articleDetail != null && articleDetail.isUgcAuthor();
    }

    public long getUgcId() {
        return articleDetail != null ? articleDetail.ugcId() : 0;
    }

    public boolean isUgcArticle() {
        return articleDetail != null && articleDetail.isUgcArticle();
    }

    /**
     * Returns the auth-limit flags, where 0 means the user may read. The current dialog is
     * detached first so a new one can take its place. If no new dialog is needed but one was
     * showing, that one is dismissed and refreshIfAuthorized starts the timers that were held
     * back. A dialog that is still showing is dismissed 100 ms later, after the new one is already
     * on screen.
     */
    public int showAuthDialog() {
        Dialog originDialog = authDialog;
        authDialog = null;
        int authLimit = 0;
        if (articleDetail != null) {
            ArticleLimitData authInfo = articleDetail.getAuthInfo();
            if (authInfo != null) {
                // The auth helper takes 1/0 flags, so the booleans are converted here.
                int launchLimit = authInfo.getWatchAuth() ? 1 : 0;
                int launchIdentityLimit = authInfo.getIdentityAuth() ? 1 : 0;
                String launchAuthName = authInfo.getWatchAuthTypeNew();
                String launchAuthInfo = authInfo.getWatchAuthInfo();
                String identityAuthType = authInfo.getIdentityAuthType();
                authLimit = AuthLimitDialog.queryAuthFlags(launchLimit, launchAuthName, launchAuthInfo,
                        launchIdentityLimit, identityAuthType, authInfo.checkDepartment()).getFirst();
                // Only an Activity view can host the dialog; otherwise authLimit is still computed
                // and returned, but nothing is shown or reported.
                if (view instanceof Activity) {
                    Activity activity = (Activity) view;
                    authDialog = AuthLimitDialog.showAuthDialogForFlags(activity, authLimit,
                            launchIdentityLimit, launchAuthName, launchAuthInfo, identityAuthType,
                            authInfo.getShowDepartmentList(), true, false).getSecond();
                    if (authDialog == null) {
                        if (originDialog != null) {
                            originDialog.dismiss();
                            refreshIfAuthorized();
                        }
                    } else {
                        // Back releases the user only by closing the page: on ACTION_UP the host
                        // activity finishes and the key is consumed. Other keys and ACTION_DOWN
                        // return false and go on to the dialog.
                        authDialog.setOnKeyListener((dialog, keyCode, event) -> {
                            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                                Context context = view.hostContext();
                                if (context instanceof Activity) {
                                    Activity ac = (Activity) context;
                                    ac.finish();
                                }
                                dialog.dismiss();
                                return true;
                            }
                            return false;
                        });
                    }
                    // Exposure is reported only when there is no auth limit, so a blocked reader
                    // is not counted.
                    if (authLimit == 0 && adController != null) {
                        adController.reportExposure();
                    }
                }
            }
        }
        if (originDialog != null && originDialog.isShowing()) {
            if (uiHandler == null) {
                uiHandler = new Handler();
            }
            uiHandler.postDelayed(originDialog::dismiss, 100);
        }
        return authLimit;
    }

    public boolean isPassed() {
        return articleDetail == null || articleDetail.isPassed();
    }

    public int getPageState() {
        return pageState;
    }

    /**
     * Skipped while the auth dialog is showing or the authorization view is still pending.
     * Duration is sent in whole seconds by integer division, e.g. a start of 0 and an end of
     * 125400 ms report 125.
     */
    @Override
    public void reportWatchTime(long startPlayTime, long endPlayTime) {
        if (articleDetail == null) {
            return;
        }
        if (authDialog == null || !authDialog.isShowing()) {
            if (adController == null || !adController.isPending()) {
                StatisticsCommandHelper.staticsWatchTime(
                        startPlayTime,
                        endPlayTime,
                        0,
                        typeId);
                DurationReport report = new DurationReport(4, typeId,
                        (endPlayTime - startPlayTime) / 1000, 1, articleDetail.getTaskId());
                ShareStatsReporter.uploadRecord(report);
            }
        }
    }

    /**
     * Requires a logged-in user; the reward timer and task timers both read articleDetail, which
     * is checked here.
     */
    public final void refreshIfAuthorized() {
        if (articleDetail != null) {
            if (UserSessionHelper.isLoggedIn()) {
                startRewardTimer();
                startTasks();
            }
        }
    }

    public void onPauseTimer() {
        pauseTimer();
    }

    /**
     * Nothing restarts once the host activity is finishing or the view was cleared. rewardTimer is
     * null after it has fired, so a finished reward cannot start again.
     */
    @Override
    public void resumeTimers() {
        if (!isViewActive()) {
            return;
        }
        if (rewardTimer != null) {
            rewardTimer.start();
        }
        if (readTimer != null) {
            readTimer.resumeCountdown();
        }
        if (hasMeetingTask()) {
            meetingManager.resumeCountdown();
        }
    }

    /**
     * False after onDestroy, because view is set to null there.
     */
    public final boolean isViewActive() {
        return view != null && view.hostContext() instanceof Activity
                && !((Activity) view.hostContext()).isFinishing();
    }

    public final boolean hasMeetingTask() {
        return meetingManager != null;
    }

    public int getReward() {
        if (articleDetail != null) {
            return articleDetail.getReward();
        }
        return 0;
    }

    public float getTextScale() {
        return SetTextSizeBottomDialog.getWebViewTextSize(getFontSizeIndex());
    }

    /**
     * Clears every selection flag on the shared list before handing it out, so each complaint
     * dialog opens unselected. The caller gets the same list instance, not a copy.
     */
    public ArrayList<ComplaintLabelBean> getComplaintLabels() {
        for (ComplaintLabelBean labelBean : complaintLabels) {
            labelBean.setSelected(false);
        }
        return complaintLabels;
    }

    /**
     * Skips the write when either part is missing, since the cached entry needs both content and
     * auth flags. The put runs on the io scheduler so the disk write stays off the main thread.
     * The auth booleans are stored as 1/0 ints.
     */
    public final void saveArticleCache(final DataCache cache, final String key, final ArticleLimitData authInfo,
                          final ArticleContentData articleContentData) {
        if (authInfo == null || articleContentData == null) {
            return;
        }
        Observable.<Void>create(emitter -> {
            ContentLimitBaseData cacheData = new ArticleContentBean(articleContentData.getSrcUrl(), articleContentData.getContent(), articleContentData.getOnlineDate());
            int identity = authInfo.getIdentityAuth() ? 1 : 0;
            cacheData.setIdentityAuth(identity);
            cacheData.setWatchAuth(authInfo.getWatchAuth() ? 1 : 0);
            cacheData.setWatchAuthInfo(authInfo.getWatchAuthInfo());
            cacheData.setWatchAuthTypeNew(authInfo.getWatchAuthTypeNew());
            cacheData.setIdentityAuthType(authInfo.getIdentityAuthType());
            // cache for 7 days (in seconds)
            cache.put(key, cacheData, 604800);
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    public boolean isColumnArticle() {
        return articleDetail != null && articleDetail.isColumnArticle();
    }

    public int getRelateCount() {
        return relateCount;
    }

    /**
     * articleDetail must already be loaded here, because it is dereferenced without a check. The
     * brief is copied onto the share bean before it is returned.
     */
    @Override
    public ShareBean getShareBean() {
        ShareBean shareBean = articleDetail.getShareInfo();
        if (shareBean != null) {
            shareBean.shareBrief = articleDetail.getShareBrief();
        }
        return shareBean;
    }

    @Override
    public void reportShareSuccess(int type, int shareChannel) {
        StatisticsCommandHelper.reportShareSuccess(type, 1, typeId, 7, shareChannel);
    }

    /**
     * Passes the number of rows after the sort row as the offset. A non-zero offset makes
     * loadCommentsPage append rather than replace. The loading flag is cleared in that request's
     * onComplete.
     */
    @Override
    public void loadMoreComments() {
        if (!hasEnd && !loading) {
            loading = true;
            loadCommentsPage(getRemainingCount());
        }
    }

    @Override
    public void pauseTimers() {
        if (rewardTimer != null) {
            rewardTimer.stop();
        }
        if (readTimer != null) {
            readTimer.pauseCountdown();
        }
        if (hasMeetingTask()) {
            meetingManager.pauseCountdown();
        }
    }

    @Override
    public void openCommentDialog() {
        if (articleDetail != null && commentDialog != null) {
            commentDialog.openDialog(UserSessionHelper.isCurrentUser(articleDetail.getUgcAuthorId()), true);
        } else {
            // Shown when the article or the comment dialog is not ready yet, since the dialog is
            // only built in initCommentView.
            view.showMessage(view.hostContext().getString(R.string.loading_data_failed));
        }
    }

    public int getLoadStatus() {
        return loadStatus;
    }

    /**
     * Returns {normal position, hot position}, either of which is -1 when the comment is absent. A
     * comment can appear in both sections, so callers update both rows.
     */
    public final int[] findCommentPositions(long commentId) {
        return new int[]{
                findNormalCommentPosition(commentId),
                findHotCommentPosition(commentId)
        };
    }

    /**
     * Searches only after the sort row, from getHeaderSize() + 1 to the end of the list.
     */
    public final int findNormalCommentPosition(long commentId) {
        return indexOfComment(getHeaderSize() + 1, commentItems.size(), commentId);
    }

    /**
     * Searches between the hot title row and the end of the header. Example: relateCount 3, header
     * size 8 gives indexes 4 to 7. The "more hot" row in that range is skipped by the instanceof
     * check.
     */
    public final int findHotCommentPosition(long commentId) {
        return indexOfComment(relateCount + 1, getHeaderSize(), commentId);
    }

    /**
     * Only CommentNewBean rows can match; title, sort, related and footer rows are passed over.
     * end is exclusive and must not exceed the list size.
     */
    public final int indexOfComment(int start, int end, long commentId) {
        for (int i = start; i < end; i++) {
            CommentItem bean = commentItems.get(i);
            if (bean instanceof CommentNewBean && ((CommentNewBean) bean).commentId == commentId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * A top comment id of 0 means none was requested. Otherwise the comment matches if it is the
     * target itself or holds the target among its replies.
     */
    public final boolean isTopComment(CommentNewBean bean) {
        long topCommentId = params.getTopCommentId();
        if (topCommentId == 0) {
            return false;
        }
        if (bean.commentId == topCommentId) {
            return true;
        }
        List<ReplyComment> replyList = bean.replyList;
        if (replyList != null) {
            for (ReplyComment reply : replyList) {
                if (reply.commentId == topCommentId) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The host lets the read and meeting tasks check whether the page is still alive and gives
     * them the content layout to draw into. articleDetail must be set, since its task id is read
     * here.
     */
    public final void startTasks() {
        FloatingPlayerHost host = new FloatingPlayerHost() {

            @Override
            public boolean isActive() {
                return isViewActive();
            }

            @Nullable
            @Override
            public ViewGroup container() {
                return view.getContentLayout();
            }
        };
        startReadTimer(articleDetail.getTaskId(), host);
        initMeetingTask(host);
    }

    /**
     * No timer is created when the reward was already claimed, award info is missing, or reward or
     * seconds are not positive. Example: rewardSecond 30 gives a 30000 ms countdown that shows the
     * reward button when it finishes.
     */
    public final void startRewardTimer() {
        if (articleDetail.isReward()) {
            return;
        }
        ArticleAwardData awardData = articleDetail.getAwardInfo();
        if (awardData == null) {
            return;
        }
        int reward = awardData.getReward();
        long time = awardData.getRewardSecond() * 1000L;
        if (reward <= 0 || time <= 0) {
            return;
        }
        rewardTimer = new TaskCountdown(time, new CountdownListener() {

            @Override
            public void onStart() {
            }

            @Override
            public void onTick(long millis) {

            }

            @Override
            public void onFinish() {
                if (view != null) {
                    view.showRewardButton(reward);
                }
                // Cleared after it fires, so resumeTimers cannot restart a finished reward timer.
                rewardTimer = null;
            }
        });
        // The timer is created in any case but started only while the view is alive. resumeTimers
        // starts it later otherwise.
        if (isViewActive()) {
            rewardTimer.start();
        }
    }

    /**
     * Converts a stored float scale into a 0–2 size index and removes the float key so this runs
     * once. Examples: 0.75 → 0.75/0.25−1 = 2 → index 0; 1.0 → 3 → index 1; 1.25 → 4 → index 2. A
     * stored 2 is first mapped to 1.75, giving 6 and then index 2. When the result is 0, the
     * stored index (default 1) is read and capped at 2.
     */
    @Override
    public int getFontSizeIndex() {
        float scale;
        try {
            scale = PreferenceUtils.getFloat(
                    "config",
                    view.hostContext().getString(R.string.font_scale),
                    -1);
        } catch (Exception e) {
            LogUtils.logError(e);
            scale = -1;
        }
        // A stored scale of exactly 2 is treated as 1.75 before the index is worked out.
        if (scale == 2) {
            scale = 1.75f;
        }
        String name = view.hostContext().getString(R.string.font_size_name);
        int position = 0;
        // -1 is the default for a missing key, so only a real stored scale is converted.
        if (scale > -1) {
            PreferenceUtils.remove(view.hostContext().getString(R.string.font_scale));
            position = (int) (scale / 0.25 - 1);
            if (position <= 2) {
                position = 0;
            } else if (position == 3) {
                position = 1;
            } else {
                position = 2;
            }
            PreferenceUtils.putInt(name, position);
        }
        if (position == 0) {
            position = PreferenceUtils.getInt(name, 1);
            if (position > 2) {
                position = 2;
                PreferenceUtils.putInt(name, position);
            }
        }
        return position;
    }

    /**
     * Counts every row after the sort row, footer rows included, and never returns less than 0.
     * Example: 15 rows with a header size of 8 give 15 − 8 − 1 = 6.
     */
    public final int getRemainingCount() {
        int size = commentItems.size() - getHeaderSize() - 1;
        if (size < 0) {
            return 0;
        }
        return size;
    }

    /**
     * UGC articles open the author's user center, and column articles open the topic detail page.
     * Any other kind does nothing.
     */
    public void openAuthorProfile() {
        if (articleDetail == null) {
            return;
        }
        if (articleDetail.isUgcArticle()) {
            UgcUserCenterActivity.start(view.hostContext(),
                    new UgcUserCenterParams(articleDetail.getUgcAuthorId()));
        } else if (articleDetail.isColumnArticle()) {
            ArticleTopicDetailActivity.start(view.hostContext(),
                    new ArticleTopicDetailParams(articleDetail.getFocusId(), 1110213, 1),
                    articleDetail.getTopicUrl());
        }
    }

    /**
     * Stores the index, then applies it right away as a text zoom percentage, truncated. A scale
     * of 1.15 gives 115.
     */
    @Override
    public void setFontSizeIndex(int position) {
        PreferenceUtils.putInt(
                view.hostContext().getString(R.string.font_size_name),
                position);
        float scale = SetTextSizeBottomDialog.getWebViewTextSize(position);
        view.setTextZoom((int) (scale * 100));
    }

    /**
     * The request asks for the opposite of the current state, and the local flag flips only after
     * the server accepts it. Interaction tracking runs at once, whatever the request outcome.
     */
    @Override
    public void toggleSupport(int likeNum) {
        if (articleDetail != null) {
            PraiseCommentBody body = new PraiseCommentBody(1, typeId, 0L,
                    DSApplication.userInfo.uid, 1);
            body.setSupport(!articleDetail.isSupported());
            view.bindLifecycle(ApiClient.getInstance().getContentService().praiseContent(body)
                    .compose(SchedulerUtils.applyIoToMainScheduler()))
                    .subscribe(new ErrorToastApiObserver<ApiResponse>(view) {
                        @Override
                        public void onSuccess(@NonNull ApiResponse response) {
                            articleDetail.toggleSupported();
                            boolean isSupport = articleDetail.isSupported();
                            ArticleDetailView detailView = ArticleDetailPresenter.this.view;
                            detailView.showSupport(articleDetail.getSupportedNum(), isSupport);
                            if (isSupport) {
                                detailView.showMessage(detailView.hostContext().getString(R.string.support_comment));
                            } else {
                                detailView.showMessage(detailView.hostContext().getString(R.string.cancel_support));
                            }
                        }
                    });
            view.trackInteraction(2);
            EventTracker.trackStatus(view.hostContext(), likeNum);
        } else {
            view.showMessage(view.hostContext().getString(R.string.wait_article_load));
        }
    }

    /**
     * As with support, the local flag flips only when the request succeeds, and tracking runs at
     * once.
     */
    @Override
    public void toggleCollect(int collectNum) {
        if (articleDetail != null) {
            CollectBody requestBody = new CollectBody(typeId, !articleDetail.isCollected(), 0);
            view.bindLifecycle(ApiClient.getInstance().getContentService().collect(requestBody)
                    .compose(SchedulerUtils.applyIoToMainScheduler()))
                    .subscribe(new ErrorToastApiObserver<ApiResponse>(view) {
                        @Override
                        public void onSuccess(@NonNull ApiResponse response) {
                            articleDetail.toggleCollected();
                            boolean isCollected = articleDetail.isCollected();
                            ArticleDetailView detailView = ArticleDetailPresenter.this.view;
                            detailView.setFavorited(isCollected);
                            if (isCollected) {
                                detailView.showMessage(detailView.hostContext().getString(R.string.collect_success));
                            } else {
                                detailView.showMessage(detailView.hostContext().getString(R.string.cancel_collect));
                            }
                            // true only when the last toggle removed the favourite. onDestroy then
                            // posts a CancelFavoriteEvent for this article.
                            collectChanged = !isCollected;
                        }
                    });
            view.trackInteraction(4);
            EventTracker.trackCount(view.hostContext(), collectNum);
        } else {
            view.showMessage(view.hostContext().getString(R.string.wait_article_load));
        }
    }

    /**
     * On error the reward button is re-enabled so the user can try again. On success the article
     * is marked rewarded, which makes startRewardTimer skip from then on, and the returned points
     * are applied to the session.
     */
    @Override
    public void claimReadReward() {
        ReadRewardBody requestBody = new ReadRewardBody(typeId);
        view.bindLifecycle(ApiClient.getInstance().getApiService().readReward(requestBody)
                .compose(SchedulerUtils.applyIoToMainScheduler()))
                .subscribe(new ErrorToastApiObserver<ApiResponse2<PointsReward>>(view) {
                    @Override
                    public void showError(String message, int code) {
                        super.showError(message, code);
                        ArticleDetailPresenter.this.view.enableRewardButton();
                    }

                    @Override
                    public void onSuccess(@NonNull ApiResponse2<PointsReward> response) {
                        articleDetail.setRewarded();
                        ArticleDetailPresenter.this.view.showRewardAnimation();
                        UserSessionHelper.applyPoints(response.body.points);
                    }
                });
    }

    /**
     * Returns null until the article has loaded. The detail page adds one extra icon, and the UGC
     * author gets two more on top of the configured defaults.
     */
    @Override
    public ArrayList<ShareIconBean> getShareIcons(boolean isArticleDetail) {
        if (articleDetail != null) {
            ArrayList<ShareIconBean> list = ShareChannelManager.getInstance().getShareConfig().getDefaultConfig().getIcons();
            if (isArticleDetail) {
                list.add(ShareIconBean.CREATOR.createLeaveMobileIcon());
                if (isUgcAuthor()) {
                    list.add(ShareIconBean.CREATOR.createDouyinIcon());
                    list.add(ShareIconBean.CREATOR.createPressDouyinIcon());
                }
            }
            return list;
        }
        return null;
    }

    @Override
    public void setCommentAuth(boolean hasAuth) {
        if (articleDetail != null) {
            articleDetail.setAuthComment(hasAuth);
        }
    }

    /**
     * Reports through the article's monitor URL and type. The report factory can return null, and
     * then nothing is sent.
     */
    public final void reportAdMonitor(String url, boolean isShown) {
        if (articleDetail != null) {
            ArticleContentData article = articleDetail.getArticle();
            if (article != null) {
                ISimplyBrandReport report = SimplyBrand.getInstance(article.getAdMonitorUrl(),
                        article.getAdMonitorType(), url, isShown);
                if (report != null) {
                    report.report();
                }
            }
        }
    }

    /**
     * The callback routes dialog events into the list. A new reply goes to every row of its parent
     * comment in both sections, a new comment is inserted and scrolled to, and a count of 0 after
     * sending shows the given message as a toast. setSendEnabled is inverted because the view
     * takes a "sending" flag.
     */
    public final void initCommentView(final boolean hasCommentAuth) {
        commentDialog = new CommentDialogController(view.hostContext(), view.getDialogFragmentManager(),
                1, typeId, hasCommentAuth, new CommentDialogController.CommentDialogCallback() {

            @Override
            public void setSendEnabled(boolean enable) {
                view.setCommentSending(!enable);
            }

            @Override
            public void onRefresh() {
                view.reloadComments();
            }

            @Override
            public void onReplyAdded(@NotNull ReplyComment comment, int position) {
                CommentNewBean bean = getCommentAt(position);
                if (bean == null) {
                    return;
                }
                applyReplyToItems(findCommentPositions(bean.commentId), comment);
            }

            @Override
            public void onReplyRemoved(int position, int replySize) {
                view.scrollToCommentWithPadding(position, replySize);
            }

            @Override
            public void onCommentSent(boolean hasCommentAuth, int count, @StringRes int message) {
                setCommentAuth(hasCommentAuth);
                if (count == 0) {
                    final Context context = view.hostContext();
                    ToastUtils.showIconToast(context, context.getString(message), true);
                }
            }

            @Override
            public void onCommentAdded(@NotNull final CommentNewBean bean) {
                view.scrollToComment(ArticleDetailPresenter.this.addComment(bean));
            }

        });
    }

    /**
     * Null for any position outside commentItems.
     */
    @Nullable
    public final CommentItem getItemAt(int position) {
        return ListUtils.isValidIndex(commentItems, position) ? commentItems.get(position) : null;
    }

    /**
     * Only UGC and column articles get a focus helper; for any other article it stays null.
     * onStart reports a pending state with the current focus; onSuccess treats a non-zero request
     * code as followed. The helper's request code starts from the article's current focus state.
     */
    public final void initFocusHelper() {
        focusHelper = null;
        BaseRequestPresenter.RequestCallback<Long> requestCallback = new BaseRequestPresenter.RequestCallback<Long>() {

            @Override
            public void onStart(Long aLong) {
                view.onFollowStateChanged(true, articleDetail.isFocus());
            }

            @Override
            public void onSuccess(Long aLong, int request) {
                articleDetail.setTopicFocus(request != 0);
                view.onFollowStateChanged(false, articleDetail.isFocus());
            }

            @Override
            public void onError(Long aLong) {
                view.onFollowStateChanged(false, articleDetail.isFocus());
            }
        };
        if (articleDetail.isUgcArticle()) {
            focusHelper = new FocusRequestHelper<>(view, requestCallback);
        } else if (articleDetail.isColumnArticle()) {
            focusHelper = new FocusListPresenter<Long>(view, "资讯详情页", requestCallback);
        }
        if (focusHelper != null) {
            focusHelper.setRequestCode(articleDetail.getFocusState());
        }
    }

    /**
     * Focus changes made on other pages arrive here. The view is refreshed only when setTopicFocus
     * reports a change for this article.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFocusEvent(FocusEvent event) {
        if (articleDetail != null && articleDetail.setTopicFocus(event.getFocusState() != 0, event.getFocusId())) {
            view.onFollowStateChanged(false, articleDetail.isFocus());
        }
    }

    /**
     * Same handling as onFocusEvent, for the other focus event type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopicFocusChanged(FocusEvent3 event) {
        if (articleDetail != null && articleDetail.setTopicFocus(event.getFocusState() != 0, event.getFocusId())) {
            view.onFollowStateChanged(false, articleDetail.isFocus());
        }
    }

    /**
     * A missing article, missing content or typeId 0 closes the page and drops the cached entry
     * for this article. The order of the later steps matters: the authorization view must exist
     * before showAuthDialog reports exposure, and the comment dialog must exist before the adapter
     * built in loadComments receives it.
     */
    public void onArticleLoaded(ApiResponse2<ArticleDetailData> articleDetailResponse, long taskId) {
        DataCache cache = DataCache.forName("article");
        final String key = CacheKeys.articleKey(typeId);
        articleDetail = articleDetailResponse.body;
        if (articleDetail == null || articleDetail.getArticle() == null || articleDetail.getArticle().getTypeId() == 0) {
            view.showMessage("文章不存在");
            Context pageContext = view.hostContext();
            if (pageContext instanceof Activity) {
                ((Activity) pageContext).finish();
            }
            cache.remove(key);
            return;
        }
        pageState = STATE_LOADING;
        ArticleContentData article = articleDetail.getArticle();
        ArticleAnalytics.setArticle(typeId, article.getTitle() == null ? "" : article.getTitle());
        UserSessionHelper.addPoints(article.getPoints(), 16);
        initFocusHelper();
        initAdController(articleDetailResponse.time);
        ArticleLimitData authInfo = articleDetail.getAuthInfo();
        if (authInfo != null) {
            authInfo.initDepartment();
        }
        int limit = showAuthDialog();
        boolean isAuthLimit = limit != 0;
        // With an auth limit the loading state is hidden so the dialog is visible, and timers stay
        // stopped until refreshIfAuthorized runs after authorization.
        if (isAuthLimit) {
            view.hideLoading();
        }
        view.onArticleLoaded(articleDetail);
        loadAdmireInfo();
        boolean authComment = authInfo != null && authInfo.getAuthComment();
        initCommentView(authComment);
        // Comments are requested only when the article allows them and does not hide them.
        // Otherwise only related articles are loaded.
        boolean hasComment = articleDetail.getCommentFlag() && !article.hideComment();
        loadComments(hasComment);
        loadCommentTags();
        // The caller's task id overrides the article's own before refreshIfAuthorized, because
        // startTasks reads getTaskId.
        if (taskId > 0) {
            articleDetail.setTaskId(taskId);
        }
        if (!isAuthLimit) {
            refreshIfAuthorized();
        }
        saveArticleCache(cache, key, authInfo, article);
        // While the authorization view is still pending, the monitor report is left to its show
        // callback, unless isAz applies to the monitor type.
        if (adController != null && adController.isPending()
                && !SimplyBrand.isAz(article.getAdMonitorType())) {
            return;
        }
        Boolean adMonitorEnabled = adController != null ? adController.getStatus() : null;
        reportAdMonitor(null, adMonitorEnabled != null ? adMonitorEnabled : false);
    }

    /**
     * Code 10006 shows error layout 30 and drops the cached article; code 3999001 shows its own
     * layout whatever is on screen. Other codes change the layout only when no content is shown
     * yet: 10001 gives layout 10, anything else 20.
     */
    public void onLoadError(int code, String msg) {
        pageState = STATE_DONE;
        if (view != null) {
            boolean contentShown = view.isShowSuccessView();
            view.hideLoading();
            BaseApiObserver.dispatchCode(view, msg, code);
            if (code == 10006) {
                view.showErrorLayout(30, msg);
                DataCache.forName("article").remove(CacheKeys.articleKey(typeId));
                return;
            }
            if (code == 3999001) {
                view.showErrorLayout(code, msg);
                return;
            }
            if (!contentShown) {
                if (code == 10001) {
                    view.showErrorLayout(10);
                    return;
                }
                view.showErrorLayout(20);
            }
        }
    }

    /**
     * Loads the tag list once per article load and stores it through CommentTagHelper for every
     * comment row to read.
     */
    public final void loadCommentTags() {
        view.bindRequest(ApiClient.getInstance().getContentService()
                .queryAllContentTagList(new EmptyRequestBody()))
                .subscribe(new ApiCallback<ApiResponse2<BaseBean<CommentTagData>>>(0, view) {
                    @Override
                    public void onSuccess(@NonNull ApiResponse2<BaseBean<CommentTagData>> response) {
                        CommentTagHelper.setSharedTags(response.body.list);
                    }
                });
    }

    /**
     * Rebuilds commentItems from scratch and builds a new adapter, which the caller must hand to
     * the view. Returns the requested top comment when it is the first hot comment or, failing
     * that, the first normal comment, and null otherwise. Only those first items are checked.
     */
    @Nullable
    public final CommentNewBean applyCommentData(List<NewsRelativeBean> relateList, List<CommentNewBean> hotList,
                                                 List<CommentNewBean> normalList, int foldedCount) {
        commentItems.clear();
        // relateCount is left unchanged when there are no related articles.
        if (relateList != null && !relateList.isEmpty()) {
            commentItems.add(new CommentTitleItem(2131756648));
            commentItems.addAll(relateList);
            relateCount = commentItems.size();
        }
        // Comments count as enabled when there is no auth info at all.
        ArticleLimitData authInfo = articleDetail.getAuthInfo();
        boolean commentEnabled = authInfo != null ? authInfo.getCommentFlag() : true;
        CommentNewBean topComment = null;
        if (commentEnabled) {
            if (hotList != null && hotList.size() > 0) {
                commentItems.add(new CommentTitleItem(2131756008));
                commentItems.addAll(hotList);
                hotCount = commentItems.size() - relateCount;
                CommentNewBean firstHot = hotList.get(0);
                if (isTopComment(firstHot)) {
                    topComment = firstHot;
                }
            }
            // The "more hot" row is added even when the hot list is empty, as long as more hot
            // comments remain.
            if (!hotCommentEnd) {
                commentItems.add(() -> CommentItem.ITEM_TYPE_MORE_HOT_COMMENT);
            }
            boolean hasNormal = normalList != null && normalList.size() > 0;
            // The sort row appears when there are normal comments or only folded ones, so the fold
            // item still has a section to sit in.
            if (hasNormal || foldedCount > 0) {
                commentItems.add(new CommentSortItem(true, 0));
            }
            if (hasNormal) {
                commentItems.addAll(normalList);
                // Moves the paging cursor to the last comment shown, for the next
                // loadCommentsPage.
                lastCommentId = normalList.get(normalList.size() - 1).commentId;
                if (topComment == null) {
                    CommentNewBean firstNormal = normalList.get(0);
                    if (isTopComment(firstNormal)) {
                        topComment = firstNormal;
                    }
                }
            }
            applyFooter(hasNormal, foldedCount);
        } else {
            commentItems.add(() -> CommentItem.ITEM_TYPE_UNABLE_COMMENT);
            commentItems.add(createDividerItem());
        }
        adapter = new ArticleCommentAdapter(ready, view, commentItems, articleDetail.getUgcAuthorId(), commentDialog,
                new CommentItemHolder.CommentActions() {
                    // Removes every row holding commentId from both sections, between showing and
                    // closing the progress dialog.
                    @Override
                    public void onPraised(int position, long commentId) {
                        view.showProgressDlg();
                        removeComments(findCommentPositions(commentId));
                        view.closeProgressDlg();
                    }

                    @Override
                    @NotNull
                    public CommentNewBean getComment(int position) {
                        return (CommentNewBean) commentItems.get(position);
                    }

                    public boolean isFoldedList() {
                        return false;
                    }

                    @Override
                    public void onPraiseChanged(int position, long commentId, boolean support) {
                        updateLikeState(findCommentPositions(commentId), support);
                    }
                }, position -> {
                    CommentItem item = commentItems.get(position);
                    int type = item.getType();
                    if (type == CommentItem.ITEM_TYPE_MORE_HOT_COMMENT) {
                        HotCommentDetailActivity.start(view.hostContext(),
                                new HotCommentDetailArgs(0, articleDetail.getAuthComment(), 1, typeId, 0L, 0L, null, 0,
                                        articleDetail.getUgcAuthorId(), false));
                        return;
                    }
                    if (type == CommentItem.ITEM_TYPE_FOLD_COMMENT) {
                        FoldedCommentActivity.start(view.hostContext(), typeId, articleDetail.getAuthComment(),
                                articleDetail.getUgcAuthorId());
                        return;
                    }
                    if (type != CommentItem.ITEM_TYPE_RELATION_ARTICLE && type != CommentItem.ITEM_TYPE_RELATION_COURSE
                            && type != CommentItem.ITEM_TYPE_RELATION_GUIDE && type != CommentItem.ITEM_TYPE_RELATION_LIVE) {
                        return;
                    }
                    if (item instanceof NewsRelativeBean) {
                        NewsRelativeBean relateBean = (NewsRelativeBean) item;
                        Router.INSTANCE.applyRoute(relateBean.routeUrl);
                        if (type == CommentItem.ITEM_TYPE_RELATION_ARTICLE) {
                            ArticleAnalytics.clickRelaArticle(view.hostContext(), relateBean.typeId, relateBean.title,
                                    position, relateBean.recommendedSource, relateBean.channelListRelated,
                                    articleDetail.getChannelList());
                            if (adController != null) {
                                adController.reportClick(1, typeId);
                            }
                        }
                    }
                }, (itemView, position) -> {
                    CommentItem item = commentItems.get(position);
                    Context context = itemView.getContext();
                    switch (itemView.getId()) {
                        case 2131297457:
                            updateCommentSort(position, item, 2);
                            return;
                        case 2131297458:
                            updateCommentSort(position, item, 0);
                            return;
                        case 2131297844:
                            view.writeComment();
                            return;
                        case 2131297851:
                            BaseH5Activity.start(context, context.getString(2131755511), DSUrl.COPYRIGHT_URL);
                            return;
                        case 2131297920:
                            BaseH5Activity.start(context, context.getString(2131755899), DSUrl.glossaryUrl);
                            return;
                        case 2131298159:
                            WebNavigator.openWebActivity(context, context.getString(2131755510), DSUrl.ARTICLE_COPYRIGHT_DECLARE_URL, true);
                            return;
                        case 2131298263:
                            BaseH5Activity.start(context, context.getString(2131756498), DSUrl.POST_ENTRANCE);
                            return;
                        case R.id.ll_media_publish:
                            view.showComplaintDialog();
                            return;
                        default:
                            return;
                    }
                });
        adapter.setChannelList(articleDetail.getChannelList());
        return topComment;
    }

    /**
     * Without comments, only related articles load, and both end flags are set so no "more hot"
     * row appears and applyFooter adds the footer. With comments, three requests run in parallel
     * on io and zip into one CommentList.
     */
    public final void loadComments(boolean loadHotComments) {
        if (view == null || articleDetail == null) {
            return;
        }
        if (!loadHotComments) {
            ArticleIdBody relateBody = new ArticleIdBody(typeId);
            view.bindRequest(ApiClient.getInstance().getContentService()
                    .getRelatedArticles(relateBody))
                    .subscribe(new ApiCallback<ApiResponse2<PageResult<NewsRelativeBean>>>(8, view) {
                        @Override
                        public void onFailure(@NonNull String msg, int code) {
                            super.onFailure(msg, code);
                            // loadStatus is set on failure too, so callers can tell the request
                            // has returned.
                            loadStatus = STATE_LOADING;
                        }

                        @Override
                        public void onSuccess(@NonNull ApiResponse2<PageResult<NewsRelativeBean>> response) {
                            hasEnd = true;
                            hotCommentEnd = true;
                            applyCommentData(response.body.getListData(), null, null, 0);
                            ArticleDetailPresenter.this.view.setCommentAdapter(adapter);
                            updateCommentFooter();
                            loadStatus = STATE_LOADING;
                        }
                    });
            return;
        }
        long topCommentId = params.getTopCommentId();
        CommentFlagBean commentFlagBean = new CommentFlagBean(0, commentSort, lastCommentId, typeId, 0);
        commentFlagBean.setTopCommentId(topCommentId);
        HotCommentBody hotCommentBody = new HotCommentBody(1, typeId, 0, 1, 10);
        hotCommentBody.setTopCommentId(topCommentId);
        // zip waits for all three responses and fails as a whole if any stream errors.
        view.bindRequest(Observable.zip(
                ApiClient.getInstance().getContentService().getRelatedArticles(new ArticleIdBody(typeId)).subscribeOn(Schedulers.io()),
                ApiClient.getInstance().getContentService().getWonderfulComments(hotCommentBody).subscribeOn(Schedulers.io()),
                ApiClient.getInstance().getApiService().getCommentList(commentFlagBean).subscribeOn(Schedulers.io()),
                (responseRelate, responseHot, responseNew) -> {
                    ApiResponse2<CommentList> response = new ApiResponse2<>();
                    CommentList body = new CommentList();
                    // Succeeds when any one of the three answered 200; the parts that failed stay
                    // null in the body. When all fail, the related request's code and message are
                    // used.
                    if (responseRelate.code == 200 || responseHot.code == 200 || responseNew.code == 200) {
                        if (responseRelate.code == 200) {
                            body.relateArticle = responseRelate.body.getListData();
                        }
                        if (responseHot.code == 200) {
                            body.wonderfulComments = responseHot.body.getListData();
                            body.isHotCommentEnd = responseHot.body.isEnd();
                        }
                        if (responseNew.code == 200) {
                            CommentGroup commentGroup = responseNew.body;
                            body.normalComments = commentGroup.list;
                            body.isNormalCommentEnd = commentGroup.isEnd;
                            body.count = commentGroup.getFoldedCount();
                        }
                        response.code = 200;
                        response.body = body;
                    } else {
                        response.code = responseRelate.code;
                        response.msg = responseRelate.msg;
                    }
                    return response;
                })).subscribe(new ApiCallback<ApiResponse2<CommentList>>(8, view) {

            @Override
            public void onSuccess(@NonNull ApiResponse2<CommentList> response) {
                CommentList data = response.body;
                // Both end flags must be set before applyCommentData, which reads hotCommentEnd
                // for the header and hasEnd for the footer.
                hasEnd = data.isNormalCommentEnd;
                hotCommentEnd = data.isHotCommentEnd;
                CommentNewBean bestComment = applyCommentData(
                        data.relateArticle, data.wonderfulComments, data.normalComments, data.count);
                ArticleDetailPresenter.this.view.setCommentAdapter(adapter);
                updateCommentFooter();
                // Created only once, so reloads keep a single listener; onDestroy unregisters it.
                if (commentListener == null) {
                    commentListener = new CommentEventSubscriber(hashCode(), 1,
                                    typeId, new CommentEventSubscriber.CommentEventListener() {
                                @Override
                                public void onCommentAdded(@NotNull CommentNewBean bean) {
                                    addComment(bean);
                                }

                                @Override
                                public void onCommentDeleted(long commentId) {
                                    removeComments(findCommentPositions(commentId));
                                }

                                @Override
                                public void onReplyAdded(long commentId, @NotNull ReplyComment comment) {
                                    applyReplyToItems(findCommentPositions(commentId), comment);
                                }

                                @Override
                                public void onReplyUpdated(long commentId, @NotNull ReplyComment comment) {
                                    updateCommentCount(1);
                                }

                                @Override
                                public void onReplyUpdatedWithSequence(long commentId, long replyId) {
                                    updateReplyStatus(findCommentPositions(commentId), replyId);
                                }

                                @Override
                                public void onPraiseChanged(long commentId, boolean support) {
                                    updateLikeState(findCommentPositions(commentId), support);
                                }

                                // A beBlockId above -1 only lowers the comment count. Otherwise
                                // the fold item loses one entry; when it reaches 0 it is removed
                                // and either the sort row goes too (if the empty row is now
                                // second-to-last) or an end marker is added. The count changes by
                                // −1 − blockFlag, e.g. blockFlag 2 gives −3.
                                @Override
                                public void onReplyFlagChanged(long typeId, long beBlockId, int blockFlag) {
                                    if (beBlockId > -1) {
                                        updateCommentCount(-1);
                                        return;
                                    }
                                    CommentFoldItem tailItem = findTailItem();
                                    if (tailItem == null) {
                                        return;
                                    }
                                    int index = commentItems.size() - 2;
                                    CommentItem bean = commentItems.get(index);
                                    if (bean.getType() != CommentItem.ITEM_TYPE_FOLD_COMMENT) {
                                        return;
                                    }
                                    tailItem.setNum(tailItem.getNum() - 1);
                                    int count = -1 - blockFlag;
                                    if (tailItem.getNum() <= 0) {
                                        commentItems.remove(index);
                                        adapter.notifyItemRemoved(index);
                                        if (commentItems.get(commentItems.size() - 2).getType() == CommentItem.ITEM_TYPE_EMPTY_COMMENT) {
                                            index = getHeaderSize();
                                            commentItems.remove(index);
                                            adapter.notifyItemRemoved(index);
                                            updateCommentCount(count);
                                            updateCommentFooter();
                                            return;
                                        }
                                        applyFooter(true, 0);
                                    } else {
                                        adapter.notifyItemChanged(index);
                                    }
                                    updateCommentCount(count);
                                    updateCommentFooter();
                                }
                            });
                }
                // Hands the view the top comment found in this load, or null when there is none.
                ArticleDetailPresenter.this.view.setPendingComment(bestComment);
                loadStatus = STATE_LOADING;
            }

            @Override
            public void onFailure(@NonNull String msg, int code) {
                super.onFailure(msg, code);
                // Failure leaves loadStatus at STATE_DONE rather than STATE_LOADING.
                loadStatus = STATE_DONE;
            }
        });
    }

    /**
     * Runs only for UGC articles that show the reward option, and needs articleDetail set. The
     * notice flag is updated before the view renders the info; a null body is still passed to the
     * view.
     */
    public final void loadAdmireInfo() {
        if (!articleDetail.isUgcArticle() || !articleDetail.showUgcReward()) {
            return;
        }
        ArticleAdmireInfoBody admireInfoBody = new ArticleAdmireInfoBody(articleDetail.ugcId());
        view.bindRequest(ApiClient.getInstance().getContentService()
                .queryGiveRewardInfo(admireInfoBody))
                .subscribe(new ApiCallback<ApiResponse2<ArticleAdmireInfoData>>(8, view) {
                    @Override
                    public void onSuccess(@NonNull ApiResponse2<ArticleAdmireInfoData> response) {
                        ArticleAdmireInfoData body = response.body;
                        if (body != null) {
                            articleDetail.setShowAdmireTip(body.isShowNotice());
                        }
                        ArticleDetailPresenter.this.view.showAdmireInfo(body);
                    }
                });
    }

    /**
     * Reloads reward info after a reward event, but only for UGC articles, whose ugcId is
     * non-zero.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdmire(AdmireBody admireBody) {
        if (getUgcId() == 0) {
            return;
        }
        loadAdmireInfo();
    }

    /**
     * Releases the authorization view, stops the reshow countdown, unregisters listeners and sends
     * any pending focus change. A CancelFavoriteEvent is posted when the last toggle removed the
     * favourite. Clearing view last makes later callbacks that check view return early.
     */
    @Override
    public void onDestroy() {
        if (meetingManager != null) {
            meetingManager.registerEvents();
        }
        if (adController != null) {
            adController.release();
        }
        resetCountdown();
        if (commentListener != null) {
            commentListener.unregister();
        }
        EventBus.getDefault().unregister(this);
        if (articleDetail != null && focusHelper != null) {
            focusHelper.sendIfNeed(articleDetail.getFocusId(), articleDetail.getFocusState(), false);
        }
        if (collectChanged) {
            EventBus.getDefault().post(new CancelFavoriteEvent(0, typeId));
        }
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
        }
        dismissAuthDialog();
        view = null;
    }

    public final void dismissAuthDialog() {
        if (authDialog != null) {
            authDialog.dismiss();
        }
        authDialog = null;
    }

    /**
     * remaining 0 replaces every row after the sort row with the new page, as used by reload and
     * sort changes. A non-zero value appends. The adapter gets a range insert only when rows were
     * appended to a non-empty list; any other case does a full refresh.
     */
    public final void loadCommentsPage(final int remaining) {
        CommentFlagBean commentFlagBean = new CommentFlagBean(
                remaining, commentSort,
                lastCommentId, typeId, 0);
        view.bindRequest(ApiClient.getInstance().getApiService().getCommentList(commentFlagBean))
                .subscribe(new ApiCallback<ApiResponse2<CommentGroup>>(8, view) {
                    @Override
                    public void onSuccess(@NonNull ApiResponse2<CommentGroup> response) {
                        CommentGroup data = response.body;
                        List<CommentNewBean> commentList = data.list;
                        hasEnd = data.isEnd;
                        // First row after the sort row, where normal comments begin.
                        final int dataStartIndex = getHeaderSize() + 1;
                        if (remaining == 0 && dataStartIndex < commentItems.size()) {
                            commentItems.removeAll(
                                    commentItems.subList(dataStartIndex, commentItems.size()));
                        }
                        int oldSize = commentItems.size();
                        if (commentList != null) {
                            if (commentList.size() > 0) {
                                lastCommentId = commentList.get(commentList.size() - 1).commentId;
                            }
                            commentItems.addAll(commentList);
                        }
                        // An append counts as having comments even when the page was empty, so the
                        // footer gets an end marker rather than the "more" row.
                        applyFooter(remaining > 0 || (commentList != null && commentList.size() > 0), data.getFoldedCount());
                        int realInsertSize = commentItems.size() - oldSize;
                        if (oldSize > 0 && realInsertSize > 0 && remaining > 0) {
                            adapter.notifyItemRangeInserted(oldSize, realInsertSize);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // loading is cleared on completion, so loadMoreComments can request the next
                        // page. It is not cleared on failure, so loadMoreComments stays blocked until
                        // a reload.
                        loading = false;
                    }
                });

    }

    /**
     * Saves the time left so startTimer can resume from it. Example: 10000 ms left and 3500 ms
     * since the post leaves 6500 ms; the result never drops below 0.
     */
    public final void pauseTimer() {
        if (counting && startTime > 0) {
            long passed = SystemClock.elapsedRealtime() - startTime;
            remainingMillis = Math.max(0, remainingMillis - passed);
            cancelTimer();
        }
    }

    /**
     * Leaves remainingMillis and counting as they are so the countdown can resume; only startTime
     * is zeroed to mark it as not running.
     */
    public final void cancelTimer() {
        if (delayHandler != null && delayTask != null) {
            delayHandler.removeCallbacks(delayTask);
        }
        startTime = 0;
    }

    /**
     * Does nothing unless a countdown is active and the page is alive. Removing delayTask before
     * posting ensures only one pending run.
     */
    public final void startTimer() {
        if (!counting || remainingMillis < 0 || !isViewActive()) {
            return;
        }
        if (delayHandler == null) {
            delayHandler = new Handler();
        }
        if (delayTask == null) {
            delayTask = new Runnable() {

                @Override
                public void run() {
                    stopCountdown();
                }
            };
        }
        delayHandler.removeCallbacks(delayTask);
        startTime = SystemClock.elapsedRealtime();
        delayHandler.postDelayed(delayTask, remainingMillis);
    }

    /**
     * Takes the next delay in seconds. With reshowDelays [5, 10] the first call waits 5000 ms and
     * the second 10000 ms. Once the list is used up, or the view or countdown is gone, everything
     * is reset.
     */
    public final void startNextCountdown() {
        cancelTimer();
        if (view == null || countdown == null || reshowIndex >= reshowDelays.size()) {
            resetCountdown();
            return;
        }
        remainingMillis = reshowDelays.get(reshowIndex) * 1000L;
        reshowIndex++;
        counting = true;
        startTimer();
    }

    /**
     * Detaching the listener stops onCompleted from starting further countdowns.
     */
    public final void resetCountdown() {
        cancelTimer();
        if (countdown != null) {
            countdown.setListener(null);
        }
        countdown = null;
        reshowDelays.clear();
        reshowIndex = 0;
        remainingMillis = 0;
        counting = false;
    }

    /**
     * Runs when a delay elapses. The countdown view is cancelled only while the authorization view
     * is still pending.
     */
    public final void stopCountdown() {
        cancelTimer();
        counting = false;
        remainingMillis = 0;
        if (view == null || countdown == null) {
            return;
        }
        if (adController != null && adController.isPending()) {
            countdown.cancel();
        }
    }

    /**
     * On success the page shows a toast, broadcasts a DeleteEvent for this article and finishes.
     */
    public void deleteUgc() {
        if (articleDetail == null) {
            return;
        }
        long ugcId = articleDetail.ugcId();
        DeleteUgcBody body = new DeleteUgcBody(ugcId);
        view.bindRequest(ApiClient.getInstance().getContentService()
                .deleteUgc(body))
                .subscribe(new ApiCallback<ApiResponse>(9, view) {
                    @Override
                    public void onSuccess(@NonNull ApiResponse response) {
                        ArticleDetailView detailView = ArticleDetailPresenter.this.view;
                        detailView.showToastRes(R.string.delete_ugc_success);
                        EventBusHelper.post(new DeleteEvent(typeId, true));
                        Context context = detailView.hostContext();
                        if(context instanceof Activity){
                            Activity activity = (Activity)context;
                            activity.finish();
                        }
                    }
                });
    }

    public void editUgc() {
        if (articleDetail == null) {
            return;
        }
        Router.openUrl(articleDetail.getEditUgcUrl());
    }

    /**
     * Closes this page when any page reports a successful delete of the same article.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUgcDeleted(DeleteEvent event) {
        if (articleDetail == null) {
            return;
        }
        if (!event.isSuccess() || typeId != event.getTypeId()) {
            return;
        }
        Context context = view.hostContext();
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.finish();
        }
    }

    /**
     * Only a TimedRecommendView supports reshowing. Non-positive delays are dropped, e.g. [0, 15,
     * -1, 30] becomes [15, 30]. Nothing starts here: the first delay begins when the view reports
     * completion through onCompleted.
     */
    public final void setupCountdown(AuthPromptConfig config) {
        resetCountdown();
        if (!(adController instanceof TimedRecommendView) || config == null) {
            return;
        }
        if (config.getReShowList() == null) {
            return;
        }
        for (Integer seconds : config.getReShowList()) {
            if (seconds > 0) {
                reshowDelays.add(seconds);
            }
        }
        if (reshowDelays.isEmpty()) {
            return;
        }
        countdown = (TimedRecommendView) adController;
        countdown.setListener(new TimedRecommendView.Listener() {

            @Override
            public void onCompleted() {
                startNextCountdown();
            }
        });
    }

    /**
     * The factory may return null, and then no countdown or monitoring is set up. The first show
     * callback resets the countdown and shows the auth text view only when binding succeeds. The
     * second forwards monitor reports except where isAz applies to the monitor type.
     */
    public final void initAdController(long networkTime) {
        adController = ThirdAuthFactory.create(view.hostContext(),
                1, typeId,
                networkTime,
                articleDetail.getBusinessAuthorizationInfo(), null);
        if (adController == null) {
            return;
        }
        setupCountdown(articleDetail.getBusinessAuthorizationInfo());
        adController.show((data, realData) -> {
            resetCountdown();
            TextView adView = data.isLiLai() ?
                    view.getLiLaiAuthedView() : view.getAuthedDesView();
            if (adController.bindAuthText(adView, realData, -1)) {
                adView.setVisibility(View.VISIBLE);
            } else {
                adView.setVisibility(View.GONE);
            }
            return null;
        }, (show, url) -> {
            if (articleDetail != null) {
                ArticleContentData articleContentData = articleDetail.getArticle();
                if (articleContentData != null) {
                    if (!SimplyBrand.isAz(articleContentData.getAdMonitorType())) {
                        reportAdMonitor(url, show);
                    }
                }
            }
            return null;
        });

    }


    public void restartTimer() {
        startTimer();
    }

    /**
     * Ignored unless the row is the sort item. The new sort is stored both in commentSort, which
     * requests read, and on the row, then the list reloads from the top.
     */
    public final void updateCommentSort(int position, CommentItem bean, int titleType) {
        if (!(bean instanceof CommentSortItem)) {
            return;
        }
        commentSort = titleType;
        ((CommentSortItem) bean).setSort(titleType);
        adapter.notifyItemChanged(position);
        reloadComments();
    }

    /**
     * Resetting the cursor together with remaining 0 makes the next page replace the current
     * normal comments.
     */
    public final void reloadComments() {
        lastCommentId = Integer.MAX_VALUE;
        loadCommentsPage(0);
    }

    /**
     * The bottom tip is shown only when the comment count is 0, the last row is not a fold item
     * and comments are not hidden.
     */
    public final void updateCommentFooter() {
        if (articleDetail == null || this.commentItems == null) {
            return;
        }
        int index = commentItems.size() - 1;
        if (index != -1) {
            view.showBottomTip(articleDetail.getCommentNum() > 0 ||
                    (commentItems.get(index).getType() == CommentItem.ITEM_TYPE_FOLD_COMMENT)
                    || articleDetail.getArticle().hideComment() ? false
                    : true);
        }
    }

    /**
     * Applies a count delta to the article and shows the new total.
     */
    public final void updateCommentCount(int count) {
        if (articleDetail != null) {
            articleDetail.changeCommentNum(count);
            view.showCommentNum(articleDetail.getCommentNum(), true);
        }
    }

    /**
     * Returns -1 before any adapter exists. When the row at getHeaderSize() is the all-comment
     * title, the comment goes right after it: with header size 8 it lands at 9. An empty-state row
     * among the last three rows is then removed, because the section is no longer empty.
     */
    @Override
    public int addComment(CommentNewBean bean) {
        if (adapter == null) {
            return -1;
        }
        int index = getHeaderSize();
        int type = commentItems.get(index).getType();
        if (type != CommentItem.ITEM_TYPE_ALL_COMMENT_TITLE) {
            commentItems.add(index, new CommentSortItem(true, 0));
            adapter.notifyItemInserted(index);
            index++;
        }
        index++;
        commentItems.add(index, bean);
        adapter.notifyItemInserted(index);
        final int itemCount = commentItems.size();
        for (int i = itemCount - 1; i >= itemCount - 3 && i >= 0; i--) {
            if (commentItems.get(i).getType() == CommentItem.ITEM_TYPE_EMPTY_COMMENT) {
                commentItems.remove(i);
                adapter.notifyItemRemoved(i);
                break;
            }
        }
        updateCommentCount(1);
        updateCommentFooter();
        return index;
    }

    /**
     * Positions come from findCommentPositions as {normal, hot}. The normal one is always higher,
     * so removing it first does not shift the hot one. The count drops by the comment plus its
     * replies, e.g. num 4 gives −5. Afterwards a section left with only its sort row, one footer
     * row and the divider is tidied, and a lone sort row plus divider gets an empty row. Errors
     * are logged, not thrown.
     */
    public final void removeComments(int[] positions) {
        try {
            int countDelta = -1;
            for (int position : positions) {
                if (!ListUtils.isValidIndex(commentItems, position)) {
                    continue;
                }
                CommentItem item = commentItems.remove(position);
                if (item instanceof CommentNewBean) {
                    CommentNewBean bean = (CommentNewBean) item;
                    countDelta = -1 - bean.num;
                }
                adapter.notifyItemRemoved(position);
                if (isHeaderItem(position)) {
                    removeHotHeader();
                }
            }
            int headSize = getHeaderSize();
            int listSize = commentItems.size();
            // Header plus sort row, one row and the divider. A leftover end marker is removed; a
            // fold item gets an empty row placed before it.
            if (listSize == headSize + 3) {
                int pos = commentItems.size() - 2;
                int type = commentItems.get(pos).getType();
                if (type == CommentItem.ITEM_TYPE_NO_MORE) {
                    commentItems.remove(pos);
                    adapter.notifyItemRemoved(pos);
                } else if (type == CommentItem.ITEM_TYPE_FOLD_COMMENT) {
                    commentItems.add(pos, createMoreItem());
                    adapter.notifyItemInserted(pos);
                }
            }
            if (commentItems.size() == headSize + 2) {
                commentItems.set(commentItems.size() - 2, createMoreItem());
                adapter.notifyItemChanged(commentItems.size() - 2);
            }
            updateCommentCount(countDelta);
            updateCommentFooter();
        } catch (Exception e) {
            LogUtils.logError(e);
        }
    }

    public final boolean isHeaderItem(int position) {
        return position < getHeaderSize();
    }

    /**
     * hotCount includes the title, so 1 means only the title is left; it is then removed and the
     * hot section disappears.
     */
    public final void removeHotHeader() {
        hotCount--;
        if (hotCount == 1) {
            commentItems.remove(relateCount);
            adapter.notifyItemRemoved(relateCount);
            hotCount = 0;
        }
    }

    /**
     * Footer divider row. applyFooter and isFooterDividerShown rely on it being the last row.
     */
    @NotNull
    public final CommentItem createDividerItem() {
        return () -> CommentItem.ITEM_TYPE_DISCLAIMERS;
    }

    /**
     * Empty-state row used when a section has no comments.
     */
    @NotNull
    public final CommentItem createMoreItem() {
        return () -> CommentItem.ITEM_TYPE_EMPTY_COMMENT;
    }

    /**
     * Refreshes only rows whose praise state actually changed. Errors are logged rather than
     * thrown.
     */
    public final void updateLikeState(int[] positions, boolean isPraise) {
        try {
            for (int position : positions) {
                if (CommentDialogController.setPraise(isPraise, getCommentAt(position))) {
                    if (adapter != null) {
                        adapter.notifyItemChanged(position);
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.logError(e);
        }
    }

    /**
     * Sets the highlight flag and refreshes the row only when the bean is present in the current
     * list.
     */
    public void highlightComment(@Nullable CommentNewBean commentBean) {
        if (commentBean != null) {
            commentBean.showHighlight = true;
            int position = commentItems.indexOf(commentBean);
            if (position > -1 && adapter != null) {
                adapter.notifyItemChanged(position);
            }
        }
    }

    /**
     * ready is also passed to every adapter built later in applyCommentData, so both current and
     * future adapters start expanded.
     */
    public void markReady() {
        ready = true;
        if (adapter != null) {
            adapter.setExpanded(true);
        }
    }

    /**
     * The count is lowered once even when the reply was removed from both a hot and a normal row.
     */
    public final void updateReplyStatus(int[] positions, long replyId) {
        boolean update = false;
        for (int position : positions) {
            if (CommentDialogController.removeReply(replyId, getCommentAt(position))) {
                if (adapter != null) {
                    adapter.notifyItemChanged(position);
                }
                update = true;
            }
        }
        if (update) {
            updateCommentCount(-1);
        }
    }

    /**
     * The count rises once even when the reply was added to both a hot and a normal row. Errors
     * are logged rather than thrown.
     */
    public final void applyReplyToItems(int[] positions, ReplyComment comment) {
        try {
            boolean updated = false;
            for (int position : positions) {
                CommentNewBean commentNewBean = getCommentAt(position);
                if (CommentDialogController.addReply(comment, commentNewBean)) {
                    if (adapter != null) {
                        adapter.notifyItemChanged(position);
                    }
                    updated = true;
                }
            }
            if (updated) {
                updateCommentCount(1);
            }
        } catch (Exception e) {
            LogUtils.logError(e);
        }
    }

    public final void applyFooter(boolean hasComments, int foldedCount) {
        // Footer items are added only once normal comments have reached the end. The divider (type
        // 11) is always last. A fold item (when foldedCount > 0) or an end marker (type 5, when hasComments) is
        // inserted just before the divider.
        if (hasEnd) {
            // Repeated calls, such as later appended pages, do not add a second divider.
            if (!isFooterDividerShown()) {
                commentItems.add(createDividerItem());
            }
            // While hasComments is false and comments are not hidden, a "more" item is placed before the
            // divider. The fold or end item added next then lands between the "more" item and the
            // divider.
            if (!hasComments && !articleDetail.getArticle().hideComment()) {
                commentItems.add(commentItems.size() - 1, createMoreItem());
            }
            // Points at the divider, so the fold or end item is inserted just before it.
            final int position = commentItems.size() - 1;
            if (foldedCount > 0) {
                commentItems.add(position, new CommentFoldItem(foldedCount));
            } else if (hasComments) {
                commentItems.add(position, () -> CommentItem.ITEM_TYPE_NO_MORE);
            }
        }
    }

    /**
     * False for an empty list; otherwise true only when the last row is the divider.
     */
    public final boolean isFooterDividerShown() {
        if (!commentItems.isEmpty()) {
            int pos = commentItems.size() - 1;
            CommentItem item = commentItems.get(pos);
            return item.getType() == CommentItem.ITEM_TYPE_DISCLAIMERS;
        }
        return false;
    }

}
