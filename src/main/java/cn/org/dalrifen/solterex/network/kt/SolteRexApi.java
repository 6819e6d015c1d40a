/*
 * Declares the server's HTTP routes as Retrofit methods, one abstract method per route, across the
 * ysz-content, ysz-user, ysz-drug, ysz-live, ysz-activity, ysz-app and ysz-search path prefixes.
 * Every method is a POST with exactly one @Body argument, which the Retrofit instance's converter
 * serializes, and the declared return type tells that converter what to build from the reply. Two
 * call styles sit side by side. Methods returning an RxJava Observable send nothing until
 * subscribed, while methods ending in a Continuation are Kotlin suspend functions that run when
 * awaited in a coroutine. A "from4" header is set either as a fixed @Headers value or per call
 * from an int parameter, and the nested DefaultImpls fills in default arguments before calling
 * back into the same interface methods.
 */
package cn.org.dalrifen.solterex.network.kt;

import app.feedback.ComplaintBody;
import app.column.ColumnBean;
import app.course.detail.CoursePopupConfig;
import app.course.detail.CourseDetailState;
import app.course.detail.FirstSetFlag;
import app.course.detail.SwitchFlag;
import app.course.detail.VideoClassifyKey;
import app.course.detail.VideoNodeKey;
import app.course.detail.VideoTypeParams;
import app.device.ApiResponse;
import app.device.ApiResponse2;
import app.device.BaseBean;
import app.device.DataList;
import cn.org.dalrifen.solterex.network.base.NewBody;
import app.device.TypedListWrapper;
import request.SelectContentRequest;
import cn.org.dalrifen.solterex.home.bean.AdvertsListBean;
import cn.org.dalrifen.solterex.home.bean.FeedListData;
import cn.org.dalrifen.solterex.home.bean.HomeAttentionBean;
import app.membership.MembershipInfo;
import app.model.ApprovalResult;
import app.model.CouponBean;
import app.model.CouponGroup;
import app.model.CouponOrder;
import app.model.CouponStatus;
import app.model.ColumnItem;
import app.model.CommentWrapper;
import app.model.DurationReport;
import app.model.ExamResult;
import app.model.FansStats;
import app.model.OrderStatus;
import app.model.PaymentSummary;
import app.model.PayRemind;
import app.model.PointsReward;
import app.model.QuestionGroup;
import app.model.ResultHolder;
import app.model.SignCalendar;
import app.model.StudioInfo2;
import app.model.TokenInfo;
import app.model.AccountInfo;
import app.model.VideoPlayParams;
import app.model.WxPayOrder;
import app.network.body.AddTopicPvBody;
import app.network.body.ArticleBody;
import app.network.body.ArticleCutOptionBody;
import app.network.body.ArticleIdBody;
import app.network.body.AttentionMedicineMeetingBody;
import app.network.body.AuthAnswersBody;
import app.network.body.AuthorPagedBody;
import app.network.body.BuriedPointResetBody;
import app.network.body.ChildFlagBody;
import app.network.body.CidBody;
import app.network.body.CollectBody;
import app.network.body.CommentBody2;
import app.network.body.CommentPostBody;
import app.network.body.CommentRefBody;
import app.network.body.CompanyAuthBody;
import app.network.body.CompanyBindBody;
import app.network.body.ContentOperateBody;
import app.network.body.CouponQueryBody;
import app.network.body.DelCommentBody;
import app.network.body.FocusColumnBody;
import app.network.body.GuideBody;
import app.network.body.HotCommentBody;
import app.network.body.InquireTypeBody;
import app.network.body.KeyQueryBody;
import app.network.body.LivePasswordBody;
import app.network.body.LiveIdBody;
import app.network.body.LocationTypeBody;
import app.network.body.MedicineMeetingDetailBody;
import app.network.body.MedicineMeetingReportBody;
import app.network.body.MedicineMeetingReportData;
import app.network.body.MeetingDetail;
import app.network.body.OptionBody;
import app.network.body.PagedRequest;
import app.network.body.PagedStatusBody;
import app.network.body.PayCouponBody;
import app.network.body.PayOrderBody;
import app.network.body.PayTypeBody;
import app.network.body.PraiseCommentBody;
import app.network.body.MoneyAppBody;
import app.network.body.RecommendListBody;
import app.network.body.RecordDurationBody;
import app.network.body.ResourceQuery;
import app.network.body.ShareStatisticsBody;
import app.network.body.SignValidateBody;
import app.network.body.StudioSubscribeBody;
import app.network.body.SwitchTypeBody;
import app.network.body.TimeRangeTypeBody;
import app.network.body.TypeBody;
import app.network.body.UrlBody;
import app.network.body.VideoDurationBody;
import app.network.body.VideoPlayBody;
import app.network.body.VideoTypeBody;
import app.network.report.ContentTarget;
import app.network.report.ExposureResponse;
import app.network.report.RecommendClickRequest;
import app.content.ChildListResult;
import app.content.FileListPage;
import app.content.RecommendListResult;
import app.content.SearchResults;
import app.content.StatusResult;

import cn.org.dalrifen.solterex.article.comment.bean.CommentTagClickBody;
import cn.org.dalrifen.solterex.article.comment.bean.CommentTagData;
import cn.org.dalrifen.solterex.article.complaint.bean.ComplaintLabelBean;
import cn.org.dalrifen.solterex.article.detail.admire.AdmireBody;
import cn.org.dalrifen.solterex.article.detail.admire.ArticleAdmireInfoBody;
import cn.org.dalrifen.solterex.article.detail.admire.ArticleAdmireInfoData;
import cn.org.dalrifen.solterex.article.detail.bean.ArticleDetailData;
import cn.org.dalrifen.solterex.article.detail.bean.AwardTaskBody;
import cn.org.dalrifen.solterex.article.detail.bean.AwardTaskData;
import cn.org.dalrifen.solterex.article.detail.bean.CompleteAwardTaskData;
import cn.org.dalrifen.solterex.article.detail.task.international.CompleteInternationalMeetingData;
import cn.org.dalrifen.solterex.article.detail.task.international.InternationalMeetingBody;
import cn.org.dalrifen.solterex.article.detail.task.international.InternationalMeetingData;
import cn.org.dalrifen.solterex.column.detail.WeChatNoticeBean;
import cn.org.dalrifen.solterex.column.search.SearchColumnBody;
import cn.org.dalrifen.solterex.column.search.SearchColumnData;
import cn.org.dalrifen.solterex.course.detail.CourseExperienceBean;
import cn.org.dalrifen.solterex.course.detail.CourseExperienceBody;
import cn.org.dalrifen.solterex.course.detail.assistant.CourseAssistantPopupBody;
import cn.org.dalrifen.solterex.course.detail.assistant.CourseAssistantPopupData;
import cn.org.dalrifen.solterex.course.detail.note.CourseNoteDetailData;
import cn.org.dalrifen.solterex.course.detail.note.CourseNoteItemData;
import cn.org.dalrifen.solterex.course.detail.note.CourseNoteListBody;
import cn.org.dalrifen.solterex.course.detail.note.DeleteCourseNoteBody;
import cn.org.dalrifen.solterex.course.detail.note.LikeCourseNoteBody;
import cn.org.dalrifen.solterex.course.detail.survey.CourseCatalogSurveyBody;
import cn.org.dalrifen.solterex.course.detail.survey.CourseSurveyBody;
import cn.org.dalrifen.solterex.course.detail.survey.CourseSurveyStatus;
import cn.org.dalrifen.solterex.course.detail.survey.SaveAutoPopupedSurveyBody;
import cn.org.dalrifen.solterex.drug.DrugHotData;
import cn.org.dalrifen.solterex.drug.inventory.DrugInventoryBean;
import cn.org.dalrifen.solterex.drug.inventory.DrugInventoryBody;
import cn.org.dalrifen.solterex.drug.latestNews.DrugLatestNewsBean;
import cn.org.dalrifen.solterex.drug.latestNews.DrugLatestNewsBody;
import cn.org.dalrifen.solterex.drug.record.UploadRecordBody;
import cn.org.dalrifen.solterex.drug.record.UploadRecordListBean;
import cn.org.dalrifen.solterex.drug.upload.UploadDrugInfoBean;
import cn.org.dalrifen.solterex.drug.upload.UploadDrugInstructionBody;
import cn.org.dalrifen.solterex.drug.upload.UploadFileBody;
import cn.org.dalrifen.solterex.drug.uploadDetail.UploadDetailBean;
import cn.org.dalrifen.solterex.drug.uploadDetail.UploadDetailBody;
import cn.org.dalrifen.solterex.engine.bean.AgoraLiveData;
import cn.org.dalrifen.solterex.engine.bean.ArticleContentBean;
import cn.org.dalrifen.solterex.engine.bean.CommentNewBean;
import cn.org.dalrifen.solterex.engine.bean.ContentLikeItem;
import cn.org.dalrifen.solterex.engine.bean.Focus;
import cn.org.dalrifen.solterex.engine.bean.HomeIconData;
import cn.org.dalrifen.solterex.engine.bean.JobTitleBean;
import cn.org.dalrifen.solterex.engine.bean.NewsRelativeBean;
import cn.org.dalrifen.solterex.engine.bean.UserInfo;
import cn.org.dalrifen.solterex.engine.bean.UserMemberData;
import cn.org.dalrifen.solterex.formula.detail.FeedbackDetailBean;
import cn.org.dalrifen.solterex.formula.detail.FeedbackDetailBody;
import cn.org.dalrifen.solterex.formula.feedback.ProblemFeedbackBody;
import cn.org.dalrifen.solterex.formula.record.FeedbackRecordBean;
import cn.org.dalrifen.solterex.guide.summary.GuideSummaryData;
import cn.org.dalrifen.solterex.home.bean.SaveCategoryRecordBody;
import cn.org.dalrifen.solterex.home.bean.feed.FeedVoteBody;
import cn.org.dalrifen.solterex.home.bean.feed.InteractionComponentBean;
import cn.org.dalrifen.solterex.home.channel.attention.feed.TopicFeedData;
import cn.org.dalrifen.solterex.home.expiredyimi.ExpiredYiMiData;
import cn.org.dalrifen.solterex.ksbd.classes.ClassesCatalogBean;
import cn.org.dalrifen.solterex.ksbd.classes.ClassesCatalogBody;
import cn.org.dalrifen.solterex.ksbd.classes.buy.ClassesBuyBean;
import cn.org.dalrifen.solterex.ksbd.classes.buy.ClassesBuyBody;
import cn.org.dalrifen.solterex.ksbd.classes.buy.OpenClassesBean;
import cn.org.dalrifen.solterex.ksbd.course.KsbdCourseDetailFunctionBody;
import cn.org.dalrifen.solterex.ksbd.course.KsbdCourseDetailFunctionData;
import cn.org.dalrifen.solterex.ksbd.course.KsbdPlayRecordBody;
import cn.org.dalrifen.solterex.ksbd.course.KsbdPlayRecordBodyBase;
import cn.org.dalrifen.solterex.ksbd.course.KsbdPlayRecordData;
import cn.org.dalrifen.solterex.ksbd.course.KsbdPlayUrlBody;
import cn.org.dalrifen.solterex.ksbd.course.KsbdPlayUrlData;
import cn.org.dalrifen.solterex.ksbd.examType.ExamSortBean;
import cn.org.dalrifen.solterex.ksbd.examType.ExamSortTypeBody;
import cn.org.dalrifen.solterex.ksbd.examType.ExamSubjectBean;
import cn.org.dalrifen.solterex.ksbd.examType.ExamSubjectBody;
import cn.org.dalrifen.solterex.ksbd.examType.SaveExamSubjectBody;
import cn.org.dalrifen.solterex.ksbd.question.BigDataBody;
import cn.org.dalrifen.solterex.ksbd.question.BigDataQuestionBean;
import cn.org.dalrifen.solterex.ksbd.question.ClassesListBody;
import cn.org.dalrifen.solterex.ksbd.question.ClassesListData;
import cn.org.dalrifen.solterex.ksbd.question.CourseQuestionBean;
import cn.org.dalrifen.solterex.ksbd.question.CourseQuestionBody;
import cn.org.dalrifen.solterex.ksbd.question.KsbdClassDetailData;
import cn.org.dalrifen.solterex.ksbd.question.KsbdQuestionListBody;
import cn.org.dalrifen.solterex.ksbd.question.QuestionBankBody;
import cn.org.dalrifen.solterex.ksbd.question.QuestionBankData;
import cn.org.dalrifen.solterex.ksbd.question.QuestionFunBean;
import cn.org.dalrifen.solterex.mine.ExchangeKimmyBody;
import cn.org.dalrifen.solterex.mine.JmExchangeInfoData;
import cn.org.dalrifen.solterex.mine.JmExchangeListData;
import cn.org.dalrifen.solterex.mine.task.QueryBalanceBody;
import cn.org.dalrifen.solterex.mine.task.QueryBalanceData;
import cn.org.dalrifen.solterex.network.body.UgcFocusBody;
import cn.org.dalrifen.solterex.network.body.UserCenterBody;
import cn.org.dalrifen.solterex.network.body.UserCenterListBody;
import cn.org.dalrifen.solterex.ugc.mine.ArticleBean;
import cn.org.dalrifen.solterex.ugc.mine.FansAttentionBean;
import cn.org.dalrifen.solterex.ugc.mine.FocusBean;
import cn.org.dalrifen.solterex.ugc.mine.UserCenterBean;
import cn.org.dalrifen.solterex.ugc.video.detail.AddUgcVideoPvBody;
import cn.org.dalrifen.solterex.ugc.video.detail.CommentSupportBody;
import cn.org.dalrifen.solterex.ugc.video.detail.DeleteUgcBody;
import cn.org.dalrifen.solterex.ugc.video.detail.ReplyCommentListBody;
import cn.org.dalrifen.solterex.ugc.video.detail.UgcCommentListBody;
import cn.org.dalrifen.solterex.ugc.video.detail.UgcCommentListData;
import cn.org.dalrifen.solterex.ugc.video.detail.UgcVideoDetailData;
import cn.org.dalrifen.solterex.ugc.video.detail.UgcVideoListBody;
import cn.org.dalrifen.solterex.ugc.video.detail.UgcVideoListData;
import cn.org.dalrifen.solterex.ugc.video.detail.UgcVideoSubjectDetailBody;
import cn.org.dalrifen.solterex.ugc.video.detail.UgcVideoSubjectDetailData;
import cn.org.dalrifen.solterex.ugc.video.detail.UgcVideoSubjectListBody;
import cn.org.dalrifen.solterex.ugc.video.detail.UgcVideoSupportBody;
import cn.org.dalrifen.solterex.ugc.video.publish.ManuscriptDetailBody;
import cn.org.dalrifen.solterex.ugc.video.publish.PublishVideoBody;
import cn.org.dalrifen.solterex.ugc.video.publish.ReEditVideoData;
import cn.org.dalrifen.solterex.ugc.video.publish.UgcVideoDetaiBody;
import cn.org.dalrifen.solterex.ugc.video.publish.UgcVideoSubjectLabel;
import cn.org.dalrifen.solterex.utils.webview.WhiteDomainBean;
import cn.org.dalrifen.solterex.view.fragment.DrugCorrectionType;
import cn.org.dalrifen.solterex.view.fragment.DrugInstructionCorrectionBody;

import kotlin.coroutines.Continuation;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Retrofit builds the implementation at runtime from these annotations, so a route, header or
 * return type edited here changes the request with no other code touched. Paths carry no leading
 * slash, so they are appended to the base URL's path rather than replacing it. Several methods
 * below share one route while differing only in body type, return type or headers; Retrofit treats
 * each as an independent method.
 */
public interface SolteRexApi {
    /**
     * The reply is one UgcVideoSubjectDetailData inside ApiResponse2. The tag-list and tag-feed
     * routes below wrap their payload in PageResult instead, so a caller moving between them must
     * unwrap one more level.
     */
    @POST("ysz-content/tag/getTagDetail")
    @NotNull Observable<ApiResponse2<UgcVideoSubjectDetailData>> getTagDetail(@Body @NotNull UgcVideoSubjectDetailBody body);

    /**
     * The EmptyRequestBody argument is still sent as a request body; the route reads no parameters
     * beyond what that type serializes, and the labels come back paged in PageResult.
     */
    @POST("ysz-content/tag/queryTagList")
    @NotNull Observable<ApiResponse2<PageResult<UgcVideoSubjectLabel>>> queryTagList(@Body @NotNull EmptyRequestBody body);

    /**
     * The feed items parse into UgcVideoDetailData, the same type getUgcVideoDetail returns, so a
     * feed entry and a separately fetched detail can be handled by one piece of code.
     */
    @POST("ysz-content/tag/queryUgcFeedList")
    @NotNull Observable<ApiResponse2<PageResult<UgcVideoDetailData>>> queryUgcFeedList(@Body @NotNull UgcVideoSubjectListBody body);

    /**
     * A bare ApiResponse return names no payload type, so callers can read only what ApiResponse
     * itself holds. Like every Observable-returning method here, building the Observable alone
     * makes no network call; the request goes out on subscribe, and again on each further
     * subscribe.
     */
    @POST("ysz-content/newComment/saveCommentLike")
    @NotNull Observable<ApiResponse> saveCommentLike(@Body @NotNull CommentSupportBody bodyBase);

    /**
     * This is one of the contribution/video routes together with addPv, addComplete, detail and
     * getContext below. Retrofit matches each full path, so these remain separate server endpoints
     * despite the shared prefix.
     */
    @POST("ysz-content/contribution/video/sup")
    @NotNull Observable<ApiResponse> supportUgcVideo(@Body @NotNull UgcVideoSupportBody bodyBase);

    /**
     * The reply carries no typed payload, so callers can learn only whether the report was
     * accepted, through what ApiResponse holds.
     */
    @POST("ysz-content/tag/commentTagClickReport")
    @NotNull Observable<ApiResponse> reportCommentTagClick(@Body @NotNull CommentTagClickBody bodyBase);

    /**
     * This list is wrapped in BaseBean, not PageResult. The wrapper chosen in each declaration
     * must match the shape the server returns, or the converter cannot build the result.
     */
    @POST("ysz-content/tag/queryAllContentTagList")
    @NotNull Observable<ApiResponse2<BaseBean<CommentTagData>>> queryAllContentTagList(@Body @NotNull EmptyRequestBody body);

    /**
     * getReplyList and getMainCommentWithReplies both decode into UgcCommentListData, so one
     * rendering path can serve both replies. They take different body types, ReplyCommentListBody
     * and UgcCommentListBody.
     */
    @POST("ysz-content/newComment/getReplyList")
    @NotNull Observable<ApiResponse2<UgcCommentListData>> getReplyList(@Body @NotNull ReplyCommentListBody body);

    @POST("ysz-content/newComment/getMainCommentWithReplyList")
    @NotNull Observable<ApiResponse2<UgcCommentListData>> getMainCommentWithReplies(@Body @NotNull UgcCommentListBody body);

    @POST("ysz-content/contribution/delete")
    @NotNull Observable<ApiResponse> deleteUgc(@Body @NotNull DeleteUgcBody bodyBase);

    /**
     * addUgcVideoPv and completeUgcVideoAdd take the same AddUgcVideoPvBody type on two routes, so
     * a body built for one can be passed unchanged to the other.
     */
    @POST("ysz-content/contribution/video/addPv")
    @NotNull Observable<ApiResponse> addUgcVideoPv(@Body @NotNull AddUgcVideoPvBody body);

    @POST("ysz-content/contribution/video/addComplete")
    @NotNull Observable<ApiResponse> completeUgcVideoAdd(@Body @NotNull AddUgcVideoPvBody body);

    @POST("ysz-content/contribution/video/detail")
    @NotNull Observable<ApiResponse2<UgcVideoDetailData>> getUgcVideoDetail(@Header("from4") int from, @Body @NotNull UgcVideoDetaiBody body);

    /**
     * This route uses the same per-call from4 as getUgcVideoDetail, but it returns
     * UgcVideoListData, a list container, rather than a single item.
     */
    @POST("ysz-content/contribution/video/getContext")
    @NotNull Observable<ApiResponse2<UgcVideoListData>> getUgcVideoContext(@Header("from4") int from, @Body @NotNull UgcVideoListBody body);

    /**
     * The body goes to the bare contribution/video path. Because Retrofit matches full paths, this
     * does not collide with the longer routes that share this path as their prefix.
     */
    @POST("ysz-content/contribution/video")
    @NotNull Observable<ApiResponse> publishVideo(@Body @NotNull PublishVideoBody body);

    /**
     * The reply type is ReEditVideoData, not the UgcVideoDetailData used by the detail route, so
     * the two responses are not interchangeable.
     */
    @POST("ysz-content/contribution/info")
    @NotNull Observable<ApiResponse2<ReEditVideoData>> getManuscriptDetail(@Body @NotNull ManuscriptDetailBody body);

    /**
     * getBannerList and getBannerListSuspend target the same route with the same header and body.
     * Use the Observable form inside RxJava chains and the suspend form inside coroutines.
     */
    @POST("ysz-content/getBannerList")
    @NotNull Observable<ApiResponse2<AdvertsListBean>> getBannerList(@Header("from4") int from, @Body @NotNull LocationTypeBody bodyBase);

    /**
     * Retrofit treats a trailing Continuation parameter as a Kotlin suspend function. The Object
     * returned is either the finished ApiResponse2 or the coroutine suspension marker, and the
     * real result is delivered through the continuation. Java callers have to supply that
     * Continuation themselves.
     */
    @POST("ysz-content/getBannerList")
    Object getBannerListSuspend(@Header("from4") int from, @Body @NotNull LocationTypeBody bodyBase,
                                           @NotNull Continuation<? super ApiResponse2<AdvertsListBean>> callback);

    @Headers("from4: 1810311")
    @POST("ysz-content/topics/searchTopicList")
    @NotNull Observable<ApiResponse2<PageResult<SearchColumnData>>> searchTopicList(@Body @NotNull SearchColumnBody bodyBase);

    /**
     * getTopicList and getArticleTopicFocusList send the same fixed from4 value and decode the
     * same PageResult of ColumnItem. They differ only in route.
     */
    @Headers("from4: 1110110")
    @POST("ysz-content/topics/getTopicList")
    @NotNull Observable<ApiResponse2<PageResult<ColumnItem>>> getTopicList(@Body @NotNull EmptyRequestBody bodyBase);

    @Headers("from4: 1110110")
    @POST("ysz-content/topics/getArticleTopicFocusList")
    @NotNull Observable<ApiResponse2<PageResult<ColumnItem>>> getArticleTopicFocusList(@Body @NotNull EmptyRequestBody bodyBase);

    /**
     * focusArticleTopic and saveTopicFocus both return FocusBean but post to different route
     * families, topics and ugcTopic, with different body types. An edit to one of them does not
     * reach the other.
     */
    @POST("ysz-content/topics/articleTopicFocus")
    @NotNull Observable<ApiResponse2<FocusBean>> focusArticleTopic(@Body @NotNull FocusColumnBody body);

    @POST("ysz-content/ugcTopic/saveTopicFocus")
    @NotNull Observable<ApiResponse2<FocusBean>> saveTopicFocus(@Body @NotNull UgcFocusBody body);

    /**
     * The reply uses BaseBean, not the PageResult used by the other topic lists above.
     */
    @Headers("from4: 1810310")
    @POST("ysz-content/topics/queryRecommendFocusList")
    @NotNull Observable<ApiResponse2<BaseBean<ColumnBean>>> queryRecommendFocusList(@Body @NotNull EmptyRequestBody bodyBase);

    /**
     * Play duration is saved through an Observable here, while getDurationRecord below reads
     * durations as a suspend function, so the write and the read run in different call styles.
     */
    @POST("ysz-content/courseQuestion/saveCourseClassifyPlayDuration")
    @NotNull Observable<ApiResponse> saveCourseClassifyPlayDuration(@Body @NotNull VideoPlayParams bodyBase);

    /**
     * The body wraps RecordDurationBody entries in a DataList, and the answer comes back as a
     * NewBody of VideoDurationBody. The continuation must remain the last parameter for Retrofit
     * to see this as a suspend method.
     */
    @POST("ysz-content/course/getDurationRecord")
    Object getDurationRecord(@Body @NotNull DataList<RecordDurationBody> bodyBase,
                                           @NotNull Continuation<? super ApiResponse2<NewBody<VideoDurationBody>>> callback);

    /**
     * The three notice-switch calls are split across services. The query and the set go to
     * ysz-content, while queryWechatNoticeCondition goes to ysz-user, so any base-URL or routing
     * change has to cover both prefixes.
     */
    @POST("ysz-content/wechatNotice/queryWechatNoticeSwitch")
    @NotNull Observable<ApiResponse2<SwitchFlag>> queryWechatNoticeSwitch(@Body @NotNull TypeBody body);

    @POST("ysz-user/wechatNotice/queryWechatNoticeCondition")
    @NotNull Observable<ApiResponse2<WeChatNoticeBean>> queryWechatNoticeCondition(@Body @NotNull InquireTypeBody body);

    /**
     * Setting the switch returns FirstSetFlag, a different payload from the SwitchFlag that the
     * query route returns.
     */
    @POST("ysz-content/wechatNotice/setWechatNoticeSwitch")
    @NotNull Observable<ApiResponse2<FirstSetFlag>> setWechatNoticeSwitch(@Body @NotNull SwitchTypeBody body);

    /**
     * The meeting calls mix styles. The list, detail and classify list are suspend functions,
     * while subscribeMeeting returns an Observable, so callers need a coroutine for the first
     * three and a subscription for the last.
     */
    @Headers("from4: 1110510")
    @POST("ysz-content/v1/meeting/list")
    Object getMeetingList(@Body @NotNull ChildFlagBody body, @NotNull Continuation<? super ApiResponse2<ChildListResult>> callback);

    @POST("ysz-content/v1/meeting/detail")
    Object getMeetingDetail(@Body @NotNull MedicineMeetingDetailBody body,
                                           @NotNull Continuation<? super ApiResponse2<MeetingDetail>> callback);

    /**
     * getMeetingClassifyList and subscribeMeeting carry the same fixed from4 value, which differs
     * from the value used by getMeetingList.
     */
    @Headers("from4: 1110610")
    @POST("ysz-content/v1/meeting/getMeetingClassifyList")
    Object getMeetingClassifyList(@Body @NotNull MedicineMeetingReportBody body,
                                                 @NotNull Continuation<? super ApiResponse2<BaseBean<MedicineMeetingReportData>>> callback);

    @Headers("from4: 1110610")
    @POST("ysz-content/v1/meeting/subscribe")
    @NotNull Observable<ApiResponse> subscribeMeeting(@Body @NotNull AttentionMedicineMeetingBody bodyBase);

    /**
     * queryAppFeedList is a suspend function with a fixed from4. The subscribe-channel feed below
     * is an Observable paged through PagedRequest and has its own from4 value.
     */
    @Headers("from4: 1110014")
    @POST("ysz-content/queryAppFeedList")
    Object queryAppFeedList(@Body @NotNull RecommendListBody body, 
                                              @NotNull Continuation<? super ApiResponse2<FeedListData>> callback);

    @Headers("from4: 1110024")
    @POST("ysz-content/querySubscribeChannel")
    @NotNull Observable<ApiResponse2<PageResult<TopicFeedData>>> querySubscribeChannel(@Body @NotNull PagedRequest body);

    /**
     * queryMySubscribeTopics and checkFocusTopicUpdate both send EmptyRequestBody and run as
     * suspend functions. Only the first carries a fixed from4 header.
     */
    @Headers("from4: 1110023")
    @POST("ysz-content/queryMySubscribeTopicList")
    Object queryMySubscribeTopics(@Body @NotNull EmptyRequestBody body, 
                                                   @NotNull Continuation<? super ApiResponse2<RecommendListResult>> callback);

    @POST("ysz-content/topics/checkFocusTopicHavUpdate")
    Object checkFocusTopicUpdate(@Body @NotNull EmptyRequestBody bodyBase, 
                                                  @NotNull Continuation<? super ApiResponse2<HomeAttentionBean>> callback);

    /**
     * These routes use the ysz-drug prefix. The news list is paged in PageResult and driven by
     * DrugLatestNewsBody.
     */
    @POST("ysz-drug/drugPrefecture/queryDrugPrefectureNewsList")
    @NotNull Observable<ApiResponse2<PageResult<DrugLatestNewsBean>>> getDrugLatestNews(@Body @NotNull DrugLatestNewsBody body);

    @POST("ysz-drug/drugPrefecture/hotSearch")
    @NotNull Observable<ApiResponse2<PageResult<DrugHotData>>> getDrugHotSearch(@Body @NotNull EmptyRequestBody body);

    @POST("ysz-drug/guide/queryGuideMiddleInfo")
    @NotNull Observable<ApiResponse2<GuideSummaryData>> getGuideMiddleInfo(@Body @NotNull GuideBody body);

    @POST("ysz-drug/drug_error/submit")
    @NotNull Observable<ApiResponse> submitDrugCorrection(@Body @NotNull DrugInstructionCorrectionBody bodyBase);

    /**
     * The Observable holds TypedListWrapper directly instead of an ApiResponse or ApiResponse2
     * wrapper, so result handling written for those wrappers does not apply here. DefaultImpls
     * gives this method a default EmptyRequestBody.
     */
    @POST("ysz-drug/drug_error/type_list")
    @NotNull Observable<TypedListWrapper<DrugCorrectionType>> getCorrectionTypeList(@Body @NotNull EmptyRequestBody bodyBase);

    /**
     * The fixed from4 header is sent with every related-article request, and the related articles
     * come back paged in PageResult.
     */
    @Headers("from4: 1110210")
    @POST("ysz-content/articles/getRelatedArticleList")
    @NotNull Observable<ApiResponse2<PageResult<NewsRelativeBean>>> getRelatedArticles(@Body @NotNull ArticleIdBody bodyBase);

    /**
     * The request body is a PagedRequest, the same type that querySubscribeChannel sends, while
     * the reply is a single AccountInfo.
     */
    @POST("ysz-user/record/recharge")
    @NotNull Observable<ApiResponse2<AccountInfo>> saveRechargeRecord(@Body @NotNull PagedRequest bodyBase);

    /**
     * The category list read here and saveCategoryRecord further down share the category route
     * prefix and are both suspend functions.
     */
    @POST("ysz-content/category/getUserCategoryList")
    Object getUserCategoryList(@Body @NotNull EmptyRequestBody bodyBase, 
                                                @NotNull Continuation<? super ApiResponse2<PageResult<Focus>>> callback);

    @Headers("from4: 1110013")
    @POST("ysz-content/getIconList")
    Object getHomeIconList(@Body @NotNull EmptyRequestBody body, 
                                             @NotNull Continuation<? super ApiResponse2<BaseBean<HomeIconData>>> callback);

    /**
     * DefaultImpls gives checkSession a default, so Kotlin code can call it with no argument and a
     * fresh EmptyRequestBody is built for it.
     */
    @POST("ysz-user/user/checkSession")
    @NotNull Observable<ApiResponse> checkSession(@Body @NotNull EmptyRequestBody bodyBase);

    @POST("ysz-content/course/queryCourseInfoNew")
    @NotNull Observable<ApiResponse2<CourseDetailState>> getCourseInfo(@Body @Nullable VideoNodeKey bodyBase);

    /**
     * The per-call from4 and the body come before the continuation, which must stay the final
     * parameter for Retrofit to treat the method as suspend.
     */
    @POST("ysz-content/articles/getArticleInfo")
    Object getArticleInfo(@Header("from4") int from, 
                                           @Body @NotNull BuriedPointResetBody body,
                                           @NotNull Continuation<? super ApiResponse2<ArticleDetailData>> callback);

    @POST("ysz-content/interactionComponent/queryDisplayingComponentByArticleId")
    @NotNull Observable<ApiResponse2<InteractionComponentBean>> getDisplayingInteractionComponent(@Body @NotNull ArticleCutOptionBody bodyBase);

    /**
     * saveUserInteraction and saveFeedVote post to one route with different body types, OptionBody
     * and FeedVoteBody. The server receives whatever fields each type serializes, so both have to
     * stay acceptable to that single route.
     */
    @POST("ysz-content/interactionComponent/saveUserInteractionOption")
    @NotNull Observable<ApiResponse> saveUserInteraction(@Body @NotNull OptionBody body);

    @POST("ysz-content/interactionComponent/saveUserInteractionOption")
    @NotNull Observable<ApiResponse> saveFeedVote(@Body @NotNull FeedVoteBody body);

    /**
     * The read of authorized-user report data returns ExposureResponse. Its companion update below
     * returns no typed payload and takes a RecommendClickRequest body.
     */
    @POST("ysz-content/articles/authorizedUsersToReportData")
    @NotNull Observable<ApiResponse2<ExposureResponse>> getAuthorizedUsersReport(@Body @NotNull ContentTarget bodyBase);

    @POST("ysz-content/articles/authorizedUsersUpdateData")
    @NotNull Observable<ApiResponse> reportAuthorizedUsersData(@Body @NotNull RecommendClickRequest body);

    /**
     * This is the only route on the ysz-app prefix. It returns PointsReward, the same payload type
     * as reportFullTimePoints, reportShareStatistics and collect, so one reward handler can serve
     * all four.
     */
    @POST("ysz-app/stat/reportDuration")
    @NotNull Observable<ApiResponse2<PointsReward>> reportAppDuration(@Body @NotNull TimeRangeTypeBody body);

    /**
     * doBusinessMission and getSubBusinessMissionInfo share AwardTaskBody but decode different
     * payloads, CompleteAwardTaskData and AwardTaskData.
     */
    @POST("ysz-user/doBusinessMission")
    @NotNull Observable<ApiResponse2<CompleteAwardTaskData>> doBusinessMission(@Body @NotNull AwardTaskBody body);

    @POST("ysz-user/mission/course/fullTimePoints")
    @NotNull Observable<ApiResponse2<PointsReward>> reportFullTimePoints(@Body @NotNull ContentOperateBody body);

    /**
     * checkUrlInWhitelist asks about one URL through UrlBody, while getDomainWhiteList returns the
     * whole domain list as a PageResult of plain strings.
     */
    @POST("ysz-content/urlWhiteList/checkUrlIsInWhitelist")
    @NotNull Observable<ApiResponse2<WhiteDomainBean>> checkUrlInWhitelist(@Body @NotNull UrlBody bodyBase);

    @POST("ysz-content/urlWhiteList/queryDomainWhiteList")
    @NotNull Observable<ApiResponse2<PageResult<String>>> getDomainWhiteList(@Body @NotNull EmptyRequestBody bodyBase);

    /**
     * The three businessAuth calls share one route prefix but each takes its own body type:
     * CompanyBindBody to read, AuthAnswersBody to save and CompanyAuthBody to approve.
     */
    @POST("ysz-content/businessAuth/getLiLaiFeedbackInfo")
    @NotNull Observable<ApiResponse2<QuestionGroup>> getLiLaiFeedbackInfo(@Body @NotNull CompanyBindBody bodyBase);

    @POST("ysz-content/businessAuth/saveLiLaiFeedback")
    @NotNull Observable<ApiResponse> saveLiLaiFeedback(@Body @NotNull AuthAnswersBody bodyBase);

    @POST("ysz-content/businessAuth/approveLiLaiAgreement")
    @NotNull Observable<ApiResponse2<ApprovalResult>> approveLiLaiAgreement(@Body @NotNull CompanyAuthBody bodyBase);

    @POST("ysz-user/querySubBusinessMissionInfo")
    @NotNull Observable<ApiResponse2<AwardTaskData>> getSubBusinessMissionInfo(@Body @NotNull AwardTaskBody body);

    /**
     * giveReward posts to ysz-user, while the reward info it pairs with is read from ysz-content
     * through queryGiveRewardInfo.
     */
    @POST("ysz-user/ugcReward/giveReward")
    @NotNull Observable<ApiResponse> giveReward(@Body @NotNull AdmireBody body);

    @POST("ysz-content/contribution/queryGiveRewardInfo")
    @NotNull Observable<ApiResponse2<ArticleAdmireInfoData>> queryGiveRewardInfo(@Body @NotNull ArticleAdmireInfoBody body);

    /**
     * The mission query and doInternationalMission send the same InternationalMeetingBody type, so
     * one body can drive both the read and the completion.
     */
    @POST("ysz-activity/international/mission/queryMissionInfo")
    @NotNull Observable<ApiResponse2<InternationalMeetingData>> queryInternationalMissionInfo(@Body @NotNull InternationalMeetingBody body);

    @POST("ysz-activity/international/mission/doMission")
    @NotNull Observable<ApiResponse2<CompleteInternationalMeetingData>> doInternationalMission(@Body @NotNull InternationalMeetingBody body);

    /**
     * DefaultImpls gives this suspend method a default EmptyRequestBody and passes the
     * continuation through unchanged.
     */
    @POST("ysz-user/points/getUserExpirePointsTip")
    Object getExpiredYiMiTip(@Body @NotNull EmptyRequestBody bodyBase, 
                                              @NotNull Continuation<? super ApiResponse2<ExpiredYiMiData>> callback);

    @POST("ysz-user/getUserCouponTotal")
    @NotNull Observable<ApiResponse2<CouponStatus>> getUserCouponTotal(@Body @NotNull EmptyRequestBody bodyBase);

    @POST("ysz-live/subject/getAgoraFileList")
    @NotNull Observable<ApiResponse2<FileListPage>> getAgoraFileList(@Body @NotNull LiveIdBody body);

    /**
     * In the sign-on group, the calendar, exchange list and exchange info are suspend functions
     * while exchangeGoldRice returns an Observable. jmExchangeList and jmExchangeInfo have body
     * defaults in DefaultImpls.
     */
    @POST("ysz-user/signon/getSignonCalendar")
    Object getSignonCalendar(@Body @NotNull EmptyRequestBody body, 
                                              @NotNull Continuation<? super ApiResponse2<SignCalendar>> callback);

    @POST("ysz-user/signon/goldRiceExchangeList")
    Object jmExchangeList(@Body @NotNull EmptyRequestBody body, 
                                                 @NotNull Continuation<? super ApiResponse2<JmExchangeListData>> callback);

    @POST("ysz-user/signon/exchangeGoldRiceInfo")
    Object jmExchangeInfo(@Body @NotNull EmptyRequestBody body,
                                           @NotNull Continuation<? super ApiResponse2<JmExchangeInfoData>> callback);

    @POST("ysz-user/signon/exchangeGoldRice")
    @NotNull Observable<ApiResponse> exchangeGoldRice(@Body @NotNull ExchangeKimmyBody body);

    /**
     * The three ugcTopic user-center calls take three distinct body types. The user list and the
     * content list come back paged in PageResult, and the topic info comes back as a single
     * UserCenterBean.
     */
    @POST("ysz-content/ugcTopic/queryUgcUserList")
    @NotNull Observable<ApiResponse2<PageResult<FansAttentionBean>>> queryUgcUserList(@Body @NotNull AuthorPagedBody body);

    @POST("ysz-content/ugcTopic/app/getTopicInfo")
    @NotNull Observable<ApiResponse2<UserCenterBean>> getUgcTopicInfo(@Body @NotNull UserCenterBody body);

    @POST("ysz-content/ugcTopic/getContentList")
    @NotNull Observable<ApiResponse2<PageResult<ArticleBean>>> getUgcTopicContentList(@Body @NotNull UserCenterListBody body);

    /**
     * The balance query runs as a suspend function with a QueryBalanceBody, unlike the Observable
     * wallet and coupon-total reads elsewhere in this interface.
     */
    @POST("ysz-user/user/queryUserBalance")
    Object queryUserBalance(@Body @NotNull QueryBalanceBody body, 
                                             @NotNull Continuation<? super ApiResponse2<QueryBalanceData>> callback);

    /**
     * Five rewordCollect routes on ysz-activity follow. Of these, only the upload returns a bare
     * String payload, and the inventory is the only one paged in PageResult.
     */
    @POST("ysz-activity/rewordCollect/awardDefaultInfo")
    @NotNull Observable<ApiResponse2<UploadDrugInfoBean>> getRewardCollectInfo(@Body @NotNull UploadDrugInstructionBody body);

    @POST("ysz-activity/rewordCollect/uploadManual")
    @NotNull Observable<ApiResponse2<String>> uploadReward(@Body @NotNull UploadFileBody body);

    @POST("ysz-activity/rewordCollect/detail")
    @NotNull Observable<ApiResponse2<UploadDetailBean>> getRewardCollectDetail(@Body @NotNull UploadDetailBody body);

    @POST("ysz-activity/rewordCollect/record")
    @NotNull Observable<ApiResponse2<UploadRecordListBean>> getRewardCollectRecord(@Body @NotNull UploadRecordBody body);

    @POST("ysz-activity/rewordCollect/awardMedPageList")
    @NotNull Observable<ApiResponse2<PageResult<DrugInventoryBean>>> getRewardCollectInventory(@Body @NotNull DrugInventoryBody body);

    @POST("ysz-content/content/getKsbdUrl")
    @NotNull Observable<ApiResponse2<ExamResult>> getKsbdUrl(@Body @NotNull EmptyRequestBody bodyBase);

    /**
     * The course-experience read is a suspend function, while the survey and assistant-popup calls
     * that follow are Observables.
     */
    @POST("ysz-content/course/queryAuthGetCourseTaskInfo")
    Object getCourseExperienceInfo(@Body @NotNull CourseExperienceBody body, 
                                                    @NotNull Continuation<? super ApiResponse2<CourseExperienceBean>> callback);

    @POST("ysz-live/subject/enterAgoraLive")
    @NotNull Observable<ApiResponse2<AgoraLiveData>> enterAgoraLive(@Body @NotNull LivePasswordBody body);

    /**
     * saveSurveyPopRecord returns no typed payload. The status read and the classify survey list
     * below return CourseSurveyStatus and a PageResult of CoursePopupConfig.
     */
    @POST("ysz-content/course/saveSurveyPopRecord")
    @NotNull Observable<ApiResponse> saveSurveyPopRecord(@Body @NotNull SaveAutoPopupedSurveyBody body);

    @POST("ysz-content/course/getSurveyStatus")
    @NotNull Observable<ApiResponse2<CourseSurveyStatus>> getCourseSurveyStatus(@Body @NotNull CourseSurveyBody body);

    @POST("ysz-content/course/queryClassifySurveyList")
    @NotNull Observable<ApiResponse2<PageResult<CoursePopupConfig>>> getClassifySurveyList(@Body @NotNull CourseCatalogSurveyBody body);

    /**
     * getPaymentPreview and getStudioCouponList share PayTypeBody, so one body can drive both the
     * preview and the coupon choices.
     */
    @POST("ysz-live/subject/paymentPreview")
    @NotNull Observable<ApiResponse2<CouponOrder>> getPaymentPreview(@Body @NotNull PayTypeBody bodyBase);

    @POST("ysz-live/subject/payment")
    @NotNull Observable<ApiResponse2<WxPayOrder>> submitPayment(@Body @NotNull PayOrderBody body, @Header("from4") int from);

    /**
     * The payment status is read back through a separate call with its own SignValidateBody.
     * submitPayment's WxPayOrder reply does not carry that status.
     */
    @POST("ysz-live/subject/checkPayStatus")
    @NotNull Observable<ApiResponse2<StatusResult>> checkPayStatus(@Body @NotNull SignValidateBody body);

    /**
     * DefaultImpls gives this token request a default EmptyRequestBody.
     */
    @POST("ysz-live/studio/getQiniuToken")
    @NotNull Observable<ApiResponse2<TokenInfo>> getQiniuToken(@Body @NotNull EmptyRequestBody bodyBase);

    @POST("ysz-live/studio/coupon/list")
    @NotNull Observable<ApiResponse2<CouponGroup>> getStudioCouponList(@Body @NotNull PayTypeBody bodyBase);

    @POST("ysz-user/membership/getMembershipDay")
    @NotNull Observable<ApiResponse2<MembershipInfo>> getMemberDayData(@Body @NotNull EmptyRequestBody bodyBase);

    /**
     * triggerAssistantPopup and recordAssistantPopupShown share CourseAssistantPopupBody, so the
     * body used to fetch a popup can be reused to record that it was shown.
     */
    @POST("ysz-content/course/assistantPopup/trigger")
    @NotNull Observable<ApiResponse2<CourseAssistantPopupData>> triggerAssistantPopup(@Body @NotNull CourseAssistantPopupBody body);

    @POST("ysz-content/course/recordAssistantPopupShown")
    @NotNull Observable<ApiResponse> recordAssistantPopupShown(@Body @NotNull CourseAssistantPopupBody body);

    /**
     * The note detail is requested with DeleteCourseNoteBody, the same type deleteCourseNote
     * sends, so one body addresses a note for both reading and deleting.
     */
    @POST("ysz-content/course/note/getCourseDetail")
    @NotNull Observable<ApiResponse2<CourseNoteDetailData>> getCourseNoteDetail(@Body @NotNull DeleteCourseNoteBody bodyBase);

    @POST("ysz-content/course/note/likeOpera")
    @NotNull Observable<ApiResponse> likeCourseNote(@Body @NotNull LikeCourseNoteBody body);

    @POST("ysz-content/course/note/deleteById")
    @NotNull Observable<ApiResponse> deleteCourseNote(@Body @NotNull DeleteCourseNoteBody bodyBase);

    /**
     * The note list is paged in PageResult and driven by CourseNoteListBody. likeCourseNote above
     * takes its own LikeCourseNoteBody.
     */
    @POST("ysz-content/course/note/getNoteList")
    @NotNull Observable<ApiResponse2<PageResult<CourseNoteItemData>>> getCourseNoteList(@Body @NotNull CourseNoteListBody body);

    @POST("ysz-content/backgroundSwitch/permissionCheck")
    @NotNull Observable<ApiResponse2<OrderStatus>> checkBackgroundPermission(@Body @NotNull EmptyRequestBody bodyBase);

    @POST("ysz-live/subject/exchangeBuy")
    @NotNull Observable<ApiResponse> exchangeBuy(@Body @NotNull VideoTypeBody body);

    /**
     * getJobTitles and fetchContentLikeList send the same ListRequest type. submitContentLike
     * sends SelectContentRequest instead.
     */
    @POST("ysz-user/base/titleGroup")
    @NotNull Observable<ApiResponse2<JobTitleBean>> getJobTitles(@Body @NotNull ListRequest body);

    // The two content-like paths are named after their only caller, SelectContentLikeFragment;
    // the tree holds no other trace of them.
    @POST("ysz-user/base/contentLikeList")
    @NotNull Observable<ApiResponse2<ListResponse<ContentLikeItem>>> fetchContentLikeList(@Body @NotNull ListRequest body);

    @POST("ysz-user/base/saveContentLike")
    @NotNull Observable<ApiResponse> submitContentLike(@Body @NotNull SelectContentRequest body);

    @POST("ysz-live/subject/applySubjectProfitWithdraw")
    @NotNull Observable<ApiResponse> applySubjectProfitWithdraw(@Body @NotNull MoneyAppBody body);

    /**
     * The user-coupon page takes PagedStatusBody, while the usable-coupon pages take
     * CouponQueryBody. Both are paged in PageResult.
     */
    @POST("ysz-user/coupon/transfer/userCoupon/page")
    @NotNull Observable<ApiResponse2<PageResult<CouponBean>>> getUserCouponPage(@Body @NotNull PagedStatusBody body);

    @POST("ysz-user/coupon/transfer/usable/page")
    @NotNull Observable<ApiResponse2<PageResult<StudioInfo2>>> getUsableCouponPage(@Body @NotNull CouponQueryBody body);

    /**
     * The route, body and return type are identical to getUsableCouponPage. The only difference is
     * this fixed from4 header, so pick the method by whether the server should receive that
     * header.
     */
    @Headers("from4: 1710610")
    @POST("ysz-user/coupon/transfer/usable/page")
    @NotNull Observable<ApiResponse2<PageResult<StudioInfo2>>> getUsableCouponPage2(@Body @NotNull CouponQueryBody body);

    /**
     * The fee read takes PayCouponBody and returns PayRemind. It is separate from the preview and
     * payment routes above.
     */
    @POST("ysz-live/subject/getPayFee")
    @NotNull Observable<ApiResponse2<PayRemind>> getPayFee(@Body @NotNull PayCouponBody body);

    /**
     * This is the only route on the ysz-search prefix.
     */
    @POST("ysz-search/ysz/mainSearch")
    @NotNull Observable<ApiResponse2<SearchResults>> mainSearch(@Body @NotNull ResourceQuery body);

    /**
     * insertCourseShareRecord returns no typed payload, while reportShareStatistics below returns
     * PointsReward.
     */
    @POST("ysz-content/insertUserCourseShareRecord")
    @NotNull Observable<ApiResponse> insertCourseShareRecord(@Body @NotNull VideoTypeParams bodyBase);

    @POST("ysz-user/share/statistics")
    @NotNull Observable<ApiResponse2<PointsReward>> reportShareStatistics(@Body @NotNull ShareStatisticsBody body);

    /**
     * reportDurationStat posts a DurationReport to ysz-user and returns nothing typed. It is a
     * different route and body from reportAppDuration on ysz-app.
     */
    @POST("ysz-user/stat/durationStat")
    @NotNull Observable<ApiResponse> reportDurationStat(@Body @NotNull DurationReport body);

    /**
     * This is a suspend method whose continuation expects a bare ApiResponse, so the awaited
     * result holds no typed payload.
     */
    @POST("ysz-content/category/saveOrUpdateRecord")
    Object saveCategoryRecord(@Body @NotNull SaveCategoryRecordBody bodyBase, @NotNull Continuation<? super ApiResponse> callback);

    /**
     * The three formula-feedback routes are on ysz-drug. The list reuses UploadRecordBody, the
     * same body type as the rewordCollect record route.
     */
    @POST("ysz-drug/formula/saveFeedback")
    @NotNull Observable<ApiResponse2<String>> saveFormulaFeedback(@Body @NotNull ProblemFeedbackBody body);

    @POST("ysz-drug/formula/feedbackList")
    @NotNull Observable<ApiResponse2<PageResult<FeedbackRecordBean>>> getFeedbackList(@Body @NotNull UploadRecordBody body);

    @POST("ysz-drug/formula/feedbackInfo")
    @NotNull Observable<ApiResponse2<FeedbackDetailBean>> getFeedbackDetail(@Body @NotNull FeedbackDetailBody bodyBase);

    @POST("ysz-user/base/redisCrud")
    @NotNull Observable<ApiResponse2<ResultHolder>> redisCrud(@Body @NotNull KeyQueryBody bodyBase);

    /**
     * The complaint labels come back paged in PageResult. complainArticle then posts a
     * ComplaintBody and returns no typed payload.
     */
    @POST("ysz-content/articles/complaintLabel/list")
    @NotNull Observable<ApiResponse2<PageResult<ComplaintLabelBean>>> getComplaintLabelList(@Body @NotNull EmptyRequestBody bodyBase);

    @POST("ysz-content/articles/complaint")
    @NotNull Observable<ApiResponse> complainArticle(@Body @NotNull ComplaintBody bodyBase);

    @POST("ysz-content/articles/getArticleContent")
    @NotNull Observable<ApiResponse2<ArticleContentBean>> getArticleContent(@Body @NotNull ArticleBody bodyBase);

    /**
     * saveComment is on the newComment prefix and returns a CidBody payload. The detail, delete
     * and report calls below sit on the older comments prefix.
     */
    @POST("ysz-content/newComment/saveComment")
    @NotNull Observable<ApiResponse2<CidBody>> saveComment(@Body @NotNull CommentPostBody bodyBase);

    @POST("ysz-content/comments/getCommentDetailList")
    @NotNull Observable<ApiResponse2<CommentWrapper>> getCommentDetailList(@Body @NotNull CommentBody2 bodyBase);

    @POST("ysz-content/comments/delComment")
    @NotNull Observable<ApiResponse> deleteComment(@Body @NotNull DelCommentBody bodyBase);

    @POST("ysz-content/comments/reportComment")
    @NotNull Observable<ApiResponse> reportComment(@Body @NotNull CommentRefBody bodyBase);

    /**
     * The highlighted comments are paged in PageResult of CommentNewBean and driven by
     * HotCommentBody.
     */
    @POST("ysz-content/comments/getWonderfulComment")
    @NotNull Observable<ApiResponse2<PageResult<CommentNewBean>>> getWonderfulComments(@Body @NotNull HotCommentBody bodyBase);

    @POST("ysz-content/praise/praiseContent")
    @NotNull Observable<ApiResponse> praiseContent(@Body @NotNull PraiseCommentBody body);

    /**
     * collect returns PointsReward, while praiseContent just above returns no typed payload.
     */
    @POST("ysz-content/v1/collect/collect")
    @NotNull Observable<ApiResponse2<PointsReward>> collect(@Body @NotNull CollectBody body);

    /**
     * The wallet and user-info reads both send EmptyRequestBody. Only getUserInfo has a default
     * for it in DefaultImpls.
     */
    @POST("ysz-user/getUserWalletInfo")
    @NotNull Observable<ApiResponse2<PaymentSummary>> getUserWalletInfo(@Body @NotNull EmptyRequestBody bodyBase);

    @POST("ysz-user/user/getUserInfoNew")
    @NotNull Observable<ApiResponse2<UserInfo>> getUserInfo(@Body @NotNull EmptyRequestBody bodyBase);

    /**
     * updateSeriesPv and uploadPlayRecord both report playback activity and return no typed
     * payload. They take VideoClassifyKey and VideoPlayBody respectively.
     */
    @POST("ysz-content/course/updateSeriesPv")
    @NotNull Observable<ApiResponse> updateSeriesPv(@Body @NotNull VideoClassifyKey body);

    @POST("ysz-content/uploadPlayRecord")
    @NotNull Observable<ApiResponse> uploadPlayRecord(@Body @NotNull VideoPlayBody body);

    /**
     * DefaultImpls gives this membership read a default EmptyRequestBody.
     */
    @POST("ysz-user/membership/getMyMembershipInfo")
    @NotNull Observable<ApiResponse2<UserMemberData>> getUserMemberInfo(@Body @NotNull EmptyRequestBody bodyBase);

    /**
     * from4 comes from the first argument on each call, and the reply is FansStats.
     */
    @POST("ysz-live/v1/studio/subscribeStudio")
    @NotNull Observable<ApiResponse2<FansStats>> subscribeStudio(@Header("from4") int from, @Body @NotNull StudioSubscribeBody body);

    /**
     * The topic link PV route returns no typed payload.
     */
    @POST("ysz-content/topics/addTopicLinkTypePV")
    @NotNull Observable<ApiResponse> addTopicLinkPv(@Body @NotNull AddTopicPvBody body);




    /**
     * From here on, all routes live under ysz-content/ksBao. The subject list comes back in
     * BaseBean, not PageResult.
     */
    @POST("ysz-content/ksBao/getAllSubjectInfo")
    @NotNull Observable<ApiResponse2<BaseBean<ExamSortBean>>> getAllExamSubjects(@Body @NotNull ExamSortTypeBody body);

    @POST("ysz-content/ksBao/getInfoByFunctionPoint")
    @NotNull Observable<ApiResponse2<KsbdCourseDetailFunctionData>> getKsbdFunctionInfo(@Body @NotNull KsbdCourseDetailFunctionBody body);

    /**
     * The play-duration read and the save that follows take related but distinct body types,
     * KsbdPlayRecordBodyBase and KsbdPlayRecordBody.
     */
    @POST("ysz-content/ksBao/getPlayDurationById")
    @NotNull Observable<ApiResponse2<KsbdPlayRecordData>> getKsbdPlayDuration(@Body @NotNull KsbdPlayRecordBodyBase body);

    @POST("ysz-content/ksBao/savePlayDuration")
    @NotNull Observable<ApiResponse> saveKsbdPlayDuration(@Body @NotNull KsbdPlayRecordBody body);

    /**
     * The class list by module returns ClassesListData. getClassesCatalog and ksbdClassDetail
     * below return their own types for the same classes.
     */
    @POST("ysz-content/ksBao/getVnListByModule")
    @NotNull Observable<ApiResponse2<ClassesListData>> getClassesListByModule(@Body @NotNull ClassesListBody body);

    /**
     * The subject detail comes back in BaseBean, and saveKsbClassInfo below returns only a String
     * payload.
     */
    @POST("ysz-content/ksBao/getSubjectDetailByClassId")
    @NotNull Observable<ApiResponse2<BaseBean<ExamSubjectBean>>> getSubjectDetailByClassId(@Body @NotNull ExamSubjectBody body);

    @POST("ysz-content/ksBao/saveKsbClassInfo")
    @NotNull Observable<ApiResponse2<String>> saveKsbClassInfo(@Body @NotNull SaveExamSubjectBody body);

    /**
     * DefaultImpls gives openClassesList a default EmptyRequestBody.
     */
    @POST("ysz-content/ksBao/getKsBaoAlreadyVnList")
    @NotNull Observable<ApiResponse2<BaseBean<OpenClassesBean>>> openClassesList(@Body @NotNull EmptyRequestBody bodyBase);

    /**
     * buyClasses returns ClassesBuyBean. openClassesList above lists results under a separate
     * route and type.
     */
    @POST("ysz-content/ksBao/buyVn")
    @NotNull Observable<ApiResponse2<ClassesBuyBean>> buyClasses(@Body @NotNull ClassesBuyBody body);



    /**
     * courseQuestion and ksbdClassDetail share CourseQuestionBody and a per-call from4. Each has a
     * from4 default in DefaultImpls.
     */
    @POST("ysz-content/ksBao/getKsBaoVnList")
    @NotNull Observable<ApiResponse2<BaseBean<CourseQuestionBean>>> courseQuestion(@Header("from4") int from4, @Body @NotNull CourseQuestionBody body);

    /**
     * getClassesCatalog also takes a per-call from4, but DefaultImpls gives it no default, so
     * callers always pass the value themselves.
     */
    @POST("ysz-content/ksBao/getVnCatalogList")
    @NotNull Observable<ApiResponse2<ClassesCatalogBean>> getClassesCatalog(@Header("from4") int from4, @Body @NotNull ClassesCatalogBody body);

    @POST("ysz-content/ksBao/getVnDetailInfo")
    @NotNull Observable<ApiResponse2<KsbdClassDetailData>> ksbdClassDetail(@Header("from4") int from4, @Body @NotNull CourseQuestionBody body);

    // 题库
    @POST("ysz-content/ksBao/getKsBaoUnderModuleList")
    @NotNull Observable<ApiResponse2<BaseBean<BigDataQuestionBean>>> getKsbdModuleQuestions(@Body @NotNull BigDataBody body);

    /**
     * The question list takes KsbdQuestionListBody and returns QuestionBankData, while the module
     * list above and the all-modules call below return BaseBean lists.
     */
    @POST("ysz-content/ksBao/getTestWithDic")
    @NotNull Observable<ApiResponse2<QuestionBankData>> getKsbdQuestionList(@Body @NotNull KsbdQuestionListBody body);
    @POST("ysz-content/ksBao/getKsBaoAllTestModule")
    @NotNull Observable<ApiResponse2<BaseBean<QuestionFunBean>>> getKsbdAllTestModules(@Body @NotNull QuestionBankBody body);

    /**
     * The play URL is fetched through its own route. It is separate from the play-duration get and
     * save routes above.
     */
    @POST("ysz-content/ksBao/getVideoUrl")
    @NotNull Observable<ApiResponse2<KsbdPlayUrlData>> getKsbdPlayUrl(@Body @NotNull KsbdPlayUrlBody body);

    // Default-argument helpers: when bit 0 of mask is set, the first argument takes its default value.
    final class DefaultImpls {
        /**
         * A non-null handler throws UnsupportedOperationException before any request is built, so
         * callers must pass null. With mask 1, the body argument is ignored and a new
         * EmptyRequestBody is sent. With mask 0, body is forwarded unchanged.
         */
        public static Observable checkSession$default(SolteRexApi api, EmptyRequestBody body, int mask, Object handler) {
            if (handler != null) {
                // The message names the target function, so the stack trace shows which default
                // helper rejected the handler.
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: checkSession");
            }
            return api.checkSession((mask & 1) != 0 ? new EmptyRequestBody() : body);
        }

        /**
         * Only bit 0 is tested, and it governs from4. The body has no default and is forwarded as
         * given. For example, mask 1 with from4 7 sends -100, while mask 2 gives 2 & 1 = 0, so 7
         * is kept.
         */
        public static Observable courseQuestion$default(SolteRexApi api, int from4, CourseQuestionBody body, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: courseQuestion");
            }
            return api.courseQuestion((mask & 1) != 0 ? -100 : from4, body);
        }

        /**
         * Each call with bit 0 set builds its own EmptyRequestBody instead of sharing one
         * instance, as the other EmptyRequestBody defaults here also do.
         */
        public static Observable getCorrectionTypeList$default(SolteRexApi api, EmptyRequestBody body, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getCorrectionTypeList");
            }
            return api.getCorrectionTypeList((mask & 1) != 0 ? new EmptyRequestBody() : body);
        }

        /**
         * Only the body takes a default. The continuation is passed through untouched, and the
         * returned Object is whatever getExpiredYiMiTip returns: the result or the suspension
         * marker.
         */
        public static Object getExpiredYiMiTip$default(SolteRexApi api, EmptyRequestBody body, Continuation callback, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getExpiredYiMiTip");
            }
            return api.getExpiredYiMiTip((mask & 1) != 0 ? new EmptyRequestBody() : body, callback);
        }

        /**
         * With bit 0 set, a new EmptyRequestBody is built before getMemberDayData runs. The
         * returned Observable still sends nothing until subscribed.
         */
        public static Observable getMemberDayData$default(SolteRexApi api, EmptyRequestBody body, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getMemberDayData");
            }
            return api.getMemberDayData((mask & 1) != 0 ? new EmptyRequestBody() : body);
        }

        /**
         * This follows the same pattern as the other body defaults: a non-null handler throws, and
         * bit 0 substitutes a new EmptyRequestBody for the token request.
         */
        public static Observable getQiniuToken$default(SolteRexApi api, EmptyRequestBody body, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getQiniuToken");
            }
            return api.getQiniuToken((mask & 1) != 0 ? new EmptyRequestBody() : body);
        }

        /**
         * Bit 0 replaces the body with a new EmptyRequestBody. Any other bits in mask are ignored,
         * because only 1 is tested.
         */
        public static Observable getUserInfo$default(SolteRexApi api, EmptyRequestBody body, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getUserInfo");
            }
            return api.getUserInfo((mask & 1) != 0 ? new EmptyRequestBody() : body);
        }

        /**
         * This mirrors getUserInfo$default for the membership route: handler must be null, and bit
         * 0 supplies the empty body.
         */
        public static Observable getUserMemberInfo$default(SolteRexApi api, EmptyRequestBody body, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getUserMemberInfo");
            }
            return api.getUserMemberInfo((mask & 1) != 0 ? new EmptyRequestBody() : body);
        }

        /**
         * The continuation is forwarded as the second argument untouched, and only the body can be
         * defaulted.
         */
        public static Object jmExchangeInfo$default(SolteRexApi api, EmptyRequestBody body, Continuation callback, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: jmExchangeInfo");
            }
            return api.jmExchangeInfo((mask & 1) != 0 ? new EmptyRequestBody() : body, callback);
        }

        /**
         * This matches jmExchangeInfo$default for the list route. With bit 0 clear, the caller's
         * body and continuation pass straight through.
         */
        public static Object jmExchangeList$default(SolteRexApi api, EmptyRequestBody body, Continuation callback, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: jmExchangeList");
            }
            return api.jmExchangeList((mask & 1) != 0 ? new EmptyRequestBody() : body, callback);
        }

        /**
         * This mirrors courseQuestion$default with the same -100 default for from4 when bit 0 is
         * set. The CourseQuestionBody is passed through as given.
         */
        public static Observable ksbdClassDetail$default(SolteRexApi api, int from4, CourseQuestionBody body, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: ksbdClassDetail");
            }
            return api.ksbdClassDetail((mask & 1) != 0 ? -100 : from4, body);
        }

        /**
         * A non-null handler throws. Otherwise, bit 0 picks a new EmptyRequestBody over the given
         * body.
         */
        public static Observable openClassesList$default(SolteRexApi api, EmptyRequestBody body, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: openClassesList");
            }
            return api.openClassesList((mask & 1) != 0 ? new EmptyRequestBody() : body);
        }
    }
}
