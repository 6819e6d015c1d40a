/*
 * Reads the guide browse history from the local ScanHistoryBean table and returns it to Flutter as
 * a JSON string. The query and conversion run in an Observable on the io scheduler. A main-thread
 * observer maps each row into a GuideBean and answers the MethodChannel call. The intermediate
 * ApiResponse2 carries the rows as GuideHistoryItem with the parsed extra JSON already attached,
 * so the second stage reads nothing from the database.
 */
package app.flutter.guide

import io.flutter.plugin.common.MethodChannel

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import app.database2.DatabaseHelper
import app.device.ApiResponse2
import app.device.BaseBean
import cn.org.dalrifen.solterex.flutter.page.guide.GuideBean
import cn.org.dalrifen.solterex.flutter.page.guide.GuideBrowseListBean
import cn.org.dalrifen.solterex.guide.bean.OpenGuideDetailBean
import cn.org.dalrifen.solterex.search.bean.ScanHistoryBean
import cn.org.dalrifen.solterex.utils.JsonUtils
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.engine.bean.database.GuideBrowseHistoryBean as GuideHistoryItem
import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import io.reactivex.Observer

/**
 * 获取指南浏览历史。
 */
class GuideListHandler : ChannelHandler
{
    override fun handle(map: Map<String, Any?>?, result: MethodChannel.Result)
    {
        // Emits one response and calls neither onComplete nor onError itself. A failing query
        // still emits a code-200 response holding whatever rows were added before the failure.
        Observable.create<ApiResponse2<BaseBean<GuideHistoryItem>>> { emitter ->
            val list = ArrayList<GuideHistoryItem>()
            val response = ApiResponse2<BaseBean<GuideHistoryItem>>()
            val body = BaseBean<GuideHistoryItem>()
            body.list = list
            response.body = body
            response.code = 200
            try
            {
                val dao = DatabaseHelper.getInstance().getCachedDao<ScanHistoryBean, Long>(ScanHistoryBean::class.java)
                // Rows come newest first by updateTime and are limited to searchType 2; no uid
                // condition is applied here.
                val historyBeans = dao.queryBuilder()
                    .orderBy("updateTime", false)
                    .where()
                    .eq("searchType", 2)
                    .query() as? List<ScanHistoryBean>
                historyBeans?.forEach { bean ->
                    val item = GuideHistoryItem()
                    item._id = bean._id
                    item.uid = bean.uid
                    item.contentId = bean.contentId
                    item.contentTitle = bean.contentTitle
                    item.updateTime = bean.updateTime
                    item.contentType = bean.contentType
                    item.searchType = bean.searchType
                    val extraJson = bean.extra
                    // A missing, empty or unparsable extra leaves scanExtraGuide null. A parse
                    // failure is only printed and does not stop the remaining rows.
                    val detailBean = if (!extraJson.isNullOrEmpty())
                    {
                        try { JsonUtils.gson.fromJson(extraJson, OpenGuideDetailBean::class.java) } catch (e: Exception) { e.printStackTrace(); null }
                    } else null
                    item.scanExtraGuide = detailBean
                    list.add(item)
                }
            }
            catch (e: Exception)
            {
                LogUtils.logException(e)
            }
            emitter.onNext(response)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ApiResponse2<BaseBean<GuideHistoryItem>>>
            {
                override fun onNext(response: ApiResponse2<BaseBean<GuideHistoryItem>>)
                {
                    val resultNew = response.body
                    val list = ArrayList<GuideBean>()
                    // Each GuideHistoryItem becomes a GuideBean. When scanExtraGuide is null,
                    // authors become "暂无", the date 0, the link empty, jumpOut false and the type
                    // 0.
                    resultNew?.list?.forEach { item ->
                        val guideData = item.scanExtraGuide
                        list.add(
                            GuideBean(
                                item.contentTitle,
                                item.contentId,
                                guideData?.authors ?: "暂无",
                                guideData?.publishDate ?: 0L,
                                guideData?.linkUrl ?: "",
                                guideData?.jumpOut == 1,
                                guideData?.type ?: 0,
                                item.isSelected
                            )
                        )
                    }
                    // The reply is the JSON text of GuideBrowseListBean, not a map, and is sent
                    // once per emitted response.
                    result.success(JsonUtils.toJson(GuideBrowseListBean(data = list)))
                }

                // The Disposable is not kept, so the query cannot be cancelled from here.
                override fun onSubscribe(d: Disposable) {}
                // An error that reaches the observer is answered with an empty data list, so the
                // call still gets a result.
                override fun onError(e: Throwable)
                {
                    result.success(JsonUtils.toJson(GuideBrowseListBean(data = mutableListOf<GuideBean>())))
                }
                override fun onComplete() {}
            })
    }
}
