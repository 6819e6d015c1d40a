/*
 * Reads the guide entries (searchType 2) from the local scan-history table, newest updateTime
 * first, for display on the Flutter side. The query runs inside an Observable on the io scheduler,
 * and FlutterCallbackGuideLoadHistoryObserver receives the result on the Android main thread and
 * replies over the MethodChannel. loadHistory copies each ScanHistory row into a
 * GuideBrowseHistoryBean and parses its extra JSON into an OpenGuideDetailBean.
 */
package cn.org.dalrifen.solterex.flutter.channel

import cn.org.dalrifen.solterex.engine.bean.database.GuideBrowseHistoryBean
import cn.org.dalrifen.solterex.engine.data.dao.DBhelper
import cn.org.dalrifen.solterex.guide.bean.OpenGuideDetailBean
import cn.org.dalrifen.solterex.network.base.ListData
import cn.org.dalrifen.solterex.network.base.Result
import cn.org.dalrifen.solterex.search.bean.ScanHistory
import cn.org.dalrifen.solterex.utils.JsonUtil
import cn.org.dalrifen.solterex.utils.LogUtils

import io.flutter.plugin.common.MethodChannel
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * <p>Description: 用于加载浏览历史中的指南数据 <BR>
 */
internal class FlutterCallbackGuideLoadHistory : FlutterCallback{

    /**
     * 加载浏览历史的数据
     */
    private fun loadHistory(emitter: ObservableEmitter<Result<ListData<GuideBrowseHistoryBean>>>) {
        val listRet = ArrayList<GuideBrowseHistoryBean>()
        // The Result gets code 200 and an empty list before the query, so a failed query still
        // emits that empty list instead of an error.
        val execute = Result<ListData<GuideBrowseHistoryBean>>()
        execute.body = ListData()
        execute.body.apply {
            this.list = listRet
        }
        execute.code = 200
        try {
            // Rows are filtered by searchType only, not by uid.
            val list: MutableList<ScanHistory>? = DBhelper.getHelper().get<ScanHistory, Long>(ScanHistory::class.java).queryBuilder()
                .orderBy("updateTime", false)
                .where()
                .eq("searchType", 2)
                .query()

            if (list != null) {
                for (daoScanHistory in list) {
                    val guideBrowseHistory = GuideBrowseHistoryBean().apply {
                        _id = daoScanHistory._id
                        uid = daoScanHistory.uid
                        contentId = daoScanHistory.contentId
                        contentTitle = daoScanHistory.contentTitle
                        updateTime = daoScanHistory.updateTime
                        contentType = daoScanHistory.contentType
                        searchType = daoScanHistory.searchType
                    }
                    val extra = daoScanHistory.extra
                    var guideData: OpenGuideDetailBean? = null
                    // A null, empty or unparsable extra leaves scanExtraGuide null; the row is
                    // still added and the observer fills in defaults.
                    if (!extra.isNullOrEmpty()) {
                        try {
                            guideData =
                                JsonUtil.gson.fromJson(extra, OpenGuideDetailBean::class.java)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    guideBrowseHistory.scanExtraGuide = guideData
                    listRet.add(guideBrowseHistory)
                }
            }
        }catch (e: Exception){
            LogUtils.e(e)
        }
        // A single onNext is emitted and no onComplete; the observer replies to Flutter on that
        // onNext.
        emitter.onNext(execute)
    }

    override fun onFlutterCallback(map: Map<String, Any>?, result: MethodChannel.Result) {
        // The reply must reach MethodChannel.Result on the main thread, hence
        // observeOn(mainThread) after the io work.
        Observable.create<Result<ListData<GuideBrowseHistoryBean>>> { emitter ->
            loadHistory(emitter)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(FlutterCallbackGuideLoadHistoryObserver(result))
    }
}
