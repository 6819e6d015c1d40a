/*
 * Declares the app's HTTP endpoints as a Retrofit service. Each method is a POST to a path that is
 * resolved against the Retrofit instance's base URL. Its single @Body object is serialized by that
 * instance's converter, and the reply is decoded into the declared Result, ResultArray or
 * BaseResult type. Methods that return Observable send nothing until subscribed and send the
 * request again on every new subscription. Suspend methods make the call inside the calling
 * coroutine and return the decoded body directly. Some calls carry a from4 header, either fixed by
 * @Headers or passed by the caller, and the interface holds no state, so calls may be made in any
 * order.
 */
package cn.org.dalrifen.solterex.network.kt

import cn.org.dalrifen.solterex.article.comment.bean.CommentTagClickBody
import cn.org.dalrifen.solterex.article.comment.bean.CommentTagData
import cn.org.dalrifen.solterex.article.complaint.bean.ComplaintArticleBody
import cn.org.dalrifen.solterex.article.complaint.bean.ComplaintLabelBean
import cn.org.dalrifen.solterex.article.detail.admire.AdmireBody
import cn.org.dalrifen.solterex.article.detail.admire.ArticleAdmireInfoBody
import cn.org.dalrifen.solterex.article.detail.admire.ArticleAdmireInfoData
import cn.org.dalrifen.solterex.article.detail.bean.ArticleDetailData
import cn.org.dalrifen.solterex.article.detail.bean.AwardTaskBody
import cn.org.dalrifen.solterex.article.detail.bean.AwardTaskData
import cn.org.dalrifen.solterex.article.detail.bean.CompleteAwardTaskData
import cn.org.dalrifen.solterex.article.detail.task.international.CompleteInternationalMeetingData
import cn.org.dalrifen.solterex.article.detail.task.international.InternationalMeetingBody
import cn.org.dalrifen.solterex.article.detail.task.international.InternationalMeetingData
import cn.org.dalrifen.solterex.column.detail.WeChatNoticeBean
import cn.org.dalrifen.solterex.column.search.SearchColumnBody
import cn.org.dalrifen.solterex.column.search.SearchColumnData
import cn.org.dalrifen.solterex.course.bean.CourseCatalogPvBody
import cn.org.dalrifen.solterex.course.bean.CourseRemindStateBean
import cn.org.dalrifen.solterex.course.bean.CourseSetRemindStateBean
import cn.org.dalrifen.solterex.course.bean.CourseShareLockBody
import cn.org.dalrifen.solterex.course.bean.CourseSurveyData
import cn.org.dalrifen.solterex.course.detail.CourseExperienceBean
import cn.org.dalrifen.solterex.course.detail.CourseExperienceBody
import cn.org.dalrifen.solterex.course.detail.note.CourseNoteDetailData
import cn.org.dalrifen.solterex.course.detail.note.CourseNoteItemData
import cn.org.dalrifen.solterex.course.detail.note.CourseNoteListBody
import cn.org.dalrifen.solterex.course.detail.note.DeleteCourseNoteBody
import cn.org.dalrifen.solterex.course.detail.note.LikeCourseNoteBody
import cn.org.dalrifen.solterex.course.detail.survey.CourseCatalogSurveyBody
import cn.org.dalrifen.solterex.course.detail.survey.CourseSurveyBody
import cn.org.dalrifen.solterex.course.detail.survey.CourseSurveyStatus
import cn.org.dalrifen.solterex.course.detail.survey.SaveAutoPopupedSurveyBody
import cn.org.dalrifen.solterex.drug.DrugHotData
import cn.org.dalrifen.solterex.drug.inventory.DrugInventoryBean
import cn.org.dalrifen.solterex.drug.inventory.DrugInventoryBody
import cn.org.dalrifen.solterex.drug.latestNews.DrugLatestNewsBean
import cn.org.dalrifen.solterex.drug.latestNews.DrugLatestNewsBody
import cn.org.dalrifen.solterex.drug.record.UploadRecordBody
import cn.org.dalrifen.solterex.drug.record.UploadRecordListBean
import cn.org.dalrifen.solterex.drug.upload.UploadDrugInfoBean
import cn.org.dalrifen.solterex.drug.upload.UploadDrugInstructionBody
import cn.org.dalrifen.solterex.drug.upload.UploadFileBody
import cn.org.dalrifen.solterex.drug.uploadDetail.UploadDetailBean
import cn.org.dalrifen.solterex.drug.uploadDetail.UploadDetailBody
import cn.org.dalrifen.solterex.engine.bean.AgoraLiveData
import cn.org.dalrifen.solterex.engine.bean.ApplicableCourseData
import cn.org.dalrifen.solterex.engine.bean.ArticleContentBean
import cn.org.dalrifen.solterex.engine.bean.CityInfoBean
import cn.org.dalrifen.solterex.engine.bean.CommentDetailListBean
import cn.org.dalrifen.solterex.engine.bean.CommentNewBean
import cn.org.dalrifen.solterex.engine.bean.CouponListInfo
import cn.org.dalrifen.solterex.engine.bean.CouponTotalInfo
import cn.org.dalrifen.solterex.engine.bean.DepartmentParent
import cn.org.dalrifen.solterex.engine.bean.DisableAccountData
import cn.org.dalrifen.solterex.engine.bean.DistrictInfoBean
import cn.org.dalrifen.solterex.engine.bean.ExamResultBean
import cn.org.dalrifen.solterex.engine.bean.Focus
import cn.org.dalrifen.solterex.engine.bean.HomeIconData
import cn.org.dalrifen.solterex.engine.bean.HospitalInfoBean
import cn.org.dalrifen.solterex.engine.bean.JobTitleBean
import cn.org.dalrifen.solterex.engine.bean.LiLaAuthData
import cn.org.dalrifen.solterex.engine.bean.LiLaFeedbackQaData
import cn.org.dalrifen.solterex.engine.bean.MajorsListData
import cn.org.dalrifen.solterex.engine.bean.MasterInfoBean
import cn.org.dalrifen.solterex.engine.bean.MemberBean
import cn.org.dalrifen.solterex.engine.bean.MyCouponListInfo
import cn.org.dalrifen.solterex.engine.bean.NewsRelativeBean
import cn.org.dalrifen.solterex.engine.bean.PayFeeInfo
import cn.org.dalrifen.solterex.engine.bean.PayPreviewInfo
import cn.org.dalrifen.solterex.engine.bean.PointsResultBean
import cn.org.dalrifen.solterex.engine.bean.PrePayInfoBean
import cn.org.dalrifen.solterex.engine.bean.ProvinceInfoBean
import cn.org.dalrifen.solterex.engine.bean.QiniuTokenBean
import cn.org.dalrifen.solterex.engine.bean.RedisCrudResultBean
import cn.org.dalrifen.solterex.engine.bean.SaveChapterDurationBody
import cn.org.dalrifen.solterex.engine.bean.SchoolInfoBean
import cn.org.dalrifen.solterex.engine.bean.SignCalendarWapper
import cn.org.dalrifen.solterex.engine.bean.SignSuccessData
import cn.org.dalrifen.solterex.engine.bean.StudioIdBean
import cn.org.dalrifen.solterex.engine.bean.SubDepartmentData
import cn.org.dalrifen.solterex.engine.bean.SubjectInfoBaseBean
import cn.org.dalrifen.solterex.engine.bean.SubjectInfoBean
import cn.org.dalrifen.solterex.engine.bean.SubscribeStudioData
import cn.org.dalrifen.solterex.engine.bean.TagData
import cn.org.dalrifen.solterex.engine.bean.TopicRightListData
import cn.org.dalrifen.solterex.engine.bean.UserInfo
import cn.org.dalrifen.solterex.engine.bean.UserMemberData
import cn.org.dalrifen.solterex.engine.bean.UserReportCourseWatchTime4MemberGrowthBody
import cn.org.dalrifen.solterex.engine.bean.WalletInfoData
import cn.org.dalrifen.solterex.engine.bean.YiMiSignInfo
import cn.org.dalrifen.solterex.engine.bean.YiMiTaskListBean
import cn.org.dalrifen.solterex.engine.bean.YiMiTaskListResult
import cn.org.dalrifen.solterex.engine.bean.YibiListInfo
import cn.org.dalrifen.solterex.formula.detail.FeedbackDetailBean
import cn.org.dalrifen.solterex.formula.detail.FeedbackDetailBody
import cn.org.dalrifen.solterex.formula.feedback.ProblemFeedbackBody
import cn.org.dalrifen.solterex.formula.record.FeedbackRecordBean
import cn.org.dalrifen.solterex.guide.summary.GuideSummaryData
import cn.org.dalrifen.solterex.home.bean.AdvertsListBean
import cn.org.dalrifen.solterex.home.bean.FeedListData
import cn.org.dalrifen.solterex.home.bean.HomeAttentionBean
import cn.org.dalrifen.solterex.home.bean.SaveCategoryRecordBody
import cn.org.dalrifen.solterex.home.bean.feed.FeedVoteBody
import cn.org.dalrifen.solterex.home.bean.feed.InteractionComponentBean
import cn.org.dalrifen.solterex.home.channel.attention.feed.TopicFeedData
import cn.org.dalrifen.solterex.home.channel.attention.header.bean.RecommendTopicData
import cn.org.dalrifen.solterex.ksbd.classes.ClassesCatalogBean
import cn.org.dalrifen.solterex.ksbd.classes.ClassesCatalogBody
import cn.org.dalrifen.solterex.ksbd.classes.buy.ClassesBuyBean
import cn.org.dalrifen.solterex.ksbd.classes.buy.ClassesBuyBody
import cn.org.dalrifen.solterex.ksbd.classes.buy.OpenClassesBean
import cn.org.dalrifen.solterex.ksbd.course.KsbdCourseDetailFunctionBody
import cn.org.dalrifen.solterex.ksbd.course.KsbdCourseDetailFunctionData
import cn.org.dalrifen.solterex.ksbd.course.KsbdPlayRecordBody
import cn.org.dalrifen.solterex.ksbd.course.KsbdPlayRecordBodyBase
import cn.org.dalrifen.solterex.ksbd.course.KsbdPlayRecordData
import cn.org.dalrifen.solterex.ksbd.course.KsbdPlayUrlBody
import cn.org.dalrifen.solterex.ksbd.course.KsbdPlayUrlData
import cn.org.dalrifen.solterex.ksbd.examType.ExamSortBean
import cn.org.dalrifen.solterex.ksbd.examType.ExamSortTypeBody
import cn.org.dalrifen.solterex.ksbd.examType.ExamSubjectBean
import cn.org.dalrifen.solterex.ksbd.examType.ExamSubjectBody
import cn.org.dalrifen.solterex.ksbd.examType.SaveExamSubjectBody
import cn.org.dalrifen.solterex.ksbd.question.BigDataBody
import cn.org.dalrifen.solterex.ksbd.question.BigDataQuestionBean
import cn.org.dalrifen.solterex.ksbd.question.ClassesListBody
import cn.org.dalrifen.solterex.ksbd.question.ClassesListData
import cn.org.dalrifen.solterex.ksbd.question.CourseQuestionBean
import cn.org.dalrifen.solterex.ksbd.question.CourseQuestionBody
import cn.org.dalrifen.solterex.ksbd.question.KsbdClassDetailData
import cn.org.dalrifen.solterex.ksbd.question.KsbdQuestionListBody
import cn.org.dalrifen.solterex.ksbd.question.QuestionBankBody
import cn.org.dalrifen.solterex.ksbd.question.QuestionBankData
import cn.org.dalrifen.solterex.ksbd.question.QuestionFunBean
import cn.org.dalrifen.solterex.mine.ExchangeKimmyBody
import cn.org.dalrifen.solterex.mine.JmExchangeInfoData
import cn.org.dalrifen.solterex.mine.JmExchangeListData
import cn.org.dalrifen.solterex.mine.task.AllTaskBody
import cn.org.dalrifen.solterex.mine.task.QueryBalanceBody
import cn.org.dalrifen.solterex.mine.task.QueryBalanceData
import cn.org.dalrifen.solterex.network.base.BaseResult
import cn.org.dalrifen.solterex.network.base.ListData
import cn.org.dalrifen.solterex.network.base.NewBody
import cn.org.dalrifen.solterex.network.base.NewListBodyRequest
import cn.org.dalrifen.solterex.network.base.NewNullBody
import cn.org.dalrifen.solterex.network.base.NoBodyRequest
import cn.org.dalrifen.solterex.network.base.Result
import cn.org.dalrifen.solterex.network.base.ResultArray
import cn.org.dalrifen.solterex.network.body.AddCommentBody2
import cn.org.dalrifen.solterex.network.body.AddTopicPvBody
import cn.org.dalrifen.solterex.network.body.AgoraFileBody
import cn.org.dalrifen.solterex.network.body.AgoraLiveBody
import cn.org.dalrifen.solterex.network.body.AnonymousNickNumData
import cn.org.dalrifen.solterex.network.body.ArticleContentBody
import cn.org.dalrifen.solterex.network.body.ArticleInfoBody
import cn.org.dalrifen.solterex.network.body.AttentionMedicineMeetingBody
import cn.org.dalrifen.solterex.network.body.CityListBody
import cn.org.dalrifen.solterex.network.body.CollectBody
import cn.org.dalrifen.solterex.network.body.CommentBody
import cn.org.dalrifen.solterex.network.body.CommentResultData
import cn.org.dalrifen.solterex.network.body.CouponListBody
import cn.org.dalrifen.solterex.network.body.CourseRewardBody
import cn.org.dalrifen.solterex.network.body.DelCommentBody
import cn.org.dalrifen.solterex.network.body.DepartmentGroupBody
import cn.org.dalrifen.solterex.network.body.DistrictListBody
import cn.org.dalrifen.solterex.network.body.DurationBody
import cn.org.dalrifen.solterex.network.body.EditSubjectBody
import cn.org.dalrifen.solterex.network.body.ExchangeCodeBody
import cn.org.dalrifen.solterex.network.body.FanAttentionBody
import cn.org.dalrifen.solterex.network.body.FocusColumnBody
import cn.org.dalrifen.solterex.network.body.GuideSummaryBody
import cn.org.dalrifen.solterex.network.body.HomeFeedInterationBody
import cn.org.dalrifen.solterex.network.body.HomeFeedInterationSelectOptionBody
import cn.org.dalrifen.solterex.network.body.HospitalListBody
import cn.org.dalrifen.solterex.network.body.HotCommentBody
import cn.org.dalrifen.solterex.network.body.IdBody
import cn.org.dalrifen.solterex.network.body.InquireWeChatNoticeBody
import cn.org.dalrifen.solterex.network.body.LiLaiAuthBody
import cn.org.dalrifen.solterex.network.body.LiLaiFeedInfoBody
import cn.org.dalrifen.solterex.network.body.LiLaiFeedbackBody
import cn.org.dalrifen.solterex.network.body.ListBodyV2
import cn.org.dalrifen.solterex.network.body.LocationBody
import cn.org.dalrifen.solterex.network.body.MainSearchBody
import cn.org.dalrifen.solterex.network.body.MasterListBody
import cn.org.dalrifen.solterex.network.body.MedicineMeetingBody
import cn.org.dalrifen.solterex.network.body.MedicineMeetingDetailBody
import cn.org.dalrifen.solterex.network.body.MedicineMeetingDetailData
import cn.org.dalrifen.solterex.network.body.MedicineMeetingReportBody
import cn.org.dalrifen.solterex.network.body.MedicineMeetingReportData
import cn.org.dalrifen.solterex.network.body.ModifyPhoneBody
import cn.org.dalrifen.solterex.network.body.ModifyPswBody
import cn.org.dalrifen.solterex.network.body.OpCommentBody
import cn.org.dalrifen.solterex.network.body.OpeMasterBody
import cn.org.dalrifen.solterex.network.body.OpeStudioBody
import cn.org.dalrifen.solterex.network.body.PayFeeBody
import cn.org.dalrifen.solterex.network.body.PayNowBody
import cn.org.dalrifen.solterex.network.body.PayPreviewBody
import cn.org.dalrifen.solterex.network.body.PraiseCommentBody
import cn.org.dalrifen.solterex.network.body.RecommendListBody
import cn.org.dalrifen.solterex.network.body.RecordDurationBody
import cn.org.dalrifen.solterex.network.body.RedisCrudBody
import cn.org.dalrifen.solterex.network.body.RelativeArticleBody
import cn.org.dalrifen.solterex.network.body.RemindStateBody
import cn.org.dalrifen.solterex.network.body.ResetPswBody
import cn.org.dalrifen.solterex.network.body.SaveVideoRecordBody
import cn.org.dalrifen.solterex.network.body.SearchBody
import cn.org.dalrifen.solterex.network.body.SearchDepartmentBody
import cn.org.dalrifen.solterex.network.body.SearchStudioBody
import cn.org.dalrifen.solterex.network.body.SelectMajorBody
import cn.org.dalrifen.solterex.network.body.SetPwdBody
import cn.org.dalrifen.solterex.network.body.SetRemindStateBody
import cn.org.dalrifen.solterex.network.body.SetTagBody
import cn.org.dalrifen.solterex.network.body.ShareStatisticsBody
import cn.org.dalrifen.solterex.network.body.SignBody
import cn.org.dalrifen.solterex.network.body.SignInfoBody
import cn.org.dalrifen.solterex.network.body.SignLocationBody
import cn.org.dalrifen.solterex.network.body.SmsCodeBody
import cn.org.dalrifen.solterex.network.body.SubjectIdBody2
import cn.org.dalrifen.solterex.network.body.SubjectRoleBody
import cn.org.dalrifen.solterex.network.body.SubjectSignupBody
import cn.org.dalrifen.solterex.network.body.SubscribeSutdioBody
import cn.org.dalrifen.solterex.network.body.SyncDuration
import cn.org.dalrifen.solterex.network.body.UgcFocusBody
import cn.org.dalrifen.solterex.network.body.UpdateMasterBody
import cn.org.dalrifen.solterex.network.body.UpdateStudioBody
import cn.org.dalrifen.solterex.network.body.UpdateSubjectBody
import cn.org.dalrifen.solterex.network.body.UseCouponNowBody
import cn.org.dalrifen.solterex.network.body.UserCenterBody
import cn.org.dalrifen.solterex.network.body.UserCenterListBody
import cn.org.dalrifen.solterex.network.body.WhiteDomainBody
import cn.org.dalrifen.solterex.network.body.WithdrawBody
import cn.org.dalrifen.solterex.network.response.AgoraFileListData
import cn.org.dalrifen.solterex.network.response.MedicineMeetingListData
import cn.org.dalrifen.solterex.network.response.OftenColumnListData
import cn.org.dalrifen.solterex.network.response.SearchResultData
import cn.org.dalrifen.solterex.network.response.StatusResult
import cn.org.dalrifen.solterex.subject.limit.bean.AuthClickRecommendBody
import cn.org.dalrifen.solterex.subject.limit.bean.AuthContentClickData
import cn.org.dalrifen.solterex.subject.limit.bean.AuthCotentClickBody
import cn.org.dalrifen.solterex.ugc.mine.ArticleBean
import cn.org.dalrifen.solterex.ugc.mine.FansAttentionBean
import cn.org.dalrifen.solterex.ugc.mine.FocusBean
import cn.org.dalrifen.solterex.ugc.mine.UserCenterBean
import cn.org.dalrifen.solterex.ugc.video.detail.AddUgcVideoPvBody
import cn.org.dalrifen.solterex.ugc.video.detail.CommentSupportBody
import cn.org.dalrifen.solterex.ugc.video.detail.DeleteUgcBody
import cn.org.dalrifen.solterex.ugc.video.detail.ReplyCommentListBody
import cn.org.dalrifen.solterex.ugc.video.detail.UgcCommentListBody
import cn.org.dalrifen.solterex.ugc.video.detail.UgcCommentListData
import cn.org.dalrifen.solterex.ugc.video.detail.UgcVideoDetailData
import cn.org.dalrifen.solterex.ugc.video.detail.UgcVideoListBody
import cn.org.dalrifen.solterex.ugc.video.detail.UgcVideoListData
import cn.org.dalrifen.solterex.ugc.video.detail.UgcVideoSubjectDetailBody
import cn.org.dalrifen.solterex.ugc.video.detail.UgcVideoSubjectDetailData
import cn.org.dalrifen.solterex.ugc.video.detail.UgcVideoSubjectListBody
import cn.org.dalrifen.solterex.ugc.video.detail.UgcVideoSupportBody
import cn.org.dalrifen.solterex.ugc.video.publish.ManuscriptDetailBody
import cn.org.dalrifen.solterex.ugc.video.publish.PublishVideoBody
import cn.org.dalrifen.solterex.ugc.video.publish.ReEditVideoData
import cn.org.dalrifen.solterex.ugc.video.publish.UgcVideoDetaiBody
import cn.org.dalrifen.solterex.ugc.video.publish.UgcVideoSubjectLabel
import cn.org.dalrifen.solterex.utils.webview.WhiteDomainBean
import cn.org.dalrifen.solterex.view.fragment.DrugCorrectionType
import cn.org.dalrifen.solterex.view.fragment.DrugInstructionCorrectionBody

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * 服务接口
 */
interface ServiceV2 {


    /**
     * Returns a page of news items wrapped in ListData2. This interface uses both ListData and
     * ListData2, and the wrapper named here decides which type the converter builds, so caller
     * parsing depends on it.
     */
    @POST("ysz-drug/drugPrefecture/queryDrugPrefectureNewsList")
    fun drugLatestNewsList(@Body body: DrugLatestNewsBody): Observable<Result<ListData2<DrugLatestNewsBean>>>


    /**
     * Fetches the guide summary selected by GuideSummaryBody. The payload is a single
     * GuideSummaryData object, not a list wrapper.
     */
    @POST("ysz-drug/guide/queryGuideMiddleInfo")
    fun guideSummary(@Body body: GuideSummaryBody): Observable<Result<GuideSummaryData>>



    /**
     * Takes an explicit NoBodyV2 with no default, so callers must build the empty body themselves.
     * openClassesList below supplies one by default instead.
     */
    @POST("ysz-content/content/getKsbdUrl")
    fun getKsbdUrl(@Body noBody: NoBodyV2): Observable<Result<ExamResultBean>>

    /**
     * from4 defaults to -100 when a Kotlin caller leaves it out. Because the header is the first
     * parameter, a caller that relies on the default must pass the body by name, as in
     * courseQuestion(body = b).
     */
    @POST("ysz-content/ksBao/getKsBaoVnList")
    fun courseQuestion(@Header("from4") from4:Int = -100,@Body body: CourseQuestionBody): Observable<Result<ListData<CourseQuestionBean>>>


    /**
     * Lists classes under a module. The payload is one ClassesListData rather than a ListData
     * page.
     */
    @POST("ysz-content/ksBao/getVnListByModule")
    fun getClassesList(@Body body: ClassesListBody): Observable<Result<ClassesListData>>


    /**
     * The only parameter defaults to a new NoBodyV2, so Kotlin callers can write openClassesList()
     * with no arguments. That object is still serialized and sent as the request body.
     */
    @POST("ysz-content/ksBao/getKsBaoAlreadyVnList")
    fun openClassesList(@Body noBody: NoBodyV2 = NoBodyV2()): Observable<Result<ListData<OpenClassesBean>>>


    /**
     * Unlike courseQuestion and ksbdClassDetail, from4 has no default here. Every caller must pass
     * a header value along with the ClassesCatalogBody.
     */
    @POST("ysz-content/ksBao/getVnCatalogList")
    fun classesCatalog(@Header("from4") from4: Int, @Body body: ClassesCatalogBody): Observable<Result<ClassesCatalogBean>>


    @POST("ysz-user/queryMissionList")
    @Headers("from4: 1710911")
    suspend fun queryMissionList(@Body noBody: NewNullBody): Result<YiMiTaskListResult>?

    @POST("ysz-content/ksBao/getSubjectDetailByClassId")
    fun examCategory(@Body body: ExamSubjectBody): Observable<Result<ListData<ExamSubjectBean>>>


    /**
     * Saves the chosen exam class. The Result payload is a plain String, not a typed object.
     */
    @POST("ysz-content/ksBao/saveKsbClassInfo")
    fun saveExamSubject(@Body body: SaveExamSubjectBody): Observable<Result<String>>


    /**
     * Fetches exam sort types for the ExamSortTypeBody filter, wrapped in ListData.
     */
    @POST("ysz-content/ksBao/getAllSubjectInfo")
    fun examSortType(@Body body: ExamSortTypeBody): Observable<Result<ListData<ExamSortBean>>>

    /**
     * Buys a class. This is a cold Observable, so each subscription sends another purchase
     * request; subscribe once per user action.
     */
    @POST("ysz-content/ksBao/buyVn")
    fun buyClasses(@Body body: ClassesBuyBody): Observable<Result<ClassesBuyBean>>


    /**
     * Shares CourseQuestionBody and the -100 from4 default with courseQuestion, so one body value
     * can drive both the list and the detail request. As there, leaving the header at its default
     * requires naming the body argument.
     */
    @POST("ysz-content/ksBao/getVnDetailInfo")
    fun ksbdClassDetail(@Header("from4") from4:Int = -100,@Body body: CourseQuestionBody): Observable<Result<KsbdClassDetailData>>

    /**
     * Requests the data tied to one function point, as chosen by KsbdCourseDetailFunctionBody.
     */
    @POST("ysz-content/ksBao/getInfoByFunctionPoint")
    fun ksbdCourseDetailFunction(@Body body: KsbdCourseDetailFunctionBody): Observable<Result<KsbdCourseDetailFunctionData>>


    /**
     * Resolves the video URL for KsbdPlayUrlBody. The address comes back inside KsbdPlayUrlData.
     */
    @POST("ysz-content/ksBao/getVideoUrl")
    fun getKsbdPlayUrl(@Body body: KsbdPlayUrlBody): Observable<Result<KsbdPlayUrlData>>


    /**
     * Reads the stored play duration. This read takes the base type KsbdPlayRecordBodyBase, while
     * setKsbdCourseDetailRecord below writes with KsbdPlayRecordBody, so the read and write
     * requests use different types.
     */
    @POST("ysz-content/ksBao/getPlayDurationById")
    fun getKsbdPlayRecord(@Body body: KsbdPlayRecordBodyBase): Observable<Result<KsbdPlayRecordData>>

    /**
     * Saves a play duration. Only a BaseResult comes back, with no typed payload, so a caller
     * learns nothing beyond that wrapper.
     */
    @POST("ysz-content/ksBao/savePlayDuration")
    fun setKsbdCourseDetailRecord(@Body body: KsbdPlayRecordBody): Observable<BaseResult>

    /**
     * Lists the items under a module for BigDataBody, wrapped in ListData.
     */
    @POST("ysz-content/ksBao/getKsBaoUnderModuleList")
    fun bigDataQuestion(@Body body: BigDataBody): Observable<Result<ListData<BigDataQuestionBean>>>


    /**
     * Fetches tests together with their dictionary data for KsbdQuestionListBody, as one
     * QuestionBankData.
     */
    @POST("ysz-content/ksBao/getTestWithDic")
    fun questionBank(@Body body: KsbdQuestionListBody): Observable<Result<QuestionBankData>>


    /**
     * Lists every test module available for QuestionBankBody, wrapped in ListData. questionBank
     * above takes a different body type, KsbdQuestionListBody.
     */
    @POST("ysz-content/ksBao/getKsBaoAllTestModule")
    fun questionFunList(@Body body: QuestionBankBody): Observable<Result<ListData<QuestionFunBean>>>


    /**
     * Suspend sign-in info query with a nullable result, like the other suspend reads here. The
     * caller must handle both a null body and a thrown error for a failed HTTP status.
     */
    @POST("ysz-user/signon/getSignonInfo")
    suspend fun getSignInfo(@Body body: SignInfoBody): Result<YiMiSignInfo>?



    @POST("ysz-content/course/queryClassifySurveyList")
    fun getCourseCatalogSurveyList(@Body body: CourseCatalogSurveyBody): Observable<Result<ListData2<CourseSurveyData>>>


    /**
     * Reads the survey status for the course in CourseSurveyBody; the answer is carried by
     * CourseSurveyStatus.
     */
    @POST("ysz-content/course/getSurveyStatus")
    fun checkForceCourseSurveyResult(@Body body: CourseSurveyBody): Observable<Result<CourseSurveyStatus>>


    /**
     * Records a survey popup described by SaveAutoPopupedSurveyBody. Only a BaseResult comes back.
     */
    @POST("ysz-content/course/saveSurveyPopRecord")
    fun saveAutoPopupCourseSurvey(@Body body: SaveAutoPopupedSurveyBody): Observable<BaseResult>


    /**
     * Counts a view of a course series. Even callers that ignore the reply must subscribe, because
     * the Observable sends nothing until then.
     */
    @POST("ysz-content/course/updateSeriesPv")
    fun courseCatalogPv(@Body body: CourseCatalogPvBody): Observable<BaseResult>

    /**
     * Uploads a play record from SaveVideoRecordBody. The path sits directly at the content root,
     * not under course/ like the neighbouring calls.
     */
    @POST("ysz-content/uploadPlayRecord")
    fun savePlayRecord(@Body body: SaveVideoRecordBody): Observable<BaseResult>

    /**
     * Pages formula feedback records. It uses UploadRecordBody, the same request type as
     * uploadRecordList, but the paths and reply wrappers differ.
     */
    @POST("ysz-drug/formula/feedbackList")
    fun feedbackRecordList(@Body body: UploadRecordBody): Observable<Result<ListData2<FeedbackRecordBean>>>


    /**
     * The only endpoint here decoded as a ResultArray of DrugCorrectionType. Its body defaults to
     * a new NoBodyV2, so getCorrectionTypeList() needs no arguments.
     */
    @POST("ysz-drug/drug_error/type_list")
    fun getCorrectionTypeList(@Body body: NoBodyV2 = NoBodyV2()): Observable<ResultArray<DrugCorrectionType>>

    /**
     * Submits the correction held in DrugInstructionCorrectionBody. Only a BaseResult is returned.
     */
    @POST("ysz-drug/drug_error/submit")
    fun drugInstructionCorrection(@Body body: DrugInstructionCorrectionBody): Observable<BaseResult>


    /**
     * Asks the server whether one URL is in the whitelist. getWhiteDomain fetches the whole list
     * of domains instead, so callers can either check per URL or match locally against that list.
     */
    @POST("ysz-content/urlWhiteList/checkUrlIsInWhitelist")
    fun urlIsWhiteDomain(@Body body: WhiteDomainBody): Observable<Result<WhiteDomainBean>>

    /**
     * Loads one formula feedback entry selected by FeedbackDetailBody.
     */
    @POST("ysz-drug/formula/feedbackInfo")
    fun feedbackDetail(@Body body: FeedbackDetailBody): Observable<Result<FeedbackDetailBean>>


    /**
     * Posts to the same path as feedStand. The two methods differ only in body type, so vote and
     * stand selections both reach a single server endpoint.
     */
    @POST("ysz-content/interactionComponent/saveUserInteractionOption")
    fun feedVote(@Body body: FeedVoteBody): Observable<BaseResult>


    /**
     * Shares saveUserInteractionOption with feedVote but sends HomeFeedInterationSelectOptionBody.
     * Changing this path would split the two selection kinds apart.
     */
    @POST("ysz-content/interactionComponent/saveUserInteractionOption")
    fun feedStand(@Body body: HomeFeedInterationSelectOptionBody): Observable<BaseResult>


    /**
     * Loads the interaction component displayed for an article, keyed by HomeFeedInterationBody.
     */
    @POST("ysz-content/interactionComponent/queryDisplayingComponentByArticleId")
    fun queryInterationInto(@Body body: HomeFeedInterationBody): Observable<Result<InteractionComponentBean>>


    /**
     * Returns the hot search words as a ListData2 of DrugHotData. No default body exists, so
     * callers pass a NoBodyV2 explicitly.
     */
    @POST("ysz-drug/drugPrefecture/hotSearch")
    fun drugHotWords(@Body body: NoBodyV2): Observable<Result<ListData2<DrugHotData>>>

    /**
     * Changes the account mobile number. A second subscription would send the change again.
     */
    @POST("ysz-user/user/modify/mobile")
    fun modifyMobile(@Body body: ModifyPhoneBody): Observable<BaseResult>

    /**
     * Changes the password with ModifyPswBody. resetPsw and setPwd near the end of this interface
     * use their own bodies and paths on the user service.
     */
    @POST("ysz-user/user/modify/password")
    fun modifyPassword(@Body body: ModifyPswBody): Observable<BaseResult>

    /**
     * Deletes a course note. getCourseNoteDetail reuses DeleteCourseNoteBody, so the same body
     * value identifies a note for both deletion and detail.
     */
    @POST("ysz-content/course/note/deleteById")
    fun deleteCourseNote(@Body body: DeleteCourseNoteBody): Observable<BaseResult>

    /**
     * Loads a note's detail using the same body type as deleteCourseNote above.
     */
    @POST("ysz-content/course/note/getCourseDetail")
    fun getCourseNoteDetail(@Body body: DeleteCourseNoteBody): Observable<Result<CourseNoteDetailData>>


    /**
     * Pages the notes selected by CourseNoteListBody, wrapped in ListData2.
     */
    @POST("ysz-content/course/note/getNoteList")
    fun getCourseNoteList(@Body body: CourseNoteListBody): Observable<Result<ListData2<CourseNoteItemData>>>

    /**
     * Sends a like operation for a note described by LikeCourseNoteBody. Only a BaseResult comes
     * back.
     */
    @POST("ysz-content/course/note/likeOpera")
    fun likeCourseNote(@Body body: LikeCourseNoteBody): Observable<BaseResult>


    /**
     * The body defaults to a new NoBodyV2, so checkSession() can be called with no arguments. The
     * outcome is only in the BaseResult.
     */
    @POST("ysz-user/user/checkSession")
    fun checkSession(@Body body: NoBodyV2 = NoBodyV2()): Observable<BaseResult>

    /**
     * Fetches LiLai feedback Q&A data. The next two calls approve the agreement and save feedback
     * on the same businessAuth controller.
     */
    @POST("ysz-content/businessAuth/getLiLaiFeedbackInfo")
    fun getLiLaiFeedbackQA(@Body body: LiLaiFeedInfoBody): Observable<Result<LiLaFeedbackQaData>>


    /**
     * Approves the LiLai agreement from LiLaiAuthBody and returns LiLaAuthData.
     */
    @POST("ysz-content/businessAuth/approveLiLaiAgreement")
    fun setLiLaiAuth(@Body body: LiLaiAuthBody): Observable<Result<LiLaAuthData>>


    /**
     * Saves LiLai feedback. Only a BaseResult is returned.
     */
    @POST("ysz-content/businessAuth/saveLiLaiFeedback")
    fun liLaiFeedback(@Body body: LiLaiFeedbackBody): Observable<BaseResult>


    /**
     * Runs the permission check; its result is decoded as DisableAccountData.
     */
    @POST("ysz-content/backgroundSwitch/permissionCheck")
    fun checkDisableAccount(@Body body: NoBodyV2): Observable<Result<DisableAccountData>>


    /**
     * Returns the whitelisted domains as plain strings in ListData2. urlIsWhiteDomain above checks
     * a single URL on the server instead.
     */
    @POST("ysz-content/urlWhiteList/queryDomainWhiteList")
    fun getWhiteDomain(@Body body: NoBodyV2): Observable<Result<ListData2<String>>>


    /**
     * Pages the user's coupons for CouponListBody. couponTotal near the end of this interface
     * returns totals rather than items.
     */
    @POST("ysz-user/coupon/transfer/userCoupon/page")
    fun myCouponList(@Body body: CouponListBody): Observable<Result<ListData2<MyCouponListInfo>>>



    /**
     * Reads wallet info. The parameter is named noBodyV2, but it is still sent as the request
     * body.
     */
    @POST("ysz-user/getUserWalletInfo")
    fun getMyWalletInfo(@Body noBodyV2: NoBodyV2): Observable<Result<WalletInfoData>>

    /**
     * Performs an exchange described by ExchangeKimmyBody. It sits on the same signon path group
     * as jmExchangeInfo and jmExchangeList below.
     */
    @POST("ysz-user/signon/exchangeGoldRice")
    fun exchangeKimmy(@Body body: ExchangeKimmyBody): Observable<BaseResult>

    /**
     * Suspend read with a defaulted body, so jmExchangeInfo() needs no arguments and returns a
     * nullable Result. jmExchangeList directly below follows the same pattern, while
     * yibiRechargeRecord after it pages with ListBodyV2 through an Observable.
     */
    @POST("ysz-user/signon/exchangeGoldRiceInfo")
    suspend fun jmExchangeInfo(@Body body: NoBodyV2 = NoBodyV2()): Result<JmExchangeInfoData>?


    @POST("ysz-user/signon/goldRiceExchangeList")
    suspend fun jmExchangeList(@Body body: NoBodyV2 = NoBodyV2()): Result<JmExchangeListData>?


    @POST("ysz-user/record/recharge")
    fun yibiRechargeRecord(@Body body: ListBodyV2): Observable<Result<YibiListInfo>>


    /**
     * Suspend query of course task info for CourseExperienceBody. A null return and a thrown HTTP
     * error are separate cases that callers must handle.
     */
    @POST("ysz-content/course/queryAuthGetCourseTaskInfo")
    suspend fun courseExperienceCheck(@Body body: CourseExperienceBody): Result<CourseExperienceBean>?


    @POST("ysz-user/base/department/group")
    fun getDepartmentList(@Body body: DepartmentGroupBody): Observable<Result<ListData2<DepartmentParent>>>


    /**
     * Pages the sub-departments matching SearchDepartmentBody, wrapped in ListData2.
     */
    @POST("ysz-user/base/getSubDepartmentList")
    fun getSubDepartmentList(@Body body: SearchDepartmentBody): Observable<Result<ListData2<SubDepartmentData>>>


    /**
     * Lists hospitals filtered by HospitalListBody. searchHospitalList below uses the /page path
     * and the generic SearchBody instead.
     */
    @POST("ysz-user/base/hospital")
    fun getHospitalList(@Body body: HospitalListBody): Observable<Result<ListData2<HospitalInfoBean>>>


    /**
     * Searches hospitals page by page. It shares SearchBody with getSchoolList, so one search body
     * type serves both lookups.
     */
    @POST("ysz-user/base/hospital/page")
    fun searchHospitalList(@Body body: SearchBody): Observable<Result<ListData2<HospitalInfoBean>>>


    /**
     * Pages schools with the same SearchBody type as searchHospitalList.
     */
    @POST("ysz-user/base/school/page")
    fun getSchoolList(@Body body: SearchBody): Observable<Result<ListData2<SchoolInfoBean>>>


    /**
     * Returns cities for CityListBody. Together with getProvinceList and getDistrictList, this
     * makes up the three lookups under base/area.
     */
    @POST("ysz-user/base/area/city")
    fun getCityList(@Body body: CityListBody): Observable<Result<ListData2<CityInfoBean>>>


    /**
     * Returns major groups for SelectMajorBody, wrapped in ListData2.
     */
    @POST("ysz-user/base/majorGroup")
    fun getMajorList(@Body body: SelectMajorBody): Observable<Result<ListData2<MajorsListData>>>


    /**
     * Returns title groups as one JobTitleBean rather than a list wrapper, so callers read the
     * grouping from that bean.
     */
    @POST("ysz-user/base/titleGroup")
    fun getTitleList(@Body body: NoBodyV2): Observable<Result<JobTitleBean>>


    /**
     * Returns districts for DistrictListBody under base/area.
     */
    @POST("ysz-user/base/area/district")
    fun getDistrictList(@Body body: DistrictListBody): Observable<Result<ListData2<DistrictInfoBean>>>


    /**
     * Posts RedisCrudBody to the generic redisCrud path and decodes RedisCrudResultBean.
     */
    @POST("ysz-user/base/redisCrud")
    fun getAssignRedis(@Body body: RedisCrudBody): Observable<Result<RedisCrudResultBean>>


    /**
     * Sets the notice switch. getRemindState below reads it back with a different body type,
     * RemindStateBody.
     */
    @POST("ysz-content/wechatNotice/setWechatNoticeSwitch")
    fun setRemindState(@Body body: SetRemindStateBody): Observable<Result<CourseSetRemindStateBean>>


    /**
     * Reads the switch state from the same wechatNotice controller under ysz-content.
     */
    @POST("ysz-content/wechatNotice/queryWechatNoticeSwitch")
    fun getRemindState(@Body body: RemindStateBody): Observable<Result<CourseRemindStateBean>>


    /**
     * Queries notice conditions. Unlike the two calls above, this path lives under ysz-user.
     */
    @POST("ysz-user/wechatNotice/queryWechatNoticeCondition")
    fun inquireWeChatNotice(@Body body: InquireWeChatNoticeBody): Observable<Result<WeChatNoticeBean>>


    /**
     * Returns provinces. This is the only call here that takes NoBodyRequest rather than NoBodyV2.
     */
    @POST("ysz-user/base/area/province")
    fun getProvinceList(@Body body: NoBodyRequest): Observable<Result<ListData2<ProvinceInfoBean>>>


    /**
     * Uses the same path and body as useCouponCourseNow, but this variant sends no fixed from4
     * header.
     */
    @POST("ysz-user/coupon/transfer/usable/page")
    fun useCouponStudioNow(@Body body: UseCouponNowBody): Observable<Result<ListData2<ApplicableCourseData>>>


    /**
     * Identical request to useCouponStudioNow plus a fixed from4 header. That header is the only
     * thing that separates the two calls on the wire.
     */
    @Headers("from4: 1710610")
    @POST("ysz-user/coupon/transfer/usable/page")
    fun useCouponCourseNow(@Body body: UseCouponNowBody): Observable<Result<ListData2<ApplicableCourseData>>>



    /**
     * Returns ticket prices decoded as integers in ListData2.
     */
    @POST("ysz-live/subject/getTicketPriceList")
    fun getTicketPriceList(@Body body: NoBodyV2): Observable<Result<ListData2<Int>>>


    /**
     * Returns the fee for PayFeeBody. payPreview at the end of this interface previews payments on
     * the same subject service.
     */
    @POST("ysz-live/subject/getPayFee")
    fun getPayFee(@Body body: PayFeeBody): Observable<Result<PayFeeInfo>>


    /**
     * Here the body comes first and the from4 header second, the reverse of the other methods that
     * take a header; positional callers must keep this order. Each subscription starts another
     * payment request, and checkPayStatus on the same service reads a pay status.
     */
    @POST("ysz-live/subject/payment")
    fun payNow(@Body body: PayNowBody, @Header("from4") header: Int): Observable<Result<PrePayInfoBean>>


    /**
     * Signs up for a subject and returns the points outcome as PointsResultBean.
     */
    @POST("ysz-live/subject/subjectSignup")
    fun liveSignup(@Body body: SubjectSignupBody): Observable<Result<PointsResultBean>>


    /**
     * Enters the live session described by AgoraLiveBody and returns AgoraLiveData.
     */
    @POST("ysz-live/subject/enterAgoraLive")
    fun enterAgoraLive(@Body body: AgoraLiveBody): Observable<Result<AgoraLiveData>>


    /**
     * Lists a studio's subjects. from4 is required and comes before the SearchStudioBody.
     */
    @POST("ysz-live/studio/queryStudioSubjectList")
    fun queryStudioAllSubject(@Header("from4") from4: Int,@Body body: SearchStudioBody): Observable<Result<ListData2<SubjectInfoBaseBean>>>


    /**
     * Subscribes to a studio on the v1 path. from4 is required and comes first, and re-subscribing
     * the Observable repeats the subscription request.
     */
    @POST("ysz-live/v1/studio/subscribeStudio")
    fun subscribeStudio(@Header("from4") from4: Int, @Body body: SubscribeSutdioBody): Observable<Result<SubscribeStudioData>>


    /**
     * Pages the members of a subject selected by SubjectIdBody2.
     */
    @POST("ysz-live/subject/getSubjectMemberList")
    fun getSubjectMemberList(@Body body: SubjectIdBody2): Observable<Result<ListData2<MemberBean>>>


    /**
     * Sets a member's role according to SubjectRoleBody.
     */
    @POST("ysz-live/subject/setSubjectMember")
    fun setSubjectMember(@Body body: SubjectRoleBody): Observable<BaseResult>


    /**
     * Reads the subject data for editing. updateSubject below writes it back using
     * UpdateSubjectBody.
     */
    @POST("ysz-live/subject/getEditSubject")
    fun editSubjectInfo(@Body body: EditSubjectBody): Observable<Result<SubjectInfoBean>>


    /**
     * Saves subject edits. Only a BaseResult is returned.
     */
    @POST("ysz-live/subject/updateSubject")
    fun updateSubject(@Body body: UpdateSubjectBody): Observable<BaseResult>

    /**
     * Creates a studio and returns StudioIdBean. updateStudio below takes a separate
     * UpdateStudioBody.
     */
    @POST("ysz-live/studio/createStudio")
    fun createStudio(@Body noBody: OpeStudioBody): Observable<Result<StudioIdBean>>


    /**
     * Updates studio data from UpdateStudioBody.
     */
    @POST("ysz-live/studio/updateStudio")
    fun updateStudio(@Body noBody: UpdateStudioBody): Observable<BaseResult>

    /**
     * Fetches a Qiniu token. The body defaults to a new NoBodyV2, so getQiniuToken() needs no
     * arguments.
     */
    @POST("ysz-live/studio/getQiniuToken")
    fun getQiniuToken(@Body noBody: NoBodyV2 = NoBodyV2()): Observable<Result<QiniuTokenBean>>


    /**
     * Reads the pay status for SignBody, decoded as StatusResult.
     */
    @POST("ysz-live/subject/checkPayStatus")
    fun checkPayStatus(@Body body: SignBody): Observable<Result<StatusResult>>

    /**
     * Buys with the code in ExchangeCodeBody. A repeated subscription submits the code again.
     */
    @POST("ysz-live/subject/exchangeBuy")
    fun exchangeBuy(@Body body: ExchangeCodeBody): Observable<BaseResult>


    /**
     * Lists masters in ListData rather than ListData2, on the v1 master path.
     */
    @POST("ysz-live/v1/master/getSubjectMasterList")
    fun getSubjectMasterList(@Body body: MasterListBody): Observable<Result<ListData<MasterInfoBean>>>

    /**
     * Saves a studio master from OpeMasterBody. The update and delete calls below share the v1
     * master path group.
     */
    @POST("ysz-live/v1/master/saveStudioMaster")
    fun saveStudioMaster(@Body noBody: OpeMasterBody): Observable<BaseResult>

    /**
     * Updates a studio master from UpdateMasterBody.
     */
    @POST("ysz-live/v1/master/updateStudioMaster")
    fun updateStudioMaster(@Body noBody: UpdateMasterBody): Observable<BaseResult>

    /**
     * Deletes a studio master identified by IdBody.
     */
    @POST("ysz-live/v1/master/delStudioMaster")
    fun delStudioMaster(@Body noBody: IdBody): Observable<BaseResult>

    /**
     * Applies for a profit withdrawal. Each subscription sends another application.
     */
    @POST("ysz-live/subject/applySubjectProfitWithdraw")
    fun applySubjectProfitWithdraw(@Body noBody: WithdrawBody): Observable<BaseResult>


    /**
     * Saves a comment like on the newComment controller. praiseComment further down posts to a
     * separate praise path.
     */
    @POST("ysz-content/newComment/saveCommentLike")
    fun commentSupport(@Body noBody: CommentSupportBody): Observable<BaseResult>


    /**
     * Loads a contribution's data as ReEditVideoData for re-editing.
     */
    @POST("ysz-content/contribution/info")
    fun manuscriptDetail(@Body noBody: ManuscriptDetailBody): Observable<Result<ReEditVideoData>>

    /**
     * Publishes a video contribution from PublishVideoBody.
     */
    @POST("ysz-content/contribution/video")
    fun publishVideo(@Body noBody: PublishVideoBody): Observable<BaseResult>

    /**
     * Deletes a contribution identified by DeleteUgcBody.
     */
    @POST("ysz-content/contribution/delete")
    fun deleteUgc(@Body noBody: DeleteUgcBody): Observable<BaseResult>


    /**
     * Suspend meeting list with a fixed from4 header. The following report list, detail and
     * subscribe calls also target v1/meeting. The report list and the subscribe call share one
     * fixed header value, while the detail call sends none.
     */
    @POST("ysz-content/v1/meeting/list")
    @Headers("from4: 1110510")
    suspend fun getMedicineMeetingList(@Body body: MedicineMeetingBody):  Result<MedicineMeetingListData>?


    @Headers("from4: 1110610")
    @POST("ysz-content/v1/meeting/getMeetingClassifyList")
    suspend fun getMedicineMeetingReportList(@Body body: MedicineMeetingReportBody): Result<ListData<MedicineMeetingReportData>>?


    @POST("ysz-content/v1/meeting/detail")
    suspend fun getMeetingDetail(@Body body: MedicineMeetingDetailBody): Result<MedicineMeetingDetailData>?



    @POST("ysz-content/v1/meeting/subscribe")
    @Headers("from4: 1110610")
    fun attentionMedicineMeeting(@Body body: AttentionMedicineMeetingBody):Observable<BaseResult>

    /**
     * Returns the file list for AgoraFileBody as AgoraFileListData.
     */
    @POST("ysz-live/subject/getAgoraFileList")
    fun getAgoraFileList(@Body noBody: AgoraFileBody): Observable<Result<AgoraFileListData>>


    /**
     * Reads the detail of one upload record in the reward collection service.
     */
    @POST("ysz-activity/rewordCollect/detail")
    fun uploadRecordDetail(@Body body: UploadDetailBody): Observable<Result<UploadDetailBean>>

    /**
     * Uploads a manual from UploadFileBody. The reply payload is a plain String.
     */
    @POST("ysz-activity/rewordCollect/uploadManual")
    fun uploadDrugInstruction(@Body noBody: UploadFileBody): Observable<Result<String>>


    /**
     * Reads default award info. Note that this method takes UploadDrugInstructionBody, while
     * uploadDrugInstruction above takes UploadFileBody.
     */
    @POST("ysz-activity/rewordCollect/awardDefaultInfo")
    fun uploadDrugInfo(@Body noBody: UploadDrugInstructionBody): Observable<Result<UploadDrugInfoBean>>


    /**
     * Files a complaint about an article. The labels come from getComplaintLabelList below.
     */
    @POST("ysz-content/articles/complaint")
    fun complaintArticle(@Body noBody: ComplaintArticleBody): Observable<BaseResult>


    /**
     * Returns complaint labels as ListData2 of ComplaintLabelBean.
     */
    @POST("ysz-content/articles/complaintLabel/list")
    fun getComplaintLabelList(@Body noBody: NoBodyV2): Observable<Result<ListData2<ComplaintLabelBean>>>

    /**
     * Pages upload records with UploadRecordBody, the same request type as feedbackRecordList, but
     * decodes UploadRecordListBean.
     */
    @POST("ysz-activity/rewordCollect/record")
    fun uploadRecordList(@Body body: UploadRecordBody): Observable<Result<UploadRecordListBean>>


    /**
     * Pages selected comments for HotCommentBody, wrapped in ListData2.
     */
    @POST("ysz-content/newComment/getWonderfulComment")
    fun getWonderfulCommentNew(@Body noBody: HotCommentBody): Observable<Result<ListData2<CommentNewBean>>>


    @POST("ysz-content/articles/getArticleInfo")
    suspend fun getArticleDetail(@Header("from4") from4: Int,@Body noBody: ArticleInfoBody): Result<ArticleDetailData>?


    @POST("ysz-content/getIconList")
    @Headers("from4: 1110013")
    suspend fun getIconList(@Body noBody: NoBodyV2): Result<ListData<HomeIconData>>?


    @POST("ysz-content/queryAppFeedList")
    @Headers("from4: 1110014")
    suspend fun getRecommendList(@Body body: RecommendListBody): Result<FeedListData>?


    @Headers("from4: 1110210")
    @POST("ysz-content/articles/getRelatedArticleList")
    fun relationArticle(@Body body: RelativeArticleBody): Observable<Result<ListData2<NewsRelativeBean>>>


    /**
     * Collects content and returns PointsResultBean. Re-subscribing repeats the collect request.
     */
    @POST("ysz-content/v1/collect/collect")
    fun collect(@Body body: CollectBody): Observable<Result<PointsResultBean>>


    /**
     * Saves a comment from AddCommentBody2 and returns CommentResultData.
     */
    @POST("ysz-content/newComment/saveComment")
    fun comment(@Body body: AddCommentBody2): Observable<Result<CommentResultData>>


    /**
     * Loads article content for ArticleContentBody.
     */
    @POST("ysz-content/articles/getArticleContent")
    fun getArticleContent(@Body body: ArticleContentBody): Observable<Result<ArticleContentBean>>


    /**
     * Loads comment details for CommentBody as one CommentDetailListBean.
     */
    @POST("ysz-content/comments/getCommentDetailList")
    fun getCommentDetailList(@Body body: CommentBody): Observable<Result<CommentDetailListBean>>


    /**
     * Reports a comment described by OpCommentBody.
     */
    @POST("ysz-content/comments/reportComment")
    fun reportComment(@Body noBody: OpCommentBody): Observable<BaseResult>

    /**
     * Deletes a comment identified by DelCommentBody.
     */
    @POST("ysz-content/comments/delComment")
    fun delComment(@Body noBody: DelCommentBody): Observable<BaseResult>


    /**
     * Praises content on the praise path, which is separate from commentSupport's saveCommentLike.
     */
    @POST("ysz-content/praise/praiseContent")
    fun praiseComment(@Body noBody: PraiseCommentBody): Observable<BaseResult>


    /**
     * Posts to the same getBannerList path as the suspend getBannerList further down. This variant
     * returns an Observable with a non-nullable payload type.
     */
    @POST("ysz-content/getBannerList")
    fun ugcVideoBannerList(@Header("from4") from4: Int, @Body body: LocationBody): Observable<Result<AdvertsListBean>>


    /**
     * Returns Focus items in ListData2. getUserCategoryList further down returns the same item
     * type from a different path.
     */
    @POST("ysz-content/category/getFocusList")
    fun getFocusList(@Body body: NoBodyV2): Observable<Result<ListData2<Focus>>>

    /**
     * Reports a share and returns PointsResultBean.
     */
    @POST("ysz-user/share/statistics")
    fun shareStatistics(@Body noBody: ShareStatisticsBody): Observable<Result<PointsResultBean>>

    /**
     * Reports a duration on the ysz-app service and returns PointsResultBean.
     */
    @POST("ysz-app/stat/reportDuration")
    fun reportDuration(@Body noBody: DurationBody): Observable<Result<PointsResultBean>>


    /**
     * Reports a click by an authorized user and returns AuthContentClickData.
     */
    @POST("ysz-content/articles/authorizedUsersToReportData")
    fun authContentClick(@Body noBody: AuthCotentClickBody): Observable<Result<AuthContentClickData>>


    /**
     * Updates data for an authorized user's recommendation click. Only a BaseResult is returned.
     */
    @POST("ysz-content/articles/authorizedUsersUpdateData")
    fun authClickRecomment(@Body noBody: AuthClickRecommendBody): Observable<BaseResult>


    /**
     * Requests the course full-time points and returns PointsResultBean.
     */
    @POST("ysz-user/mission/course/fullTimePoints")
    fun getCourseTimerReward(@Body noBody: CourseRewardBody): Observable<Result<PointsResultBean>>

    /**
     * Suspend call that wraps RecordDurationBody in the generic NewListBodyRequest and gets back
     * NewBody<SyncDuration>, a wrapper family separate from ListData and ListData2.
     * getUserMemberInfo below declares Result<UserMemberData?>, so its payload may be null even
     * when the call succeeds.
     */
    @POST("ysz-content/course/getDurationRecord")
    suspend fun getDurationRecord(@Body body: NewListBodyRequest<RecordDurationBody>): Result<NewBody<SyncDuration>>?


    @POST("ysz-user/membership/getMyMembershipInfo")
    fun getUserMemberInfo(@Body no: NoBodyV2 = NoBodyV2()): Observable<Result<UserMemberData?>>


    /**
     * Returns the anonymous nickname message as AnonymousNickNumData.
     */
    @POST("ysz-user/user/queryModifyAnonymousNickNameMsg")
    fun getAnonymousNickNumText(@Body noBody: NoBodyV2): Observable<Result<AnonymousNickNumData>>


    /**
     * Returns the classify list as TagData items. setTag below saves the user's choice.
     */
    @POST("ysz-content/v1/classify/getClassifyList")
    fun getTagList(@Body noBody: NoBodyV2): Observable<Result<ListData2<TagData>>>


    /**
     * Saves the user's classify selection from SetTagBody.
     */
    @POST("ysz-content/v1/classify/setUserClassify")
    fun setTag(@Body noBody: SetTagBody): Observable<BaseResult>


    /**
     * Reads user info. The body defaults to a new NoBodyV2, so getUserInfo() needs no arguments.
     */
    @POST("ysz-user/user/getUserInfoNew")
    fun getUserInfo(@Body no: NoBodyV2 = NoBodyV2()): Observable<Result<UserInfo>>



    /**
     * Unlike most suspend calls here, the Result return type is not nullable, but its
     * AdvertsListBean payload is. A missing banner list must therefore be handled on the payload
     * rather than on the wrapper.
     */
    @POST("ysz-content/getBannerList")
    suspend fun getBannerList(@Header("from4") from4: Int,@Body no: LocationBody): Result<AdvertsListBean?>


    /**
     * Suspend call with a non-nullable Result of ListData2<Focus>, so callers do no null check on
     * the wrapper.
     */
    @POST("ysz-content/category/getUserCategoryList")
    suspend fun getUserCategoryList(@Body no: NoBodyV2): Result<ListData2<Focus>>



    /**
     * Returns a bare BaseResult rather than Result, and the type is not nullable.
     */
    @POST("ysz-content/category/saveOrUpdateRecord")
    suspend fun saveCategoryRecord(@Body body: SaveCategoryRecordBody): BaseResult



    /**
     * Recommended topics with a fixed from4 header, wrapped in ListData.
     */
    @POST("ysz-content/topics/queryRecommendFocusList")
    @Headers("from4: 1810310")
    fun getRecommendTopicList2(@Body no: NoBodyV2): Observable<Result<ListData<RecommendTopicData>>>


    /**
     * Searches topics with a fixed from4 header. The page comes back as ListData2 of
     * SearchColumnData.
     */
    @POST("ysz-content/topics/searchTopicList")
    @Headers("from4: 1810311")
    fun searchColumn(@Body noBody:  SearchColumnBody): Observable<Result<ListData2<SearchColumnData>>>


    /**
     * Uses the same fixed header value and reply type as getMyFocusColumnList; only the path
     * differs.
     */
    @POST("ysz-content/topics/getTopicList")
    @Headers("from4: 1110110")
    fun getTopicList(@Body no: NoBodyV2): Observable<Result<ListData2<TopicRightListData>>>



    /**
     * Returns followed topics in the same shape as getTopicList, so one parser can handle both.
     */
    @POST("ysz-content/topics/getArticleTopicFocusList")
    @Headers("from4: 1110110")
    fun getMyFocusColumnList(@Body no: NoBodyV2): Observable<Result<ListData2<TopicRightListData>>>


    /**
     * Follows or unfollows a topic and returns FocusBean, the same type that ugcFocus returns.
     */
    @POST("ysz-content/topics/articleTopicFocus")
    fun focusColumn(@Body noBody: FocusColumnBody): Observable<Result<FocusBean>>


    /**
     * Suspend check for topic updates with a nullable result. getTopicFeedList below pages with
     * ListBodyV2, as yibiRechargeRecord does.
     */
    @POST("ysz-content/topics/checkFocusTopicHavUpdate")
    suspend fun getAttentionDot(@Body noBody: NoBodyV2): Result<HomeAttentionBean>?



    @POST("ysz-content/querySubscribeChannel")
    @Headers("from4: 1110024")
    fun getTopicFeedList(@Body noBody: ListBodyV2): Observable<Result<ListData2<TopicFeedData>>>


    /**
     * Loads a user center as UserCenterBean for UserCenterBody.
     */
    @POST("ysz-content/ugcTopic/app/getTopicInfo")
    fun ugcUserCenter(@Body body: UserCenterBody): Observable<Result<UserCenterBean>>

    /**
     * Pages fans or followed users for FanAttentionBody.
     */
    @POST("ysz-content/ugcTopic/queryUgcUserList")
    fun fansAttentionList(@Body body: FanAttentionBody): Observable<Result<ListData2<FansAttentionBean>>>

    /**
     * Saves a follow on the ugcTopic path and returns FocusBean.
     */
    @POST("ysz-content/ugcTopic/saveTopicFocus")
    fun ugcFocus(@Body noBody: UgcFocusBody): Observable<Result<FocusBean>>


    /**
     * Pages a user center's content items as ArticleBean.
     */
    @POST("ysz-content/ugcTopic/getContentList")
    fun ugcUserCenterList(@Body body: UserCenterListBody): Observable<Result<ListData2<ArticleBean>>>



    /**
     * Video list with the from4 header required and placed first.
     */
    @POST("ysz-content/contribution/video/getContext")
    fun ugcVideoList(@Header("from4") from4: Int,@Body noBody: UgcVideoListBody): Observable<Result<UgcVideoListData>>


    /**
     * Video detail with from4 required and placed first. ugcVideoSubjectList below returns items
     * of the same UgcVideoDetailData type.
     */
    @POST("ysz-content/contribution/video/detail")
    fun ugcVideoDetail(@Header("from4") from4: Int,@Body noBody: UgcVideoDetaiBody): Observable<Result<UgcVideoDetailData>>


    /**
     * Returns tag labels for publishing as ListData2 of UgcVideoSubjectLabel.
     */
    @POST("ysz-content/tag/queryTagList")
    fun ugcVideoLabel(@Body noBody: NoBodyV2): Observable<Result<ListData2<UgcVideoSubjectLabel>>>



    /**
     * Loads tag detail for UgcVideoSubjectDetailBody.
     */
    @POST("ysz-content/tag/getTagDetail")
    fun ugcVideoSubjectDetail(@Body noBody: UgcVideoSubjectDetailBody): Observable<Result<UgcVideoSubjectDetailData>>

    /**
     * Supports a video. Each subscription sends another support request.
     */
    @POST("ysz-content/contribution/video/sup")
    fun ugcVideoSupport(@Body noBody: UgcVideoSupportBody): Observable<BaseResult>

    /**
     * Adds a view for a video. addUgcVideoComplete below sends the same body type to a different
     * path.
     */
    @POST("ysz-content/contribution/video/addPv")
    fun addUgcVideoPv(@Body noBody: AddUgcVideoPvBody): Observable<BaseResult>

    /**
     * Adds a view for a topic link type.
     */
    @POST("ysz-content/topics/addTopicLinkTypePV")
    fun addTopicLinkTypePV(@Body noBody: AddTopicPvBody): Observable<BaseResult>


    /**
     * Marks a video complete using the same AddUgcVideoPvBody as addUgcVideoPv.
     */
    @POST("ysz-content/contribution/video/addComplete")
    fun addUgcVideoComplete(@Body noBody: AddUgcVideoPvBody): Observable<BaseResult>


    /**
     * Pages a tag's feed as UgcVideoDetailData items, the same type as the single-video detail.
     */
    @POST("ysz-content/tag/queryUgcFeedList")
    fun ugcVideoSubjectList(@Body noBody: UgcVideoSubjectListBody): Observable<Result<ListData2<UgcVideoDetailData>>>

    /**
     * Loads main comments with their replies. replyCommentList below decodes into the same
     * UgcCommentListData.
     */
    @POST("ysz-content/newComment/getMainCommentWithReplyList")
    fun ugcCommentList(@Body noBody: UgcCommentListBody): Observable<Result<UgcCommentListData>>


    /**
     * Reads reward info for ArticleAdmireInfoBody on the content service.
     */
    @POST("ysz-content/contribution/queryGiveRewardInfo")
    fun ugcAdmireInfo(@Body noBody: ArticleAdmireInfoBody): Observable<Result<ArticleAdmireInfoData>>

    /**
     * Gives a reward through the ysz-user service. Re-subscribing sends another reward.
     */
    @POST("ysz-user/ugcReward/giveReward")
    fun admire(@Body noBody: AdmireBody): Observable<BaseResult>


    /**
     * Reports a click on a comment tag.
     */
    @POST("ysz-content/tag/commentTagClickReport")
    fun reportCommentTagClick(@Body noBody: CommentTagClickBody): Observable<BaseResult>

    /**
     * Returns every content tag in ListData rather than ListData2.
     */
    @POST("ysz-content/tag/queryAllContentTagList")
    fun getArticleCommentTagList(@Body noBody: NoBodyV2): Observable<Result<ListData<CommentTagData>>>

    /**
     * Pages replies using the same reply type as ugcCommentList.
     */
    @POST("ysz-content/newComment/getReplyList")
    fun replyCommentList(@Body noBody: ReplyCommentListBody): Observable<Result<UgcCommentListData>>


    /**
     * Suspend call with a fixed from4 header and a nullable result. getMainSearchResultNew below
     * targets the separate ysz-search service.
     */
    @Headers("from4: 1110023")
    @POST("ysz-content/queryMySubscribeTopicList")
    suspend fun oftenColumn(@Body noBody: NoBodyV2): Result<OftenColumnListData>?


    @POST("ysz-search/ysz/mainSearch")
    fun getMainSearchResultNew(@Body noBody: MainSearchBody): Observable<Result<SearchResultData>>


    /**
     * Queries a business mission. completeAwardTask sends the same AwardTaskBody type to carry it
     * out.
     */
    @POST("ysz-user/querySubBusinessMissionInfo")
    fun getAwardTask(@Body noBody: AwardTaskBody): Observable<Result<AwardTaskData>>


    /**
     * Completes the mission described by AwardTaskBody. Each subscription sends the completion
     * again.
     */
    @POST("ysz-user/doBusinessMission")
    fun completeAwardTask(@Body noBody: AwardTaskBody): Observable<Result<CompleteAwardTaskData>>

    /**
     * Queries an international mission. The call below completes it with the same body type.
     */
    @POST("ysz-activity/international/mission/queryMissionInfo")
    fun getInternationalMeetingTask(@Body noBody: InternationalMeetingBody): Observable<Result<InternationalMeetingData>>



    /**
     * Completes the international mission using InternationalMeetingBody.
     */
    @POST("ysz-activity/international/mission/doMission")
    fun completeInternationalMeetingTask(@Body noBody: InternationalMeetingBody): Observable<Result<CompleteInternationalMeetingData>>

    /**
     * Returns every mission as YiMiTaskListBean for AllTaskBody.
     */
    @POST("ysz-user/queryMissionListAll")
    fun allTaskList(@Body noBodyV2: AllTaskBody): Observable<Result<YiMiTaskListBean>>


    /**
     * Resets a forgotten password from ResetPswBody. modifyPassword and setPwd are the other
     * password paths.
     */
    @POST("ysz-user/user/ysz/forgetPassword")
    fun resetPsw(@Body noBody: ResetPswBody): Observable<BaseResult>

    /**
     * Sets a password from SetPwdBody.
     */
    @POST("ysz-user/user/ysz/set/password")
    fun setPwd(@Body noBody: SetPwdBody): Observable<BaseResult>

    /**
     * Suspend sign-on. from4 is required, and the body defaults to a new SignLocationBody, so
     * sign(value) works. The following suspend calls return nullable results; getSmsCode wraps a
     * BaseResult inside Result.
     */
    @POST("ysz-user/signon/userSignonReset")
    suspend fun sign(@Header("from4") from4: Int,@Body noBody: SignLocationBody= SignLocationBody()): Result<SignSuccessData>?


    @POST("ysz-user/signon/getSignonCalendar")
    suspend fun signCalendar(@Body noBody: NoBodyV2): Result<SignCalendarWapper>?

    @POST("ysz-auth/auth/sms-code")
    suspend fun getSmsCode(@Body noBody: SmsCodeBody): Result<BaseResult>?

    @POST("ysz-user/user/queryUserBalance")
    suspend fun queryBalance(@Body noBody: QueryBalanceBody):Result<QueryBalanceData>?

    @POST("ysz-activity/rewordCollect/awardMedPageList")
    fun inventoryList(@Body noBody: DrugInventoryBody):Observable<Result<ListData2<DrugInventoryBean>>>


    /**
     * Saves formula feedback. The Result payload is a plain String.
     */
    @POST("ysz-drug/formula/saveFeedback")
    fun formulaFeedback(@Body noBody: ProblemFeedbackBody): Observable<Result<String>>


    /**
     * Saves a chapter play duration from SaveChapterDurationBody.
     */
    @POST("ysz-content/courseQuestion/saveCourseClassifyPlayDuration")
    fun saveCourseChapterDuration(@Body noBody: SaveChapterDurationBody):Observable<BaseResult>

    /**
     * Reports course watch time to the user stat path.
     */
    @POST("ysz-user/stat/durationStat")
    fun reportCourseWatchTime4MemberGrowth(@Body noBody: UserReportCourseWatchTime4MemberGrowthBody):Observable<BaseResult>


    /**
     * Inserts a course share record.
     */
    @POST("ysz-content/insertUserCourseShareRecord")
    fun courseShareLock(@Body noBody: CourseShareLockBody): Observable<BaseResult>


    /**
     * Returns coupon totals. payPreview and couponList below both take PayPreviewBody, so one body
     * can drive both the fee preview and the coupon list.
     */
    @POST("ysz-user/getUserCouponTotal")
    fun couponTotal(@Body noBody: NoBodyV2):Observable<Result<CouponTotalInfo>>

    //费用预览
    @POST("ysz-live/subject/paymentPreview")
    fun payPreview(@Body noBody: PayPreviewBody): Observable<Result<PayPreviewInfo>>


    //查询优惠券
    @POST("ysz-live/studio/coupon/list")
    fun couponList(@Body noBody: PayPreviewBody): Observable<Result<CouponListInfo>>
}
