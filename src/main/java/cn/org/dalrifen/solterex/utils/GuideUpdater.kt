/*
 * Checks whether the local guide data is current. It opens the guide database and takes the stored
 * version from preferences, or from the database if preferences hold none. It then posts that
 * version to the server on an io thread. When the server answers with result false and a config,
 * the zip at the config URL is downloaded into the private "guide" directory.
 * GuideDownloadCallback then reloads this object's dao and version.
 */
package cn.org.dalrifen.solterex.utils

import android.content.Context
import android.text.TextUtils
import api.ApiClient
import app.device.ApiResponse2
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import com.j256.ormlite.dao.Dao
import crypto.CryptoUtils
import app.database2.GuideDatabaseHelper
import app.model.ConfigItem
import app.model.UpdateState
import prefs.PreferenceUtils
import app.network.body.VersionCheckBody
import app.presenter.ApiObserver
import io.reactivex.schedulers.Schedulers
import com.zhy.http.okhttp.OkHttpUtils

class GuideUpdater(internal val context: Context) {

    /**
     * Shared with GuideDownloadCallback, which replaces it after a download with a dao over the
     * alternate database, so later loadLocalVersion calls read the new data.
     */
    internal var dao: Dao<ConfigItem, Long>? = null

    fun checkGuideUpdate() {
        try {
            val helper = GuideDatabaseHelper.getInstance()
            helper.init(context.applicationContext)
            dao = helper.createDao<ConfigItem, Long>(ConfigItem::class.java)
            dao?.let {
                var version =
                    PreferenceUtils.getString(DSApplication.instance.getString(R.string.app_guide_version), "")
                if (TextUtils.isEmpty(version)) {
                    version = loadLocalVersion()
                }
                val apiService = ApiClient.getInstance().getApiService()
                apiService.checkAppCacheInfo(VersionCheckBody(version))
                    .subscribeOn(Schedulers.io())
                    .subscribe(object : ApiObserver<ApiResponse2<UpdateState>>() {
                        override fun onSuccess(t: ApiResponse2<UpdateState>) {
                            // Only an explicit false starts a download; true or a missing body
                            // does nothing.
                            if (t.body?.result == false) {
                                val config = t.body?.config
                                val directory =
                                    context.getDir("guide", Context.MODE_PRIVATE)
                                        .absolutePath
                                val saveFileName =
                                    System.currentTimeMillis().toString() + "_guide.zip"
                                config?.let {
                                    OkHttpUtils.get().url(it.url).build()
                                        .execute(
                                            GuideDownloadCallback(
                                                directory,
                                                saveFileName,
                                                this@GuideUpdater
                                            )
                                        )
                                }
                            }
                        }

                        override fun onFailure(msg: String, code: Int) {}
                    })
            }
        } catch (e: Exception) {
            LogUtils.d(e)
        }
    }

    fun loadLocalVersion(): String {
        try {
            dao?.let {
                // Reads the first row whose key is "version". An empty result makes items[0]
                // throw, which lands in the catch and gives the fallback.
                val items = it.queryBuilder().where().eq("key", "version").query()
                val value = CryptoUtils.decode(items[0].value)
                value?.let {
                    // The version just read is cached in preferences, so the next checkGuideUpdate
                    // skips the database.
                    PreferenceUtils.putString(context.getString(R.string.app_guide_version), it)
                    return it
                }
            }
        } catch (e: Exception) {
            LogUtils.d(e)
        }
        // A single space, not an empty string, is returned when no version could be read, and that
        // is what gets sent to the server.
        return " "
    }
}
