/*
 * Server-driven app settings that Gson fills from JSON, with each field bound by SerializedName to
 * a key spelled the same as the matching ConfigKeys string. Object fields stay null when their key
 * is absent, and the two booleans stay false. Every field is public and also has a final getter
 * and setter, so direct field access and the accessors read and write the same state.
 */
package cn.org.dalrifen.solterex.engine.init;

import app.model.H5TabConfig;

import cn.org.dalrifen.solterex.engine.bean.SearchDomainResultBean;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

/**
 * 应用通用服务端配置
 */
public final class AppCommonConfig {
    /**
     * 工作室是否展示 H5 配置
     */
    @SerializedName("studio_is_show_h5")
    @Nullable
    public H5TabConfig studioIsShowH5;
    /**
     * 课程 tab 配置
     */
    @SerializedName("course_tab")
    @Nullable
    public H5TabConfig courseTab;
    /**
     * 主搜索弹层tab3
     */
    @SerializedName("main_search_tab3")
    @Nullable
    public SearchDomainResultBean mainSearchTab3;
    /**
     * 是否是小程序分享服务端配置
     */
    @SerializedName("is_miniprogram_share")
    public boolean isMiniprogramShare;
    /**
     * 搜索结果反馈页
     */
    @SerializedName("search_result_feedback_page")
    @Nullable
    public String searchResultFeedbackPage;
    /**
     * 账户注销服务端配置
     */
    @SerializedName("account_cancellation_link_url")
    @Nullable
    public String accountCancellationLinkUrl;
    /**
     * 圈子域名
     */
    @SerializedName("ysz_domain_name")
    @Nullable
    public String yszDomainName;
    /**
     * 是否代理模式
     */
    @SerializedName("proxy_enable")
    public boolean proxyEnable;
    /**
     * 发布文章功能链接地址
     */
    @SerializedName("publish_ugc_article")
    @Nullable
    public String publishUgcArticle;
    /**
     * 我的易必标题
     */
    @SerializedName("my_yibi_title")
    @Nullable
    public String myYibiTitle;
    /**
     * 领取权限页面
     */
    @SerializedName("auth_url")
    @Nullable
    public String authUrl;

    /**
     * Bound to ebook_offline_url, and null when the server leaves it out.
     */
    @SerializedName("ebook_offline_url")
    @Nullable
    public String ebookOfflineUrl;

    /**
     * Bound to doctor_ask_url, and null when it is absent from the JSON.
     */
    @SerializedName("doctor_ask_url")
    @Nullable
    public String doctorAskUrl;

    /**
     * Getters return the field as it is with no fallback, so callers must handle null for every
     * Nullable value.
     */
    @Nullable
    public final String getAuthUrl() {
        return this.authUrl;
    }

    @Nullable
    public final H5TabConfig getCourseTab() {
        return this.courseTab;
    }

    @Nullable
    public final String getDoctorAskUrl() {
        return this.doctorAskUrl;
    }

    @Nullable
    public final String getEbookOfflineUrl() {
        return this.ebookOfflineUrl;
    }

    /**
     * Uses the same H5TabConfig type as courseTab, read from the studio_is_show_h5 key.
     */
    @Nullable
    public final H5TabConfig getStudioIsShowH5() {
        return this.studioIsShowH5;
    }

    @Nullable
    public final String getAccountCancellationLinkUrl() {
        return this.accountCancellationLinkUrl;
    }

    @Nullable
    public final String getMyYibiTitle() {
        return this.myYibiTitle;
    }

    /**
     * False unless the JSON gave proxy_enable as true or setProxyEnable changed it.
     */
    public final boolean isProxyEnable() {
        return this.proxyEnable;
    }

    @Nullable
    public final SearchDomainResultBean getMainSearchTab3() {
        return this.mainSearchTab3;
    }

    @Nullable
    public final String getSearchResultFeedbackPage() {
        return this.searchResultFeedbackPage;
    }

    @Nullable
    public final String getPublishUgcArticle() {
        return this.publishUgcArticle;
    }

    @Nullable
    public final String getYszDomainName() {
        return this.yszDomainName;
    }

    /**
     * The field keeps its "is" prefix while the accessors drop it: isMiniprogramShare() reads and
     * setMiniprogramShare writes the same isMiniprogramShare field.
     */
    public final boolean isMiniprogramShare() {
        return this.isMiniprogramShare;
    }

    /**
     * Setters only replace the in-memory value; nothing here saves or reloads the config.
     */
    public final void setAuthUrl(@Nullable String authUrl) {
        this.authUrl = authUrl;
    }

    public final void setCourseTab(@Nullable H5TabConfig courseTab) {
        this.courseTab = courseTab;
    }

    public final void setDoctorAskUrl(@Nullable String doctorAskUrl) {
        this.doctorAskUrl = doctorAskUrl;
    }

    public final void setEbookOfflineUrl(@Nullable String ebookOfflineUrl) {
        this.ebookOfflineUrl = ebookOfflineUrl;
    }

    public final void setStudioIsShowH5(@Nullable H5TabConfig studioIsShowH5) {
        this.studioIsShowH5 = studioIsShowH5;
    }

    public final void setAccountCancellationLinkUrl(@Nullable String accountCancellationLinkUrl) {
        this.accountCancellationLinkUrl = accountCancellationLinkUrl;
    }

    public final void setMiniprogramShare(boolean miniprogramShare) {
        this.isMiniprogramShare = miniprogramShare;
    }

    public final void setMyYibiTitle(@Nullable String myYibiTitle) {
        this.myYibiTitle = myYibiTitle;
    }

    public final void setProxyEnable(boolean proxyEnable) {
        this.proxyEnable = proxyEnable;
    }

    /**
     * Swaps the whole search-tab object by reference instead of changing any part of it.
     */
    public final void setMainSearchTab3(@Nullable SearchDomainResultBean mainSearchTab3) {
        this.mainSearchTab3 = mainSearchTab3;
    }

    public final void setSearchResultFeedbackPage(@Nullable String searchResultFeedbackPage) {
        this.searchResultFeedbackPage = searchResultFeedbackPage;
    }

    public final void setPublishUgcArticle(@Nullable String publishUgcArticle) {
        this.publishUgcArticle = publishUgcArticle;
    }

    public final void setYszDomainName(@Nullable String yszDomainName) {
        this.yszDomainName = yszDomainName;
    }
}
