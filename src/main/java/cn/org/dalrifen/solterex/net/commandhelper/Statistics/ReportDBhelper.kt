/*
 * Keeps the local download-catalog table in step with server data and with local playback.
 * getServerToDB first renames the cache directories of rows whose downLoadState is 3, then remaps
 * the type codes in both tables. After that it asks the server about each stored course and
 * rewrites catalog order, durations and completion. getServerPlayDurationSync feeds one server
 * duration record into updatePlayDurations, and updateRecordToLocal writes one local playback
 * record. The public entry points wrap their work in runBlocking, so the calling thread waits
 * until the writes finish. Catalog rows are matched by uid plus catalogId, and most queries also
 * require downLoadState 3.
 */
package cn.org.dalrifen.solterex.net.commandhelper.Statistics

import api.ApiClient
import app.network.body.RecordDurationBody
import app.network.body.VideoPlayBody
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.course.bean.CourseDetailItemCatalog
import cn.org.dalrifen.solterex.engine.bean.TDownloadVideoCatalogTable
import cn.org.dalrifen.solterex.utils.AppTextUtils
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.StorageUtils
import com.j256.ormlite.dao.Dao
import app.course.detail.VideoNodeKey
import app.database2.DatabaseHelper
import app.ui.item.CommentHelper
import app.device.DataList
import java.io.File
import java.sql.SQLException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.model.DownloadVideo

object ReportDBhelper {


    /**
     * Blocks the caller until the request and any database write finish. If the request throws,
     * the callback is never reached.
     */
    @JvmStatic
    fun getServerPlayDurationSync(
        classId: Long,
        typeId: Long,
        type:Int,
        callback: () -> Unit
    ) = runBlocking {
        val reBody = ApiClient.getInstance().getContentService().getDurationRecord(
            DataList(
                RecordDurationBody(
                    classId,
                    typeId,
                    type
                )
            )
        )
        // Only the first returned record is used. Its classifyId becomes the catalogId to match,
        // and its duration is converted with toInt.
        reBody?.body?.data?.let {
            if (it.isNotEmpty()) {
                val courseDetailItemCatalog = CourseDetailItemCatalog()
                courseDetailItemCatalog.classifyId = it[0].classifyId
                courseDetailItemCatalog.playDuration = it[0].duration.toInt()
                val list = arrayListOf(courseDetailItemCatalog)
                updatePlayDurations(list)
            }
        }
        // Runs whether or not anything was written, including when the response, body or data is
        // null or empty.
        callback()
    }
    /**
     * 取服务器的数据更新本地数据库
     */
    @JvmStatic
    fun getServerToDB() {
        // The order of steps matters. renameDownloadFiles works out directory names from the type
        // values as they were before updateAllTypes rewrites them. The per-course queries below
        // then read the already remapped types.
        runBlocking {
            val orderDao =
                DatabaseHelper.getInstance().getCachedDao<DownloadVideo, Long>(DownloadVideo::class.java)
            val orderChildDao = DatabaseHelper.getInstance()
                .getCachedDao<TDownloadVideoCatalogTable, Long>(TDownloadVideoCatalogTable::class.java)

            val listDownloading = orderChildDao.queryBuilder().where().eq(
                "downLoadState",
                3
            ).query()
            renameDownloadFiles(listDownloading)

            updateAllTypes(orderDao, orderChildDao)
            // coroutineScope waits for every launched request before runBlocking returns. If one
            // child throws, its siblings are cancelled and the exception leaves getServerToDB.
            coroutineScope {
                val listOrder = orderDao.queryBuilder().query()
                for (j in 0 until listOrder.size) {
                    //http请求获取
                    launch(Dispatchers.IO) {
                        // Each coroutine reads listOrder[j] with its own captured j. The requests
                        // run concurrently on the IO dispatcher, one per DownloadVideo row.
                        val response = ApiClient.getInstance().getAccountService().queryCourseInfo(
                            VideoNodeKey(
                                CommentHelper.toCourseType(listOrder[j].type),
                                listOrder[j].typeId
                            )
                        )
                        val catalogs = response?.body?.videoClassifyList
                        // A null or empty catalog list leaves that course's rows untouched.
                        if (catalogs != null && catalogs.size > 0) {
                            updateCatalogOrder(catalogs, listOrder[j].uid)
                        }
                    }
                }
            }

        }

    }


    /**
     * launch without a dispatcher runs on runBlocking's event loop on the calling thread, so the
     * update is effectively synchronous for the caller.
     */
    @JvmStatic
    fun updateRecordToLocal(
        newSaveVideoRecordBody: VideoPlayBody,
        duration: Int,
        total: Int,
        isNeedReport: Boolean
    ): Unit = runBlocking {
        coroutineScope {
            launch() { updateDurationFromDB(newSaveVideoRecordBody, duration, total, isNeedReport) }
        }
    }


    /**
     * 依次重映射类型：2→3、1→2、3→1
     */
    private fun updateAllTypes(
        orderDao: Dao<DownloadVideo, Long>,
        orderChildDao: Dao<TDownloadVideoCatalogTable, Long>

    ) {
        // A temporary value prevents merging, giving the net mapping 1→2, 2→1, and also 3→1.
        // Example: a row of type 2 becomes 3 in the first step and 1 in the last. A row of type 1
        // becomes 2 only after the original 2s have moved out of the way. Rows already at 3 also
        // end at 1.
        updateTypes(
            orderDao, orderChildDao,
            2,
            3
        )
        updateTypes(
            orderDao, orderChildDao,
            1,
            2
        )
        updateTypes(
            orderDao, orderChildDao,
            3,
            1
        )
    }

    /**
     * 更新类型
     */
    private fun updateTypes(
        orderDao: Dao<DownloadVideo, Long>,
        orderChildDao: Dao<TDownloadVideoCatalogTable, Long>,
        oldType: Int, newType: Int
    ) {
        // The same mapping is applied to the parent and child tables as separate update
        // statements.
        val updateBuilder = orderDao.updateBuilder() // 获取更新操作对象
        updateBuilder.setWhere(updateBuilder.where().eq("type", oldType))
        updateBuilder.updateColumnValue("type", newType)
        updateBuilder.update()


        val childUpdateBuilder = orderChildDao.updateBuilder() // 获取更新操作对象
        childUpdateBuilder.setWhere(childUpdateBuilder.where().eq("type", oldType))
        childUpdateBuilder.updateColumnValue("type", newType)
        childUpdateBuilder.update()
    }

    /*
        *
        * 取进度
        * */
    fun getPlayProgress(catalogId: Long): Int {
        // Searches only the current user's rows whose downLoadState is 3.
        val orderChildDao = DatabaseHelper.getInstance()
            .getCachedDao<TDownloadVideoCatalogTable, Long>(TDownloadVideoCatalogTable::class.java)
        val listOrderChild = orderChildDao.queryBuilder().where().eq(
            "downLoadState",
            3)
            .and().eq("uid", DSApplication.userInfo.getUid()).and()
            .eq("catalogId",
                catalogId).query()
        // Returns -1 when no row matches. Otherwise it returns the first row's playProgress.
        return if (listOrderChild.size > 0) listOrderChild[0].playProgress.toInt() else -1
    }
    /**
     * 重命名下载文件的目录
     */
    private fun renameDownloadFiles(listDown: List<TDownloadVideoCatalogTable>) {
        // Renames in two phases. First each directory moves to a sibling named "temp" + typeId +
        // "_" + newType, then the "temp" is stripped from that path. Example: typeId 42 of type 1
        // goes to temp42_2 and then 42_2. The staging step keeps a type-1 directory from landing
        // on a name a type-2 directory still holds.
        try {
            val listTemp = arrayListOf<File>()
            for (t in listDown) {
                val path: String =
                    StorageUtils.getCacheDirForIds(t.uid, t.typeId, t.type)
                var file = File(path)
                if (!file.exists()) file.mkdirs()
                var newType = 1
                // Matches the net remap done by updateAllTypes: type 1 goes to 2 and any other
                // type goes to 1.
                if (1 == t.type) newType = 2
                val fileTemp = File(
                    file.parent,
                    "temp" + t.typeId.toString() + '_' + newType
                )
                if (!fileTemp.exists()) fileTemp.mkdirs()
                // If the rename returns false, that directory is left out of the second phase.
                val resultTemp = file.renameTo(fileTemp)
                if (resultTemp) {
                    LogUtils.i(
                        "modifyDownloadFilePath",
                        "renameOK:" + fileTemp.name
                    )
                    file.delete()
                    file = fileTemp
                    listTemp.add(file)
                }
            }
            for (i in listTemp.indices) {
                val file = listTemp[i]
                var p = file.path
                p = p.replace("temp", "")
                val newFile = File(p)
                if (!newFile.exists()) newFile.mkdirs()
                val result = file.renameTo(newFile)
                if (result) {
                    file.delete()
                }
            }
        } catch (e: Exception) {
            // Any exception stops the remaining renames and is only logged, so getServerToDB
            // carries on.
            LogUtils.d(e)
        }
    }

    /**
     * 更新课程时长
     */
    fun updatePlayDurations(results: List<CourseDetailItemCatalog>?) {
        // A null list is a no-op. Each item's classifyId is matched against catalogId for the
        // current user.
        if (results != null) {
            val orderChildDao = DatabaseHelper.getInstance()
                .getCachedDao<TDownloadVideoCatalogTable, Long>(TDownloadVideoCatalogTable::class.java)
            for (i in results.indices) {
                val listOrderChild = orderChildDao.queryBuilder().where().eq(
                    "downLoadState",
                    3
                ).and().eq("uid",
                    DSApplication.userInfo.getUid()
                ).and()
                    .eq("catalogId", results[i].classifyId).query()
                if (listOrderChild.size > 0) {

                    val updateBuilder = orderChildDao.updateBuilder()
                    val whereClause = updateBuilder.where()
                    whereClause.eq(
                        "downLoadState",
                        3
                    ).and()
                    whereClause.eq("uid", DSApplication.userInfo.getUid()).and()
                    whereClause.eq("catalogId", results[i].classifyId)
                    updateBuilder.setWhere(whereClause)
                    val playtime = listOrderChild[0].playDuration
                    // Only raises playduration. Example: stored 120 and incoming 90 means nothing
                    // is written. The comparison uses the first matching row, but the update hits
                    // every row the WHERE matches.
                    if (results[i].playDuration > playtime) {
                        updateBuilder.updateColumnValue(
                            "playduration",
                            results[i].playDuration
                        )
                        // Marks the row complete only when the new playduration exactly equals
                        // that row's duration.
                        updateBuilder.updateColumnValue(
                            "isStudyCompleted",
                            results[i].playDuration.toLong() == listOrderChild[0].duration
                        )
                        updateBuilder.update()
                    }
                }
            }
        }
    }

    /**
     * 更新课程顺序
     */
    private fun updateCatalogOrder(
        results: List<CourseDetailItemCatalog>?,
        uid: Long
    ) {
        // Matches rows by the uid passed in from the DownloadVideo row, not by the logged-in user.
        if (results != null) {
            val orderChildDao = DatabaseHelper.getInstance()
                .getCachedDao<TDownloadVideoCatalogTable, Long>(TDownloadVideoCatalogTable::class.java)
            val count = results.size
            for (i in 0 until count) {
                val listOrderChild = orderChildDao.queryBuilder().where().eq(
                    "downLoadState",
                    3
                ).and()
                    .eq("uid", uid).and().eq("catalogId",
                        results[i].classifyId).query()
                if (listOrderChild.size > 0) {
                    val updateBuilder = orderChildDao.updateBuilder()
                    val where = updateBuilder.where()
                    where.eq(
                        "downLoadState",
                        3
                    ).and()
                    where.eq("uid", uid).and()
                    where.eq("catalogId", results[i].classifyId)
                    updateBuilder.setWhere(where)
                    // oderNum comes from AppTextUtils.formatOneBased of the item's position i in
                    // the server list, so the server's list order drives the stored order.
                    updateBuilder.updateColumnValue(
                        "oderNum",
                        AppTextUtils.formatOneBased(
                            i
                        )
                    )
                    // Unlike updatePlayDurations, this overwrites playduration even when the
                    // server value is smaller.
                    updateBuilder.updateColumnValue(
                        "playduration",
                        results[i].playDuration
                    )
                    updateBuilder.updateColumnValue(
                        "isStudyCompleted",
                        results[i].playDuration == results[i].duration
                    )
                    updateBuilder.updateColumnValue(
                        "alltime",
                        results[i].duration
                    )
                    updateBuilder.update()
                }
            }
        }
    }

    /**
     * The lookup requires downLoadState "3", but the update's WHERE uses only uid and catalogId.
     * Once any matching row exists, every row of that user and catalog is rewritten.
     */
    private fun updateDurationFromDB(
        videoPlayBody: VideoPlayBody, duration: Int,
        total: Int, isNeedReport: Boolean
    ) {
        try {
            val orderChildDao = DatabaseHelper.getInstance()
                .getCachedDao<TDownloadVideoCatalogTable, Long>(TDownloadVideoCatalogTable::class.java)
            val listOrderChild = orderChildDao.queryBuilder()
                .where().eq("downLoadState", "3").and()
                .eq(
                    "uid",
                    DSApplication.userInfo.uid
                ).and().eq("catalogId", videoPlayBody.classifyId).query()
            if (listOrderChild.size > 0) {

                val updateBuilder = orderChildDao.updateBuilder()
                val where = updateBuilder.where()
                where.eq(
                    "uid",
                    DSApplication.userInfo.getUid()
                ).and()
                    .eq("catalogId", videoPlayBody.classifyId)
                updateBuilder.setWhere(where)
                val playtime = listOrderChild[0].playDuration

                // playduration is only raised, never lowered. isNeedtoReport, alltime and
                // play_progress are written on every call.
                if (videoPlayBody.playDuration > playtime) {
                    updateBuilder.updateColumnValue(
                        "playduration",
                        videoPlayBody.playDuration
                    )
                }
                updateBuilder.updateColumnValue("isNeedtoReport", isNeedReport)
                updateBuilder.updateColumnValue("alltime", total)
                updateBuilder.updateColumnValue("play_progress", duration)
                // Completion is set when total equals the larger of the incoming and stored
                // playDuration. Example: stored 100, incoming 150 and total 150 gives playduration
                // 150 and isStudyCompleted true. isStudyCompleted is never reset to false here.
                if (total.toLong() == if (videoPlayBody.playDuration > playtime) videoPlayBody.playDuration.toLong() else playtime)
                    updateBuilder.updateColumnValue("isStudyCompleted", true)
                    .also { LogUtils.i("updateDurationFromDB", "更新学习完成") }
                updateBuilder.update()
                LogUtils.i(
                    "updateDurationFromDB",
                    "更新完成" + "---课程名--" + listOrderChild[0].title + "--id--" + listOrderChild[0].catalogId + "--playduration--" + videoPlayBody.playDuration
                )
            }
        } catch (e: SQLException) {
            // Only SQLException is swallowed. Other exceptions escape through runBlocking to the
            // caller of updateRecordToLocal.
            e.printStackTrace()
        }
    }
}
