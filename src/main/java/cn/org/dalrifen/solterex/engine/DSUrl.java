/*
 * Works out every server and H5 address once, when the class is first loaded, and keeps them in
 * public static fields that other code reads directly. serverSetting reads the system property.
 * SERVER_URL and the socket fields then choose between that setting and UrlConfig as their
 * initializers run. The static block next points UrlConfig's prefixes at the setting before
 * copying the page addresses. Later, setSomeUrlDomain can move the prefix-based pages to another
 * domain, and getLiveDetailH5Url builds one page address per call.
 */
package cn.org.dalrifen.solterex.engine;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import app.config.UrlConfig;
import cn.org.dalrifen.solterex.utils.TestTypeHelper;

/**
 * Addresses of the legacy (Volley) API, the web sockets and the H5 pages. No host is written
 * here. The setting solterex.server (a base URL such as http://localhost:8080/) points all of
 * them at that one server, as app/config/UrlConfig and network/kt/ApiServiceFactory do: the
 * gateway under gw/, the second API host at its root, the sockets under websocket and
 * live/websocket, the H5 pages under it. Without the setting the API hosts are the ones UrlConfig
 * holds for the chosen environment (test type 2 is the test environment) and the H5 addresses are
 * UrlConfig's web addresses or the ones the remote app config sends (ConfigureParaHelper).
 */
public class DSUrl {

    /**
     * The solterex.server setting ending in "/", or null when it is not set.
     */
    private static final String SERVER = serverSetting();

    private static String serverSetting() {
        String server = System.getProperty("solterex.server");
        if (TextUtils.isEmpty(server)) {
            return null;
        }
        return server.endsWith("/") ? server : server + "/";
    }

    private static boolean isTestEnv() {
        return TestTypeHelper.getTestTypePreference() == TestTypeHelper.TYPE_DEBUG;
    }

    private static String socketRoot() {
        return SERVER.replaceFirst("^http", "ws");
    }

    /**
     * The gateway that takes the encrypted legacy commands.
     */
    public static String SERVER_URL = SERVER != null ? SERVER + "gw/"
            : isTestEnv() ? UrlConfig.testApiBaseUrl : UrlConfig.apiBaseUrl;

    /**
     * The second API host, for the commands the gateway does not serve.
     */
    public static String SERVER_URL_OTHER = SERVER != null ? SERVER
            : isTestEnv() ? UrlConfig.testPcApiBaseUrl : UrlConfig.pcApiBaseUrl;

    public static String WEB_SOCKET_URL = SERVER != null ? socketRoot() + "websocket" : UrlConfig.websocketUrl;
    public static String AGORA_WEB_SOCKET_URL = SERVER != null ? socketRoot() + "live/websocket"
            : UrlConfig.liveWebsocketUrl;

    /**
     * The static block below fills these. Only the five that readWebUrls sets are refreshed later
     * by setSomeUrlDomain.
     */
    public static String TERM_URL;
    public static String PRIVACY_URL;
    public static String LOGIN_POLICY_URL;
    public static String COPYRIGHT_URL;
    public static String ARTICLE_COPYRIGHT_DECLARE_URL;
    public static String glossaryUrl;
    public static String POST_ENTRANCE;
    public static String publishUgcUrl;
    public static String admireNoticeUrl;
    public static String authUrl;
    public static String APPLY_URL;
    public static String CREDIT_URL;
    /**
     * The caller appends the encoded search word.
     */
    public static String SEARCH_FEEDBACK_URL;
    public static String DELETE_ACCOUNT_URL;
    public static String ebookOfflineUrl;

    /**
     * Filled from the remote app config; null or empty until it arrives.
     */
    public static String liveTabUrl;
    public static String courseTabUrl;
    /**
     * Starts as an empty string rather than null, and nothing in this class changes it.
     */
    public static String wechatQrcodeUrl = "";

    static {
        if (SERVER != null) {
            UrlConfig.setHomeUrl(SERVER.substring(0, SERVER.length() - 1));
            UrlConfig.setWebPrefix(SERVER);
            UrlConfig.setArticlePrefix(SERVER);
            UrlConfig.setAuthPrefix(SERVER);
        }
        readWebUrls();
        COPYRIGHT_URL = SERVER != null ? SERVER + "copyright/index.html" : UrlConfig.copyrightIndexUrl;
        ARTICLE_COPYRIGHT_DECLARE_URL = UrlConfig.copyrightChange20Url;
        TERM_URL = UrlConfig.serviceAgreementUrl;
        PRIVACY_URL = UrlConfig.privacyAgreementUrl;
        LOGIN_POLICY_URL = UrlConfig.privacyAgreementUrl;
        authUrl = UrlConfig.authUrl;
        publishUgcUrl = UrlConfig.articleUploadUrl;
        SEARCH_FEEDBACK_URL = UrlConfig.feedbackSearchUrl;
        DELETE_ACCOUNT_URL = UrlConfig.feedbackUrl;
        ebookOfflineUrl = UrlConfig.ebookNoticeUrl;
    }

    /**
     * The H5 addresses that follow UrlConfig's web and article prefixes.
     */
    private static void readWebUrls() {
        glossaryUrl = UrlConfig.nounNoticeUrl;
        POST_ENTRANCE = UrlConfig.articleUploadRuleUrl;
        admireNoticeUrl = UrlConfig.appreciationNoticeUrl;
        APPLY_URL = UrlConfig.studioUrl;
        CREDIT_URL = UrlConfig.currencyDescUrl;
    }

    /**
     * Rebuilds the H5 addresses on the web domain the remote config names (e.g.
     * "https://web.example/"). An empty domain, or the solterex.server setting, keeps the current
     * addresses.
     */
    public static void setSomeUrlDomain(String domain) {
        // While the server setting is in force, a remote domain would move the pages off that
        // server, so the domain is ignored.
        if (TextUtils.isEmpty(domain) || SERVER != null) {
            return;
        }
        // Uses the same trailing-slash rule as serverSetting.
        String prefix = domain.endsWith("/") ? domain : domain + "/";
        UrlConfig.setWebPrefix(prefix);
        UrlConfig.setArticlePrefix(prefix);
        readWebUrls();
    }

    /**
     * The H5 page of a live subject; from4 tells the page where it was opened from.
     */
    @SuppressLint("DefaultLocale")
    public static String getLiveDetailH5Url(long subjectId, int from4) {
        if (SERVER != null) {
            return String.format("%slive/dist/index.html?webpay=1&isApp=1#/Subject?subjectId=%d&from4=%d",
                    SERVER, subjectId, from4);
        }
        return UrlConfig.buildSubjectUrl(subjectId, from4);
    }
}
