package api;

import base.ApiResponse;
import app.device.ApiResponse2;
import app.device.BaseBean;
import app.device.EmptyRequest;

import home.CourseNoteCallbacks;
import home.UpdateListBody;

import app.model.AppConfig;
import app.model.ArticleInfo;
import app.model.CategoryInfo;
import app.model.CommentScore;
import app.model.ListItem;
import app.model.MailBean;
import app.model.MedalBean;
import app.model.PointsReward;
import app.model.SearchResult;
import app.model.SearchWordState;
import app.model.StatusBean;
import app.model.SubjectLink;
import app.model.UpdateState;

import app.content.GuideDetail;
import app.content.TodayLiveListData;

import app.network.body.BindUserInfo;
import app.network.body.CommentBody;
import app.network.body.CommentListBody;
import app.network.body.ContentBody2;
import app.network.body.DepartmentBody;
import app.network.body.DrugCollectBody;
import app.network.body.DrugDetailBody;
import body.DrugRecord;
import app.network.body.GuideCollectBody;
import app.network.body.GuideEmailBody;
import app.network.body.GuideIdBody;
import app.network.body.GuideListBody;
import app.network.body.KeywordSearchBody;
import app.network.body.LaunchBody;
import app.network.body.LimitBody;
import app.network.body.LoginBody;
import app.network.body.MasterDetailBody;
import app.network.body.PushBody;
import app.network.body.RankBody;
import app.network.body.RankLimitBody;
import app.network.body.ReadRewardBody;
import app.network.body.ReportErrorBody;
import app.network.body.RewardBody;
import body.SearchColumnBody;
import app.network.body.StatusBody;
import app.network.body.SubjectIdsBody;
import app.network.body.TopicPageBody;
import app.network.body.UserProperty;
import app.network.body.VersionCheckBody;
import app.network.body.AppInfoBody;

import cn.org.dalrifen.solterex.article.comment.bean.CommentGroup;
import cn.org.dalrifen.solterex.course.detail.evaluate.CourseEvaluateData;
import cn.org.dalrifen.solterex.engine.bean.CommentNewBean;
import cn.org.dalrifen.solterex.engine.bean.DepartmentData;
import cn.org.dalrifen.solterex.engine.bean.GuideInfoBean;
import cn.org.dalrifen.solterex.engine.bean.ProfessionalDetailInfo;
import cn.org.dalrifen.solterex.engine.bean.RankInfo;
import cn.org.dalrifen.solterex.network.body.DrugDetailData;
import cn.org.dalrifen.solterex.network.kt.ApiServiceFactory;
import cn.org.dalrifen.solterex.network.kt.SolteRexApi;
import cn.org.dalrifen.solterex.network.kt.MainApi;
import cn.org.dalrifen.solterex.network.kt.StatisticApi;
import cn.org.dalrifen.solterex.search.bean.HotSearchData;

import network.track.body.TrackPriceBody;
import track.TrackRequest;

import tumor.TumorTaskBody;
import tumor.TumorTaskResult;

import kotlin.Triple;

import call.ApiCall;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public class ApiClient {
    public static final int CONNECT_TIMEOUT = 30;
    public static final int READ_TIMEOUT = 30;
    public CommentApi apiService;
    public SolteRexApi contentService;
    public StatisticApi queryService;
    public MainApi accountService;

    public static ApiClient getInstance() {
        
        return InstanceHolder.instance;
    }

    public static class InstanceHolder {
        public static ApiClient instance = new ApiClient();
    }

    public void initialize() {
        createServices();
    }

    public final void createServices() {
        Triple triple = ApiServiceFactory.createApis();
        Retrofit retrofit = (Retrofit) triple.f();
        apiService = retrofit.create(CommentApi.class);
        accountService = retrofit.create(MainApi.class);
        contentService = ((Retrofit) triple.g()).create(SolteRexApi.class);
        queryService = ((Retrofit) triple.h()).create(StatisticApi.class);
    }

    public MainApi getAccountService() {
        return accountService;
    }

    public SolteRexApi getContentService() {
        return contentService;
    }

    public StatisticApi getQueryService() {
        return queryService;
    }

    public CommentApi getApiService() {
        return apiService;
    }

    public ApiClient() {
        createServices();
    }

    public interface CommentApi {
        @POST("content/addComment")
        ApiCall<ApiResponse2<CommentScore>> addComment(@Body TrackRequest<CommentBody, TrackPriceBody> t);

        @POST("content/getCommentList")
        ApiCall<ApiResponse2<CommentGroup>> getCommentList(@Body CommentListBody t);

        @POST("content/getCommentList")
        ApiCall<ApiResponse2<BaseBean<CommentNewBean>>> getCommentListNew(@Body CommentListBody body);

        @POST("user/signOut")
        ApiCall<ApiResponse> signOut(@Body EmptyRequest t);

        @POST("app/launch")
        ApiCall<ApiResponse2<AppConfig>> launchApp(@Body LaunchBody t);

        @POST("user/saveUserInfo")
        ApiCall<ApiResponse> saveUserInfo(@Body UserProperty t);

        @POST("user/bindWechat")
        ApiCall<ApiResponse> bindWechat(@Body BindUserInfo t);

        @POST("guide/getGuidesByTopic")
        ApiCall<ApiResponse2<GuideDetail>> getGuidesByTopic(@Body TopicPageBody topicPageBody);

        @POST("guide/getUpdateList")
        ApiCall<ApiResponse2<CourseNoteCallbacks>> getUpdateList(@Body UpdateListBody t);

        @POST("drug/getDrugInfo")
        ApiCall<ApiResponse2<DrugDetailData>> getDrugInfo(@Body DrugDetailBody t);

        @GET
        ApiCall<ResponseBody> fetchUrl(@Url String url);

        @POST("query/getRankList")
        ApiCall<ApiResponse2<HotSearchData>> getQueryRankList(@Body EmptyRequest t);

        @POST("drug/collect")
        ApiCall<ApiResponse> collectDrug(@Body DrugCollectBody t);

        @POST("query/mainSuggest")
        ApiCall<ApiResponse2<BaseBean<SearchWordState>>> mainSuggest(@Body KeywordSearchBody t);

        @POST("content/searchClltSynthesize")
        ApiCall<ApiResponse2<SearchResult>> searchClltSynthesize(@Body ContentBody2 t);

        @POST("content/searchClltArticle")
        ApiCall<ApiResponse2<BaseBean<ArticleInfo>>> searchClltArticle(@Body DrugRecord t);

        @POST("content/searchClltCurriculum")
        ApiCall<ApiResponse2<BaseBean<ArticleInfo>>> searchClltCurriculum(@Body DrugRecord t);

        @POST("content/searchSolrCurriculumList")
        ApiCall<ApiResponse2<BaseBean<ArticleInfo>>> searchSolrCurriculumList(@Body SearchColumnBody t);

        @POST("drug/getGuideInfo")
        ApiCall<ApiResponse2<GuideInfoBean>> getGuideInfo(@Body GuideIdBody t);

        @POST("drug/saveGuideSendRecord")
        ApiCall<ApiResponse2<RewardBody>> saveGuideSendRecord(@Body GuideEmailBody t);

        @POST("drug/getGuideList")
        ApiCall<ApiResponse2<GuideDetail>> getGuideList(@Body GuideListBody t);

        @POST("drug/getDrugFormulaCategoryList")
        ApiCall<ApiResponse2<BaseBean<CategoryInfo>>> getDrugFormulaCategoryList(@Body EmptyRequest t);

        @POST("drug/getDepartmentList")
        ApiCall<ApiResponse2<BaseBean<DepartmentData>>> getDepartmentList(@Body DepartmentBody t);

        @POST("drug/checkAppCacheInfo")
        ApiCall<ApiResponse2<UpdateState>> checkAppCacheInfo(@Body VersionCheckBody t);

        @POST("article/doTumorTask")
        ApiCall<ApiResponse2<TumorTaskResult>> doTumorTask(@Body TumorTaskBody t);

        @POST("stat/getRankList")
        ApiCall<ApiResponse2<BaseBean<ListItem>>> getRankList(@Body RankLimitBody t);

        @POST("stat/getRank")
        ApiCall<ApiResponse2<RankInfo>> getRank(@Body RankBody t);

        @POST("content/getMasterInfo")
        ApiCall<ApiResponse2<ProfessionalDetailInfo>> getMasterInfo(@Body MasterDetailBody t);

        @POST("user/getMessageList")
        ApiCall<ApiResponse2<BaseBean<MailBean>>> getMessageList(@Body EmptyRequest t);

        @POST("user/validatorWechatAndMobile")
        ApiCall<ApiResponse2<StatusBean>> validatorWechatAndMobile(@Body LoginBody t);

        @POST("app/checkUpdate")
        ApiCall<ApiResponse2<AppConfig.UpdateInfo>> checkUpdate(@Body EmptyRequest t);

        @POST("app/reportApp")
        ApiCall<ApiResponse> reportApp(@Body AppInfoBody t);

        @POST("studio/getLiveTodaySubjectList")
        ApiCall<ApiResponse2<TodayLiveListData>> getLiveTodaySubjectList(@Body LimitBody t);

        @POST("studio/whetherToJumpH5")
        ApiCall<ApiResponse2<BaseBean<SubjectLink>>> whetherToJumpH5(@Body SubjectIdsBody t);

        @POST("course/curriculum/updateEvaluate")
        ApiCall<ApiResponse2<CourseEvaluateData>> updateCurriculumEvaluate(@Body CourseEvaluateData t);

        @POST("app/reportErrorInfo")
        ApiCall<ApiResponse> reportErrorInfo(@Body ReportErrorBody t);

        @POST("app/setAppPersonalizedRecommend")
        ApiCall<ApiResponse> setAppPersonalizedRecommend(@Body StatusBody t);

        @POST("user/readReward")
        ApiCall<ApiResponse2<PointsReward>> readReward(@Body ReadRewardBody t);

        @POST("user/getMedalList")
        ApiCall<ApiResponse2<BaseBean<MedalBean>>> getMedalList(@Body EmptyRequest t);

        @POST("app/pushSwitch")
        ApiCall<ApiResponse> setPushSwitch(@Body PushBody t);

        @POST("content/drugToolCollect")
        ApiCall<ApiResponse> drugToolCollect(@Body GuideCollectBody t);
    }
}
