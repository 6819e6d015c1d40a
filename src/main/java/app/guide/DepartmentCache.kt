/*
 * Keeps the department list in memory, backs it with a serialized file in the app cache directory
 * and refreshes it from the server. Reading departmentList fills an empty in-memory list from the
 * file. refreshDepartments fetches on an IO thread, replaces the list and rewrites the file, so
 * the file holds the last list a refresh received. Callers get the one shared instance through
 * getInstance.
 */
package app.guide

import app.device.ApiResponse2
import app.device.BaseBean
import api.ApiClient
import app.network.body.DepartmentBody
import app.presenter.ApiCallback
import io.reactivex.schedulers.Schedulers
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.engine.bean.DepartmentData
import cn.org.dalrifen.solterex.utils.IoUtils
import cn.org.dalrifen.solterex.utils.LogUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.util.concurrent.CopyOnWriteArrayList

class DepartmentCache private constructor() {

    /**
     * Copy-on-write lets callers iterate over a snapshot while a refresh on the IO thread replaces
     * the contents.
     */
    private val departments = CopyOnWriteArrayList<DepartmentData>()

    val departmentList: MutableList<DepartmentData>
        get() {
            // Only an empty list triggers a file read, so after a failed or empty read every
            // access reads the file again; the list returned is the live shared one, not a copy.
            if (departments.isEmpty()) {
                val cacheFile: File = cachedFile
                if (cacheFile.exists()) {
                    readCache(cacheFile)
                }
            }
            return departments
        }

    private val cachedFile: File
        get() = File(DSApplication.appContext.getCacheDir(), "guide_department")

    fun refreshDepartments(isCourse :Int=0) {
        ApiClient.getInstance().getApiService().getDepartmentList(DepartmentBody(isCourse))
            .subscribeOn(Schedulers.io()).subscribe(object : ApiCallback<ApiResponse2<BaseBean<DepartmentData>>>(0) {
                override fun onSuccess(response: ApiResponse2<BaseBean<DepartmentData>>) {
                    val beanBaseBean = response.body
                    // A null body or a null list keeps the current data and the file unchanged.
                    if (beanBaseBean != null) {
                        val list: MutableList<DepartmentData>? = beanBaseBean.list
                        if (list != null) {
                            departments.clear()
                            departments.addAll(list)

                            writeCache(list)
                        }
                    }
                }
            })
    }

    private fun readCache(file: File) {
        var ois: ObjectInputStream? = null
        try {
            ois = ObjectInputStream(FileInputStream(file))
            // Any read or cast error is logged and leaves the list as it was.
            val cacheList = ois.readObject() as MutableCollection<DepartmentData>
            departments.addAll(cacheList)
        } catch (e: Exception) {
            LogUtils.logException(e)
        } finally {
            IoUtils.close(ois)
        }
    }

    private fun writeCache(cacheList: MutableList<DepartmentData>) {
        var oos: ObjectOutputStream? = null
        try {
            val file: File = cachedFile
            oos = ObjectOutputStream(FileOutputStream(file))
            oos.writeObject(cacheList)
        } catch (e: Exception) {
            LogUtils.logException(e)
        } finally {
            if (oos != null) {
                try {
                    oos.close()
                } catch (e: Exception) {
                    LogUtils.logException(e)
                }
            }
        }
    }

    companion object {
        private var instance: DepartmentCache? = null

        /**
         * Created lazily with a check, a lock on the class and a second check, so concurrent first
         * calls build only one instance.
         */
        val getInstance: DepartmentCache
            get() {
                if (instance == null) {
                    synchronized(DepartmentCache::class.java) {
                        if (instance == null) {
                            instance = DepartmentCache()
                        }
                    }
                }
                return instance!!
            }
    }
}
