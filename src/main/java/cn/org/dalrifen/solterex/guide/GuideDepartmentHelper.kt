/*
 * Keeps one in-memory department list for multi-department guides, backed by a serialized cache
 * file in the app cache directory. getDepartmentList fills the list from that file only when the
 * list is empty. loadData fetches the list from the server on an IO scheduler, replaces the
 * in-memory contents and rewrites the file. Both paths share the same CopyOnWriteArrayList, so a
 * caller holding the returned list sees later refreshes.
 */
package cn.org.dalrifen.solterex.guide

import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.engine.bean.DepartmentData
import cn.org.dalrifen.solterex.network.ApiManager
import cn.org.dalrifen.solterex.network.base.ListData
import cn.org.dalrifen.solterex.network.base.Result
import cn.org.dalrifen.solterex.network.body.DepartmentBody
import cn.org.dalrifen.solterex.network.rxjava.FlagCallbackWrapper
import cn.org.dalrifen.solterex.utils.IOUtil
import cn.org.dalrifen.solterex.utils.LogUtils

import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.util.concurrent.CopyOnWriteArrayList

/**
 * <pre>
 * 多科室指南科室数据辅助类
</pre> *
 */
class GuideDepartmentHelper private constructor() {
    /**
     * Copy-on-write lets callers iterate the returned list while a refresh clears and refills it.
     */
    private val departments = CopyOnWriteArrayList<DepartmentData>()

    private fun getCacheFile(): File {
        return File(DSApplication.mCtx.cacheDir, "guide_department")
    }

    private fun readCacheFile(file: File) {
        var ois: ObjectInputStream? = null
        try {
            ois = ObjectInputStream(FileInputStream(file))
            // Any failure here, such as a missing, truncated or incompatible file, is caught and
            // logged, and the list keeps its earlier contents.
            val list = ois.readObject() as Collection<DepartmentData>
            departments.addAll(list)
        } catch (e: Exception) {
            LogUtils.e(e)
        } finally {
            IOUtil.close(ois)
        }
    }

    private fun writeCacheFile(list: List<DepartmentData>) {
        var oos: ObjectOutputStream? = null
        try {
            oos = ObjectOutputStream(FileOutputStream(getCacheFile()))
            oos.writeObject(list)
        } catch (e: Exception) {
            LogUtils.e(e)
        } finally {
            try {
                oos?.close()
            } catch (e: Exception) {
                LogUtils.e(e)
            }
        }
    }

    fun getDepartmentList(): List<DepartmentData> {
        // If neither the cache nor a finished loadData has supplied data, an empty list is
        // returned and the file is checked again on the next call.
        if (departments.isEmpty()) {
            val file = getCacheFile()
            if (file.exists()) {
                readCacheFile(file)
            }
        }
        return departments
    }

    fun loadData(type: Int = 0) {
        ApiManager.getInstance().service.getDepartmentList(DepartmentBody(type))
            .subscribeOn(Schedulers.io())
            .subscribe(object :
                FlagCallbackWrapper<Result<ListData<DepartmentData>>>(0) {
                override fun onSuccess(t: Result<ListData<DepartmentData>>) {
                    val body: ListData<DepartmentData>? = t.body
                    if (body != null) {
                        val list: List<DepartmentData>? = body.list
                        // A missing body or list leaves both memory and the cache file untouched.
                        if (list != null) {
                            departments.clear()
                            departments.addAll(list)
                            writeCacheFile(list)
                        }
                    }
                }
            })
    }

    companion object {
        private lateinit var instance: GuideDepartmentHelper

        /**
         * Double-checked creation: the lock is taken only while the instance is not yet
         * initialized.
         */
        fun getInstance(): GuideDepartmentHelper {
            if (!::instance.isInitialized) {
                synchronized(GuideDepartmentHelper::class.java) {
                    if (!::instance.isInitialized) {
                        instance = GuideDepartmentHelper()
                    }
                }
            }
            return instance
        }
    }
}
