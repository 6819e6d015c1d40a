package cn.org.dalrifen.solterex.utils

import Rd.c_2
import com.j256.ormlite.dao.Dao
import app.database2.GuideDatabaseHelper
import app.model.ConfigItem
import okhttp3.Call
import java.io.File

class GuideDownloadCallback(
    private val directory: String,
    private val fileName: String,
    private val updater: GuideUpdater
) : c_2(directory, fileName) {

    override fun d(call: Call, exception: Exception, id: Int) {
    }

    override fun e(response: File, id: Int) {
        try {
            ZipFileUtils.extractZipInPlace(directory + File.separator + fileName)
            val file = File(directory, fileName)
            if (file.exists() && file.name.endsWith(".zip")) {
                file.delete()
            }
            val helper = GuideDatabaseHelper.getAltInstance()
            helper.init(updater.context.applicationContext)
            updater.dao = helper.createDao<Dao<ConfigItem, Long>, ConfigItem>(ConfigItem::class.java)
            updater.loadLocalVersion()
        } catch (e: Exception) {
            LogUtils.d(e)
        }
    }
}
