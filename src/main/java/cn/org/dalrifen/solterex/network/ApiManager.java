/*
 * Builds and holds the Retrofit service proxies the app uses for server calls.
 * ApiServiceFactory.createApis returns three Retrofit instances. The first backs both the Java
 * SolteRexService declared here and the Kotlin Service, the second backs ServiceV2 and the third
 * backs ServiceV3. The instance is a lazy holder singleton. changeEnvironment rebuilds all four
 * proxies, and the getters return the proxies that were built most recently.
 */
package cn.org.dalrifen.solterex.network;

import cn.org.dalrifen.solterex.article.comment.bean.ArticleCommentListData;
import cn.org.dalrifen.solterex.article.detail.bean.ArticleTumorBody;
import cn.org.dalrifen.solterex.article.detail.bean.ArticleTumorTaskData;
import cn.org.dalrifen.solterex.course.bean.CourseData;
import cn.org.dalrifen.solterex.course.bean.CourseInfoBody;
import cn.org.dalrifen.solterex.course.detail.evaluate.CourseEvaluateData;
import cn.org.dalrifen.solterex.engine.bean.BootAnimationBean;
import cn.org.dalrifen.solterex.engine.bean.CheckPhoneAndWeixinInfo;
import cn.org.dalrifen.solterex.engine.bean.CommentNewBean;
import cn.org.dalrifen.solterex.engine.bean.CommentResultBean;
import cn.org.dalrifen.solterex.engine.bean.DepartmentData;
import cn.org.dalrifen.solterex.engine.bean.DrugDBUpdateInfoBean;
import cn.org.dalrifen.solterex.engine.bean.FormulaCategoryListBean;
import cn.org.dalrifen.solterex.engine.bean.GlobalSearchResult;
import cn.org.dalrifen.solterex.engine.bean.GuideInfoBean;
import cn.org.dalrifen.solterex.engine.bean.LaunchInfoBean;
import cn.org.dalrifen.solterex.engine.bean.MailBean;
import cn.org.dalrifen.solterex.engine.bean.MedalBean;
import cn.org.dalrifen.solterex.engine.bean.PointsResultBean;
import cn.org.dalrifen.solterex.engine.bean.ProfessionalDetailInfo;
import cn.org.dalrifen.solterex.engine.bean.PushSettingData;
import cn.org.dalrifen.solterex.engine.bean.RankInfo;
import cn.org.dalrifen.solterex.engine.bean.SearchResultBean;
import cn.org.dalrifen.solterex.engine.bean.SubjectResultListBean;
import cn.org.dalrifen.solterex.engine.bean.TopRankBean;
import cn.org.dalrifen.solterex.engine.bean.UserInfo;
import cn.org.dalrifen.solterex.engine.bean.WordAssociationBean;
import cn.org.dalrifen.solterex.home.bean.DataUpdateBody;
import cn.org.dalrifen.solterex.home.bean.UpdateListData;
import cn.org.dalrifen.solterex.network.base.BaseResult;
import cn.org.dalrifen.solterex.network.base.ListData;
import cn.org.dalrifen.solterex.network.base.NoBodyRequest;
import cn.org.dalrifen.solterex.network.base.Result;
import cn.org.dalrifen.solterex.network.base.track.v1.BaseRequestTrack;
import cn.org.dalrifen.solterex.network.base.track.v1.TrackPriceBody;
import cn.org.dalrifen.solterex.network.body.AddCommentBody;
import cn.org.dalrifen.solterex.network.body.AppInfoBody;
import cn.org.dalrifen.solterex.network.body.BindPhoneBody;
import cn.org.dalrifen.solterex.network.body.BindWxBody;
import cn.org.dalrifen.solterex.network.body.BootAnimationBody;
import cn.org.dalrifen.solterex.network.body.CheckDrugDBVersionBody;
import cn.org.dalrifen.solterex.network.body.CheckPhoneAndWeixinBody;
import cn.org.dalrifen.solterex.network.body.CheckPhoneJYBody;
import cn.org.dalrifen.solterex.network.body.ContentBody;
import cn.org.dalrifen.solterex.network.body.ContentLimitBody;
import cn.org.dalrifen.solterex.network.body.ContentVideoLimitBody;
import cn.org.dalrifen.solterex.network.body.DepartmentBody;
import cn.org.dalrifen.solterex.network.body.DrugCollectBody;
import cn.org.dalrifen.solterex.network.body.DrugDetailBody;
import cn.org.dalrifen.solterex.network.body.DrugDetailData;
import cn.org.dalrifen.solterex.network.body.GuideCollectBody;
import cn.org.dalrifen.solterex.network.body.GuideInfoBody;
import cn.org.dalrifen.solterex.network.body.GuideListBody;
import cn.org.dalrifen.solterex.network.body.GuideTopicBody;
import cn.org.dalrifen.solterex.network.body.LaunchBody;
import cn.org.dalrifen.solterex.network.body.LimitBody;
import cn.org.dalrifen.solterex.network.body.LoginByCodeBody;
import cn.org.dalrifen.solterex.network.body.LoginByPswBody;
import cn.org.dalrifen.solterex.network.body.LoginByWechatBody;
import cn.org.dalrifen.solterex.network.body.MasterDetailBody;
import cn.org.dalrifen.solterex.network.body.NormalCommentListBody;
import cn.org.dalrifen.solterex.network.body.PersonalRecommendBody;
import cn.org.dalrifen.solterex.network.body.PushBody;
import cn.org.dalrifen.solterex.network.body.RankBody;
import cn.org.dalrifen.solterex.network.body.RankLimitBody;
import cn.org.dalrifen.solterex.network.body.ReadRewardBody;
import cn.org.dalrifen.solterex.network.body.ReportErrorBody;
import cn.org.dalrifen.solterex.network.body.SaveDepartmentBody;
import cn.org.dalrifen.solterex.network.body.SaveHospitalBody;
import cn.org.dalrifen.solterex.network.body.SaveInputHospitalBody;
import cn.org.dalrifen.solterex.network.body.SendEmailBody;
import cn.org.dalrifen.solterex.network.body.SubjectBody;
import cn.org.dalrifen.solterex.network.body.UserAddressBody;
import cn.org.dalrifen.solterex.network.body.UserMajorBody;
import cn.org.dalrifen.solterex.network.body.UserPropertyBody;
import cn.org.dalrifen.solterex.network.body.UserSchoolBody;
import cn.org.dalrifen.solterex.network.body.WeChatLoginBindPhoneBody;
import cn.org.dalrifen.solterex.network.body.WordAssociationBody;
import cn.org.dalrifen.solterex.network.body.YimiRewardHintData;
import cn.org.dalrifen.solterex.network.kt.ApiServiceFactory;
import cn.org.dalrifen.solterex.network.kt.Service;
import cn.org.dalrifen.solterex.network.kt.ServiceV2;
import cn.org.dalrifen.solterex.network.kt.ServiceV3;
import cn.org.dalrifen.solterex.network.response.GuideListData;
import cn.org.dalrifen.solterex.network.response.TodayLiveListData;
import cn.org.dalrifen.solterex.qrcode.confirm.ConfirmLoginBody;
import cn.org.dalrifen.solterex.search.bean.SearchRankResultBean;

import io.reactivex.Observable;

import kotlin.Triple;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public class ApiManager {


    public static final int CONNECT_TIMEOUT = 30;//连接超时时长x秒
    public static final int READ_TIMEOUT = 30;//读数据超时时长x秒

    /**
     * java 版本接口声明
     *
     */
    public interface SolteRexService {

        /**
         * loginByCode, loginByPsw, loginByWechat and visitorLogin all return Result<UserInfo>;
         * they differ only in the path and the body class.
         */
        @POST("user/registerLogin")
        Observable<Result<UserInfo>> loginByCode(@Body LoginByCodeBody body);

        @POST("studio/whetherToJumpH5")
        Observable<Result<ListData<SubjectResultListBean>>> judgeJumpH5(@Body SubjectBody body);

        @POST("user/bindWechatMobile")
        Observable<Result<UserInfo>> bindPhoneOfWeChat(@Body BindPhoneBody body);

        /**
         * The body wraps the comment fields and a TrackPriceBody together in one BaseRequestTrack.
         */
        @POST("content/addComment")
        Observable<Result<CommentResultBean>> addComment(@Body BaseRequestTrack<AddCommentBody, TrackPriceBody> body);


        @POST("user/wechatLoginBindPhone")
        Observable<Result<UserInfo>> wechatLoginBindPhone(@Body WeChatLoginBindPhoneBody body);

        @POST("user/visitorRegisterLogin")
        Observable<Result<UserInfo>> visitorLogin(@Body NoBodyRequest body);

        @POST("user/bindWechat")
        Observable<BaseResult> bindWechat(@Body BindWxBody body);

        /**
         * Six methods in this interface post to user/saveUserInfo, each with its own body class,
         * so the body type passed decides which user fields are sent.
         */
        @POST("user/saveUserInfo")
        Observable<BaseResult> saveUserDepartmentInfo(@Body SaveDepartmentBody saveDepartmentBody);

        @POST("user/saveUserInfo")
        Observable<BaseResult> saveHospital(@Body SaveHospitalBody saveHospitalBody);

        @POST("user/saveUserInfo")
        Observable<BaseResult> saveHospitalByInput(@Body SaveInputHospitalBody saveInputHospitalBody);

        @POST("user/saveUserInfo")
        Observable<BaseResult> saveMajor(@Body UserMajorBody userMajorBody);

        @POST("user/saveUserInfo")
        Observable<BaseResult> saveSchool(@Body UserSchoolBody userSchoolBody);

        /**
         * This department list is served under the drug/ path, even though it feeds the user's
         * department choice saved through saveUserDepartmentInfo.
         */
        @POST("drug/getDepartmentList")
        Observable<Result<ListData<DepartmentData>>> getDepartmentList(@Body DepartmentBody departmentBody);

        @POST("user/signIn")
        Observable<Result<UserInfo>> loginByPsw(@Body LoginByPswBody body);

        @POST("user/wechatRegisterLogin")
        Observable<Result<UserInfo>> loginByWechat(@Body LoginByWechatBody body);

        @POST("app/launch")
        Observable<Result<LaunchInfoBean>> launch(@Body LaunchBody body);


        /**
         * The three collection searches share the content/searchClltXxx paths. The article and
         * video list variants take the same ContentLimitBody and return the same type, so only the
         * path chooses which list comes back.
         */
        @POST("content/searchClltSynthesize")
        Observable<Result<GlobalSearchResult>> searchCollect(@Body ContentBody body);

        @POST("content/searchClltArticle")
        Observable<Result<ListData<SearchResultBean>>> searchCollectArticleList(@Body ContentLimitBody body);

        @POST("content/searchClltCurriculum")
        Observable<Result<ListData<SearchResultBean>>> searchCollectVideoList(@Body ContentLimitBody body);

        @POST("user/readReward")
        Observable<Result<PointsResultBean>> readReward(@Body ReadRewardBody body);

        @POST("user/getMedalList")
        Observable<Result<ListData<MedalBean>>> getMedalList(@Body NoBodyRequest translation);

        /**
         * The address comes back as a UserAddressBody, the same class that saveUserAddr sends, so
         * a fetched object can be edited and posted back.
         */
        @POST("app/getUserAddr")
        Observable<Result<UserAddressBody>> getUserAddr(@Body NoBodyRequest body);

        @POST("user/getMessageList")
        Observable<Result<ListData<MailBean>>> getMessageList(@Body NoBodyRequest body);

        @POST("user/signOut")
        Observable<BaseResult> signOut(@Body NoBodyRequest body);
        //退出登录

        @POST("user/saveUserInfo")
        Observable<BaseResult> saveUserInfo(@Body UserPropertyBody body);

        @POST("user/checkPhoneForJY")
        Observable<Result<UserInfo>> checkPhone(@Body CheckPhoneJYBody body);

        @POST("user/validatorWechatAndMobile")
        Observable<Result<CheckPhoneAndWeixinInfo>> checkPhoneAndWeixin(@Body CheckPhoneAndWeixinBody body);

        @POST("query/mainSuggest")
        Observable<Result<ListData<WordAssociationBean>>> getMainAssociationResult(@Body WordAssociationBody body);

        @POST("app/saveUserAddr")
        Observable<BaseResult> saveUserAddr(@Body UserAddressBody body);

        /**
         * Despite its method name, this posts to drug/saveGuideSendRecord and returns
         * YimiRewardHintData.
         */
        @POST("drug/saveGuideSendRecord")
        Observable<Result<YimiRewardHintData>> sendEmail(@Body SendEmailBody body);

        @POST("content/getMasterInfo")
        Observable<Result<ProfessionalDetailInfo>> getMasterInfo(@Body MasterDetailBody bodyl);

        /**
         * Sends and receives the same CourseEvaluateData class.
         */
        @POST("course/curriculum/updateEvaluate")
        Observable<Result<CourseEvaluateData>> courseEvaluate(@Body CourseEvaluateData bodyl);

        @POST("content/queryCourseInfo")
        Observable<Result<CourseData>> getCourseInfo(@Body CourseInfoBody body);

        /**
         * getCommentListNew and getAllCourseComment hit the same path with the same body type;
         * only their declared return types differ, so the same response is parsed into different
         * classes.
         */
        @POST("content/getCommentList")
        Observable<Result<ArticleCommentListData>> getCommentListNew(@Body NormalCommentListBody body);

        @POST("content/getCommentList")
        Observable<Result<ListData<CommentNewBean>>> getAllCourseComment(@Body NormalCommentListBody body);

        @POST("drug/getDrugFormulaCategoryList")
        Observable<Result<ListData<FormulaCategoryListBean>>> getDrugFormulaCategoryList(@Body NoBodyRequest body);

        @POST("drug/getGuideList")
        Observable<Result<GuideListData>> getGuideList(@Body GuideListBody body);

        @POST("drug/getGuideInfo")
        Observable<Result<GuideInfoBean>> getGuideInfo(@Body GuideInfoBody body);


        /**
         * DrugDetailData is imported from the network.body package, although here it is used as
         * response data.
         */
        @POST("drug/getDrugInfo")
        Observable<Result<DrugDetailData>> drugDetail(@Body DrugDetailBody body);

        @POST("drug/collect")
        Observable<BaseResult> drugCollect(@Body DrugCollectBody body);

        @POST("guide/getUpdateList")
        Observable<Result<UpdateListData>> getUpdateList(@Body DataUpdateBody body);

        /**
         * pushSwitch writes the push setting, and getPushSwitch near the end of the interface
         * reads it back as PushSettingData.
         */
        @POST("app/pushSwitch")
        Observable<BaseResult> pushSwitch(@Body PushBody body);

        @POST("drug/checkAppCacheInfo")
        Observable<Result<DrugDBUpdateInfoBean>> checkDrugDbInfo(@Body CheckDrugDBVersionBody body);

        @POST("user/unBindWechat")
        Observable<BaseResult> unBindWechat(@Body NoBodyRequest body);

        /**
         * Returns only the nested LaunchInfoBean.Update part, not a full LaunchInfoBean as launch
         * does.
         */
        @POST("app/checkUpdate")
        Observable<Result<LaunchInfoBean.Update>> check(@Body NoBodyRequest body);

        /**
         * PushManager.reportAppInfo calls this with the push token, retrying up to three times on
         * error.
         */
        @POST("app/reportApp")
        Observable<BaseResult> reportApp(@Body AppInfoBody body);

        @POST("content/drugToolCollect")
        Observable<BaseResult> collectGuide(@Body GuideCollectBody body);

        /**
         * getRank and getRankList use stat/ paths, while getSearcRankList below uses
         * query/getRankList; these are separate endpoints.
         */
        @POST("stat/getRank")
        Observable<Result<RankInfo>> getRank(@Body RankBody body);

        @POST("stat/getRankList")
        Observable<Result<ListData<TopRankBean>>> getRankList(@Body RankLimitBody body);

        @POST("app/reportErrorInfo")
        Observable<BaseResult> reportErrorInfo(@Body ReportErrorBody body);

        @POST("query/getRankList")
        Observable<Result<SearchRankResultBean>> getSearcRankList(@Body NoBodyRequest body);

        @POST("content/searchSolrCurriculumList")
        Observable<Result<ListData<SearchResultBean>>> searchSolrVideoList(@Body ContentVideoLimitBody body);

        @POST("guide/getGuidesByTopic")
        Observable<Result<GuideListData>> getGuideListByTopic(@Body GuideTopicBody body);

        @POST("studio/getLiveTodaySubjectList")
        Observable<Result<TodayLiveListData>> getLiveTodaySubjectList(@Body LimitBody limitBody);

        /**
         * setAppPersonalizedRecommend only writes the setting; this interface declares no matching
         * getter.
         */
        @POST("app/setAppPersonalizedRecommend")
        Observable<BaseResult> setAppPersonalizedRecommend(@Body PersonalRecommendBody personalRecommendBody);
        @POST("app/getPushSwitch")
        Observable<Result<PushSettingData>> getPushSwitch(@Body NoBodyRequest body);

        @GET
        Observable<ResponseBody> simplyBrand(@Url String url);

        /**
         * confirmLogin and queryQrCodeDetail both post a ConfirmLoginBody, so one body built from
         * a scanned code can serve both calls.
         */
        @POST("qrcode-auth/confirmLogin")
        Observable<BaseResult> confirmLogin(@Body ConfirmLoginBody body);
        @POST("qrcode-auth/queryQrCodeById")
        Observable<BaseResult> queryQrCodeDetail(@Body ConfirmLoginBody body);

        /**
         * The boot animation and tumor task endpoints each take their own body class and return a
         * typed Result.
         */
        @POST("app/getBootAnimation")
        Observable<Result<BootAnimationBean>> getBootAnimation(@Body BootAnimationBody body);
        @POST("article/doTumorTask")
        Observable<Result<ArticleTumorTaskData>> getArticleTumorTask(@Body ArticleTumorBody body);
    }

    /**
     * service and ktService are created from the same Retrofit instance, so they share its base
     * URL, client and converters.
     */
    private Service ktService;
    private SolteRexService service;

    /**
     * The V2 and V3 proxies come from the second and third Retrofit instances, so their settings
     * can differ from the first.
     */
    private ServiceV2 ktServiceV2;
    private ServiceV3 ktServiceV3;

    /**
     * Called by the constructor and by changeEnvironment; each call asks the factory for a fresh
     * Triple and overwrites all four fields.
     */
    private void initServices() {
        Triple<Retrofit, Retrofit, Retrofit> result = ApiServiceFactory.createApis();
        service = result.getFirst().create(SolteRexService.class);
        ktService = result.getFirst().create(Service.class);
        ktServiceV2 = result.getSecond().create(ServiceV2.class);
        ktServiceV3 = result.getThird().create(ServiceV3.class);
    }

    /**
     * Private, so the only instance is the one that InstanceHolder creates.
     */
    private ApiManager() {
        initServices();
    }


    /**
     * The JVM initialises InstanceHolder only on the first call here, and class initialisation
     * runs once under the JVM's lock, so the services are built lazily and once.
     */
    public static ApiManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Rebuilds every service from a fresh ApiServiceFactory.createApis(); requests already in flight
     * keep the old clients.
     */
    public void changeEnvironment() {
        // Any proxy a caller fetched through a getter before this call still points at the old
        // Retrofit instances, so callers must fetch the proxy again to see the change.
        initServices();
    }

    /**
     * These getters return the current field values, so proxies should be fetched at the time of
     * use rather than cached.
     */
    public Service getKtService() {
        return ktService;
    }

    public ServiceV2 getKtServiceV2() {
        return ktServiceV2;
    }

    public ServiceV3 getKtServiceV3() {
        return ktServiceV3;
    }

    public SolteRexService getService() {
        return service;
    }

    private static class InstanceHolder {
        static ApiManager instance = new ApiManager();

    }

}
