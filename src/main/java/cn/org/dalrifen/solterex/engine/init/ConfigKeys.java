/*
 * Key names for server-side configuration values, kept as compile-time String constants so Java
 * callers can use them in switch cases and annotations. Apart from appCommonConfigKey and
 * soUrlKey, each string equals a SerializedName in AppCommonConfig, and soUrlKey has no matching
 * field there.
 */
package cn.org.dalrifen.solterex.engine.init;

import org.jetbrains.annotations.NotNull;

/**
 * 服务端配置的键名
 */
public final class ConfigKeys {

    /**
     * One shared instance that holds no state, since all the keys are static.
     */
    @NotNull
    public static final ConfigKeys INSTANCE = new ConfigKeys();
    /**
     * 应用通用服务端配置
     */
    @NotNull
    public static final String appCommonConfigKey = "app_common_config";
    /**
     * 工作室是否展示 H5
     */
    @NotNull
    public static final String studioIsShowH5Key = "studio_is_show_h5";
    /**
     * 主搜索弹层中tab3的显示内容
     */
    @NotNull
    public static final String mainSearchTab3Key = "main_search_tab3";
    /**
     * 是否是小程序分享
     */
    @NotNull
    public static final String isMiniprogramShareKey = "is_miniprogram_share";
    /**
     * 搜索页业务反馈入口地址
     */
    @NotNull
    public static final String searchResultFeedbackPageKey = "search_result_feedback_page";
    /**
     * 注销账户URL
     */
    @NotNull
    public static final String accountCancellationLinkUrlKey = "account_cancellation_link_url";
    /**
     * 悦圈域名
     */
    @NotNull
    public static final String yszDomainNameKey = "ysz_domain_name";
    /**
     * 是否是代理模式
     */
    @NotNull
    public static final String proxyEnableKey = "proxy_enable";
    /**
     * Key for the publishUgcArticle field of AppCommonConfig, which reads the same
     * publish_ugc_article name.
     */
    @NotNull
    public static final String publishUgcArticleKey = "publish_ugc_article";
    /**
     * 我的易必 名字
     */
    @NotNull
    public static final String myYibiTitleKey = "my_yibi_title";
    /**
     * 权限认证地址
     */
    @NotNull
    public static final String authUrlKey = "auth_url";
    /**
     * 电子书离线地址
     */
    @NotNull
    public static final String ebookOfflineUrlKey = "ebook_offline_url";
    /**
     * 会诊地址
     */
    @NotNull
    public static final String doctorAskUrlKey = "doctor_ask_url";
    /**
     * 课程tab
     */
    @NotNull
    public static final String courseTabKey = "course_tab";
    /**
     * 搜索中url
     */
    @NotNull
    public static final String soUrlKey = "so_url";
}
