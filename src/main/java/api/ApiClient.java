/*
 * Builds and holds the app's Retrofit service proxies behind one lazily created singleton.
 * ApiServiceFactory.createApis supplies three Retrofit instances: the first backs both the nested
 * CommentApi and MainApi, the second SolteRexApi, and the third StatisticApi. The constructor
 * builds all four proxies before getInstance can hand the client out, and initialize rebuilds them
 * from a fresh set of Retrofit instances. Callers read the proxies through the getters and
 * subscribe to the Observable each endpoint returns.
 */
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
    /**
     * The proxy fields are public and not final: initialize replaces them, and any reference a
     * caller took earlier keeps pointing at the previous proxy.
     */
    public CommentApi apiService;
    public SolteRexApi contentService;
    public StatisticApi queryService;
    public MainApi accountService;

    /**
     * Returns the holder's instance; the JVM creates it on first access to InstanceHolder, so the
     * first call pays for building all services.
     */
    public static ApiClient getInstance() {
        
        return InstanceHolder.instance;
    }

    /**
     * Holder idiom: the class initializer runs once, under the JVM's class-initialization lock,
     * the first time getInstance touches it. The field is public and not final, so code that
     * reassigns it changes what getInstance returns.
     */
    public static class InstanceHolder {
        public static ApiClient instance = new ApiClient();
    }

    /**
     * The constructor has already built the proxies once, so calling this again only swaps in
     * proxies from new Retrofit instances.
     */
    public void initialize() {
        createServices();
    }

    /**
     * The order of the Triple entries matters: swapping the first and second Retrofit would send
     * CommentApi and MainApi calls through the Retrofit meant for SolteRexApi. Because the Triple
     * is raw, each element needs a cast, and a non-Retrofit element fails here with
     * ClassCastException.
     */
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

    /**
     * The public constructor builds its own services, so new ApiClient() gives an independent
     * client alongside the singleton.
     */
    public ApiClient() {
        createServices();
    }

    /**
     * Each method maps one relative path to a POST whose argument becomes the request body,
     * serialized by the converter factory of the Retrofit that created the proxy. Calls without
     * parameters still send an EmptyRequest body. Endpoints with no payload return ApiResponse;
     * the others return ApiResponse2 wrapping the typed result, often a BaseBean page of items.
     */
    public interface CommentApi {
        /**
         * The comment travels inside a TrackRequest together with a TrackPriceBody, and
         * EncryptedRequestBodyConverter sends a TrackRequest without wrapping it in a further
         * envelope.
         */
        @POST("content/addComment")
        Observable<ApiResponse2<CommentScore>> addComment(@Body TrackRequest<CommentBody, TrackPriceBody> body);

        /**
         * Uses the same path as getCommentListNew; the two differ only in the type the response
         * JSON is parsed into, CommentGroup here.
         */
        @POST("content/getCommentList")
        Observable<ApiResponse2<CommentGroup>> getCommentList(@Body CommentListBody body);

        /**
         * Parses the same content/getCommentList response as a BaseBean of CommentNewBean instead.
         */
        @POST("content/getCommentList")
        Observable<ApiResponse2<BaseBean<CommentNewBean>>> getCommentListNew(@Body CommentListBody body);

        @POST("user/signOut")
        Observable<ApiResponse> signOut(@Body EmptyRequest body);

        @POST("app/launch")
        Observable<ApiResponse2<AppConfig>> launchApp(@Body LaunchBody body);

        @POST("user/saveUserInfo")
        Observable<ApiResponse> saveUserInfo(@Body UserProperty body);

        @POST("user/bindWechat")
        Observable<ApiResponse> bindWechat(@Body BindUserInfo body);

        @POST("guide/getGuidesByTopic")
        Observable<ApiResponse2<GuideDetail>> getGuidesByTopic(@Body TopicPageBody topicPageBody);

        @POST("guide/getUpdateList")
        Observable<ApiResponse2<UpdateListData>> getUpdateList(@Body DataUpdateBody body);

        @POST("drug/getDrugInfo")
        Observable<ApiResponse2<DrugDetailData>> getDrugInfo(@Body DrugDetailBody body);

        /**
         * This is the only GET: the url argument, absolute or relative to the base URL, is chosen
         * at call time. The raw ResponseBody is returned unparsed, so the caller must read and
         * close it.
         */
        @GET
        Observable<ResponseBody> fetchUrl(@Url String url);

        @POST("query/getRankList")
        Observable<ApiResponse2<HotSearchData>> getQueryRankList(@Body EmptyRequest body);

        @POST("drug/collect")
        Observable<ApiResponse> collectDrug(@Body DrugCollectBody body);

        /**
         * mainSuggest takes a KeywordSearchBody and yields a BaseBean of SearchWordState. The
         * content/search endpoints below take ContentBody, ContentLimitBody or SearchColumnBody
         * and yield either one SearchResult or pages of ArticleInfo.
         */
        @POST("query/mainSuggest")
        Observable<ApiResponse2<BaseBean<SearchWordState>>> mainSuggest(@Body KeywordSearchBody body);

        @POST("content/searchClltSynthesize")
        Observable<ApiResponse2<SearchResult>> searchClltSynthesize(@Body ContentBody body);

        @POST("content/searchClltArticle")
        Observable<ApiResponse2<BaseBean<ArticleInfo>>> searchClltArticle(@Body ContentLimitBody body);

        @POST("content/searchClltCurriculum")
        Observable<ApiResponse2<BaseBean<ArticleInfo>>> searchClltCurriculum(@Body ContentLimitBody body);

        @POST("content/searchSolrCurriculumList")
        Observable<ApiResponse2<BaseBean<ArticleInfo>>> searchSolrCurriculumList(@Body SearchColumnBody body);

        @POST("drug/getGuideInfo")
        Observable<ApiResponse2<GuideInfoBean>> getGuideInfo(@Body GuideIdBody body);

        @POST("drug/saveGuideSendRecord")
        Observable<ApiResponse2<RewardBody>> saveGuideSendRecord(@Body GuideEmailBody body);

        @POST("drug/getGuideList")
        Observable<ApiResponse2<GuideDetail>> getGuideList(@Body GuideListBody body);

        @POST("drug/getDrugFormulaCategoryList")
        Observable<ApiResponse2<BaseBean<CategoryInfo>>> getDrugFormulaCategoryList(@Body EmptyRequest body);

        @POST("drug/getDepartmentList")
        Observable<ApiResponse2<BaseBean<DepartmentData>>> getDepartmentList(@Body DepartmentBody body);

        @POST("drug/checkAppCacheInfo")
        Observable<ApiResponse2<UpdateState>> checkAppCacheInfo(@Body VersionCheckBody body);

        @POST("article/doTumorTask")
        Observable<ApiResponse2<ArticleTumorTaskData>> doTumorTask(@Body ArticleTumorBody body);

        /**
         * stat/getRankList takes a RankLimitBody and pages ListItem. It is distinct from
         * query/getRankList used by getQueryRankList.
         */
        @POST("stat/getRankList")
        Observable<ApiResponse2<BaseBean<ListItem>>> getRankList(@Body RankLimitBody body);

        @POST("stat/getRank")
        Observable<ApiResponse2<RankInfo>> getRank(@Body RankBody body);

        @POST("content/getMasterInfo")
        Observable<ApiResponse2<ProfessionalDetailInfo>> getMasterInfo(@Body MasterDetailBody body);

        @POST("user/getMessageList")
        Observable<ApiResponse2<BaseBean<MailBean>>> getMessageList(@Body EmptyRequest body);

        @POST("user/validatorWechatAndMobile")
        Observable<ApiResponse2<StatusBean>> validatorWechatAndMobile(@Body LoginBody body);

        @POST("app/checkUpdate")
        Observable<ApiResponse2<AppConfig.UpdateInfo>> checkUpdate(@Body EmptyRequest body);

        @POST("app/reportApp")
        Observable<ApiResponse> reportApp(@Body AppInfoBody body);

        @POST("studio/getLiveTodaySubjectList")
        Observable<ApiResponse2<TodayLiveListData>> getLiveTodaySubjectList(@Body LimitBody body);

        @POST("studio/whetherToJumpH5")
        Observable<ApiResponse2<BaseBean<SubjectLink>>> whetherToJumpH5(@Body SubjectIdsBody body);

        /**
         * Sends and receives the same CourseEvaluateData type, so one object is posted and the
         * result is read back into that type.
         */
        @POST("course/curriculum/updateEvaluate")
        Observable<ApiResponse2<CourseEvaluateData>> updateCurriculumEvaluate(@Body CourseEvaluateData body);

        @POST("app/reportErrorInfo")
        Observable<ApiResponse> reportErrorInfo(@Body ReportErrorBody body);

        @POST("app/setAppPersonalizedRecommend")
        Observable<ApiResponse> setAppPersonalizedRecommend(@Body StatusBody body);

        @POST("user/readReward")
        Observable<ApiResponse2<PointsReward>> readReward(@Body ReadRewardBody body);

        @POST("user/getMedalList")
        Observable<ApiResponse2<BaseBean<MedalBean>>> getMedalList(@Body EmptyRequest body);

        @POST("app/pushSwitch")
        Observable<ApiResponse> setPushSwitch(@Body PushBody body);

        @POST("content/drugToolCollect")
        Observable<ApiResponse> drugToolCollect(@Body GuideCollectBody body);
    }
}
