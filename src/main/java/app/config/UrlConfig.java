/*
 * Holds the app's web page, API, analytics and web socket addresses as static strings, most of
 * them mutable so an environment switch can rebuild them. Each page URL is a fixed relative path
 * joined to a base prefix, and setWebPrefix, setArticlePrefix and setAuthPrefix re-join groups of
 * them. switchEnvironment picks the production or test prefixes from TestTypeHelper's preference
 * and can redirect everything to a solterex.server base. It then passes the result to analytics
 * and the API client. The initial field values already equal the production results, so the
 * addresses are usable before switchEnvironment runs.
 */
package app.config;

import analytics.AnalyticsHelper;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import api.ApiClient;
import cn.org.dalrifen.solterex.utils.LogUtils;
import cn.org.dalrifen.solterex.utils.TestTypeHelper;

public class UrlConfig {
    /**
     * Not final: hotListUrl is built from it both at initialization and in setWebPrefix, so a
     * change takes effect only on the next prefix rebuild.
     */
    public static String hotListPath = "hot_list_24hours/index.html#";
    public static final String doctorImageUrl = "https://img.medsite.example/www/doctor.png-80";

    public static final String serviceAgreementPath = "/serviceAgreement.html";
    public static String serviceAgreementUrl;

    public static final String privacyAgreementPath = "/privacyAgreement.html";
    public static String privacyAgreementUrl;

    public static final String copyrightChange17Path = "https://app-web.medorg.example/copyright_New/index.html#/change?id=17";
    public static final String copyrightChange18Path = "https://app-web.medorg.example/copyright_New/index.html#/change?id=18";
    public static final String copyrightChange19Path = "https://app-web.medorg.example/copyright_New/index.html#/change?id=19";
    public static final String copyrightChange21Path = "https://app-web.medorg.example/copyright_New/index.html#/change?id=21";

    public static final String officialSitePath = "http://www.medsite.example";
    public static final String sensorsProdPath = "https://sensors.medsite.example/sa?project=production";
    public static final String sensorsDefaultPath = "https://sensors.medsite.example/sa?project=default";

    public static final String websocketPath = "wss://api.medsite.example/websocket";
    public static final String apiBaseUrl = "https://api.medsite.example/gw/";
    public static final String liveWebsocketPath = "wss://live.medsite.example/live/websocket";
    public static final String testApiBaseUrl = "https://test-api.medsite.example/gw/";

    public static final String pcApiBaseUrl = "https://pcapi.medorg.example/";
    public static final String testPcApiBaseUrl = "https://test-api.medorg.example/";
    public static String appBaseUrl;

    public static final String analyseApiUrl = "https://analyse.medsite.example/";
    public static String appBaseUrlAlt;

    public static final String testAnalyseBaseUrl = "https://test-analyse.medsite.example/";

    public static final String articleUploadPath = "app-article-upload/index.html#/";
    public static final String webHttpBaseUrl = "http://app-web.medorg.example/";
    public static final String webBaseUrl = "https://app-web.medorg.example/";
    public static final String appreciationNoticePath = "live/dist/index.html#/appreciationNotice";
    public static final String dutBaseUrl = "https://dut.medorg.example/";

    public static final String testWebHttpBaseUrl = "http://test-web.medorg.example/";
    public static final String articleUploadRulePath = "app-article-upload/index.html#/rule";
    public static final String testWebHttpsBaseUrl = "https://test-web.medorg.example/";
    public static final String testDutBaseUrl = "https://test-dut.medorg.example/";

    public static final String feedbackPath = "feedback/index.html";
    public static final String askForPath = "askfor_newInterface/dist/index.html#/?data=";
    /**
     * Starts with the same value that setWebPrefix(webHttpBaseUrl) would give, and the other
     * paired Url fields below follow this pattern.
     */
    public static String askForUrl = "http://app-web.medorg.example/askfor_newInterface/dist/index.html#/?data=";
    public static final String authPath = "auth-new/#/app";
    public static final String myExpensesPath = "myIncome_3.0.5_newInterface/dist/index.html#/myExpenses?data=";
    public static String myExpensesUrl = "http://app-web.medorg.example/myIncome_3.0.5_newInterface/dist/index.html#/myExpenses?data=";
    public static final String torchPath = "ysz-torch/index.html#/";
    public static final String myIncomePath = "myIncome_3.0.5_newInterface/dist/index.html#/myIncome?data=";
    public static String myIncomeUrl = "http://app-web.medorg.example/myIncome_3.0.5_newInterface/dist/index.html#/myIncome?data=";
    public static final String nounNoticePath = "copyright_New/index.html#/noun";
    public static final String redDescPath = "coupon/dist/index.html?#/redDesc";
    public static String redDescUrl = "http://app-web.medorg.example/coupon/dist/index.html?#/redDesc";
    public static final String currencyDescPath = "coupon/dist/index.html?#/CurrencyDesc";
    public static final String ebookNoticePath = "download/index.html#/ebookNotice";
    public static String currencyDescUrl = "http://app-web.medorg.example/coupon/dist/index.html?#/CurrencyDesc";

    public static final String couponDescPath = "coupon/dist/index.html?#/CouponDesc";
    public static final String appNotePath = "app-note/index.html#/";
    public static String couponDescUrl = "http://app-web.medorg.example/coupon/dist/index.html?#/CouponDesc";

    public static final String submissionPath = "submission/dist/index.html";
    public static final String aiH5Path = "ai-h5/index.html";
    public static String submissionUrl = "http://app-web.medorg.example/submission/dist/index.html";

    public static String hotListUrl = "http://app-web.medorg.example/" + hotListPath;

    /**
     * 版权声明
     */
    public static String copyrightIndexUrl = "https://app-web.medorg.example/copyright/index.html";

    /**
     * 版权声明测试页面
     */
    public static String copyrightNoticeTestUrl = "http://test-web.medorg.example/copyright/copyrightNotice.html";

    public static String copyrightChange20Url = "https://app-web.medorg.example/copyright_New/index.html#/change?id=20";
    /**
     * 官网
     */
    public static String homeUrl = officialSitePath;

    public static String feedbackSearchPath = "medicalTools/index.html?isApp=1&tempJSInteractionFlag=v1#/searchFeedback?content=";
    public static String feedbackSearchUrl = "http://app-web.medorg.example/" + feedbackSearchPath;
    public static String studioPath = "h5-inside-ysz/index.html?webpay=1&isApp=1&tempJSInteractionFlag=v1#/allStudio";
    public static String studioUrl = "http://app-web.medorg.example/" + studioPath;
    public static String nccnCategoryUrl = "https://nccn.partner.example/interface4app/nccn_category?code=YOUR_ACCESS_CODE&parent_id=5e9d63e93c33c06dd0020688";
    public static String websocketUrl = websocketPath;
    public static String liveWebsocketUrl = liveWebsocketPath;

    public static String extraUrlPrefix = "";

    static {
        // Preference 0 selects the production analytics project; any other value, including ones
        // switchEnvironment does not handle, selects the default project.
        if (TestTypeHelper.getTestTypePreference() == 0) {
            sensorsUrl = sensorsProdPath;
        } else {
            sensorsUrl = sensorsDefaultPath;
        }
        setHomeUrl(officialSitePath);
    }

    public static void setHomeUrl(@Nullable final String url) {
        // Null or empty input leaves all three fields as they were, rather than producing
        // agreement paths with no base.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        homeUrl = url;
        // The paths begin with a slash, so url is expected without a trailing one; a url ending in
        // / yields a double slash.
        serviceAgreementUrl = url + serviceAgreementPath;
        privacyAgreementUrl = url + privacyAgreementPath;
    }

    /**
     * These initializers run after the static block because static fields initialize in textual
     * order. The article URLs here match setArticlePrefix(webBaseUrl), and feedbackUrl matches
     * setWebPrefix(webHttpBaseUrl).
     */
    public static String articleUploadUrl = "https://app-web.medorg.example/" + articleUploadPath;
    public static String appreciationNoticeUrl = "https://app-web.medorg.example/" + appreciationNoticePath;
    public static String articleUploadRuleUrl = "https://app-web.medorg.example/" + articleUploadRulePath;
    public static String feedbackUrl = "http://app-web.medorg.example/" + feedbackPath;

    public static String extraPathPrefix = "";
    public static String ebookNoticeUrl = "https://app-web.medorg.example/" + ebookNoticePath;

    public static String appNoteUrl = "https://app-web.medorg.example/" + appNotePath;
    public static String aiH5Url = "https://app-web.medorg.example/" + aiH5Path;

    /**
     * 拼接 app-note 页面地址，id 为空时不带 id 值
     */
    public static String buildNoteUrl(int type, long typeId, @Nullable Long id, int screenshot, int issueType) {
        // With no id, the query ends in an empty id= parameter and issueType is ignored. For
        // example, typeId 5, type 1 and screenshot 0 give
        // ...app-note/index.html#/?typeId=5&type=1&screenshot=0&id=.
        if (id == null) {
            return String.format(appNoteUrl + "?typeId=%d&type=%d&screenshot=%d&id=", typeId, type, screenshot);
        }
        // Only issueType 1 adds detail=1; any other value falls through to the plain form, with
        // the id placed before screenshot.
        if (issueType == 1) {
            return String.format(appNoteUrl + "?typeId=%d&type=%d&id=%d&screenshot=%d&detail=1", typeId, type, id, screenshot);
        }
        return String.format(appNoteUrl + "?typeId=%d&type=%d&id=%d&screenshot=%d", typeId, type, id, screenshot);

    }

    @SuppressLint("DefaultLocale")
    public static String buildSubjectUrl(long sId, int from) {

        String env = TestTypeHelper.getTestTypePreference() == 0 ? "app" : "test";
        String url = String.format("https://%s-web.medorg.example/live/dist/index.html?webpay=1&isApp=1#/Subject?subjectId=%d&from4=%d", env, sId, from);
        return onServer(url);
    }

    /** The address with its host replaced by the solterex.server setting's server when that is set. */
    public static String onServer(String url) {
        String server = System.getProperty("solterex.server");
        if (TextUtils.isEmpty(server)) {
            return url;
        }
        return (server.endsWith("/") ? server : server + "/") + url.replaceFirst("^[a-z]+://[^/]+/", "");
    }

    public static void setWebPrefix(String prefix) {
        askForUrl = prefix + askForPath;
        myExpensesUrl = prefix + myExpensesPath;
        myIncomeUrl = prefix + myIncomePath;
        redDescUrl = prefix + redDescPath;
        currencyDescUrl = prefix + currencyDescPath;
        couponDescUrl = prefix + couponDescPath;
        submissionUrl = prefix + submissionPath;
        feedbackSearchUrl = prefix + feedbackSearchPath;
        studioUrl = prefix + studioPath;
        hotListUrl = prefix + hotListPath;
        feedbackUrl = prefix + feedbackPath;
        nounNoticeUrl = prefix + nounNoticePath;
        torchUrl = prefix + torchPath;
    }

    public static void setArticlePrefix(String prefix) {
        // Covers the https-based pages, which switchEnvironment gives their own prefix, separate
        // from the http prefix used by setWebPrefix.
        articleUploadUrl = prefix + articleUploadPath;
        appreciationNoticeUrl = prefix + appreciationNoticePath;
        articleUploadRuleUrl = prefix + articleUploadRulePath;
        ebookNoticeUrl = prefix + ebookNoticePath;
        appNoteUrl = prefix + appNotePath;
        aiH5Url = prefix + aiH5Path;
    }

    public static void setAuthPrefix(String prefix) {
        authUrl = prefix + authPath;
    }

    /**
     * Initialized in textual order after the static block, to the same value that
     * setAuthPrefix(dutBaseUrl) produces.
     */
    public static String authUrl = dutBaseUrl + authPath;

    /**
     * Has no initializer, so the value assigned by the static block survives. An initializer here
     * would overwrite it, because this declaration runs after the block.
     */
    public static String sensorsUrl;

    public static String torchUrl = "http://app-web.medorg.example/" + torchPath;
    public static String nounNoticeUrl = "http://app-web.medorg.example/" + nounNoticePath;

    public static void switchEnvironment() {
        // Only preferences 0 and 2 rebuild the URLs; any other value keeps the current ones, but
        // the server override and the analytics and API calls below still run.
        switch (TestTypeHelper.getTestTypePreference()) {
            case 0:
                LogUtils.log("\u6b63\u5f0f\u73af\u5883");
                setWebPrefix(webHttpBaseUrl);
                setArticlePrefix(webBaseUrl);
                setAuthPrefix(dutBaseUrl);
                websocketUrl = websocketPath;
                sensorsUrl = sensorsProdPath;
                liveWebsocketUrl = liveWebsocketPath;
                break;
            case 2:
                LogUtils.log("\u6d4b\u8bd5\u73af\u5883");
                setWebPrefix(testWebHttpBaseUrl);
                setArticlePrefix(testWebHttpsBaseUrl);
                setAuthPrefix(testDutBaseUrl);
                websocketUrl = "wss://test-api.medsite.example/websocket";
                sensorsUrl = sensorsDefaultPath;
                liveWebsocketUrl = "wss://test.live.medorg.example/live/websocket";
                break;
        }
        // The setting solterex.server (a base URL such as http://localhost:8080/) points the H5
        // pages and the web sockets at that one server, as ApiServiceFactory does for the APIs.
        String server = System.getProperty("solterex.server");
        // Runs after the switch, so a configured server overrides either environment's page and
        // socket URLs. sensorsUrl stays as the switch or the static block set it.
        if (!TextUtils.isEmpty(server)) {
            String root = server.endsWith("/") ? server : server + "/";
            setWebPrefix(root);
            setArticlePrefix(root);
            setAuthPrefix(root);
            websocketUrl = root.replaceFirst("^http", "ws") + "websocket";
            liveWebsocketUrl = root.replaceFirst("^http", "ws") + "live/websocket";
        }
        // Runs only after every URL field has been settled for this switch, so analytics receives
        // the chosen sensors address before the API client is initialized.
        AnalyticsHelper.setServerUrl(sensorsUrl);
        ApiClient.getInstance().initialize();

    }


}
