/*
 * Pulls several remote settings over RxJava, each request subscribed and observed on the IO
 * scheduler, and writes the answers into process-wide holders: UrlConfig, preferences, the search
 * DataCache, the SoCleaner cache map, DSApplication.trustedHosts and MembershipManager. initAll
 * starts four independent requests, so their callbacks land on IO threads in whatever order the
 * responses arrive. The common config goes through requestConfig. Its onStart first restores URLs
 * saved in preferences, then onResult overwrites them from the fresh JSON and saves the base and
 * ebook notice URLs for the next cold start. Exceptions thrown while handling a response are
 * caught and handed to LogUtils.logException.
 */
package cn.org.dalrifen.solterex.utils

import io.reactivex.schedulers.Schedulers
import android.content.Context
import app.config.UrlConfig
import app.device.ApiResponse2
import app.expiry.DataCache
import app.membership.MembershipInfo
import app.membership.MembershipManager
import app.model.ResultHolder
import app.network.body.KeyQueryBody
import app.presenter.ApiCallback
import app.solib.SoCleaner
import api.ApiClient
import prefs.PreferenceUtils
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.init.AppCommonConfig
import cn.org.dalrifen.solterex.engine.init.ServerUrlHolder
import cn.org.dalrifen.solterex.network.kt.SolteRexApi
import cn.org.dalrifen.solterex.network.kt.EmptyRequestBody
import cn.org.dalrifen.solterex.network.kt.PageResult
import cn.org.dalrifen.solterex.network.kt.ProxyBlockInterceptor
import io.reactivex.disposables.Disposable

/**
 * 应用初始化:远程配置 + 域名白名单 + so 库地址缓存 + 用户会员
 */
class AppInitializer {

    /** 搜索域名缓存 */
    @JvmField
    var searchStore: DataCache? = DataCache.get("search")

    companion object {
        // SYNCHRONIZED lazy guarantees a single AppInitializer even if several threads reach
        // instance for the first time at once.
        @JvmStatic
        val instance: AppInitializer by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AppInitializer() }

        // 从本地缓存恢复配置地址
        private fun applyConfig(cacheKey: String, storeKey: String) {
            // A missing preference yields null, and it is still assigned, so appBaseUrl is cleared
            // rather than kept when nothing was saved.
            val url = PreferenceUtils.getString(cacheKey, null)
            UrlConfig.appBaseUrl = url
            val ebookNoticeAlter = PreferenceUtils.getString(storeKey, null)
            // Only a value that passes isHttpUrl replaces ebookNoticeUrl; otherwise the current
            // value stays.
            if (ebookNoticeAlter != null && AppTextUtils.isHttpUrl(ebookNoticeAlter)) {
                UrlConfig.ebookNoticeUrl = ebookNoticeAlter
            }


        }

        private fun applyInitResponse(
            cacheKey: String,
            instance: AppInitializer,
            context: Context,
            storeKey: String,
            rawJson: String
        ) {
            // Parsing comes first, so malformed JSON throws before any field is written, and the
            // exception is caught in requestConfig's onSuccess.
            val cfg = JsonUtils.gson.fromJson(rawJson, AppCommonConfig::class.java)
            val webUrlMain = cfg.studioIsShowH5?.webUrl
            UrlConfig.appBaseUrl = webUrlMain
            // Saved under the key applyConfig reads, which is how the next launch restores it
            // before its own response arrives.
            PreferenceUtils.putString(cacheKey, webUrlMain)

            UrlConfig.appBaseUrlAlt = cfg.courseTab?.webUrl

            // searchStore is nullable; when DataCache.get returned null, the search domain is
            // simply not cached.
            instance.searchStore?.put("domain", cfg.getMainSearchTab3())

            val switchKey = context.getString(R.string.key_wechat_small_show)
            PreferenceUtils.putBoolean(switchKey, cfg.isMiniprogramShare)

            val reportPage = cfg.searchResultFeedbackPage
            if (!reportPage.isNullOrEmpty()) {
                // The suffix lets a query be appended directly, e.g. a page value "fb" becomes
                // "fb?content=".
                UrlConfig.feedbackSearchUrl = cfg.searchResultFeedbackPage + "?content="
            }

            val yszHome = cfg.yszDomainName
            UrlConfig.setHomeUrl(yszHome)

            ProxyBlockInterceptor.isProxyAllowed = cfg.proxyEnable
            if (AppTextUtils.isHttpUrl(cfg.publishUgcArticle)) {
                UrlConfig.articleUploadUrl = cfg.publishUgcArticle
            }

            // A null myYibiTitle falls back to the bundled yibi_def_img string.
            ServerUrlHolder.setUrl(cfg.myYibiTitle ?: AppTextUtils.getStringById(R.string.yibi_def_img))
            if (AppTextUtils.isHttpUrl(cfg.authUrl)) {
                UrlConfig.authUrl = cfg.authUrl
            }

            if (AppTextUtils.isHttpUrl(cfg.ebookOfflineUrl)) {
                UrlConfig.ebookNoticeUrl = cfg.ebookOfflineUrl
                // 持久化给下次冷启读取
                PreferenceUtils.putString(storeKey, cfg.ebookOfflineUrl)
            }

            if (AppTextUtils.isHttpUrl(cfg.doctorAskUrl)) {
                UrlConfig.aiH5Url = cfg.doctorAskUrl
            }

        }

        /**
         * 缓存 so 库下载地址
         */
        private fun cacheConfigMap(raw: String?) {
            // The clear happens before parsing, so if parseToMap throws, the map is left empty
            // rather than holding the previous entries.
            val map = SoCleaner.getCache()
            map.clear()
            map.putAll(JsonUtils.parseToMap(raw))
        }
    }

    // ---------- 远程配置: 带本地缓存 ----------

    /**
     * 远程配置 带本地缓存
     */
    fun loadInitConfig() {
        val ctx = DSApplication.appContext
        val baseKey = ctx.getString(R.string.key_app_common_url)
        val storeKey = ctx.getString(R.string.key_ebook_notice_url)
        val instance = this
        // The trailing lambda is onResult; onStart runs when the request is subscribed, ahead of
        // the response.
        requestConfig(
            redisKey = "app_common_config",
            onStart = { applyConfig(baseKey, storeKey) },
        ) { applyInitResponse(baseKey, instance, ctx, storeKey, it) }
    }

    /**
     * 各类 配置
     */
    fun initAll() {
        // Call order only sets the order of subscription; each request completes independently of
        // the others.
        loadInitConfig()
        loadNameList()
        loadSoUrl()
        loadAppList()
    }

    /**
     *  会员数据
     */
    fun loadAppList() {
        ApiClient.getInstance().contentService.getMemberDayData(EmptyRequestBody())
            .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())

            .subscribe(object : ApiCallback<ApiResponse2<MembershipInfo>>(0) {
                override fun onSuccess(data: ApiResponse2<MembershipInfo>) {
                    // doubleTag is updated on every success, while data is kept only when
                    // membershipDayFlag is exactly true, so false or null clears it.
                    MembershipManager.doubleTag = data.body?.signCalendarBadge
                    val info = data.body?.takeIf { it.membershipDayFlag == true }
                    MembershipManager.data = info
                }
            })
    }

    /**
     * 从 Redis 读配置
     * @param onStart  订阅时调用
     * @param onResult 成功返回原始 result 字符串,由调用方决定如何解析
     */
    fun requestConfig(
        redisKey: String,
        onStart: (() -> Unit)? = null,
        onResult: (String) -> Unit,
    ) {
        // RxJava delivers onSubscribe on the thread that calls subscribe, so onStart runs
        // synchronously inside requestConfig; onSuccess arrives later on an IO thread.
        ApiClient.getInstance().contentService.redisCrud(KeyQueryBody(redisKey))
            .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
            .subscribe(object : ApiCallback<ApiResponse2<ResultHolder>>(0) {
                override fun onSubscribe(d: Disposable) {
                    onStart?.invoke()
                }

                override fun onSuccess(listDataResult: ApiResponse2<ResultHolder>) {
                    try {
                        // A null body or null result returns early, so onResult is skipped without
                        // logging.
                        onResult(listDataResult.body?.result ?: return)
                    } catch (e: Exception) {
                        LogUtils.logException(e)
                    }
                }
            })
    }

    /**
     * 拉取 so 库下载地址并缓存到内存
     */
    fun loadSoUrl() {
        // No onStart here: the SO address map is only filled once a response arrives.
        requestConfig("so_url") { raw -> cacheConfigMap(raw) }
    }

    // ---------- 域名白名单 ----------

    /**
     * 域名白名单
     */
    fun loadNameList() {
        ApiClient.getInstance().contentService.getDomainWhiteList(EmptyRequestBody())
            .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
            .subscribe(object : ApiCallback<ApiResponse2<PageResult<String>>>(0) {
                override fun onSuccess(listDataResult: ApiResponse2<PageResult<String>>) {
                    try {
                        // The collection is cleared before the body is read, so a response with a
                        // null list leaves it empty.
                        DSApplication.trustedHosts.clear()
                        val hosts = listDataResult.body?.listData
                        if (hosts != null) {
                            DSApplication.trustedHosts.addAll(hosts)
                        }
                    } catch (e: Exception) {
                        LogUtils.logException(e)
                    }
                }
            })
    }

}
