/*
 * Repairs locally stored download records whose stored type no longer matches the course type the
 * server reports. A fixer is built only through create, and while it is built it checks whether
 * the bean's catalog id is numeric; if not, it forces arg.type to 1. handleCourseDetail checks a
 * cached course state and either syncs chapter catalog ids, does nothing, or asks the server about
 * the other type; CourseTypeCallback then decides whether to call changeType and what to report to
 * the listener. changeType runs resolveType on a background thread, which either merges two
 * downloads of the same course or swaps their types. Along the way it moves cache folders and
 * files and updates rows through two lazily fetched ORMLite DAOs.
 */
package cn.org.dalrifen.solterex.course.detail

import app.base.BaseView
import cn.org.dalrifen.solterex.course.bean.CourseDetailArg
import cn.org.dalrifen.solterex.course.bean.CourseDetailItemCatalog
import cn.org.dalrifen.solterex.engine.bean.TDownloadVideoCatalogTable
import cn.org.dalrifen.solterex.utils.AppTextUtils
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.StorageUtils
import com.j256.ormlite.dao.Dao
import app.course.detail.CourseDetailState
import app.course.detail.VideoNodeKey
import app.database2.DatabaseHelper
import app.ui.item.CommentHelper
import java.io.File
import java.sql.SQLException
import app.model.DownloadVideo
import api.ApiClient
import org.jetbrains.anko.doAsync
import app.presenter.ApiCallback
import app.device.ApiResponse2

/**
 * The constructor is private, so create is the only entry point; create guarantees that arg.bean
 * is non-null with type 1 or 2, which is why the non-null assertion below holds.
 */
class DbCourseTypeFixer private constructor(private val arg: CourseDetailArg) {
    private var typeListener: CourseTypeListener? = null
    private val tag: String = "FixDbCourseTypeBug"
    private val bean: TDownloadVideoCatalogTable = arg.bean!!
    /**
     * Computed at construction, and it must come after tag and bean because parseCatalogId logs
     * with tag and reads bean. It also resets arg.type to 1 as a side effect when the id is not
     * numeric.
     */
    private val catalogIdValid: Boolean = parseCatalogId()
    /**
     * The DAOs are fetched from the DatabaseHelper singleton only on first use, so constructing a
     * fixer never touches the database.
     */
    private val downloadDaoLazy: Lazy<Dao<DownloadVideo, Long>> = lazy { createDownloadDao() }
    private val catalogDaoLazy: Lazy<Dao<TDownloadVideoCatalogTable, Long>> = lazy { createCatalogDao() }

    private fun getDownloadDao(): Dao<DownloadVideo, Long> = downloadDaoLazy.value

    private fun getCatalogDao(): Dao<TDownloadVideoCatalogTable, Long> = catalogDaoLazy.value

    fun getListener(): CourseTypeListener? = typeListener

    fun setListener(listener: CourseTypeListener?) {
        typeListener = listener
    }

    private fun createDownloadDao(): Dao<DownloadVideo, Long> {
        val helper = DatabaseHelper.getInstance()
        return helper.getCachedDao(DownloadVideo::class.java)
    }

    private fun createCatalogDao(): Dao<TDownloadVideoCatalogTable, Long> {
        val helper = DatabaseHelper.getInstance()
        return helper.getCachedDao(TDownloadVideoCatalogTable::class.java)
    }

    fun isCatalogIdValid(): Boolean = catalogIdValid

    /**
     * Asks the server about the opposite type: content type 1 queries API type 13, and anything
     * else queries 1. The chosen type travels to CourseTypeCallback as targetApiType. With a null
     * view no request is made and the listener is never called.
     */
    fun fetchCourseDetail(apiView: BaseView?, requestCode: Int, cachedState: CourseDetailState?, cachedTimestamp: Long) {
        if (apiView == null) {
            return
        }
        val apiType = if (arg.type == 1) 13 else 1
        apiView.bind(ApiClient.getInstance().getContentService().getCourseInfo(VideoNodeKey(apiType, arg.typeId))).subscribe(CourseTypeCallback(requestCode, apiView, this, cachedState, cachedTimestamp, apiType))
    }

    /**
     * Does nothing when the catalog id was already numeric. The id is replaced in memory right
     * away, and the list is copied because the background loop removes matched items from it.
     */
    fun syncCatalogIds(classifyList: List<CourseDetailItemCatalog>, matchedId: Long) {
        if (catalogIdValid) {
            return
        }
        bean.catalogId = matchedId.toString()
        LogUtils.i(tag, "更新老视频章节id，bean.catalogId = " + bean.catalogId)
        val list = mutableListOf<CourseDetailItemCatalog>()
        list.addAll(classifyList)
        // Whether or not any chapter matched, the task ends with changeType(1, true), so the
        // download type is re-checked even when arg.type is already 1.
        doAsync {
            try {
                if (list.isNotEmpty()) {
                    // Give each stored chapter of this download the catalog id and order of its matching classify item
                    val storedList = getCatalogDao().queryBuilder().where().eq("t_download_id", bean.downloadId).query()
                    if (storedList != null) {
                        for (stored in storedList) {
                            if (list.isEmpty()) {
                                break
                            }
                            // A stored chapter is skipped only when both its title and its URL
                            // differ from the classify item. Removing the match and breaking at
                            // once keeps the index loop valid and lets each classify item be used
                            // by at most one stored chapter.
                            for ((index, catalog) in list.withIndex()) {
                                if (catalog.title != stored.title && catalog.playUrl != stored.downUrl) {
                                    continue
                                }
                                stored.catalogId = catalog.classifyId.toString()
                                stored.oderNum = catalog.orderNum.toString()
                                list.removeAt(index)
                                val updated = getCatalogDao().update(stored)
                                LogUtils.i(tag, "更新章节id[$updated]：" + stored.catalogId)
                                break
                            }
                        }
                    }
                }
                changeType(1, true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Swaps the types of two downloads. Example: bean is type 1 and another download is type 2.
     * The other folder moves dir(2) to dir(1)+"temp", then the current folder moves dir(1) to
     * dir(2), and finally the temp folder becomes dir(1). Without the temp step the first rename
     * would hit the still-existing dir(1).
     */
    @Throws(SQLException::class)
    internal fun exchangeData(type: Int, currentDownload: DownloadVideo?, catalogTable: TDownloadVideoCatalogTable, targetType: Int, oldDownload: DownloadVideo?, oldCatalog: TDownloadVideoCatalogTable?) {
        LogUtils.i(tag, "交换数据类型---------")
        // The other download's folder is first moved under a "temp" name so both folders can swap places
        val tempResult = renameFolder(targetType, oldDownload, oldCatalog, "temp")
        val currentResult = renameFolder(type, currentDownload, catalogTable, null)
        // A null folder means the current download is missing or already has this type, so the
        // bean's own row and file are moved; otherwise renameFolder already rewrote the rows, and
        // only the in-memory type is set.
        if (currentResult.first == null) {
            changeCatalogType(bean, type)
        } else {
            bean.type = type
        }
        val tempFolder = tempResult.first
        val tempTarget = tempResult.second
        if (tempFolder != null && tempTarget != null) {
            val renamed = tempFolder.renameTo(File(tempTarget))
            LogUtils.i(tag, "临时文件夹处理[$renamed]")
        }
    }

    /**
     * type is a content type that CommentHelper maps to a download type compared with bean.type.
     * force skips only the content-type check. arg.type is updated before the download-type check,
     * so it changes even when no database work follows.
     */
    fun changeType(type: Int, force: Boolean = false) {
        if (arg.type == type && !force) {
            LogUtils.i(tag, "老内容类型与目标内容类型一样")
            return
        }
        arg.type = type
        val oldType = bean.type
        val newType = CommentHelper.toDownloadType(type)
        if (oldType == newType) {
            LogUtils.i(tag, "老下载类型与新下载类型一样")
            return
        }
        doAsync {
            try {
                resolveType(oldType, newType)
            } catch (e: Exception) {
                LogUtils.d(e)
            }
        }
    }

    /**
     * Returns true only if catalogId parses as a Long. Any parse failure is logged and sets
     * arg.type to 1.
     */
    internal fun parseCatalogId(): Boolean {
        LogUtils.i(tag, "bean.catalogId = " + bean.catalogId)
        try {
            bean.catalogId.toLong()
            return true
        } catch (e: Exception) {
            LogUtils.d(e)
            arg.type = 1
            return false
        }
    }

    fun deleteFile(catalogTable: TDownloadVideoCatalogTable?) {
        if (catalogTable == null) {
            return
        }
        val path = buildFilePath(catalogTable)
        val deleted = StorageUtils.deleteFile(path)
        LogUtils.i(tag, "删除文件[$deleted]：$path")
    }

    /**
     * The path is the cache directory for uid, typeId and type, followed by the MD5 hex of
     * downUrl. Because the type is part of the path, changing a chapter's type means moving its
     * file.
     */
    internal fun buildFilePath(catalogTable: TDownloadVideoCatalogTable): String {
        val s = StorageUtils.getCacheDirForIds(catalogTable.uid, catalogTable.typeId, catalogTable.type)
        val s2 = AppTextUtils.md5Hex(catalogTable.downUrl)
        return s + File.separator + s2
    }

    /**
     * Looks for a chapter of the same user, course and catalog id already stored under the target
     * type, then for its download, or else any download of that user and course under the target
     * type. The data counts as the same course when that chapter's title or URL equals the bean's,
     * or when the download titles are equal.
     */
    @Throws(SQLException::class)
    internal fun resolveType(baseType: Int, type: Int) {
        val oldCatalog = getCatalogDao().queryBuilder().where().eq("uid", bean.uid).and().eq("type", type).and().eq("typeId", bean.typeId).and().eq("catalogId", bean.catalogId).queryForFirst()
        var isDataSame = false
        var oldDownload: DownloadVideo? = null
        if (oldCatalog != null) {
            if (oldCatalog.title == bean.title || oldCatalog.downUrl == bean.downUrl) {
                isDataSame = true
            }
            oldDownload = getDownloadDao().queryBuilder().where().eq("id", oldCatalog.downloadId).queryForFirst()
        }
        if (oldDownload == null) {
            oldDownload = getDownloadDao().queryBuilder().where().eq("uid", bean.uid).and().eq("type", type).and().eq("typeId", bean.typeId).queryForFirst()
        }
        val currentDownload = getDownloadDao().queryBuilder().where().eq("id", bean.downloadId).queryForFirst()
        if (currentDownload != null) {
            if (oldDownload?.title == currentDownload.title) {
                isDataSame = true
            }
        }
        // Same course stored under both types: merge; otherwise swap the two downloads' types
        if (!isDataSame) {
            exchangeData(type, currentDownload, bean, baseType, oldDownload, oldCatalog)
        } else {
            mergeData(type, currentDownload, bean, oldDownload, oldCatalog)
        }
    }

    /**
     * A non-null state reports success with the current arg.type, which changeType may have just
     * set synchronously before its background work; a null state reports an error.
     */
    private fun notifyResult(state: CourseDetailState?, timestamp: Long) {
        if (state != null) {
            typeListener?.onSuccess(state, arg.type, arg.typeId, timestamp)
        } else {
            typeListener?.onError()
        }
    }

    /**
     * Returns true only when a server fetch was started, and false tells the caller to keep using
     * the cached state. A chapter match syncs ids and returns false, as do an invalid id, a
     * missing courseInfo, or a local download title equal to the course title. A database
     * exception is logged and falls through to the fetch.
     */
    fun handleCourseDetail(cachedState: CourseDetailState?, apiView: BaseView?, requestCode: Int, cachedTimestamp: Long): Boolean {
        if (cachedState == null) {
            return false
        }
        val vClassifyList = cachedState.videoClassifyList
        if (vClassifyList != null) {
            for (catalog in vClassifyList) {
                if (catalog.title == bean.title || catalog.playUrl == bean.downUrl) {
                    syncCatalogIds(vClassifyList, catalog.classifyId)
                    return false
                }
            }
        }
        if (!catalogIdValid) {
            return false
        }
        val courseInfo = cachedState.courseInfo ?: return false
        try {
            val download = getDownloadDao().queryBuilder().where().eq("id", bean.downloadId).queryForFirst()
            val serverTitle = download?.title
            if (serverTitle == courseInfo.title) {
                return false
            }
        } catch (e: Exception) {
            LogUtils.d(e)
        }
        fetchCourseDetail(apiView, requestCode, cachedState, cachedTimestamp)
        return true
    }

    /**
     * Merges a course stored under two types into the current download. The duplicate chapter
     * found under the target type is always deleted along with its file. Pairing runs only when
     * both downloads exist, are different rows, and both have chapters.
     */
    @Throws(SQLException::class)
    fun mergeData(type: Int, currentDownload: DownloadVideo?, catalogTable: TDownloadVideoCatalogTable, oldDownload: DownloadVideo?, oldCatalog: TDownloadVideoCatalogTable?) {
        LogUtils.i(tag, "合并数据---------")
        var finishCount = 0
        if (oldCatalog != null) {
            val deleteBuilder = getCatalogDao().deleteBuilder()
            deleteBuilder.setWhere(deleteBuilder.where().eq("id", oldCatalog.id))
            val deleted = deleteBuilder.delete()
            LogUtils.i(tag, "删除小表中之前的章节id[$deleted]条")
            deleteFile(oldCatalog)
        }
        if (oldDownload != null && currentDownload != null && oldDownload.id != currentDownload.id) {
            val oldChildren = getCatalogDao().queryBuilder().where().eq("t_download_id", oldDownload.id).query()
            val currentChildren = getCatalogDao().queryBuilder().where().eq("t_download_id", currentDownload.id).query()
            if (oldChildren.isNotEmpty() && currentChildren.isNotEmpty()) {
                val exchangeList = mutableListOf<TDownloadVideoCatalogTable>()
                val currentIterator = currentChildren.iterator()
                while (currentIterator.hasNext()) {
                    val current = currentIterator.next()
                    val oldIterator = oldChildren.iterator()
                    var j = 0
                    while (oldIterator.hasNext()) {
                        val old = oldIterator.next()
                        // Each current chapter is paired with the first old chapter that matches
                        // by catalog id, title or URL. If only the old one is finished (state 3),
                        // the foreign keys are swapped so the finished copy stays and the current
                        // copy is dropped. Otherwise the old copy is dropped and removed by index
                        // j, which is safe because the loop breaks right after.
                        if (current.catalogId == old.catalogId || current.title == old.title || current.downUrl == old.downUrl) {
                            // Keep the finished copy: hand it to the current download and drop the other one
                            if (current.downLoadState != 3 && old.downLoadState == 3) {
                                old.downloadId = currentDownload.id.toLong()
                                current.downloadId = oldDownload.id.toLong()
                                LogUtils.i(tag, "交换章节外键：${currentDownload.id} <-> ${oldDownload.id} ")
                                exchangeList.add(current)
                            } else {
                                exchangeList.add(old)
                                oldChildren.removeAt(j)
                            }
                            break
                        }
                        j++
                    }
                }
                // Every old chapter still in the list, including finished copies swapped in above,
                // now points to the current download in memory. The loops below persist this
                // through update or changeCatalogType.
                val restIterator = oldChildren.iterator()
                while (restIterator.hasNext()) {
                    restIterator.next().downloadId = currentDownload.id.toLong()
                    LogUtils.i(tag, "更改章节外键：${oldDownload.id} -> ${currentDownload.id} ")
                }
                // Deletes the dropped copies' rows and files, then the old download row. Removing
                // them from currentChildren keeps the swapped-out chapters from being written
                // back.
                getCatalogDao().delete(exchangeList)
                for (exchanged in exchangeList) {
                    deleteFile(exchanged)
                }
                getDownloadDao().delete(oldDownload)
                currentChildren.removeAll(exchangeList)
                // Totals finished chapters from both lists. Example: one finished current chapter
                // of length 100 and one finished old chapter of length 50 give finishNum 2 and
                // finishLength 150.
                var length = 0L
                val currentRestIterator = currentChildren.iterator()
                while (currentRestIterator.hasNext()) {
                    val child = currentRestIterator.next()
                    if (child.downLoadState == 3) {
                        length += child.length
                        finishCount++
                    }
                    // changeCatalogType already writes the row when it returns true, so a plain
                    // update is needed only when the type was unchanged.
                    if (changeCatalogType(child, currentDownload.type)) {
                        continue
                    }
                    val updated = getCatalogDao().update(child)
                    LogUtils.i(tag, "只更新小类的下载id[$updated]")
                }
                val oldRestIterator = oldChildren.iterator()
                while (oldRestIterator.hasNext()) {
                    val child = oldRestIterator.next()
                    if (child.downLoadState == 3) {
                        length += child.length
                        finishCount++
                    }
                    if (changeCatalogType(child, currentDownload.type)) {
                        continue
                    }
                    val updated = getCatalogDao().update(child)
                    LogUtils.i(tag, "只更新小类的下载id[$updated]")
                }
                currentDownload.finishNum = finishCount
                currentDownload.finishLength = length
                // When renameFolder changes the type it also writes this same object, counts
                // included; only when it returns no folder is an explicit update needed.
                val renameResult = renameFolder(type, currentDownload, null, null)
                if (renameResult.first == null) {
                    val updated = getDownloadDao().update(currentDownload)
                    LogUtils.i(tag, "只更新大类的下载数据[$updated]")
                }
                bean.type = type
                return
            }
        }
        // Used when no pairwise merge happened: only the current download's folder, or else the
        // bean's own file, is moved to the new type.
        if (currentDownload != null) {
            renameFolder(type, currentDownload, null, null)
        } else {
            changeCatalogType(bean, type)
        }
    }

    /**
     * Any existing file at the target is deleted first, even if the source turns out to be
     * missing. Parent directories are created before the rename, and every exception is logged and
     * swallowed.
     */
    fun moveFile(oldPath: String?, newPath: String?) {
        if (oldPath == null || newPath == null) {
            return
        }
        val oldFile = File(oldPath)
        try {
            val newFile = File(newPath)
            val deleted = StorageUtils.deleteFileLogged(newFile)
            if (deleted) {
                LogUtils.i(tag, "目标文件已存在，删除：${newFile.name}")
            }
            if (!oldFile.exists()) {
                LogUtils.i(tag, "旧文件不存在：${oldFile.name}")
                return
            }
            val parentDir = newFile.parentFile
            if (parentDir != null && !parentDir.exists()) {
                val created = parentDir.mkdirs()
                LogUtils.i(tag, "创建文件夹[$created]：${parentDir.name}")
            }
            val moved = oldFile.renameTo(newFile)
            LogUtils.i(tag, "移动文件[$moved]：${newFile.name}")
        } catch (e: Exception) {
            LogUtils.d(e)
        }
    }

    /**
     * Returns true only when the type actually changed and the row was written. The old path is
     * captured before the type is set because buildFilePath depends on the type.
     */
    @Throws(SQLException::class)
    fun changeCatalogType(catalogTable: TDownloadVideoCatalogTable, type: Int): Boolean {
        if (catalogTable.type == type) {
            return false
        }
        val oldPath = buildFilePath(catalogTable)
        catalogTable.type = type
        moveFile(oldPath, buildFilePath(catalogTable))
        val updated = getCatalogDao().update(catalogTable)
        LogUtils.i(tag, "更新小类型[$updated]：$type")
        return true
    }

    /**
     * Returns the directory the folder was renamed to and the plain new directory, or (null, null)
     * when nothing was renamed. With no download, the given chapter's file and row are deleted
     * instead. Child rows get the new type only in the database, because their files move with the
     * folder rename.
     */
    @Throws(SQLException::class)
    internal fun renameFolder(newType: Int, currentDownload: DownloadVideo?, oldCatalog: TDownloadVideoCatalogTable?, suffix: String?): Pair<File?, String?> {
        LogUtils.i(tag, "转换类型：$newType")
        if (currentDownload == null) {
            if (oldCatalog != null) {
                deleteFile(oldCatalog)
                val deleted = getCatalogDao().delete(oldCatalog)
                LogUtils.i("tag", "大类不存在，删除小类[$deleted]：${oldCatalog.title}")
            }
            return Pair(null, null)
        }
        if (currentDownload.type == newType) {
            LogUtils.i(tag, "大类的类型相同，不处理")
            return Pair(null, null)
        }
        val childList = getCatalogDao().queryBuilder().where().eq("t_download_id", currentDownload.id).query()
        if (childList != null) {
            for (child in childList) {
                child.type = newType
                getCatalogDao().update(child)
            }
        }
        val oldDir = StorageUtils.getCacheDirForIds(currentDownload.uid, currentDownload.typeId, currentDownload.type)
        currentDownload.type = newType
        getDownloadDao().update(currentDownload)
        val newDir = StorageUtils.getCacheDirForIds(currentDownload.uid, currentDownload.typeId, currentDownload.type)
        // The suffix is appended directly to the directory string with no separator, giving a
        // sibling folder such as "…temp".
        val targetDir = if (suffix != null) newDir + suffix else newDir
        val dirT = File(targetDir)
        val result = File(oldDir).renameTo(dirT)
        LogUtils.i(tag, "文件夹变更[$result]：$oldDir -> $targetDir")
        return Pair(dirT, newDir)
    }

    /**
     * Receives the outcome of a server check: either the state to show, with the content type and
     * typeId, or an error.
     */
    interface CourseTypeListener {
        fun onError()

        fun onSuccess(state: CourseDetailState?, type: Int, typeId: Long, timestamp: Long)
    }

    /**
     * Whenever the response cannot confirm the other type, for example on failure, an empty body,
     * or no match, it reports the cached state and timestamp. On a match it switches to
     * targetApiType (13 or 1) and reports the server state with the response time.
     */
    internal class CourseTypeCallback(requestCode: Int, apiView: BaseView, private val fixer: DbCourseTypeFixer, private val cachedState: CourseDetailState?, private val cachedTimestamp: Long, private val targetApiType: Int) : ApiCallback<ApiResponse2<CourseDetailState>>(requestCode, apiView) {
        override fun onFailure(msg: String, errorCode: Int) {
            fixer.notifyResult(cachedState, cachedTimestamp)
        }

        override fun onSuccess(t: ApiResponse2<CourseDetailState>) {
            val state = t.body
            if (state == null) {
                fixer.notifyResult(cachedState, cachedTimestamp)
                return
            }
            val videoClassifyList = state.videoClassifyList
            if (videoClassifyList != null) {
                for (classify in videoClassifyList) {
                    // A classify item matches when either its title or its play URL equals the
                    // bean's.
                    if (classify.title != fixer.bean.title && classify.playUrl != fixer.bean.downUrl) {
                        continue
                    }
                    fixer.changeType(targetApiType, false)
                    fixer.notifyResult(state, t.time)
                    return
                }
            }
            val courseInfo = state.courseInfo
            if (courseInfo == null) {
                fixer.notifyResult(cachedState, cachedTimestamp)
                return
            }
            try {
                // As a fallback, the local download's title is compared with the server's course
                // title; a database error falls through to reporting the cached state.
                val download = fixer.getDownloadDao().queryBuilder().where().eq("id", fixer.bean.downloadId).queryForFirst()
                val serverTitle = download?.title
                if (serverTitle == courseInfo.title) {
                    fixer.changeType(targetApiType, false)
                    fixer.notifyResult(state, t.time)
                    return
                }
            } catch (e: Exception) {
                LogUtils.d(e)
            }
            fixer.notifyResult(cachedState, cachedTimestamp)
        }
    }

    companion object {
        const val TYPE_NONE = 0
        const val TYPE_SINGLE = 1

        /**
         * Returns null when arg has no bean or the bean's type is neither 1 nor 2, so callers must
         * handle a missing fixer.
         */
        fun create(arg: CourseDetailArg): DbCourseTypeFixer? {
            val bean = arg.bean
            if (bean != null && (bean.type == TYPE_SINGLE || bean.type == 2)) {
                return DbCourseTypeFixer(arg)
            }
            return null
        }
    }
}
