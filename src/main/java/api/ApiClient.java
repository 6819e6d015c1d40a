package api;

import app.device.ApiResponse;
import app.device.ApiResponse2;
import app.device.BaseBean;
import app.device.EmptyRequest;

import cn.org.dalrifen.solterex.home.bean.UpdateListData;
import cn.org.dalrifen.solterex.home.bean.DataUpdateBody;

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
import cn.org.dalrifen.solterex.network.body.ContentBody;
import app.network.body.DepartmentBody;
import app.network.body.DrugCollectBody;
import app.network.body.DrugDetailBody;
import cn.org.dalrifen.solterex.network.body.ContentLimitBody;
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
import cn.org.dalrifen.solterex.column.search.SearchColumnBody;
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

import cn.org.dalrifen.solterex.article.detail.bean.ArticleTumorBody;
import cn.org.dalrifen.solterex.article.detail.bean.ArticleTumorTaskData;

import kotlin.Triple;

import io.reactivex.Observable;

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
        Retrofit retrofit = (Retrofit) triple.getFirst();
        apiService = retrofit.create(CommentApi.class);
        accountService = retrofit.create(MainApi.class);
        contentService = ((Retrofit) triple.getSecond()).create(SolteRexApi.class);
        queryService = ((Retrofit) triple.getThird()).create(StatisticApi.class);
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
        Observable<ApiResponse2<CommentScore>> addComment(@Body TrackRequest<CommentBody, TrackPriceBody> t);

        @POST("content/getCommentList")
        Observable<ApiResponse2<CommentGroup>> getCommentList(@Body CommentListBody t);

        @POST("content/getCommentList")
        Observable<ApiResponse2<BaseBean<CommentNewBean>>> getCommentListNew(@Body CommentListBody body);

        @POST("user/signOut")
        Observable<ApiResponse> signOut(@Body EmptyRequest t);

        @POST("app/launch")
        Observable<ApiResponse2<AppConfig>> launchApp(@Body LaunchBody t);

        @POST("user/saveUserInfo")
        Observable<ApiResponse> saveUserInfo(@Body UserProperty t);

        @POST("user/bindWechat")
        Observable<ApiResponse> bindWechat(@Body BindUserInfo t);

        @POST("guide/getGuidesByTopic")
        Observable<ApiResponse2<GuideDetail>> getGuidesByTopic(@Body TopicPageBody topicPageBody);

        @POST("guide/getUpdateList")
        Observable<ApiResponse2<UpdateListData>> getUpdateList(@Body DataUpdateBody t);

        @POST("drug/getDrugInfo")
        Observable<ApiResponse2<DrugDetailData>> getDrugInfo(@Body DrugDetailBody t);

        @GET
        Observable<ResponseBody> fetchUrl(@Url String url);

        @POST("query/getRankList")
        Observable<ApiResponse2<HotSearchData>> getQueryRankList(@Body EmptyRequest t);

        @POST("drug/collect")
        Observable<ApiResponse> collectDrug(@Body DrugCollectBody t);

        @POST("query/mainSuggest")
        Observable<ApiResponse2<BaseBean<SearchWordState>>> mainSuggest(@Body KeywordSearchBody t);

        @POST("content/searchClltSynthesize")
        Observable<ApiResponse2<SearchResult>> searchClltSynthesize(@Body ContentBody t);

        @POST("content/searchClltArticle")
        Observable<ApiResponse2<BaseBean<ArticleInfo>>> searchClltArticle(@Body ContentLimitBody t);

        @POST("content/searchClltCurriculum")
        Observable<ApiResponse2<BaseBean<ArticleInfo>>> searchClltCurriculum(@Body ContentLimitBody t);

        @POST("content/searchSolrCurriculumList")
        Observable<ApiResponse2<BaseBean<ArticleInfo>>> searchSolrCurriculumList(@Body SearchColumnBody t);

        @POST("drug/getGuideInfo")
        Observable<ApiResponse2<GuideInfoBean>> getGuideInfo(@Body GuideIdBody t);

        @POST("drug/saveGuideSendRecord")
        Observable<ApiResponse2<RewardBody>> saveGuideSendRecord(@Body GuideEmailBody t);

        @POST("drug/getGuideList")
        Observable<ApiResponse2<GuideDetail>> getGuideList(@Body GuideListBody t);

        @POST("drug/getDrugFormulaCategoryList")
        Observable<ApiResponse2<BaseBean<CategoryInfo>>> getDrugFormulaCategoryList(@Body EmptyRequest t);

        @POST("drug/getDepartmentList")
        Observable<ApiResponse2<BaseBean<DepartmentData>>> getDepartmentList(@Body DepartmentBody t);

        @POST("drug/checkAppCacheInfo")
        Observable<ApiResponse2<UpdateState>> checkAppCacheInfo(@Body VersionCheckBody t);

        @POST("article/doTumorTask")
        Observable<ApiResponse2<ArticleTumorTaskData>> doTumorTask(@Body ArticleTumorBody t);

        @POST("stat/getRankList")
        Observable<ApiResponse2<BaseBean<ListItem>>> getRankList(@Body RankLimitBody t);

        @POST("stat/getRank")
        Observable<ApiResponse2<RankInfo>> getRank(@Body RankBody t);

        @POST("content/getMasterInfo")
        Observable<ApiResponse2<ProfessionalDetailInfo>> getMasterInfo(@Body MasterDetailBody t);

        @POST("user/getMessageList")
        Observable<ApiResponse2<BaseBean<MailBean>>> getMessageList(@Body EmptyRequest t);

        @POST("user/validatorWechatAndMobile")
        Observable<ApiResponse2<StatusBean>> validatorWechatAndMobile(@Body LoginBody t);

        @POST("app/checkUpdate")
        Observable<ApiResponse2<AppConfig.UpdateInfo>> checkUpdate(@Body EmptyRequest t);

        @POST("app/reportApp")
        Observable<ApiResponse> reportApp(@Body AppInfoBody t);

        @POST("studio/getLiveTodaySubjectList")
        Observable<ApiResponse2<TodayLiveListData>> getLiveTodaySubjectList(@Body LimitBody t);

        @POST("studio/whetherToJumpH5")
        Observable<ApiResponse2<BaseBean<SubjectLink>>> whetherToJumpH5(@Body SubjectIdsBody t);

        @POST("course/curriculum/updateEvaluate")
        Observable<ApiResponse2<CourseEvaluateData>> updateCurriculumEvaluate(@Body CourseEvaluateData t);

        @POST("app/reportErrorInfo")
        Observable<ApiResponse> reportErrorInfo(@Body ReportErrorBody t);

        @POST("app/setAppPersonalizedRecommend")
        Observable<ApiResponse> setAppPersonalizedRecommend(@Body StatusBody t);

        @POST("user/readReward")
        Observable<ApiResponse2<PointsReward>> readReward(@Body ReadRewardBody t);

        @POST("user/getMedalList")
        Observable<ApiResponse2<BaseBean<MedalBean>>> getMedalList(@Body EmptyRequest t);

        @POST("app/pushSwitch")
        Observable<ApiResponse> setPushSwitch(@Body PushBody t);

        @POST("content/drugToolCollect")
        Observable<ApiResponse> drugToolCollect(@Body GuideCollectBody t);
    }
}
