/*
 * Drives the article detail screen: loadSuccess or loadFail receives the article request's
 * outcome, then starts the comment, related-article, admire, tag and third-party authorization
 * requests and pushes the results into IArticleDetailView. Comments, related articles, titles and
 * footer markers share one flat commentList, which backs ArticleCommentAdapter. Index bookkeeping
 * (commentBarPosition, hotCommentCount, hotCommentEnd) splits that list into a related block, a
 * hot block and a normal block, and every insert or delete must keep it consistent. A
 * content-limit dialog decides whether the reading-reward timer and award and meeting tasks start;
 * those are paused and resumed through stopRewardTime and startRewardTime. The constructor
 * registers with EventBus and onDestroy unregisters, releases helpers and nulls view, which later
 * callbacks check before touching the screen.
 */
package cn.org.dalrifen.solterex.engine.presenter.impl;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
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
import cn.org.dalrifen.solterex.analytics.other.IThirdAuth;
import cn.org.dalrifen.solterex.analytics.other.ThirdAuthFactory;
import cn.org.dalrifen.solterex.analytics.sensor.ArticleAnalytics;
import cn.org.dalrifen.solterex.analytics.simplybrand.ISimplyBrandReport;
import cn.org.dalrifen.solterex.analytics.simplybrand.SimplyBrand;
import cn.org.dalrifen.solterex.article.comment.CommentInputHelper;
import cn.org.dalrifen.solterex.article.comment.CommentSyncHelper;
import cn.org.dalrifen.solterex.article.comment.CommentTagManager;
import cn.org.dalrifen.solterex.article.comment.bean.ArticleAllCommentTitleBean;
import cn.org.dalrifen.solterex.article.comment.bean.ArticleCommentFoldBean;
import cn.org.dalrifen.solterex.article.comment.bean.ArticleCommentListData;
import cn.org.dalrifen.solterex.article.comment.bean.ArticleCommentTitleBean;
import cn.org.dalrifen.solterex.article.comment.bean.ArticleNormalCommentBody;
import cn.org.dalrifen.solterex.article.comment.bean.CommentTagData;
import cn.org.dalrifen.solterex.article.comment.bean.IArticleComment;
import cn.org.dalrifen.solterex.article.complaint.bean.ComplaintLabelBean;
import cn.org.dalrifen.solterex.article.detail.ArticleDetailParams;
import cn.org.dalrifen.solterex.article.detail.admire.AdmireBody;
import cn.org.dalrifen.solterex.article.detail.admire.ArticleAdmireInfoBody;
import cn.org.dalrifen.solterex.article.detail.admire.ArticleAdmireInfoData;
import cn.org.dalrifen.solterex.article.detail.bean.ArticleAwardData;
import cn.org.dalrifen.solterex.article.detail.bean.ArticleContentData;
import cn.org.dalrifen.solterex.article.detail.bean.ArticleDetailData;
import cn.org.dalrifen.solterex.article.detail.bean.ArticleLimitData;
import cn.org.dalrifen.solterex.article.detail.task.ArticleTaskTimer;
import cn.org.dalrifen.solterex.article.detail.task.AwardTaskManager;
import cn.org.dalrifen.solterex.article.detail.task.InternationalMeetingTaskManager;
import cn.org.dalrifen.solterex.article.detail.task.OnAwardTaskCallback;
import cn.org.dalrifen.solterex.article.detail.task.OnTimingListener;
import cn.org.dalrifen.solterex.article.detail.task.international.InternationalMeetingMissionType;
import cn.org.dalrifen.solterex.cache.ACache;
import cn.org.dalrifen.solterex.cache.CacheConstants;
import cn.org.dalrifen.solterex.component.analytics.AnalyticsManager;
import cn.org.dalrifen.solterex.component.share.ShareUIItemBuilder;
import cn.org.dalrifen.solterex.engine.DSUrl;
import cn.org.dalrifen.solterex.engine.bean.ArticleCommentBean;
import cn.org.dalrifen.solterex.engine.bean.ArticleContentBean;
import cn.org.dalrifen.solterex.engine.bean.ArticleTopicDetailParams;
import cn.org.dalrifen.solterex.engine.bean.CommentNewBean;
import cn.org.dalrifen.solterex.engine.bean.HotCommentDetailArgs;
import cn.org.dalrifen.solterex.engine.bean.NewsRelativeBean;
import cn.org.dalrifen.solterex.engine.bean.PointsResultBean;
import cn.org.dalrifen.solterex.engine.bean.ReplyComment;
import cn.org.dalrifen.solterex.engine.bean.ShareBean;
import cn.org.dalrifen.solterex.engine.bean.ShareIconBean;
import cn.org.dalrifen.solterex.engine.bean.UserReportCourseWatchTime4MemberGrowthBody;
import cn.org.dalrifen.solterex.engine.cache.SharedPreferencesCache;
import cn.org.dalrifen.solterex.engine.holder.CommentItemHelper;
import cn.org.dalrifen.solterex.engine.init.InitComplaint;
import cn.org.dalrifen.solterex.engine.presenter.IArticleDetailPresenter;
import cn.org.dalrifen.solterex.engine.view.IArticleDetailView;
import cn.org.dalrifen.solterex.net.commandhelper.Statistics.StatisticsCommandHelper;
import cn.org.dalrifen.solterex.net.event.CancelFavoriteEvent;
import cn.org.dalrifen.solterex.net.event.ColumnFocusChangeEvent;
import cn.org.dalrifen.solterex.net.event.UgcFocusChangeEvent;
import cn.org.dalrifen.solterex.network.ApiManager;
import cn.org.dalrifen.solterex.network.base.BaseResult;
import cn.org.dalrifen.solterex.network.base.ListData;
import cn.org.dalrifen.solterex.network.base.Result;
import cn.org.dalrifen.solterex.network.body.CollectBody;
import cn.org.dalrifen.solterex.network.body.HotCommentBody;
import cn.org.dalrifen.solterex.network.body.PraiseCommentBody;
import cn.org.dalrifen.solterex.network.body.ReadRewardBody;
import cn.org.dalrifen.solterex.network.body.RelativeArticleBody;
import cn.org.dalrifen.solterex.network.kt.ListData2;
import cn.org.dalrifen.solterex.network.kt.NoBodyV2;
import cn.org.dalrifen.solterex.network.rxjava.CommonCallbackWrapper;
import cn.org.dalrifen.solterex.network.rxjava.FlagCallbackWrapper;
import cn.org.dalrifen.solterex.network.rxjava.RxSchedulersHelper;
import cn.org.dalrifen.solterex.network.rxjava.SimpleCallBackToastWrapper;
import cn.org.dalrifen.solterex.route.RouterJump;
import cn.org.dalrifen.solterex.subject.limit.ContentLimitHelper;
import cn.org.dalrifen.solterex.subject.limit.bean.ContentLimitBaseData;
import cn.org.dalrifen.solterex.subject.limit.bean.TThirdCompanyAuth;
import cn.org.dalrifen.solterex.subject.limit.bean.ThirdCompanyAuthData;
import cn.org.dalrifen.solterex.ugc.mine.FocusBean;
import cn.org.dalrifen.solterex.ugc.mine.UgcUserCenterActivity;
import cn.org.dalrifen.solterex.ugc.mine.UgcUserCenterParams;
import cn.org.dalrifen.solterex.ugc.video.detail.DeleteUgcBody;
import cn.org.dalrifen.solterex.ugc.video.publish.service.DeleteUgcContent;
import cn.org.dalrifen.solterex.user.operation.UserOperateConstants;
import cn.org.dalrifen.solterex.utils.BaseFocus;
import cn.org.dalrifen.solterex.utils.CheckUtils;
import cn.org.dalrifen.solterex.utils.EventUitl;
import cn.org.dalrifen.solterex.utils.ActivityStack;
import cn.org.dalrifen.solterex.utils.LogUtils;
import cn.org.dalrifen.solterex.utils.SyncColumnFocus;
import cn.org.dalrifen.solterex.utils.TempJumpH5Util;
import cn.org.dalrifen.solterex.utils.ToastHelper;
import cn.org.dalrifen.solterex.utils.UgcFocus;
import cn.org.dalrifen.solterex.utils.UserUtils;
import cn.org.dalrifen.solterex.view.SetTextSizeBottomDialog;
import cn.org.dalrifen.solterex.view.activity.ArticleTopicDetailActivity;
import cn.org.dalrifen.solterex.view.activity.BaseH5Activity;
import cn.org.dalrifen.solterex.view.activity.FoldedCommentActivity;
import cn.org.dalrifen.solterex.view.activity.HotCommentDetailActivity;
import cn.org.dalrifen.solterex.view.adapter.ArticleCommentAdapter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * Holds per-article state for one screen instance; list indexes are recalculated from the three
 * section counters rather than stored per item, so every mutation of commentList has to go through
 * methods that also adjust those counters.
 */
public class ArticleDetailPresenterImpl implements IArticleDetailPresenter {
    /**
     * Values of finishLoadComment, read by getFinishLoadComment: DEFAULT until the first comment
     * or related request ends, then SUCCESS or FAIL.
     */
    public static final int FINISH_LOAD_COMMENT_DEFAULT = 0;
    public static final int FINISH_LOAD_COMMENT_SUCCESS = 1;
    public static final int FINISH_LOAD_COMMENT_FAIL = 2;

    private IArticleDetailView view;
    private ArticleDetailParams params;
    private ArticleDetailData detailData;
    /**
     * Copied from params at construction; used as the id in every request, cache key and event
     * check, so it never changes for this presenter.
     */
    private final long articleTypeId;
    private ArticleCommentAdapter commentAdapter;
    /** 评论数据 */
    private List<IArticleComment> commentList = new ArrayList<>();
    /** 投诉列表*/
    private ArrayList<ComplaintLabelBean> complaintList = new ArrayList<>();
    private boolean commentLoading = false;
    private boolean normalCommentEnd = false;
    /**
     * Index just past the related-reading block (its title plus articles), which is where the
     * hot-comment title sits when hot comments exist; stays 0 when there are no related articles.
     */
    private int commentBarPosition;
    /**
     * Number of hot-section rows counted from commentBarPosition, including the hot title, e.g.
     * title plus 2 hot comments gives 3; removeFoldPlaceholder drops the title when only it is
     * left.
     */
    private int hotCommentCount;

    private IThirdAuth thirdAuth;

    /**
     * 热门评论是否加载完毕
     */
    private boolean hotCommentEnd;


    /**
     * Paging cursor sent to getCommentListNew; set to the last comment id of each loaded page and
     * reset to Integer.MAX_VALUE whenever the normal list is reloaded from the start.
     */
    private long lastCommentId = Integer.MAX_VALUE;

    /**
     * Written by both branches of loadCommentsAndRelated; the related-only branch writes SUCCESS
     * on error as well as on success.
     */
    private int finishLoadComment = FINISH_LOAD_COMMENT_DEFAULT;
    /**
     * 0 before any result, 1 after loadSuccess accepts the article, 2 after loadFail; read through
     * getArticleLoadStatus.
     */
    private int articleLoadStatus = 0;
    private ArticleTaskTimer rewardTimer;

    /**
     * Set after each collect toggle to whether the article ended up uncollected; onDestroy posts
     * CancelFavoriteEvent only when it is true.
     */
    private boolean collectChanged = false;
    private BaseFocus<Long, FocusBean> focusHelper;

    private CommentInputHelper commentInputHelper;
    private boolean showComplaintButton;

    /**
     * 评论排序（最新：0，最热：2）
     */
    private int commentSort = 0;
    private CommentSyncHelper commentSyncHelper;
    private InternationalMeetingTaskManager meetingTaskManager;
    private AwardTaskManager awardTaskManager;
    private AlertDialog limitDialog;
    private Handler handler;

    public ArticleDetailPresenterImpl(IArticleDetailView view, ArticleDetailParams params) {
        this.view = view;
        this.params = params;
        this.articleTypeId = params.getTypeId();
        EventBus.getDefault().register(this);
        // Complaint labels load asynchronously and are appended to complaintList, then the view is
        // told to show the complaint entry.
        InitComplaint.getLocalComplaint(list -> onComplaintsLoaded(view, list));
    }

    /**
     * Appends the loaded labels without clearing, so a second callback would add duplicates;
     * returns null as the Kotlin Unit the lambda expects.
     */
    private Unit onComplaintsLoaded(IArticleDetailView view, List list) {
        complaintList.addAll(list);
        view.showComplaint();
        return null;
    }

    public void loadFail(int errorCode, String msg) {
        // Recorded before the view check, so getArticleLoadStatus reports the failure even after
        // onDestroy has cleared view.
        articleLoadStatus = 2;
        if (view == null) {
            return;
        }
        CommonCallbackWrapper.handleCommonError(view, msg, errorCode);

        // For code 10006 the error layout is always shown with 30 and the cached article for this
        // id is removed from the "article" ACache so it is not shown from cache again.
        if (errorCode == 10006) {
            view.showErrorLayout(30, msg);
            ACache.get("article").remove(CacheConstants.getArticleCacheKey(articleTypeId));
        } else {
            //成功布局已显示时不再显示错误布局
            if (!view.isShowSuccessView()) {
                // Other codes show layout 20, or 10 for code 10001, and only when the success view
                // is not already visible.
                int errCode = 20;
                if (errorCode == 10001) {
                    errCode = 10;
                }
                view.showErrorLayout(errCode);
            }
        }
        // Stops page-time tracking in every branch that reaches this point, since no article
        // content is being read.
        view.unTrackPageTime();
    }

    /**
     * @param initLimit 是否加载评论，否则只加载相关阅读
     */
    @SuppressWarnings("unchecked")
    private void loadCommentsAndRelated(boolean initLimit) {
        // Does nothing before loadSuccess has set detailData; loadSuccess passes
        // detailData.getCommentFlag() as initLimit.
        if (view == null || detailData == null) {
            return;
        }
        // With comments enabled, three requests run in parallel on the io scheduler and are zipped
        // into one Result by combineCommentResults: related articles, the first hot-comment page
        // (page size 10) and the first normal page starting at lastCommentId; both comment bodies
        // carry the top comment id so the server can include it.
        if (initLimit) {
            long topicCommentId = params.getTopCommentId();
            ArticleNormalCommentBody normalBody = new ArticleNormalCommentBody(0, commentSort, lastCommentId, articleTypeId, 0);
            normalBody.setTopCommentId(topicCommentId);
            HotCommentBody hotBody = new HotCommentBody(1, articleTypeId, 0, 1, 10);
            hotBody.setTopCommentId(topicCommentId);
            Observable<Result<ArticleCommentBean>> observable = Observable.zip(
                    ApiManager.getInstance().getKtServiceV2().relationArticle(new RelativeArticleBody(articleTypeId))
                            .subscribeOn(Schedulers.io()),
                    ApiManager.getInstance().getKtServiceV2().getWonderfulCommentNew(hotBody)
                            .subscribeOn(Schedulers.io()),
                    ApiManager.getInstance().getService().getCommentListNew(normalBody)
                            .subscribeOn(Schedulers.io()), ArticleDetailPresenterImpl::combineCommentResults);
            view.autoComposeZip(observable)
                    .subscribe(new FlagCallbackWrapper<Result<ArticleCommentBean>>(8, view) {
                        @Override
                        public void onError(@NonNull String msg, int code) {
                            super.onError(msg, code);
                            finishLoadComment = FINISH_LOAD_COMMENT_FAIL;
                        }

                        @Override
                        public void onSuccess(@NonNull Result<ArticleCommentBean> bean) {
                            ArticleCommentBean data = bean.body;
                            // The end flags must be stored before bindCommentData, which reads
                            // hotCommentEnd to decide on the more-hot row and normalCommentEnd
                            // inside appendCommentFooters.
                            normalCommentEnd = data.isNormalCommentEnd;
                            hotCommentEnd = data.isHotCommentEnd;
                            CommentNewBean focusComment = bindCommentData(data.relateArticle, data.wonderfulComments, data.normalComments, data.count);
                            view.setAdapter(commentAdapter);
                            updateSofaHint();
                            // Created only once per presenter, keyed by hashCode(), so reloads do
                            // not register a second sync listener; each callback below finds the
                            // comment's rows by id and edits commentList in place.
                            if (commentSyncHelper == null) {
                                commentSyncHelper = new CommentSyncHelper(hashCode(), 1, articleTypeId, new CommentSyncHelper.Callback() {

                                    @Override
                                    public void addReplyFoldComment(long commentId, @NotNull ReplyComment comment) {
                                        updateCommentNum(1);
                                    }

                                    @Override
                                    public void addContentComment(@NotNull CommentNewBean comment) {
                                        addArticleCommentSuccess(comment);
                                    }

                                    @Override
                                    public void addReplyComment(long commentId, @NotNull ReplyComment comment) {
                                        addReplyToComments(findCommentPositions(commentId), comment);
                                    }

                                    @Override
                                    public void deleteFoldComment(long commentId, long replyId, int num) {
                                        // A positive replyId means a reply under a folded comment
                                        // was removed, which only changes the total count by one.
                                        if (replyId > -1) {
                                            updateCommentNum(-1);
                                            return;
                                        }
                                        ArticleCommentFoldBean foldBean = findFoldBean();
                                        if (foldBean == null) {
                                            return;
                                        }
                                        // The fold row is expected second to last, just before the
                                        // end marker; both the fold bean lookup and this type-8
                                        // check use that slot.
                                        int foldPosition = commentList.size() - 2;
                                        IArticleComment item = commentList.get(foldPosition);
                                        if (item.getType() != 8) {
                                            return;
                                        }
                                        // The fold counter drops by one, while the total comment
                                        // count drops by the deleted comment plus its num replies,
                                        // e.g. num 2 gives -3.
                                        foldBean.setNum(foldBean.getNum() - 1);
                                        int countChange = 0 - (1 + num);
                                        // When the last folded comment goes, the fold row is
                                        // removed; if the row now before the end marker is the
                                        // newLoadMoreItem row (no normal comments), the section
                                        // title at the normal start is removed too.
                                        if (foldBean.getNum() <= 0) {
                                            commentList.remove(foldPosition);
                                            commentAdapter.notifyItemRemoved(foldPosition);
                                            IArticleComment secondToLast = commentList.get(commentList.size() - 2);
                                            if (secondToLast.getType() == 6) {
                                                int normal = getNormalSectionStart();
                                                commentList.remove(normal);
                                                commentAdapter.notifyItemRemoved(normal);
                                                updateCommentNum(countChange);
                                                updateSofaHint();
                                                return;
                                            }
                                            // Otherwise a placeholder row is added before the end
                                            // marker in place of the removed fold row.
                                            appendCommentFooters(true, 0);
                                        } else {
                                            commentAdapter.notifyItemChanged(foldPosition);
                                        }
                                        updateCommentNum(countChange);
                                        updateSofaHint();
                                    }

                                    @Override
                                    public void deleteReplyComment(long commentId, long deleteReplyId) {
                                        deleteReplyComments(findCommentPositions(commentId), deleteReplyId);
                                    }

                                    @Override
                                    public void deleteContentComment(long commentId) {
                                        removeComments(findCommentPositions(commentId));
                                    }

                                    @Override
                                    public void syncSupport(long commentId, boolean support) {
                                        syncSupportComments(findCommentPositions(commentId), support);
                                    }
                                });
                            }
                            view.highlightComment(focusComment);
                            finishLoadComment = FINISH_LOAD_COMMENT_SUCCESS;
                        }
                    });
        } else {
            // Comments are disabled here, so only related articles are fetched and both end flags
            // are forced true so footers are appended at once.
            view.autoCompose(ApiManager.getInstance().getKtServiceV2().relationArticle(new RelativeArticleBody(articleTypeId)))
                    .subscribe(new FlagCallbackWrapper<Result<ListData2<NewsRelativeBean>>>(8, view) {
                        @Override
                        public void onError(@NonNull String msg, int code) {
                            super.onError(msg, code);
                            finishLoadComment = FINISH_LOAD_COMMENT_SUCCESS;
                        }

                        @Override
                        public void onSuccess(@NonNull Result<ListData2<NewsRelativeBean>> bean) {
                            // Marks both comment sections finished so bindCommentData adds no
                            // more-hot row and appendCommentFooters runs.
                            normalCommentEnd = true;
                            hotCommentEnd = true;
                            bindCommentData(bean.body.getListData(), null, null, 0);
                            view.setAdapter(commentAdapter);
                            updateSofaHint();
                            finishLoadComment = FINISH_LOAD_COMMENT_SUCCESS;
                        }
                    });
        }
    }

    /**
     * Counts as success when any of the three responses has code 200; each part of
     * ArticleCommentBean is filled only from its own 200 response, so a failed part stays unset
     * and the other parts still show.
     */
    private static Result combineCommentResults(Result rec, Result hot, Result comment) throws Exception {
        Result<ArticleCommentBean> result = new Result<>();
        ArticleCommentBean body = new ArticleCommentBean();
        // Example: related fails and both comment requests succeed, giving code 200 with no
        // related list but with hot and normal comments.
        if (rec.code == 200 ||
                hot.code == 200 ||
                comment.code == 200) {
            if (rec.code == 200) {
                ListData2<NewsRelativeBean> recBody = (ListData2<NewsRelativeBean>) rec.body;
                body.relateArticle = recBody.getListData();
            }
            if (hot.code == 200) {
                ListData2<CommentNewBean> recBody = (ListData2<CommentNewBean>) hot.body;
                body.wonderfulComments = recBody.getListData();
                body.isHotCommentEnd = recBody.isEnd();
            }

            if (comment.code == 200) {
                ArticleCommentListData recBody = (ArticleCommentListData) comment.body;
                body.normalComments = recBody.list;
                body.isNormalCommentEnd = recBody.isEnd;
                // The folded count from the normal page becomes count, which bindCommentData uses
                // to add the fold row and the all-comments title.
                body.count = recBody.getFoldedCount();
            }
            result.code = 200;
            result.body = body;
        } else {
            // When all three fail, the related-articles response supplies the code and message
            // passed on to the error handling.
            result.code = rec.code;
            result.msg = rec.msg;
        }
        return result;
    }

    /**
     * Fetches the tag list and hands it to CommentTagManager; flag 0 is passed to
     * FlagCallbackWrapper here where the other calls pass 8 or 9.
     */
    private void loadCommentTags() {
        view.autoCompose(ApiManager.getInstance().getKtServiceV2().getArticleCommentTagList(new NoBodyV2()))
                .subscribe(new FlagCallbackWrapper<Result<ListData<CommentTagData>>>(0, view) {
                    @Override
                    public void onSuccess(@NonNull Result<ListData<CommentTagData>> bean) {
                        CommentTagManager.setArticleCommentTagList(bean.body.list);
                    }
                });
    }

    /**
     * 初始化返回的文章数据
     *
     * @param detail 返回的文章数据
     */
    public void loadSuccess(Result<ArticleDetailData> detail, long taskId) {
        // Sets up every dependent part of the screen in order: analytics, focus, third-party auth,
        // the limit dialog, the UI, admire info, comment input, comment lists, tags, rewards,
        // caching and the ad monitor report.
        ACache cache = ACache.get("article");
        String cacheKey = CacheConstants.getArticleCacheKey(articleTypeId);
        this.detailData = detail.body;
        // A missing body, a missing article or a typeId of 0 is treated as a deleted article:
        // empty layout plus removal of the cached copy.
        if (detailData == null || detailData.getArticle() == null || detailData.getArticle().getTypeId() == 0) {
            view.showToast("文章不存在");
            view.showEmptyLayout();
            cache.remove(cacheKey);
            return;
        }
        // Marks the article as loaded before anything else runs, so getArticleLoadStatus is 1 even
        // if a later step fails.
        articleLoadStatus = 1;
        ArticleContentData articleData = detailData.getArticle();

        String title = articleData.getTitle();
        ArticleAnalytics.setArticle(articleTypeId, title == null ? "" : title);
        UserUtils.completeMissionGetYimi(articleData.getPoints(), 16);
        initTopicFocus();
        // The response time is passed as the third-party auth online date; thirdAuth must exist
        // before initLimitDialog, which calls trackClickNum on it.
        checkThirdAuth(detail.time);

        //文章展示内容限制
        boolean show = false;
        ArticleLimitData authInfo = detailData.getAuthInfo();
        if (authInfo != null) {
            authInfo.initDepartment();
        }
        // A nonzero dialog type means content is limited: page time tracking stops and the reward
        // timer and tasks are not started here; initLimitDialog starts them later if a recheck
        // finds no limit.
        int limitType = initLimitDialog();
        int toast = 0;
        if (limitType != 0) {
            show = true;
            toast = 1;
        }
        if (show)
            view.unTrackPageTime();

        view.showSuccessUI(detailData);
        loadAdmireInfo();
        // The comment input helper must exist before the comment responses arrive, because
        // bindCommentData passes it to the new adapter.
        initCommentInput(authInfo != null && authInfo.getAuthComment());
        loadCommentsAndRelated(detailData.getCommentFlag());
        loadCommentTags();
        // An incoming task id replaces the article's own one before startRewardAndTasks reads it
        // in startAwardTask.
        if (taskId > 0) detailData.setTaskId(taskId);
        if (toast == 0)
            startRewardAndTasks();

        cacheContentLimit(cache, cacheKey, authInfo, articleData);

        // Ad monitoring is reported now when third-party auth does not block the article, or
        // always for the isAz monitor type; agree falls back to false when thirdAuth or its answer
        // is null.
        boolean unAuth = thirdAuth != null && thirdAuth.isUnauth();
        // 未受第三方授权限制，或为指定的广告监测类型时上报
        if (!unAuth || SimplyBrand.isAz(articleData.getAdMonitorType())) {
            boolean agree = false;
            if (thirdAuth != null) {
                Boolean isAgree = thirdAuth.isAgree();
                if (isAgree != null) {
                    agree = isAgree;
                }
            }
            reportSimplyBrand(null, agree);
        }
    }

    /**
     * The reward timer and tasks run only for a logged-in user with loaded detail data.
     */
    private void startRewardAndTasks() {
        // 已登录
        if (detailData != null && UserUtils.isLogin()) {
            startRewardTimer();
            startTasks();
        }
    }

    /**
     * Builds the cached ContentLimitBaseData from the article's source url, content and online
     * date, with the boolean auth flags stored as 1 or 0.
     */
    private static void cacheArticleContent(ArticleContentData articleData, ArticleLimitData limit, ACache cache, String cacheKey, @NonNull ObservableEmitter emitter) throws Exception {
        ContentLimitBaseData article = new ArticleContentBean(
                articleData.getSrcUrl(),
                articleData.getContent(),
                articleData.getOnlineDate());
        article.setIdentityAuth(limit.getIdentityAuth() ? 1 : 0);
        article.setWatchAuth(limit.getWatchAuth() ? 1 : 0);
        article.setWatchAuthInfo(limit.getWatchAuthInfo());
        article.setWatchAuthTypeNew(limit.getWatchAuthTypeNew());
        article.setIdentityAuthType(limit.getIdentityAuthType());
        // 缓存一周
        cache.put(cacheKey, article, 604800);
    }

    /**
     * Runs the cache write on the io scheduler so disk I/O stays off the main thread; skipped when
     * either the limit data or the article is missing.
     */
    private void cacheContentLimit(ACache cache, String cacheKey, ArticleLimitData limit, ArticleContentData articleData) {
        if (limit != null && articleData != null) {
            Observable.create(e -> {
                cacheArticleContent(articleData, limit, cache, cacheKey, e);
            })
                    .subscribeOn(Schedulers.io())
                    .subscribe();
        }
    }

    /**
     * Picks the LiLai text view when isSameLiLai is true, otherwise the general authed-info view,
     * and shows it only when thirdAuth filled it in.
     */
    private Unit updateAuthedInfo(ThirdCompanyAuthData data, TThirdCompanyAuth authStrategy) {
        TextView authView = data.isSameLiLai() ? view.getLiLaiAuthedTextView() : view.getAuthedInfoTextView();
        if (thirdAuth.setAuthedInfo(authView, authStrategy, -1)) {
            authView.setVisibility(View.VISIBLE);
        } else {
            authView.setVisibility(View.GONE);
        }
        return null;
    }

    /**
     * ThirdAuthFactory may return null for articles with no business authorization, in which case
     * none of the thirdAuth checks elsewhere run.
     */
    private void checkThirdAuth(long onlineDate) {
        thirdAuth = ThirdAuthFactory.getThirdAuth(view.getMyContext(), 1,
                articleTypeId, onlineDate, detailData.getBusinessAuthorizationInfo(), null);
        if (thirdAuth == null) return;
        thirdAuth.checkAuth(this::updateAuthedInfo,
                this::reportAdMonitorCallback);
    }

    /**
     * 第三方授权返回监测
     *
     * @param agree  是否同意授权
     * @param reason 上报的原因
     */
    private Unit reportAdMonitorCallback(Boolean agree, String reason) {
        // Reports ad monitoring once auth has resolved; isAz types are skipped here because
        // loadSuccess always reports them, so each type is reported from a single place.
        if (detailData == null) return null;
        ArticleContentData content = detailData.getArticle();
        if (content == null) return null;
        if (SimplyBrand.isAz(content.getAdMonitorType())) return null;
        reportSimplyBrand(reason, agree);
        return null;
    }

    /**
     * 广告监测上报
     *
     * @param reason 上报的原因
     * @param agree  是否同意授权
     */
    private void reportSimplyBrand(String reason, boolean agree) {
        // SimplyBrand.getInstance may return null for monitor types it does not handle, in which
        // case nothing is reported.
        if (detailData == null) return;
        ArticleContentData content = detailData.getArticle();
        if (content == null) return;

        ISimplyBrandReport report = SimplyBrand.getInstance(content.getAdMonitorUrl(),
                content.getAdMonitorType(), reason, agree);
        if (report != null) {
            report.report();
        }
    }

    @Override
    public void loadMoreComment() {
        // The loading flag blocks overlapping page requests; onPreSuccessOrError clears it whether
        // the request succeeds or fails.
        if (!normalCommentEnd && !commentLoading) {
            commentLoading = true;
            // While the normal list has not ended no footer rows exist yet, so getRemainingCount
            // equals the number of normal comments already loaded and is sent as commentType.
            loadCommentPage(getRemainingCount());
        }
    }

    /**
     * commentType 0 means a fresh reload (changeCommentSort): rows after the all-comments title
     * are cleared and the whole adapter is refreshed; any other value appends the next page after
     * the existing rows.
     */
    private void loadCommentPage(int commentType) {
        Observable<Result<ArticleCommentListData>> observable = ApiManager.getInstance().getService()
                .getCommentListNew(new ArticleNormalCommentBody(commentType, commentSort, lastCommentId, articleTypeId, 0));
        view.autoCompose(observable)
                .subscribe(new FlagCallbackWrapper<Result<ArticleCommentListData>>(8, view) {
                    @Override
                    public void onPreSuccessOrError() {
                        super.onPreSuccessOrError();
                        commentLoading = false;
                    }

                    @Override
                    public void onSuccess(@NonNull Result<ArticleCommentListData> bean) {
                        ArticleCommentListData data = bean.body;
                        List<CommentNewBean> list = data.list;
                        boolean isEnd = data.isEnd;
                        normalCommentEnd = isEnd;
                        // The normal section start is the index of the all-comments title; normal
                        // comments begin one row after it.
                        int startIndex = getNormalSectionStart();

                        // 重新加载时清空原有的全部评论
                        if (commentType == 0 && startIndex + 1 < commentList.size()) {
                            commentList.removeAll(commentList.subList(startIndex + 1, commentList.size()));
                        }

                        // lastSize is taken after the reload clear so that only the newly added
                        // rows are counted for the insert notification.
                        int lastSize = commentList.size();
                        if (list != null) {
                            if (list.size() > 0) {
                                // Advances the paging cursor only when the page has items, so an
                                // empty page keeps the previous cursor.
                                lastCommentId = list.get(list.size() - 1).commentId;
                            }

                            commentList.addAll(list);
                        }
                        // A later page counts as having comments even when it is empty, because
                        // earlier pages already added some.
                        appendCommentFooters((commentType > 0 || (list != null && list.size() > 0)),
                                data.getFoldedCount());
                        int newLength = commentList.size() - lastSize;
                        // Range insert is used only for a non-empty append after existing rows,
                        // e.g. lastSize 12 and 10 new rows notifies 12..21; a reload or an empty
                        // result refreshes everything.
                        if (lastSize <= 0 || newLength <= 0 || commentType <= 0) {
                            commentAdapter.notifyDataSetChanged();
                        } else {
                            commentAdapter.notifyItemRangeInserted(lastSize, newLength);
                        }
                    }
                });
    }

    /**
     * Builds the tail of the list once the normal section has ended: an end marker last, a
     * newLoadMoreItem row before it when there are no comments, then a fold row (foldCount > 0) or
     * a placeholder row (comments, no folds) just before the end marker.
     */
    private void appendCommentFooters(boolean hasComment, int foldCount) {
        // Nothing is added while more pages remain, so footers never sit between pages.
        if (!normalCommentEnd) return;
        if (!isLastItemEndMarker()) {
            commentList.add(newEndItem());
        }
        if (!hasComment) { //没有评论时添加该项
            commentList.add(commentList.size() - 1, newLoadMoreItem());
        }
        // Example: no comments and foldCount 3 yields [..., load-more row, fold(3), end marker];
        // comments and foldCount 0 yields [..., comments, placeholder, end marker].
        int addIndex = commentList.size() - 1;
        if (foldCount > 0) {
            commentList.add(addIndex, new ArticleCommentFoldBean(foldCount));
        } else if (hasComment) {
            commentList.add(addIndex, (IArticleComment) ArticleDetailPresenterImpl::getPlaceholderType);
        }
    }

    /**
     * Returns the fold row only when it occupies the second-to-last slot where
     * appendCommentFooters puts it; null before the adapter exists.
     */
    private ArticleCommentFoldBean findFoldBean() {
        if (commentList.isEmpty() || commentAdapter == null) return null;
        int foldPosition = commentList.size() - 2;
        IArticleComment item = commentList.get(foldPosition);
        if (!(item instanceof ArticleCommentFoldBean)) return null;
        return ((ArticleCommentFoldBean) item);
    }

    /**
     * True when the list already ends with the end marker, which keeps repeated
     * appendCommentFooters calls from adding a second one.
     */
    private boolean isLastItemEndMarker() {
        if (commentList.isEmpty()) {
            return false;
        }
        IArticleComment last = commentList.get(commentList.size() - 1);
        return last.getType() == getEndMarkerType();
    }

    /**
     * Row type ids used for the marker rows, which are built as lambdas implementing
     * IArticleComment whose getType returns these values.
     */
    private static int getPlaceholderType() {
        return 5;
    }

    private static int getHotTitleType() {
        return 3;
    }

    private static int getEmptyCommentType() {
        return 7;
    }

    private static int getEndMarkerType() {
        return 11;
    }

    private static int getLoadMoreType() {
        return 6;
    }

    /**
     * Each call returns a row object for the end marker, whose getType yields the end marker type.
     */
    @NotNull
    private IArticleComment newEndItem() {
        return ArticleDetailPresenterImpl::getEndMarkerType;
    }

    @NotNull
    private IArticleComment newLoadMoreItem() {
        return ArticleDetailPresenterImpl::getLoadMoreType;
    }

    /**
     * Releases helpers and timers, unregisters from EventBus and nulls view last, so asynchronous
     * callbacks that check view or canResumed stop updating the screen.
     */
    @Override
    public void onDestroy() {
        if (meetingTaskManager != null) {
            meetingTaskManager.unregister();
        }
        if (thirdAuth != null) thirdAuth.release();
        if (commentSyncHelper != null) {
            commentSyncHelper.unregister();
        }
        EventBus.getDefault().unregister(this);
        if (detailData != null && focusHelper != null)
            focusHelper.sendIfNeed(detailData.getFocusId(), detailData.getFocusState(), false);
        if (collectChanged)
            EventBus.getDefault().post(new CancelFavoriteEvent(0, articleTypeId));
        // Clears the delayed dismiss posted by initLimitDialog so it cannot run after destroy.
        if (handler != null) handler.removeCallbacksAndMessages(null);
        dismissLimitDialog();
        view = null;
    }

    /**
     * Recomputes the content limit for the current detail data and returns its dialog type, 0
     * meaning no limit; it can be called again after auth changes and swaps the previous dialog
     * for the new one.
     */
    public int initLimitDialog() {
        // The previous dialog is kept aside so it can be closed only after the replacement is
        // shown.
        AlertDialog oldDialog = limitDialog;
        limitDialog = null;

        int dialogType = 0;
        if (detailData != null) {
            ArticleLimitData limit = detailData.getAuthInfo();
            if (limit != null) {
                boolean isLogin = limit.getWatchAuth();
                boolean isAuth = limit.getIdentityAuth();
                String watchAuthTypeNew = limit.getWatchAuthTypeNew();
                String watchAuthInfo = limit.getWatchAuthInfo();
                String identityAuthType = limit.getIdentityAuthType();
                boolean checkDep = limit.checkDepartment();

                // The type is calculated even when the view is not an Activity; the dialog itself
                // is shown only for an Activity.
                dialogType = ContentLimitHelper.getLimit(isLogin ? 1 : 0, watchAuthTypeNew, watchAuthInfo, isAuth ? 1 : 0, identityAuthType, checkDep).getFirst();
                if (view instanceof Activity) {
                    Activity activity = (Activity) view;

                    limitDialog = ContentLimitHelper.showLimit(activity, dialogType, isAuth ? 1 : 0, watchAuthTypeNew, watchAuthInfo, identityAuthType, limit.getShowDepartmentList(), true, false).getSecond();
                    // The key listener lets Back close the article instead of just the dialog.
                    if (limitDialog != null) {
                        limitDialog.setOnKeyListener((dialog, keyCode, event) -> onLimitDialogKey(dialog, keyCode, event));
                    } else if (oldDialog != null) {
                        oldDialog.dismiss();
                        startRewardAndTasks();
                    }

                    // An unlimited article counts a click for third-party auth tracking.
                    if (dialogType == 0 && thirdAuth != null) {
                        thirdAuth.trackClickNum();
                    }
                }
            }
        }
        // 仍在显示的旧弹窗延迟关闭
        if (oldDialog != null && oldDialog.isShowing()) {
            // The Handler is created lazily and reused; the old dialog closes 100 ms later so the
            // new one appears first.
            if (handler == null) {
                handler = new Handler();
            }
            handler.postDelayed(() -> oldDialog.dismiss(), 100);
        }
        return dialogType;
    }

    /**
     * Consumes only the Back key release: finishes the hosting activity and dismisses the dialog;
     * all other keys go to the dialog's default handling.
     */
    private boolean onLimitDialogKey(DialogInterface d, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            Context context = view.getMyContext();
            if (context instanceof Activity) {
                Activity act = (Activity) context;
                act.finish();
            }
            d.dismiss();
            return true;
        }
        return false;
    }

    /**
     * Clears the field even if it was already null so later calls see no dialog.
     */
    private void dismissLimitDialog() {
        if (limitDialog != null) {
            limitDialog.dismiss();
        }
        limitDialog = null;
    }

    /**
     * Both task managers share a callback that reads the timing parent from the view and shows
     * progress only while the screen can resume.
     */
    private void startTasks() {
        OnAwardTaskCallback callback = new OnAwardTaskCallback() {
            @Nullable
            @Override
            public ViewGroup getAwardTimingParent() {
                return view.getAwardTimingParent();
            }

            @Override
            public boolean isShow() {
                return canResumed();
            }
        };
        startAwardTask(detailData.getTaskId(), callback);
        resetMeetingTask(callback);
    }

    /**
     * Stops any previous meeting task; newInstance may return null when the entry point has no
     * meeting task, and hasMeetingTask then guards every later start or stop.
     */
    private void resetMeetingTask(OnAwardTaskCallback callback) {
        if (hasMeetingTask()) {
            meetingTaskManager.stop();
        }
        meetingTaskManager = InternationalMeetingTaskManager.newInstance(params.getFrom4(), view, params.getMeetingId(), new InternationalMeetingMissionType.Article(), params.getTypeId(), callback);
        if (hasMeetingTask()) {
            meetingTaskManager.loadTask();
        }
    }

    /**
     * Task ids of 0 or less mean no award task; a previous manager is stopped before being
     * replaced.
     */
    private void startAwardTask(long taskId, OnAwardTaskCallback callback) {
        if (taskId <= 0) return;
        if (awardTaskManager != null) {
            awardTaskManager.stop();
        }

        awardTaskManager = new AwardTaskManager(taskId, view, callback);
        awardTaskManager.loadTask();
    }

    /**
     * Only UGC articles with rewards shown fetch admire info; the notice flag is stored on
     * detailData for isShowAdmireTip.
     */
    private void loadAdmireInfo() {
        if (detailData.isUgcArticle() && detailData.showUgcReward()) {
            view.autoCompose(ApiManager.getInstance().getKtServiceV2().ugcAdmireInfo(new ArticleAdmireInfoBody(detailData.ugcId())))
                    .subscribe(new FlagCallbackWrapper<Result<ArticleAdmireInfoData>>(8, view) {
                        @Override
                        public void onSuccess(@NonNull Result<ArticleAdmireInfoData> bean) {
                            ArticleAdmireInfoData data = bean.body;
                            if (data != null) {
                                detailData.setShowAdmireTip(data.isShowNotice());
                            }
                            view.initAdmireInfo(data);
                        }
                    });
        }
    }

    /**
     * Title rows are types 1 and 4; out-of-range positions return false.
     */
    public boolean isTitleItem(int position) {
        IArticleComment item = getItemAt(position);
        if (item == null) {
            return false;
        }
        int type = item.getType();
        return type == 1 || type == 4;
    }

    // 文章底部推荐文章
    public boolean isRelativeItem(int position) {
        IArticleComment item = getItemAt(position);
        if (item == null) {
            return false;
        }
        int type = item.getType();
        return type == 2 || type == 9 || type == 10;
    }

    /**
     * True only for real comment beans, not titles or marker rows.
     */
    public boolean isCommentItem(int position) {
        return getCommentAt(position) != null;
    }

    public int getArticleLoadStatus() {
        return articleLoadStatus;
    }

    //是否是专栏文章
    public boolean isColumnArticle() {
        return detailData != null && detailData.isColumnArticle();
    }

    @Override
    public void setCommentStatus(boolean open) {
        if (detailData != null)
            detailData.setAuthComment(open);
    }

    /**
     * Sends the opposite of the current like state; local state and the view change only after the
     * server succeeds, while the tracking calls below run immediately.
     */
    @Override
    public void supportArticle(int from4) {
        if (detailData != null) {
            PraiseCommentBody body = new PraiseCommentBody(1, articleTypeId, 0L, DSApplication.userInfo.uid, 1);
            body.setSupport(!detailData.isSupported());
            ApiManager.getInstance().getKtServiceV2().praiseComment(body)
                    .compose(RxSchedulersHelper.ioMainThread())
                    .compose(view.bindUntilDestroy())
                    .subscribe(new SimpleCallBackToastWrapper<BaseResult>(view) {
                        @Override
                        public void onSuccess(@NonNull BaseResult bean) {
                            detailData.toggleSupported();
                            boolean support = detailData.isSupported();
                            view.setSupportView(detailData.getSupportedNum(), support);
                            if (support) {
                                view.showToast(view.getMyContext().getString(R.string.support_success));
                            } else {
                                view.showToast(view.getMyContext().getString(R.string.cancel_supported));
                            }
                        }
                    });
            // Tracked at call time, whatever the request outcome.
            view.trackArticleOperation(2);
            AnalyticsManager.likeArticle(view.getMyContext(), from4);
        } else {
            view.showToast(view.getMyContext().getString(R.string.null_data));
        }
    }


    /**
     * Toggles collection on the server and mirrors it locally on success.
     */
    @Override
    public void add2Favorite(int from4) {
        if (detailData != null) {
            ApiManager.getInstance().getKtServiceV2().collect(new CollectBody(articleTypeId, !detailData.isCollected(), 0))
                    .compose(RxSchedulersHelper.ioMainThread())
                    .compose(view.bindUntilDestroy())
                    .subscribe(new SimpleCallBackToastWrapper<BaseResult>(view) {
                        @Override
                        public void onSuccess(@NonNull BaseResult bean) {
                            detailData.toggleCollected();
                            boolean collect = detailData.isCollected();
                            view.setCollectView(collect);
                            if (collect) {
                                view.showToast(view.getMyContext().getString(R.string.collect_success));
                            } else {
                                view.showToast(view.getMyContext().getString(R.string.cancel_collect));
                            }
                            // Only the last result is kept, e.g. collect then uncollect leaves
                            // true.
                            collectChanged = !collect;
                        }
                    });
            view.trackArticleOperation(4);
            AnalyticsManager.collectionArticle(view.getMyContext(), from4);
        } else {
            view.showToast(view.getMyContext().getString(R.string.null_data));
        }
    }

    /**
     * Returns null before detail data loads; the text-size entry appears when showOperate is set,
     * and edit and delete only for the UGC author.
     */
    @Override
    public ArrayList<ShareIconBean> getShareUIList(boolean showOperate) {
        ArrayList<ShareIconBean> iconBeans = null;
        if (detailData != null) {
            iconBeans = ShareUIItemBuilder.newBuilder().baseShare().build().generateList();
            if (showOperate) {
                iconBeans.add(ShareIconBean.CREATOR.getTextSizeBean());
                if (isUgcAuthor()) {
                    iconBeans.add(ShareIconBean.CREATOR.getEditBean());
                    iconBeans.add(ShareIconBean.CREATOR.getDeleteBean());
                }
            }
        }
        return iconBeans;
    }

    /**
     * Writes the share brief into the share bean taken from detail data; requires detailData to be
     * loaded.
     */
    @Override
    public ShareBean getShareDataBean() {
        ShareBean shareBean = detailData.getShareInfo();
        if (shareBean != null) {
            shareBean.shareBrief = detailData.getShareBrief();
        }
        return shareBean;
    }

    @Override
    public void shareComplete(int resultCode, int platForm) {
        StatisticsCommandHelper.reportShareSuccess(resultCode, 1, articleTypeId, 7, platForm);
    }

    /**
     * Pauses the reward timer and both task managers together; startRewardTime resumes them.
     */
    @Override
    public void stopRewardTime() {
        if (rewardTimer != null) {
            rewardTimer.stop();
        }
        if (awardTaskManager != null) awardTaskManager.stop();
        if (hasMeetingTask()) {
            meetingTaskManager.stop();
        }
    }

    /**
     * Resumes only when the view reports it can resume, matching the isShow check used by the task
     * callback.
     */
    @Override
    public void startRewardTime() {
        if (!canResumed()) return;
        if (rewardTimer != null) {
            rewardTimer.start();
        }
        if (awardTaskManager != null) awardTaskManager.start();
        if (hasMeetingTask()) {
            meetingTaskManager.start();
        }
    }

    private boolean canResumed() {
        return view != null && view.canResumed();
    }


    private boolean hasMeetingTask() {
        return meetingTaskManager != null;
    }

    /**
     * Skips an already rewarded article and missing award info; the timer is created only for a
     * positive reward and duration.
     */
    private void startRewardTimer() {
        if (detailData.isReward()) {
            return;
        }
        ArticleAwardData award = detailData.getAwardInfo();
        if (award == null) return;
        int reward = award.getReward();
        long second = award.getRewardSecond();
        // Converts seconds to milliseconds, e.g. 30 becomes 30000.
        second *= 1000;
        if (reward > 0 && second > 0) {    //大于0
            rewardTimer = new ArticleTaskTimer(second, new OnTimingListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onTiming(long millisUntilFinished) {

                }

                // Clearing the field stops later startRewardTime calls from restarting a finished
                // timer.
                @Override
                public void onFinish() {
                    if (view != null) {
                        view.showReward(reward);
                    }
                    rewardTimer = null;
                }
            });

            // When the screen cannot resume yet, the timer waits for startRewardTime.
            if (canResumed()) {
                rewardTimer.start();
            }
        }
    }


    /**
     * Claims the reading reward; on failure the view re-enables its reward control so the user can
     * retry, on success detail data is marked rewarded and the returned points are saved.
     */
    @Override
    public void receiveReward() {
        ApiManager.getInstance().getService().readReward(new ReadRewardBody(articleTypeId))
                .compose(RxSchedulersHelper.ioMainThread())
                .compose(view.bindUntilDestroy())
                .subscribe(new SimpleCallBackToastWrapper<Result<PointsResultBean>>(view) {
                    @Override
                    public void onErrorWrapper(String msg, int errorType) {
                        super.onErrorWrapper(msg, errorType);
                        view.enableReward();
                    }

                    @Override
                    public void onSuccess(@NonNull Result<PointsResultBean> bean) {
                        detailData.setRewarded();
                        view.receiveReward();
                        UserUtils.saveYimi(bean.body.points);
                    }
                });
    }

    public int getRewardNum() {
        if (detailData != null)
            return detailData.getReward();
        return 0;
    }

    /**
     * Asks the input helper to open comment input; the first argument is whether the current user
     * owns the UGC article.
     */
    @Override
    public void addArticleComment() {
        if (detailData == null || commentInputHelper == null) {
            view.showToast(view.getMyContext().getString(R.string.the_data_has_not_been_loaded_yet));
            return;
        }
        commentInputHelper.comment(UserUtils.isOwner(detailData.getUgcAuthorId()), true);
    }

    /**
     * 插入本地新评论，返回其位置
     */
    @Override
    public int addArticleCommentSuccess(CommentNewBean newComment) {
        if (commentAdapter != null) {
            // Example: start 8 with no all-comments title there gives title at 8 and the comment
            // at 9; with a title already at 8, the comment goes to 9; the returned index is used
            // for scrolling.
            int start = getNormalSectionStart();
            if (commentList.get(start).getType() != 4) {
                commentList.add(start, new ArticleAllCommentTitleBean(true, 0)); //添加全部评论
                commentAdapter.notifyItemInserted(start);
                start += +1;
            }
            start += 1;
            commentList.add(start, newComment); //插入新评论
            commentAdapter.notifyItemInserted(start);

            // Only the last three rows are checked, because the newLoadMoreItem row sits among the
            // footer rows near the end; the first one found is removed since the section is no
            // longer empty.
            int end = commentList.size();
            for (int i = end - 1; i >= (end - 3); i--) {
                if (i < 0) {
                    continue;
                }

                //末尾三项内有该项则删除
                IArticleComment delItem = commentList.get(i);
                if (delItem.getType() == getLoadMoreType()) {
                    commentList.remove(i);
                    commentAdapter.notifyItemRemoved(i);
                    break;
                }
            }
            updateCommentNum(1);
            updateSofaHint();
            return start;
        }
        return -1;
    }

    /**
     * Called once per deleted hot comment; when the count falls to 1 only the hot title remains,
     * so it is removed from commentBarPosition and the count reset.
     */
    private void removeFoldPlaceholder() {
        hotCommentCount -= 1;
        if (hotCommentCount == 1) {
            commentList.remove(commentBarPosition);
            commentAdapter.notifyItemRemoved(commentBarPosition);
            hotCommentCount = 0;
        }
    }

    /**
     * True when the comment or any of its replies has the id given in params; 0 means no comment
     * is targeted.
     */
    private boolean isTopComment(CommentNewBean bean) {
        final long topCommentId = params.getTopCommentId();
        if (topCommentId == 0) return false;
        if (bean.commentId == topCommentId) { //主评论
            return true;
        }
        List<ReplyComment> replyComments = bean.replyList;
        if (replyComments != null) {
            for (ReplyComment replyComment : replyComments) {
                if (replyComment.commentId == topCommentId)
                    return true;
            }
        }
        return false;
    }

    // 没有评论时显示抢沙发
    private void updateSofaHint() {
        // Shows the grab-sofa hint when the count is zero or less and the last row is not type 8.
        if (detailData != null && commentList != null) {
            int lastIndex = commentList.size() - 1;
            if (lastIndex == -1) {
                return;
            }
            view.showGrabSofa(detailData.getCommentNum() <= 0 && commentList.get(lastIndex).getType() != 8);
        }
    }

    public boolean isUgcArticle() {
        return detailData != null && detailData.isUgcArticle();
    }

    public boolean isLoadHtml() {
        return detailData != null && !TextUtils.isEmpty(detailData.getHtml());
    }

    /**
     * Rebuilds commentList from scratch in section order and creates a new adapter over it,
     * returning the first comment that matches the targeted top comment so the view can highlight
     * it.
     */
    @Nullable
    private CommentNewBean bindCommentData(List<NewsRelativeBean> relativeArticleList, List<CommentNewBean> wonderListData, List<CommentNewBean> allListData, int count) {
        commentList.clear();

        //文章推荐
        if (relativeArticleList != null && !relativeArticleList.isEmpty()) {
            commentList.add(new ArticleCommentTitleBean(R.string.related_reading));
            commentList.addAll(relativeArticleList);
            // commentBarPosition is updated only when related articles exist.
            commentBarPosition = commentList.size();
        }
        ArticleLimitData limitData = detailData.getAuthInfo();
        // Commenting is allowed by default when there is no limit data.
        boolean canComment = limitData != null ? limitData.getCommentFlag() : true;
        CommentNewBean focusComment = null;
        if (canComment) {
            if (wonderListData != null && wonderListData.size() > 0) {
                commentList.add(new ArticleCommentTitleBean(R.string.hot_comment));
                commentList.addAll(wonderListData);
                // Counts the hot title and its comments, e.g. related ends at 4 and size reaches 7
                // gives 3.
                hotCommentCount = commentList.size() - commentBarPosition;
                CommentNewBean comment = wonderListData.get(0);
                // Only the first hot comment and later the first normal comment are checked as the
                // top comment; a hot match takes priority.
                focusComment = isTopComment(comment) ? comment : focusComment;
            }
            // When more hot comments exist, a type-3 row follows them; clicking it opens
            // HotCommentDetailActivity, and getNormalSectionStart adds one for it.
            if (!hotCommentEnd) {
                commentList.add((IArticleComment) ArticleDetailPresenterImpl::getHotTitleType);
            }

            boolean hotComment = allListData != null && allListData.size() > 0;
            if (hotComment || count > 0) {
                commentList.add(new ArticleAllCommentTitleBean(true, 0));
            }
            if (hotComment) {
                commentList.addAll(allListData);
                // Sets the paging cursor from the first page for loadMoreComment.
                lastCommentId = allListData.get(allListData.size() - 1).commentId;
                focusComment = focusComment == null ? (isTopComment(allListData.get(0)) ? allListData.get(0) : null) : focusComment;
            }
            appendCommentFooters((hotComment), count);
        } else {
            // Comments disabled: an empty-comment row and the end marker replace the comment
            // sections.
            commentList.add((IArticleComment) ArticleDetailPresenterImpl::getEmptyCommentType);
            commentList.add(newEndItem());
        }
        // The adapter's callbacks resolve rows by comment id, so both the hot and normal copies of
        // a comment are updated together.
        commentAdapter = new ArticleCommentAdapter(showComplaintButton, view, commentList, detailData.getUgcAuthorId(), commentInputHelper, new CommentItemHelper.Callback() {
            @Override
            public void deleteComment(int position, long commentId) {
                view.showProgressDlg();
                removeComments(findCommentPositions(commentId));
                view.closeProgressDlg();
            }

            @NotNull
            @Override
            public CommentNewBean getBean(int position) {
                return ((CommentNewBean) commentList.get(position));
            }

            @Override
            public void supportOrUnsupportSuccess(int position, long commentId, boolean support) {
                syncSupportComments(findCommentPositions(commentId), support);
            }

            @Override
            public boolean checkOffline() {
                return false;
            }
        }, this::onCommentItemClick, this::onCommentChildClick);
        commentAdapter.setChannelList(detailData.getChannelList());
        return focusComment;
    }

    /**
     * 查找评论在全部评论区与热门评论区中的位置
     */
    private int[] findCommentPositions(long commentId) {
        // Returns the normal-section index first and the hot-section index second, -1 where
        // absent; removeComments depends on this order.
        return new int[]{
                findContentPosition(commentId),
                findReplyPosition(commentId)
        };
    }

    /**
     * Searches rows after the all-comments title through the end of the list.
     */
    private int findContentPosition(long commentId) {
        int begin = getNormalSectionStart() + 1;
        int end = commentList.size();
        return indexOfComment(begin, end, commentId);
    }

    /**
     * Searches the hot section, from after the hot title up to the normal start.
     */
    private int findReplyPosition(long commentId) {
        int start = commentBarPosition + 1; //热门标题下一位开始
        int end = getNormalSectionStart();
        return indexOfComment(start, end, commentId);
    }

    private int indexOfComment(int start, int end, long commentId) {
        for (int i = start; i < end; i++) {
            IArticleComment bean = commentList.get(i);
            if (!(bean instanceof CommentNewBean)) continue;
            if (((CommentNewBean) bean).commentId == commentId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Example: commentBarPosition 4, hotCommentCount 3 and more hot to load gives 8; with hot
     * finished it gives 7.
     */
    private int getNormalSectionStart() {
        int firstNormal = commentBarPosition + hotCommentCount;
        return hotCommentEnd ? firstNormal : (firstNormal + 1);
    }

    /**
     * Rows after the normal title, never negative when the title is absent.
     */
    private int getRemainingCount() {
        int lastCommentsCount = commentList.size() - getNormalSectionStart() - 1;
        return lastCommentsCount < 0 ? 0 : lastCommentsCount;
    }

    /**
     * Adds the reply to every visible copy of the comment and raises the total by one only if at
     * least one copy changed, so two copies still count once.
     */
    private void addReplyToComments(int[] positions, ReplyComment comment) {
        try {
            boolean changed = false;
            for (int position : positions) {
                CommentNewBean bean = getCommentAt(position);
                if (CommentInputHelper.addReplyComment(comment, bean)) {
                    if (commentAdapter != null) {
                        commentAdapter.notifyItemChanged(position);
                    }
                    changed = true;
                }
            }

            //完成数字增加
            if (changed) {
                updateCommentNum(1);
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * Removes the comment from both sections; the normal index comes first and is larger, so
     * removing it leaves the hot index unchanged.
     */
    private void removeComments(int[] positions) {
        try {
            int num = -1;
            for (int position : positions) {
                if (!CheckUtils.checkIndexBound(commentList, position)) {
                    continue;
                }
                IArticleComment removed = commentList.remove(position);
                // The count drops by the removed comment plus its num replies, e.g. num 3 gives
                // -4.
                if (removed instanceof CommentNewBean) num = -1 - ((CommentNewBean) removed).num;
                commentAdapter.notifyItemRemoved(position);
                // Removing from the hot section updates hotCommentCount, which shifts
                // getNormalSectionStart for the checks below.
                if (isInHotSection(position)) {
                    removeFoldPlaceholder();
                }
            }

            // The footer checks after deletion compare the list size with the normal start: title,
            // one row and the end marker means size equals start + 3.
            int position = getNormalSectionStart();

            if (commentList.size() == position + 3) {//表示原列表，只有一个评论
                int lastIndex = commentList.size() - 2;
                IArticleComment item = commentList.get(lastIndex);
                int type = item.getType();
                if (type == getPlaceholderType()) {//末尾为占位项
                    commentList.remove(lastIndex);
                    commentAdapter.notifyItemRemoved(lastIndex);
                } else if (type == 8) {//末尾为折叠评论
                    commentList.add(lastIndex, newLoadMoreItem());
                    commentAdapter.notifyItemInserted(lastIndex);
                }
            }

            if (commentList.size() == position + 2) {//表示删除后没有评论了
                // With only two rows left, the row before the end marker, which here is the
                // section title, becomes a newLoadMoreItem row.
                commentList.set(commentList.size() - 2, newLoadMoreItem());
                commentAdapter.notifyItemChanged(commentList.size() - 2);
            }
            // When no comment bean was removed the count still drops by one.
            updateCommentNum(num);
            updateSofaHint();
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * Returns null for out-of-range positions and for non-comment rows.
     */
    @Nullable
    private CommentNewBean getCommentAt(int position) {
        if (!CheckUtils.checkIndexBound(commentList, position)) {
            return null;
        }

        IArticleComment item = commentList.get(position);
        if (!(item instanceof CommentNewBean)) {
            return null;
        }
        return (CommentNewBean) item;
    }

    @Nullable
    private IArticleComment getItemAt(int position) {
        if (CheckUtils.checkIndexBound(commentList, position)) {
            return commentList.get(position);
        }
        return null;
    }

    /**
     * Rows before the all-comments title belong to the hot section or earlier.
     */
    private boolean isInHotSection(int position) {
        return position < getNormalSectionStart();
    }

    /**
     * Changes the count on detail data and pushes the new total to the view.
     */
    private void updateCommentNum(int num) {
        if (detailData != null) {
            detailData.changeCommentNum(num);
            view.setCommentView(detailData.getCommentNum(), detailData.getCommentFlag());
        }
    }

    /**
     * Removes the reply from every visible copy and lowers the total once.
     */
    private void deleteReplyComments(int[] positions, long replyId) {
        boolean changed = false;
        for (int position : positions) {
            CommentNewBean comment = getCommentAt(position);
            if (CommentInputHelper.deleteReplyComment(replyId, comment)) {
                if (commentAdapter != null) {
                    commentAdapter.notifyItemChanged(position);
                }
                changed = true;
            }
        }

        //完成数字减少
        if (changed) {
            updateCommentNum(-1);
        }
    }

    /**
     * Applies a like change to every visible copy; failures are logged.
     */
    private void syncSupportComments(int[] positions, boolean support) {
        try {
            for (int position : positions) {
                CommentNewBean comment = getCommentAt(position);
                if (CommentInputHelper.changeSupportComment(support, comment) && commentAdapter != null) {
                    commentAdapter.notifyItemChanged(position);
                }
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * Treated as passed while detail data is missing.
     */
    public boolean isPassed() {
        return detailData == null || detailData.isPassed();
    }

    /**
     * Checks login permission via UserOperateConstants before toggling focus.
     */
    public void attention() {
        //登录限制
        if (!UserOperateConstants.checkOperate(ActivityStack.getInstance().getTopActivity(), 3)) {
            return;
        }
        if (detailData == null || focusHelper == null) return;
        long topicId = detailData.getFocusId();
        // Sends 1 to follow and 0 to unfollow, flipping the current focus state.
        focusHelper.attention(topicId, !detailData.isFocus() ? 1 : 0, topicId);
    }

    /**
     * Picks the UGC focus helper or the column focus helper; other articles get none, so attention
     * does nothing for them.
     */
    private void initTopicFocus() {
        focusHelper = null;
        BaseFocus.ICallback<Long> callback = new BaseFocus.ICallback<Long>() {
            @Override
            public void onSuccess(Long topicId, int isFocus) {
                detailData.setTopicFocus(isFocus != 0);
                view.setTopicAttentionLoading(false, detailData.isFocus());
            }

            @Override
            public void onError(Long topicId) {
                view.setTopicAttentionLoading(false, detailData.isFocus());
            }

            @Override
            public void onBegin(Long topicId) {
                view.setTopicAttentionLoading(true, detailData.isFocus());
            }
        };

        if (detailData.isUgcArticle()) {
            focusHelper = new UgcFocus<>(view, callback);
        } else if (detailData.isColumnArticle()) {
            focusHelper = new SyncColumnFocus<>(view, "资讯详情页", callback);
        }
        if (focusHelper != null) {
            // Stores the starting focus state that onDestroy compares against.
            focusHelper.setOriginalFocus(detailData.getFocusState());
        }
    }

    /**
     * Opens the author's page for UGC or the topic page for column articles.
     */
    public void startTopicDetail() {
        if (detailData == null) {
            return;
        }
        if (detailData.isUgcArticle()) {
            UgcUserCenterParams params = new UgcUserCenterParams(detailData.getUgcAuthorId());
            UgcUserCenterActivity.start(view.getMyContext(), params);
        } else if (detailData.isColumnArticle()) {
            ArticleTopicDetailActivity.startActivity(view.getMyContext(),
                    new ArticleTopicDetailParams(detailData.getFocusId(), 1110213, 1),
                    detailData.getTopicUrl());
        }
    }

    public boolean isShowAdmireTip() {
        return detailData != null && detailData.isShowAdmireTip();
    }

    /**
     * Reloads admire info after an admire event when this article has a UGC id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void admireSuccess(AdmireBody admireBody) {
        if (getUgcId() == 0) {
            return;
        }
        loadAdmireInfo();
    }

    public boolean isUgcAuthor() {
        return detailData != null && detailData.isUgcAuthor();
    }

    public void editUgc() {
        if (detailData == null) return;
        RouterJump.parseMissionRoute(detailData.getEditUgcUrl());
    }

    public void showComplaintBtn() {
        showComplaintButton = true;
        if (commentAdapter != null) commentAdapter.setShowComplaint(true);
    }

    /**
     * Clears all selections before returning the same shared list.
     */
    public ArrayList<ComplaintLabelBean> getCompliantList() {
        for (ComplaintLabelBean complaintBean : complaintList) {
            complaintBean.setSelected(false);
        }
        return complaintList;
    }

    /**
     * Related rows route by URL; type 2 also logs analytics and third-party recommend clicks; type
     * 3 opens hot comments, type 8 folded comments.
     */
    private void onCommentItemClick(int position) {
        IArticleComment bean = commentList.get(position);
        int type = bean.getType();
        switch (type) {
            case 12:
            case 2:
            case 9:
            case 10:
                if (bean instanceof NewsRelativeBean) {
                    NewsRelativeBean articleBean = ((NewsRelativeBean) bean);
                    RouterJump.INSTANCE.routerJump(articleBean.routeUrl);
                    if (type == 2) {
                        ArticleAnalytics.clickRelaArticle(view.getMyContext(), articleBean.typeId,
                                articleBean.title, position, articleBean.recommendedSource,
                                articleBean.channelListRelated, detailData.getChannelList());
                        if (thirdAuth != null) {
                            thirdAuth.trackClickRecommend(1, articleTypeId);
                        }
                    }
                }

                break;
            case 3:
                HotCommentDetailArgs args = new HotCommentDetailArgs(0, detailData.getAuthComment(), 1, articleTypeId, 0L, 0L, null, 0, detailData.getUgcAuthorId(), false);
                HotCommentDetailActivity.start(view.getMyContext(), args);
                break;
            case 8:
                FoldedCommentActivity.start(view.getMyContext(), articleTypeId, detailData.getAuthComment(), detailData.getUgcAuthorId());
                break;
        }
    }

    /**
     * Handles clicks on sub-views inside rows, dispatching by view id.
     */
    private void onCommentChildClick(View v, int position) {
        IArticleComment bean = commentList.get(position);

        Context context = v.getContext();
        int id = v.getId();
        switch (id) {
            case R.id.tv_copyright:
                TempJumpH5Util.toNativeWebActivity(context, context.getString(R.string.copyright), DSUrl.ARTICLE_COPYRIGHT_DECLARE_URL, true);
                break;
            case R.id.tv_post:
                BaseH5Activity.startAct(context, context.getString(R.string.post_des), DSUrl.POST_ENTRANCE);
                break;
            case R.id.tvCopyright1:
                BaseH5Activity.startAct(context, context.getString(R.string.copyright_notice), DSUrl.COPYRIGHT_URL);
                break;
            case R.id.tvGlossary:
                BaseH5Activity.startAct(context, context.getString(R.string.glossary), DSUrl.glossaryUrl);
                break;

            case R.id.tvComplaint:
                view.showComplaintDialog();
                break;

            case R.id.rtvLatest:
                changeCommentSort(position, bean, 0);
                break;

            case R.id.rtvHot:
                changeCommentSort(position, bean, 2);
                break;
        }
    }

    /**
     * 切换评论排序并重新加载评论
     */
    private void changeCommentSort(int position, IArticleComment bean, int sort) {
        // Only the all-comments title row carries the sort buttons; other rows are ignored.
        if (!(bean instanceof ArticleAllCommentTitleBean)) {
            return;
        }
        commentSort = sort;
        ((ArticleAllCommentTitleBean) bean).setSort(sort);
        commentAdapter.notifyItemChanged(position);
        reloadComments();
    }

    /**
     * Resets the cursor and loads with commentType 0 so the normal section is cleared and
     * refilled.
     */
    private void reloadComments() {
        lastCommentId = Integer.MAX_VALUE;
        loadCommentPage(0);
    }

    /**
     * The callbacks place new comments or replies into the list and forward UI changes to the
     * view.
     */
    private void initCommentInput(boolean allowComment) {
        commentInputHelper = new CommentInputHelper(view.getMyContext(), view.supportFragmentMananger(), 1, articleTypeId, allowComment, new CommentInputHelper.Callback() {
            @Override
            public void addContentCommentSuccess(@NotNull CommentNewBean content) {
                view.scroll2OwnerCommentPosition(addArticleCommentSuccess(content));
            }

            @Override
            public void addReplyCommentSuccess(@NotNull ReplyComment content, int position) {
                // Looks up the bean at the row, then updates every copy by its id.
                CommentNewBean bean = getCommentAt(position);
                if (bean == null) {
                    return;
                }
                addReplyToComments(findCommentPositions(bean.commentId), content);
            }

            @Override
            public void heightChange(int commentId, int height) {
                view.scroll2ReplyItem(commentId, height);
            }

            @Override
            public void commentSuccess(boolean hasContent, int errorType, @StringRes int errorMessageStrRes) {
                // Records whether comments are allowed; the toast shows only when errorType is 0.
                setCommentStatus(hasContent);
                if (errorType == 0) {
                    Context context = view.getMyContext();
                    ToastHelper.showWithIcon(context, context.getString(errorMessageStrRes), true);
                }
            }

            @Override
            public void resetReply() {
                view.resetReply();
            }

            @Override
            public void setCommentHint(boolean hasContent) {
                view.setCommentHint(hasContent);
            }


        });
    }

    /**
     * Returns 0 when no detail data is loaded.
     */
    public long getUgcId() {
        if (detailData != null) {
            return detailData.ugcId();
        }
        return 0;
    }

    /**
     * Updates the view only when the event's topic id matches this article's focus target.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void topicFocusChange(ColumnFocusChangeEvent event) {
        if (detailData != null && detailData.setTopicFocus(event.getNewFocus() != 0, event.getTopicId())) {
            view.setTopicAttentionLoading(false, detailData.isFocus());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ugcFocusChange(UgcFocusChangeEvent event) {
        if (detailData != null && detailData.setTopicFocus(event.getNewFocus() != 0, event.getUid())) {
            view.setTopicAttentionLoading(false, detailData.isFocus());
        }
    }

    public int getFinishLoadComment() {
        return finishLoadComment;
    }

    public int getRealCommentBarPositin() {
        return commentBarPosition;
    }

    /**
     * Marks the comment highlighted and refreshes its row if it is found.
     */
    public void setHighlightComment(@Nullable CommentNewBean comment) {
        if (comment == null) {
            return;
        }
        comment.showHighlight = true;
        int index = commentList.indexOf(comment);
        if (index > -1 && commentAdapter != null) {
            commentAdapter.notifyItemChanged(index);
        }
    }

    /**
     * Closes the screen only for a deletion of this same article.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUgcDelete(DeleteUgcContent event) {
        if (detailData == null || !event.isArticle() || articleTypeId != event.getTypeId()) return;
        if (view.getMyContext() instanceof Activity) {
            ((Activity) view.getMyContext()).finish();
        }
    }

    /**
     * Returns a text-size step from 0 to 2; an old saved zoom float is first migrated to a step
     * and then removed, so the migration happens once.
     */
    @Override
    public int getWebViewTextSizeStep() {
        float size;
        try {
            size = SharedPreferencesCache.getFloatConfigKey("config", view.getMyContext().getString(R.string.key_webview_zoomsize), -1);
        } catch (Exception e) {
            LogUtils.e(e);
            size = -1;
        }
        // A saved zoom of 2.0 is handled as 1.75, so it falls in the top step.
        if (size == 2.00f) {
            size = 1.75f;
        }
        String stepKey = view.getMyContext().getString(R.string.key_webview_zoomsize_step);
        int result = 2;
        int step = 0;
        // 旧的缩放比例转换为档位保存
        if (size > -1) {
            SharedPreferencesCache.remove(view.getMyContext().getString(R.string.key_webview_zoomsize));
            // Example: 1.0 gives 3 and step 1; 1.5 gives 5 and step 2; 0.75 gives 2 and step 0.
            int oldStep = (int) (size / 0.25 - 1);
            step = oldStep > 2 ? (oldStep == 3) ? 1 : 2 : 0;
            SharedPreferencesCache.putIntConfigKey(stepKey, step);
        }
        // A saved step of 0, or no migration, reads the stored step with default 1; values above 2
        // are clamped to 2.
        if (step == 0) {
            int savedStep = SharedPreferencesCache.getIntConfigKey(stepKey, 1);
            if (savedStep > 2) {
                SharedPreferencesCache.putIntConfigKey(stepKey, 2);
            } else {
                result = savedStep;
            }
        } else {
            result = step;
        }
        return result;
    }

    /**
     * Converts the current step into a size through SetTextSizeBottomDialog.
     */
    public float getWebViewTextSize() {
        return SetTextSizeBottomDialog.getWebViewTextSize(getWebViewTextSizeStep());
    }

    /**
     * Saves the step and applies the size as a percentage, e.g. 1.25 becomes 125.
     */
    @Override
    public void setWebViewTextSize(int step) {
        SharedPreferencesCache.putIntConfigKey(view.getMyContext().getString(R.string.key_webview_zoomsize_step), step);
        float size = SetTextSizeBottomDialog.getWebViewTextSize(step);
        view.setTextZoom((int) (size * 100));
    }

    /**
     * Skipped while the limit dialog shows or auth is not granted, so limited reading time is not
     * reported.
     */
    @Override
    public void statisticUsedTime(long startTime, long endTime) {
        if (detailData != null) {
            if (limitDialog != null && limitDialog.isShowing()) {
                return;
            }
            if (thirdAuth != null && thirdAuth.isUnauth()) {
                return;
            }
            StatisticsCommandHelper.staticsWatchTime(startTime, endTime, 0, articleTypeId);
            // Time is sent in whole seconds with integer division, e.g. 65400 becomes 65.
            StatisticsCommandHelper.reportCourseWatchTime4MemberGrowth(new UserReportCourseWatchTime4MemberGrowthBody(4, articleTypeId, (endTime - startTime) / 1000,
                    1, detailData.getTaskId()));
        }
    }

    /**
     * Deletes the UGC article, announces the deletion, and finishes the screen on success.
     */
    public void deleteUgcArticle() {
        if (detailData == null) return;
        long ugcId = detailData.ugcId();
        view.autoCompose(ApiManager.getInstance().getKtServiceV2().deleteUgc(new DeleteUgcBody(ugcId)))
                .subscribe(new FlagCallbackWrapper<BaseResult>(9, view) {
                    @Override
                    public void onSuccess(@NonNull BaseResult body) {
                        view.showToast(R.string.article_is_deleted);
                        EventUitl.post(DeleteUgcContent.article(articleTypeId));
                        Context context = view.getMyContext();
                        if (context instanceof Activity) {
                            ((Activity) context).finish();
                        }
                    }
                });
    }


}
