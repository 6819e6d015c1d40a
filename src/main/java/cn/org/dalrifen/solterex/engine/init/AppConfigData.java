/*
 * Gson-mapped holder for the app's shared configuration: each field is filled from the JSON key
 * named in its SerializedName. Those keys are the same strings as the APP_KEY_ and FLUTTER_KEY_
 * constants in RedisConstant, so renaming a key means changing both places. The class has only the
 * implicit no-argument constructor, so a key missing from the JSON leaves its object field null
 * and its boolean false. The getters and setters read and overwrite fields without checks or
 * defaults, so callers handle every null themselves.
 */
package cn.org.dalrifen.solterex.engine.init;

import cn.org.dalrifen.solterex.engine.bean.SearchDomainResultBean;
import cn.org.dalrifen.solterex.engine.bean.TabConfigBean;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class AppConfigData {
    /**
     * Parsed from key main_search_tab3 into a SearchDomainResultBean; null when the key is absent
     * or sent as JSON null.
     */
    @SerializedName("main_search_tab3")
    @Nullable
    private SearchDomainResultBean searchDomain;

    /**
     * Stays false unless the JSON sends true under is_miniprogram_share.
     */
    @SerializedName("is_miniprogram_share")
    private boolean miniProgramShare;

    @SerializedName("search_result_feedback_page")
    @Nullable
    private String searchFeedbackUrl;

    @SerializedName("account_cancellation_link_url")
    @Nullable
    private String logOutAccountUrl;

    @SerializedName("ysz_domain_name")
    @Nullable
    private String urlDomain;

    /**
     * Read from proxy_enable, and false when that key is missing.
     */
    @SerializedName("proxy_enable")
    private boolean proxyNet;

    @SerializedName("publish_ugc_article")
    @Nullable
    private String ugcPublishArticleUrl;

    /**
     * Only this object's copy; RedisUtil keeps its own static title, which this setter does not
     * change.
     */
    @SerializedName("my_yibi_title")
    @Nullable
    private String myYibiTitle;

    @SerializedName("auth_url")
    @Nullable
    private String authUrl;

    @SerializedName("ebook_offline_url")
    @Nullable
    private String ebookOfflineUrl;

    @SerializedName("course_tab")
    @Nullable
    private TabConfigBean courseTab;

    /**
     * Filled from key studio_is_show_h5, the same string as RedisConstant.APP_KEY_LIVE_TAB, and
     * parsed as a TabConfigBean just like courseTab.
     */
    @SerializedName("studio_is_show_h5")
    @Nullable
    private TabConfigBean liveTab;

    @Nullable
    public final String getAuthUrl() {
        return this.authUrl;
    }

    @Nullable
    public final TabConfigBean getCourseTab() {
        return this.courseTab;
    }

    @Nullable
    public final String getEbookOfflineUrl() {
        return this.ebookOfflineUrl;
    }

    @Nullable
    public final TabConfigBean getLiveTab() {
        return this.liveTab;
    }

    @Nullable
    public final String getLogOutAccountUrl() {
        return this.logOutAccountUrl;
    }

    @Nullable
    public final String getMyYibiTitle() {
        return this.myYibiTitle;
    }

    /**
     * Named getProxyNet rather than isProxyNet, but returns the parsed proxy_enable flag like any
     * boolean getter.
     */
    public final boolean getProxyNet() {
        return this.proxyNet;
    }

    @Nullable
    public final SearchDomainResultBean getSearchDomain() {
        return this.searchDomain;
    }

    @Nullable
    public final String getSearchFeedbackUrl() {
        return this.searchFeedbackUrl;
    }

    @Nullable
    public final String getUgcPublishArticleUrl() {
        return this.ugcPublishArticleUrl;
    }

    @Nullable
    public final String getUrlDomain() {
        return this.urlDomain;
    }

    public final boolean isMiniProgramShare() {
        return this.miniProgramShare;
    }

    /**
     * Each setter stores its argument as given, null included, and the value holds until the next
     * set or the next Gson parse into this object.
     */
    public final void setAuthUrl(@Nullable String authUrl) {
        this.authUrl = authUrl;
    }

    public final void setCourseTab(@Nullable TabConfigBean courseTab) {
        this.courseTab = courseTab;
    }

    public final void setEbookOfflineUrl(@Nullable String ebookOfflineUrl) {
        this.ebookOfflineUrl = ebookOfflineUrl;
    }

    public final void setLiveTab(@Nullable TabConfigBean liveTab) {
        this.liveTab = liveTab;
    }

    public final void setLogOutAccountUrl(@Nullable String logOutAccountUrl) {
        this.logOutAccountUrl = logOutAccountUrl;
    }

    public final void setMiniProgramShare(boolean miniProgramShare) {
        this.miniProgramShare = miniProgramShare;
    }

    public final void setMyYibiTitle(@Nullable String myYibiTitle) {
        this.myYibiTitle = myYibiTitle;
    }

    public final void setProxyNet(boolean proxyNet) {
        this.proxyNet = proxyNet;
    }

    public final void setSearchDomain(@Nullable SearchDomainResultBean searchDomain) {
        this.searchDomain = searchDomain;
    }

    public final void setSearchFeedbackUrl(@Nullable String searchFeedbackUrl) {
        this.searchFeedbackUrl = searchFeedbackUrl;
    }

    public final void setUgcPublishArticleUrl(@Nullable String ugcPublishArticleUrl) {
        this.ugcPublishArticleUrl = ugcPublishArticleUrl;
    }

    public final void setUrlDomain(@Nullable String urlDomain) {
        this.urlDomain = urlDomain;
    }
}
