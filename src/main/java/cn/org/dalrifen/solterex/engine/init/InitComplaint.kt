/*
 * Keeps a local copy of the complaint labels and hands it to callers. Constructing InitComplaint
 * requests the list from the server through RxSchedulersHelper's io scheduling and, on success,
 * stores it as JSON in the "common" ACache under the key "complaint". getLocalComplaint later
 * reads that same entry on an io thread and passes it to its callback on the main thread. It
 * therefore has data only after a save has happened, here or in an earlier run.
 */
package cn.org.dalrifen.solterex.engine.init

import cn.org.dalrifen.solterex.article.complaint.bean.ComplaintLabelBean
import cn.org.dalrifen.solterex.cache.ACache
import cn.org.dalrifen.solterex.cache.ReadCache
import cn.org.dalrifen.solterex.network.ApiManager
import cn.org.dalrifen.solterex.network.base.Result
import cn.org.dalrifen.solterex.network.kt.ListData2
import cn.org.dalrifen.solterex.network.kt.NoBodyV2
import cn.org.dalrifen.solterex.network.rxjava.FlagCallbackWrapper
import cn.org.dalrifen.solterex.network.rxjava.RxSchedulersHelper
import cn.org.dalrifen.solterex.utils.JsonUtil
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Type

class InitComplaint {
    /**
     * The request starts as soon as an instance is created; no other call is needed.
     */
    init {
        this.requestComplaintLabels()
    }

    private fun requestComplaintLabels() {
        ApiManager.getInstance().ktServiceV2.getComplaintLabelList(
            NoBodyV2()).compose<Result<ListData2<ComplaintLabelBean>>>(
            RxSchedulersHelper.ioThread<Result<ListData2<ComplaintLabelBean>>>()).subscribe(
            object :
                FlagCallbackWrapper<Result<ListData2<ComplaintLabelBean>>>(0) {
                public override fun onSuccess(t: Result<ListData2<ComplaintLabelBean>>) {
                    val listData: List<ComplaintLabelBean>? =
                        t.body?.listData
                    // A missing body or list leaves whatever the cache already holds untouched.
                    if (listData == null) {
                        return
                    }
                    this@InitComplaint.saveComplaintCache(listData)
                }
            })
    }

    private fun saveComplaintCache(complaintLabels: List<ComplaintLabelBean>) {
        val json: String? = JsonUtil.object2Json(complaintLabels)
        if (json == null) {
            return
        }
        // Each successful response replaces the previous entry under the same key.
        ACache.get("common").put("complaint", json)
    }

    companion object {
        @JvmStatic
        fun getLocalComplaint(callback: Function1<List<ComplaintLabelBean>, Unit>) {
            Observable.create<List<ComplaintLabelBean>>(ObservableOnSubscribe { emitter ->
                emitCachedComplaints(emitter)
            }).subscribeOn(
                Schedulers.io()).observeOn(
                AndroidSchedulers
                    .mainThread()).subscribe(object :
                Observer<List<ComplaintLabelBean>> {
                public override fun onSubscribe(d: Disposable) {
                }

                public override fun onNext(t: List<ComplaintLabelBean>) {
                    callback.invoke(t)
                }

                public override fun onError(e: Throwable) {
                }

                public override fun onComplete() {
                }
            })
        }

        /**
         * Reads the cached JSON back as a list; the TypeToken keeps the element type so entries
         * come back as ComplaintLabelBean. A missing or empty list emits nothing, so the callback
         * is never called in that case.
         */
        private fun emitCachedComplaints(emitter: ObservableEmitter<List<ComplaintLabelBean>>) {
            val ext: Type = object : TypeToken<List<ComplaintLabelBean>>() {
            }.type
            val complains =
                ReadCache.readCache(
                    ACache.get("common"),
                    "complaint",
                    ext
                ) as List<ComplaintLabelBean>?
            if (complains != null && complains.isNotEmpty()) {
                emitter.onNext(complains)
            }
        }
    }
}
