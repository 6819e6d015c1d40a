/*
 * Handles the finished guide zip download. It unpacks the archive where it was saved and deletes
 * the zip. It then points the GuideUpdater's dao at the alternate guide database and reads the
 * version again. Download errors are ignored, and any failure while unpacking or opening is logged
 * and dropped.
 */
package cn.org.dalrifen.solterex.utils

import com.zhy.http.okhttp.callback.FileCallBack
import com.j256.ormlite.dao.Dao
import app.database2.GuideDatabaseHelper
import app.model.ConfigItem
import okhttp3.Call
import java.io.File

class GuideDownloadCallback(
    private val directory: String,
    private val fileName: String,
    private val updater: GuideUpdater
) : FileCallBack(directory, fileName) {

    override fun onError(call: Call, exception: Exception, id: Int) {
    }

    override fun onResponse(response: File, id: Int) {
        try {
            ZipFileUtils.extractZipInPlace(directory + File.separator + fileName)
            val file = File(directory, fileName)
            if (file.exists() && file.name.endsWith(".zip")) {
                file.delete()
            }
            val helper = GuideDatabaseHelper.getAltInstance()
            helper.init(updater.context.applicationContext)
            updater.dao = helper.createDao<ConfigItem, Long>(ConfigItem::class.java)
            updater.loadLocalVersion()
        } catch (e: Exception) {
            LogUtils.d(e)
        }
    }
}
