/*
 * Keeps the local drug guide database current. checkDBVersion opens the guide DB, takes its config
 * DAO and finds the current version from preferences, falling back to the DB's "version" row. It
 * sends that version to the server on an IO thread. When the server answers with result false, it
 * downloads config.url as a zip into the private "guide" directory, unpacks it, deletes the
 * archive, reopens the DB and refreshes the stored version. Network, download and DB failures are
 * only logged or ignored, so callers get no signal.
 */
package cn.org.dalrifen.solterex.utils

import android.content.Context
import android.text.TextUtils
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.bean.DrugDBConfigBean
import cn.org.dalrifen.solterex.engine.bean.DrugDBUpdateInfoBean
import cn.org.dalrifen.solterex.engine.cache.SharedPreferencesCache
import cn.org.dalrifen.solterex.engine.data.dao.DBLocalHelper
import cn.org.dalrifen.solterex.network.ApiManager
import cn.org.dalrifen.solterex.network.base.Result
import cn.org.dalrifen.solterex.network.body.CheckDrugDBVersionBody
import cn.org.dalrifen.solterex.network.rxjava.CallBackWrapper
import cn.org.dalrifen.solterex.utils.aes.DrugAESUtil
import com.j256.ormlite.dao.Dao
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.FileCallBack
import io.reactivex.schedulers.Schedulers
import okhttp3.Call
import java.io.File

class CheckDBhelper(private val appContext: Context) {
    /**
     * Null until checkDBVersion runs, and replaced after each successful download so later version
     * reads use the reloaded DB.
     */
    private var drugConfigDao: Dao<DrugDBConfigBean, Long>? = null

    /**
     * Reads the first row keyed "version", decrypts its value and, when that gives non-null, also
     * stores it in preferences under the guide_version key. Returns a single space when the DAO is
     * null, when no row exists (the index failure is caught and logged) or when decryption gives
     * null.
     */
    fun loadCachedDrugVersion(): String {
        var drugDBVersion = " "
        try {
            drugConfigDao?.apply {
                val query = queryBuilder().where().eq("key", "version").query()
                val decryptDrugVersion = DrugAESUtil.decryptDrugVersion(query[0].value)
                if (decryptDrugVersion != null) {
                    drugDBVersion = decryptDrugVersion
                    SharedPreferencesCache.putStringConfigKey(
                        appContext.getString(R.string.guide_version),
                        drugDBVersion
                    )
                }
            }
        } catch (e: java.lang.Exception) {
            LogUtils.e(e)
        }
        return drugDBVersion
    }


    fun checkDBVersion() {
        try {
            DBLocalHelper.getInstance().run {
                // The guide DB is loaded before getDao because the DAO comes from this same
                // helper.
                this@run.loadGuideDB(appContext.applicationContext)
                drugConfigDao = this.getDao(DrugDBConfigBean::class.java)
                drugConfigDao?.let {
                    var drugDBVersion = SharedPreferencesCache.getStringConfigKey(
                        DSApplication.mCtx.getString(R.string.guide_version),
                        ""
                    )
                    // Preferences are tried first; only an empty value reaches the DB, and that
                    // read writes preferences so later checks skip it.
                    if (TextUtils.isEmpty(drugDBVersion)) {
                        drugDBVersion = loadCachedDrugVersion()
                    }
                    // No observeOn is applied, so the response callbacks and the download they
                    // start are not moved to the main thread.
                    ApiManager.getInstance().service.checkDrugDbInfo(
                        CheckDrugDBVersionBody(
                            version = drugDBVersion
                        )
                    )
                        .subscribeOn(Schedulers.io())
                        .subscribe(object :
                            CallBackWrapper<Result<DrugDBUpdateInfoBean>>() {
                            // Failures are ignored; the local DB keeps its current version until
                            // the next check.
                            override fun onError(msg: String, code: Int) {
                            }

                            override fun onSuccess(t: Result<DrugDBUpdateInfoBean>) {
                                t.body?.let { bean ->
                                    if (!bean.result) {
                                        val config = t.body?.config
                                        val destFileDir =
                                            appContext.getDir("guide", Context.MODE_PRIVATE)
                                                .absolutePath
                                        // The millisecond prefix gives each download its own name,
                                        // e.g. "<millis>_guide.zip", so a new archive does not
                                        // overwrite an older one in the directory.
                                        val destFileName = "${System.currentTimeMillis()}_guide.zip"
                                        config?.apply {
                                            OkHttpUtils
                                                .get().url(this.url).build()
                                                .execute(object : FileCallBack(
                                                    destFileDir,
                                                    destFileName
                                                ) {
                                                    // Download failures are dropped without logging or
                                                    // retry.
                                                    override fun onError(
                                                        call: Call,
                                                        e: Exception,
                                                        id: Int,
                                                    ) {
                                                    }

                                                    override fun onResponse(
                                                        response: File,
                                                        id: Int,
                                                    ) {
                                                        try {
                                                            // Unpacks from the same directory and name given to
                                                            // FileCallBack, which is where the downloaded file
                                                            // was written.
                                                            FileCompressUtils.doUnCompressFile(
                                                                "${destFileDir}${File.separator}${destFileName}"
                                                            )
                                                            val guide = File(
                                                                destFileDir, destFileName
                                                            )
                                                            if (guide.exists() && guide.name.endsWith(
                                                                    ".zip"
                                                                )
                                                            ) {
                                                                // Removing the archive after unpacking keeps zips
                                                                // from piling up in the directory across updates.
                                                                guide.delete()
                                                            }
                                                            // Reopening the DB and taking a fresh DAO makes the
                                                            // next loadCachedDrugVersion read the new version;
                                                            // its return value is discarded because it is called
                                                            // to update preferences.
                                                            DBLocalHelper.getDBLocalHelper()
                                                                .run {
                                                                    this@run.loadGuideDB(
                                                                        appContext.applicationContext
                                                                    )
                                                                    drugConfigDao =
                                                                        getDao(DrugDBConfigBean::class.java)
                                                                    loadCachedDrugVersion()
                                                                }
                                                        } catch (e: java.lang.Exception) {
                                                            LogUtils.e(e)
                                                        }
                                                    }
                                                })
                                        }
                                    }
                                }
                            }
                        })
                }
            }
        } catch (e: java.lang.Exception) {
            // Catches failures in opening the DB or getting the DAO, in which case no version
            // check is sent.
            LogUtils.e(e)
        }

    }
}
