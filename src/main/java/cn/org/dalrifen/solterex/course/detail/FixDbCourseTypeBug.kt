/*
 * Repairs a locally saved course chapter whose stored content type may not match the server's. It
 * checks fetched course data against the saved chapter and, when they disagree, asks the server
 * again with the other content type. Callers build it through newInstance, then pass fetched data
 * to maybeErrorData; a mismatch leads to tryOtherTypeLoadData, whose outcome reaches
 * handleCallback through notifyResult. Once a type is settled, changeContentType stores it in the
 * shared arg. On a background thread it then either merges the chapter into an existing download
 * of the new type or swaps folders with it. Download (big table) and catalog (small table) rows
 * are updated together with renames of the folders and files that their uid, typeId and type map
 * to.
 */
package cn.org.dalrifen.solterex.course.detail

import cn.org.dalrifen.solterex.course.CourseConstant
import cn.org.dalrifen.solterex.course.bean.CourseData
import cn.org.dalrifen.solterex.course.bean.CourseDetailArg
import cn.org.dalrifen.solterex.course.bean.CourseDetailItemCatalog
import cn.org.dalrifen.solterex.course.bean.CourseInfoBody
import cn.org.dalrifen.solterex.engine.bean.TDownloadVideoCatalogTable
import cn.org.dalrifen.solterex.engine.bean.TDownloadVideoTable
import cn.org.dalrifen.solterex.engine.data.dao.DBhelper
import cn.org.dalrifen.solterex.engine.view.IBaseView
import cn.org.dalrifen.solterex.network.ApiManager
import cn.org.dalrifen.solterex.network.base.Result
import cn.org.dalrifen.solterex.network.rxjava.FlagCallbackWrapper
import cn.org.dalrifen.solterex.utils.FileUtil
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.StringUtil

import com.j256.ormlite.dao.Dao

import java.io.File

import org.jetbrains.anko.doAsync

/**
 * 修复本地库课程文件夹类型bug 
 */
class FixDbCourseTypeBug private constructor(
    private val arg: CourseDetailArg
) {
    private val logTag = "FixDbCourseTypeBug"

    /**
     * Non-null whenever the object comes from newInstance, which returns null for a missing bean;
     * the constructor is private.
     */
    private val catalogBean: TDownloadVideoCatalogTable = arg.bean!!

    /**
     * 章节id能否转换为数字
     */
    val catalogIdCastState: Boolean

    /**
     * Both DAOs are fetched on first use, which may happen on a doAsync background thread.
     */
    private val downloadDao: Dao<TDownloadVideoTable, Long> by lazy {
        DBhelper.getHelper().get<TDownloadVideoTable, Long>(TDownloadVideoTable::class.java)
    }

    private val catalogDao: Dao<TDownloadVideoCatalogTable, Long> by lazy {
        DBhelper.getHelper().get<TDownloadVideoCatalogTable, Long>(TDownloadVideoCatalogTable::class.java)
    }

    /**
     * Receives the result of tryOtherTypeLoadData; while it is null, results are dropped silently.
     */
    var handleCallback: Callback? = null

    /**
     * logTag and catalogBean are declared above this block, so they are already set when
     * isCatalogIdValid reads them; moving them below it would let it read unset fields.
     */
    init {
        catalogIdCastState = isCatalogIdValid()
    }

    /**
     * 更新老视频章节
     */
    private fun updateCatalogIds(videoClassifyList: List<CourseDetailItemCatalog>, classifyId: Long) {
        // Only chapters whose catalogId did not parse as a number are rewritten.
        if (catalogIdCastState) return

        // Set before the background work because migrateCatalog, reached through
        // changeContentType, filters its lookup on this catalogId.
        catalogBean.catalogId = classifyId.toString()
        LogUtils.log(logTag, "更新老视频章节id，bean.catalogId = ${catalogBean.catalogId}")
        // The copy lets matched entries be removed, so each server classify is given to at most
        // one local row, without touching the caller's list.
        val videoClassifies = ArrayList(videoClassifyList)
        doAsync {
            try {
                if (videoClassifies.isNotEmpty()) {
                    // For every saved catalog row of the same download, the first remaining
                    // classify with an equal title or an equal playUrl/downUrl supplies its
                    // classifyId and formatted orderNum.
                    catalogDao
                        .queryBuilder()
                        .where()
                        .eq("t_download_id", catalogBean.downloadId)
                        .query()
                        ?.forEach { catalog ->
                            if (videoClassifies.isEmpty()) return@forEach

                            videoClassifies
                                .withIndex()
                                .firstOrNull {
                                    it.value.run { title == catalog.title || playUrl == catalog.downUrl }
                                }
                                ?.run {
                                    catalog.catalogId = this.value.classifyId.toString()
                                    catalog.oderNum = StringUtil.getPrettyNum(this.value.orderNum)
                                    // Removing by the withIndex index stops a classify from being
                                    // matched twice; two rows with the same title get the first
                                    // and then the second matching classify.
                                    videoClassifies.removeAt(this.index)
                                    val updateRow = catalogDao.update(catalog)
                                    LogUtils.log(logTag, "更新章节id[$updateRow]：${catalog.catalogId}")
                                }
                        }
                }

                // force is required: isCatalogIdValid already set arg.type to 1 for a non-numeric
                // id, so changeContentType(1) would otherwise return at its first check and never
                // migrate. It runs even when the list is empty.
                changeContentType(1, true)

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Side effect: when parsing fails, arg.type becomes 1, which also makes tryOtherTypeLoadData
     * request 13. For example, catalogId "42" gives true and leaves arg.type alone, while "abc"
     * gives false and sets arg.type to 1.
     */
    private fun isCatalogIdValid(): Boolean {
        LogUtils.log(logTag, "bean.catalogId = ${catalogBean.catalogId}")
        return try {
            catalogBean.catalogId.toLong()
            true
        } catch (e: Exception) {
            LogUtils.e(e)
            arg.type = 1
            false
        }
    }

    /**
     * Returns true only once tryOtherTypeLoadData has been called, meaning the final data arrive
     * later through handleCallback. False means data should be used as they are; null data also
     * give false.
     */
    fun maybeErrorData(data: CourseData?, view: IBaseView?, flag: Int, time: Long): Boolean {
        if (data == null) {
            return false
        }

        val videoClassifyList = data.videoClassifyList
        // A title or playUrl match shows the saved chapter belongs to this data; only the first
        // match reaches updateCatalogIds before the method returns.
        videoClassifyList?.forEach {
            // 存在该章节数据
            if (it.title == catalogBean.title || it.playUrl == catalogBean.downUrl) {
                updateCatalogIds(videoClassifyList, it.classifyId)
                return false
            }
        }

        // A non-numeric id with no matching chapter leaves nothing to compare, so no retry is
        // made.
        if (!catalogIdCastState) return false

        // Compares the saved download's course title with the fetched one. A query failure is only
        // logged, so it counts as a mismatch and the other type is tried. A null courseInfo
        // returns false.
        data.courseInfo?.let {
            try {
                val title = downloadDao
                    .queryBuilder()
                    .where()
                    .eq("id", catalogBean.downloadId)
                    .queryForFirst()?.title

                // 请求数据的大类标题一致
                if (title == it.title) return false

            } catch (e: Exception) {
                LogUtils.e(e)
            }

            tryOtherTypeLoadData(view, flag, data, time)
        } ?: return false

        return true
    }

    fun tryOtherTypeLoadData(view: IBaseView?, flag: Int, data: CourseData?, time: Long) {
        // Without a view no request is sent and handleCallback is never called.
        if (view == null) return

        // Toggles between the two content types: arg.type 1 requests 13, and any other value
        // requests 1.
        val type = if (arg.type == 1) {
            13

        } else {
            1
        }

        ApiManager.getInstance().service
            .getCourseInfo(CourseInfoBody(typeId = arg.typeId, type = type))
            .run { view.autoCompose(this) }
            .subscribe(object : FlagCallbackWrapper<Result<CourseData>>(flag, view) {
                // The other type is accepted only if the response contains the saved chapter or
                // its course title equals the saved download's title; otherwise the original data
                // and time are reported.
                override fun onSuccess(t: Result<CourseData>) {
                    val body = t.body
                    // offline
                    if (body == null) {
                        // Falls back to the data passed in; if those are null too, notifyResult
                        // reports offline.
                        notifyResult(data, time)
                        return
                    }

                    body.videoClassifyList?.forEach {
                        if (it.title == catalogBean.title || it.playUrl == catalogBean.downUrl) {
                            // Runs before notifyResult so that the type handed to the callback is
                            // already the new arg.type.
                            changeContentType(type)
                            notifyResult(body, t.time)
                            return
                        }
                    }

                    body.courseInfo?.let {
                        try {
                            val title = downloadDao
                                .queryBuilder()
                                .where()
                                .eq("id", catalogBean.downloadId)
                                .queryForFirst()
                                ?.title

                            if (title == it.title) {
                                changeContentType(type)
                                notifyResult(body, t.time)
                                return

                            }

                        } catch (e: Exception) {
                            LogUtils.e(e)
                        }

                        notifyResult(data, time)

                    } ?: notifyResult(data, time)
                }

                override fun onError(msg: String, code: Int) {
                    // Any request error reports the original data unchanged.
                    notifyResult(data, time)
                }
            })
    }

    private fun notifyResult(data: CourseData?, time: Long) {
        // onSuccess gets arg.type as it is at this moment; onOffline fires only when data is null.
        data?.let { handleCallback?.onSuccess(it, arg.type, arg.typeId, time) } ?: handleCallback?.onOffline()
    }

    /**
     * 标记修复，并修复老视频文件
     */
    internal fun changeContentType(newType: Int, force: Boolean = false) {
        // arg.type is updated before the background migration starts, so a repeated call with the
        // same type returns here even while a migration is still running.
        if (arg.type == newType && !force) {
            LogUtils.log(logTag, "老内容类型与目标内容类型一样")
            return
        }

        // 标记当前数据类型已经处理完毕
        arg.type = newType

        // 老下载类型
        val downOldType = catalogBean.type
        // 新下载类型
        val downNewType = CourseConstant.INSTANCE.contentType2DownloadType(newType)

        // 下载数据已经处理
        if (downOldType == downNewType) {
            LogUtils.log(logTag, "老下载类型与新下载类型一样")
            return
        }

        // Migration does database and file work, so it runs off the calling thread; its failures
        // are only logged.
        doAsync {
            try {
                migrateCatalog(downOldType, downNewType)

            } catch (e: Exception) {
                LogUtils.e(e)
            }
        }
    }

    /**
     * 迁移老章节
     */
    private fun migrateCatalog(downOldType: Int, downNewType: Int) {
        // 在新类型下找到同一章节
        val newDown = catalogDao
            .queryBuilder()
            .where()
            .eq("uid", catalogBean.uid)
            .and()
            .eq("type", downNewType)
            .and()
            .eq("typeId", catalogBean.typeId)
            .and()
            .eq("catalogId", catalogBean.catalogId)
            .queryForFirst()

        // same decides between merging, when the other download is the same course, and swapping
        // folders, when it is a different one.
        var same = false
        var servDownTable: TDownloadVideoTable? = newDown?.run {
            // 标题或者 url 一致
            if (this.title == catalogBean.title || this.downUrl == catalogBean.downUrl) {
                same = true
            }

            // The download row that owns the matching chapter of the new type.
            downloadDao.queryBuilder().where().eq("id", this.downloadId).queryForFirst()
        }

        // 用最大程度的一致性找到老的大类
        if (servDownTable == null) {
            // Fallback: the first download of the new type for the same uid and typeId; same stays
            // false unless the titles match below.
            servDownTable = downloadDao
                .queryBuilder()
                .where()
                .eq("uid", catalogBean.uid)
                .and()
                .eq("type", downNewType)
                .and()
                .eq("typeId", catalogBean.typeId)
                .queryForFirst()
        }
        // 在管理器中找到老章节对应的大类
        val locServDownTable = catalogBean.run {
            downloadDao.queryBuilder().where().eq("id", downloadId).queryForFirst()
        }?.apply {
            // Equal course titles mean both downloads are one course, so they are merged rather
            // than swapped.
            if (servDownTable?.title == this.title) {
                // 也要刷新小表
                same = true
            }
        }

        // 数据合并 or 切换
        if (same) mergeData(downNewType, locServDownTable, catalogBean, servDownTable, newDown)
        else moveTempDir(downNewType, locServDownTable, catalogBean, downOldType, servDownTable, newDown)
    }

    /**
     * Swaps folders through a temporary name. Example: the saved download sits in type-1 folder A
     * and the other download in type-2 folder B. B is renamed to A+"temp" and marked type 1, A is
     * renamed to B and marked type 2, then A+"temp" is renamed to A.
     */
    private fun moveTempDir(
        downNewType: Int,
        locServDownTable: TDownloadVideoTable?,
        catalogBean: TDownloadVideoCatalogTable,
        downOldType: Int,
        servDownTable: TDownloadVideoTable?,
        newDown: TDownloadVideoCatalogTable?
    ) {
        LogUtils.log(logTag, "交换数据类型---------") // 通过交换文件夹的方式
        // 将老文件夹更名为临时文件夹以释放资源
        val pairOld = switchVideoDir(
            downOldType,
            servDownTable,
            newDown,
            "temp"
        )

        // first is null when the saved download is missing or already has the new type; then only
        // this chapter's file is moved.
        val pairNew = switchVideoDir(downNewType, locServDownTable, catalogBean, null)
        if (pairNew.first == null) {
            updateCatalogType(catalogBean, downNewType) // 没有文件
        } else {
            // switchVideoDir already saved the rows with the new type; this keeps the in-memory
            // bean in step.
            catalogBean.type = downNewType
        }

        val (tempFile, targetPath) = pairOld
        // Skipped when the other download was missing (its chapter was deleted instead) or already
        // had the old type.
        if (tempFile != null && targetPath != null) {
            val moveFile = tempFile.renameTo(File(targetPath))
            LogUtils.log(logTag, "临时文件夹处理[$moveFile]")
        }
    }

    /**
     * 数据合并
     */
    private fun mergeData(
        downNewType: Int,
        locServDownTable: TDownloadVideoTable?,
        catalogBean: TDownloadVideoCatalogTable,
        servDownTable: TDownloadVideoTable?,
        newDown: TDownloadVideoCatalogTable?
    ) {
        // Folds the other download into the saved one, so one download row keeps the chapters of
        // both.
        LogUtils.log(logTag, "合并数据---------")
        // The duplicate chapter of the new type is removed first, both its row and its file.
        newDown?.let {
            // 删除老的大类下面的小表
            val deleteBuilder = catalogDao.deleteBuilder()
            deleteBuilder.setWhere(deleteBuilder.where().eq("id", it.id))
            val rows = deleteBuilder.delete()
            LogUtils.log(logTag, "删除小表中之前的章节id[$rows]条")
            deleteCatalogFile(it)
        }

        // With only one download row to work with, only the saved download's folder (or this
        // chapter's file) changes type.
        if (servDownTable == null || locServDownTable == null || servDownTable.id == locServDownTable.id) {
            locServDownTable?.run { switchVideoDir(downNewType, this, null, null) }
                ?: updateCatalogType(catalogBean, downNewType)
            // 刷新下载文件夹类型（不删除老表数据）
            return
        }

        // 删除两个都有的小类数据
        val servCatalogTables =
            catalogDao.queryBuilder().where().eq("t_download_id", servDownTable.id).query()
        var locCatalogTables =
            catalogDao.queryBuilder().where().eq("t_download_id", locServDownTable.id).query()

        // Both lists must have rows for there to be pairs to resolve.
        if (servCatalogTables.isNotEmpty() && locCatalogTables.isNotEmpty()) {
            var finishNum = 0
            var finishLength = 0L

            // 待删除的老数据
            val deleteCatalog = mutableListOf<TDownloadVideoCatalogTable>()

            // 锁定唯一章节，更新老数据外键，丢弃新数据
            locCatalogTables.forEach { locCatalog ->
                // 老表小表的循环增强效率
                servCatalogTables.forEachIndexed { index, it ->
                    if (locCatalog.catalogId == it.catalogId || locCatalog.title == it.title || locCatalog.downUrl == it.downUrl) {
                        // 已经下载完成的数据高级保留，但外键需要改变
                        if (locCatalog.downLoadState != 3
                            && it.downLoadState == 3
                        ) {
                            // A finished server copy beats an unfinished local one: the foreign
                            // keys are swapped, so the server row moves under the saved download,
                            // and the local row, now pointing at the server download, is deleted.
                            it.downloadId = locServDownTable.id
                            locCatalog.downloadId = servDownTable.id
                            LogUtils.log(
                                logTag,
                                "交换章节外键：${locServDownTable.id} <-> ${servDownTable.id} "
                            )
                            // 数据用老数据，用完删除
                            deleteCatalog.add(locCatalog)
                        } else {
                            // 数据用老数据，用完删除
                            deleteCatalog.add(it)
                            // removeAt is directly followed by return@forEach, which targets the
                            // outer locCatalogTables loop, so iteration never continues over the
                            // shifted list.
                            servCatalogTables.removeAt(index)
                        }
                        return@forEach
                    }
                }
            }

            // 更新老表所有数据的外键
            servCatalogTables.forEach {
                // Every server row still in the list, whether unmatched or a kept finished copy,
                // is moved under the saved download.
                it.downloadId = locServDownTable.id
                LogUtils.log(logTag, "更改章节外键：${servDownTable.id} -> ${locServDownTable.id} ")
            }

            // 删除老表所有数据
            catalogDao.delete(deleteCatalog)
            // 删除小表章节对应文件
            deleteCatalog.forEach { deleteCatalogFile(it) }

            // 删除大表数据
            downloadDao.delete(servDownTable)

            // 删除两边一致的数据
            // 为了更新老表数据下载条数和已下载内存
            locCatalogTables.removeAll(deleteCatalog)

            // 更新老表数据下载条数和已下载内存
            locCatalogTables.forEach { catalog ->
                if (catalog.downLoadState == 3) {
                    // Only state 3 rows count toward the totals; for example, finished rows of 10
                    // and 20 give finishNum 2 and finishLength 30.
                    finishLength += catalog.length
                    finishNum++
                }
                // Rows are brought to the saved download's current type, not downNewType;
                // switchVideoDir below then moves the whole folder and sets every row to
                // downNewType.
                val changed = updateCatalogType(catalog, locServDownTable.type)
                // 如果类型已经更新，会同步刷新下载类型到数据库
                if (!changed) {
                    // Saves the changed downloadId when updateCatalogType had nothing to save.
                    val updatedRows = catalogDao.update(catalog)
                    LogUtils.log(logTag, "只更新小类的下载id[$updatedRows]")
                }
            }
            servCatalogTables.forEach { catalog ->
                if (catalog.downLoadState == 3) {
                    finishLength += catalog.length
                    finishNum++
                }
                if (!updateCatalogType(catalog, locServDownTable.type)) {
                    val updatedRows = catalogDao.update(catalog)
                    LogUtils.log(logTag, "只更新小类的下载id[$updatedRows]")
                }
            }

            // 更新老表数据下载条数和已下载内存
            locServDownTable.finishNum = finishNum
            locServDownTable.finishLength = finishLength

            // 更新大表下载数据
            val fileDir = switchVideoDir(downNewType, locServDownTable, null, null).first
            // 如果类型已经更新，会同步刷新下载类型到数据库
            if (fileDir == null) {
                // switchVideoDir returns a null folder without saving when the type was already
                // new, so the new totals are saved here.
                val updatedRows = downloadDao.update(locServDownTable)
                LogUtils.log(logTag, "只更新大类的下载数据[$updatedRows]")
            }

            catalogBean.type = downNewType

        } else {
            // No pairs to merge: only the saved download changes type, and the other download and
            // its rows are left in place.
            locServDownTable.let { switchVideoDir(downNewType, it, null, null) }
        }
    }

    /**
     * Moves one chapter file into the folder of the new type and saves the row. Returns false and
     * changes nothing if the row already has that type, which tells callers to save the row
     * themselves.
     */
    private fun updateCatalogType(catalogBean: TDownloadVideoCatalogTable, downNewType: Int): Boolean {
        if (catalogBean.type == downNewType) return false

        // The path is taken before and after the type change because getCatalogFilePath depends on
        // type.
        val fromPath = getCatalogFilePath(catalogBean)
        catalogBean.type = downNewType
        val targetPath = getCatalogFilePath(catalogBean)
        moveFile(fromPath, targetPath)
        val updatedRows = catalogDao.update(catalogBean)
        LogUtils.log(logTag, "更新小类型[$updatedRows]：$downNewType")
        return true
    }

    /**
     * 更改下载类型
     * returns 下载目录，视频下载目录
     */
    private fun switchVideoDir(
        downNewType: Int,
        locServDownTable: TDownloadVideoTable?,
        catalogBean: TDownloadVideoCatalogTable?,
        otherMark: String?
    ): Pair<File?, String?> {
        // Returns the folder actually renamed to and the new type's folder path without the mark,
        // or (null, null) when there is no download row or it already has the type. With "temp"
        // the folder goes to the new path plus "temp", so it cannot collide with a folder still at
        // that path.
        LogUtils.log(logTag, "转换类型：$downNewType")

        locServDownTable?.let {
            // 类型相同，不处理
            if (it.type == downNewType) {
                LogUtils.log(logTag, "大类的类型相同，不处理")
                return Pair(null, null)
            }

            // 切换小类
            val updateCatalogs =
                catalogDao.queryBuilder().where().eq("t_download_id", it.id).query()
            // Every chapter row of the download gets the new type before the download row itself
            // changes.
            updateCatalogs?.forEach { catalog ->
                catalog.type = downNewType
                catalogDao.update(catalog)
            }

            // 切换大类类型
            val oldVideoDir = FileUtil.getVideoDownloadDir(it.uid, it.typeId, it.type)
            it.type = downNewType
            downloadDao.update(it)
            val newVideoDir = FileUtil.getVideoDownloadDir(it.uid, it.typeId, it.type)

            val dstVideoDir = otherMark?.let { "$newVideoDir$otherMark" } ?: newVideoDir

            // 目录切换
            val newVideoDirFile = File(dstVideoDir)
            // The rename result is only logged; the rows are already saved with the new type
            // whether or not it succeeds.
            val dirSwitch = File(oldVideoDir).renameTo(newVideoDirFile)

            LogUtils.log(logTag, "文件夹变更[$dirSwitch]：${oldVideoDir} -> $dstVideoDir")
            return newVideoDirFile to newVideoDir

        } ?: catalogBean?.let {
            // With no download row, the chapter's file and its row are deleted.
            deleteCatalogFile(it)
            LogUtils.log("tag", "大类不存在，删除小类[${catalogDao.delete(it)}]：${it.title}")
        }
        return Pair(null, null)
    }

    private fun deleteCatalogFile(catalogBean: TDownloadVideoCatalogTable?) {
        catalogBean ?: return

        val locDir = getCatalogFilePath(catalogBean)
        val deleteFile = FileUtil.deleteFile(locDir)
        LogUtils.log(logTag, "删除文件[$deleteFile]：$locDir")
    }

    /**
     * The target is deleted before the source is checked, so a missing source leaves no file at
     * either path. Parent folders are created when needed, and any exception is only logged.
     */
    private fun moveFile(fromPath: String?, toPath: String?) {
        fromPath ?: return
        toPath ?: return

        val fromFile = File(fromPath)
        try {
            val toFile = File(toPath)

            // 目标文件存在，删除
            if (FileUtil.deleteFile(toFile)) LogUtils.log(logTag, "目标文件已存在，删除：${toFile.name}")

            // 旧文件不存在
            if (!fromFile.exists()) {
                LogUtils.log(logTag, "旧文件不存在：${fromFile.name}")
                return
            }

            // 创建 new file 文件夹
            toFile.parentFile?.let {
                if (!it.exists()) {
                    val mkdirs = it.mkdirs()
                    LogUtils.log(logTag, "创建文件夹[$mkdirs]：${it.name}")
                }
            }

            // 移动文件
            val moved = fromFile.renameTo(toFile)
            LogUtils.log(logTag, "移动文件[$moved]：${toFile.name}")

        } catch (e: Exception) {
            LogUtils.e(e)
        }
    }

    /**
     * The path is the download folder for uid, typeId and type plus the MD5 of downUrl, so
     * changing any of these moves the path.
     */
    private fun getCatalogFilePath(it: TDownloadVideoCatalogTable) =
        "${FileUtil.getVideoDownloadDir(it.uid, it.typeId, it.type)}${File.separator}${StringUtil.getMD5Str(it.downUrl)}"

    /**
     * Reports either the data finally chosen, with the current type, or offline when there are
     * none.
     */
    interface Callback {
        fun onSuccess(data: CourseData?, type: Int, typeId: Long, time: Long)
        fun onOffline()
    }

    companion object {
        private const val STATUS_NONE = 0
        private const val STATUS_DONE = 1

        /**
         * Returns null when the arg has no bean or the bean's type is neither 1 nor 2, so only
         * those saved types are handled.
         */
        fun newInstance(arg: CourseDetailArg): FixDbCourseTypeBug? {

            val bean = arg.bean ?: return null

            if (bean.type != 1
                && bean.type != 2
            ) return null

            return FixDbCourseTypeBug(arg)
        }
    }

}
