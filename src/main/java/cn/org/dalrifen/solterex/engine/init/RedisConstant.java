/*
 * Holds the configuration key strings as constants. The APP_KEY_ and FLUTTER_KEY_ values match the
 * SerializedName keys of AppConfigData one for one, while CONFIG_APP and CONFIG_SO_URL are not
 * field keys there. The private constructor leaves INSTANCE as the only object, for callers that
 * reach the constants through it.
 */
package cn.org.dalrifen.solterex.engine.init;

import org.jetbrains.annotations.NotNull;

public final class RedisConstant {
    @NotNull
    public static final String APP_KEY_AUTH_URL = "auth_url";
    @NotNull
    public static final String APP_KEY_EBOOK_OFFLINE_URL = "ebook_offline_url";
    @NotNull
    public static final String APP_KEY_LIVE_TAB = "studio_is_show_h5";
    @NotNull
    public static final String APP_KEY_LOG_OUT_ACCOUNT_URL = "account_cancellation_link_url";
    @NotNull
    public static final String APP_KEY_MINIPROGRAM_SHARE = "is_miniprogram_share";
    @NotNull
    public static final String APP_KEY_MY_YIBI_TITLE = "my_yibi_title";
    @NotNull
    public static final String APP_KEY_PROXY = "proxy_enable";
    @NotNull
    public static final String APP_KEY_PUBLISH_UGC_ARTICLE = "publish_ugc_article";
    @NotNull
    public static final String APP_KEY_SEARCH_FEEDBACK_URL = "search_result_feedback_page";
    @NotNull
    public static final String APP_KEY_SEARCH_TAB3 = "main_search_tab3";
    @NotNull
    public static final String APP_KEY_URL_DOMAIN = "ysz_domain_name";
    @NotNull
    public static final String CONFIG_APP = "app_common_config";
    @NotNull
    public static final String CONFIG_SO_URL = "so_url";
    /**
     * Despite the FLUTTER_ prefix it holds course_tab, the key that fills AppConfigData.courseTab.
     */
    @NotNull
    public static final String FLUTTER_KEY_COURSE_TAB = "course_tab";
    @NotNull
    public static final RedisConstant INSTANCE = new RedisConstant();

    private RedisConstant() {
    }
}
