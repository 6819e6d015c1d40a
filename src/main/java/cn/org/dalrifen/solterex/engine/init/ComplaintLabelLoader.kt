/*
 * Keeps complaint labels in the local "common" DataCache under the key "complaint". Constructing
 * the class requests the list from the content service and stores it as JSON, and loadLabels reads
 * that entry back on an IO thread and hands it to a callback on the main thread. loadLabels
 * therefore only returns data once an earlier fetch has saved it, and the two share nothing but
 * that cache entry.
 */
package cn.org.dalrifen.solterex.engine.init

import app.expiry.CacheReader
import app.expiry.DataCache
import api.ApiClient
import cn.org.dalrifen.solterex.article.complaint.bean.ComplaintLabelBean
import cn.org.dalrifen.solterex.network.kt.EmptyRequestBody
import cn.org.dalrifen.solterex.network.kt.PageResult
import cn.org.dalrifen.solterex.utils.JsonUtils
import com.google.gson.reflect.TypeToken
import io.reactivex.disposables.Disposable
import io.reactivex.ObservableEmitter
import io.reactivex.Observer
import io.reactivex.Observable
import app.presenter.ApiCallback
import app.presenter.SchedulerUtils
import app.device.ApiResponse2
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class ComplaintLabelLoader {

    /**
     * Each new instance starts a network request; the result is only written to the cache, never
     * returned to the caller.
     */
    init {
        fetchLabels()
    }

    companion object {
        @JvmStatic
        fun loadLabels(callback: (List<ComplaintLabelBean>) -> Unit) {
            Observable.create<List<ComplaintLabelBean>> { emitter ->
                readCachedLabels(emitter)
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ComplaintLabelCallbackObserver(callback))
        }

        private fun readCachedLabels(emitter: ObservableEmitter<List<ComplaintLabelBean>>) {
            // The TypeToken subclass keeps the List element type so the cache reader can rebuild
            // ComplaintLabelBean items.
            val type = ComplaintLabelListType().type
            // 读取本地缓存，非空时发射出去
            val cached: List<ComplaintLabelBean>? = CacheReader.readCache(
                DataCache.get("common"),
                "complaint",
                type
            )
            // A missing or empty cache emits nothing, so the callback is not invoked at all.
            if (!cached.isNullOrEmpty()) {
                emitter.onNext(cached)

            }
        }

        class ComplaintLabelListType : TypeToken<List<ComplaintLabelBean>>()

        class ComplaintLabelCallbackObserver(
            private val callback: (List<ComplaintLabelBean>) -> Unit
        ) : Observer<List<ComplaintLabelBean>> {

            override fun onSubscribe(d: Disposable) {}

            override fun onNext(t: List<ComplaintLabelBean>) {
                callback.invoke(t)
            }

            /**
             * Errors are swallowed, so the callback never hears of a failed read.
             */
            override fun onError(e: Throwable) {}
            override fun onComplete() {}
        }
    }

    private fun fetchLabels() {
        ApiClient.getInstance().getContentService().getComplaintLabelList(EmptyRequestBody())
            .compose(SchedulerUtils.applyIoScheduler())
            .subscribe(object :
                ApiCallback<ApiResponse2<PageResult<ComplaintLabelBean>>>(0) {
                override fun onSuccess(response: ApiResponse2<PageResult<ComplaintLabelBean>>) {
                    // A null body or list leaves the existing cache untouched.
                    val labels = response.body?.listData ?: return
                    saveLabels(labels)
                }
            })
    }

    private fun saveLabels(labels: List<ComplaintLabelBean>) {
        val json = JsonUtils.toJson(labels) ?: return
        DataCache.get("common")
            .put("complaint", json)
    }

}
