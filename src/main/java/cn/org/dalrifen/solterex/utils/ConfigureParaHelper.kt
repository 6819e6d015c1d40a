/*
 * Pulls remote configuration and copies it into process-wide state. getConfig starts three
 * independent requests, all subscribed and observed on the IO scheduler. The Redis key
 * "app_common_config" is parsed into AppConfigData and spread over DSUrl fields,
 * SharedPreferencesCache, the search ACache and other globals. The white-domain list fills
 * DSApplication.whiteDomainList, and the Redis key "so_url" fills NorreVexUtil.serverSoZipMap. No
 * request waits for another, so their results can land in any order.
 */
package cn.org.dalrifen.solterex.utils

import android.text.TextUtils
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.cache.ACache
import cn.org.dalrifen.solterex.engine.DSUrl
import cn.org.dalrifen.solterex.engine.bean.RedisCrudResultBean
import cn.org.dalrifen.solterex.engine.cache.SharedPreferencesCache
import cn.org.dalrifen.solterex.engine.init.AppConfigData
import cn.org.dalrifen.solterex.engine.init.RedisUtil
import cn.org.dalrifen.solterex.network.ApiManager
import cn.org.dalrifen.solterex.network.base.Result
import cn.org.dalrifen.solterex.network.body.RedisCrudBody
import cn.org.dalrifen.solterex.network.kt.CheckProxyInterceptor
import cn.org.dalrifen.solterex.network.kt.ListData2
import cn.org.dalrifen.solterex.network.kt.NoBodyV2
import cn.org.dalrifen.solterex.network.rxjava.FlagCallbackWrapper
import cn.org.dalrifen.solterex.so.base.NorreVexUtil
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class ConfigureParaHelper private constructor() {
    /**
     * Nullable cache; within this class it only receives the search domain from the common config.
     */
    private val searchCache : ACache? = ACache.get("search")

    private fun loadAppCommonConfig() {
        val liveTabH5Key : String = DSApplication.mCtx.getString(R.string.key_live_tab_h5_url)
        val ebookOfflineKey : String = DSApplication.mCtx.getString(R.string.key_ebook_offline_url)
        getRedisConfig(
            "app_common_config",
            {
                // Runs when the request is subscribed, before any response, so the last persisted
                // live-tab and ebook URLs are in place until the network answers; a successful
                // response overwrites them below.
                DSUrl.liveTabUrl = SharedPreferencesCache.getStringConfigKey(liveTabH5Key, null)
                val value : String? = SharedPreferencesCache.getStringConfigKey(ebookOfflineKey, null)
                // A persisted ebook URL that fails isLegalUrl is ignored, leaving
                // DSUrl.ebookOfflineUrl at its current value.
                if (null != value && StringUtil.isLegalUrl(value)) {
                    DSUrl.ebookOfflineUrl = value
                }
            }
        ) { content ->
            val configData = JsonUtil.gson.fromJson(content, AppConfigData::class.java)
            // Assigned even when liveTab is absent, so the field becomes null and that null is
            // what gets persisted on the next line.
            DSUrl.liveTabUrl = configData.liveTab?.url
            SharedPreferencesCache.putStringConfigKey(liveTabH5Key, DSUrl.liveTabUrl)
            DSUrl.courseTabUrl = configData.courseTab?.url
            searchCache?.put("domain", configData.searchDomain)
            // 小程序分享开关
            SharedPreferencesCache.putBooleanConfigKey(DSApplication.mCtx.getString(R.string.key_is_miniprogram), configData.isMiniProgramShare)
            // 搜索反馈链接
            val searchFeedback: String? = configData.searchFeedbackUrl
            if (null != searchFeedback && !TextUtils.isEmpty(searchFeedback)) {
                DSUrl.SEARCH_FEEDBACK_URL = configData.searchFeedbackUrl + "?content="
            }
            // 注销账号链接
            val accountLogOff: String? = configData.logOutAccountUrl
            if (null != accountLogOff && !TextUtils.isEmpty(accountLogOff)) {
                DSUrl.DELETE_ACCOUNT_URL = configData.logOutAccountUrl
            }
            // 动态配置URL
            DSUrl.setSomeUrlDomain(configData.urlDomain)
            // 动态配置开启线上代理商开关
            CheckProxyInterceptor.enableProxyNet = configData.proxyNet
            // 动态配置上传
            if (StringUtil.isLegalUrl(configData.ugcPublishArticleUrl)) {
                DSUrl.publishUgcUrl = configData.ugcPublishArticleUrl
            }
            // 医币（云币）
            RedisUtil.setMyYibiTitle(configData.myYibiTitle ?: StringUtil.getString(R.string.my_gold_bean))
            // 认证链接
            if (StringUtil.isLegalUrl(configData.authUrl)) {
                DSUrl.authUrl = configData.authUrl
            }
            // 离线电子书
            if (StringUtil.isLegalUrl(configData.ebookOfflineUrl)) {
                DSUrl.ebookOfflineUrl = configData.ebookOfflineUrl
                SharedPreferencesCache.putStringConfigKey(ebookOfflineKey, DSUrl.ebookOfflineUrl)
            }
        }
    }

    /**
     * Posts RedisCrudBody(key) and hands the result text to onSuccess, with a null result turned
     * into "". Observing on IO means both callbacks run off the main thread. Any exception from
     * onSuccess is logged and swallowed. For example, an empty result makes Gson's fromJson return
     * null, and the first field access on it throws. Globals already updated before the throw keep
     * their new values, and the rest keep their old ones.
     */
    private fun getRedisConfig(
        key : String,
        onSubscribe : (() -> Unit)? = null,
        onSuccess : (String) -> Unit
    ) {
        val body = RedisCrudBody(key)
        ApiManager.getInstance().ktServiceV2.getAssignRedis(body)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(object : FlagCallbackWrapper<Result<RedisCrudResultBean>>(0) {
                override fun onSubscribe(d: Disposable) {
                    onSubscribe?.invoke()
                }

                override fun onSuccess(listDataResult: Result<RedisCrudResultBean>) {
                    try {
                        onSuccess.invoke(listDataResult.body.result ?: "")
                    } catch (e : Exception) {
                        LogUtils.e(e)
                    }
                }
            })
    }

    private fun loadSoUrlConfig() {
        getRedisConfig("so_url") { content ->
            NorreVexUtil.serverSoZipMap.apply {
                // Clearing first replaces the map instead of merging it. If jsonToMap then throws,
                // the map is left empty.
                clear()
                putAll(JsonUtil.jsonToMap(content))
            }
        }
    }

    // 查询后端白域名的列表
    private fun getWhiteDomain() {
        val body = NoBodyV2()
        ApiManager.getInstance().ktServiceV2.getWhiteDomain(body)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(object : FlagCallbackWrapper<Result<ListData2<String>>>(0) {
                override fun onSuccess(listDataResult: Result<ListData2<String>>) {
                    try {
                        // Cleared before adding, so a null listData leaves the white list empty
                        // rather than stale.
                        DSApplication.whiteDomainList.clear()
                        listDataResult.body.listData?.let {
                            DSApplication.whiteDomainList.addAll(it)
                        }
                    } catch (e : Exception) {
                        LogUtils.e(e)
                    }
                }
            })
    }

    /**
     * redis相关配置 获取
     */
    fun getConfig() {
        loadAppCommonConfig()
        getWhiteDomain()
        loadSoUrlConfig()
    }

    companion object {
        @JvmStatic
        val instance: ConfigureParaHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ConfigureParaHelper() }
    }
}
